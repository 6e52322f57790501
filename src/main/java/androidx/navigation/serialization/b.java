/*
 * Bundles many three-argument callbacks, each holding one captured object, into one Function3
 * type. The constructor stores the object and a selector. invoke casts the three arguments for the
 * selected branch and calls a static function with the captured object first, returning that
 * function's result. Most branches receive a Compose scope, a Composer and an Integer. Case 0
 * instead takes an Integer, a String and a NavType for a route builder, and cases 22 and 23 pass
 * values into the coroutine mutex and semaphore code.
 */
package androidx.navigation.serialization;

// Three-argument function bound to one captured value; the index picks which body runs.
public final class b implements kotlin.jvm.functions.Function3 {
    /**
     * Selector values 0 to 24 pick a numbered branch. Any other value runs the default branch,
     * which expects a PlpUIState.Success target and a ColumnScope first argument.
     */
    public final int a;
    /**
     * The captured object's type differs per branch: a view model, UI model, list, state holder,
     * result launcher or another function. A mismatch with the selector shows up as
     * ClassCastException on the first invoke, not at construction.
     */
    public final java.lang.Object b;

    public b(java.lang.Object target, int selector) {
        super();
        this.a = selector;
        this.b = target;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object first, java.lang.Object second, java.lang.Object third) {
        // This is a switch expression, so each branch yields the callee's return value as invoke's
        // result, and no branch falls through to the next.
        return switch (this.a) {
            // Route branch: the RouteBuilder target is followed by an Integer, a String and a
            // NavType, taken in that order from the three arguments.
            case 0 -> androidx.navigation.serialization.RouteSerializerKt.d(
                    ((androidx.navigation.serialization.RouteBuilder) this.b),
                    ((java.lang.Integer) first),
                    ((java.lang.String) second),
                    ((androidx.navigation.NavType) third)
            );
            // Cases 1 and 17 take a RowScope first. Here the captured slider component is passed
            // with it, then the Composer and Integer.
            case 1 -> com.selroren.app.ui.home.shop_to_look.SelrorenLookComponentsKt.ShopToLookSliderRowContent(
                    ((com.selroren.core.data.model.CMSShopToLookSliderComponent) this.b),
                    ((androidx.compose.foundation.layout.RowScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            // Cases 2, 3, 7, 12 to 15, 18, 20 and 21 take an AnimatedVisibilityScope, the receiver
            // Compose gives to AnimatedVisibility and AnimatedContent bodies. Their captured
            // object supplies the content's data or view model.
            case 2 -> com.selroren.app.ui.product.detail.components.ProductDetailSizeComponentKt.ProductSizeAnimatedContent(
                    ((com.selroren.core.data.product.listing.ProductSizeData) this.b),
                    ((androidx.compose.animation.AnimatedVisibilityScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            // The target is cast to ArrayList, not List. A captured list of any other List
            // implementation fails this cast.
            case 3 -> com.selroren.app.ui.product.detail.components.ProductDetailVariantsComponentsKt.ProductVariantsAnimatedContent(
                    ((java.util.ArrayList) this.b),
                    ((androidx.compose.animation.AnimatedVisibilityScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            // Unlike the other Compose branches, the first argument is a SliderState rather than a
            // layout scope. The captured MutableInteractionSource is passed before it.
            case 4 -> com.selroren.app.ui.product.guide.screens.sizes.GuideSizeScreenKt.GuideSizeSliderThumb(
                    ((androidx.compose.foundation.interaction.MutableInteractionSource) this.b),
                    ((androidx.compose.material3.SliderState) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            // Cases 5, 6, 9, 11, 16, 24 and the default take a ColumnScope first, so their callees
            // run as content of a Compose Column.
            case 5 -> com.selroren.app.ui.product.search.content.result.ResultContentKt.SearchCategoryResultColumnContent(
                    ((com.selroren.core.data.ui.search.SearchCategoryResultUIModel) this.b),
                    ((androidx.compose.foundation.layout.ColumnScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 6 -> com.selroren.app.ui.product.search.content.result.ResultContentKt.ProductResultColumnContent(
                    ((com.selroren.app.data.product.ProductListItemData) this.b),
                    ((androidx.compose.foundation.layout.ColumnScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 7 -> com.selroren.app.ui.profile.account_settings.otp.OtpValidationScreenKt.OtpValidationAnimatedContent(
                    ((com.selroren.app.ui.profile.account_settings.otp.OtpValidationViewModel) this.b),
                    ((androidx.compose.animation.AnimatedVisibilityScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            // Cases 8, 10 and 19 take a LazyItemScope, the receiver of lazy list item content. In
            // case 8 the captured object is an activity result launcher rather than item data.
            case 8 -> com.selroren.app.ui.profile.bugreport.BugReportScreenKt.BugReportAttachmentItem(
                    ((androidx.activity.compose.ManagedActivityResultLauncher) this.b),
                    ((androidx.compose.foundation.lazy.LazyItemScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 9 -> com.selroren.app.ui.profile.my_sizes.MySizesScreenKt.MySizesColumnContent(
                    ((com.selroren.app.ui.profile.my_sizes.MySizesViewModel) this.b),
                    ((androidx.compose.foundation.layout.ColumnScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 10 -> com.selroren.app.ui.profile.points.PointMovementsScreenKt.PointMovementItem(
                    ((com.selroren.core.data.ui_model.FriendUIModel.Friend.FriendPointsMovements) this.b),
                    ((androidx.compose.foundation.lazy.LazyItemScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 11 -> com.selroren.app.ui.profile.points.PointsScreenKt.FriendPointsColumnContent(
                    ((com.selroren.core.data.ui_model.FriendUIModel) this.b),
                    ((androidx.compose.foundation.layout.ColumnScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 12 -> com.selroren.app.ui.user.check_user.content.otp.UserLoginOtpScreenKt.UserLoginOtpAnimatedContent(
                    ((com.selroren.app.ui.user.check_user.CheckUserViewModel) this.b),
                    ((androidx.compose.animation.AnimatedVisibilityScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 13 -> com.selroren.app.ui.user.forget_password.ForgetPasswordOtpScreenKt.ForgetPasswordOtpAnimatedContent(
                    ((com.selroren.app.ui.user.forget_password.ForgetPasswordViewModel) this.b),
                    ((androidx.compose.animation.AnimatedVisibilityScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 14 -> com.selroren.app.ui.user.register.screens.otp.UserRegisterOtpScreenKt.UserRegisterOtpAnimatedContent(
                    ((com.selroren.app.ui.user.register.UserRegisterViewModel) this.b),
                    ((androidx.compose.animation.AnimatedVisibilityScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 15 -> com.selroren.core.ui.custom.view.filter.ClickableItemKt.ClickableItemAnimatedContent(
                    ((com.selroren.core.data.ui.ClickableComponentUIModel) this.b),
                    ((androidx.compose.animation.AnimatedVisibilityScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 16 -> com.selroren.core.ui.custom.view.widget.WidgetItemKt.WidgetItemColumnContent(
                    ((com.selroren.core.data.ui.WidgetComponentProductUIModel) this.b),
                    ((androidx.compose.foundation.layout.ColumnScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            // The MutableIntState holder itself is captured, not its current int. The callee
            // therefore gets the state object and not a copied value.
            case 17 -> com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt.OrderSuccessRowContent(
                    ((androidx.compose.runtime.MutableIntState) this.b),
                    ((androidx.compose.foundation.layout.RowScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 18 -> com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpScreenKt.PaymentOtpAnimatedContent(
                    ((com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel) this.b),
                    ((androidx.compose.animation.AnimatedVisibilityScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 19 -> com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt.PersonalizedDiscountItem(
                    ((com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountUIStateModel) this.b),
                    ((androidx.compose.foundation.lazy.LazyItemScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            case 20 -> com.selroren.core.ui.custom.view.map.CustomInfoWindowKt.StoreInfoAnimatedContent(
                    ((com.selroren.core.data.ui_model.StoresUIModel) this.b),
                    ((androidx.compose.animation.AnimatedVisibilityScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            // The captured object here is itself a Function2, handed on unchanged as the first
            // argument.
            case 21 -> com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt.AddressAnimatedContent(
                    ((kotlin.jvm.functions.Function2) this.b),
                    ((androidx.compose.animation.AnimatedVisibilityScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            // Coroutine branch: first is cast to SelectInstance, while second and third stay
            // untyped and are passed through exactly as received.
            case 22 -> kotlinx.coroutines.sync.MutexImpl.c(
                    ((kotlinx.coroutines.sync.MutexImpl) this.b),
                    ((kotlinx.coroutines.selects.SelectInstance) first),
                    second,
                    third
            );
            // Casts to Throwable, Unit and CoroutineContext in that order. A null argument passes
            // any of these casts, since casting null never fails in Java.
            case 23 -> kotlinx.coroutines.sync.SemaphoreAndMutexImpl.a(
                    ((kotlinx.coroutines.sync.SemaphoreAndMutexImpl) this.b),
                    ((java.lang.Throwable) first),
                    ((kotlin.Unit) second),
                    ((kotlin.coroutines.CoroutineContext) third)
            );
            case 24 -> com.selroren.core.ui.custom.view.more.ClickableItemWithIconKt.ClickableItemWithIconColumnContent(
                    ((com.selroren.core.data.ui.ClickableItemModel) this.b),
                    ((androidx.compose.foundation.layout.ColumnScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
            // The default branch also covers any selector above 24 or below 0.
            default -> com.selroren.core.ui.custom.view.topBarView.TopBarViewWithSearchKt.TopBarSearchColumnContent(
                    ((com.selroren.core.ui.base.PlpUIState.Success) this.b),
                    ((androidx.compose.foundation.layout.ColumnScope) first),
                    ((androidx.compose.runtime.Composer) second),
                    ((java.lang.Integer) third)
            );
        };
    }
}
