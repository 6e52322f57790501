/*
 * Packs one target into a no-argument function. On invoke it casts the target to the type that the
 * id-chosen handler needs, for back navigation, clearing focus or running a wrapped callback.
 */
package com.selroren.app.ui.product.search;

import androidx.compose.ui.focus.FocusManager;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

/** Shared no-argument action for the search screens; {@code id} selects which handler runs. */
public final class SearchScreenAction implements Function0 {
    public final int id;
    /**
     * NavController for id 0, FocusManager for 1 and Function0 for any other id. A wrong type
     * throws ClassCastException only when invoke runs.
     */
    public final Object target;

    public SearchScreenAction(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BarcodeScanScreenKt.onBackPressed((NavController) this.target);
            case 1:
                return SearchProductScreenKt.onClearFocus((FocusManager) this.target);
            default:
                return SearchProductScreenKt.invokeCallback((Function0) this.target);
        }
    }
}
