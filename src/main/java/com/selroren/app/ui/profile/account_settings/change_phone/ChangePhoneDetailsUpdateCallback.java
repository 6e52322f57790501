/*
 * Kotlin Function2 that takes a Boolean and a String and passes them, in reversed order, to one of
 * two lambdaUnit helpers. An id of 0 selects the helper for updateUserAccountDetails, and any
 * other id selects the one for verifyAndUpdate.
 */
package com.selroren.app.ui.profile.account_settings.change_phone;

import kotlin.jvm.functions.Function2;

public final class ChangePhoneDetailsUpdateCallback implements Function2 {
    public final int actionId;

    public ChangePhoneDetailsUpdateCallback(int i) {
        this.actionId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.actionId;
        // Unboxing throws for a null or non-Boolean first argument before either helper runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        switch (i) {
            case 0:
                return ChangePhoneViewModel$updateUserAccountDetails$1$1.lambdaUnit(str, booleanValue);
            default:
                return ChangePhoneViewModel$verifyAndUpdate$1$1.lambdaUnit(str, booleanValue);
        }
    }
}
