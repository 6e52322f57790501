/*
 * Bundles four composable bodies into one Function3: two captured values plus a scope, a Composer
 * and an Integer flags value go to the body chosen by tag. What first and second hold changes with
 * the tag, so they are stored as Object and cast only at the call site.
 */
package com.selroren.feature.orders.ui.detail;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.selroren.core.data.ui_model.orders.OrderDetailDelayUIModel;
import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class OrderDetailContentLambda implements Function3 {
    public final int tag;
    public final Object first;
    public final Object second;

    public OrderDetailContentLambda(Object first, Object second, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        Object second = this.second;
        Object first = this.first;
        // Casts per tag: 0 expects a click action and product model under an
        // AnimatedVisibilityScope, 1 a delay model and Context under a ColumnScope, 2 a
        // ColumnScope and State under an AnimatedVisibilityScope, and any other tag a Modifier and
        // List under a ColumnScope. Pairing a tag with the wrong field types throws
        // ClassCastException.
        switch (this.tag) {
            case 0:
                return OrderDetailContentItemKt.rateButtonVisibleContent((Function0) first, (OrderDetailProductUIModel) second, (AnimatedVisibilityScope) scopeArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 1:
                return OrderDetailContentItemKt.delayContentColumn((OrderDetailDelayUIModel) first, (Context) second, (ColumnScope) scopeArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 2:
                return OrderDetailScreenKt.renderSplitDeliveryCard((ColumnScope) first, (State) second, (AnimatedVisibilityScope) scopeArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                return OrderDetailSummaryContentKt.invokeOrderDetailSummaryColumnBody((Modifier) first, (List) second, (ColumnScope) scopeArg, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
