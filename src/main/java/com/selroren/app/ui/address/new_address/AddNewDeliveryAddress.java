/*
 * Form screen for adding or editing a delivery or billing address. onCreate binds the layout,
 * attaches a text watcher to each input plus listeners for the default switch, the save button and
 * the back button, and observes the view model's LiveData for saving, loading, suggestion lists,
 * errors and the saved address. When the launch extras carry an address id that CheckoutSession
 * knows, the view model's fields are filled from that address, and its towns and districts are
 * requested so the dependent dropdowns have data. The bind methods wrap city, town and district
 * lists in suggestion adapters, and finishWithResult returns RESULT_OK to the caller, with the
 * address JSON when there is any.
 */
package com.selroren.app.ui.address.new_address;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import adapters.SuggestionAdapter;
import adapters.TownItemClickListener;

import addressform.AddressLine2Watcher;
import addressform.AddressLineWatcher;
import addressform.AddressTitleWatcher;
import addressform.BaseAddressActivity;
import addressform.CityItemClickListener;
import addressform.CityObserver;
import addressform.ClickObserver;
import addressform.DistrictItemClickListener;
import addressform.EmailWatcher;
import addressform.ErrorObserver;
import addressform.FirstNameWatcher;
import addressform.FlagObserver;
import addressform.LastNameWatcher;
import addressform.PhoneWatcher;
import addressform.PostalCodeWatcher;
import addressform.TextObserver;
import addressform.TownFocusListener;
import addressform.TownObserver;
import addressform.ViewModelObserver;

import bindings.ActivityAddNewDeliveryAddressBinding;

import checkout.CheckoutSession;

import clicks.ActionClickListener;
import clicks.NavigationClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.selroren.app.R;
import com.selroren.app.custom.view.text.CustomTextInputLayout;
import com.selroren.app.data.AddressData;
import com.selroren.app.data.CityData;
import com.selroren.app.data.DistrictData;
import com.selroren.app.data.TownData;
import com.selroren.app.di.template.model.AddressResponse;

import core.Analytics;

import device.DeviceUtils;

import dialogs.OkClickListener;

import focus.CityFocusHandler;
import focus.FocusChangeHandler;

import helpers.ValueUtils;

import java.util.ArrayList;
import java.util.Objects;

import toggles.CheckedChangeHandler;

public class    AddNewDeliveryAddress extends BaseAddressActivity
{


    /* -------------------------------------------------------------------------- */
    /*                                  Bindings                                  */
    /* -------------------------------------------------------------------------- */

    /**
     * Suggestion Adapters
     */
    public final void bindCities(ArrayList<CityData> _cities)
    {
        // The adapter gets its own copy of the list and shows each item's cityName; the item click
        // listener is given the caller's list itself.
        AutoCompleteTextView view = binding.cityInput;
        SuggestionAdapter<CityData> adapter = new SuggestionAdapter<>(AddNewDeliveryAddress.this, new ArrayList<>(_cities));
        adapter.displayField = "cityName";
        view.setAdapter(adapter);
        view.setOnItemClickListener(new CityItemClickListener(this, _cities));
        view.setOnFocusChangeListener(new CityFocusHandler(this, 1));
    }

    /**
     * An empty town list clears the town text so no earlier choice stays in the field; the empty
     * list is still bound as the adapter's data.
     */
    public final void bindTowns(ArrayList<TownData> _towns)
    {
        if (ValueUtils.isEmpty(_towns))
            binding.townInput.setText(null);
        AutoCompleteTextView view = binding.townInput;
        SuggestionAdapter<TownData> adapter = new SuggestionAdapter<>(AddNewDeliveryAddress.this, new ArrayList<>(_towns));
        adapter.displayField = "townName";
        view.setAdapter(adapter);
        // The same list passed in is given to the click listener, so the picked position maps onto
        // this call's towns.
        view.setOnItemClickListener(new TownItemClickListener(this, _towns, 1));
        view.setOnFocusChangeListener(new TownFocusListener(this, 0));
    }

    public final void bindDistricts(ArrayList<DistrictData> _districts)
    {
        // The district level follows the same rule as towns: an empty list clears the typed text
        // before the adapter is replaced.
        if (ValueUtils.isEmpty(_districts))
            binding.districtInput.setText(null);
        AutoCompleteTextView view =  binding.districtInput;
        SuggestionAdapter<DistrictData> adapter = new SuggestionAdapter<>(AddNewDeliveryAddress.this, new ArrayList<>(_districts));
        adapter.displayField = "districtName";
        view.setAdapter(adapter);
        view.setOnItemClickListener(new DistrictItemClickListener(this, _districts, 0));
        view.setOnFocusChangeListener(new FocusChangeHandler(this, 1));
    }

    /**
     * -1 equals RESULT_OK, which the address list screens check together with request code 10
     * before reloading.
     */
    public void finishWithResult(String address)
    {
        Intent intent_result = new Intent();
        // The JSON extra is added only for a non-empty string; the caller still receives RESULT_OK
        // without it.
        if (ValueUtils.isNotEmpty(address))
            intent_result.putExtra("BUNDLE.ADDRESS.JSON", address);
        AddNewDeliveryAddress.this.setResult(-1, intent_result);
        AddNewDeliveryAddress.this.finish();
    }


    /**
     * Set in onCreate: the edit title when the extras carry a non-empty SelectedAddressID,
     * otherwise the add-new title.
     */
    public int titleResId;
    /**
     * Read from BUNDLE_SELECTED_ADDRESS_TYPE; the value invalid_address makes onCreate show an
     * information dialog.
     */
    public String addressType;
    public final static int DEFAULT_FLAG = 0;

    public String TAG = "AddNewDeliveryAddress.class";


    public ActivityAddNewDeliveryAddressBinding binding;
    public AddNewDeliveryAddressViewModel viewModel;


    /**
     * These start empty; the bind methods take their lists as arguments rather than reading these
     * fields.
     */
    public ArrayList<CityData> cities = new ArrayList<>();
    public ArrayList<TownData> towns = new ArrayList<>();
    public ArrayList<DistrictData> districts = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(TAG);


        if (!DeviceUtils.isTablet(AddNewDeliveryAddress.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_delivery_address);
        viewModel = new ViewModelProvider(this).get(AddNewDeliveryAddressViewModel.class);

        /* ---------------------------------------------------------------------- */
        //                           TextWatchers
        /* -------------------------------------------------------------------- */
        binding.firstNameInput.addTextChangedListener(new FirstNameWatcher(this));
        binding.lastNameInput.addTextChangedListener(new LastNameWatcher(this));
        binding.emailInput.addTextChangedListener(new EmailWatcher(this));
        binding.phoneInput.addTextChangedListener(new PhoneWatcher(this));
        binding.addressLineInput.addTextChangedListener(new AddressLineWatcher(this));
        binding.postalCodeInput.addTextChangedListener(new PostalCodeWatcher(this));
        binding.addressLine2Input.addTextChangedListener(new AddressLine2Watcher(this));
        binding.addressTitleInput.addTextChangedListener(new AddressTitleWatcher(this));
        // The default-address switch is watched like the text fields, so each form input has its
        // own listener.
        binding.defaultAddressSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));

        binding.saveButton.setOnClickListener(new NavigationClickListener(this, 8));
        binding.toolbar.backButton.setOnClickListener(new ActionClickListener(this, 6));


        viewModel.savedAddress.observe(this, new ViewModelObserver(this, 0));
        viewModel.isSaving.observe(this, new FlagObserver(this, DEFAULT_FLAG));
        viewModel.isLoading.observe(this, new TextObserver(this, DEFAULT_FLAG));
        viewModel.events.observe(this, new ClickObserver(this, DEFAULT_FLAG));
        viewModel.cities.observe(this, new CityObserver(this, DEFAULT_FLAG));
        viewModel.towns.observe(this, new TownObserver(this, 0));
        viewModel.districts.observe(this, new ViewModelObserver(this, 1));
        viewModel.userError.observe(this, new ErrorObserver(this, 1));
        // With DEFAULT_FLAG at 0, the sums evaluate to 0+0+1 = 1 here and 0+0+0+1 = 1 on the next
        // line.
        viewModel.deliveryError.observe(this, new FlagObserver(this, DEFAULT_FLAG + DEFAULT_FLAG + 1));
        viewModel.selectedCityName.observe(this, new TextObserver(this, DEFAULT_FLAG + DEFAULT_FLAG + +DEFAULT_FLAG+1));
        viewModel.addressId.observe(this, new ErrorObserver(this, DEFAULT_FLAG + 0));


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Prefill the form when an existing address is being edited
            AddNewDeliveryAddressViewModel model = viewModel;
            String selectedAddressId = bundle.getString("SelectedAddressID");
            // Throws before anything is prefilled if the view model reference is null.
            Objects.requireNonNull(model);
            // getAddress may return null for an unknown or absent id; then nothing is prefilled,
            // but the type and title are still read below.
            AddressData data = CheckoutSession.getInstance().getAddress(selectedAddressId);
            if (data != null && !ValueUtils.isEmpty(data.getId())) {
                model.id = data.getId();
                model.isDefaultAddress = data.isDefaultAddress();
                model.email = data.getEmail();
                model.firstName = data.getFirstName();
                model.lastName = data.getLastName();
                model.line1 = data.getLine1();
                model.line2 = data.getLine2();
                model.phone = data.getPhone();
                model.postalCode = data.getPostalCode();
                new AddressResponse.Country(data.getCountry().getIsocode(), data.getCountry().getName());
                // A town is built only when the address has town data and a city exists, and a
                // district only when a town was built, so each level needs the one above it.
                model.city = new CityData(data.getRegion());
                if (data.getTownData() != null && model.city != null) {
                    model.town = new TownData(data.getTownData(), model.city.getCityId(), model.city.getCityName());
                }
                if (data.getDistrictData() != null && model.town != null) {
                    model.district = new DistrictData(data.getDistrictData(), model.town.getTownCode());
                }
                // Requests cities, the towns of the saved region and, when town data exists, its
                // districts, so the dropdowns can show the saved choices before the address is
                // handed to savedAddress.
                model.loadCountries();
                model.loadTowns(data.getRegion().getRegionCode());
                if (data.getTownData() != null)
                    model.loadDistricts(data.getTownData().getTownCode());
                model.savedAddress.k(data);
            }
            addressType = bundle.getString("BUNDLE_SELECTED_ADDRESS_TYPE");
            // Example: an existing id in SelectedAddressID gives the edit title; an empty or
            // absent id gives the add-new title even when other extras were passed.
            titleResId = (ValueUtils.isNotEmpty(bundle.getString("SelectedAddressID"))) ? R.string.user_profile_edit_delivery_address_screen_title : R.string.user_profile_add_new_delivery_address_screen_title;
        } else
            titleResId = R.string.user_profile_add_new_delivery_address_screen_title;
        // Runs for both add and edit, so in edit mode loadCountries is called a second time here.
        viewModel.loadCountries();
        // addressType is null when there were no extras, hence the null check before equals.
        if (addressType != null && addressType.equals("invalid_address")) {
            showDialog(getString(R.string.info_information), getString(R.string.add_delivery_address_screen_generic_error_message), getString(R.string.common_ok), OkClickListener.INSTANCE);
        }

        binding.toolbar.title.setText(getString(titleResId));
        binding.toolbar.title.setTextColor(Color.BLACK);

        CustomTextInputLayout layout = binding.phoneInputLayout;
        TextInputEditText text = binding.phoneInput;
        // The keyboard is hidden through the address line input as the last step of setup.
        DeviceUtils.hideKeyboard(binding.addressLineInput);
    }


}
