/*
 * Keeps the loaded product and every UI flag of the product details screen as LiveData, and runs
 * the user actions on it through repositories. These actions are size choice, sale and stock
 * alerts, favorites and the bag. Most actions set errorState and isLoading before calling a
 * repository and pass a callback object built with this view model. The getters and selectSize
 * dereference the value of productDetails without a null check, so they need a product to be
 * present first.
 */
package com.selroren.app.ui.product.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.selroren.app.data.ProductColorOptionData;
import com.selroren.app.data.ProductCommentData;
import com.selroren.app.data.ProductFullDetailsData;
import com.selroren.app.data.ProductSizeOptionData;
import com.selroren.app.data.persona.RecommendResponse;

import fi.b_2;

import core.LetMeKnowStore;
import core.Analytics;

import i5.j_2;
import i5.s;
import i5.x_2;

import java.util.ArrayList;

import network.ApiRequest;

import repository.FavoriteRepository;
import tq.f_2;
import repository.ProductRepository;
import repository.ColorRepository;
import repository.PaymentRepository;
import repository.BagRepository;

public class ProductDetailsScreenViewModel extends ViewModel {
	public BagRepository bagRepository;
	public ProductRepository productRepository;
	public PaymentRepository recommendRepository;
	public ColorRepository colorRepository;
	public FavoriteRepository favoriteRepository;

	public MutableLiveData<ProductFullDetailsData> productDetails = new MutableLiveData<>(null);
	public MutableLiveData<Boolean> isLoadingDetails = new MutableLiveData<>(false);
	public MutableLiveData<Boolean> isSizeSelected = new MutableLiveData<>(false);
	public MutableLiveData<Boolean> isColorSelected = new MutableLiveData<>(false);
	public MutableLiveData<Boolean> isInStock = new MutableLiveData<>(true);
	public MutableLiveData<Boolean> isFavorite = new MutableLiveData<>(false);
	public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
	public MutableLiveData<Exception> errorState = new MutableLiveData<>(null);
	public MutableLiveData<Throwable> throwableState = new MutableLiveData<>(null);
	public MutableLiveData<Boolean> showStockAlert = new MutableLiveData<>(false);
	public MutableLiveData<Boolean> showSizeError = new MutableLiveData<>(false);
	public MutableLiveData<Boolean> showSizeRequired = new MutableLiveData<>(false);
	public MutableLiveData<Boolean> showCartActionsIfAvailable = new MutableLiveData<>(false);
	public MutableLiveData<Boolean> isAddedToBag = new MutableLiveData<>(null);
	public MutableLiveData<RecommendResponse> selectedRecommendation = new MutableLiveData<>(null);

	public ProductDetailsScreenViewModel(@NonNull Application application, SavedStateHandle savedStateHandle) {
		application.getApplicationContext();
	}

	/**
	 * Resets stock count and status first, so they stay 0/false unless the chosen size has stock.
	 * Matching is by product id: the matching option is marked selected and copies its code, size
	 * and real id into the details. showStockAlert is true only when that size is out of stock and
	 * LetMeKnowStore has no subscription for its id. For example, an out-of-stock, unsubscribed
	 * size gives isInStock false and showStockAlert true.
	 */
	public void selectSize(final ProductSizeOptionData productSizeOptionData, boolean isFromServiceCall) {
		productDetails.d().setStockCount(0);
		productDetails.d().setStockStatus(false);
		for (ProductSizeOptionData sizeOption : getSizeOptions2()) {
			if (productSizeOptionData.getProductId().equals(sizeOption.getProductId())) {
				sizeOption.setSelected(true);
				productDetails.d().setCode(sizeOption.getProductId());
				productDetails.d().setCurrentSize(sizeOption.getSize());
				getProductDetails().setRealProductId(sizeOption.getRealProductId());
				// Unboxed, so each size option needs a non-null stock flag.
				if (sizeOption.getStock()) {
					productDetails.d().setStockCount(sizeOption.getStockLevel());
					productDetails.d().setStockStatus(true);
				}
				this.isInStock.k(sizeOption.getStock());
				this.showStockAlert.k(!sizeOption.getStock() && !LetMeKnowStore.getInstance().isSubscribed(sizeOption.getProductId()));
			} else {
				sizeOption.setSelected(false);
			}
			sizeOption.setSelected(productSizeOptionData.getProductId().equals(sizeOption.getProductId()));
		}

		// Only user picks raise the size error. Automatic picks made after loading pass true and
		// skip it.
		if (!isFromServiceCall) {
			this.showSizeError.k(true);
		}
	}

	public void subscribeSaleAlert(@NonNull Boolean decrementViewCount) {
		errorState.k(null);
		isLoading.k(true);

		ProductRepository repository = productRepository;
		String code = getProductDetails().getCode();
		// The decrementViewCount flag is carried by the callback object, not by the request.
		s saleAlertCallback = new s(this, decrementViewCount, 20);
		// The sale alert request is built on the product API and its callback attached directly
		new ApiRequest<>(repository.context, repository.apiService.createSaleAlert(LetMeKnowStore.getCustomerId(), code)).callback = new f_2(saleAlertCallback, 1);
	}

	public void subscribeStockAlert() {
		errorState.k(null);
		isLoading.k(true);
		// The analytics event uses the real product id and size, while the alert itself uses the
		// size-specific code.
		Analytics.logStockAlert(this.getProductDetails().getRealProductId(), this.getProductDetails().getCurrentSize());
		productRepository.createStockAlert(this.getProductDetails().getCode(), new d.b_2(this, 29));
	}

	public void addToFavorites() {
		errorState.k(null);
		isLoading.k(true);
		throwableState.k(null);

		final ProductFullDetailsData productFullDetailsData = productDetails.d();

		if (productFullDetailsData != null) {
			// Toggles: when isFavorite is false, the product is added with its code, color and
			// size; otherwise it is removed by code alone.
			if (!isFavorite.d()) {
				favoriteRepository.addFavorite(productFullDetailsData.getCode(), productFullDetailsData.getCurrentColor(), productFullDetailsData.getCurrentSize(), new ks.w_2(this));
			} else {
				favoriteRepository.removeFavorite(productFullDetailsData.getCode(), new b_2(this,25));
			}
		}
	}

	public void addToBag(int quantity, String productCode, String productSize) {
		// A null or empty current size blocks the request and raises showSizeRequired instead. The
		// request sends the selected size's code; productCode and productSize only go to the
		// callback.
		if (this.getProductDetails().getCurrentSize() != null && !this.getProductDetails().getCurrentSize().equals("")) {
			String code = this.getProductDetails().getCode();
			errorState.k(null);
			isLoading.k(true);
			bagRepository.addToBag(code, quantity, new x_2(this, productCode, productSize, 4));
		} else {
			this.showSizeRequired.k(true);
		}
	}

	public void loadProduct(@NonNull String productCode) {
		errorState.k(null);
		isLoading.k(true);
		// The callback receives productCode along with this view model.
		productRepository.getProductDetails(productCode, new j_2(this, productCode, 11));
	}

	public ProductFullDetailsData getProductDetails() {
		return productDetails.d();
	}

	public ArrayList<ProductSizeOptionData> getSizeOptions2() {
		return productDetails.d().getSizeOptions();
	}

	public ArrayList<ProductColorOptionData> getColorOptions2() {
		return productDetails.d().getColorOptions();
	}

	public ArrayList<ProductCommentData> getProductCommentList2() {
		return productDetails.d().getProductCommentList();
	}

}
