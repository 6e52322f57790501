package com.selroren.app.ui.home.composables;

import com.selroren.app.ui.home.MainViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Both branches receive the view model and onDone together. Kind 0 and every other value choose
 * between the two reset helpers.
 */
public final class MainViewModelAction implements Function0 {
    public final int kind;
    public final MainViewModel viewModel;
    public final Function0 onDone;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainDialogsAndModalsKt.resetUiStatesAndInvoke(this.viewModel, this.onDone);
            default:
                return MainDialogsAndModalsKt.resetUiStatesAndInvokeCallback(this.viewModel, this.onDone);
        }
    }

    public MainViewModelAction(MainViewModel mainViewModel, Function0 function0, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.onDone = function0;
    }
}
