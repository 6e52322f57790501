/*
 * Binds an Animatable so that a drawer offset can be computed from a Density through the
 * one-argument function interface. The kind chosen at construction picks one of three screen
 * functions, each given the same Animatable and the passed density.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.unit.Density;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;

import kotlin.jvm.functions.Function1;

// Shared lambda holder; kind selects which offset computation runs for the given density.
public final class DrawerOffsetFunction implements Function1 {
    /**
     * A kind of 0 selects the shop-to-look offset and 1 the bikini combine offset; every other
     * value uses the order-success calculation.
     */
    public final int kind;
    public final Animatable animatable;

    public DrawerOffsetFunction(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ShopToLookSharedComponentsKt.computeDrawerOffset(this.animatable, (Density) obj);
            case 1:
                return BikiniCombineScreenKt.computeAnimatedDrawerOffset(this.animatable, (Density) obj);
            default:
                return CheckoutOrderSuccessScreenKt.calculateCollectionOffset(this.animatable, (Density) obj);
        }
    }
}
