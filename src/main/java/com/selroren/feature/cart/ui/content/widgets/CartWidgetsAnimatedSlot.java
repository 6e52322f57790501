/*
 * Supplies the content lambda for an animated visibility block. Compose calls invoke with the
 * AnimatedVisibilityScope, the current Composer and an int. The id picks which screen draws the
 * content, and each target also receives the captured text and mutable state.
 */
package com.selroren.feature.cart.ui.content.widgets;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreScreenKt;

import kotlin.jvm.functions.Function3;

/* Shared lambda class; id selects which animated content is composed. */
public final class CartWidgetsAnimatedSlot implements Function3 {
    public final int id;
    public final String text;
    public final MutableState state;

    public CartWidgetsAnimatedSlot(String text, MutableState state, int id) {
        this.id = id;
        this.text = text;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int id = this.id;
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        // The Compose-supplied int is unboxed here and handed on unchanged, so a null third
        // argument throws before any content is drawn.
        int intValue = ((Integer) obj3).intValue();
        // Id 0 draws cart widget content, 1 and 2 the checkout address screens, and any other id
        // the store chooser.
        switch (id) {
            case 0:
                return CartWidgetsContentKt.animatedWidgetContent(this.text, this.state, scope, composer, intValue);
            case 1:
                return CheckoutChoseAddressScreenKt.animatedAddressContent(this.text, this.state, scope, composer, intValue);
            case 2:
                return CheckoutNewAddressScreenKt.animatedNewAddressContent(this.text, this.state, scope, composer, intValue);
            default:
                return ChooseStoreScreenKt.animatedStoreContent(this.text, this.state, scope, composer, intValue);
        }
    }
}
