/*
 * Drives the favorites screen through LiveData flags and repository callbacks. loadFavorites
 * empties the shared FavoriteStore and asks favoritesRepository to load everything.
 * collectSelectedItems then builds selectedItems from the checked favorites, and addSelectedToCart
 * and checkNextStock each act on the first element of that list, either adding it to the cart with
 * quantity one or fetching its stock. When checkNextStock finds the list empty it clears
 * checkingStock and reloads the favorites. The four repositories are public fields that the
 * constructor never assigns, so they must be set before any method that uses them runs.
 */
package com.selroren.app.ui.home.favorites;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import callbacks.LoadCallback;

import com.selroren.app.data.FavoriteData;
import com.selroren.app.data.ProductSizeOptionData;

import handlers.StockCallback;

import java.util.ArrayList;

import managers.FavoriteStore;

import repository.CartRepository;
import repository.PaymentRepository;
import repository.SizeRepository;
import repository.StockRepository;

import tasks.AddToCartCallback;

public class MyFavoritesFragmentViewModel extends ViewModel {

    public StockRepository stockRepository;
    public CartRepository cartRepository;
    public PaymentRepository favoritesRepository;
    public SizeRepository sizeRepository;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Starts null; collectSelectedItems iterates it, so it must hold a list before that call or
     * the loop throws.
     */
    public MutableLiveData<ArrayList<FavoriteData>> favorites = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> showSizeSelector = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> showAddedMessage = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> showError = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> showEmptyState = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> showRemoveConfirm = new MutableLiveData<>(false);
    public MutableLiveData<String> message = new MutableLiveData<>(null);
    public MutableLiveData<Boolean> showNoSelection = new MutableLiveData<>(null);
    public MutableLiveData<String> navigationTarget = new MutableLiveData<>(null);
    public MutableLiveData<String> toastText = new MutableLiveData<>(null);
    public boolean checkingStock = false;
    public boolean cartUpdating = false;
    /**
     * Rebuilt by collectSelectedItems; addSelectedToCart and checkNextStock only ever read index
     * 0.
     */
    public ArrayList<FavoriteData> selectedItems = new ArrayList<>();

    public MyFavoritesFragmentViewModel(Application application, SavedStateHandle savedStateHandle) {
        application.getApplicationContext();
    }

    public void loadFavorites() {
        loading.setValue(true);
        // Replaces the shared store's list with an empty one before the request, so items from an
        // earlier load are gone before the new load starts.
        FavoriteStore.getInstance().items = new ArrayList<>();
        favoritesRepository.loadAll(new LoadCallback(this, 20));
    }

    public void addSelectedToCart(Context context) {
        if (selectedItems.size() > 0) {
            selectedItems.get(0).setCode(selectedItems.get(0).getCode());
            addToCart(context, selectedItems.get(0));
        } else {
            cartUpdating = false;
            showNoSelection.setValue(true);
            loading.setValue(false);
        }
    }

    /**
     * Always requests quantity 1 of the favorite's current code, which collectSelectedItems may
     * already have replaced with a size option's product id.
     */
    public void addToCart(Context context, FavoriteData favoriteData) {
        loading.setValue(true);

        cartRepository.addItem(
                favoriteData.getCode(),
                1,
                new AddToCartCallback(this, favoriteData, context)
        );

    }

    public void checkStock(FavoriteData favoriteData) {
        loading.setValue(true);

        stockRepository.fetchStock(
                favoriteData.getCode(),
                new StockCallback(this, favoriteData, 9)
        );
    }

    public final void checkNextStock() {
        if(selectedItems.size() > 0) {
            checkStock(selectedItems.get(0));
        } else {
            checkingStock = false;
            loadFavorites();
        }
    }

    public boolean collectSelectedItems() {
        selectedItems = new ArrayList<>();
        for (FavoriteData favoriteData: favorites.getValue()) {
            if (favoriteData.isSelected()) {
                for (ProductSizeOptionData productSizeOptionData : favoriteData.getBodySizeList()) {
                    // The last matching option wins, and the comparison sees selectedBodySize as
                    // earlier options updated it. With options S, M (selected) and L and a stored
                    // size of L, M matches and sets the size to M, so L no longer matches and the
                    // code ends up as M's product id. An option with a null size throws here.
                    if (productSizeOptionData.getSelected() || productSizeOptionData.getSize().equals(favoriteData.getSelectedBodySize())) {
                        favoriteData.setCode(productSizeOptionData.getProductId());
                        favoriteData.setSelectedBodySize(productSizeOptionData.getSize());
                    }
                }
                // A checked favorite is added even when no size option matched, and it then keeps
                // its existing code and size.
                selectedItems.add(favoriteData);
            }
        }


        return selectedItems.size() > 0;
    }

}
