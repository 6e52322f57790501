/*
 * Binds two MutableState objects to one of several toggle or dismiss handlers, chosen by the
 * variant. The handlers belong to the product-detail screen, the loading view and the add-new-card
 * content. Each call passes both states in the order they were given to the constructor, so
 * swapping the constructor arguments swaps their roles in the handler.
 */
package com.selroren.app.ui.product.detail;

import androidx.compose.runtime.MutableState;

import com.selroren.core.ui.custom.view.loadingView.LoadingViewKt;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.AddNewCardContentKt;

import kotlin.jvm.functions.Function0;

public final class ProductDetailStateLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int variant;
    public final MutableState firstState;
    public final MutableState secondState;

    public ProductDetailStateLambda(MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ProductDetailScreenKt.toggleStates(this.firstState, this.secondState);
            case 1:
                return LoadingViewKt.enableDismissWhenShowingPrimary(this.firstState, this.secondState);
            case 2:
                return LoadingViewKt.enableDismissWhenShowing(this.firstState, this.secondState);
            case 3:
                return AddNewCardContentKt.onSaveCardToggled(this.firstState, this.secondState);
            // Variants 4 and above, and negative values, all call toggleSaveCardOption.
            default:
                return AddNewCardContentKt.toggleSaveCardOption(this.firstState, this.secondState);
        }
    }
}
