/*
 * Shows one product's details, looked up by the product code passed in the launching intent. It
 * wires buttons and LiveData observers to ProductDetailsScreenViewModel and asks it to load the
 * product. If no code was passed, it shows an unavailable dialog and skips all wiring and loading.
 * Size and recommendation adapters call back into it: a picked size goes to the view model, and a
 * new product code reloads the screen. Results from alert and login screens are turned into view
 * model calls.
 */
package com.selroren.app.ui.product.detail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.selroren.app.R;
import com.selroren.app.data.ProductFullDetailsData;
import com.selroren.app.data.ProductSizeOptionData;
import com.selroren.app.data.persona.RecommendResponse;

import base.BaseActivity;

import core.Analytics;
import core.ColorNameCatalog;

import java.util.ArrayList;

import ks.g_2;
import ks.h_2;
import ks.i_2;
import ks.j_2;
import ks.k_2;
import ks.l_2;
import ks.m_2;
import ks.n_2;
import ks.o_2;
import ks.q_2;
import ks.r_2;
import ks.s;
import ks.t_2;

import databinding.ActivityProductDetailsBinding;

import common.ActivityResultCode;
import common.AppBarStateChangeListener;
import common.DeviceUtils;

import recommendation.RecommendationAdapter;

import sizes.SizeOptionAdapter;

public class ProductDetailsScreenActivity extends BaseActivity implements RecommendationAdapter.Listener, SizeOptionAdapter.Listener {

	public static final int UNSET_VALUE = 0;
	// Toolbar up navigation behaves like the back button
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	@Override
	public void onSizeSelected(ProductSizeOptionData sizeOption) {
		// Passing false marks this as a user choice, so the view model also raises showSizeError.
		viewModel.selectSize(sizeOption, false);

		// The label follows the tapped size alone: a low-stock size shows it and any other size
		// hides it.
		binding.lowStockLabel.setVisibility(sizeOption.isLowStock() ? View.VISIBLE : View.GONE);
	}

	public ActivityProductDetailsBinding binding;
	public ProductDetailsScreenViewModel viewModel;
	public String pageName = "ProductDetailsScreenActivity.class";
	public ProductFullDetailsData productDetails;

	public ArrayList<RecommendResponse> recommendations = new ArrayList<>();

	public String productCode;
	public int sizeIndex = 1;
	public String blockId = null;
	public String instantSearch = null;
	public View topView, bottomView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Analytics.logPageView(Analytics.EventType.ProductPages, pageName);

		// Phones are locked to portrait; tablets keep whatever orientation the system gives.
		if (!DeviceUtils.isTablet(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_product_details);

		viewModel = new ViewModelProvider(this).get(ProductDetailsScreenViewModel.class);
		String supportLogo = ColorNameCatalog.getInstance().supportLogo;

		binding.setSupportLogo(supportLogo);
		// Starts invisible, and nothing in onCreate makes it visible again.
		binding.scrollView.setVisibility(View.INVISIBLE);

		Toolbar myToolbar = findViewById(R.id.product_details_screen_toolbar);

		productCode = getIntent().getStringExtra("ProductCodeKey");
		blockId = getIntent().getStringExtra("ProductBlockIdKey");
		instantSearch = getIntent().getStringExtra("instant_search");

		// With no code there is nothing to load. Only the toolbar, scroll, app bar and sizing
		// setup below still run.
		if (productCode == null) {
			showProductNotAvailable();
		} else {
			binding.overlayView.setOnClickListener(r_2.a);

			binding.shareButton.setOnClickListener(new ks.p_2(this, 0));

			binding.supportButton.setVisibility(ColorNameCatalog.getInstance().supportEnabled ? View.VISIBLE : View.GONE);

			binding.supportButton.setOnClickListener(new q_2(this, 0));

			binding.addToBagButton.setOnClickListener(new ks.e_2(this, 1));

			binding.favoriteButton.setOnClickListener(new l_2(this, 2));

			binding.saleAlertButton.setOnClickListener(new m_2(this, 2));

			binding.stockAlertButton.setOnClickListener(new n_2(this, 2));

			binding.sizeGuideButton.setOnClickListener(new o_2(this, 1));

			binding.commentsButton.setOnClickListener(new ks.p_2(this, 1));

			binding.colorsButton.setOnClickListener(new q_2(this, 1));

			binding.deliveryInfoButton.setOnClickListener(new l_2(this, 1));

			binding.returnInfoButton.setOnClickListener(new m_2(this, 1));

			binding.productInfoButton.setOnClickListener(new n_2(this, 1));

			binding.careInfoButton.setOnClickListener(new o_2(this, 0));

			// Each observer uses this activity as its lifecycle owner, so updates arrive only
			// while it is at least started, and the observer is dropped when the activity is
			// destroyed.
			viewModel.productDetails.observe(this, new k_2(this, 0));

			viewModel.selectedRecommendation.observe(this, new t_2(this, 0));

			this.viewModel.isLoadingDetails.observe(ProductDetailsScreenActivity.this, new k_2(this, 1));

			this.viewModel.isSizeSelected.observe(ProductDetailsScreenActivity.this, new h_2(this, 1));

			this.viewModel.isColorSelected.observe(ProductDetailsScreenActivity.this, new g_2(this, 1));

			this.viewModel.isInStock.observe(ProductDetailsScreenActivity.this, new i_2(this, 1));

			viewModel.showStockAlert.observe(this, new ks.f_2(this, 1));

			viewModel.isFavorite.observe(this, new j_2(this, 1));

			viewModel.throwableState.observe(this, new t_2(this, 1));

			viewModel.showSizeRequired.observe(this, new k_2(this, 2));

			viewModel.isLoading.observe(this, new h_2(this, 0));

			viewModel.isLoading.observe(this, new g_2(this, 0));

			viewModel.errorState.observe(this, new i_2(this, 0));

			viewModel.showSizeError.observe(this, new ks.f_2(this, 0));

			viewModel.isAddedToBag.observe(this, new j_2(this, 0));

			// Called after every observer is registered, so all state changes caused by the load
			// reach the screen.
			viewModel.loadProduct(productCode);
		}

		binding.toolbarBackButton.setOnClickListener(new ks.e_2(this, 0));
		binding.toolbarShareButton.setOnClickListener(new l_2(this, 0));
		binding.cartButton.setOnClickListener(new m_2(this, 0));
		binding.searchButton.setOnClickListener(new n_2(this, 0));

		binding.scrollView.setOnScrollChangeListener(new s(this));
		// Swaps the two toolbar layouts: the collapsed content shows only in the COLLAPSED state,
		// and any other state shows the expanded content.
		binding.appBarLayout.a(new AppBarStateChangeListener() {
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
				if (state == AppBarStateChangeListener.State.COLLAPSED) {
					binding.collapsedToolbarContent.setVisibility(View.VISIBLE);
					binding.expandedToolbarContent.setVisibility(View.GONE);
				} else {
					binding.collapsedToolbarContent.setVisibility(View.GONE);
					binding.expandedToolbarContent.setVisibility(View.VISIBLE);
				}

				state.name();
			}
		});

		// Gives the image area a 2:3 width-to-height shape. For example, a 1080 px wide display
		// gives 1080 × 1.5 = 1620 px, and the cast drops any fraction.
		if (getWindowManager() != null && getWindowManager().getDefaultDisplay() != null) {
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int width = size.x;
			int height = (int) (width * 1.5);

			binding.imageContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
		}
	}

	/**
	 * Must run after productDetails holds a product, because the size list is read from it. Sizes
	 * are laid out in six columns.
	 */
	public final void setupSizeOptions() {
		SizeOptionAdapter adapter = new SizeOptionAdapter(viewModel.getSizeOptions2(), this);
		binding.sizeRecyclerView.setAdapter(adapter);
		binding.sizeRecyclerView.setLayoutManager(new GridLayoutManager(ProductDetailsScreenActivity.this, 6));

		ArrayList<ProductSizeOptionData> inStockList = new ArrayList<>();
		for (ProductSizeOptionData item : viewModel.getSizeOptions2()) {
			// A null stock flag counts as out of stock here.
			if (item.getStock() != null && item.getStock()) {
				inStockList.add(item);
			}
		}

		// If exactly one size is in stock, it is picked automatically. For example, S out, M in
		// and L out selects M. Passing true keeps the size error from being raised.
		if (inStockList.size() == 1) {
			viewModel.selectSize(inStockList.get(0), true);
		}
	}

	public final void showProductNotAvailable(){
		String title = getString(R.string.product_code_not_available_title);;
		String message = getString(R.string.product_code_not_available_message);

		// The same dialog is used for a missing code; its listener is built with this activity.
		showMessageDialog(title, message, null, new er.f_2(this, 7));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes are checked before the result code. Returning from the sale or stock alert
		// redirect retries that subscription whatever the result was.
		if (requestCode == ActivityResultCode.REDIRECT_TO_PRODUCT_DETAILS_SALE_ALERT.get()) {
			viewModel.subscribeSaleAlert(true);
		} else if (requestCode == ActivityResultCode.REDIRECT_TO_PRODUCT_DETAILS_STOCK_ALERT.get()) {
			viewModel.subscribeStockAlert();
		} else if (resultCode == ActivityResultCode.RESPONSE_TO_LOGIN.get() && data != null) {
			String pageType = data.getStringExtra("pageType");
			if (pageType != null) {
				if (pageType.equalsIgnoreCase("redirect_favorite")) {
					String productCode = data.getStringExtra("productCode");
					boolean isFavorite = data.getBooleanExtra("isFavorite", true);
					viewModel.addToFavorites();
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Hands false to isLoading each time the activity comes back to the foreground.
		viewModel.isLoading.k(false);
	}

	@Override
	public void onProductCodeChanged(String productCode) {
		this.productCode = productCode;
		viewModel.selectedRecommendation.k(null);
		recommendations = new ArrayList<>();
		viewModel.loadProduct(this.productCode);
	}
}
