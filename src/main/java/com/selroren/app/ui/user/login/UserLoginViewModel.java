/*
 * Sends the phone-and-password login request and exposes loading and error state as LiveData for
 * the login screens. login clears the last error and raises the loading flag. It then builds an
 * ApiCall from loginUseCase's dispatcher and its API service's login call, and attaches a
 * ResultCallback that wraps a LoginResultHandler holding this view model and the password.
 */
package com.selroren.app.ui.user.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.data.exceptions.UserCredentialsException;

import analytics.LetMeKnowStore;

import network.ApiCall;

import repository.AccountRepository;
import repository.BaseUrlProvider;
import repository.PaymentRepository;
import repository.ResultCallback;

import responses.LoginResultHandler;

import viewmodel.BaseViewModel;

public class UserLoginViewModel extends BaseViewModel {

    /**
     * Read directly by login for its dispatcher and apiService, so it must be assigned before
     * login is called.
     */
    public PaymentRepository loginUseCase;
    public AccountRepository authRepository;

    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
    public MutableLiveData<UserCredentialsException> errorLiveData = new MutableLiveData<>(null);

    public String username;
    public String password;

    public UserLoginViewModel(SavedStateHandle savedStateHandle) {
        new MutableLiveData<>(null);
    }

    /**
     * The order matters: the stale error is cleared and loading is set before the request object
     * is built, so observers never see an old error next to a new loading state.
     */
    public void login(String phoneNumber, String password) {
        this.errorLiveData.setValue(null);
        this.loadingLiveData.setValue(true);

        BaseUrlProvider provider = this.loginUseCase;
        LoginResultHandler resultHandler = new LoginResultHandler(this, password, 15);
        // The ApiCall is not kept in a field; only its callback is assigned, pairing the result
        // handler with the ResultCallback.
        new ApiCall<>(provider.dispatcher, provider.apiService.login(phoneNumber, password)).callback =
                new ResultCallback(resultHandler, 6);
    }
}
