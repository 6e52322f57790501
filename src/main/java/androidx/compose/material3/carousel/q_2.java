/*
 * Wraps one of four float-parameterized calls as a Function1. The instance holds a fraction and a
 * target object. invoke casts target and its argument to the types the selected branch needs, then
 * forwards them. Branch 0 works on a KeylineList, 1 on a MutableState with LayoutCoordinates, 2 on
 * a ScrollState with a GraphicsLayerScope, and any other value on a QuinWrapper with an
 * Experience.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.selroren.core.analytics.quin.wrapper.QuinWrapper;
import com.selroren.core.ui.custom.view.toolbar.CollapsingToolBarKt;
import com.selroren.core.ui.custom.view.widget.CreateStateLessWidgetScreenKt;
import com.garvanex.Experience;

import kotlin.jvm.functions.Function1;

public final class q_2 implements Function1 {
    // Selects which lambda body this instance runs.
    public final int branch;
    public final float fraction;
    public final Object target;

    public q_2(float fraction, Object target, int branch) {
        this.branch = branch;
        this.fraction = fraction;
        this.target = target;
    }

    /**
     * This takes the same parameters as the other constructor in a different order and stores
     * identical state, so callers may pass either target or fraction first.
     */
    public q_2(Object target, float fraction, int branch) {
        this.branch = branch;
        this.target = target;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.branch) {
            case 0:
                return StrategyKt.b((KeylineList) this.target, this.fraction, (KeylineListScope) argument);
            case 1:
                MutableState parallaxOffsetState = (MutableState) this.target;
                LayoutCoordinates coordinates = (LayoutCoordinates) argument;
                // The callees differ in argument order: here and in the default case fraction
                // comes first, while branches 0 and 2 pass it second.
                return CreateStateLessWidgetScreenKt.a(this.fraction, parallaxOffsetState, coordinates);
            case 2:
                ScrollState scrollState = (ScrollState) this.target;
                return CollapsingToolBarKt.c(scrollState, this.fraction, (GraphicsLayerScope) argument);
            default:
                QuinWrapper quinWrapper = (QuinWrapper) this.target;
                Experience quinExperience = (Experience) argument;
                return QuinWrapper.b(this.fraction, quinWrapper, quinExperience);
        }
    }
}
