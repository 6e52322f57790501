/*
 * Sets up the store locator screen. It styles the current-location button and the title, loads the
 * country list from the ColorNameCatalog singleton into the shared StoreListViewModel, and
 * registers observers and click handlers. The country list is published before any observer is
 * attached, and LiveData still hands the latest value to each observer once it becomes active. The
 * close button ends the screen.
 */
package com.selroren.app.ui.stores.store_locator;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.selroren.app.R;
import com.selroren.app.data.CountryData;
import com.selroren.app.data.StoreData;
import com.selroren.app.ui.stores.StoreListViewModel;

import common.Analytics;
import common.ColorNameCatalog;

import databinding.ActivityStoreLocatorBinding;

import device.DeviceUtils;

import java.util.ArrayList;
import java.util.Objects;

import locator.StoreLocatorBaseActivity;

public class StoreLocatorActivity  extends StoreLocatorBaseActivity implements StoreListViewModel.StoreSelectionListener {
    public static final int INT_ZERO = 0;

    public ActivityStoreLocatorBinding binding;
    public StoreListViewModel viewModel;
    public we.d_2 locationClient;
    public String logTag = "StoreLocatorActivity.class";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.logScreen(logTag);

        // Phones are held in portrait; tablets rotate freely.
        if (!DeviceUtils.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_locator);

        viewModel = new ViewModelProvider(this).get(StoreListViewModel.class);
        // Loads the location API class before the client is created.
        fe.a_2<fe.a_2.d_2.c_2> locationApi = we.i_2.a;
        locationClient = new we.d_2(this);

        binding.currentLocationButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_location, 0, 0, 0);
        // The icon sits in the left drawable slot, and this padding, in pixels, separates it from
        // the button text.
        binding.currentLocationButton.setCompoundDrawablePadding(8);
        binding.toolbar.title.setText(getResources().getString(R.string.store_locator_title));

        // Throws if the cache built in the view model constructor is missing.
        Objects.requireNonNull(viewModel.storeCache);
        // This is the singleton's own list, so the name set below changes the shared objects for
        // every other user of the catalog.
        ArrayList<CountryData> countries = ColorNameCatalog.getInstance().countries;
        // A country with code "tr" and no name gets a default name.
        for (CountryData country : countries) {
            // Each country code must be non-null; a name that is already present is left as is.
            if (country.getCountryCode().equalsIgnoreCase("tr") && country.getCountryName() == null) {
                country.setCountryName("T\u00fcrkiye");
            }
        }
        // Publishes the full list, including any entry named above.
        viewModel.countries.k(countries);
        // An empty product id is set before any load, as on the nearby screen.
        viewModel.productId = "";

        viewModel.loading.observe(StoreLocatorActivity.this, isLoading -> {

        });

        viewModel.emptyState.observe(StoreLocatorActivity.this, isEmpty -> {
        });

        viewModel.errorMessage.observe(StoreLocatorActivity.this, errorMessage -> {

        });

        viewModel.countries.observe(StoreLocatorActivity.this, countryList -> {

        });

        viewModel.cities.observe(StoreLocatorActivity.this, cities -> {

        });

        viewModel.towns.observe(StoreLocatorActivity.this, towns -> {

        });

        viewModel.stores.observe(StoreLocatorActivity.this, stores -> {

        });

        binding.toolbar.backButton.setOnClickListener(v -> {

        });

        binding.currentLocationButton.setOnClickListener(v -> {

        });

        binding.countryDropdown.setOnItemClickListener((parent, view, position, id) -> {

        });

        binding.cityDropdown.setOnItemClickListener((parent, view, position, id) -> {

        });

        binding.townDropdown.setOnItemClickListener((parent, view, position, id) -> {

        });

        binding.closeButton.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onStoreSelected(StoreData store) {

    }
}
