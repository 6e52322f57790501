/*
 * Holds the LiveData state that the shop-the-look product detail screen observes, from loading and
 * error flags to product text, item lists and image URLs. The constructor only seeds starting
 * values: three Boolean flags start at FALSE and every other LiveData starts at null. The activity
 * reads these fields directly and attaches its observers to them.
 */
package com.selroren.app.ui.home.shop_the_look;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.selroren.app.data.ProductListItemData;

import java.util.ArrayList;

import repository.PaymentRepository;
import repository.ProductDetailsRepository;
import repository.ProductRepository;

public class ProductDetailShopTheLookActivityViewModel extends ViewModel {
    public ProductDetailsRepository detailsRepository;
    public ProductRepository repository;
    public PaymentRepository cartRepository;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> isAddingToCart;
    public MutableLiveData<Boolean> isError;
    public MutableLiveData<String> productPrice;
    public MutableLiveData<String> productTitle;
    public MutableLiveData<ArrayList<ProductListItemData>> products;
    public MutableLiveData<ArrayList<String>> imageUrls;
    public MutableLiveData<Boolean> isFavorite;
    public MutableLiveData<Boolean> isSelected;
    public MutableLiveData<String> productCode;
    public MutableLiveData<Boolean> showDetails;
    public MutableLiveData<Boolean> showCart;

    public ProductDetailShopTheLookActivityViewModel(Application application, SavedStateHandle savedStateHandle) {
        super();
        // Because these start with a real value, observers receive FALSE as soon as they first
        // become active.
        this.isLoading = new MutableLiveData<Boolean>(Boolean.FALSE);
        // A LiveData built with an explicit null still counts as having a value, so observers
        // receive null on first activation and must handle it.
        this.isAddingToCart = new MutableLiveData<Boolean>(null);
        this.isError = new MutableLiveData<Boolean>(null);
        this.isFavorite = new MutableLiveData<Boolean>(Boolean.FALSE);
        this.isSelected = new MutableLiveData<Boolean>(Boolean.FALSE);
        this.productTitle = new MutableLiveData<String>(null);
        this.productPrice = new MutableLiveData<String>(null);
        this.productCode = new MutableLiveData<String>(null);
        this.products = new MutableLiveData<ArrayList<ProductListItemData>>(null);
        this.imageUrls = new MutableLiveData<ArrayList<String>>(null);
        this.showDetails = new MutableLiveData<Boolean>(null);
        this.showCart = new MutableLiveData<Boolean>(null);
        application.getApplicationContext();
    }
}
