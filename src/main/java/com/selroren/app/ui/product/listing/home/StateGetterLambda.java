/*
 * Reads from a captured MutableState through one of five accessor routines each time it is
 * invoked, with the id set at construction choosing the routine.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateGetterLambda implements Function0 {
    public final int id;
    public final MutableState state;

    public StateGetterLambda(MutableState mutableState, int i) {
        this.id = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 3 go to the listing accessors; any other id uses the screen's own accessor.
        switch (this.id) {
            case 0:
                return ProductListingKt.readState0(this.state);
            case 1:
                return ProductListingKt.readState1(this.state);
            case 2:
                return ProductListingKt.readState2(this.state);
            case 3:
                return ProductListingKt.readState3(this.state);
            default:
                return ProductListingScreenKt.readState(this.state);
        }
    }
}
