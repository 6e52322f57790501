/*
 * Wraps a FocusManager in a function with no arguments. On invoke it passes the FocusManager to a
 * screen's focus-clearing helper picked by kind: 0 collections, 1 guest, 2 mail or phone, 3
 * password, and any other value the registration form. Each helper receives the same FocusManager
 * captured at construction.
 */
package screens;

import androidx.compose.ui.focus.FocusManager;

import com.selroren.app.ui.user.check_user.content.guest.CheckUserGuestContentKt;
import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContentKt;
import com.selroren.app.ui.user.check_user.content.password.CheckUserPasswordContentKt;
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormScreenKt;
import com.selroren.feature.profile.collections.sub_screen.CollectionsScreenKt;

import kotlin.jvm.functions.Function0;

public final class FocusManagerDispatch implements Function0 {

    public final int kind;
    public final FocusManager focusManager;

    public FocusManagerDispatch(FocusManager focusManager, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CollectionsScreenKt.clearCollectionsFocus(this.focusManager);
            case 1:
                return CheckUserGuestContentKt.clearGuestFocus(this.focusManager);
            case 2:
                return CheckUserMailOrPhoneContentKt.clearMailOrPhoneFocus(this.focusManager);
            case 3:
                return CheckUserPasswordContentKt.clearPasswordFocus(this.focusManager);
            default:
                // The default covers kind 4 and every out-of-range value, so an unexpected kind
                // clears focus through the registration form helper without any error.
                return UserRegisterFormScreenKt.clearRegisterFormFocus(this.focusManager);
        }
    }
}
