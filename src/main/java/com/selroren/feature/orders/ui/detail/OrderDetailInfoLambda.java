/*
 * Stores a Modifier, title, description, click action and two flag ints, so one Function2 can
 * re-run any of three composables that share that parameter list. The tag picks the composable
 * when Compose calls it with a Composer and Integer flags. Fields are set once and copied into
 * locals before dispatch.
 */
package com.selroren.feature.orders.ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.feature.cart.ui.content.warning.CartWarningContentKt;
import com.selroren.feature.checkout.ui.components.CheckoutEmptyItemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderDetailInfoLambda implements Function2 {
    public final int tag;
    public final Modifier modifier;
    public final String title;
    public final String description;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public OrderDetailInfoLambda(Modifier modifier, String title, String description, Function0 onClick, int changed, int defaults, int tag) {
        this.tag = tag;
        this.modifier = modifier;
        this.title = title;
        this.description = description;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int changed = this.changed;
        int defaults = this.defaults;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        String description = this.description;
        String title = this.title;
        // Tag 0 runs the order-detail total-price item, 1 the cart warning, and any other value
        // the checkout empty item. The two invoke arguments must be a Composer and an Integer or
        // the casts fail.
        switch (this.tag) {
            case 0:
                return OrderDetailInfoContentKt.orderDetailTotalPriceItemUpdate(modifier, title, description, onClick, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 1:
                return CartWarningContentKt.renderCartWarning(modifier, title, description, onClick, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                return CheckoutEmptyItemKt.invokeCheckoutEmptyItem(modifier, title, description, onClick, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
