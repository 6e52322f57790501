/*
 * Holds the deactivation screen's state: a loading flag that starts false, a RequestResult slot
 * that starts null, and the PaymentRepository supplied to the constructor. This class sets neither
 * live value itself.
 */
package com.selroren.app.ui.profile.deactive_membership;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import repository.PaymentRepository;

import result.RequestResult;

/**
 * DeactiveMembershipViewModel
 * - loading: loading state for the screen
 * - deactivationResult: result of the deactivation request
 */
public final class DeactiveMembershipViewModel extends ViewModel {

    public final PaymentRepository repository;

    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public MutableLiveData<RequestResult> deactivationResult = new MutableLiveData<>(null);

    /**
     * The SavedStateHandle is accepted but not kept.
     */
    public DeactiveMembershipViewModel(@NonNull SavedStateHandle savedStateHandle, @NonNull PaymentRepository repository) {
        this.repository = repository;
    }

}
