/*
 * Shows the shop-the-look product detail screen through data binding and reacts to its view
 * model's LiveData. onCreate logs the page view, locks phones to portrait, inflates the layout and
 * gets the view model scoped to this activity. It then attaches one observer per LiveData, each
 * built from an observer class, this activity and an int. The activity closes itself when started
 * without the shopTheLookSelectItemData extra. The options menu comes from the product details
 * menu resource and handles a share item.
 */
package com.selroren.app.ui.home.shop_the_look;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import adapters.ShopTheLookAdapter;

import bindings.ActivityProductDetailsShopTheLookBinding;

import com.selroren.app.R;
import com.selroren.app.data.ProductListItemData;

import common.Analytics;

import java.util.Objects;

import listeners.ActivityClickHandler;

import observers.ViewModelObserver;

import products.ProductsObserver;

import shoplook.CartStateObserver;
import shoplook.ErrorStateObserver;
import shoplook.LoadingObserver;
import shoplook.PriceObserver;
import shoplook.ShopTheLookBaseActivity;
import shoplook.TitleObserver;

import utils.DeviceUtils;

public class ProductDetailsShopTheLookScreenActivity extends ShopTheLookBaseActivity implements ShopTheLookAdapter.Listener {

    public static final int DEFAULT_INT = 0;
    public ActivityProductDetailsShopTheLookBinding binding;
    public ProductDetailShopTheLookActivityViewModel viewModel;
    public ShopTheLookAdapter adapter;
    public ProductListItemData selectedItem;
    public View contentView;
    /**
     * Passed to Analytics.trackPage as the page name under the CategoryPages event type.
     */
    public String screenTag = "ProductDetailsShopTheLookScreenActivity.class";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackPage(Analytics.EventType.CategoryPages, screenTag);
        // Tablets keep whatever orientation the system allows; only non-tablet devices are forced
        // to portrait.
        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        this.binding = (ActivityProductDetailsShopTheLookBinding) DataBindingUtil.setContentView(ProductDetailsShopTheLookScreenActivity.this, R.layout.activity_product_details_shop_the_look);
        // ViewModelProvider(this) scopes the model to this activity, so it survives configuration
        // changes such as rotation on tablets.
        ProductDetailShopTheLookActivityViewModel model = (ProductDetailShopTheLookActivityViewModel) new ViewModelProvider(this).get(ProductDetailShopTheLookActivityViewModel.class);
        this.viewModel = model;
        X(this.binding.toolbar);
        this.binding.headerButton.setOnClickListener(new ActivityClickHandler(this, 8));
        // Each observer is bound to this activity's lifecycle, so it only runs while the activity
        // is started and is removed when it is destroyed.
        this.viewModel.isLoading.observe(this, new LoadingObserver(this, 0));
        this.viewModel.productTitle.observe(this, new TitleObserver(this, 0));
        this.viewModel.productPrice.observe(this, new PriceObserver(this, 0));
        this.viewModel.productCode.observe(this, new ViewModelObserver(this, 10));
        this.viewModel.products.observe(this, new ProductsObserver(this, 6));
        this.viewModel.imageUrls.observe(this, new LoadingObserver(this, 1));
        this.viewModel.isAddingToCart.observe(this, new CartStateObserver(this, 1));
        this.viewModel.isError.observe(this, new ErrorStateObserver(this, 1));
        this.viewModel.isFavorite.observe(this, new TitleObserver(this, 1));
        this.viewModel.isSelected.observe(this, new PriceObserver(this, 1));
        this.viewModel.showDetails.observe(this, new CartStateObserver(this, 0));
        this.viewModel.showCart.observe(this, new ErrorStateObserver(this, 0));
        // finish() does not return from onCreate, so the observers registered above stay in place
        // until the activity is destroyed.
        if (getIntent() == null || getIntent().getStringExtra("shopTheLookSelectItemData") == null) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            Objects.requireNonNull(this.viewModel);
            throw null;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_details_screen, menu);
        U().n(false);
        // Returning true makes the inflated menu visible.
        return true;
    }
}
