/*
 * A two-argument composable content lambda for the point-use screen that captures configuration,
 * context, the click and back callbacks, the loading and selection flags, the two point state
 * holders and the view model, then passes them all to a PointUseScreenKt rendering function. The
 * constructor fixes which function runs: the one taking configuration first sets classId 0 and
 * renders renderPointUseContent. The one taking onClick first sets classId 1 and renders
 * renderPointUseSecondaryContent. At invoke time Compose supplies a Composer and an Integer change
 * mask, which are cast and appended after the captured values.
 */
package com.selroren.feature.cart.ui.points;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selroren.feature.cart.ui.CartScreenViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PointUseScreenContent implements Function2 {
    // Chooses which content function invoke renders; set by the constructor used
    public final int classId;
    public final Configuration $configuration;
    public final Context $context;
    public final boolean $isLoading;
    public final boolean $isSelected;
    public final Function0 $onBack;
    public final Function0 $onClick;
    public final MutableState $pendingPoints;
    public final MutableState $selectedPoints;
    public final State $uiState;
    public final CartScreenViewModel $viewModel;

    /**
     * Sets classId 0. Both constructors take the same parameter types in a different order, so the
     * argument order at the call site alone picks the content that is rendered.
     */
    public PointUseScreenContent(Configuration configuration, Function0 onClick, State uiState, Context context, Function0 onBack, boolean isLoading, CartScreenViewModel viewModel, boolean isSelected, MutableState selectedPoints, MutableState pendingPoints) {
        this.classId = 0;
        this.$configuration = configuration;
        this.$onClick = onClick;
        this.$uiState = uiState;
        this.$context = context;
        this.$onBack = onBack;
        this.$isLoading = isLoading;
        this.$viewModel = viewModel;
        this.$isSelected = isSelected;
        this.$selectedPoints = selectedPoints;
        this.$pendingPoints = pendingPoints;
    }

    /**
     * Sets classId 1, so invoke takes the default branch to renderPointUseSecondaryContent.
     */
    public PointUseScreenContent(Function0 onClick, State uiState, Configuration configuration, Context context, Function0 onBack, boolean isLoading, CartScreenViewModel viewModel, boolean isSelected, MutableState selectedPoints, MutableState pendingPoints) {
        this.classId = 1;
        this.$onClick = onClick;
        this.$uiState = uiState;
        this.$configuration = configuration;
        this.$context = context;
        this.$onBack = onBack;
        this.$isLoading = isLoading;
        this.$viewModel = viewModel;
        this.$isSelected = isSelected;
        this.$selectedPoints = selectedPoints;
        this.$pendingPoints = pendingPoints;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                // Both branches pass the captured values in the same order, whichever constructor
                // stored them.
                return PointUseScreenKt.renderPointUseContent(this.$configuration, this.$onClick, this.$uiState, this.$context, this.$onBack, this.$isLoading, this.$viewModel, this.$isSelected, this.$selectedPoints, this.$pendingPoints, (Composer) composer, ((Integer) changed).intValue());
            default:
                return PointUseScreenKt.renderPointUseSecondaryContent(this.$configuration, this.$onClick, this.$uiState, this.$context, this.$onBack, this.$isLoading, this.$viewModel, this.$isSelected, this.$selectedPoints, this.$pendingPoints, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
