/*
 * Holds the address list screen's state as LiveData: the list itself, a loading flag and an error
 * message, which both address list activities observe. loadAddresses takes the list from
 * CheckoutSession, choosing the account or guest list based on the login state in LetMeKnowStore.
 * deleteAddress calls the delete API for logged-in users; for guests it removes the address from
 * the session and reloads locally. refreshAddresses asks the payment repository to fetch the
 * addresses again.
 */
package com.selroren.app.ui.address.list_address;

import androidx.lifecycle.MutableLiveData;

import com.selroren.app.data.AddressData;

import base.BaseViewModel;

import checkout.CheckoutSession;

import core.LetMeKnowStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import network.ApiRequest;

import repositories.AddressRepository;
import repositories.PaymentRepository;

import requests.DeleteAddressCallback;

import results.DialogClickListener;

import vmcallbacks.RefreshCallback;

public class AddressListViewModel extends BaseViewModel
{

    /*********************************** DI **********************************/
    public AddressRepository repository;
    public PaymentRepository useCase;
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public MutableLiveData<List<AddressData>> addresses = new MutableLiveData<>(null);
    public MutableLiveData<String> errorMessage = new MutableLiveData<>(null);

    /**
     * The address repository is used for deletion and the payment repository for refresh.
     */
    public AddressListViewModel(AddressRepository repository, PaymentRepository useCase)
    {
        new MutableLiveData<>(null);
        this.repository = repository;
        this.useCase = useCase;
    }

    public void loadAddresses()
    {
        if (LetMeKnowStore.getInstance().isLoggedIn())
        {
            // Throws NullPointerException when no repository was supplied, even though this branch
            // reads only session data.
            Objects.requireNonNull(repository);
            addresses.k((ArrayList) CheckoutSession.getInstance().accountAddresses);
        }
        else
        {
            addresses.k((ArrayList) CheckoutSession.getInstance().guestAddresses);
        }
    }

    public void deleteAddress(String adresId)
    {
        isLoading.k(true);
        if (LetMeKnowStore.getInstance().isLoggedIn())
        {
            RefreshCallback callback = new RefreshCallback(this, 14);
            // The API result goes to a DeleteAddressCallback built from the address id and a
            // RefreshCallback bound to this view model.
            new ApiRequest<>(repository.appExecutors, repository.api.deleteAddress(LetMeKnowStore.getToken(), adresId)).callback = new DeleteAddressCallback(adresId, callback, 11);
        }
        else
        {
            // The guest path completes synchronously, so the loading flag is cleared right after
            // being set, before the session removal and reload.
            isLoading.k(false);
            CheckoutSession.getInstance().removeAddress(adresId);
            loadAddresses();
        }
    }

    public void refreshAddresses()
    {
        isLoading.k(true);
        // The fetch result is handled by a DialogClickListener bound to this view model.
        useCase.fetchAddresses(new DialogClickListener(this, 17));
    }

}
