/*
 * Supplies two composable content lambdas for the new-card form that share one set of captured
 * values: two MutableState holders, a FocusRequester, the payment view model and a read-only form
 * State. The case index decides whether invoke renders the card-details column inside a
 * ColumnScope or the save-card section inside an AnimatedVisibilityScope; both receive the same
 * captured values plus the Composer and the integer Compose passes in.
 */
package com.selroren.feature.checkout.ui.screens.payment.content.credit_card;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;

import kotlin.jvm.functions.Function3;

public final class AddNewCardContentScope implements Function3 {
    public final int caseIndex;
    public final MutableState firstState;
    public final State formState;
    public final FocusRequester focusRequester;
    public final MutableState secondState;
    public final CheckoutPaymentViewModel viewModel;

    /**
     * Argument order differs from field order: both MutableState holders come first, formState and
     * the index last; swapping the two MutableState arguments would hand each renderer the other's
     * state.
     */
    public AddNewCardContentScope(MutableState mutableState, MutableState mutableState2, FocusRequester focusRequester, CheckoutPaymentViewModel checkoutPaymentViewModel, State state, int i) {
        this.caseIndex = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.focusRequester = focusRequester;
        this.viewModel = checkoutPaymentViewModel;
        this.formState = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument's type depends on the case: index 0 needs a ColumnScope and any other
        // index an AnimatedVisibilityScope, so the lambda must be given to the matching container
        // or the cast throws.
        switch (this.caseIndex) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument arrives boxed and is unboxed to int before the render call.
                int intValue = ((Integer) obj3).intValue();
                return AddNewCardContentKt.renderCardDetailsColumn(this.firstState, this.secondState, this.focusRequester, this.viewModel, this.formState, columnScope, composer, intValue);
            default:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return AddNewCardContentKt.renderSaveCardSection(this.firstState, this.secondState, this.focusRequester, this.viewModel, this.formState, animatedVisibilityScope, composer2, intValue2);
        }
    }
}
