/*
 * Bundles a view model, a focus requester, a focus manager, two mutable states and a read-only
 * state into a three-argument Kotlin function. Compose calls that function with an
 * AnimatedVisibilityScope, a Composer and an int. invoke casts those arguments and passes them,
 * after the six captured values, to either LoginSendOtpScreenKt.a or UserLoginOtpScreenKt.f. The
 * two constructors take the same six values and differ only in parameter order, and that order
 * decides the selector: 0 for the first and 1 for the second.
 */
package com.selroren.app.ui.user.check_user.content.login_send_otp_screen;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import com.selroren.app.ui.user.check_user.CheckUserViewModel;
import com.selroren.app.ui.user.check_user.content.otp.UserLoginOtpScreenKt;

import kotlin.jvm.functions.Function3;

public final class LoginSendOtpFormContent implements Function3 {
    // Selects which composable this instance forwards to; set by the chosen constructor.
    public final int getOtpValueOrNull;
    public final MutableState secondState;
    /**
     * Passed as the fourth argument to either target, just before secondState.
     */
    public final MutableState invoke;
    public final CheckUserViewModel otpCountDownTimer;
    public final State runnableName;
    public final FocusRequester start;
    public final FocusManager countDownTimer;

    /**
     * Its first parameter is the view model, and it fixes the selector at 0, so invoke calls
     * LoginSendOtpScreenKt.a.
     */
    public LoginSendOtpFormContent(CheckUserViewModel checkUserViewModel, FocusRequester focusRequester, FocusManager focusManager, MutableState mutableState, MutableState mutableState2, State state) {
        this.getOtpValueOrNull = 0;
        this.otpCountDownTimer = checkUserViewModel;
        this.start = focusRequester;
        this.countDownTimer = focusManager;
        this.invoke = mutableState;
        this.secondState = mutableState2;
        this.runnableName = state;
    }

    /**
     * Its first parameter is the focus requester, and it fixes the selector at 1, so invoke takes
     * the default branch and calls UserLoginOtpScreenKt.f.
     */
    public LoginSendOtpFormContent(FocusRequester focusRequester, CheckUserViewModel checkUserViewModel, FocusManager focusManager, MutableState mutableState, MutableState mutableState2, State state) {
        this.getOtpValueOrNull = 1;
        this.start = focusRequester;
        this.otpCountDownTimer = checkUserViewModel;
        this.countDownTimer = focusManager;
        this.invoke = mutableState;
        this.secondState = mutableState2;
        this.runnableName = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.getOtpValueOrNull;
        // These casts throw ClassCastException if the caller passes other types. Unboxing a null
        // third argument throws NullPointerException.
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                // Both targets receive the captured values in the same order: start,
                // otpCountDownTimer, countDownTimer, invoke, secondState and runnableName,
                // followed by the three call arguments.
                return LoginSendOtpScreenKt.a(this.start, this.otpCountDownTimer, this.countDownTimer, this.invoke, this.secondState, this.runnableName, animatedVisibilityScope, composer, iIntValue);
            default:
                return UserLoginOtpScreenKt.f(this.start, this.otpCountDownTimer, this.countDownTimer, this.invoke, this.secondState, this.runnableName, animatedVisibilityScope, composer, iIntValue);
        }
    }
}
