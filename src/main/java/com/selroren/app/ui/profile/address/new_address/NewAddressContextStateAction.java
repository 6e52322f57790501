/*
 * Bundles a NewAddressViewModel, a Context and a Compose State into a no-argument callback.
 * invoke() passes all three to one of two NewAddressScreenKt functions and returns its result.
 * Every call hands on the same State reference that was captured at construction.
 */
package com.selroren.app.ui.profile.address.new_address;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class NewAddressContextStateAction implements Function0 {
    // Selects which screen callback this instance runs.
    public final int kind;
    public final NewAddressViewModel viewModel;
    public final Context context;
    public final State state;

    public NewAddressContextStateAction(NewAddressViewModel newAddressViewModel, Context context, State state, int kind) {
        this.kind = kind;
        this.viewModel = newAddressViewModel;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs the first action, and any other value, negatives included, runs the second.
        switch (kind) {
            case 0:
                return NewAddressScreenKt.onFirstContextStateAction(viewModel, context, state);
            default:
                return NewAddressScreenKt.onSecondContextStateAction(viewModel, context, state);
        }
    }
}
