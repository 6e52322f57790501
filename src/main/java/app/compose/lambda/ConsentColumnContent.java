/*
 * Holds a Spanned text and, on each three-argument invoke, passes it with a ColumnScope, a
 * Composer and an Integer to one of two composable content functions. Index 0 picks the consent
 * bottom-modal content; any other index picks the guest check-user consent sheet.
 */
package app.compose.lambda;

import android.text.Spanned;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.custom.view.bottomModal.CustomConsentBottomModalKt;
import com.selroren.app.ui.user.check_user.content.guest.CheckUserGuestContentKt;

import kotlin.jvm.functions.Function3;

/**
 * Lambda call factoring for showing content text
 */
public final class ConsentColumnContent implements Function3 {

    public final int index;
    public final Spanned text;

    /**
     * The text comes first and the index second, the reverse of ScreenLambdaDispatcher's argument
     * order.
     */
    public ConsentColumnContent(Spanned text, int index) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object arg0, final Object arg1, final Object arg2) {
        switch (index) {
            case 0:
                return (Object) CustomConsentBottomModalKt.ConsentTextContent(
                        text,
                        (ColumnScope) arg0,
                        (Composer) arg1,
                        (Integer) arg2
                );
            // Every index other than 0 lands here, not just 1.
            default:
                // case 1
                return (Object) CheckUserGuestContentKt.ConsentSheetContent(
                        text,
                        (ColumnScope) arg0,
                        (Composer) arg1,
                        (Integer) arg2
                );
        }
    }
}
