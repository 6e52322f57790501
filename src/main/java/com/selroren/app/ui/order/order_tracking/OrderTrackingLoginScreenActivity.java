/*
 * Entry screen for order tracking. It logs the screen and locks phones to portrait. If a tracked
 * order is already stored, it opens the order list and finishes. Otherwise it binds the layout to
 * its view model and reacts to the view model's live data: error messages go to the debug log, and
 * a successful login opens the order list. The other observers are registered but take no action.
 */
package com.selroren.app.ui.order.order_tracking;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import bindings.ActivityOrderTrackingLoginScreenBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.selroren.app.R;
import com.selroren.app.custom.view.text.CustomTextInputLayout;
import com.selroren.app.ui.order.order_list.OrderListScreenActivity;

import core.Analytics;
import core.LetMeKnowStore;

import ordertracking.BaseOrderTrackingActivity;
import ordertracking.OrderTrackingLoginViewModel;

import util.DeviceUtils;

public class OrderTrackingLoginScreenActivity extends BaseOrderTrackingActivity {

  public ActivityOrderTrackingLoginScreenBinding binding;
  public OrderTrackingLoginViewModel viewModel;
  public String logTag = "OrderTrackingLoginScreenActivity.class";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Analytics.logScreen(logTag);

    if (!DeviceUtils.isTablet(this))
      this.setRequestedOrientation(
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      );

    // A stored tracked order sends the user straight to the list. finish() does not return early,
    // so the rest of onCreate still runs for this closing instance.
    if (LetMeKnowStore.getInstance().getTrackedOrder() != null) {
      Intent intent = new Intent(this, OrderListScreenActivity.class);
      this.startActivity(intent);
      this.finish();
    }

    this.binding = (ActivityOrderTrackingLoginScreenBinding) DataBindingUtil.setContentView(this, R.layout.activity_order_tracking_login_screen);
    this.viewModel = new ViewModelProvider(this).get(OrderTrackingLoginViewModel.class);
    // Handing the view model to the binding lets the layout's expressions read its fields
    // directly.
    this.binding.setViewModel(this.viewModel);

    this.binding.header.title.setText(
      this.getResources().getString(R.string.order_tracking)
    );
    this.binding.header.backButton.setOnClickListener(it -> {
      this.finish();
      this.overridePendingTransition(R.anim.exit_right_to_left, R.anim.exit_left_to_right);
    });

    this.viewModel.errorMessage.observe(this, message -> logError(message));

    // Only a true value opens the list. Unlike the stored-order path, this activity is not
    // finished here, so pressing back from the list returns to this screen.
    this.viewModel.loginSuccess.observe(this, isSuccess -> {
      if (!isSuccess)
        return;

      Intent intent = new Intent(this, OrderListScreenActivity.class);
      this.startActivity(intent);
    });

    this.viewModel.error.observe(this, e -> {
      if (e == null)
        return;
    });

    this.viewModel.loading.observe(this, isActive -> {
    });

    this.viewModel.formValid.observe(this, isValid -> {});

    ActivityOrderTrackingLoginScreenBinding loginBinding = this.binding;
    CustomTextInputLayout inputLayout = loginBinding.inputLayout;
    TextInputEditText inputText = loginBinding.inputText;
  }

  /**
   * Writes to the debug log under a fixed tag with a prefix. String concatenation prints a null
   * message as "null".
   */
  public final void logError(String message) {
    Log.d("Login Activity","--> Login Error: " + message);
  }
}
