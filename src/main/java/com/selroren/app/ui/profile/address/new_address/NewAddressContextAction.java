/*
 * Wraps a NewAddressViewModel and an Android Context into a no-argument callback. invoke() passes
 * both to one of two NewAddressScreenKt functions, chosen by kind, and returns that function's
 * result unchanged.
 */
package com.selroren.app.ui.profile.address.new_address;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class NewAddressContextAction implements Function0 {
    // Selects which screen callback this instance runs.
    public final int kind;
    public final NewAddressViewModel viewModel;
    public final Context context;

    public NewAddressContextAction(NewAddressViewModel newAddressViewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = newAddressViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the first action, and every other value, for example 1 or -3, falls
        // through to the second.
        switch (kind) {
            case 0:
                return NewAddressScreenKt.onFirstContextAction(viewModel, context);
            default:
                return NewAddressScreenKt.onSecondContextAction(viewModel, context);
        }
    }
}
