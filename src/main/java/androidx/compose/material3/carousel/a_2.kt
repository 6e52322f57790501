/*
 * Routes one three-argument function object to one of thirty different calls, chosen by the
 * integer a that is fixed at construction. Each instance stores three captured values in b, c and
 * d. When invoke runs, those three are cast and passed as the first arguments, and the invocation
 * arguments p1, p2 and p3 are cast and passed after them. Every branch except 0 and 11 ends with a
 * receiver scope, a Composer and an Int, which is the shape of a composable lambda with a scope
 * receiver. The fields are read-only vals, so every call passes the same captured objects.
 */
package androidx.compose.material3.carousel

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density

import com.selroren.app.custom.view.product.ProductListingProductViewKt
import com.selroren.app.ui.home.category.screens.CategoryListScreenKt
import com.selroren.app.ui.home.main.HomeScreenComponentsKt
import com.selroren.app.ui.product.combine.category.CombineScreenKt
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockScreenKt
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideScreenKt
import com.selroren.app.ui.product.detail.screens.static_guide.contents.BraAndBikiniTopSizeContentKt
import com.selroren.app.ui.product.guide.screens.sizes.GuideSizeScreenKt
import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt
import com.selroren.app.ui.product.search.content.result.ResultContentKt
import com.selroren.app.ui.product.search.content.search.SearchContentKt
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountScreenKt
import com.selroren.app.ui.profile.address.list.AddressListScreenKt
import com.selroren.app.ui.profile.bugreport.BugReportScreenKt
import com.selroren.app.ui.profile.points.PointMovementsScreenKt
import com.selroren.app.ui.user.check_user.CheckUserScreenKt
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.ui_model.combine.CombineUIModel
import com.selroren.core.data.ui_model.orders.OrdersItemUIModel
import com.selroren.feature.cart.ui.CartScreenKt
import com.selroren.feature.cart.ui.content.discounts.DiscountCodesScreenKt
import com.selroren.feature.checkout.ui.CheckoutScreenKt
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreScreenKt
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentScreenKt
import com.selroren.feature.orders.ui.list.OrdersScreenKt
import com.selroren.feature.orders.ui.refund.OrderRefundProductContentKt

import java.util.ArrayList

/**
 * Shared body of several three-argument lambdas: [a] selects the call, [b], [c] and [d] are its captured values.
 */
class a_2(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * Returns whatever the selected function returns, unwrapped. For generic targets such as
     * Function1, Function2, List and State, the cast checks only the raw class. A wrong raw class
     * throws ClassCastException here, but a wrong element or parameter type surfaces later inside
     * the callee. Casting null to any non-nullable target type throws NullPointerException, and
     * that includes p3 as Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The constructor order puts b first and a second, so a_2(x, 3, y, z) captures x as b and
        // selects branch 3. Values 0 to 28 each pick their own branch.
        return when (a) {
            // Branch 0 is one of two branches whose invocation arguments are not a scope, a
            // Composer and an Int. Here p1 must be a Path, p2 a Size and p3 a LayoutDirection, and
            // the captured CarouselItemScopeImpl in b is passed first.
            0 -> {
                CarouselItemScopeImpl.a(
                    b as CarouselItemScopeImpl,
                    c as Shape,
                    d as Density,
                    p1 as Path,
                    p2 as androidx.compose.ui.geometry.Size,
                    p3 as androidx.compose.ui.unit.LayoutDirection,
                )
            }
            // The Function2 taking a Float and a Continuation is the JVM form of a suspending
            // Float callback. The Ref.FloatRef in d is an object passed by reference, so any write
            // the callee makes to it is seen by whoever built this instance.
            1 -> {
                ProductListingProductViewKt.animatedProductContent(
                    b as SearchProductResponse.Product,
                    c as Function2<Float, kotlin.coroutines.Continuation<Unit>, Any?>,
                    d as kotlin.jvm.internal.Ref.FloatRef,
                    p1 as androidx.compose.animation.AnimatedVisibilityScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branches 2 and 3 both take a CategoryTabs, but here it sits in c behind a
            // LazyListState, while branch 3 expects it in b. Swapping the two numbers therefore
            // fails at the first cast.
            2 -> {
                CategoryListScreenKt.renderSubBannerRow(
                    b as androidx.compose.foundation.lazy.LazyListState,
                    c as com.selroren.feature.init.data.CategoryTabs,
                    d as Function2<String, String, Unit>,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            3 -> {
                CategoryListScreenKt.renderSubCategoryRow(
                    b as com.selroren.feature.init.data.CategoryTabs,
                    c as Function1<String, Unit>,
                    d as Function2<String, String, Unit>,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // The cast names the concrete java.util.ArrayList class, so b must be exactly that
            // class; any other List implementation throws ClassCastException here.
            4 -> {
                CategoryListScreenKt.renderGuideWidget(
                    b as ArrayList<String>,
                    c as android.content.Context,
                    d as com.selroren.feature.init.data.CategoryTabs,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branches 5, 6, 10 and 28 capture an android Configuration. Each call passes the
            // object captured at construction, since nothing here replaces it.
            5 -> {
                HomeScreenComponentsKt.composeBannerAllProductsItem(
                    b as android.content.res.Configuration,
                    c as com.selroren.app.data.category.CategoryHeaderPageData,
                    d as Function2<String, String, Unit>,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branch 6 needs a FlowRowScope as p1, and the callback in d receives the same
            // CombineUIModelItem type that b holds.
            6 -> {
                CombineScreenKt.combineProductsFlowRow(
                    b as CombineUIModel.CombineUIModelItem,
                    c as android.content.res.Configuration,
                    d as Function1<CombineUIModel.CombineUIModelItem, Unit>,
                    p1 as androidx.compose.foundation.layout.FlowRowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branches 7, 16 and 26 share one capture layout: a view model in b, a Context in c
            // and a State<Int> in d. They differ in the view model class and in p1, which is an
            // AnimatedVisibilityScope for 7 and 16 but a LazyItemScope for 26.
            7 -> {
                SearchProductStockScreenKt.showFilterContent(
                    b as com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockViewModel,
                    c as android.content.Context,
                    d as androidx.compose.runtime.State<Int>,
                    p1 as androidx.compose.animation.AnimatedVisibilityScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branch 8 keeps the view model in b and the State<Int> in d, but c is a two-String
            // callback rather than a Context. An instance built with branch 7's captures would
            // therefore fail on c.
            8 -> {
                StaticSizeGuideScreenKt.renderSizeSelectionItem(
                    b as com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideViewModel,
                    c as Function2<String, String, Unit>,
                    d as androidx.compose.runtime.State<Int>,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branches 9 and 25 capture a receiver scope as b (FlowRowScope and ColumnScope) while
            // p1 brings a second scope, so the callee receives two scopes. Here c and d are
            // mutable state holders the callee can write to.
            9 -> {
                BraAndBikiniTopSizeContentKt.buildOutlinedButton(
                    b as androidx.compose.foundation.layout.FlowRowScope,
                    c as androidx.compose.runtime.MutableState<Int>,
                    d as androidx.compose.runtime.MutableFloatState,
                    p1 as androidx.compose.animation.AnimatedVisibilityScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // b is cast to non-nullable String, so a null b throws before the callee runs.
            10 -> {
                GuideSizeScreenKt.tutorialImageContent(
                    b as String,
                    c as android.content.res.Configuration,
                    d as androidx.compose.runtime.MutableState<Int>,
                    p1 as androidx.compose.animation.AnimatedVisibilityScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Apart from branch 0, this is the only branch whose invocation arguments are plain
            // values, a String and two Booleans. It must be called like invoke(s, true, false),
            // and a Composer passed as p2 would fail the Boolean cast.
            11 -> {
                ProductListingFilterKt.onSaveCtaCandidateChange(
                    b as String,
                    c as androidx.compose.runtime.snapshots.SnapshotStateList<com.selroren.core.data.model.product.ProductFilterModelListUI>,
                    d as androidx.compose.runtime.MutableState<com.selroren.core.data.model.product.ProductFilterModelListUI>,
                    p1 as String,
                    p2 as Boolean,
                    p3 as Boolean,
                )
            }
            // Branches 11, 12 and 13 all call into ProductListingFilterKt yet expect unrelated
            // captures: 11 and 12 take a String in b, while 13 takes a MutableState. The number
            // chosen must match the values supplied, and a mismatch shows as a ClassCastException
            // at the first differing cast.
            12 -> {
                ProductListingFilterKt.filterSearchBarItem(
                    b as String,
                    c as Function1<String, Unit>,
                    d as androidx.compose.ui.focus.FocusManager,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // All three captures are mutable state holders passed by reference, so changes the
            // callee makes are visible to every other holder of the same states.
            13 -> {
                ProductListingFilterKt.filterBodyRow(
                    b as androidx.compose.runtime.MutableState<Boolean>,
                    c as androidx.compose.runtime.MutableState<com.selroren.core.data.model.product.ProductFilterModelListUI?>,
                    d as androidx.compose.runtime.MutableState<Boolean>,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Like branch 1, this branch passes a shared Ref.FloatRef, here in d alongside a
            // ColumnScope receiver.
            14 -> {
                ResultContentKt.ResultProductItemContent(
                    b as com.selroren.app.data.product.ProductListItemData,
                    c as android.content.Context,
                    d as kotlin.jvm.internal.Ref.FloatRef,
                    p1 as androidx.compose.foundation.layout.ColumnScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branch 15 puts the String callback first, in b, and the MutableState of a String
            // list last, in d.
            15 -> {
                SearchContentKt.pastSearchesAnimatedContent(
                    b as Function1<String, Unit>,
                    c as android.content.Context,
                    d as androidx.compose.runtime.MutableState<List<String>>,
                    p1 as androidx.compose.animation.AnimatedVisibilityScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            16 -> {
                PassiveAccountScreenKt.showInputContent(
                    b as com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountViewModel,
                    c as android.content.Context,
                    d as androidx.compose.runtime.State<Int>,
                    p1 as androidx.compose.animation.AnimatedVisibilityScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Both captured states must be non-null objects, and the callback in d receives a
            // single AddressItemUIModel rather than the list.
            17 -> {
                AddressListScreenKt.addAddressListContent(
                    b as androidx.compose.foundation.lazy.LazyListState,
                    c as androidx.compose.runtime.State<List<com.selroren.core.data.ui_model.address.AddressItemUIModel>>,
                    d as Function1<com.selroren.core.data.ui_model.address.AddressItemUIModel, Unit>,
                    p1 as androidx.compose.animation.AnimatedVisibilityScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branch 18 mixes a read-only State<Int> in c with a MutableState of report items in
            // d.
            18 -> {
                BugReportScreenKt.bugReportContentItem(
                    b as com.selroren.app.ui.profile.bugreport.BugReportViewModel,
                    c as androidx.compose.runtime.State<Int>,
                    d as androidx.compose.runtime.MutableState<List<com.selroren.app.ui.profile.bugreport.BugReportItem>>,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // The view model sits in c here, as in branch 27. The other view-model branches (7, 8,
            // 16, 18, 21, 26) put it in b.
            19 -> {
                PointMovementsScreenKt.PageNumberMenu(
                    b as androidx.compose.runtime.State<Int>,
                    c as com.selroren.app.ui.profile.AccountMainScreenViewModel,
                    d as androidx.compose.runtime.MutableState<Boolean>,
                    p1 as androidx.compose.foundation.layout.ColumnScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branches 20 and 21 call into the same file with different captures. Branch 20 takes
            // two no-argument callbacks and a Boolean state; branch 21 takes a view model, a
            // Boolean state and a two-String callback.
            20 -> {
                CheckUserScreenKt.changePasswordScreenContent(
                    b as Function0<Unit>,
                    c as Function0<Unit>,
                    d as androidx.compose.runtime.State<Boolean>,
                    p1 as androidx.compose.animation.AnimatedVisibilityScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            21 -> {
                CheckUserScreenKt.passwordScreenContent(
                    b as com.selroren.app.ui.user.check_user.CheckUserViewModel,
                    c as androidx.compose.runtime.State<Boolean>,
                    d as Function2<String, String, Unit>,
                    p1 as androidx.compose.animation.AnimatedVisibilityScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // d is cast to State<String?>, so the State object itself must be non-null even though
            // the String it holds may be null.
            22 -> {
                CartScreenKt.cartInfoItem(
                    b as android.content.Context,
                    c as androidx.compose.runtime.MutableState<Boolean>,
                    d as androidx.compose.runtime.State<String?>,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branch 23 captures a single coupon item rather than a list, together with a String
            // callback and a no-argument callback.
            23 -> {
                DiscountCodesScreenKt.couponItemContent(
                    b as com.selroren.core.data.response.crm.CouponsAndCampaignsData.Item,
                    c as Function1<String, Unit>,
                    d as Function0<Unit>,
                    p1 as androidx.compose.foundation.layout.ColumnScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Because c is cast to String?, a null c passes unchanged into showErrorPopup instead
            // of throwing.
            24 -> {
                CheckoutScreenKt.showErrorPopup(
                    b as Function0<Unit>,
                    c as String?,
                    d as androidx.compose.runtime.MutableState<Boolean>,
                    p1 as androidx.compose.animation.AnimatedVisibilityScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // As in branch 22, the State in d must be non-null while the list it holds may be
            // null.
            25 -> {
                ChooseStoreScreenKt.StoresListSection(
                    b as androidx.compose.foundation.layout.ColumnScope,
                    c as androidx.compose.runtime.State<Boolean>,
                    d as androidx.compose.runtime.State<List<com.selroren.core.data.ui_model.stores.StoresList.StoresListItem>?>,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            26 -> {
                ChooseStoreScreenKt.ChooseStoreFilterItem(
                    b as com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreViewModel,
                    c as android.content.Context,
                    d as androidx.compose.runtime.State<Int>,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branch 27 takes the Context first and the view model second, with an
            // AnimatedVisibilityScope as p1.
            27 -> {
                CheckoutPaymentScreenKt.PurchaseLoadingOverlay(
                    b as android.content.Context,
                    c as com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel,
                    d as androidx.compose.runtime.State<Boolean>,
                    p1 as androidx.compose.animation.AnimatedVisibilityScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            // Branch 28 captures one OrdersItemUIModel, a Configuration and a String callback, and
            // composes inside a ColumnScope.
            28 -> {
                OrdersScreenKt.composeOrderItemBody(
                    b as com.selroren.core.data.ui_model.orders.OrdersItemUIModel,
                    c as android.content.res.Configuration,
                    d as Function1<String, Unit>,
                    p1 as androidx.compose.foundation.layout.ColumnScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
            else -> {
                // Any a outside 0 to 28, negative values included, lands here. Both callbacks take
                // one Product, and because the List cast does not check element types, a list of
                // another type fails only when the callee reads an element.
                OrderRefundProductContentKt.refundProductItems(
                    b as List<OrdersItemUIModel.Product>,
                    c as Function1<OrdersItemUIModel.Product, Unit>,
                    d as Function1<OrdersItemUIModel.Product, Unit>,
                    p1 as androidx.compose.foundation.layout.ColumnScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int,
                )
            }
        }
    }
}
