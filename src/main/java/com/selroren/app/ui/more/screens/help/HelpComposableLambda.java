/*
 * Two-argument function object taking a Composer and an Integer. It captures two object arguments,
 * two booleans and two int flag words, and replays them into one of four composable functions
 * chosen by lambdaId. The meaning of firstArg and secondArg depends on the id: two Strings for
 * help detail, a ColumnScope and a List for password rules, a Modifier and a StatusStepModel for a
 * step indicator, or a Function0 and a Modifier for the expired-discount button. All fields are
 * final, so every call repeats the same captured values and only the composer and int vary.
 */
package com.selroren.app.ui.more.screens.help;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.app.ui.user.reset_password.ResetPasswordInputsContentKt;
import com.selroren.core.data.ui_model.orders.StatusStepModel;
import com.selroren.feature.orders.ui.detail.OrderDetailStepIndicatorKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HelpComposableLambda implements Function2 {
    public final int lambdaId;
    public final boolean firstFlag;
    /**
     * Its runtime type must match the cast in the chosen case, otherwise invoke throws
     * ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final boolean secondFlag;
    /**
     * Passed through unchanged as the third-last argument of every target.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged as the fourth-from-last argument of every target, just before the
     * composer.
     */
    public final int defaultFlags;

    /**
     * General constructor: the caller must pair lambdaId with argument types that fit that case.
     * For example, id 0 needs two Strings in firstArg and secondArg.
     */
    public HelpComposableLambda(Object firstArg, Object secondArg, boolean firstFlag, boolean secondFlag, int changedFlags, int defaultFlags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                Composer composer = (Composer) obj;
                // The Integer from the caller is unboxed here; a null value throws
                // NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return HelpDetailScreenKt.updateHelpDetailContent(str, str2, this.firstFlag, this.secondFlag, this.changedFlags, this.defaultFlags, composer, intValue);
            case 1:
                ColumnScope columnScope = (ColumnScope) this.firstArg;
                List list = (List) this.secondArg;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ResetPasswordInputsContentKt.updatePasswordRulesRow(columnScope, list, this.firstFlag, this.secondFlag, this.changedFlags, this.defaultFlags, composer2, intValue2);
            case 2:
                Modifier modifier = (Modifier) this.firstArg;
                StatusStepModel statusStepModel = (StatusStepModel) this.secondArg;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return OrderDetailStepIndicatorKt.updateTextStep(modifier, statusStepModel, this.firstFlag, this.secondFlag, this.changedFlags, this.defaultFlags, composer3, intValue3);
            // Covers id 3 and any other value, so an unknown id casts firstArg to Function0.
            default:
                Function0 function0 = (Function0) this.firstArg;
                Modifier modifier2 = (Modifier) this.secondArg;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                // Unlike the other cases, firstFlag comes first here, ahead of the function and
                // modifier.
                return PersonalizedDiscountScreenKt.renderExpiredDiscountButton(this.firstFlag, function0, modifier2, this.secondFlag, this.changedFlags, this.defaultFlags, composer4, intValue4);
        }
    }

    /**
     * Typed constructor for the expired-discount case. It fixes lambdaId at 3, which reaches the
     * default branch, and stores the function and modifier so they match that branch's casts.
     */
    public HelpComposableLambda(boolean firstFlag, Function0 function0, Modifier modifier, boolean secondFlag, int changedFlags, int defaultFlags) {
        this.lambdaId = 3;
        this.firstFlag = firstFlag;
        this.firstArg = function0;
        this.secondArg = modifier;
        this.secondFlag = secondFlag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
