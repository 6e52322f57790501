package com.selroren.app.ui.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.selroren.app.data.SearchDetailsData;

import common.SearchStore;

import handlers.ResponseHandler;

import repository.SearchRepository;

/**
 * State for the filter screens.
 */
public class FilteringOptionsViewModel extends ViewModel {

    public SearchRepository repository = new SearchRepository();

    public SearchDetailsData searchDetails = null;
    public String query = null;

    /** Search Results data */
    public MutableLiveData<Boolean> hasFilterOptions = new MutableLiveData<>(false);
    public MutableLiveData<SearchDetailsData> searchDetailsLiveData = new MutableLiveData<>(null);

    /** Flags */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> errorShown = new MutableLiveData<>(false);
    public String firstQuery = null;

    public FilteringOptionsViewModel(@NonNull SavedStateHandle savedStateHandle) {

    }

    public void search(String query) {
        this.query = query;
        this.loading.k(true);
        this.repository.search(query, 0, new ResponseHandler(this, 27));
    }

    /**
     * Reads the shared search store. Options count as present only when the details, their option
     * list and at least one entry all exist, and then their current query becomes query. Otherwise
     * both live values are reset, so observers never keep stale options.
     */
    public void updateFilterOptions() {
        this.searchDetails = SearchStore.currentSearchDetails;

        if(this.searchDetails != null && this.searchDetails.getFilterOptions() != null && this.searchDetails.getFilterOptions().size() > 0) {
            this.query = this.searchDetails.getCurrentQuery();
            this.searchDetailsLiveData.k(this.searchDetails);
            this.hasFilterOptions.k(true);
        } else {
            this.hasFilterOptions.k(false);
            this.searchDetailsLiveData.k(null);
        }
    }
}
