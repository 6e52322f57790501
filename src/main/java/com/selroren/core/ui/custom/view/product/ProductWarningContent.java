/*
 * Stores a message and a click callback and serves them as a three-argument content function to
 * three renderers, one inside an animated-visibility scope and two inside columns. invoke() casts
 * its first argument to the scope type its branch expects and passes message, callback, scope,
 * Composer and int on.
 */
package com.selroren.core.ui.custom.view.product;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selroren.feature.cart.ui.content.warning.CartWarningContentKt;
import com.selroren.feature.checkout.ui.components.CheckoutEmptyItemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ProductWarningContent implements Function3 {
    // Picks the call made by invoke()
    public final int variant;
    public final Function0 onClick;
    public final String message;

    /**
     * The variant is the first argument here; 0 gives the advantage-area content and 1 the cart
     * warning column.
     */
    public ProductWarningContent(int i, String str, Function0 function0) {
        this.variant = i;
        this.message = str;
        this.onClick = function0;
    }

    /**
     * Fixes variant 2, reaching the checkout empty-item branch; the callback comes before the
     * message in this overload.
     */
    public ProductWarningContent(Function0 function0, String str) {
        this.variant = 2;
        this.onClick = function0;
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // Only variant 0 expects an AnimatedVisibilityScope; passing a ColumnScope here,
                // or the reverse in the other branches, throws ClassCastException.
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return AdvantageAreasKt.advantageAreaVisibleContent(this.message, this.onClick, animatedVisibilityScope, composer, intValue);
            case 1:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return CartWarningContentKt.cartWarningColumnContent(this.message, this.onClick, columnScope, composer2, intValue2);
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return CheckoutEmptyItemKt.checkoutEmptyItemColumnContent(this.message, this.onClick, columnScope2, composer3, intValue3);
        }
    }
}
