/*
 * Wraps five values from the register host (view model, close-popup flag, back callback, nav
 * controller and login state) into a no-argument Kotlin callback. The constructor chosen fixes
 * which of three host actions invoke() runs, and every action receives the same five values in the
 * same order.
 */
package com.selroren.app.ui.user.register;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class ScreenHostAction implements Function0 {
    // Selects which host action this instance forwards to.
    public final int index;
    public final UserRegisterViewModel $viewModel;
    public final boolean $closePopUp;
    public final Function0 $onBack;
    public final NavHostController $navController;
    public final State $login$delegate;

    /**
     * The three constructors differ only in parameter order, and Java picks one by that order, so
     * reordering arguments at a call site quietly switches the action. This one sets index 0, the
     * close request.
     */
    public ScreenHostAction(UserRegisterViewModel userRegisterViewModel, boolean z, Function0 function0, NavHostController navHostController, State state) {
        this.$viewModel = userRegisterViewModel;
        this.$closePopUp = z;
        this.$onBack = function0;
        this.$navController = navHostController;
        this.$login$delegate = state;
        this.index = 0;
    }

    /**
     * Boolean first, then view model: sets index 1, the back-press action.
     */
    public ScreenHostAction(boolean z, UserRegisterViewModel userRegisterViewModel, Function0 function0, NavHostController navHostController, State state) {
        this.$closePopUp = z;
        this.$viewModel = userRegisterViewModel;
        this.$onBack = function0;
        this.$navController = navHostController;
        this.$login$delegate = state;
        this.index = 1;
    }

    /**
     * Boolean, then callback, then view model: sets index 2, the back-or-logout action.
     */
    public ScreenHostAction(boolean z, Function0 function0, UserRegisterViewModel userRegisterViewModel, NavHostController navHostController, State state) {
        this.$closePopUp = z;
        this.$onBack = function0;
        this.$viewModel = userRegisterViewModel;
        this.$navController = navHostController;
        this.$login$delegate = state;
        this.index = 2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return UserRegisterScreenHostKt.onCloseRequested(this.$viewModel, this.$closePopUp, this.$onBack, this.$navController, this.$login$delegate);
            case 1:
                return UserRegisterScreenHostKt.onBackPressed(this.$viewModel, this.$closePopUp, this.$onBack, this.$navController, this.$login$delegate);
            // Reached only with index 2, since the constructors set nothing but 0, 1 or 2 and the
            // field is final.
            default:
                return UserRegisterScreenHostKt.onBackOrLogout(this.$viewModel, this.$closePopUp, this.$onBack, this.$navController, this.$login$delegate);
        }
    }
}
