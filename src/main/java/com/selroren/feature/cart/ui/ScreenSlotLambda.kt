/*
 * Stores up to eight captured values plus a kind. When invoked with an input, a Composer and a
 * changed flag, it casts the stored values to the types its branch expects and renders one of four
 * screens: a cart item row with collection controls, the checkout payment section, the OTP input
 * or the orders list. The three invoke arguments always come last in each target call, after the
 * captured values. Only the orders list has a typed constructor; the other kinds need the primary
 * constructor, with kind as its last argument.
 */
package com.selroren.feature.cart.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import com.selroren.app.data.collection.CacheCollectionsData
import com.selroren.app.managers.CollectionsManager
import com.selroren.core.data.ui_model.WidgetUIModel
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.checkout.ui.CheckoutUIStateModel
import com.selroren.feature.checkout.ui.CheckoutViewModel
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel
import com.selroren.feature.checkout.ui.screens.payment.content.showPaymentSection
import com.selroren.feature.checkout.ui.screens.payment.otp.otpInputContent
import com.selroren.feature.orders.ui.list.OrdersUIStateModel
import com.selroren.feature.orders.ui.list.OrdersViewModel
import com.selroren.feature.orders.ui.list.composeOrdersList
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.DrawerState

class ScreenSlotLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own targets, and any other value renders
     * the orders list.
     */
    val kind: Int
    /**
     * These slots are untyped captures whose meaning depends on kind. Each branch casts all eight,
     * so a slot holding the wrong type fails at invoke, not at construction.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?
    val arg6: Any?
    val arg7: Any?
    val arg8: Any?

    override fun invoke(input: Any?, composer: Any?, changed: Any?): Any? {
        return when (kind) {
            // Kind 0 is the only branch whose input is a CartProductItemModel; the other branches
            // expect an AnimatedVisibilityScope.
            0 -> renderCartItemRow(
                arg1 as CollectionViewModel,
                arg2 as CoroutineScope,
                arg3 as Context,
                arg4 as CollectionsManager,
                arg5 as SnapshotStateMap<String, String>,
                arg6 as Ref.ObjectRef<CacheCollectionsData.CacheCollectionsDetails>,
                arg7 as Ref.ObjectRef<CollectionsDetailWidgetData?>,
                arg8 as DrawerState,
                input as CartProductItemModel,
                composer as Composer,
                changed as Int
            )

            1 -> showPaymentSection(
                arg1 as CheckoutUIStateModel,
                arg2 as CheckoutPaymentViewModel,
                arg3 as MutableState<String>,
                arg4 as MutableState<String>,
                arg5 as (com.selroren.core.data.ui_model.checkout.selected_payment_method.PaymentOptionsListItemModel?) -> Unit,
                arg6 as CheckoutViewModel,
                arg7 as () -> Unit,
                arg8 as (Int) -> Unit,
                input as AnimatedVisibilityScope,
                composer as Composer,
                changed as Int
            )

            2 -> otpInputContent(
                arg1 as String,
                arg2 as FocusRequester,
                arg3 as CheckoutPaymentViewModel,
                arg4 as FocusManager,
                arg5 as State<Int?>,
                arg6 as CheckoutViewModel,
                arg7 as State<Boolean>,
                arg8 as MutableState<String?>,
                input as AnimatedVisibilityScope,
                composer as Composer,
                changed as Int
            )

            else -> composeOrdersList(
                arg1 as LazyListState,
                arg3 as OrdersUIStateModel,
                arg4 as (WidgetUIModel) -> Unit,
                arg5 as OrdersViewModel,
                arg2 as CoroutineScope,
                arg8 as DrawerState,
                arg6 as (String) -> Unit,
                arg7 as State<OrdersUIStateModel?>,
                input as AnimatedVisibilityScope,
                composer as Composer,
                changed as Int
            )
        }
    }


    /**
     * Kind comes last here, after the eight slots, unlike in the thunk classes, where it sits
     * among the arguments.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        arg6: Any?,
        arg7: Any?,
        arg8: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
        this.arg6 = arg6
        this.arg7 = arg7
        this.arg8 = arg8
    }

    /**
     * Fills the slots as the final branch reads them: listState in arg1, scope in arg2, uiState in
     * arg3, onWidgetClick in arg4, viewModel in arg5, onItemClick in arg6, state in arg7 and
     * drawerState in arg8, with kind 3. The branch then passes them to composeOrdersList in that
     * function's own parameter order.
     */
    constructor(
        listState: LazyListState,
        uiState: OrdersUIStateModel,
        onWidgetClick: (WidgetUIModel) -> Unit,
        viewModel: OrdersViewModel,
        scope: CoroutineScope,
        drawerState: DrawerState,
        onItemClick: (String) -> Unit,
        state: State<OrdersUIStateModel?>
    ) : this(listState, scope, uiState, onWidgetClick, viewModel, onItemClick, state, drawerState, 3) //composeOrdersList

}
