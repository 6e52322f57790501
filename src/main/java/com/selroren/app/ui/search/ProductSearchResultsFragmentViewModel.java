/*
 * Backs the search results list. search stores the query, remembers the first one, and asks the
 * repository for the current page with a SearchResponseHandler bound to this view model.
 * toggleFavorite sends an add or a remove request to the favorites repository, depending on the
 * item's current favorite flag. Both repositories start null and must be assigned before these
 * methods run.
 */
package com.selroren.app.ui.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.selroren.app.data.ProductFilterOptionData;
import com.selroren.app.data.ProductListItemData;
import com.selroren.app.data.SearchDetailsData;
import com.selroren.app.data.response.ProductFilterData;

import favorites.AddFavoriteCallback;

import java.util.List;

import repository.FavoritesRepository;
import repository.SearchRepository;

import results.RemoveFavoriteCallback;

import searchui.SearchResponseHandler;

public class ProductSearchResultsFragmentViewModel extends ViewModel {

    public SearchRepository repository = null;
    public FavoritesRepository favoriteRepository = null;

    /** Search term */
    public String query = null;
    /**
     * Taken from the first search call that finds it null, and kept after that.
     */
    public String firstQuery = null;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    /** Live Data*/
    public MutableLiveData<SearchDetailsData> searchDetailsLiveData = new MutableLiveData<>(null);
    public MutableLiveData<List<ProductFilterOptionData>> filterOptionsLiveData = new MutableLiveData<>(null);
    public MutableLiveData<List<ProductFilterData>> filterDataLiveData = new MutableLiveData<>();

    /** Page */
    public int page = 0;

    /** Error */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>(null);

    /** Search details and current query metadata **/
    public SearchDetailsData searchDetails = null;

    public ProductSearchResultsFragmentViewModel(@NonNull SavedStateHandle savedStateHandle) {

    }

    public void toggleFavorite(@NonNull ProductListItemData data) {
        // A null or empty product code reaches neither repository and only hands false to loading.
        if(data.getProductCode() != null && !data.getProductCode().isEmpty()) {

            if (!data.getFavoriteProduct()) {
                // Adding sends the first color name and the first size; an empty color or size
                // list sends null for that value.
                this.favoriteRepository.addFavorite(
                    data.getProductCode(),
                    data.getColors().size() > 0
                        ? data.getColors().get(0).getColorName() :
                        null,
                    data.getSizeList().size() > 0
                        ? data.getSizeList().get(0).getSize() :
                        null,
                    new AddFavoriteCallback(this, 3)
                );
            } else {
                this.favoriteRepository.removeFavorite(
                    data.getProductCode(),
                    new RemoveFavoriteCallback(this, 3)
                );
            }
        }
        else {
            this.loading.k(false);
        }
    }

    public void search(String query) {
        this.query = query;
        // Only fills firstQuery while it is still null: search("a") then search("b") leaves it
        // "a". The page field is sent as it stands and is not changed here.
        if(this.firstQuery == null) this.firstQuery = query;

        this.loading.k(true);

        this.repository.search(this.query, this.page, new SearchResponseHandler(this, 1));
    }
}
