/*
 * Binds one target object and a fixed int to a callback that takes a Composer and a boxed Integer,
 * then forwards all four values to one static function picked by a selector. The constructor
 * stores the target in c, the fixed int in b and the selector in a. invoke switches on a, casts c
 * to the type that branch expects, unboxes the second argument, and returns whatever the chosen
 * function returns. Selectors 0 to 18 each name one target function, and every other value falls
 * through to a twentieth.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import com.selroren.app.data.category.CategoryHeaderPageData;
import com.selroren.app.data.product.ProductColorOptionData;
import com.selroren.app.data.product.ProductListItemData;
import com.selroren.app.ui.home.main.HomeScreenComponentsKt;
import com.selroren.app.ui.product.detail.components.ProductDetailExplanationComponentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailVariantsComponentsKt;
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockContentKt;
import com.selroren.app.ui.product.search.content.result.ResultContentKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordOtpScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordViewModel;
import com.selroren.app.ui.user.register.UserRegisterViewModel;
import com.selroren.app.ui.user.register.screens.otp.UserRegisterOtpScreenKt;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.ui.search.SearchCategoryResultUIModel;
import com.selroren.core.data.ui_model.SearchStockStoresUIModelItem;
import com.selroren.core.ui.base.UIState;
import com.selroren.core.ui.custom.view.loadingView.LoadingViewKt;
import com.selroren.core.ui.custom.view.dalnovia.SpotCheckScreenKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;
import com.dalnovia.dalnovia_android_sdk.SpotCheckConfig;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Because the selector picks the call only at invoke time, adding a target means adding a case
 * below and building d with that case's number; reusing an existing number routes the target to
 * the wrong function and fails on its cast.
 */
public final class d implements Function2 {
    /**
     * Passed as the first argument of the chosen function; its runtime type must match the cast in
     * the branch for a, or invoke throws ClassCastException, while a null passes every cast and
     * reaches the callee as null.
     */
    public final Object c;
    /**
     * Fixed at construction; 0 to 18 choose a named case, and any other value, negatives included,
     * runs the default branch.
     */
    public final int a;
    /**
     * Passed unchanged as the second argument on every invoke, so it stays constant across calls
     * while the Integer given to invoke can differ each time.
     */
    public final int b;

    /**
     * Parameter order is target, captured int, selector, unlike the field letters: new d(x, 5, 7)
     * sets c to x, b to 5 and a to 7, so swapping the last two would run case 5 and pass 7.
     */
    public d(Object target, int changed, int selector) {
        this.a = selector;
        this.c = target;
        this.b = changed;
    }

    /**
     * In every branch composerObj is cast to Composer and changedObj unboxed before the call, so a
     * null changedObj throws NullPointerException and a non-Integer throws ClassCastException
     * before any target function runs.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.a) {
            case 0: {
                // Example: with a equal to 0, c an InfiniteTransition and b equal to 1,
                // invoke(composer, 3) returns InfiniteTransition.a(c, 1, composer, 3).
                InfiniteTransition infiniteTransition = (InfiniteTransition) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return InfiniteTransition.a(infiniteTransition, flags, composer, changedValue);
            }
            case 1: {
                Modifier modifier = (Modifier) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return BoxKt.a(modifier, flags, composer, changedValue);
            }
            case 2: {
                // The target here is itself a function object; it is handed on as an argument and
                // this class never calls it.
                Function3 function3 = (Function3) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return LazySaveableStateHolderKt.c(function3, flags, composer, changedValue);
            }
            case 3: {
                PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider = (PagerLazyLayoutItemProvider) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return PagerLazyLayoutItemProvider.a(pagerLazyLayoutItemProvider, flags, composer, changedValue);
            }
            case 4: {
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return CoreTextFieldKt.j(textFieldSelectionManager, flags, composer, changedValue);
            }
            case 5: {
                TextLinkScope textLinkScope = (TextLinkScope) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return TextLinkScope.m(textLinkScope, flags, composer, changedValue);
            }
            case 6: {
                DialogNavigator dialogNavigator = (DialogNavigator) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return DialogHostKt.b(dialogNavigator, flags, composer, changedValue);
            }
            case 7: {
                // Selectors 7 and 8 both route to HomeScreenComponentsKt but to different
                // functions, told apart only by the selector and the target type.
                AnnotatedString annotatedString = (AnnotatedString) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return HomeScreenComponentsKt.recomposeTopStripeBand(annotatedString, flags, composer, changedValue);
            }
            case 8: {
                CategoryHeaderPageData categoryHeaderPageData = (CategoryHeaderPageData) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return HomeScreenComponentsKt.recomposeBannerCountDown(categoryHeaderPageData, flags, composer, changedValue);
            }
            case 9: {
                // This branch needs the badge type nested inside Product; a plain Product, which
                // case 18 expects, fails this cast.
                ProductDetailsResponse.Product.SelrorenDescriptionBadge selrorenDescriptionBadge = (ProductDetailsResponse.Product.SelrorenDescriptionBadge) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return ProductDetailExplanationComponentKt.recomposeExplanationItem(selrorenDescriptionBadge, flags, composer, changedValue);
            }
            case 10: {
                ProductColorOptionData productColorOptionData = (ProductColorOptionData) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return ProductDetailVariantsComponentsKt.updateProductDetailVariantItem(productColorOptionData, flags, composer, changedValue);
            }
            case 11: {
                SearchStockStoresUIModelItem searchStockStoresUIModelItem = (SearchStockStoresUIModelItem) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return SearchProductStockContentKt.invokeStockStoresListItem(searchStockStoresUIModelItem, flags, composer, changedValue);
            }
            case 12: {
                // Cases 12 and 13 share ResultContentKt, so a target built for one of them cannot
                // be reused with the other's selector.
                SearchCategoryResultUIModel searchCategoryResultUIModel = (SearchCategoryResultUIModel) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return ResultContentKt.SearchCategoryResultItemUpdate(searchCategoryResultUIModel, flags, composer, changedValue);
            }
            case 13: {
                ProductListItemData productListItemData = (ProductListItemData) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return ResultContentKt.ResultProductItemUpdate(productListItemData, flags, composer, changedValue);
            }
            case 14: {
                // Cases 14 and 15 call same-named recomposeScreen functions in two different
                // classes; the selector and the view model type decide which runs.
                ForgetPasswordViewModel forgetPasswordViewModel = (ForgetPasswordViewModel) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return ForgetPasswordOtpScreenKt.recomposeScreen(forgetPasswordViewModel, flags, composer, changedValue);
            }
            case 15: {
                UserRegisterViewModel userRegisterViewModel = (UserRegisterViewModel) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return UserRegisterOtpScreenKt.recomposeScreen(userRegisterViewModel, flags, composer, changedValue);
            }
            case 16: {
                UIState uIState = (UIState) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return LoadingViewKt.recomposeUiStateLoadingDialog(uIState, flags, composer, changedValue);
            }
            case 17: {
                SpotCheckConfig spotCheckConfig = (SpotCheckConfig) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return SpotCheckScreenKt.recomposeBottomSheet(spotCheckConfig, flags, composer, changedValue);
            }
            case 18: {
                // Selector 18 is the last named case; 19 or higher falls through to the default
                // below instead of failing at the switch.
                ProductDetailsResponse.Product product = (ProductDetailsResponse.Product) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return SharedCartsScreenKt.renderPromotionView(product, flags, composer, changedValue);
            }
            default: {
                // Reached by every selector outside 0 to 18, so a mistyped selector surfaces here
                // as a ClassCastException unless the target is a BoxScope or null.
                BoxScope boxScope = (BoxScope) this.c;
                int flags = this.b;
                Composer composer = (Composer) composerObj;
                int changedValue = ((Integer) changedObj).intValue();
                return PersonalizedDiscountScreenKt.renderDiscountBackground(boxScope, flags, composer, changedValue);
            }
        }
    }
}
