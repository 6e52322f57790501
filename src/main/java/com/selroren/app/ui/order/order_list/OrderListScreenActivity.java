/*
 * Shows the order list screen. On creation it logs the screen, fixes the orientation on non-tablet
 * devices, inflates the data-binding layout and gets a view model scoped to this activity. It then
 * fills the view model's orders from a shared source and observes them. When a child screen
 * returns the return-success result code, it reads that same source again, so the list shows the
 * completed return.
 */
package com.selroren.app.ui.order.order_list;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.s;

import base.BaseActivity;

import bindings.ActivityOrderListScreenBinding;

import com.selroren.app.R;

import core.Analytics;

import java.util.ArrayList;

import orderadapter.OrderAdapter;

import orderlist.OrderListViewModel;

import util.ActivityResultCode;
import util.DeviceUtils;

public class OrderListScreenActivity extends BaseActivity
  implements OrderAdapter.Listener {

  public ActivityOrderListScreenBinding binding;
  public OrderListViewModel viewModel;
  public String logTag = "OrderListScreenActivity.class";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Analytics.logScreen(logTag);

    // Tablets keep their free orientation, and only other devices get the fixed orientation
    // request.
    if (!DeviceUtils.isTablet(this))
      this.setRequestedOrientation(1);

    this.binding = (ActivityOrderListScreenBinding) DataBindingUtil.setContentView(this, R.layout.activity_order_list_screen);
    this.viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);

    this.binding.toolbarLayout.toolbar.setTitle(this.getString(R.string.order_list_title));
    // A tap anywhere on the toolbar closes the screen with the exit animation pair.
    this.binding.toolbarLayout.toolbar.setOnClickListener(it -> {
      this.finish();
      this.overridePendingTransition(R.anim.exit_right_to_left, R.anim.exit_left_to_right);
    });

    this.viewModel.orders.k(
      (ArrayList) s.n().a_5
    );

    this.viewModel.orders.observe(this, orders -> {
      if (orders == null || orders.size() == 0)
        return;
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the return-success result code triggers a reload, and the request code is not checked.
    // Any other result leaves the current list as it is.
    if (resultCode == ActivityResultCode.RESPONSE_TO_RETURN_ORDER_SUCCESS.get())
      this.viewModel.orders.k(
        (ArrayList) s.n().a_5
      );
  }
}
