/*
 * Packs a target object and two boolean flags into a no-argument action that either runs an
 * agreement or secure toggle through a Function1 or shows an update snackbar through a
 * SplashViewModel. What the target is depends on the case index: a Function1 for cases 0 and 1, a
 * SplashViewModel otherwise.
 */
package com.selroren.feature.checkout.ui.screens.payment.content;

import com.selroren.feature.init.ui.SplashViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentContentSplashAction implements Function0 {
    public final int caseIndex;
    public final boolean firstFlag;
    public final Object splashViewModel;
    public final boolean secondFlag;

    /**
     * Stores a Function1 as the target; invoke casts it back to Function1 only for cases 0 and 1,
     * so this constructor pairs with those indices.
     */
    public PaymentContentSplashAction(Function1 function1, boolean z, boolean z2, int i) {
        this.caseIndex = i;
        this.splashViewModel = function1;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return PaymentContentKt.onAgreementToggle((Function1) this.splashViewModel, this.firstFlag, this.secondFlag);
            case 1:
                return PaymentContentKt.onSecureToggle((Function1) this.splashViewModel, this.firstFlag, this.secondFlag);
            default:
                return SplashViewModel.showUpdateSnackbarAction(this.firstFlag, (SplashViewModel) this.splashViewModel, this.secondFlag);
        }
    }

    /**
     * Fixes the case index at 2, so this constructor always yields the snackbar action and its
     * target is always a SplashViewModel, matching the default branch's cast.
     */
    public PaymentContentSplashAction(boolean z, SplashViewModel splashViewModel, boolean z2) {
        this.caseIndex = 2;
        this.firstFlag = z;
        this.splashViewModel = splashViewModel;
        this.secondFlag = z2;
    }
}
