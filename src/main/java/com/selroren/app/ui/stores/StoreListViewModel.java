/*
 * Holds the state shared by the store screens. It keeps LiveData streams for countries, cities,
 * towns, stores, loading, error text and empty state, plus plain fields for the chosen country,
 * city, town, product id, geo point and query. Screens write the selection fields directly and
 * then call loadStores. loadStores raises loading and passes every selection to the repository
 * with a callback that receives this view model. clearCities and showAllTowns only publish fixed
 * lists that the screens' observers react to.
 */
package com.selroren.app.ui.stores;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import cache.StoreCache;

import com.selroren.app.SelrorenApplication;
import com.selroren.app.R;
import com.selroren.app.data.CityData;
import com.selroren.app.data.CountryData;
import com.selroren.app.data.StoreData;
import com.selroren.app.data.TownData;
import com.selroren.app.di.template.model.GeoPointResponse;

import geo.LocationSource;

import java.util.ArrayList;
import java.util.Objects;

import repo.StoreRepository;

import storecallbacks.StoreLoadCallback;

import storesearch.StoreSearchCallback;

public class StoreListViewModel extends ViewModel {

    public StoreCache storeCache;
    public LocationSource locationSource;

    public MutableLiveData<ArrayList<CountryData>> countries = new MutableLiveData<>(null);
    public MutableLiveData<ArrayList<CityData>> cities = new MutableLiveData<>(null);
    public MutableLiveData<ArrayList<TownData>> towns = new MutableLiveData<>(null);
    public MutableLiveData<ArrayList<StoreData>> stores = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public MutableLiveData<String> errorMessage = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>(null);

    public String productId;
    public StoreRepository repository;
    public CountryData selectedCountry;
    public CityData selectedCity;
    public TownData selectedTown;
    public GeoPointResponse geoPoint;
    public String searchQuery;

    /**
     * Ignores countryCode and always publishes a new empty list; the screens' cities observers
     * read an empty list as no cities and start a store load.
     */
    public void clearCities(String countryCode) {

        Objects.requireNonNull(locationSource);
        ArrayList<CityData> cities = new ArrayList<>();

        this.cities.k(cities);
    }

    public void showAllTowns(String cityCode) {
        ArrayList<TownData> towns = new ArrayList<>();

        // The only entry is an all-towns item with code "0", tied to cityCode and labelled by the
        // common_all string.
        towns.add(new TownData(SelrorenApplication.instance.getString(R.string.common_all), "0", cityCode));

        this.towns.k(towns);
    }

    public StoreListViewModel(SavedStateHandle handle) {
        // Created but not kept.
        new MutableLiveData<>(null);
        storeCache = new StoreCache(8);
        locationSource = new LocationSource();
        repository = new StoreRepository();
    }

    /**
     * loading is set before the request; the variant below differs only in passing null instead of
     * fallbackCityCode and in using a StoreLoadCallback.
     */
    public void loadStores(boolean isNearby, String fallbackCityCode) {
        loading.k(Boolean.TRUE);
        StoreSearchCallback callback = new StoreSearchCallback(this, 8);
        repository.findStores(isNearby, fallbackCityCode, geoPoint, productId, selectedCountry, selectedCity, selectedTown, callback);
    }

    public void loadStoresWithoutQuery(boolean isNearby, String fallbackCityCode) {
        loading.k(Boolean.TRUE);
        StoreLoadCallback callback = new StoreLoadCallback(this, 4);
        repository.findStores(isNearby, null, geoPoint, productId, selectedCountry, selectedCity, selectedTown, callback);
    }

    public interface StoreSelectionListener {
        void onStoreSelected(StoreData store);
    }
}
