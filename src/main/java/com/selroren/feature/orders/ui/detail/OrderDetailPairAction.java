/*
 * Pairs two untyped values into a no-argument function for order detail callbacks. The variant
 * given at construction decides both how first and second are cast and which handler receives
 * them. Callers must pass values that match the variant, because nothing checks the types until
 * invoke runs.
 */
package com.selroren.feature.orders.ui.detail;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selroren.core.data.ui_model.orders.IsProductReviewedUIModel;
import com.selroren.core.data.ui_model.orders.OrderDetailStoreUIModel;
import com.selroren.core.data.ui_model.orders.OrderDetailUIItemModel;

import kotlin.jvm.functions.Function0;

public final class OrderDetailPairAction implements Function0 {
    // Selects which handler invoke forwards to; also fixes the types of first and second
    public final int variant;
    public final Object first;
    public final Object second;

    public OrderDetailPairAction(Object obj, Object obj2, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 3 take the view model as first, 1 and 2 take a UI model with a Context,
        // and 4 or any higher value takes two mutable states. A wrong pairing fails here with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return OrderDetailViewModel$onRateClicked$1$1.handleReviewedState((OrderDetailViewModel) this.first, (IsProductReviewedUIModel) this.second);
            case 1:
                return OrderDetailContentItemKt.onItemClick((OrderDetailUIItemModel) this.first, (Context) this.second);
            case 2:
                return OrderDetailContentItemKt.onStoreClick((OrderDetailStoreUIModel) this.first, (Context) this.second);
            case 3:
                return OrderDetailScreenKt.onContentStateAction((OrderDetailViewModel) this.first, (State) this.second);
            default:
                return OrderDetailScreenKt.onContentStatesAction((MutableState) this.first, (MutableState) this.second);
        }
    }
}
