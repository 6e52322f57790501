/*
 * Dispatches a one-argument callback, by mode, to one of two static targets, and reads the target
 * and state fields as different types in each branch.
 */
package com.selroren.app.ui.main;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class BugReportDragHandler implements Function1 {
    // 0: offset conversion for the floating button, otherwise collection success navigation.
    public final int mode;
    public final Object target;
    public final MutableState state;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 needs both target and state to hold a MutableFloatState, with target
                // passed first, and the argument to be a Density; any other types fail the casts.
                return BugReportFloatingButtonKt.toIntOffset((MutableFloatState) this.target, (MutableFloatState) this.state, (Density) obj);
            default:
                // Every nonzero mode lands here, so target must be a MainActivity and the argument
                // a String.
                return MainActivity.navigateToCollectionSuccess((MainActivity) this.target, this.state, (String) obj);
        }
    }

    public BugReportDragHandler(Object target, MutableState state, int mode) {
        this.mode = mode;
        this.target = target;
        this.state = state;
    }
}
