/*
 * Shows the detail screen for returning products from one order. onCreate reads the order summary
 * and order code from the launching intent and asks the view model to load details for that code.
 * It then places a customer clarification fragment and an order detail fragment, and adds a
 * return-submit panel only when a summary was read. showFragment is the one path that places these
 * fragments. onBackPressed sends the return-success code to the caller once a return result is
 * held.
 */
package com.selroren.app.ui.order.return_detail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import bindings.ActivityProductReturnDetailScreenBinding;

import clarification.ClarificationFragment;

import com.selroren.app.R;
import com.selroren.app.data.OrderReturnRequestData;
import com.selroren.app.data.OrderSummaryData;
import com.selroren.app.data.ProductFullDetailsData;
import com.selroren.app.ui.order.detail.OrderDetailHandler;

import core.Analytics;

import java.util.ArrayList;

import jk.i_2;

import returnadapter.ReturnProductAdapter;

import returndetail.BaseReturnDetailActivity;

import util.ActivityResultCode;
import util.DeviceUtils;
import util.ErrorReporter;

public class ProductReturnDetailScreenActivity extends BaseReturnDetailActivity
  implements ReturnProductAdapter.Listener, ReturnSubmitHandler.Listener {

  public ActivityProductReturnDetailScreenBinding binding;
  public ProductReturnDetailScreenViewModel viewModel;
  public ClarificationFragment clarificationFragment;
  public OrderSummaryData orderSummary;
  /**
   * Starts empty so loadData never receives null by default. An empty code makes the view model
   * post an emptyOrderCode error instead of loading.
   */
  public String orderCode = "";
  public ArrayList<ProductFullDetailsData> products = new ArrayList<>();
  public OrderReturnRequestData returnRequest = new OrderReturnRequestData();
  /**
   * When this is non-null, back navigation reports return success instead of doing a plain back.
   */
  public ReturnRequestResult returnResult;
  public FragmentTransaction fragmentTransaction;
  public String logTag = "ProductReturnDetailScreenActivity.class";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Analytics.logScreen(logTag);

    if (!DeviceUtils.isTablet(this))
      this.setRequestedOrientation(
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      );

    this.binding = (ActivityProductReturnDetailScreenBinding) DataBindingUtil.setContentView(this, R.layout.activity_product_return_detail_screen);
    this.viewModel = new ViewModelProvider(this).get(ProductReturnDetailScreenViewModel.class);

    // The extras are read only when the intent carries some. Otherwise orderSummary stays null and
    // orderCode stays empty.
    if (this.getIntent().getExtras() != null) {
      String jsonSummary = this.getIntent().getStringExtra("order_summary");

      // The string extra under "order_summary" is passed together with the type from the anonymous
      // subclass's getType(), and the result is cast to OrderSummaryData.
      this.orderSummary = (OrderSummaryData) new i_2().c(
        jsonSummary,
        new qk.a_2<OrderSummaryData>() {}.getType()
      );

      // The summary is marked return-only before it is shared with the order detail fragment
      // below.
      this.orderSummary.setOnlyReturnData(true);

      this.orderCode = this.getIntent().getStringExtra("order_code_key");
    }

    this.binding.toolbarLayout.toolbar.setTitle(this.getString(R.string.product_return_detail_title));
    this.binding.toolbarLayout.toolbar.setOnClickListener(view -> {
      this.finish();
      this.overridePendingTransition(R.anim.exit_right_to_left, R.anim.exit_left_to_right);
    });

    this.viewModel.items.observe(this, items -> {

    });

    this.viewModel.loading.observe(this, isLoading -> {

    });

    this.viewModel.returnRequest.observe(this, returnRequestData -> {

    });

    this.viewModel.error.observe(this, exception -> {

    });

    // This runs after the extras are read, so the view model gets either the intent's code or the
    // empty default.
    this.viewModel.loadData(this.orderCode);

    // The fragment is stored in the field within the same expression, so its actions listener can
    // be attached on the next statement.
    showFragment(R.id.information_text_fragment, clarificationFragment = ClarificationFragment.newInstance(ClarificationFragment.Type.CUSTOMERCLARIFICATION));

    clarificationFragment.onActionsListener = clarificationType -> {

    };

    OrderSummaryData data = this.orderSummary;
    Bundle arguments = new Bundle();
    // The order detail fragment gets an empty Bundle through v0 and receives the summary directly
    // on its field. Its return request and listener are left null.
    OrderDetailHandler orderDetail = new OrderDetailHandler();
    orderDetail.v0(arguments);
    orderDetail.orderSummary = data;
    orderDetail.returnRequest = null;
    orderDetail.listener = null;
    showFragment(R.id.order_detail, orderDetail);

    // The submit panel needs the summary's payment, so it is skipped when no summary was passed.
    if (this.orderSummary != null)
      showFragment(R.id.product_return_submit, new ReturnSubmitHandler(this.orderSummary.getPayment(), this));
  }

  /**
   * Adds the fragment when the container holds none and replaces the existing one otherwise, so a
   * repeated call for the same container leaves one fragment there. The transaction is kept in a
   * field that each call overwrites. Any exception is printed and reported instead of ending the
   * screen.
   */
  public void showFragment(int fragmentView, Fragment fragment) {
    try {
      FragmentManager fManager = getSupportFragmentManager();
      fragmentTransaction = fManager.beginTransaction();
      if (fManager.findFragmentById(fragmentView) == null) {
        fragmentTransaction.add(fragmentView, fragment);
      } else {
        fragmentTransaction.replace(fragmentView, fragment);
      }
      fragmentTransaction.commit();
    } catch (Exception ex) {
      ex.printStackTrace();
      ErrorReporter.getInstance().init();
      ErrorReporter.instance.report(ex);
    }
  }

  @Override
  public void onBackPressed() {
    // A held return result makes the caller receive the return-success code, which the order list
    // answers by reloading its orders.
    if (this.returnResult != null) {
      this.setResult(
        ActivityResultCode.RESPONSE_TO_RETURN_ORDER_SUCCESS.get(),
        new Intent()
      );
      this.finish();
    } else
      super.onBackPressed();
  }
}
