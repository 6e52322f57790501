/*
 * A no-argument callback for the point-use screen that hands its captured selection flag, the two
 * point state holders, the view model and the UI state to one of two PointUseScreenKt functions.
 * The classId given at construction fixes the target: 0 runs decreasePointSelection, and any other
 * value runs increasePointSelection. Both get the same five values in the same order, and invoke
 * returns that function's result unchanged.
 */
package com.selroren.feature.cart.ui.points;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selroren.feature.cart.ui.CartScreenViewModel;

import kotlin.jvm.functions.Function0;

public final class PointUseScreenAction implements Function0 {
    // Chooses which action invoke runs
    public final int classId;
    /**
     * Holds a reference to the state holder, not a copy of its value, so every action built over
     * the same holder works on shared state.
     */
    public final MutableState selectedPoints;
    public final MutableState pendingPoints;
    public final CartScreenViewModel viewModel;
    public final State uiState;
    public final boolean isSelected;

    public PointUseScreenAction(boolean isSelected, MutableState selectedPoints, MutableState pendingPoints, CartScreenViewModel viewModel, State uiState, int classId) {
        this.classId = classId;
        this.isSelected = isSelected;
        this.selectedPoints = selectedPoints;
        this.pendingPoints = pendingPoints;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        // Any id other than 0, such as 1 or -1, takes the default branch and runs the increase
        // path.
        switch (this.classId) {
            case 0:
                return PointUseScreenKt.decreasePointSelection(this.isSelected, this.selectedPoints, this.pendingPoints, this.viewModel, this.uiState);
            default:
                return PointUseScreenKt.increasePointSelection(this.isSelected, this.selectedPoints, this.pendingPoints, this.viewModel, this.uiState);
        }
    }
}
