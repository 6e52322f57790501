/*
 * Wraps a branch number and three captured values into a no-argument function. invoke casts the
 * three values to the parameter types of the chosen target, calls it and returns its result. The
 * branch number never changes after construction, so repeated calls always reach the same target
 * with the same captured values. Three constructors fill the slots b, c and d in different orders,
 * and each branch reads the slots in the order its target's parameters need. Constructor layout
 * and branch call lists must therefore change together.
 */
package androidx.compose.foundation.lazy

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt
import androidx.navigation.NavController
import androidx.room.BaseRoomConnectionManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.selroren.app.custom.view.navigation.graphs.HomeGraphKt
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt
import com.selroren.app.custom.view.product.ProductListingProductViewKt
import com.selroren.app.ui.home.shop_to_look.ShopToLookDetailScreenKt
import com.selroren.app.ui.home.shop_to_look.ShopToLookViewModel
import com.selroren.app.ui.main.BugReportFloatingButtonKt
import com.selroren.app.ui.main.MainActivity
import com.selroren.app.ui.product.detail.CombineDrawerManager
import com.selroren.app.ui.product.detail.ProductDetailScreenKt
import com.selroren.app.ui.product.detail.ProductDetailViewModel
import com.selroren.app.ui.product.detail.screens.static_guide.contents.BraAndBikiniTopSizeContentKt
import com.selroren.app.ui.product.guide.GuideViewModel
import com.selroren.app.ui.product.listing.ProductListingHostKt
import com.selroren.app.ui.product.listing.ProductListingViewModel
import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt
import com.selroren.app.ui.profile.account_settings.profile.ProfileInformationScreenKt
import com.selroren.app.ui.profile.points.PointMovementsScreenKt
import com.selroren.app.ui.user.auth.AuthNavKt
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheetKt
import com.selroren.feature.cart.ui.CartScreenKt
import com.selroren.feature.cart.ui.CartScreenViewModel
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * No-argument callback that forwards three captured values to the target selected by [a].
 */
class j : Function0<Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 28 name a target, and any other value, negative
     * ones included, runs the last branch.
     */
    @JvmField
    val a: Int
    /**
     * b, c and d are typed Any?, so a value of the wrong type is only caught when invoke casts it,
     * as a ClassCastException at call time.
     */
    @JvmField
    val b: Any?
    @JvmField
    val c: Any?
    @JvmField
    val d: Any?

    constructor(
        first: Any?,
        kind: Int,
        second: Any?,
        third: Any?,
    ) {
        a = kind
        b = first
        c = second
        d = third
    }

    /**
     * Puts the State in b and the target in c, unlike the first constructor, which puts its first
     * argument in b. For example, j(vm, s, ms, 29) stores c = vm, b = s and d = ms, which matches
     * the else branch.
     */
    constructor(
        target: Any?,
        state: State<*>,
        mutableState: MutableState<*>,
        kind: Int,
    ) {
        a = kind
        c = target
        b = state
        d = mutableState
    }

    /**
     * Keeps the State in b like the second constructor and puts the untyped extra value in d. Its
     * parameter list (Any?, Any?, State, Int) differs from the second's (Any?, State,
     * MutableState, Int), so both overloads coexist. Branches 16, 19 and 25 read c, d and b in
     * this layout.
     */
    constructor(
        target: Any?,
        extra: Any?,
        state: State<*>,
        kind: Int,
    ) {
        a = kind
        c = target
        d = extra
        b = state
    }

    /**
     * No arguments come in, so every target gets only the captured values. The result is whatever
     * the target returns, typed Any?.
     */
    override fun invoke(): Any? {
        return when (a) {
            // Example: j(state, 0, listState, itemScope) invoked calls
            // LazyListItemProviderKt.b(state, listState, itemScope).
            0 -> LazyListItemProviderKt.b(b as State<*>, c as LazyListState, d as LazyItemScopeImpl)
            1 -> LazyLayoutPagerKt.e(b as State<*>, c as State<*>, d as Function0<*>)
            2 -> BringIntoViewResponderNode.a(b as BringIntoViewResponderNode, c as LayoutCoordinates, d as Function0<*>)
            3 -> OperationKt.a(b as Anchor, c as SlotWriter, d as OperationErrorContext)
            4 -> AwaiterQueue.a(b as AwaiterQueue.Awaiter, c as AwaiterQueue, d as Ref.IntRef)
            5 -> CreatePublicKeyCredentialController.i(b as Executor, c as CredentialManagerCallback<*, *>, d as CreatePublicKeyCredentialResponse)
            6 -> DropUnlessLifecycleKt.a(b as LifecycleOwner, c as Lifecycle.State, d as Function0<*>)
            7 -> BaseRoomConnectionManager.DriverWrapper.a(b as BaseRoomConnectionManager, c as BaseRoomConnectionManager.DriverWrapper, d as String)
            8 -> CheckoutGraphKt.openCheckoutPayment(b as NavController, c as CheckoutPaymentViewModel, d as Function1<*, *>)
            9 -> HomeGraphKt.popBackOrNavigateHome(b as NavController, c as Function1<*, *>, d as Function1<*, *>)
            10 -> ProductListingProductViewKt.focusPopupClose(b as Function0<*>, c as Function1<*, *>, d as SearchProductResponse.Product)
            11 -> ProductListingProductViewKt.focusPopupDismiss(b as Function0<*>, c as MutableState<*>, d as Function0<*>)
            12 -> ProductListingProductViewKt.focusPopupOnSelect(b as Function0<*>, c as Function2<*, *, *>, d as SearchProductResponse.Product)
            13 -> ProductListingProductViewKt.openProductWithContext(b as SearchProductResponse.Product, c as Function1<*, *>, d as Context)
            14 -> ShopToLookDetailScreenKt.shopToLookDetailAction(b as ShopToLookViewModel, c as CoroutineScope, d as DrawerState)
            15 -> BugReportFloatingButtonKt.hideSheetThenDismiss(b as CoroutineScope, c as SheetState, d as MutableState<*>)
            // Several branches (16, 19, 25, 26, 28 and the else branch) read the slots out of b,
            // c, d order. Each order is what that target's parameter list needs, so moving a value
            // to another slot in a constructor shifts it to another parameter.
            16 -> MainActivity.calculateBottomPadding(c as Density, d as Configuration, b as State<*>)
            17 -> ProductDetailScreenKt.productDetailAction(b as CoroutineScope, c as ProductDetailViewModel, d as DrawerState)
            18 -> ProductDetailScreenKt.productDetailCombine(b as CombineDrawerManager, c as CoroutineScope, d as DrawerState)
            19 -> ProductDetailScreenKt.productDetailGuide(c as Function0<*>, d as ProductDetailViewModel, b as State<*>)
            20 -> BraAndBikiniTopSizeContentKt.isAnyLoading(b as State<*>, c as State<*>, d as State<*>)
            21 -> BraAndBikiniTopSizeContentKt.onSizeNextClick(b as MutableState<*>, c as GuideViewModel, d as GuideUIData)
            22 -> ProductListingHostKt.onProductLongPress(b as Context, c as MutableState<*>, d as SearchProductResponse.Product)
            23 -> ProductListingHostKt.onAddToCollectionClicked(b as MutableState<*>, c as Context, d as ProductListingViewModel)
            24 -> ProductListingFilterKt.resetFilterState(b as Function0<*>, c as MutableState<*>, d as MutableState<*>)
            25 -> ProfileInformationScreenKt.focusBirthDateOrClear(c as FocusManager, d as FocusRequester, b as State<*>)
            // Both counters are cast to MutableIntState, while the second and third constructors
            // type b as State. The object placed in b must itself be a MutableIntState, or the
            // cast fails.
            26 -> PointMovementsScreenKt.updateScrollDirection(c as LazyListState, b as MutableIntState, d as MutableIntState)
            27 -> AuthNavKt.signOutAndLaunchGoogleSignIn(b as GoogleSignInClient, c as ManagedActivityResultLauncher<*, *>, d as MutableState<*>)
            // b must hold a CoroutineScope here, and the first constructor places it there as its
            // first argument.
            28 -> FavoriteAddedBottomSheetKt.onCloseClicked(c as SheetState, d as Function0<*>, b as CoroutineScope)
            else -> CartScreenKt.onCheckoutClicked(c as CartScreenViewModel, b as State<*>, d as MutableState<*>)
        }
    }
}
