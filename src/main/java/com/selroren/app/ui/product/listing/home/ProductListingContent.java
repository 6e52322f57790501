/*
 * Wraps one of two drawer composables as a Function2 over a Composer and an int, the shape Compose
 * uses for content lambdas. Both targets receive the same five captured values. The kind only
 * chooses which composable runs.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProductListingContent implements Function2 {
    // Selects which composable body invoke() runs.
    public final int kind;
    public final List items;
    public final CoroutineScope scope;
    public final DrawerState drawerState;
    public final Function1 onDismiss;
    public final Function1 onApply;

    /**
     * Nothing is checked here: kind 0 selects the menu body, and any other value, such as 1 or -1,
     * selects the list body.
     */
    public ProductListingContent(List items, CoroutineScope scope, DrawerState drawerState, Function1 onDismiss, Function1 onApply, int i) {
        this.kind = i;
        this.items = items;
        this.scope = scope;
        this.drawerState = drawerState;
        this.onDismiss = onDismiss;
        this.onApply = onApply;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 is unboxed with intValue(), so it must be a non-null Integer. The Composer
                // and the int follow the captured values.
                return ProductListingKt.drawerMenuContent(this.items, this.scope, this.drawerState, this.onDismiss, this.onApply, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ProductListingKt.drawerListContent(this.items, this.scope, this.drawerState, this.onDismiss, this.onApply, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
