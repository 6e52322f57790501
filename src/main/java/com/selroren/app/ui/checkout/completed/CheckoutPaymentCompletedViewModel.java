/*
 * Holds the completed-payment screen's form state: opt-in and terms flags written by the
 * activity's checkboxes, plain fields for contact details, and observable error and loading
 * holders that the activity watches.
 */
package com.selroren.app.ui.checkout.completed;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.t_2;

import com.selroren.app.data.exceptions.UserAgreementFormExceptions;
import com.selroren.app.data.exceptions.UserCredentialsException;

import repository.PaymentRepository;

import viewmodel.BaseViewModel;

public class CheckoutPaymentCompletedViewModel extends BaseViewModel {

    public Boolean isSmsOptIn = false;
    public Boolean isEmailOptIn = false;
    public Boolean isPushOptIn = false;
    public String email, phone, firstName, lastName, address, postcode;

    public PaymentRepository paymentRepository;

    public Boolean isTermsAccepted = false;

    /**
     * The activity shows a registration-failed alert whenever this holds a non-null exception.
     */
    public t_2<UserCredentialsException> credentialsError = new t_2<>(null);

    public t_2<UserAgreementFormExceptions> agreementError = new t_2<>(null);

    public t_2<Boolean> isLoading = new t_2<>(false);

    public CheckoutPaymentCompletedViewModel(a0_2 savedStateHandle) {
        new t_2<>(false);
        new t_2<>(false);
    }
}
