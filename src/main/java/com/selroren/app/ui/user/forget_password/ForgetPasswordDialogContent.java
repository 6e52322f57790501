/*
 * Captures two strings, two no-argument callbacks and two ints, and exposes them as a two-argument
 * function of a Composer and an int. invoke passes all six captured values, then the Composer and
 * the int. The target is ForgetPasswordScreenKt.i when classValue is 0 and
 * AddToProductBottomDialogKt.a otherwise, so the same holder also serves a function in another
 * package.
 */
package com.selroren.app.ui.user.forget_password;

import androidx.compose.runtime.Composer;

import com.selroren.core.ui.custom.view.product.AddToProductBottomDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForgetPasswordDialogContent implements Function2 {
    // Selects which composable this instance forwards to.
    public final int classValue;
    public final String getOtpValueOrNull;
    public final Function0 invoke;
    public final String otpCountDownTimer;
    public final Function0 runnableName;
    public final int start;
    public final int updateProgress;

    /**
     * The last int is the selector. The first two ints are stored as start and updateProgress and
     * passed through unchanged.
     */
    public ForgetPasswordDialogContent(String str, String str2, Function0 function0, Function0 function02, int i, int i2, int i3) {
        this.classValue = i3;
        this.getOtpValueOrNull = str;
        this.otpCountDownTimer = str2;
        this.runnableName = function0;
        this.invoke = function02;
        this.start = i;
        this.updateProgress = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classValue;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Argument order is getOtpValueOrNull, otpCountDownTimer, runnableName, invoke,
                // start, updateProgress, matching the constructor order str, str2, function0,
                // function02, i, i2.
                return ForgetPasswordScreenKt.i(this.getOtpValueOrNull, this.otpCountDownTimer, this.runnableName, this.invoke, this.start, this.updateProgress, composer, iIntValue);
            default:
                return AddToProductBottomDialogKt.a(this.getOtpValueOrNull, this.otpCountDownTimer, this.runnableName, this.invoke, this.start, this.updateProgress, composer, iIntValue);
        }
    }
}
