/*
 * Content lambda for a column: called with a Composer and an Integer, it passes the captured
 * ColumnScope and int to one of four content functions, chosen by mode. Modes 0, 1 and 2 go to the
 * combine error view update, the empty-result card and the result header. Any other mode goes to
 * the shared-carts detail error view.
 */
package com.selroren.app.ui.product.combine.category;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.detail.screens.static_guide.contents.TopAndBottomClothingSizeContentKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;

import kotlin.jvm.functions.Function2;

public final class CombineColumnContent implements Function2 {
    public final ColumnScope scope;

    // Selects which captured lambda body runs in invoke.
    public final int mode;

    public CombineColumnContent(ColumnScope columnScope, int flags, int mode) {
        this.mode = mode;
        this.scope = columnScope;
        this.flags = flags;
    }

    /**
     * Passed unchanged as the second argument to every target, independent of the Integer that
     * arrives as p2.
     */
    public final int flags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                // p1 must be a Composer and p2 an Integer; other types throw ClassCastException.
                return CombineScreenKt.combineErrorViewUpdate(this.scope, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return TopAndBottomClothingSizeContentKt.recomposeEmptyResultCard(this.scope, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return TopAndBottomClothingSizeContentKt.recomposeResultHeader(this.scope, this.flags, (Composer) p1, ((Integer) p2).intValue());
            default:
                return SharedCartsScreenKt.detailErrorViewContent(this.scope, this.flags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
