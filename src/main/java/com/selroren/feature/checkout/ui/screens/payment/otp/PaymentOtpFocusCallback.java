/*
 * Takes a LayoutCoordinates argument and forwards it, together with a captured FocusRequester, to
 * one of three focus helpers on the OTP screen or two collection screens. The case index chosen at
 * construction picks the helper.
 */
package com.selroren.feature.checkout.ui.screens.payment.otp;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.selroren.feature.profile.collections.screens.NewCollectionScreenKt;
import com.selroren.feature.profile.collections.sub_screen.CollectionsScreenKt;

import kotlin.jvm.functions.Function1;

public final class PaymentOtpFocusCallback implements Function1 {
    public final int caseIndex;
    public final FocusRequester focusRequester;

    public PaymentOtpFocusCallback(FocusRequester focusRequester, int i) {
        this.caseIndex = i;
        this.focusRequester = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 is the OTP helper, 1 the new-collection name helper, and every other index the
        // collections-screen helper; each casts the argument to LayoutCoordinates.
        switch (this.caseIndex) {
            case 0:
                return PaymentOtpScreenKt.requestFocusOnPosition(this.focusRequester, (LayoutCoordinates) obj);
            case 1:
                return NewCollectionScreenKt.requestNameFocus(this.focusRequester, (LayoutCoordinates) obj);
            default:
                return CollectionsScreenKt.requestFocusOnPlace(this.focusRequester, (LayoutCoordinates) obj);
        }
    }
}
