/*
 * Holds the cart step's state as LiveData and sends cart requests through CartRepository. The
 * activity and its fragments observe this state. loadCart, changeQuantity and removeProduct first
 * raise the inherited isLoading. They then pass the request to a callback object that gets this
 * view model and updates it from the result. changeQuantity uses removeProduct when the new
 * quantity is not positive. getCartProducts converts productList for the activity's checkout
 * analytics event.
 */
package com.selroren.app.ui.checkout.basket;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.SelrorenApplication;
import com.selroren.app.data.FavoriteData;
import com.selroren.app.data.ProductInCartData;
import com.selroren.app.data.ProductListItemData;
import com.selroren.app.data.persona.RecommendResponse;
import com.selroren.app.data.request.UpdateGiftRequestData;
import com.selroren.app.data.response.GiftPackageProduct;
import com.selroren.app.di.template.model.AdToCartRequest;
import com.selroren.app.di.template.model.CartResponse;

import com.selroren.app.ui.checkout.delivery_and_payment.DeliveryAndPaymentBase;

import cr.AdToCartCallback;
import cr.RemoveCallback;

import fi.ActionCallback;

import gp.LetMeKnowStore;

import java.util.ArrayList;

import n1.DialogClickListener;

import no.SingleRequest;

import tb.ProductRemoveListener;

import tq.AnalyticsHelper;
import tq.BaseUrlProvider;
import tq.CartRepository;
import tq.FavoriteRepository;
import tq.PaymentRepository;
import tq.ResultCallback;

import i5.ReloadCallback;

public class CheckoutBasketStepViewModel extends DeliveryAndPaymentBase {

    public MutableLiveData<String> error = new MutableLiveData<>(null);
    public MutableLiveData<String> BASKET_TEXT = new MutableLiveData<>(null);
    public MutableLiveData<String> BASKET_SIZE = new MutableLiveData<>(null);
    public MutableLiveData<ArrayList<FavoriteData>> favorites = new MutableLiveData<>(null);
    public ArrayList<ProductListItemData> productList = new ArrayList<>();
    public MutableLiveData<ArrayList<ProductListItemData>> productListLiveData = new MutableLiveData<>(null);
    public MutableLiveData<Integer> quantityLiveData = new MutableLiveData<>(null);
    public MutableLiveData<Integer> totalQuantity = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>(null);
    public MutableLiveData<Integer> priceLiveData = new MutableLiveData<>(null);
    public MutableLiveData<Integer> discountLiveData = new MutableLiveData<>(null);
    public MutableLiveData<Integer> countLiveData = new MutableLiveData<>(null);
    public MutableLiveData<String> couponLiveData = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> couponValidState = new MutableLiveData<>(null);
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> removedState = new MutableLiveData<>(null);
    public ProductListItemData selectedProduct = null;
    public MutableLiveData<Boolean> refreshState = new MutableLiveData<>(null);
    public LetMeKnowStore sessionManager = LetMeKnowStore.getInstance();
    /**
     * Starts as false, so the checkout observer sees a disabled state before the first cart load.
     */
    public MutableLiveData<Boolean> checkoutEnabled = new MutableLiveData<>(false);
    public MutableLiveData<RecommendResponse> recommendationLiveData = new MutableLiveData<>(null);
    public int retryCount = 0;
    public CartRepository repository;
    public FavoriteRepository favoriteRepository;
    public AnalyticsHelper analyticsHelper;

    /*Gift*/
    public MutableLiveData<GiftPackageProduct> giftPackageLiveData = new MutableLiveData<>(null);
    public PaymentRepository giftRepository;
    /*Gift*/
    public String pendingProductCode;
    public Boolean favoriteFlag;
    public MutableLiveData<CartResponse.Cart.CartMessage> cartMessageLiveData = new MutableLiveData<>(null);

    /**
     * Only the SavedStateHandle reaches the base class. The repository and helper fields are not
     * assigned here, so they must be set before loadCart, changeQuantity, removeProduct or
     * sendGiftUpdate run.
     */
    public CheckoutBasketStepViewModel(@NonNull Application application, SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        Context context = application.getApplicationContext();
    }

    /**
     * showProgress is passed on to ReloadCallback so the result handler can tell a forced reload
     * from a plain one. Only a forced reload touches refreshState before the request.
     */
    public void loadCart(boolean showProgress) {
        isLoading.k(true);
        if (showProgress) {
            refreshState.k(false);
        }
        repository.getCart(new ReloadCallback(this, showProgress, 3));
    }

    /**
     * position must be a valid productList index. The new quantity is the current piece count plus
     * change, so 2 and +1 sends an update for 3, while 1 and -1 gives 0 and removes the item.
     */
    public void changeQuantity(int change, int position) {
        ProductListItemData productListItemData = productList.get(position);
        //show progress
        isLoading.k(true);
        int quantity = productListItemData.getProductPiece() + change;
        if (quantity > 0) {
            CartRepository repository = this.repository;
            int entryId = productListItemData.getEntryId();
            productListItemData.getCardId();
            String productCode = productListItemData.getProductCode();
            AdToCartCallback callback = new AdToCartCallback(this, 0);
            // The update uses the static auth token and store code with the item's entryId, and
            // the response goes to AdToCartCallback through ResultCallback.
            new SingleRequest<>(repository.executor, repository.api.updateQuantity(new AdToCartRequest(productCode, quantity), LetMeKnowStore.getAuthToken(), LetMeKnowStore.getStoreCode(), entryId)).callback = new ResultCallback(callback, 2);
        } else {
            Context context = SelrorenApplication.appContext;
            // Any quantity of zero or below turns into a full removal handled by RemoveCallback.
            removeProduct(position, new RemoveCallback(this, 0));
        }
    }

    /**
     * The listener gets the removed item and the caller's callback, so both can act on the item
     * after the repository answers.
     */
    public void removeProduct(int selectedPosition, BaseUrlProvider.Callback callback) {
        ProductListItemData productListItemData = productList.get(selectedPosition);
        //show progress
        isLoading.k(true);
        repository.removeProduct(
                productListItemData.getEntryId(),
                productListItemData.getCardId(),
                productListItemData.getProductCode(),
                productListItemData.getProductPiece(),
                new ProductRemoveListener(this, productListItemData, callback, 3)
        );
    }

    /**
     * Returns null only if productList is null, and an empty list gives an empty result. Otherwise
     * each item becomes one ProductInCartData in list order.
     */
    public final ArrayList<ProductInCartData> getCartProducts() {
        ArrayList<ProductInCartData> cartProducts = null;
        if (productList != null) {
            cartProducts = new ArrayList<>();
            for (ProductListItemData productListItem : productList) {
                cartProducts.add(new ProductInCartData(productListItem, ""));
            }
            return cartProducts;
        } else {
            return null;
        }
    }

    /*Gift*/
    public void sendGiftUpdate() {
        CartRepository repository = this.repository;
        DialogClickListener listener = new DialogClickListener(this, 19);
        new SingleRequest<>(repository.executor, repository.api.updateGift(LetMeKnowStore.getAuthToken(), LetMeKnowStore.getStoreCode(), new UpdateGiftRequestData(1))).callback = new ActionCallback(listener, 12);
    }
    /*Gift*/
}
