/*
 * Fits four unrelated one-argument callbacks into a single Function1 type. On invoke the stored
 * target and the incoming value are cast to the types that the id-chosen handler expects, and that
 * handler's result is returned.
 */
package com.selroren.app.ui.product.search;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared one-argument callback for the search screens; {@code id} selects which handler runs. */
public final class ScreenResultHandler implements Function1 {
    public final int id;
    /**
     * The real type depends on id: NavController for 0, Function2 for 1, Function0 for 2 and
     * SearchProductViewModel otherwise. A wrong type throws ClassCastException only when invoke
     * runs.
     */
    public final Object target;

    public ScreenResultHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.id) {
            case 0:
                return BarcodeScanScreenKt.createScannerView((NavController) this.target, (Context) value);
            case 1:
                return SearchProductScreenKt.onVoiceResult((Function2) this.target, (ActivityResult) value);
            case 2:
                return SearchProductScreenKt.invokeIfTrue((Function0) this.target, (Boolean) value);
            // Ids 3 and above, and negative ids, all reach the query-changed handler.
            default:
                return SearchProductScreenKt.onSearchQueryChanged((SearchProductViewModel) this.target, (String) value);
        }
    }
}
