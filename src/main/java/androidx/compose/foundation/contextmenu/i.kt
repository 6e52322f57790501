/*
 * Dispatches a three-argument call to one of thirty functions, choosing the target by the integer
 * stored at construction. Each instance captures two values when it is built. invoke casts those
 * values and its own three arguments to the parameter types of the chosen target, forwards them,
 * and returns that target's result. In every branch except the route-serializer one, the arguments
 * arrive as a layout or animation scope, a Composer and an Int, which is the shape Compose uses to
 * call content lambdas with a scope receiver. The three fields are read-only after construction,
 * and invoke only reads them.
 */
package androidx.compose.foundation.contextmenu

import android.content.Context
import android.content.res.Configuration

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteSerializerKt

import com.selroren.app.custom.view.product.ProductListingProductViewKt
import com.selroren.app.data.product.ProductColorOptionData
import com.selroren.app.data.product.ProductCommentData
import com.selroren.app.ui.home.category.screens.SubCategoryScreenKt
import com.selroren.app.ui.home.main.HomeScreenComponentsKt
import com.selroren.app.ui.more.screens.e_news.NewsSubscriptionScreenKt
import com.selroren.app.ui.more.screens.e_news.NewsSubscriptionViewModel
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt
import com.selroren.app.ui.product.combine.bikini.BikiniCombineUiStateModel
import com.selroren.app.ui.product.detail.components.ProductDetailVariantsComponentsKt
import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreenKt
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockScreenKt
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockViewModel
import com.selroren.app.ui.product.detail.screens.static_guide.FindMySizeTabUiModel
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideScreenKt
import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt
import com.selroren.app.ui.profile.AccountMainScreenKt
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountScreenKt
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountViewModel
import com.selroren.app.ui.profile.address.list.AddressListScreenKt
import com.selroren.app.ui.profile.bugreport.BugReportScreenKt
import com.selroren.app.ui.profile.bugreport.BugReportViewModel
import com.selroren.app.ui.profile.notifications.NotificationsScreenKt
import com.selroren.app.ui.user.check_user.CheckUserScreenKt
import com.selroren.app.ui.user.check_user.CheckUserViewModel
import com.selroren.app.ui.user.check_user.content.login_send_otp_screen.LoginSendOtpScreenKt
import com.selroren.app.ui.user.reset_password.ResetPasswordScreenKt
import com.selroren.app.ui.user.reset_password.ResetPasswordViewModel
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.model.ProductsItem
import com.selroren.core.data.ui_model.FriendUIModel
import com.selroren.core.data.ui_model.NotificationItemUIModel
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerKt
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt
import com.selroren.core.ui.custom.view.dalnovia.SpotCheckScreenKt
import com.selroren.feature.cart.ui.content.disaster.CartDisasterContentKt
import com.selroren.feature.cart.ui.installment.InstallmentScreenKt
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt
import com.selroren.feature.orders.ui.cancel.OrderCancelContentKt
import com.selroren.feature.orders.ui.refund.OrderRefundScreenKt
import com.selroren.feature.orders.ui.refund.OrderRefundViewModel
import com.dalnovia.dalnovia_android_sdk.SpotCheckConfig

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Three-argument function shared by several call sites; [classId] selects the call,
 * the two captured values are passed on together with the arguments.
 */
class i(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each cast targets a nullable type, so a null argument reaches the callee unchanged. A
     * non-null value of the wrong class throws ClassCastException before any call is made. Generic
     * types such as Function1<*, *> and State<*> are checked only by their raw class, so a
     * mismatched type argument is not caught here.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        // Values 0 through 28 each pick one branch, and any other value, including negatives and
        // 29, falls to the else branch. For example, an instance built with classId 27 calls
        // orderCancelContent with firstArg as the String and secondArg as the List.
        return when (classId) {
            // The captured values go in field order here, and the third invoke argument is
            // forwarded as the Int that follows the Composer.
            0 -> ContextMenuUiKt.e(firstArg as Function1<*, *>?, secondArg as ContextMenuColors?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            // secondArg and firstArg are swapped relative to field order: the captured Function0
            // goes first and the captured Function1 second, so a caller must store the Function1
            // in firstArg.
            1 -> SelectionMagnifierKt.a(secondArg as Function0<*>?, firstArg as Function1<*, *>?, obj as Modifier?, obj2 as Composer?, obj3 as Int?)
            // This is the only branch that receives no Composer. The invoke arguments are taken as
            // an Int, a String and a NavType, and the captured values as a Map and a RouteBuilder.
            2 -> RouteSerializerKt.a(firstArg as Map<*, *>?, secondArg as RouteBuilder?, obj as Int?, obj2 as String?, obj3 as NavType<*>?)
            3 -> CartDisasterContentKt.invokeContentColumn(firstArg as String?, secondArg as String?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            4 -> ProductListingProductViewKt.pagedProductList(firstArg as List<*>?, secondArg as PagerState?, obj as AnimatedVisibilityScope?, obj2 as Composer?, obj3 as Int?)
            5 -> SubCategoryScreenKt.renderGuideBanner(firstArg as Context?, secondArg as State<*>?, obj as LazyGridItemScope?, obj2 as Composer?, obj3 as Int?)
            6 -> HomeScreenComponentsKt.composeBannerProductCardContent(firstArg as ProductsItem?, secondArg as Context?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            7 -> NewsSubscriptionScreenKt.animatedFormContent(firstArg as NewsSubscriptionViewModel?, secondArg as State<*>?, obj as AnimatedVisibilityScope?, obj2 as Composer?, obj3 as Int?)
            // The captured values are passed in swapped order, state model first, so the Function1
            // must be stored in firstArg just as in branches 0 and 10.
            8 -> BikiniCombineScreenKt.renderFrontAndBackView(secondArg as BikiniCombineUiStateModel?, firstArg as Function1<*, *>?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            9 -> ProductDetailVariantsComponentsKt.variantItemImageContent(firstArg as Configuration?, secondArg as ProductColorOptionData?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            // The captured values are again swapped: the ProductCommentData kept in secondArg goes
            // first, ahead of the Function1 from firstArg.
            10 -> ProductDetailReviewsScreenKt.reviewMediaRow(secondArg as ProductCommentData?, firstArg as Function1<*, *>?, obj as FlowRowScope?, obj2 as Composer?, obj3 as Int?)
            11 -> SearchProductStockScreenKt.showSizeOptionsItem(firstArg as SearchProductStockViewModel?, secondArg as State<*>?, obj as LazyItemScope?, obj2 as Composer?, obj3 as Int?)
            12 -> StaticSizeGuideScreenKt.renderTabLabel(firstArg as FindMySizeTabUiModel?, secondArg as String?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            // Both captured values are Function0, so the casts cannot detect them being stored in
            // the wrong order. Only the order chosen at construction decides which one the callee
            // receives first.
            13 -> ProductListingFilterKt.filterHeaderActions(firstArg as Function0<*>?, secondArg as Function0<*>?, obj as RowScope?, obj2 as Composer?, obj3 as Int?)
            14 -> AccountMainScreenKt.clubSummaryContent(firstArg as FriendUIModel?, secondArg as Function0<*>?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            15 -> PassiveAccountScreenKt.showWarningContent(firstArg as Function0<*>?, secondArg as PassiveAccountViewModel?, obj as AnimatedVisibilityScope?, obj2 as Composer?, obj3 as Int?)
            16 -> AddressListScreenKt.addAddressItemContent(firstArg as Configuration?, secondArg as AddressData?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            17 -> BugReportScreenKt.bugReportItemContent(firstArg as BugReportViewModel?, secondArg as Context?, obj as LazyItemScope?, obj2 as Composer?, obj3 as Int?)
            18 -> NotificationsScreenKt.NotificationItemContent(firstArg as NotificationItemUIModel?, secondArg as Configuration?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            19 -> CheckUserScreenKt.guestScreenContent(firstArg as CheckUserViewModel?, secondArg as State<*>?, obj as AnimatedVisibilityScope?, obj2 as Composer?, obj3 as Int?)
            // Branches 19 and 20 both take a CheckUserViewModel in firstArg, so the same view
            // model can serve either, and only classId tells them apart.
            20 -> LoginSendOtpScreenKt.timeOutContent(firstArg as CheckUserViewModel?, secondArg as FocusManager?, obj as AnimatedVisibilityScope?, obj2 as Composer?, obj3 as Int?)
            21 -> ResetPasswordScreenKt.showInputs(firstArg as ResetPasswordViewModel?, secondArg as State<*>?, obj as AnimatedVisibilityScope?, obj2 as Composer?, obj3 as Int?)
            22 -> CustomModalDrawerKt.drawerImageItem(firstArg as String?, secondArg as Configuration?, obj as LazyItemScope?, obj2 as Composer?, obj3 as Int?)
            // Both captured values share the MutableState raw class, so swapping them at
            // construction passes the casts unnoticed.
            23 -> ProductListingSelectedSizesKt.cancelButtonLabelContent(firstArg as MutableState<*>?, secondArg as MutableState<*>?, obj as RowScope?, obj2 as Composer?, obj3 as Int?)
            24 -> SpotCheckScreenKt.bottomSheetContent(firstArg as Ref.FloatRef?, secondArg as SpotCheckConfig?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            25 -> InstallmentScreenKt.drawerCloseButtonContent(firstArg as CoroutineScope?, secondArg as DrawerState?, obj as RowScope?, obj2 as Composer?, obj3 as Int?)
            26 -> CheckoutOrderSuccessScreenKt.productPriceContent(firstArg as ProductUIModel?, secondArg as String?, obj as LazyItemScope?, obj2 as Composer?, obj3 as Int?)
            27 -> OrderCancelContentKt.orderCancelContent(firstArg as String?, secondArg as List<*>?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            // Unlike branch 27, this branch reads the List from secondArg but passes it first,
            // ahead of the Function1 kept in firstArg.
            28 -> OrderCancelContentKt.orderCancelButtons(secondArg as List<*>?, firstArg as Function1<*, *>?, obj as ColumnScope?, obj2 as Composer?, obj3 as Int?)
            else -> OrderRefundScreenKt.OrderRefundPaymentSection(firstArg as OrderRefundViewModel?, secondArg as State<*>?, obj as AnimatedVisibilityScope?, obj2 as Composer?, obj3 as Int?)
        }
    }

    /**
     * The secondary constructor takes the Function1 first, then classId, then the second captured
     * value, and reorders them into the primary layout. For example, i(f, 28, list) stores f as
     * firstArg and list as secondArg, which is what branch 28 expects when it passes list first
     * and f second.
     */
    constructor(function: Function1<*, *>?, classId: Int, secondArg: Any?) : this(function, secondArg, classId)
}
