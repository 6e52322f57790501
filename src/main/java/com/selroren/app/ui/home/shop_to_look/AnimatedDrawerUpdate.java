/*
 * Packages the arguments of an animated collection drawer call so that it can be run as a
 * two-argument function of a Composer and an Integer. The kind value set at construction picks one
 * of three screen-level drawer functions. Every branch passes the same captured open flag, close
 * callback, content and changed flags, followed by the call-time composer and unboxed int.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared lambda holder; kind selects which animated drawer is recomposed.
public final class AnimatedDrawerUpdate implements Function2 {
    /**
     * A kind of 0 selects the shop-to-look drawer and 1 the bikini combine drawer; any other
     * value, for example 2 or -1, falls through to the order-success drawer.
     */
    public final int kind;
    public final int changedFlags;
    public final Function2 content;
    public final boolean isOpen;
    public final Function0 onClose;

    public AnimatedDrawerUpdate(boolean isOpen, Function0 onClose, Function2 content, int changedFlags, int kind) {
        this.kind = kind;
        this.isOpen = isOpen;
        this.onClose = onClose;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ShopToLookSharedComponentsKt.renderAnimatedCollectionDrawer(this.isOpen, this.onClose, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BikiniCombineScreenKt.renderAnimatedCollectionDrawer(this.isOpen, this.onClose, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CheckoutOrderSuccessScreenKt.drawAnimatedCollection(this.isOpen, this.onClose, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
