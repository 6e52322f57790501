/*
 * Lists the user's addresses outside checkout, with an add button and a back button. onCreate
 * locks phones to portrait, binds the layout, reads an optional address type from the extras, and
 * observes the list, the loading flag and errors from AddressListViewModel before asking it to
 * load. A result for request code 10 with RESULT_OK makes a logged-in user refresh through the
 * view model, while a guest gets a fresh adapter over the guest addresses stored in
 * CheckoutSession.
 */
package com.selroren.app.ui.address.list_address;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.selroren.app.R;

import addresslist.AddressListObserver;
import addresslist.BaseActivity;
import addresslist.LoadingObserver;

import bindings.ActivityUserAddressListScreenBinding;

import checkout.CheckoutSession;

import clicks.NavigationClickListener;

import core.Analytics;
import core.LetMeKnowStore;

import device.DeviceUtils;

import java.util.ArrayList;

import listeners.ClickHandler;

import listing.AddressAdapter;

import network.ViewModelObserver;

public class AddressListActivity extends BaseActivity implements AddressAdapter.OnAddressActionListener
{

    public ActivityUserAddressListScreenBinding binding;

    public AddressListViewModel viewModel;


    public String TAG = "AddressListActivity.class";
    /**
     * Shared store whose login state decides in onActivityResult between a view-model refresh and
     * a local rebuild of the guest list.
     */
    public LetMeKnowStore session = LetMeKnowStore.getInstance();

    /**
     * Stays null when the activity starts without extras.
     */
    public String selectedAddressType;
    public final static int DEFAULT_FLAG = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a result other than RESULT_OK, is ignored.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    String json_parameter = data.getStringExtra("BUNDLE.ADDRESS.JSON");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (session.isLoggedIn()) {
                viewModel.refreshAddresses();
            } else {
                // Guests have no server-side list, so the adapter is built straight over
                // CheckoutSession's guestAddresses.
                AddressAdapter adapter = new AddressAdapter((ArrayList) CheckoutSession.getInstance().guestAddresses, this);
                binding.addressList.setAdapter(adapter);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(TAG);

        // Tablets are not locked and keep their normal orientation.
        if (!DeviceUtils.isTablet(AddressListActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_address_list_screen);
        viewModel = new ViewModelProvider(this).get(AddressListViewModel.class);


        binding.toolbar.title.setText(getString(R.string.user_profile_addresses_screen_title));
        binding.toolbar.title.setTextColor(Color.BLACK);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            selectedAddressType = bundle.getString("BUNDLE_SELECTED_ADDRESS_TYPE");
        }

        binding.addAddressButton.setOnClickListener(new ClickHandler(this, 7));
        binding.toolbar.backButton.setOnClickListener(new NavigationClickListener(this, 7));

        viewModel.addresses.observe(this, new AddressListObserver(this, this));
        viewModel.isLoading.observe(this, new LoadingObserver(this, DEFAULT_FLAG));
        viewModel.errorMessage.observe(this, new ViewModelObserver(this, 2));

        // Runs after all three observers are attached, so the list, the loading flag and errors
        // all have a receiver.
        viewModel.loadAddresses();

    }

}
