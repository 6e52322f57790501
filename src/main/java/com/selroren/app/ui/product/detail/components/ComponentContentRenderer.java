/*
 * Bundles the arguments for one of three calls into a single object that can be invoked with a
 * Composer and a boxed int, so it fits where a two-argument function is expected. The kind field
 * picks the target. The first constructor lets the caller choose kind and stores a Function1 as
 * payload. The second fixes kind at 2 and stores a Modifier. invoke casts its arguments and the
 * payload to match the chosen branch and forwards all five stored values along with them.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.core.ui.custom.view.CustomLottieViewKt;
import com.selroren.core.ui.custom.view.product.ProductQuantityKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentContentRenderer implements Function2 {
    public final int kind;
    public final int primary;
    /**
     * Holds a Function1 for kinds 0 and 1 and a Modifier for the default branch, so kind and
     * payload type must agree or invoke throws ClassCastException.
     */
    public final Object payload;
    public final boolean flag;
    public final int secondary;
    public final int tertiary;

    public ComponentContentRenderer(int primary, boolean flag, Function1 callback, int secondary, int tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.flag = flag;
        this.payload = callback;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ComponentContentRenderer(int primary, Modifier modifier, boolean flag, int secondary, int tertiary) {
        this.kind = 2;
        this.primary = primary;
        this.payload = modifier;
        this.flag = flag;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Any kind other than 0 or 1 reaches the default branch. The first constructor given kind
        // 2 would therefore cast its Function1 to Modifier here.
        switch (this.kind) {
            case 0:
                return ProductDetailsComponentKt.m(this.primary, this.flag, (Function1) this.payload, this.secondary, this.tertiary, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ProductQuantityKt.a(this.primary, this.flag, (Function1) this.payload, this.secondary, this.tertiary, (Composer) composer, ((Integer) changed).intValue());
            default:
                return CustomLottieViewKt.b(this.primary, (Modifier) this.payload, this.flag, this.secondary, this.tertiary, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
