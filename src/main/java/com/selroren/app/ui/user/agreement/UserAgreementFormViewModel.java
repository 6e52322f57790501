/*
 * Keeps the state of the agreement form: plain flags for terms, privacy and newsletter acceptance,
 * and LiveData copies of them that screens can observe. errorLiveData carries a form exception,
 * and null means no error. The constructor ignores the SavedStateHandle it receives.
 */
package com.selroren.app.ui.user.agreement;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.data.exceptions.UserAgreementFormExceptions;

import repository.AccountRepository;
import repository.PaymentRepository;

import viewmodel.BaseViewModel;

public class UserAgreementFormViewModel extends BaseViewModel {

    public PaymentRepository termsRepository;
    public PaymentRepository privacyRepository;
    public AccountRepository consentRepository;
    public Boolean termsAccepted = false;
    public Boolean privacyAccepted = false;
    public boolean newsletterAccepted = false;
    /**
     * Each LiveData is seeded with the flag's starting value, so a new observer immediately
     * receives false.
     */
    public MutableLiveData<Boolean> termsAcceptedLiveData = new MutableLiveData<>(termsAccepted);
    public MutableLiveData<Boolean> privacyAcceptedLiveData = new MutableLiveData<>(privacyAccepted);
    public MutableLiveData<Boolean> newsletterLiveData = new MutableLiveData<>(false);
    /**
     * Starts as null, so observers first see a no-error value.
     */
    public MutableLiveData<UserAgreementFormExceptions> errorLiveData = new MutableLiveData<>(null);

    public UserAgreementFormViewModel(SavedStateHandle savedStateHandle) {}
}
