/*
 * Shows stores in a StoreListFragment and returns the chosen store to the caller. It shares
 * StoreListViewModel and the same city-to-town observer chain as the find-in-stores screen, but
 * every load passes true as isNearby and the product id is left empty. Choosing a city loads
 * stores directly without asking for location. Choosing a store sets RESULT_OK with the store's
 * id, name and address.
 */
package com.selroren.app.ui.stores.nearbystores;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.selroren.app.R;
import com.selroren.app.data.StoreData;
import com.selroren.app.ui.stores.StoreListViewModel;

import common.Analytics;
import common.UserSession;

import databinding.ActivityNearbyStoresScreenBinding;

import device.DeviceUtils;

import java.util.ArrayList;
import java.util.Objects;

import nearby.NearbyStoresBaseActivity;

import storelist.StoreListFragment;

import util.ValueUtils;

public class NearbyStoresScreenActivity extends NearbyStoresBaseActivity implements StoreListViewModel.StoreSelectionListener {
    public static final int INT_ZERO = 0;

    public ActivityNearbyStoresScreenBinding binding;
    public StoreListViewModel viewModel;
    public we.d_2 locationClient;
    /**
     * Passed to the store list fragment on first creation; nothing in this class adds to it.
     */
    public ArrayList<StoreData> nearbyStores = new ArrayList<>();
    public StoreListFragment storeListFragment;
    public String logTag = "NearbyStoresScreenActivity.class";
    public String cardId;
    public String selectedStoreId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.logScreen(logTag);

        if (!DeviceUtils.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_nearby_stores_screen);

        viewModel = new ViewModelProvider(this).get(StoreListViewModel.class);

        // Loads the location API class before the client is created.
        fe.a_2<fe.a_2.d_2.c_2> locationApi = we.i_2.a;
        locationClient = new we.d_2(this);
        // Both extras are stored as given and may be null.
        cardId =getIntent().getStringExtra("cardId");
        selectedStoreId =getIntent().getStringExtra("BUNDLE_SELECTED_STORE");

        // The empty list this publishes reaches the cities observer when that observer becomes
        // active and starts the first nearby load.
        viewModel.clearCities(null);

        // The product ids extra is read but not used.
        if(ValueUtils.isNotEmpty("BUNDLE_PRODUCT_IDS")) {
            getIntent().getStringExtra("BUNDLE_PRODUCT_IDS");
        }

        // productId is set to an empty string, not left null, before any load.
        viewModel.productId = "";

        viewModel.loading.observe(NearbyStoresScreenActivity.this, isLoading -> {

        });

        viewModel.cities.observe(NearbyStoresScreenActivity.this, cities -> {
            if (cities != null && !cities.isEmpty()) {
                // selectedCity must be set whenever a country is chosen, since its name and code
                // are read here.
                if (viewModel.selectedCountry != null) {

                    binding.storeFilter.cityInput.setText(viewModel.selectedCity.getCityName());
                    binding.storeFilter.cityList.setVisibility(View.GONE);
                    viewModel.showAllTowns(viewModel.selectedCity.getCityCode());
                }
            }
            else{
                binding.storeFilter.townList.setVisibility(View.GONE);
                // No cities means the town list is hidden and stores are loaded with isNearby
                // true.
                viewModel.loadStores(true, null);
            }
        });

        viewModel.towns.observe(NearbyStoresScreenActivity.this, towns -> {
            binding.backButton.setVisibility(View.VISIBLE);
            if (towns != null && !towns.isEmpty()) {
                // A non-empty town list requires selectedTown to be set.
                binding.storeFilter.locationButton.setText(viewModel.selectedTown.getTownName());
                binding.storeFilter.townList.setVisibility(View.GONE);
                viewModel.loadStores(true, null);
            }
        });

        viewModel.stores.observe(NearbyStoresScreenActivity.this, stores -> {
        });

        binding.backButton.setOnClickListener(v -> {
            finish();
        });

        binding.storeFilter.cityInput.setOnClickListener(v -> {
            binding.storeFilter.cityInput.showDropDown();
            // Cities are refreshed only once a country is chosen; the empty list this publishes
            // triggers a reload.
            if(viewModel.selectedCountry!=null) {
                viewModel.clearCities(viewModel.selectedCountry.getCountryCode());
            }
        });

        binding.storeFilter.cityList.setOnItemClickListener((parent, view, position, id) -> {
            if (viewModel.cities.getValue() != null) {
                // Both branches load at once; a null cities value leaves selectedCity null for the
                // search.
                viewModel.selectedCity = viewModel.cities.getValue().get(position);
                viewModel.loadStores(true, null);
            }
            else {
                viewModel.selectedCity=null;
                viewModel.loadStores(true, null);
            }
        });

        binding.storeFilter.townList.setOnItemClickListener((parent, view, position, id) -> {

            if (viewModel.towns.getValue() != null) {
                viewModel.selectedTown = viewModel.towns.getValue().get(position);
            }
            else
                viewModel.selectedTown=null;

            if(viewModel.selectedCity !=null) {

                // Replaces "@" with "city/town" when a town name is present, otherwise with the
                // city name alone.
                String str = getString(R.string.find_in_stores_button_find_store_location_name)
                        .replace("@",
                                viewModel.selectedTown!=null && viewModel.selectedTown.getTownName()!=null && ValueUtils.isNotEmpty(viewModel.selectedTown.getTownName())?
                                        (viewModel.selectedCity.getCityName()+"/"+viewModel.selectedTown.getTownName())
                                        :viewModel.selectedCity.getCityName());
                binding.storeFilter.locationButton.setText(str);
            }
        });

        // The fragment is added and the empty view hidden only on first creation. After recreation
        // the fragment manager restores the fragment, and storeListFragment stays null in the new
        // instance.
        if (savedInstanceState == null) {
            storeListFragment = StoreListFragment.newInstance(nearbyStores, this);
            addFragment(storeListFragment, R.id.store_list_container);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStoreSelected(StoreData store) {

        // Throws if no user session instance exists, before any result is set.
        Objects.requireNonNull(UserSession.getInstance());

        Intent intent = new Intent();
        intent.putExtra("AddressId",store.getId());
        intent.putExtra("AddressTitle",store.getName());
        intent.putExtra("AddressDetails",store.getAddress());
        setResult(RESULT_OK, intent);
        finish();
    }
}
