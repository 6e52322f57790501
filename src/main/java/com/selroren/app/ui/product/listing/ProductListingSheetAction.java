/*
 * No-argument action holding a boolean and five values, whose slots are filled differently by its
 * two constructors, each of which fixes the selector. The product-listing constructor sets
 * selector 0, and invoke then toggles a favorite through ProductListingHostKt. The checkout
 * constructor sets selector 1, and invoke then reports a survey page change on the order-success
 * screen. Because invoke casts each slot by selector, the slot layout must stay in step with the
 * constructor that wrote it.
 */
package com.selroren.app.ui.product.listing;

import android.content.Context;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ProductListingSheetAction implements Function0 {
    /**
     * Passed unchanged to whichever target invoke calls.
     */
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final Object state;
    public final Object second;
    public final Object third;
    public final int selector;

    /**
     * Checkout constructor: stores the coroutine scope in state, the view model in second, the two
     * int states in third and fourth and the sheet state in fifth, and fixes the selector at 1.
     */
    public ProductListingSheetAction(boolean flag, CoroutineScope coroutineScope, CheckoutOrderSuccessViewModel checkoutOrderSuccessViewModel, MutableIntState mutableIntState, MutableIntState mutableIntState2, ModalBottomSheetState modalBottomSheetState) {
        this.selector = 1;
        this.flag = flag;
        this.state = coroutineScope;
        this.second = checkoutOrderSuccessViewModel;
        this.third = mutableIntState;
        this.fourth = mutableIntState2;
        this.fifth = modalBottomSheetState;
    }
    
    /**
     * Listing constructor: stores the mutable state in state, the product in second, the view
     * model in third, the Context in fourth and the State in fifth, and fixes the selector at 0.
     */
    public ProductListingSheetAction(Context context, MutableState mutableState, ProductListingViewModel productListingViewModel, 
            State state, boolean flag, SearchProductResponse.Product product) {
        this.selector = 0;
        this.state = mutableState;
        this.flag = flag;
        this.second = product;
        this.third = productListingViewModel;
        this.fourth = context;
        this.fifth = state;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            // Puts the slots back into the handler's parameter order: the Context from fourth,
            // then state, third, fifth, the flag, and the product from second.
            case 0: return ProductListingHostKt.onFavoriteToggled((Context)this.fourth, (MutableState)this.state, (ProductListingViewModel)this.third, (State)this.fifth, this.flag, (SearchProductResponse.Product)this.second);
            // Every selector other than 0 reaches this branch, and only the checkout constructor
            // fills the slots the way it casts them.
            default: return CheckoutOrderSuccessScreenKt.onSurveyPageChanged(this.flag, (CoroutineScope)this.state, 
                    (CheckoutOrderSuccessViewModel)this.second, (MutableIntState)this.third, 
                    (MutableIntState)this.fourth, (ModalBottomSheetState)this.fifth);
        }
    }
}
