/*
 * Bundles the arguments for one of three calls that take a scope, a Composer and a boxed int. The
 * first constructor stores a Function1 with a caller-chosen kind. The second stores a List and
 * fixes kind at 2. invoke casts the first argument to ColumnScope for kinds 0 and 1 but to Marker
 * in the default branch, so what the caller passes first must match the kind.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.google.android.gms.maps.model.Marker;
import com.selroren.core.ui.custom.view.product.ProductQuantityKt;
import com.selroren.feature.stores.ui.screens.StoreScreenContentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComponentSectionRenderer implements Function3 {
    public final int kind;
    public final boolean flag;
    public final int number;
    /**
     * A Function1 for kinds 0 and 1, a List for kind 2.
     */
    public final Object payload;

    public ComponentSectionRenderer(int number, int kind, boolean flag, Function1 callback) {
        this.kind = kind;
        this.flag = flag;
        this.number = number;
        this.payload = callback;
    }

    public ComponentSectionRenderer(List list, int number, boolean flag) {
        this.kind = 2;
        this.payload = list;
        this.number = number;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return ProductDetailsComponentKt.k(this.flag, this.number, (Function1) this.payload, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ProductQuantityKt.b(this.flag, this.number, (Function1) this.payload, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                // The argument order here is payload, number, flag, unlike the flag, number,
                // payload order of the other branches.
                return StoreScreenContentKt.j((List) this.payload, this.number, this.flag, (Marker) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
