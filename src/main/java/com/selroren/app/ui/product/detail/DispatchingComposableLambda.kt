/*
 * Packs a composable call and six captured arguments into one two-argument function object. The
 * constructor stores the arguments and a kind code, and invoke later casts them back to the types
 * its chosen target needs, adding the Composer and Int it receives. Arguments must sit in the slot
 * order that the matching branch casts, or the call fails with a cast error.
 */
package com.selroren.app.ui.product.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.selroren.app.ui.product.listing.filter.renderFilterHeader
import com.selroren.feature.cart.ui.shared_carts.SharedCartsViewModel
import com.selroren.feature.cart.ui.shared_carts.observeSharedCartState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** Shared composable lambda; [kind] selects which screen content is invoked with the captured arguments. */
@Suppress("UNCHECKED_CAST")
class DispatchingComposableLambda : (Any?, Any?) -> Any? {
    /**
     * p1 must be the Composer and p2 an Int; any kind other than 0 or 1 falls to the shared-cart
     * branch, and the result is whatever the chosen call returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Casts to generic types such as List<String> check only the outer type, so a wrong
        // element type surfaces only when the list is read.
        0 -> (firstArg as CombineDrawerManager).productDetailRowActions(secondArg as ProductDetailViewModel, thirdArg as CoroutineScope, fourthArg as DrawerState, fifthArg as List<String>, sixthArg as RowScope, p1 as Composer, p2 as Int)
        1 -> (firstArg as () -> Unit).renderFilterHeader(secondArg as () -> Unit, thirdArg as (Any?) -> Unit, fourthArg as NavHostController?, fifthArg as () -> Unit, sixthArg as () -> Unit, p1 as Composer, p2 as Int)
        else -> (fourthArg as DrawerState).observeSharedCartState(thirdArg as CoroutineScope, firstArg as State<Nothing>, secondArg as SharedCartsViewModel, fifthArg as Ref.ObjectRef<String>, sixthArg as MutableState<@JvmSuppressWildcards Boolean>, p1 as Composer, p2 as Int)
    }

    @JvmField
    val kind: Int

    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    val fourthArg: Any?

    @JvmField
    val fifthArg: Any?

    @JvmField
    val sixthArg: Any?

    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        fifthArg: Any?,
        sixthArg: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
        this.sixthArg = sixthArg
    }

    /**
     * Reorders its named arguments into the slots the kind 2 branch reads: state first, view model
     * second, scope third, drawer state fourth, then the cart ref and the error flag, with kind
     * fixed at 2.
     */
    constructor(
        drawerState: DrawerState,
        scope: CoroutineScope,
        state: State<*>,
        viewModel: SharedCartsViewModel,
        currentCartToDelete: Ref.ObjectRef<String>,
        bottomSheetError: MutableState<Boolean>
    ) : this(state, viewModel, scope, drawerState, currentCartToDelete, bottomSheetError, 2)
}
