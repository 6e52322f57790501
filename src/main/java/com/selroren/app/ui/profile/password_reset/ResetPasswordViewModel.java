/*
 * Holds the state of a password reset and sends it. resetPassword() refuses to run while a request
 * is in progress, after success, or when disabled. Otherwise it marks the action in progress,
 * checks the passwords and token, and then calls sendResetRequest(), which a subclass may override
 * to send a different request. Failures are reported to the crash reporter and published through
 * actionState and error for the activity to observe.
 */
package com.selroren.app.ui.profile.password_reset;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.data.UserLoginCredentialsData;
import com.selroren.app.data.exceptions.UserCredentialsException;

import fi.ResetHandler;

import java.util.HashMap;

import no.ApiRequest;

import pt.ErrorReporter;

import tq.BaseUrlProvider;
import tq.ResultCallback;
import tq.PaymentRepository;

import zm.BaseViewModel;

public class ResetPasswordViewModel extends BaseViewModel {

    public PaymentRepository repository;
    /**
     * null means no token, and resetPassword() lets it through; only an empty or single-space
     * token is rejected.
     */
    public String token = null;
    public String newPassword;
    public String confirmPassword;
    public boolean enabled = true;

    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public MutableLiveData<UserCredentialsException> error = new MutableLiveData<>(null);

    public ResetPasswordViewModel(SavedStateHandle savedStateHandle) {

    }

    public void resetPassword() {

        // Guards against double submits: a second tap while the request runs, or after it has
        // succeeded, does nothing.
        if (actionState.getValue() == ActionState.userActionInProgress ||
                actionState.getValue() == ActionState.userActionCompletedSuccessfully ||
                !enabled)
            return;
        actionState.k(ActionState.userActionInProgress);
        try {
            UserLoginCredentialsData.doPasswordsMatch(newPassword, confirmPassword);
            UserLoginCredentialsData data = new UserLoginCredentialsData();
            data.setPassword(confirmPassword, false);

            // Worked cases: a token of "" or " " throws, while a null token or "abc" goes on to
            // sendResetRequest().
            if (token != null && (token.isEmpty() || token.equals(" ")))
                throw new UserCredentialsException(UserCredentialsException.ExceptionType.unknown, "Invalid or Empty Reset Password Token String");
            sendResetRequest();
        } catch (UserCredentialsException e) {
            ErrorReporter.getInstance().ensureInitialized();
            ErrorReporter.crashReporter.report(e);
            actionState.k(ActionState.userActionFailed);
            error.k(e);
        }
    }


    /**
     * Sends the map {"newPassword", "token"} to resetPassword; confirmPassword is not part of the
     * request.
     */
    public void sendResetRequest() {

        loading.k(true);
        BaseUrlProvider provider = repository;
        String newPassword = this.newPassword;
        String token1 = token;

        ResetHandler handler = new ResetHandler(this, 26);
        HashMap map = new HashMap<>();
        map.put("newPassword", newPassword);
        map.put("token", token1);
        new ApiRequest<>(provider.executor, provider.service.resetPassword(map)).callback =
                new ResultCallback(handler, 6);
    }
}
