/*
 * Captures ten values so that one Function0 can run either the filter-apply handler or the
 * pay-click handler with no arguments at call time. The constructor used sets the variant. The
 * list-based constructor sets 0 and leads to ProductListingFilterKt.onApplyFilters; the view-model
 * constructor sets 1 and leads to CheckoutPaymentScreenKt.onPayClick. In both cases invoke passes
 * the captures in the order the constructor took them, each cast back from its shared slot.
 */
package com.selroren.app.ui.product.listing.filter;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class FilterPaymentSupplier implements Function0 {

    public final int variant;
    public final Object itemsOrViewModel;
    public final Object listOrCheckoutViewModel;
    public final Object listOrState;
    public final Object selectionOrState;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    /**
     * Holds the String text for variant 0, but the mutableState4 argument for variant 1.
     */
    public final Object textOrState;
    public final Object callbackOrState;
    public final Object scopeOrState;
    public final MutableState tertiaryState;

    /**
     * Sets variant 1. mutableState3 goes to tertiaryState, while mutableState4 to mutableState6 go
     * to textOrState, callbackOrState and scopeOrState. invoke reads them back in that same order.
     */
    public FilterPaymentSupplier(CheckoutPaymentViewModel checkoutPaymentViewModel, MutableState mutableState, MutableState mutableState2, CheckoutViewModel checkoutViewModel, State state, MutableState mutableState3, MutableState mutableState4, State state2, MutableState mutableState5, MutableState mutableState6) {
        this.variant = 1;
        this.itemsOrViewModel = checkoutPaymentViewModel;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.listOrCheckoutViewModel = checkoutViewModel;
        this.listOrState = state;
        this.tertiaryState = mutableState3;
        this.textOrState = mutableState4;
        this.selectionOrState = state2;
        this.callbackOrState = mutableState5;
        this.scopeOrState = mutableState6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.variant) {
            case 0:
                result = ProductListingFilterKt.onApplyFilters((List) this.itemsOrViewModel, (String) this.textOrState, (List) this.listOrCheckoutViewModel, (List) this.listOrState, (SnapshotStateList) this.selectionOrState, (Function1) this.callbackOrState, (CoroutineScope) this.scopeOrState, this.primaryState, this.secondaryState, this.tertiaryState);
                return result;
            // Any variant other than 0 runs the pay-click handler; the two constructors set only 0
            // or 1.
            default:
                result = CheckoutPaymentScreenKt.onPayClick((CheckoutPaymentViewModel) this.itemsOrViewModel, this.primaryState, this.secondaryState, (CheckoutViewModel) this.listOrCheckoutViewModel, (State) this.listOrState, this.tertiaryState, (MutableState) this.textOrState, (State) this.selectionOrState, (MutableState) this.callbackOrState, (MutableState) this.scopeOrState);
                return result;
        }
    }

    /**
     * Sets variant 0 and is declared after invoke. The three trailing MutableState arguments fill
     * primaryState, secondaryState and tertiaryState in order, and invoke passes them last.
     */
    public FilterPaymentSupplier(List list, String text, List list2, List list3, SnapshotStateList snapshotStateList, Function1 function1, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 0;
        this.itemsOrViewModel = list;
        this.textOrState = text;
        this.listOrCheckoutViewModel = list2;
        this.listOrState = list3;
        this.selectionOrState = snapshotStateList;
        this.callbackOrState = function1;
        this.scopeOrState = coroutineScope;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.tertiaryState = mutableState3;
    }
}
