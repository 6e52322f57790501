/*
 * Stores a Spanned text with an index and, when invoked with one argument, passes the text and
 * that argument to one of seven helpers. The helpers span the consent modal, payment, pay-at-door,
 * order consent, guest check and consent detail screens. Indexes 1 and 2 cast the argument to
 * Context, index 3 to TextView, and indexes 0, 4, 5 and 6 to MaterialTextView.
 */
package app.compose.lambda;

import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;
import com.selroren.app.custom.view.bottomModal.CustomConsentBottomModalKt;
import com.selroren.app.ui.user.check_user.content.guest.CheckUserGuestContentKt;
import com.selroren.app.ui.user.register.screens.consent_detail.ConsentDetailScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;
import com.selroren.feature.orders.ui.consent.OrderConsentScreenKt;

import kotlin.jvm.functions.Function1;

/**
 * Lambda call factoring for showing content text
 */
public final class ConsentTextBinder implements Function1 {

    /**
     * Values 0 to 5 select a case directly; any other value reaches the default branch.
     */
    public final int index;
    public final Spanned text;

    public ConsentTextBinder(Spanned text, int index) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object arg) {
        // The same stored text goes to the helper on every call, so one instance reapplies
        // identical content each time it is invoked. A mismatched argument type throws
        // ClassCastException at the cast.
        switch (index) {
            case 0:
                return (Object) CustomConsentBottomModalKt.bindConsentText(text, (MaterialTextView) arg);
            case 1:
                return (Object) PaymentContentKt.createSpannedTextView(text, (Context) arg);
            case 2:
                return (Object) PayAtDoorContentKt.createInformationView(text, (Context) arg);
            case 3:
                return (Object) PayAtDoorContentKt.updateInformationText(text, (TextView) arg);
            case 4:
                return (Object) OrderConsentScreenKt.bindSpannedText(text, (MaterialTextView) arg);
            case 5:
                return (Object) CheckUserGuestContentKt.setSpannedText(text, (MaterialTextView) arg);
            // Index 6 and every out-of-range index use the consent detail helper.
            default:
                // case 6
                return (Object) ConsentDetailScreenKt.setSpannedText(text, (MaterialTextView) arg);
        }
    }
}
