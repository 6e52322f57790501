/*
 * Wraps the favorites view model as a no-argument function. invoke passes it to
 * primaryViewModelLambda when kind is 0, and to secondaryViewModelLambda for any other value,
 * returning that result.
 */
package com.selroren.app.ui.profile.favorites;

import kotlin.jvm.functions.Function0;

/**
 * No-argument lambda acting on the favorites view model; {@code kind} selects the target.
 */
public final class FavoritesViewModelAction implements Function0 {
    public final int kind;
    /**
     * Passed through unchanged on every invoke; nothing here checks it for null.
     */
    public final FavoritesViewModel viewModel;

    public FavoritesViewModelAction(FavoritesViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FavoritesScreenKt.primaryViewModelLambda(viewModel);
            default:
                return FavoritesScreenKt.secondaryViewModelLambda(viewModel);
        }
    }
}
