/*
 * Captures a callback, two texts, the favorites view model and a mutable state. A no-argument
 * invoke forwards them in that order to one of two static functions of FavoritesScreenKt and
 * returns its result.
 */
package com.selroren.app.ui.profile.favorites;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * No-argument lambda of the favorites screen using the view model and a state; {@code kind} selects the target.
 */
public final class FavoritesLaunchAction implements Function0 {
    /**
     * Set once from the constructor's last parameter: 0 selects primaryViewModelStateLambda, and
     * any other value selects secondaryViewModelStateLambda.
     */
    public final int kind;
    public final Function3 callback;
    public final String firstText;
    public final String secondText;
    public final FavoritesViewModel viewModel;
    public final MutableState state;

    /**
     * Takes the captures in the same order that invoke passes them on, with kind appended last.
     */
    public FavoritesLaunchAction(Function3 callback, String firstText, String secondText, FavoritesViewModel viewModel, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.firstText = firstText;
        this.secondText = secondText;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    FavoritesViewModel viewModel = this.viewModel;
                    MutableState state = this.state;
                    // Both branches read the view model and state into locals and pass them last,
                    // after the callback and texts.
                    return FavoritesScreenKt.primaryViewModelStateLambda(callback, firstText, secondText, viewModel, state);
                }
            default:
                {
                    FavoritesViewModel viewModel = this.viewModel;
                    MutableState state = this.state;
                    return FavoritesScreenKt.secondaryViewModelStateLambda(callback, firstText, secondText, viewModel, state);
                }
        }
    }
}
