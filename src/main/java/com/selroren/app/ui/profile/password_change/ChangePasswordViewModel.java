/*
 * Reuses the reset-password flow for a signed-in user. The inherited resetPassword() guards and
 * checks run first and then call this class's sendResetRequest(), which sends the old and new
 * passwords with the stored client token to changePassword instead of the reset-token request.
 */
package com.selroren.app.ui.profile.password_change;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.data.ChangeUserPasswordRequestData;
import com.selroren.app.ui.profile.password_reset.ResetPasswordViewModel;

import gp.LetMeKnowStore;

import no.ApiRequest;

import tq.BaseUrlProvider;
import tq.ResponseCallback;

import ts.PasswordChangeHandler;

public class ChangePasswordViewModel extends ResetPasswordViewModel {

    /**
     * Read by sendResetRequest(); the inherited validation does not check it.
     */
    public String oldPassword;

    public ChangePasswordViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public void sendResetRequest() {

        loading.k(true);
        String clientToken = LetMeKnowStore.getInstance().getClientToken();
        BaseUrlProvider provider = repository;
        String oldPassword = this.oldPassword;
        String newPassword = this.newPassword;

        PasswordChangeHandler handler = new PasswordChangeHandler(this, 2);
        ChangeUserPasswordRequestData data = new ChangeUserPasswordRequestData(oldPassword, newPassword);
        new ApiRequest<>(provider.executor, provider.service.changePassword(clientToken, data)).callback =
                new ResponseCallback(handler, 4);
    }
}
