/*
 * Wraps the top-part and bottom-part click handlers as a no-argument Kotlin function that captures
 * an action and a BikiniCombineUiStateModel.
 */
package com.selroren.app.ui.product.combine.bikini;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BikiniUiStateCallback implements Function0 {
    public final int variant;
    public final Function1 action;
    public final BikiniCombineUiStateModel uiState;

    public BikiniUiStateCallback(Function1 function1, BikiniCombineUiStateModel bikiniCombineUiStateModel, int i) {
        this.variant = i;
        this.action = function1;
        this.uiState = bikiniCombineUiStateModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        BikiniCombineUiStateModel bikiniCombineUiStateModel = this.uiState;
        Function1 function1 = this.action;
        // Variant 0 calls onTopPartClick and any other value calls onBottomPartClick. The uiState
        // field is final, so an instance always passes the model it was built with.
        return i != 0 ? BikiniCombineScreenKt.onBottomPartClick(function1, bikiniCombineUiStateModel) : BikiniCombineScreenKt.onTopPartClick(function1, bikiniCombineUiStateModel);
    }
}
