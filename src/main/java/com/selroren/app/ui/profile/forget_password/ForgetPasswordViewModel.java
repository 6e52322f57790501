/*
 * Holds the state for the forgot-password screen and sends the reset request. requestPasswordReset
 * flags loading and clears the error. It then builds an ApiRequest from the repository's executor
 * and its forgetPassword call for the current email, and attaches a ResponseCallback that wraps a
 * PasswordResetHandler bound to this view model.
 */
package com.selroren.app.ui.profile.forget_password;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import com.selroren.app.data.exceptions.UserCredentialsException;

import handlers.PasswordResetHandler;

import network.ApiRequest;

import repository.BaseRepository;
import repository.PaymentRepository;
import repository.ResponseCallback;

public class ForgetPasswordViewModel extends BaseViewModel {
    public PaymentRepository userLoginRepository;

    public MutableLiveData<Boolean> isSuccess = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public MutableLiveData<UserCredentialsException> error = new MutableLiveData<>(null);

    /**
     * requestPasswordReset reads this value as it is, and the activity validates its trimmed form
     * before calling.
     */
    public String email;

    public ForgetPasswordViewModel(SavedStateHandle savedStateHandle) {
        super();
    }

    public final void requestPasswordReset(){
        isLoading.k(Boolean.TRUE);
        error.k(null);
        BaseRepository repository = this.userLoginRepository;
        String email = this.email;
        PasswordResetHandler handler = new PasswordResetHandler(this, 9);
        new ApiRequest<>(repository.executor, repository.api.forgetPassword(email)).callback = new ResponseCallback(handler, 6);
    }

}
