/*
 * Binds a NavHostController to one of ten no-argument navigation actions picked by caseId. Ids 0
 * to 7 call MainNavHostKt.AppNavHost$lambda$0 to $7 in order. Id 8 calls
 * AuthNavKt.popBackStackFromCheckUser, and any other id calls AuthNavKt.popBackFromForgetPassword.
 */
package com.selroren.app.navigation;

import androidx.navigation.NavHostController;

import com.selroren.app.ui.user.auth.AuthNavKt;

import kotlin.jvm.functions.Function0;

public final class NavHostActionSupplier implements Function0 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;
    /**
     * The controller is captured at construction, so the action always targets that same instance
     * whenever it is invoked.
     */
    public final NavHostController controller;

    public NavHostActionSupplier(NavHostController navHostController, int i) {
        this.caseId = i;
        this.controller = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return MainNavHostKt.AppNavHost$lambda$0(this.controller);
            case 1:
                return MainNavHostKt.AppNavHost$lambda$1(this.controller);
            case 2:
                return MainNavHostKt.AppNavHost$lambda$2(this.controller);
            case 3:
                return MainNavHostKt.AppNavHost$lambda$3(this.controller);
            case 4:
                return MainNavHostKt.AppNavHost$lambda$4(this.controller);
            case 5:
                return MainNavHostKt.AppNavHost$lambda$5(this.controller);
            case 6:
                return MainNavHostKt.AppNavHost$lambda$6(this.controller);
            case 7:
                return MainNavHostKt.AppNavHost$lambda$7(this.controller);
            case 8:
                return AuthNavKt.popBackStackFromCheckUser(this.controller);
            // Reached for id 9 and for any unlisted id. For example, caseId 12 also calls
            // popBackFromForgetPassword.
            default:
                return AuthNavKt.popBackFromForgetPassword(this.controller);
        }
    }
}
