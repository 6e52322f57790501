/*
 * Adapts a UserRegisterViewModel into a one-argument Kotlin callback. The index chosen at
 * construction selects one of ten static handlers, and invoke() casts its argument to the type
 * that handler needs before passing it on along with the view model.
 */
package com.selroren.app.ui.user.register;

import com.selroren.app.ui.user.register.screens.consents.UserRegisterConsentsScreenKt;
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormScreenKt;
import com.selroren.app.ui.user.register.screens.otp.UserRegisterOtpScreenKt;
import com.selroren.core.ui.base.UIState;

import kotlin.jvm.functions.Function1;

public final class ViewModelCallback implements Function1 {
    // Selects which view model callback this instance forwards to.
    public final int index;
    public final UserRegisterViewModel viewModel;

    public ViewModelCallback(UserRegisterViewModel userRegisterViewModel, int i) {
        this.index = i;
        this.viewModel = userRegisterViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return UserRegisterViewModel.onLoginResult(this.viewModel, (UIState) obj);
            case 1:
                return UserRegisterOtpScreenKt.onOtpChanged(this.viewModel, (String) obj);
            case 2:
                return UserRegisterConsentsScreenKt.updateStarCardSwitch(this.viewModel, ((Boolean) obj).booleanValue());
            case 3:
                return UserRegisterConsentsScreenKt.updatePromotionSwitch(this.viewModel, ((Boolean) obj).booleanValue());
            case 4:
                return UserRegisterFormScreenKt.onNameChanged(this.viewModel, (String) obj);
            case 5:
                return UserRegisterFormScreenKt.onSurnameChanged(this.viewModel, (String) obj);
            case 6:
                return UserRegisterFormScreenKt.onBirthDateChanged(this.viewModel, (String) obj);
            case 7:
                return UserRegisterFormScreenKt.onPhoneNumberChanged(this.viewModel, (String) obj);
            case 8:
                return UserRegisterFormScreenKt.onEmailChanged(this.viewModel, (String) obj);
            // Catches 9 and every out-of-range index, so index 12 with a String still updates the
            // password.
            default:
                return UserRegisterFormScreenKt.onPasswordChanged(this.viewModel, (String) obj);
        }
    }
}
