/*
 * Shows the user's saved addresses during checkout and lets them add another. onCreate reads a
 * preselected address and type from the launch extras and wires the toolbar and add buttons. It
 * observes the AddressListViewModel's list, loading flag and error message, then asks the view
 * model to load. When a child screen returns request code 10 with RESULT_OK, a logged-in user gets
 * a refresh through the view model, while a guest's list is rebuilt directly from the guest
 * addresses held in CheckoutSession.
 */
package com.selroren.app.ui.address.choose_address;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.selroren.app.R;
import com.selroren.app.ui.address.list_address.AddressListViewModel;

import adapters.AddressAdapter;

import bindings.ActivityUserAddressListScreenBinding;

import checkout.CheckoutSession;

import chooseaddress.AddressListObserver;
import chooseaddress.CheckoutBaseActivity;
import chooseaddress.LoadingObserver;

import clicks.ActionClickListener;
import clicks.ToolbarClickListener;

import core.Analytics;

import device.DeviceUtils;

import java.util.ArrayList;

import network.ViewModelObserver;

public class ChooseDeliveryAddressActivity extends CheckoutBaseActivity implements AddressAdapter.OnAddressActionListener
{
    public ActivityUserAddressListScreenBinding binding;

    public AddressListViewModel viewModel;


    public String TAG = "ChooseDeliveryAddressActivity.class";

    /**
     * Filled from BUNDLE_SELECTED_ADDRESS when extras exist; without extras it stays null and is
     * passed as null to CheckoutSession.getAddress.
     */
    public String selectedAddress;
    public String selectedAddressType;
    public final static int DEFAULT_FLAG = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10 with RESULT_OK is handled; a cancelled or unrelated result leaves
        // the list as it is.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    String json_parameter = data.getStringExtra("BUNDLE.ADDRESS.JSON");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Logged-in users reload through the view model and the registered observers redraw
            // the list; guests have no server list, so a new adapter over CheckoutSession's
            // guestAddresses replaces the current one.
            if (session.isLoggedIn()) {
                viewModel.refreshAddresses();
            } else {
                AddressAdapter adapter = new AddressAdapter((ArrayList) CheckoutSession.getInstance().guestAddresses, this);
                binding.addressList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logEvent(Analytics.EventType.Checkout, TAG);

        // Phones are locked to portrait; tablets keep the orientation they would otherwise use.
        if (!DeviceUtils.isTablet(ChooseDeliveryAddressActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_address_list_screen);
        viewModel = new ViewModelProvider(this).get(AddressListViewModel.class);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            selectedAddress = bundle.getString("BUNDLE_SELECTED_ADDRESS");
            selectedAddressType = bundle.getString("BUNDLE_SELECTED_ADDRESS_TYPE");
        }

        CheckoutSession.getInstance().getAddress(selectedAddress);

        binding.toolbar.title.setText(getString(R.string.user_profile_addresses_screen_title));

        binding.addAddressButton.setOnClickListener(new ActionClickListener(this, 5));
        binding.toolbar.backButton.setOnClickListener(new ToolbarClickListener(this, 2));

        viewModel.addresses.observe(this, new AddressListObserver(this, this, 0));
        viewModel.isLoading.observe(this, new LoadingObserver(this, DEFAULT_FLAG));

        // The list and loading observers are attached before this call; the error observer is
        // attached just after it.
        viewModel.loadAddresses();

        viewModel.errorMessage.observe(this, new ViewModelObserver(this, 1));

    }

}
