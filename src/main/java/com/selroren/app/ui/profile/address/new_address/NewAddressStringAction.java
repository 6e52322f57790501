/*
 * Adapts a NewAddressViewModel into a one-argument callback for text changes. invoke() casts its
 * argument to String and passes it, with the view model, to one of six NewAddressScreenKt input
 * handlers picked by kind.
 */
package com.selroren.app.ui.profile.address.new_address;

import kotlin.jvm.functions.Function1;

public final class NewAddressStringAction implements Function1 {
    // Selects which input callback this instance runs.
    public final int kind;
    public final NewAddressViewModel viewModel;

    public NewAddressStringAction(NewAddressViewModel newAddressViewModel, int kind) {
        this.kind = kind;
        this.viewModel = newAddressViewModel;
    }

    /**
     * An argument that is not a String throws ClassCastException at the cast, while null passes
     * the cast and reaches the handler as null.
     */
    @Override
    public final Object invoke(Object value) {
        // Kinds 0 to 4 pick handlers one through five, and 5 or any other value, for example 9,
        // picks the sixth.
        switch (kind) {
            case 0:
                return NewAddressScreenKt.onFirstInputChanged(viewModel, (String) value);
            case 1:
                return NewAddressScreenKt.onSecondInputChanged(viewModel, (String) value);
            case 2:
                return NewAddressScreenKt.onThirdInputChanged(viewModel, (String) value);
            case 3:
                return NewAddressScreenKt.onFourthInputChanged(viewModel, (String) value);
            case 4:
                return NewAddressScreenKt.onFifthInputChanged(viewModel, (String) value);
            default:
                return NewAddressScreenKt.onSixthInputChanged(viewModel, (String) value);
        }
    }
}
