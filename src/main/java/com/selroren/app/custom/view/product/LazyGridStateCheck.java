/*
 * Wraps one of two scroll checks over a LazyGridState as a no-argument Kotlin Function0 that
 * returns a boxed Boolean. The last constructor argument selects the check, and both checks
 * receive the same grid state and the two MutableIntState values stored beside it.
 */
package com.selroren.app.custom.view.product;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class LazyGridStateCheck implements Function0 {
    public final LazyGridState gridState;
    public final MutableIntState firstIntState;
    public final MutableIntState secondIntState;
    // Picks which check this instance runs.
    public final int selector;

    public LazyGridStateCheck(LazyGridState lazyGridState, MutableIntState mutableIntState, MutableIntState mutableIntState2, int i) {
        this.selector = i;
        this.gridState = lazyGridState;
        this.firstIntState = mutableIntState;
        this.secondIntState = mutableIntState2;
    }

    @Override
    public final Object invoke() {
        boolean updateScrollingUp;
        // Selector 0 runs updateScrollingUp from the grid-state extensions; any other value runs
        // shouldShowOnScrollUp, so selectors 1 and 7 behave alike.
        switch (this.selector) {
            case 0:
                updateScrollingUp = LazyGridStateExtensionsKt.updateScrollingUp(this.gridState, this.firstIntState, this.secondIntState);
                return Boolean.valueOf(updateScrollingUp);
            default:
                updateScrollingUp = ProductListingProductViewKt.shouldShowOnScrollUp(this.gridState, this.firstIntState, this.secondIntState);
                return Boolean.valueOf(updateScrollingUp);
        }
    }
}
