/*
 * Holds six captured values plus a selector and acts as a no-argument Kotlin function. invoke
 * hands all six to one of two static functions of FavoritesScreenKt and returns its result, in the
 * order flag, state, view model, callback, then the two texts.
 */
package com.selroren.app.ui.profile.favorites;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * No-argument lambda of the favorites screen; {@code kind} selects the target.
 */
public final class FavoritesActionLambda implements Function0 {
    /**
     * The selector is read on each invoke: 0 picks primaryStateLambda, and every other value,
     * negatives included, picks secondaryStateLambda.
     */
    public final int kind;
    public final Boolean flag;
    public final MutableState state;
    public final FavoritesViewModel viewModel;
    public final Function3 callback;
    public final String firstText;
    public final String secondText;

    /**
     * The selector comes last here but is stored first; all fields are final, so an instance never
     * changes its target.
     */
    public FavoritesActionLambda(Boolean flag, MutableState state, FavoritesViewModel viewModel, Function3 callback, String firstText, String secondText, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
        this.viewModel = viewModel;
        this.callback = callback;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String firstText = this.firstText;
        String secondText = this.secondText;
        Boolean flag = this.flag;
        MutableState state = this.state;
        FavoritesViewModel viewModel = this.viewModel;
        Function3 callback = this.callback;
        switch (kind) {
            case 0:
                return FavoritesScreenKt.primaryStateLambda(flag, state, viewModel, callback, firstText, secondText);
            default:
                return FavoritesScreenKt.secondaryStateLambda(flag, state, viewModel, callback, firstText, secondText);
        }
    }
}
