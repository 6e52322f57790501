/*
 * Keeps the address form's state: the entered fields, the chosen city, town and district, and
 * LiveData for loading, saving, suggestion lists, errors and the saved address. The loaders fetch
 * cities, the towns of a region and the districts of a town through AddressServices; cities come
 * from CityCache when it is already filled. saveAddress picks one of four paths: update when an id
 * is set, add for a logged-in user, and for guests either setting the cart's delivery address or
 * its billing address. Each path reports through its own callback object bound to this view model.
 */
package com.selroren.app.ui.address.new_address;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import billing.BillingResultCallback;

import callbacks.DistrictCallback;

import com.selroren.app.SelrorenApplication;
import com.selroren.app.R;
import com.selroren.app.data.AddressData;
import com.selroren.app.data.CityData;
import com.selroren.app.data.DistrictData;
import com.selroren.app.data.RequestAdressData;
import com.selroren.app.data.TownData;
import com.selroren.app.data.exceptions.DeliveryAddressException;
import com.selroren.app.data.exceptions.UserCredentialsException;

import core.CityCache;
import core.LetMeKnowStore;

import deliveryresults.DeliveryResultCallback;

import helpers.ValueUtils;

import java.util.ArrayList;
import java.util.Objects;

import network.ApiRequest;

import repositories.AddressRepository;
import repositories.AddressServices;
import repositories.CountriesCallback;
import repositories.DistrictsCallback;
import repositories.TownsCallback;

import requests.BillingCallback;
import requests.CartCallback;
import requests.DeliverySaveCallback;
import requests.UpdateAddressCallback;

import results.DialogClickListener;
import results.SaveResultCallback;

import vmcallbacks.RefreshCallback;
import vmcallbacks.UpdateCallback;

public class AddNewDeliveryAddressViewModel extends BaseViewModel
{


    /*********************************** DI **********************************/
    public AddressRepository repository;

    public AddressServices addressServices;


    public MutableLiveData<Boolean> isSaving = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    /**
     * The three suggestion lists start as null until the matching loader delivers a result.
     */
    public MutableLiveData<ArrayList<CityData>> cities = new MutableLiveData<>(null);
    public MutableLiveData<ArrayList<TownData>> towns = new MutableLiveData<>(null);
    public MutableLiveData<ArrayList<DistrictData>> districts = new MutableLiveData<>(null);

    public MutableLiveData<UserCredentialsException> userError = new MutableLiveData<>(null);
    public MutableLiveData<DeliveryAddressException> deliveryError = new MutableLiveData<>(null);

    public MutableLiveData<AddressData> savedAddress = new MutableLiveData<>(null);

    public MutableLiveData<String> addressId = new MutableLiveData<>(null);
    public MutableLiveData<String> selectedCityName = new MutableLiveData<>(null);

    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String line1;
    public String line2;
    public boolean isDefaultAddress;
    public String postalCode;
    /**
     * Non-null only after an existing address was loaded for editing; saveAddress then updates
     * that address instead of adding a new one.
     */
    public String id = null;
    public CityData city;
    public TownData town;
    public DistrictData district;


    public LetMeKnowStore session = LetMeKnowStore.getInstance();
    public String countryCode = null;

    /**
     * Only the repository is stored; addressServices is not set here and must be assigned before
     * any loader runs.
     */
    public AddNewDeliveryAddressViewModel(
            SavedStateHandle handle,
            AddressRepository repository)
    {
        //SetUp
        this.repository = repository;
        // The postal code starts as the string "0", so it is not null before the user enters one.
        postalCode = "0";
    }


    public void loadCountries()
    {
        isLoading.k(true);
        DialogClickListener callback = new DialogClickListener(this, 18);
        // Throws NullPointerException here when addressServices is unset, before any request is
        // made.
        Objects.requireNonNull(addressServices);
        // Uses the cached city list when it is already filled
        if (CityCache.getInstance().cities.isEmpty())
        {
            // A cache miss requests cities for country code "TR"; a hit passes the cached list
            // straight to the same DialogClickListener with success true, so both paths feed one
            // handler.
            new ApiRequest<>(addressServices.appExecutors, addressServices.api.getCities("TR")).callback = new CountriesCallback(callback, 1);
        }
        else
        {
            callback.onResult(true, CityCache.getInstance().cities);
        }
    }

    public void loadTowns(String regionCode)
    {
        isLoading.k(true);
        DistrictCallback callback = new DistrictCallback(this, 23);
        // The towns request is keyed by the region code; its result passes through TownsCallback
        // to a DistrictCallback bound to this view model.
        new ApiRequest<>(addressServices.appExecutors, addressServices.api.getTowns(regionCode)).callback = new TownsCallback(callback, 1);
    }

    public void loadDistricts(String townCode)
    {
        isLoading.k(true);
        RefreshCallback callback = new RefreshCallback(this, 15);
        // The districts request is keyed by the town code, so it needs a town chosen or prefilled
        // first.
        new ApiRequest<>(addressServices.appExecutors, addressServices.api.getDistricts(townCode)).callback = new DistrictsCallback(callback, 2);
    }


    public final void saveAddress(AddressData addressData, String addressType) {
        // Both error values are cleared first so the errors from an earlier attempt are gone
        // before the new request.
        deliveryError.k(null);
        userError.k(null);
        isLoading.k(true);
        // Branch order matters: an edit (id set) wins even for a guest, a logged-in user adds, and
        // a guest then needs address_delivery or address_billing. For example, a guest with a null
        // id and type address_billing takes the billing branch. For guests, addressType must not
        // be null because equals is called on it.
        if (id != null) {
            UpdateCallback callback = new UpdateCallback(this, 28);
            new ApiRequest<>(repository.appExecutors, repository.api.updateAddress(LetMeKnowStore.getToken(), addressData.getId(), addressData)).callback = new UpdateAddressCallback(addressData, callback, 7);
        } else if (session.isLoggedIn()) {
            SaveResultCallback callback = new SaveResultCallback(this, 20);
            new ApiRequest<>(repository.appExecutors, repository.api.addAddress(LetMeKnowStore.getToken(), addressData)).callback = new DeliverySaveCallback(addressData, callback, 9);
        } else if (addressType.equals("address_delivery")) {
            DeliveryResultCallback callback = new DeliveryResultCallback(this, 17);
            Objects.requireNonNull(repository);
            // A guest address can only be attached to an existing cart
            if (ValueUtils.isNotEmpty(LetMeKnowStore.getInstance().preferences.getString("pref.last.cart.id"))) {
                new ApiRequest<>(repository.appExecutors, repository.api.setDeliveryAddress(LetMeKnowStore.getToken(), LetMeKnowStore.getCartId(), new RequestAdressData(addressData))).callback = new CartCallback(addressData, callback, 12);
            } else {
                // With no stored cart id, the callback gets a failure with a generic localized
                // message and no network call is made.
                callback.onResult(false, new Throwable(SelrorenApplication.instance.getString(R.string.something_went_wrong_try_again_later)));
            }
        } else if (addressType.equals("address_billing")) {
            BillingResultCallback callback = new BillingResultCallback(this, 17);
            Objects.requireNonNull(repository);
            // Billing uses the same cart-id check as delivery; without one, BillingResultCallback
            // receives the generic failure message.
            if (ValueUtils.isNotEmpty(LetMeKnowStore.getInstance().preferences.getString("pref.last.cart.id"))) {
                new ApiRequest<>(repository.appExecutors, repository.api.setBillingAddress(LetMeKnowStore.getToken(), LetMeKnowStore.getCartId(), new RequestAdressData(addressData))).callback = new BillingCallback(addressData, callback, 9);
            } else {
                callback.onResult(false, new Throwable(SelrorenApplication.instance.getString(R.string.something_went_wrong_try_again_later)));
            }
        }
    }

}
