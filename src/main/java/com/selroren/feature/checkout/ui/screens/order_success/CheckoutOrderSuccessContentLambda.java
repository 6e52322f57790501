/*
 * Captures every argument of one product composable call so the call can be replayed later. The
 * constructor stores the scope, product, both click callbacks, modifier and the two int flags.
 * invoke passes them unchanged, followed by the Composer and int it receives, to
 * recomposeProductRow or recomposeProductCard.
 */
package com.selroren.feature.checkout.ui.screens.order_success;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.core.data.ui_model.combine.ProductUIModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose callback shared by two product composables; variant selects which one is restarted.
public final class CheckoutOrderSuccessContentLambda implements Function2 {
    /**
     * Only 0 selects recomposeProductRow; every other value, negative or large, falls to
     * recomposeProductCard.
     */
    public final int variant;
    public final ColumnScope columnScope;
    public final ProductUIModel product;
    public final Function1 onFavoriteClick;
    public final Function1 onNotifyMeClick;
    public final Modifier modifier;
    /**
     * changed and defaults are forwarded exactly as captured, and nothing here updates them
     * between replays.
     */
    public final int changed;
    public final int defaults;

    public CheckoutOrderSuccessContentLambda(ColumnScope columnScope, ProductUIModel product, Function1 onFavoriteClick,
            Function1 onNotifyMeClick, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.columnScope = columnScope;
        this.product = product;
        this.onFavoriteClick = onFavoriteClick;
        this.onNotifyMeClick = onNotifyMeClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    // Both casts are unchecked. A first argument that is not a Composer throws
                    // ClassCastException, and a null second argument throws NullPointerException
                    // when it is unboxed to int.
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return CheckoutOrderSuccessScreenKt.recomposeProductRow(columnScope, product, onFavoriteClick,
                            onNotifyMeClick, modifier, changed, defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return CheckoutOrderSuccessScreenKt.recomposeProductCard(columnScope, product, onFavoriteClick,
                            onNotifyMeClick, modifier, changed, defaults, composer, intValue);
                }
        }
    }
}
