package com.selroren.app.ui.home.composables;

import com.selroren.app.ui.home.MainActivityUIState;
import com.selroren.app.ui.home.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 and every other value run the same body, as the added-to-cart dialog's button and
 * dismiss lambdas do: reset the UI states, then call onDone.
 */
public final class MainViewModelAction implements Function0 {
    public final int kind;
    public final MainViewModel viewModel;
    public final Function0 onDone;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            default:
                this.viewModel.updateEvents(MainActivityUIState.ResetUIStates.INSTANCE);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }

    public MainViewModelAction(MainViewModel mainViewModel, Function0 function0, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.onDone = function0;
    }
}
