/*
 * Follows the same deferred-call pattern as ActionThunk, but with two slots: invoke casts arg1 and
 * arg2 according to kind and passes them to one cart screen handler.
 */
package com.selroren.feature.cart.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CartScreenThunk(val arg1: Any?, val arg2: Any?, val kind: Int) :
    () -> Any? {

    /**
     * Stores the state in arg1 and the view model in arg2 with kind 4. Kind 4, like any kind above
     * 3, lands in the final branch, which reads the two slots in this swapped order.
     */
    constructor(viewModel: CartScreenViewModel, state: MutableState<*>) : this(state, viewModel, 4)

    override fun invoke(): Any? = when(kind) {
        0 -> onCartContextAction(arg2 as Context, arg1 as MutableState<Boolean>)
        1 -> onCartRefsAction(arg1 as Ref.ObjectRef<*>, arg2 as Ref.ObjectRef<*>)
        2 -> onCartViewModelStateAction(arg1 as CartScreenViewModel, arg2 as State<CartUIModel?>)
        3 -> scrollCartList(arg2 as LazyListState, arg1 as CoroutineScope)
        else -> onCartViewModelAction(arg2 as CartScreenViewModel, arg1 as MutableState<Boolean>)
    }
}
