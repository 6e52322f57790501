/*
 * Shows the details of one order. onCreate sets the phone orientation, binds the layout, gets the
 * view model and starts observing each of its LiveData fields with this activity as owner. onStart
 * reads the "email" and "code" extras and asks the view model to load the order. Because Android
 * always runs onCreate before onStart, viewModel exists by then. onActivityResult uses the code
 * and email kept from onStart, either to forward a return result to the caller or to reload after
 * a cancel.
 */
package com.selroren.app.ui.order.detail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import bind.ValueObserver;

import binding.ActivityOrderDetailScreenBinding;

import click.ToolbarClickListener;

import com.selroren.app.R;
import com.selroren.app.data.exceptions.OrderException;

import notify.ErrorObserver;

import observe.ActionObserver;
import observe.ListObserver;

import state.StateObserver;

import tracking.Analytics;

import update.UpdateObserver;

import util.ActivityResultCode;
import util.DeviceUtils;
import util.ErrorReporter;

public class OrderDetailScreenActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ActivityOrderDetailScreenBinding binding;
    public OrderDetailScreenViewModel viewModel;
    public String email;
    public String orderCode;
    public FragmentTransaction fragmentTransaction;

    public OrderDetailHandler orderDetailHandler;
    public String logTag = "OrderDetailScreenActivity.class";

    /**
     * Builds a BackStackRecord on the support fragment manager. If the container holds no fragment
     * yet, it adds the fragment with doAddOp and op value 1. Otherwise it calls j with the same
     * container and fragment. In both cases it then calls e. Any exception is printed, and then
     * passed to ErrorReporter after initialize.
     */
    public void showFragment(int container, Fragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentTransaction = new BackStackRecord(fragmentManager);
            if (fragmentManager.findFragmentById(container) == null) {
                fragmentTransaction.doAddOp(container,
                        fragment, null, 1);
            } else {
                fragmentTransaction.j(container,
                        fragment);
            }

            fragmentTransaction.e();
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorReporter.getInstance().initialize();
            ErrorReporter.instance.report(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(logTag);
        // Phones are locked to portrait, and tablets keep their default orientation.
        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // binding must be assigned before initToolBar, which reaches the toolbar through
        // binding.toolbarLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail_screen);

        // A provider scoped to this activity returns the same view model instance across
        // configuration changes, so loaded data survives rotation.
        viewModel = new ViewModelProvider(this).get(OrderDetailScreenViewModel.class);

        initToolBar();
        initObservers();
    }

    private void initToolBar() {
        binding.toolbarLayout.toolbar.setTitle(getString(R.string.order_detail_title));
        binding.toolbarLayout.toolbar.setOnClickListener(new ToolbarClickListener(this, 18));
    }

    /**
     * With this activity as lifecycle owner, LiveData delivers updates only while it is started
     * and drops the observers when it is destroyed.
     */
    private void initObservers() {
        viewModel.loading.observe(this, new StateObserver(this, 7));
        viewModel.error.observe(this, new ErrorObserver(this, 12));
        viewModel.summaryLiveData.observe(this, new ValueObserver(this, 6));
        viewModel.deliveryLiveData.observe(this, new UpdateObserver(this, 9));
        viewModel.consignmentsLiveData.observe(this, new ListObserver(this, 10));
        viewModel.actionResult.observe(this, new ActionObserver(this, 9));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful return passes the result code and data to this screen's caller unchanged
        // and closes the screen. A successful cancel keeps the screen open, reloads the order and
        // sets refreshNeeded.
        if (resultCode == ActivityResultCode.RESPONSE_TO_RETURN_ORDER_SUCCESS.get()) {
            setResult(resultCode, data);
            finish();
        } else if (resultCode == ActivityResultCode.RESPONSE_TO_CANCEL_ORDER_SUCCESS.get()) {
            viewModel.loadOrder(orderCode, email);
            viewModel.refreshNeeded.k(true);

        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the activity becomes visible, so the order is fetched again on
        // every start. If there are no extras, an error is posted and orderCode keeps its earlier
        // value. If the extras lack "code", orderCode is null and nothing loads, with no error
        // posted.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            viewModel.error.k(new OrderException(OrderException.ExceptionType.emptyOrderCode, "Empty order code."));
        } else {
            email = bundle.getString("email");
            orderCode = bundle.getString("code");
        }

        if (orderCode != null) {
            viewModel.loadOrder(orderCode, email);
        }
    }
}
