/*
 * Lets the user pick a product size and a city or town, looks up stores for that product through
 * the shared StoreListViewModel, and returns the chosen store to the caller. onCreate reads the
 * product from an intent extra, sets the product id for the current size, and wires observers so
 * that a cities update leads to a towns update, with each ending in loadStores(false, null).
 * Picking a city asks for the device location first, and the permission result re-enters that same
 * path.
 */
package com.selroren.app.ui.stores.find_in_stores;

import adapter.SizeAdapter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.selroren.app.R;
import com.selroren.app.data.ProductFullDetailsData;
import com.selroren.app.data.ProductSizeOptionData;
import com.selroren.app.data.StoreData;
import com.selroren.app.di.template.model.GeoPointResponse;
import com.selroren.app.ui.stores.StoreListViewModel;

import common.Analytics;

import databinding.ActivityFindInStoresScreenBinding;

import device.DeviceUtils;

import findstores.FindInStoresBaseActivity;

import java.util.ArrayList;

import util.ValueUtils;

public class FindInStoresActivity  extends FindInStoresBaseActivity implements StoreListViewModel.StoreSelectionListener, SizeAdapter.SizeSelectionListener {
    public static final int INT_ZERO = 0;

    public ActivityFindInStoresScreenBinding binding;
    public StoreListViewModel viewModel;
    public we.d_2 locationClient;
    public String logTag = "FindInStoresActivity.class";

    public ProductFullDetailsData product;
    public SizeAdapter sizeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.logScreenEvent(Analytics.EventType.FindInStores, logTag);

        // Phones are locked to portrait; tablets keep any orientation.
        if (!DeviceUtils.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_find_in_stores_screen);
        String title =getString(R.string.product_details_screen_find_in_store_location_button);
        // The location button keeps its layout default state unless the string resource is
        // non-empty.
        if(!title.equals("")) {
            binding.storeFilter.locationButton.setVisibility(View.VISIBLE);
            binding.storeFilter.locationButton.setText(title);
        }


        viewModel = new ViewModelProvider(this).get(StoreListViewModel.class);

        // Loads the location API class before the client is created.
        fe.a_2<fe.a_2.d_2.c_2> locationApi = we.i_2.a;
        locationClient = new we.d_2(this);

        // Without the product extra the screen closes and returns before any observer or adapter
        // is set up, so the code below can rely on product being non-null.
        if(getIntent().getStringExtra("bundle_product_data") != null){

            jk.i_2 jsonMapper = new jk.i_2();
            product = (ProductFullDetailsData) jsonMapper.c(getIntent().getStringExtra("bundle_product_data"),new qk.a_2<ProductFullDetailsData>() {}.getType());
            // Publishes an empty city list. When the cities observer below becomes active,
            // LiveData delivers it, which hides the town list and starts the first store load.
            viewModel.clearCities(null);

            // The first size option whose size equals the current size, ignoring case, supplies
            // the product id; with no match or an empty current size, productId stays unset.
            for(ProductSizeOptionData option:product.getSizeOptions()){
                if(ValueUtils.isNotEmpty(product.getCurrentSize()) && ValueUtils.isNotEmpty(option.getSize()) && product.getCurrentSize().equalsIgnoreCase(option.getSize())){
                    viewModel.productId = option.getProductId();
                    break;
                }
            }
            binding.setProduct(product);
        }
        else {
            finish();
            return;
        }

        viewModel.loading.observe(FindInStoresActivity.this, isLoading -> {

        });

        viewModel.cities.observe(FindInStoresActivity.this, cities -> {
            if (cities != null && !cities.isEmpty()) {
                // When a country is chosen, selectedCity must already be set, since its name and
                // code are read here.
                if (viewModel.selectedCountry != null) {

                    binding.storeFilter.cityInput.setText(viewModel.selectedCity.getCityName());
                    binding.storeFilter.cityList.setVisibility(View.GONE);

                    // Publishes the one-item all-towns list, which triggers the towns observer and
                    // its store load.
                    viewModel.showAllTowns(viewModel.selectedCity.getCityCode());
                }
            }
            else{
                binding.storeFilter.townList.setVisibility(View.GONE);
                viewModel.loadStores(false, null);
            }
        });

        viewModel.towns.observe(FindInStoresActivity.this, towns -> {
            binding.backButton.setVisibility(View.VISIBLE);
            if (towns != null && !towns.isEmpty()) {
                binding.storeFilter.locationButton.setText(viewModel.selectedTown.getTownName());
                binding.storeFilter.townList.setVisibility(View.GONE);
                viewModel.loadStores(false, null);
            }
        });

        viewModel.stores.observe(FindInStoresActivity.this, stores -> {
        });

        ArrayList<ProductSizeOptionData> ssize = product.getSizeOptions();

        sizeAdapter = new SizeAdapter(ssize, this);
        binding.sizeList.setAdapter(sizeAdapter);

        binding.backButton.setOnClickListener(v -> finish());

        binding.storeFilter.cityInput.setOnClickListener(v -> {
            binding.storeFilter.cityInput.showDropDown();
            // Cities are refreshed only after a country is chosen; the empty list this publishes
            // makes the cities observer reload stores.
            if(viewModel.selectedCountry!=null) {
                viewModel.clearCities(viewModel.selectedCountry.getCountryCode());
            }
        });

        binding.storeFilter.cityList.setOnItemClickListener((parent, view, position, id) -> {
            if (viewModel.cities.getValue() != null) {
                // position indexes the list currently held in cities; the store load then goes
                // through the location request rather than starting directly.
                viewModel.selectedCity = viewModel.cities.getValue().get(position);
                requestLocationAndLoadStores();
            }
            else {
                viewModel.selectedCity=null;
                requestLocationAndLoadStores();
            }
        });
        binding.storeFilter.townList.setOnItemClickListener((parent, view, position, id) -> {

            if (viewModel.towns.getValue() != null) {
                viewModel.selectedTown = viewModel.towns.getValue().get(position);
            }
            else
                viewModel.selectedTown=null;

            if(viewModel.selectedCity!=null) {

                // Fills the "@" in the button text with "city/town" when a town name exists, else
                // with the city name alone; city X and town Y give X/Y.
                String str = getString(R.string.find_in_stores_button_find_store_location_name)
                        .replace("@",
                                viewModel.selectedTown!=null && viewModel.selectedTown.getTownName()!=null && ValueUtils.isNotEmpty(viewModel.selectedTown.getTownName())?
                                        (viewModel.selectedCity.getCityName()+"/"+viewModel.selectedTown.getTownName())
                                        :viewModel.selectedCity.getCityName());
                binding.storeFilter.locationButton.setText(str);
            }
        });
    }

    @Override
    public void onStoreSelected(StoreData store) {
        // The caller reads the store's id, name and address from these three extras.
        Intent intent = new Intent();
        intent.putExtra("AddressId", store.getId());
        intent.putExtra("AddressTitle",store.getName());
        intent.putExtra("AddressDetails", store.getAddress());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * There are three outcomes. With location services on and both permissions granted, it asks
     * locationClient for a location and loads stores once one arrives. With services on but a
     * permission missing, it requests both permissions. With services off, it shows a short toast.
     */
    public final void requestLocationAndLoadStores() {
        if (DeviceUtils.isLocationEnabled(getApplicationContext())) {
            if (j3.a_2.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && j3.a_2.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationClient.a().addOnSuccessListener(FindInStoresActivity.this, location -> {
                    // A null location ends the callback without loading stores.
                    if (location != null) {
                        GeoPointResponse geoPoint = new GeoPointResponse();
                        geoPoint.setLatitude(location.getLatitude() + "");
                        geoPoint.setLongitude(location.getLongitude() + "");
                        viewModel.geoPoint = geoPoint;
                        viewModel.loadStores(false, null);
                    }
                });
            } else {
                // Request code 10001 is matched in onRequestPermissionsResult to retry this
                // method.
                i3.a_2.a(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 10001);
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.open_gps_title, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10001:
                // Only the first result, fine location, is checked before retrying; a denial ends
                // the flow with no message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocationAndLoadStores();
                }
                break;
        }
    }

    @Override
    public void onSizeSelected(ProductSizeOptionData sizeOption) {
        // Each option is selected exactly when its size matches the picked one, ignoring case, so
        // the previous choice is cleared; each option's size must be non-null.
        for(ProductSizeOptionData op: product.getSizeOptions())
        {
            op.setSelected(op.getSize().equalsIgnoreCase(sizeOption.getSize()));
        }

        sizeAdapter.sizeOptions = product.getSizeOptions();
        sizeAdapter.notifyDataSetChanged();

        viewModel.productId = sizeOption.getProductId();

        // The new product id is kept either way, but stores reload only once both city and town
        // are chosen.
        if(viewModel.selectedCity !=null && viewModel.selectedTown!=null)
            viewModel.loadStores(false, null);
    }
}
