/*
 * Holds the captured arguments of one of two composable calls so they can be re-run as a
 * two-argument Kotlin function that receives a Composer and an Integer. Kind 0 replays the review
 * rating component and kind 1 replays the collapsing toolbar. The constructor used fixes the kind
 * and decides what the shared Object fields hold.
 */
package com.selroren.feature.orders.ui.review;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.core.ui.custom.view.toolbar.CollapsingToolBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewComposableLambda implements Function2 {
    public final int kind;
    /**
     * Holds a ScrollState for kind 1 and the Function1 callback for kind 0.
     */
    public final Object state;
    public final float rating;
    public final String label;
    /**
     * Holds a Function0 for kind 1 and the second String for kind 0; invoke casts it back to
     * match.
     */
    public final Object action;
    public final Modifier modifier;
    public final int changed;
    public final int changedFlags;

    public ReviewComposableLambda(ScrollState scrollState, float f, String str, Function0 function0, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.state = scrollState;
        this.rating = f;
        this.label = str;
        this.action = function0;
        this.modifier = modifier;
        this.changed = i;
        this.changedFlags = i2;
    }

    public ReviewComposableLambda(Modifier modifier, float f, Function1 function1, String str, String str2, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.rating = f;
        this.state = function1;
        this.label = str;
        this.action = str2;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed from Integer, so a null there throws, and the
                // stored changed and changedFlags values are passed along with it unchanged.
                return ReviewRatingComponentKt.reviewRatingComponentRestart(this.modifier, this.rating, (Function1) this.state, this.label, (String) this.action, this.changed, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CollapsingToolBarKt.collapsingToolBarRestart((ScrollState) this.state, this.rating, this.label, (Function0) this.action, this.modifier, this.changed, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
