/*
 * Sends a three-argument call to one of two label functions, passing along the enabled flag and
 * label captured at construction. The first argument is cast to a ColumnScope or a RowScope
 * depending on branch, the second is cast to the Compose Composer, and the third is unboxed to an
 * int.
 */
package com.selroren.app.ui.home.main;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.detail.screens.static_guide.contents.TopAndBottomClothingSizeContentKt;

import kotlin.jvm.functions.Function3;

// Shared lambda class; branch selects which composable body runs.
public final class BooleanStringScopeLambda implements Function3 {
    /**
     * 0 routes to the home banner label with a ColumnScope. Any other value routes to the
     * row-scoped button label.
     */
    public final int branch;
    public final boolean enabled;
    public final String label;

    public BooleanStringScopeLambda(boolean enabled, String label, int branch) {
        this.branch = branch;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int branch = this.branch;
        boolean enabled = this.enabled;
        String label = this.label;
        Composer composer = (Composer) p2;
        // The third argument must be a boxed Integer. A null or any other type throws here, before
        // any branch runs.
        int intValue = ((Integer) p3).intValue();
        switch (branch) {
            case 0:
                return HomeScreenComponentsKt.composeHomeBannerLabel(enabled, label, (ColumnScope) p1, composer, intValue);
            default:
                // p1 must be a RowScope on this path. The ColumnScope that branch 0 expects would
                // fail here with ClassCastException.
                return TopAndBottomClothingSizeContentKt.renderPrimaryButtonLabel(enabled, label, (RowScope) p1, composer, intValue);
        }
    }
}
