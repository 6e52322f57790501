/*
 * Runs the cart screen, the first of the three checkout steps, and hands its work to a
 * CheckoutBasketStepViewModel. onCreate binds the layout, gets the view model and observes its
 * LiveData. It also marks step one in the header, attaches the bottom and campaign fragments and
 * sends a page impression. onStart attaches the basket list fragment and reloads the cart on every
 * start. The bottom fragment reports back through the listener methods, and checkout goes either
 * to the user check or to the delivery and payment step. A login or register result replays any
 * pending favourite change and reloads the cart.
 */
package com.selroren.app.ui.checkout.basket;

import ah.ValueUtils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import ar.FieldObserver;
import ar.StateObserver;
import ar.ViewModelObserver;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selroren.app.SelrorenApplication;
import com.selroren.app.R;
import com.selroren.app.data.PersonaclickProductsResponseItem;
import com.selroren.app.data.ProductInCartData;
import com.selroren.app.data.persona.RecommendResponse;
import com.selroren.app.new_ui.user.check_user.CheckUserActivity;
import com.selroren.app.ui.checkout.delivery_and_payment.CheckoutDeliveryAndPaymentActivity;
import com.selroren.app.ui.checkout.delivery_and_payment.DeliveryAndPaymentBase;

import cr.AnalyticsCallback;
import cr.BaseActivity;
import cr.BasketItemsObserver;
import cr.BasketListFragment;
import cr.BasketQuantityObserver;
import cr.CheckoutCampaignFragment;
import cr.ClickListener;
import cr.FavoriteRemoveCallback;
import cr.FavoriteResultObserver;
import cr.GiftPackagesCallback;

import f8.s;

import gp.Analytics;
import gp.FavoriteStore;
import gp.LetMeKnowStore;

import java.util.ArrayList;

import ns.RecommendFragment;

import pt.ActivityResultCode;
import pt.DeviceUtils;

import br.CheckoutBottomFragment;
import mo.CheckoutBasketBinding;
import no.FlagObserver;
import oi.ToastType;
import ld.ClickHandler;
import zq.ErrorObserver;
import tq.BaseUrlProvider;

/**
 * Implements DeliveryAndPaymentBase.Listener because the bottom fragment gets this activity as its
 * listener and reports checkout clicks, refresh requests and bottom bar changes through it.
 */
public class CheckoutBasketStepActivity extends BaseActivity implements DeliveryAndPaymentBase.Listener {

    /**
     * Passed as the int argument to BasketItemsObserver and BasketQuantityObserver for favorites
     * and isLoading, while the recommendation and cart message observers of the same classes get
     * 1.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Used as the screen name in the cart screen tracking call.
     */
    public String TAG = "CheckoutBasketStepActivity.class";
    public CheckoutBasketStepViewModel viewModel;
    public CheckoutBasketBinding binding;
    public CheckoutBottomFragment bottomFragment;
    public CheckoutCampaignFragment campaignFragment;
    public BasketListFragment basketListFragment;
    public RecommendFragment recommendFragment;
    public ArrayList<RecommendResponse> recommendations = new ArrayList<>();

    /**
     * A null productCode does nothing, true adds the favourite, and null or false removes it, so
     * ("P1", true) adds P1 and ("P1", null) removes it.
     */
    public void handleFavoriteResult(String productCode, Boolean isFavorite) {
        CheckoutBasketStepViewModel model = viewModel;
        if (productCode != null) {
            if (isFavorite != null && isFavorite) {
                model.favoriteRepository.addFavorite(productCode, ToastType.INSTANCE);
            } else {
                model.favoriteRepository.removeFavorite(productCode, FavoriteRemoveCallback.INSTANCE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackScreen(Analytics.EventType.Cart, TAG);

        // Only phones are locked to portrait, and tablets keep their default orientation.
        if (!DeviceUtils.isTablet(this)) {
            //set the mobile to portrait mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout_basket_list_screen);
        viewModel = new ViewModelProvider(this).get(CheckoutBasketStepViewModel.class);
        // Gift packages are only requested for a logged-in session, so guests skip the request.
        if (viewModel.sessionManager.isLoggedIn()) {
            viewModel.isLoading.k(Boolean.TRUE);
            viewModel.giftRepository.getGiftPackages(new GiftPackagesCallback(viewModel, 0));
        }

        // Each observer gets this activity plus an int, and the same observer class is reused with
        // different ints for different LiveData, for example BasketItemsObserver with 0 here and
        // with 1 for recommendations.
        viewModel.favorites.observe(this, new BasketItemsObserver(this, DEFAULT_INDEX));
        viewModel.isLoading.observe(this, new BasketQuantityObserver(this, DEFAULT_INDEX));
        viewModel.errorMessage.observe(this, new FieldObserver(this, 2));
        viewModel.successMessage.observe(this, new StateObserver(this, 2));
        viewModel.productListLiveData.observe(this, new ViewModelObserver(this, 2));
        viewModel.error.observe(this, new ErrorObserver(this, 2));
        viewModel.checkoutEnabled.observe(this, new FlagObserver(this, 4));
        binding.recommendRecycler.setLayoutManager(new LinearLayoutManager(1, false));

        viewModel.recommendationLiveData.observe(this, new BasketItemsObserver(this, 1));
        viewModel.cartMessageLiveData.observe(this, new BasketQuantityObserver(this, 1));

        String title;

        title = getResources().getString(R.string.home_screen_bottom_bar_cart);
        binding.header.title.setText(title);
        // White text on the selected circle for the first step and black on the available circle
        // for the other two marks the cart as the current step.
        binding.header.firstStep.setTextColor(getResources().getColor(R.color.white));
        binding.header.thirdStep.setTextColor(getResources().getColor(R.color.black));
        binding.header.secondStep.setTextColor(getResources().getColor(R.color.black));
        binding.header.firstStep.setBackground(getResources().getDrawable(R.drawable.product_size_selected_circle_fill));
        binding.header.thirdStep.setBackground(getResources().getDrawable(R.drawable.product_size_available_circle_fill));
        binding.header.secondStep.setBackground(getResources().getDrawable(R.drawable.product_size_available_circle_fill));
        binding.header.backButton.setOnClickListener(new ClickHandler(this, 8));
        // These fields belong to each activity instance, so the null check adds one bottom
        // fragment per instance. Setting the listener to this routes checkout and refresh calls
        // back here, and the fragment shares this view model.
        if (bottomFragment == null) {
            CheckoutBottomFragment fragment = new CheckoutBottomFragment();
            fragment.listener = this;
            fragment.viewModel = viewModel;
            bottomFragment = fragment;
            addFragment(bottomFragment, R.id.checkout_bottom_layout);
        }

        // The campaign fragment shares the same view model but gets no listener.
        if (campaignFragment == null) {
            CheckoutCampaignFragment fragment = new CheckoutCampaignFragment();
            fragment.viewModel = viewModel;
            campaignFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.p = true;
            transaction.b(R.id.checkout_campaign, campaignFragment);
            transaction.e();
        }
        // A null or empty favourites list hides the favourites layout, so a size of 0 gives GONE.
        boolean hasFavorites = (FavoriteStore.getInstance().favorites != null && FavoriteStore.getInstance().favorites.size() > 0);
        binding.favoritesLayout.setVisibility(hasFavorites ? View.VISIBLE : View.GONE);

        // A View keeps one click listener, so this replaces the ClickHandler set on the back
        // button above.
        binding.header.backButton.setOnClickListener(new ClickListener(this, 0));

        viewModel.analyticsHelper.sendPageImpression(null, SelrorenApplication.instance.sessionId, new AnalyticsCallback(viewModel, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is refreshed only when it exists. It first gets the current favourites from
        // FavoriteStore, so changes made on other screens appear on return.
        if (recommendFragment != null) {
            recommendFragment.favorites = FavoriteStore.getInstance().favorites;
            recommendFragment.refresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The basket list is attached in onStart, and the null check keeps it to one fragment per
        // activity instance.
        if (basketListFragment == null) {
            BasketListFragment fragment = new BasketListFragment();
            fragment.viewModel = viewModel;
            basketListFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = new BackStackRecord(fragmentManager);
            transaction.p = true;
            transaction.b(R.id.checkout_basket_list, basketListFragment);
            transaction.e();
        }
        // The cart is fetched without the showProgress flag on every start, including a return
        // from the checkout steps.
        viewModel.loadCart(false);
    }

    @Override
    public void onCheckoutClicked(String cardId) {
        LetMeKnowStore sessionManager = LetMeKnowStore.getInstance();
        // needsLogin is true only for a session that is not logged in and has a non-empty guest
        // id. A logged-in session, or one with an empty guest id, goes straight to delivery and
        // payment.
        boolean needsLogin = !sessionManager.isLoggedIn() && !ValueUtils.isEmpty(sessionManager.getGuestId());

        if (needsLogin) {
            String sessionCardId = sessionManager.getCartId();
            Intent intent = new Intent(this, CheckUserActivity.class);
            // This branch sends the session's cart id rather than the cardId parameter.
            intent.putExtra("cardId", sessionCardId);

            // The result comes back to onActivityResult, which checks only the result code.
            startActivityForResult(intent, ActivityResultCode.RESPONSE_TO_LOGIN_FOR_CHECKOUT.get());

            // Firebase event
            ArrayList<ProductInCartData> cartProducts = viewModel.getCartProducts();
            ArrayList<PersonaclickProductsResponseItem> personaclickProducts = BaseUrlProvider.personaclickProducts;
            Bundle bundle = Analytics.createCheckoutBundle(cartProducts);
            bundle.putString("coupon", "");
            FirebaseAnalytics.getInstance(Analytics.appContext).logEvent("begin_checkout", bundle);
            s event = new s("axgfg1");
            event.a("couponCode", "");
            f8.p_2.P(event);
        } else {
            // The delivery step gets the cardId passed in by the bottom fragment.
            Intent intent = new Intent(this, CheckoutDeliveryAndPaymentActivity.class);
            intent.putExtra("cardId", cardId);
            startActivity(intent);
        }
    }

    @Override
    public void onRefreshNeeded(boolean val) {
        // A false value is ignored and no reload happens.
        if (val) {
            viewModel.loadCart(false);
        }
    }

    @Override
    public void onBottomBarVisibilityChanged(boolean visible) {
        if (visible) {
            // An expanded bar shows the overlay, and a tap on the overlay goes to a ClickListener
            // with index 1.
            bottomFragment.expand();
            binding.overlay.setVisibility(View.VISIBLE);
            binding.overlay.setOnClickListener(new ClickListener(this, 1));
        } else {
            bottomFragment.collapse();
            binding.overlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so only the register or login result codes trigger this
        // block, whichever screen returned them.
        if (resultCode == ActivityResultCode.RESPONSE_TO_REGISTER.get() || resultCode == ActivityResultCode.RESPONSE_TO_LOGIN.get()) {
            if (data != null) {
                String pageType = data.getStringExtra("pageType");
                if (pageType != null) {
                    if (pageType.equalsIgnoreCase("redirect_favorite")) {
                        String productCode = data.getStringExtra("productCode");
                        // A missing isFavorite extra defaults to true, so the product is added.
                        Boolean isFavorite = data.getBooleanExtra("isFavorite", true);
                        handleFavoriteResult(productCode, isFavorite);
                    }
                }
            }
            // The observer gets the returned Intent, which may be null, and the cart is then
            // reloaded with showProgress set to true.
            viewModel.refreshState.observe(this, new FavoriteResultObserver(this, data));
            viewModel.loadCart(true);
        }
    }
}
