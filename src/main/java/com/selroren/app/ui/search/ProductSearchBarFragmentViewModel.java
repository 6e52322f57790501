/*
 * Holds the search bar state: onQueryChanged stores the typed term and asks the repository for
 * suggestions, with a SearchResponseHandler bound to this view model as the callback. The loading
 * flag and the suggestions, preview and results live values are observed by the results activity.
 * A null term skips the repository and hands false to loading and null to suggestions.
 */
package com.selroren.app.ui.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.selroren.app.data.SearchDetailsData;

import repository.SearchRepository;

import searchui.SearchResponseHandler;

public class ProductSearchBarFragmentViewModel extends ViewModel {

    /**
     * Starts null, so it must be assigned before onQueryChanged receives a non-null term.
     */
    public SearchRepository repository = null;

    /** Search term */
    public String query = null;

    /** Flags */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    /** Live Data*/
    public MutableLiveData<SearchDetailsData> suggestions = new MutableLiveData<>(null);
    public MutableLiveData<SearchDetailsData> searchPreview = new MutableLiveData<>(null);
    public MutableLiveData<SearchDetailsData> searchResults = new MutableLiveData<>(null);

    public ProductSearchBarFragmentViewModel(@NonNull SavedStateHandle savedStateHandle) {

    }

    public void onQueryChanged(String query) {
        this.query = query;
        this.loading.k(true);

        if(query != null) {
            this.repository.fetchSuggestions(
                query,
                new SearchResponseHandler(this, 0)
            );
        }
        else {
            this.loading.k(false);
            this.suggestions.k(null);
        }
    }
}
