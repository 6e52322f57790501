/*
 * Dispatches a one-argument call to one of thirty functions, chosen by an integer fixed at
 * construction. Each instance captures three values. invoke casts them and its single argument to
 * the selected target's parameter types, forwards all four, and returns that target's result. The
 * argument can be a placement scope, an Offset, a DisposableEffectScope, a NavGraphBuilder, a
 * LazyListScope, a SupportSQLiteDatabase or a plain value such as a Boolean or String. The four
 * fields are read-only after construction, and invoke only reads them.
 */
package androidx.compose.foundation

import android.content.Context
import android.content.res.Configuration

import androidx.compose.foundation.contextmenu.e
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.LiveDataAdapterKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

import app.cart.state.NavigateFunction

import coil.compose.AsyncImagePainter
import coil.compose.UtilsKt

import com.selroren.app.custom.view.navigation.graphs.CategoryListGraphKt
import com.selroren.app.custom.view.navigation.graphs.NavRouteCallback
import com.selroren.app.custom.view.navigation.graphs.UserRegisterGraphKt
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountOrdersNavGraphKt
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.CollectionsNavGraphKt
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt
import com.selroren.app.ui.home.shop_to_look.ShopToLookDetailScreenKt
import com.selroren.app.ui.home.shop_to_look.ShopToLookViewModel
import com.selroren.app.ui.more.MoreScreenKt
import com.selroren.app.ui.more.MoreViewModel
import com.selroren.app.ui.product.combine.category.CombineScreenKt
import com.selroren.app.ui.product.combine.category.CombineUIStateModel
import com.selroren.app.ui.product.combine.category.CombineViewModel
import com.selroren.app.ui.product.detail.CombineDrawerManager
import com.selroren.app.ui.product.detail.ProductDetailScreenKt
import com.selroren.app.ui.product.detail.ProductDetailViewModel
import com.selroren.app.ui.product.detail.components.ProductDetailReviewComponentKt
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideScreenKt
import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideViewModel
import com.selroren.app.ui.product.listing.ProductListingHostKt
import com.selroren.app.ui.product.listing.ProductListingViewModel
import com.selroren.app.ui.user.register.UserRegisterViewModel
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.network.model.Environment
import com.selroren.feature.checkout.ui.CheckoutViewModel
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.profile.collections.CollectionViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * One-argument function shared by several call sites; [classId] selects the call,
 * the three captured values are passed on together with the argument.
 */
class o(
    @JvmField val firstArg: Any?,
    @JvmField val classId: Int,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?
) : Function1<Any?, Any?> {

    /**
     * This constructor serves the sort branch: it stores the view model in firstArg, fixes classId
     * at 29, and keeps the scope and grid state in secondArg and thirdArg. Tracing o(scope, vm,
     * grid) then invoke(sort): 29 matches no numbered branch, so the else branch casts secondArg
     * back to CoroutineScope and firstArg to ProductListingViewModel, then calls
     * onSortSelected(scope, vm, grid, sort), restoring the caller's order.
     */
    constructor(scope: CoroutineScope?, viewModel: ProductListingViewModel?, gridState: LazyGridState?) :
        this(viewModel, 29, scope, gridState)

    /**
     * Each cast targets a nullable type, so null reaches the callee unchanged, while a non-null
     * value of another class throws ClassCastException before the call. Generic types like
     * Function1<*, *> and LiveData<*> are checked only by raw class.
     */
    override fun invoke(obj: Any?): Any? {
        // Values 0 through 28 select a numbered branch, and every other value falls to else, which
        // expects the layout that the three-argument constructor builds.
        return when (classId) {
            0 -> BasicTooltipKt.c(firstArg as String?, secondArg as CoroutineScope?, thirdArg as BasicTooltipState?, obj as SemanticsPropertyReceiver?)
            1 -> LazyStaggeredGridMeasureKt.a(firstArg as List<*>?, secondArg as LazyStaggeredGridMeasureContext?, thirdArg as LazyLayoutMeasureScope?, obj as Placeable.PlacementScope?)
            // Branches 1 and 2 put the captured list and measure context in opposite fields. This
            // branch also needs a java.util.ArrayList, so a List of another class fails the cast.
            2 -> LazyStaggeredGridMeasureKt.c(firstArg as LazyStaggeredGridMeasureContext?, secondArg as ArrayList<*>?, thirdArg as LazyLayoutMeasureScope?, obj as Placeable.PlacementScope?)
            // Both captured LongRefs share a class, so swapping firstArg and thirdArg passes the
            // casts. Only the order given at construction decides which ref the callee receives
            // first.
            3 -> TextFieldSelectionState.l(firstArg as Ref.LongRef?, secondArg as TextFieldSelectionState?, thirdArg as Ref.LongRef?, obj as Offset?)
            4 -> TextFieldSelectionStateKt.a(firstArg as Function0<*>?, secondArg as TextFieldSelectionState?, thirdArg as Function0<*>?, obj as Offset?)
            5 -> TextFieldSelectionState_androidKt.d(firstArg as TextFieldSelectionState?, secondArg as CoroutineScope?, thirdArg as Context?, obj as TextContextMenuBuilderScope?)
            // Branches 6 and 8 to 10 take a DisposableEffectScope, the receiver type Compose gives
            // a DisposableEffect block. Whatever the callee returns is what invoke returns.
            6 -> LiveDataAdapterKt.b(firstArg as LiveData<*>?, secondArg as LifecycleOwner?, thirdArg as MutableState<*>?, obj as DisposableEffectScope?)
            // This is the only branch that forwards obj without a cast, so it accepts an argument
            // of any type, including null.
            7 -> Transformations.a(firstArg as Function1<*, *>?, secondArg as Ref.ObjectRef<*>?, thirdArg as MediatorLiveData<*>?, obj)
            8 -> LifecycleEffectKt.o(firstArg as LifecycleOwner?, secondArg as Lifecycle.Event?, thirdArg as State<*>?, obj as DisposableEffectScope?)
            9 -> LifecycleEffectKt.p(firstArg as LifecycleOwner?, secondArg as LifecycleStartStopEffectScope?, thirdArg as Function1<*, *>?, obj as DisposableEffectScope?)
            10 -> LifecycleEffectKt.l(firstArg as LifecycleOwner?, secondArg as LifecycleResumePauseEffectScope?, thirdArg as Function1<*, *>?, obj as DisposableEffectScope?)
            11 -> Navigator.b(firstArg as Navigator<*>?, secondArg as NavOptions?, thirdArg as Navigator.Extras?, obj as NavBackStackEntry?)
            // The cast to Array<Any?> is an Object[] check at runtime, so any array of a reference
            // type passes, while a primitive array fails.
            12 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(firstArg as String?, secondArg as String?, thirdArg as Array<Any?>?, obj as SupportSQLiteDatabase?)
            13 -> AccountOrdersNavGraphKt.buildAccountOrdersGraph(firstArg as e?, secondArg as Function1<*, *>?, thirdArg as NavigateFunction?, obj as NavGraphBuilder?)
            // The captured e value sits in firstArg for branch 13 but in secondArg here, after the
            // NavController.
            14 -> CollectionsNavGraphKt.buildCollectionsGraph(firstArg as NavController?, secondArg as e?, thirdArg as Function1<*, *>?, obj as NavGraphBuilder?)
            15 -> CheckoutGraphKt.checkoutPaymentAction(firstArg as CheckoutPaymentViewModel?, secondArg as CheckoutViewModel?, thirdArg as Function1<*, *>?, obj as Boolean?)
            // The three captured values share one raw class in branch 16 (Function1) and in branch
            // 17 (Painter), so their order is not checked by the casts.
            16 -> UtilsKt.c(firstArg as Function1<*, *>?, secondArg as Function1<*, *>?, thirdArg as Function1<*, *>?, obj as AsyncImagePainter.State?)
            17 -> UtilsKt.b(firstArg as Painter?, secondArg as Painter?, thirdArg as Painter?, obj as AsyncImagePainter.State?)
            // This branch passes the invoke argument second, between the NavController and the
            // route callback, rather than last as the other branches do.
            18 -> {
                val navController = firstArg as NavController?
                val routeCallback = secondArg as NavRouteCallback?
                val function = thirdArg as Function1<*, *>?
                CategoryListGraphKt.buildCategoryGraph(navController, obj as NavGraphBuilder?, routeCallback, function)
            }
            19 -> UserRegisterGraphKt.buildUserRegisterGraph(firstArg as UserRegisterViewModel?, secondArg as Function0<*>?, thirdArg as NavController?, obj as NavGraphBuilder?)
            // The BoxScope is captured in firstArg at construction rather than received per call,
            // and the invoke argument here is a String.
            20 -> ShopToLookDetailScreenKt.shopToLookProductItem(firstArg as BoxScope?, secondArg as ProductUIModel?, thirdArg as ShopToLookViewModel?, obj as String?)
            21 -> ShopToLookDetailScreenKt.shopToLookCollectionAction(firstArg as ShopToLookViewModel?, secondArg as CollectionViewModel?, thirdArg as Function0<*>?, obj as ProductUIModel?)
            22 -> ShopToLookDetailScreenKt.shopToLookProductAction(firstArg as Function1<*, *>?, secondArg as ShopToLookViewModel?, thirdArg as Function0<*>?, obj as ProductUIModel?)
            23 -> MoreScreenKt.onEnvironmentSelected(firstArg as MoreViewModel?, secondArg as Context?, thirdArg as MutableState<*>?, obj as Environment?)
            24 -> CombineScreenKt.populateCategoryRow(firstArg as CombineUIStateModel?, secondArg as List<*>?, thirdArg as CombineViewModel?, obj as LazyListScope?)
            // The CombineViewModel instance is read from firstArg and passed explicitly as the
            // first argument of this call.
            25 -> CombineViewModel.onAddToCartResult(firstArg as CombineViewModel?, secondArg as Ref.ObjectRef<*>?, thirdArg as List<*>?, obj as Boolean?)
            26 -> ProductDetailScreenKt.drawerItemAction(firstArg as CombineDrawerManager?, secondArg as ProductDetailViewModel?, thirdArg as State<*>?, obj as ModalDrawerUIModel?)
            27 -> ProductDetailReviewComponentKt.addSortedReviewItems(firstArg as List<*>?, secondArg as Configuration?, thirdArg as Function1<*, *>?, obj as LazyListScope?)
            // This is the only branch whose captured function is a Function2. A Function1 stored
            // in thirdArg fails this cast.
            28 -> StaticSizeGuideScreenKt.buildGuideItems(firstArg as State<*>?, secondArg as StaticSizeGuideViewModel?, thirdArg as Function2<*, *, *>?, obj as LazyListScope?)
            else -> ProductListingHostKt.onSortSelected(secondArg as CoroutineScope?, firstArg as ProductListingViewModel?, thirdArg as LazyGridState?, obj as SearchProductResponse.Sort?)
        }
    }
}
