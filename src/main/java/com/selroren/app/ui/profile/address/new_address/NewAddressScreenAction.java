/*
 * Turns a NewAddressViewModel into a no-argument callback that runs one of four NewAddressScreenKt
 * actions selected by kind and returns whatever that action returns.
 */
package com.selroren.app.ui.profile.address.new_address;

import kotlin.jvm.functions.Function0;

public final class NewAddressScreenAction implements Function0 {
    // Selects which screen callback this instance runs.
    public final int kind;
    public final NewAddressViewModel viewModel;

    public NewAddressScreenAction(NewAddressViewModel newAddressViewModel, int kind) {
        this.kind = kind;
        this.viewModel = newAddressViewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 map to the first three actions, and 3 or any other value, such as 7 or
        // -1, reaches the fourth.
        switch (kind) {
            case 0:
                return NewAddressScreenKt.onFirstScreenAction(viewModel);
            case 1:
                return NewAddressScreenKt.onSecondScreenAction(viewModel);
            case 2:
                return NewAddressScreenKt.onThirdScreenAction(viewModel);
            default:
                return NewAddressScreenKt.onFourthScreenAction(viewModel);
        }
    }
}
