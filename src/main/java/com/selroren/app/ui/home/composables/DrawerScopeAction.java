/*
 * Bundles a DrawerState and a CoroutineScope with an integer kind, so that one no-argument
 * callback type can serve eleven drawer handlers across the home, product, favorites, register,
 * installment and shared-carts screens. Each invoke reads kind and forwards both captured values
 * to one static target, returning that target's result unchanged. Nothing here changes the drawer
 * itself; the chosen target decides what to do with the state and the scope.
 */
package com.selroren.app.ui.home.composables;

import androidx.compose.material3.DrawerState;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.combine.category.CombineScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailScreenKt;
import com.selroren.app.ui.product.listing.home.ProductListingKt;
import com.selroren.app.ui.profile.favorites.FavoritesScreenKt;
import com.selroren.app.ui.user.register.UserRegisterScreenHostKt;
import com.selroren.feature.cart.ui.installment.InstallmentScreenKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerScopeAction implements Function0 {
    /**
     * Selects the target in invoke. Values 0 to 9 each have their own case, and any other value,
     * negative or above 9, falls through to the shared-carts handler.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final DrawerState drawerState;

    /**
     * The kind comes first and the scope last here, while the fields declare the scope before
     * drawerState, so callers must follow the constructor order.
     */
    public DrawerScopeAction(int i, DrawerState drawerState, CoroutineScope coroutineScope) {
        this.kind = i;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainDialogsAndModalsKt.closeDrawer(this.drawerState, this.scope);
            case 1:
                return BikiniCombineScreenKt.hideDrawer(this.drawerState, this.scope);
            case 2:
                return CombineScreenKt.launchDrawerClose(this.drawerState, this.scope);
            case 3:
                return ProductDetailScreenKt.closeDrawer(this.drawerState, this.scope);
            // Kinds 4 and 5 both reach ProductListingKt but call different handlers, and kinds 8
            // and 9 split InstallmentScreenKt the same way, so swapping these numbers changes
            // which handler runs.
            case 4:
                return ProductListingKt.onSizesDrawerStateClosed(this.drawerState, this.scope);
            case 5:
                return ProductListingKt.openNavigationDrawer(this.drawerState, this.scope);
            case 6:
                return FavoritesScreenKt.closeDrawer(this.drawerState, this.scope);
            case 7:
                return UserRegisterScreenHostKt.closeDrawer(this.drawerState, this.scope);
            case 8:
                return InstallmentScreenKt.closeDrawerFromIcon(this.drawerState, this.scope);
            case 9:
                return InstallmentScreenKt.closeDrawerFromNavigation(this.drawerState, this.scope);
            default:
                return SharedCartsScreenKt.closeDrawer(this.drawerState, this.scope);
        }
    }
}
