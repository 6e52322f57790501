/*
 * Kotlin Function0 with no state, whose invoke simply returns the result of
 * ChangePhoneScreenKt.doNothing.
 */
package com.selroren.app.ui.profile.account_settings.change_phone;

import kotlin.jvm.functions.Function0;

public final class ChangePhoneStaticCallback implements Function0 {
    @Override
    public final Object invoke() {
        return ChangePhoneScreenKt.doNothing();
    }
}
