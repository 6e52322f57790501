/*
 * Packs a branch number and up to ten captured values into one three-argument function object, so
 * a single class can stand in for five different content lambdas. Each secondary constructor fixes
 * the branch number and stores its arguments in numbered slots. invoke later casts the slots back
 * to the types that branch's content function expects and forwards them with the scope, composer
 * and change flags from the caller. The slot types must match between the constructor used and the
 * branch taken, or invoke fails with a ClassCastException.
 */
package com.selroren.app.ui.product.combine.category

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import com.selroren.app.ui.product.listing.filter.renderFacetBody
import com.selroren.app.ui.product.listing.filter.renderProductListingFilter
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.cart.ui.CartScreenViewModel
import com.selroren.feature.cart.ui.combineCartItemContent
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressViewModel
import com.selroren.feature.checkout.ui.screens.address.new_address.renderAddressFormItem
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Shared three-argument content lambda; [switchIndex] selects which content function
 * receives the captured values together with the scope, composer and change flags.
 */
@Suppress("UNCHECKED_CAST")
class CombineScreenLambda private constructor(
    val switchIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
    val ninth: Any?,
    val tenth: Any?
) : Function3<Any, Any, Any, Any> {

    /**
     * The first argument is the receiver of the content lambda and differs per branch: padding
     * values for branch 0, an animated visibility scope for 1, a lazy list item scope for 2 and 3,
     * and a staggered grid item scope otherwise; changed arrives boxed and is unboxed by the Int
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Any, changed: Any): Any {
        // The result is whatever the chosen content function returns. The primary constructor is
        // private and the secondary ones pass only 0 to 4, so the else branch is reached only with
        // 4.
        return when (switchIndex) {
            // Branch 0 reads all ten slots in slot order; the function slots are cast to wildcard
            // function types, so their argument types are not checked here.
            0 -> combineScreenBodyContent(
                drawerState = first as DrawerState,
                scope = second as CoroutineScope,
                drawerManager = third as DrawerManager,
                ratingFilterInteractionSource = fourth as MutableInteractionSource,
                viewModel = fifth as CombineViewModel,
                combineProducts = sixth as State<*>,
                onSlideImage = seventh as (() -> Unit),
                onClickProduct = eighth as Function2<*, *, *>,
                onChangeFavorite = ninth as Function1<*, *>,
                onClickSave = tenth as Function1<*, *>,
                paddingValues = scope as PaddingValues,
                composer = composer as Composer,
                changed = changed as Int
            )
            // Branch 1 reads slots out of order, such as the second as coroutine scope and the
            // ninth as dismiss callback; casts to parameterized types like MutableState<Boolean>
            // check only the raw type because of erasure, so a wrong element type surfaces later,
            // where the value is read.
            1 -> renderProductListingFilter(
                filters = first as ArrayList<*>,
                appliedFacets = third as List<*>,
                appliedPriceRange = fourth as List<Double>,
                appliedSortOption = fifth as SnapshotStateList<*>,
                filterScreenVisibility = sixth as MutableState<Boolean>,
                dismissCallback = ninth as (Boolean) -> Unit,
                scope = second as CoroutineScope,
                compactFilters = seventh as MutableState<Any>,
                selectedFilterFacetTitle2 = eighth as String,
                renderedFacetBody = tenth as MutableState<Any>,
                animatedFilterVisibilityScope = scope as AnimatedVisibilityScope,
                composer = composer as Composer,
                changed = changed as Int
            )
            // The fourth slot is a Ref.ObjectRef holder, so renderFacetBody receives the same
            // holder object the creator kept, not a copy of its current element.
            2 -> renderFacetBody(
                facet = first as SearchProductResponse.Facet,
                plpUiState = second as PlpUIState,
                listingStyle = third as String,
                applyFilters = ninth as (Int) -> Unit,
                renderedFacetBody = fourth as Ref.ObjectRef<@Composable (LazyItemScope.() -> Unit)?>,
                navController = fifth as NavHostController,
                onIndexedFacetSelected = tenth as (Boolean) -> Unit,
                onFacetSelected = sixth as (Int) -> Unit,
                selectedFilterFacet = seventh as MutableState<SearchProductResponse.Facet?>,
                ratingFilterInteractionSource = eighth as MutableState<Boolean>,
                scope = scope as LazyItemScope,
                composer = composer as Composer,
                changed = changed as Int
            )
            // The seventh slot is cast to MutableState<Int> although the matching constructor asks
            // only for MutableState<*>; the element type is not checked at the cast.
            3 -> combineCartItemContent(
                addAllCombineToCart = sixth as State<Boolean>,
                context = third as Context,
                cartViewModel = fourth as CartScreenViewModel,
                scope = second as CoroutineScope,
                cartItems = fifth as MutableState<*>,
                drawerState = first as DrawerState,
                startQuantity = seventh as MutableState<Int>,
                showCustomToast = eighth as Function2<*, *, *>,
                addCombineToCartProgress = ninth as MutableState<Boolean>,
                combineProducts = tenth as (Int, Int) -> Unit,
                lazyItemScope = scope as LazyItemScope,
                composer = composer as Composer,
                changed = changed as Int
            )
            else -> renderAddressFormItem(
                nameFocusRequester = first as FocusRequester,
                viewModel = second as CheckoutNewAddressViewModel,
                emailFocusRequester = third as FocusRequester,
                identityNumberFocusRequester = fourth as FocusRequester,
                phoneNumberFocusRequester = fifth as FocusRequester,
                postalCodeFocusRequester = seventh as FocusRequester,
                context = eighth as Context,
                postalCodeFocusState = sixth as State<Any>,
                appConfiguration = ninth as Configuration,
                fullAddressFocusRequester = tenth as FocusRequester,
                scope = scope as LazyStaggeredGridItemScope,
                composer = composer as Composer,
                changed = changed as Int
            )
        }
    }

    /**
     * Builds a branch 3 instance; parameters are ordered as callers pass them but named by slot,
     * so each is stored in the slot its name gives, e.g. the first parameter lands in the sixth
     * slot.
     */
    constructor(
        sixth: State<*>, // sixth
        third: Context, // third
        fourth: CartScreenViewModel, // fourth
        second: CoroutineScope, // second
        fifth: MutableState<*>, // fifth
        first: DrawerState, // first
        seventh: MutableState<*>, // seventh
        eighth: Function2<*, *, *>, // eighth
        ninth: MutableState<*>, // ninth
        tenth: Function2<*, *, *> // tenth
    ) : this(
        3,
        first, second, third, fourth, fifth,
        sixth, seventh, eighth, ninth, tenth
    )

    /**
     * Builds a branch 0 instance with parameters already in slot order; the constructors differ in
     * parameter types, so the argument types alone select the constructor and with it the branch.
     */
    constructor(
        first: DrawerState, // first
        second: CoroutineScope, // second
        third: DrawerManager, // third
        fourth: MutableInteractionSource, // fourth
        fifth: CombineViewModel, // fifth
        sixth: State<*>, // sixth
        seventh: Function0<*>, // seventh
        eighth: Function2<*, *, *>, // eighth
        ninth: Function1<*, *>, // ninth
        tenth: Function1<*, *> // tenth
    ) : this(
        0,
        first, second, third, fourth, fifth,
        sixth, seventh, eighth, ninth, tenth
    )

    /**
     * Builds a branch 1 instance; the sixth parameter fills the ninth slot and the seventh
     * parameter the second slot, matching how invoke reads them back.
     */
    constructor(
        first: ArrayList<*>, // first
        third: List<*>, // third
        fourth: List<Double>, // fourth
        fifth: SnapshotStateList<*>, // fifth
        sixth: MutableState<Boolean>, // sixth
        ninth: (Boolean) -> Unit, // ninth
        second: CoroutineScope, // second
        seventh: MutableState<Any>, // seventh
        eighth: String, // eighth
        tenth: MutableState<Any> // tenth
    ) : this(
        1,
        first, second, third, fourth, fifth,
        sixth, seventh, eighth, ninth, tenth
    )
    /**
     * Builds a branch 2 instance; the fourth parameter fills the ninth slot and the seventh
     * parameter the tenth, with the others shifted into the slots between.
     */
    constructor(
        first: SearchProductResponse.Facet, // first
        second: PlpUIState, // second
        third: String, // third
        ninth: (Int) -> Unit, // ninth
        fourth: Ref.ObjectRef<@Composable (LazyItemScope.() -> Unit)?>, // fourth
        fifth: NavHostController, // fifth
        tenth: (Boolean) -> Unit, // tenth
        sixth: (Int) -> Unit, // sixth
        seventh: MutableState<SearchProductResponse.Facet?>, // seventh
        eighth: MutableState<Boolean> // eighth
    ) : this(
        2,
        first, second, third, fourth, fifth,
        sixth, seventh, eighth, ninth, tenth
    )

    /**
     * Builds the address-form instance with branch number 4, handled by invoke's else branch; six
     * of the ten slots hold focus requesters, told apart only by slot position.
     */
    constructor(
        first: FocusRequester,
        second: CheckoutNewAddressViewModel,
        third: FocusRequester,
        fourth: FocusRequester,
        fifth: FocusRequester,
        seventh: FocusRequester,
        eighth: Context,
        sixth: State<*>,
        ninth: Configuration,
        tenth: FocusRequester
    ) : this(
        4,
        first, second, third, fourth, fifth,
        sixth, seventh, eighth, ninth, tenth
    )
}
