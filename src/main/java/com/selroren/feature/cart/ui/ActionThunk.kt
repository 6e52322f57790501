/*
 * Packs a deferred call into a no-argument function. Construction stores three untyped slots and a
 * kind code; when invoked, it casts the slots to the types that kind expects and passes them to
 * one cart, checkout, orders, collections, credential, TLS or form handler. The secondary
 * constructors fix the kind and place typed arguments into slots, so their slot order must match
 * what the matching branch reads. Nothing is checked until invoke runs, so a mismatched slot shows
 * up as a ClassCastException at that point, not when the thunk is built.
 */
package com.selroren.feature.cart.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ClipboardManager
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import com.selroren.app.data.collection.CacheCollectionsData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.ui.user.register.screens.form.focusPasswordOrNextField
import com.selroren.core.data.ui_model.WidgetUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailUIItemModel
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.custom.view.topBarView.toggleViewTypeAndNotify
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.cart.ui.content.product.onFavoriteClick
import com.selroren.feature.cart.ui.shared_carts.SharedCartsViewModel
import com.selroren.feature.cart.ui.shared_carts.refreshSharedCarts
import com.selroren.feature.checkout.ui.screens.order_success.launchNotificationPermission
import com.selroren.feature.checkout.ui.screens.payment.resetValidationErrors
import com.selroren.feature.orders.ui.detail.copyCargoCode
import com.selroren.feature.orders.ui.detail.setTrackingBottomSheet
import com.selroren.feature.orders.ui.refund.copyRefundCode
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.feature.profile.collections.screens.loadCollectionsDetail
import com.selroren.feature.profile.collections.screens.runDrawerAction
import com.selroren.feature.profile.collections.screens.toggleCollectionsDrawer
import com.selroren.feature.profile.collections.screens.updateCollectionsState
import com.selroren.feature.profile.collections.screens.onCollectionClick
import com.selroren.feature.user.widget.notifyWidgetSelected
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.tls.internal.der.`Adapters$sequence$codec$1`
import okhttp3.tls.internal.der.DerAdapter
import okhttp3.tls.internal.der.DerReader
import okhttp3.tls.internal.der.DerWriter

/**
 * The primary constructor's order is arg1, kind, arg2, arg3, with kind second. Branches read the
 * slots in different orders, so what each slot holds depends entirely on kind.
 */
class ActionThunk(val arg1: Any?, val kind: Int, val arg2: Any?, val arg3: Any?) :
    () -> Any? {

    /**
     * Builds a kind 10 thunk with the action in arg1, the scope in arg2 and the drawer state in
     * arg3. Branch 10 reads them back in that layout and calls runDrawerAction(drawerState, scope,
     * action).
     */
    constructor(drawerState: DrawerState, scope: CoroutineScope, action: () -> Unit) :
        this(action, 10, scope, drawerState)

    /**
     * Builds a kind 2 thunk with the view model in arg1, the state in arg2 and the context in
     * arg3. The parameter is MutableState<*>, but branch 2 casts it to MutableState<Boolean>,
     * which checks only the raw type, so a non-Boolean state fails only later where its value is
     * read.
     */
    constructor(state: MutableState<*>, context: Context, viewModel: CartScreenViewModel) :
        this(viewModel, 2, state, context)

    /**
     * Builds a kind 1 thunk with the focus manager in arg1, the scope in arg2 and the drawer state
     * in arg3. Branch 1 reorders them into (scope, focusManager, drawerState).
     */
    constructor(scope: CoroutineScope, focusManager: FocusManager, drawerState: DrawerState) :
        this(focusManager, 1, scope, drawerState)

    /**
     * Each call re-runs the selected handler and returns its result. Kinds 0 to 22 have their own
     * branches, and any other value, negative ones included, falls to the final branch, which
     * treats the slots as a PlpUIState.Success, a RowScope and an Int callback.
     */
    override fun invoke(): Any? = when(kind) {
        0 -> onCartViewModelDrawerAction(arg1 as CartScreenViewModel, arg2 as CoroutineScope, arg3 as DrawerState)
        1 -> onCartDrawerFocusAction(arg2 as CoroutineScope, arg1 as FocusManager, arg3 as DrawerState)
        2 -> onCartStateContextAction(arg2 as MutableState<Boolean>, arg3 as Context, arg1 as CartScreenViewModel)
        3 -> refreshSharedCarts(arg1 as Ref.ObjectRef<DrawerState>, arg2 as SharedCartsViewModel, arg3 as Context)
        4 -> launchNotificationPermission(arg1 as ManagedActivityResultLauncher<String, Boolean>, arg2 as MutableState<Boolean>, arg3 as Context)
        5 -> resetValidationErrors(arg1 as MutableState<Boolean>, arg2 as MutableState<String>, arg3 as MutableState<String>)
        6 -> copyCargoCode(arg1 as ClipboardManager, arg2 as OrderDetailUIItemModel, arg3 as Context)
        7 -> setTrackingBottomSheet(arg1 as MutableState<Boolean>, arg2 as String, arg3 as OrderDetailUIItemModel)
        8 -> copyRefundCode(arg1 as ClipboardManager, arg2 as String, arg3 as Context)
        9 -> toggleCollectionsDrawer(arg1 as MutableState<Boolean>, arg2 as CoroutineScope, arg3 as DrawerState)
        10 -> runDrawerAction(arg3 as DrawerState, arg2 as CoroutineScope, arg1 as () -> Unit)
        11 -> updateCollectionsState(arg1 as MutableState<Boolean>, arg2 as CollectionViewModel, arg3 as Context)
        12 -> loadCollectionsDetail(arg1 as CollectionViewModel, arg2 as Context, arg3 as State<CollectionUIState?>)
        13 -> onCollectionClick(arg1 as CollectionViewModel, arg2 as CacheCollectionsData.CacheCollectionsDetails, arg3 as (ProductListItemData) -> Unit)
        14 -> notifyWidgetSelected(arg1 as (String?, ProductListItemData) -> Unit, arg2 as String, arg3 as WidgetUIModel)
        15 -> onFavoriteClick(arg1 as (Int, CartProductItemModel, Boolean) -> Unit, arg2 as CartProductItemModel, arg3 as Context)
        // Kind 16 is the only branch that passes its third slot without a cast, so any value in
        // arg3, null included, reaches the call unchanged.
        16 -> CredentialProviderController.b(arg1 as Executor, arg2 as CredentialManagerCallback<*, *>, arg3)
        17 -> CredentialProviderCreateRestoreCredentialController.i(arg1 as Executor, arg2 as CredentialManagerCallback<*, *>, arg3 as CreateCredentialResponse)
        18 -> CertificatePinner.a(arg1 as CertificatePinner, arg2 as List<*>, arg3 as String)
        19 -> ConnectPlan.a(arg1 as CertificatePinner, arg2 as Handshake, arg3 as Address)
        20 -> `Adapters$sequence$codec$1`.b(arg1 as Array<DerAdapter<Any>>, arg2 as DerReader, arg3 as Function1<Array<Any?>, Any?>)
        // Branches 20 and 21 keep the DerAdapter array in different slots, arg1 for kind 20 and
        // arg2 for kind 21, so a thunk built for one of these kinds cannot be run as the other.
        21 -> `Adapters$sequence$codec$1`.a(arg1 as List<*>, arg2 as Array<DerAdapter<Any>>, arg3 as DerWriter)
        22 -> focusPasswordOrNextField(arg1 as FocusRequester, arg2 as FocusRequester, arg3 as State<Boolean>)
        else -> toggleViewTypeAndNotify(arg1 as PlpUIState.Success, arg2 as RowScope, arg3 as (Int) -> Unit)
    }
}
