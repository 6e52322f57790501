/*
 * Wraps screen callbacks in one function object that dispatches to a callback chosen by an integer
 * branch. Each constructor stores its arguments in the shared untyped slots plus the context and
 * state fields. invoke later casts those slots back to the types the chosen callback expects, and
 * adds its own argument as the final input. The constructors and invoke must agree on which slot
 * holds which value.
 */
package com.selroren.app.ui.home.category.screens

import android.content.Context
import android.os.Handler
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import com.selroren.app.ui.product.detail.ProductDetailViewModel
import com.selroren.app.ui.product.detail.onQuickBuyTypeSelected
import com.selroren.app.ui.product.listing.ProductListingViewModel
import com.selroren.app.ui.product.listing.onSizeSelected
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.feature.checkout.ui.screens.payment.hepsipay.HepsiPayFrameData
import com.selroren.feature.checkout.ui.screens.payment.hepsipay.WebViewDimensions
import com.selroren.feature.checkout.ui.screens.payment.hepsipay.onFrameDataReceived
import com.selroren.feature.init.data.CategoryTabs

/** Shared function object; [branch] selects which screen callback receives the argument. */
class ScreenDispatchLambda : (Any?) -> Any? {
    /**
     * Selects the callback. 0 populates tab content, 1 handles quick-buy type, 2 handles size
     * selection, and any other value handles frame data. The first and last constructors fix this
     * at 3 or 0, while the middle one takes it from the caller.
     */
    @JvmField val branch: Int
    @JvmField val context: Context
    @JvmField val state: MutableState<*>
    /**
     * What each slot holds depends on the branch, so the same slot can carry a WebView in one
     * instance and a view model in another.
     */
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val thirdArg: Any?
    @JvmField val fourthArg: Any?
    @JvmField val fifthArg: Any?
    @JvmField val sixthArg: Any?

    constructor(
        webView: WebView,
        firstListener: Function1<*, *>,
        secondListener: Function1<*, *>,
        action: Function0<*>,
        state: MutableState<*>,
        dimensions: WebViewDimensions,
        context: Context,
        handler: Handler,
    ) {
        // Any value other than 0, 1 or 2 falls to the else branch of invoke, so 3 routes to
        // onFrameDataReceived.
        branch = 3
        firstArg = webView
        // The slots are not filled in parameter order: invoke passes secondArg, fourthArg and
        // fifthArg as the last three arguments of onFrameDataReceived.
        fourthArg = firstListener
        fifthArg = secondListener
        secondArg = action
        this.state = state
        thirdArg = dimensions
        this.context = context
        sixthArg = handler
    }

    /**
     * Casts p1 to the type the branch expects, such as LazyListScope for 0. An argument of another
     * type throws ClassCastException here, and the callee's result is returned unchanged.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 ->
                populateTabContent(
                    firstArg as CategoryTabs,
                    secondArg as LazyListState,
                    thirdArg.castTo(),
                    fourthArg.castTo(),
                    context,
                    sixthArg as String,
                    fifthArg.castTo(),
                    state.castTo(),
                    p1 as LazyListScope,
                )

            1 ->
                onQuickBuyTypeSelected(
                    context,
                    state.castTo(),
                    firstArg.castTo(),
                    secondArg as ProductDetailViewModel,
                    thirdArg.castTo(),
                    fourthArg.castTo(),
                    fifthArg.castTo(),
                    sixthArg.castTo(),
                    p1 as QUICK_BUY_TYPE,
                )

            // This branch has the same slot layout as branch 1, but casts secondArg to the listing
            // view model and p1 to size data.
            2 ->
                onSizeSelected(
                    context,
                    state.castTo(),
                    firstArg.castTo(),
                    secondArg as ProductListingViewModel,
                    thirdArg.castTo(),
                    fourthArg.castTo(),
                    fifthArg.castTo(),
                    sixthArg.castTo(),
                    p1 as ProductSizeData,
                )

            else ->
                onFrameDataReceived(
                    firstArg as WebView,
                    p1 as HepsiPayFrameData,
                    state.castTo(),
                    thirdArg as WebViewDimensions,
                    context,
                    sixthArg as Handler,
                    secondArg.castTo(),
                    fourthArg.castTo(),
                    fifthArg.castTo(),
                )
        }
    }

    /**
     * Used for branches 1 and 2. viewModel must match the branch, since invoke casts secondArg to
     * ProductDetailViewModel for 1 and to ProductListingViewModel for 2.
     */
    constructor(
        context: Context,
        state: MutableState<*>,
        firstHolder: Any?,
        viewModel: ViewModel,
        firstState: MutableState<*>,
        secondState: State<*>,
        secondHolder: Any?,
        thirdState: State<*>,
        branch: Int,
    ) {
        this.branch = branch
        this.context = context
        this.state = state
        firstArg = firstHolder
        secondArg = viewModel
        thirdArg = firstState
        fourthArg = secondState
        fifthArg = secondHolder
        sixthArg = thirdState
    }

    /**
     * Fixes branch 0 and fills every slot that populateTabContent reads.
     */
    constructor(
        categoryTabs: CategoryTabs,
        listState: LazyListState,
        onItemClick: Function2<*, *, *>,
        onTabClick: Function1<*, *>,
        context: Context,
        label: String,
        onResult: Function1<*, *>,
        state: MutableState<*>,
    ) {
        branch = 0
        firstArg = categoryTabs
        secondArg = listState
        thirdArg = onItemClick
        fourthArg = onTabClick
        this.context = context
        // The label goes to sixthArg and onResult goes to fifthArg, the reverse of their parameter
        // order, matching how branch 0 reads them.
        sixthArg = label
        fifthArg = onResult
        this.state = state
    }
}

// Stored arguments are untyped; the target parameter decides the cast type.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castTo(): T = this as T
