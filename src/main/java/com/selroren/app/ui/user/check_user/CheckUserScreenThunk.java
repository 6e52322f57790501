/*
 * No-argument callback for the check-user screen's actions: the stored target goes to one of eight
 * CheckUserScreenKt functions chosen by variant. target is typed Object because the last case
 * needs a Function2 rather than the view model.
 */
package com.selroren.app.ui.user.check_user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckUserScreenThunk implements Function0 {
    public final int variant;
    /**
     * Holds a CheckUserViewModel for variants 0–6 and a Function2 for any other variant; the wrong
     * kind fails the cast inside invoke.
     */
    public final Object target;

    public CheckUserScreenThunk(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CheckUserScreenKt.onEmailOrPhoneContinue((CheckUserViewModel) this.target);
            case 1:
                return CheckUserScreenKt.switchToGuestScreen((CheckUserViewModel) this.target);
            case 2:
                return CheckUserScreenKt.onTextFieldLoaded((CheckUserViewModel) this.target);
            case 3:
                return CheckUserScreenKt.onGuestContinue((CheckUserViewModel) this.target);
            case 4:
                return CheckUserScreenKt.onForgotPasswordClick((CheckUserViewModel) this.target);
            case 5:
                return CheckUserScreenKt.onPopUpShown((CheckUserViewModel) this.target);
            case 6:
                return CheckUserScreenKt.switchToEmailOrPhoneScreen((CheckUserViewModel) this.target);
            // Every value above 6, and any negative value, lands here, so create-account is the
            // one action whose target is not the view model.
            default:
                return CheckUserScreenKt.onCreateAccountClick((Function2) this.target);
        }
    }
}
