/*
 * Captures a MainViewModel with a kind, so one callback type can serve seven dialog and popup
 * handlers in MainDialogsAndModalsKt that each take only the view model. Invoke forwards the view
 * model to the handler for the kind and returns that handler's result.
 */
package com.selroren.app.ui.home.composables;

import com.selroren.app.ui.home.MainViewModel;

import kotlin.jvm.functions.Function0;

public final class MainViewModelDialogAction implements Function0 {
    public final int kind;
    public final MainViewModel viewModel;

    public MainViewModelDialogAction(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 5 have their own handlers, and any other value, including a negative one,
        // reaches hideErrorMessage. A new handler therefore needs its own case above default.
        switch (this.kind) {
            case 0:
                return MainDialogsAndModalsKt.hideNotLoginInUserPopup(this.viewModel);
            case 1:
                return MainDialogsAndModalsKt.onNotifyOnSaleDismiss(this.viewModel);
            case 2:
                return MainDialogsAndModalsKt.resetCheckoutOrderSuccess(this.viewModel);
            case 3:
                return MainDialogsAndModalsKt.hideNotifyOnSalePopup(this.viewModel);
            case 4:
                return MainDialogsAndModalsKt.dismissQuinAction(this.viewModel);
            case 5:
                return MainDialogsAndModalsKt.hideLoginModal(this.viewModel);
            default:
                return MainDialogsAndModalsKt.hideErrorMessage(this.viewModel);
        }
    }
}
