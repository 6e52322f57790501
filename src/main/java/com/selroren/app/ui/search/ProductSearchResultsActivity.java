/*
 * Hosts product search. onCreate puts a search bar fragment and a suggestions fragment into their
 * containers, and onStart wires the search bar's view model to this activity's observers and to
 * the preview and results fragments once. submitSearch switches the list container to the results
 * fragment with the bar's current query, saves non-blank queries to SearchStore and hides the
 * keyboard. The fragments report back through the listener interfaces, and openProductDetail
 * starts the detail screen. Coming back from the sort or filter screens copies the bar's query
 * into the results fragment again.
 */
package com.selroren.app.ui.search;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selroren.app.R;
import com.selroren.app.new_ui.product.detail.ProductDetailActivity;

import common.Analytics;
import common.SearchStore;

import device.DeviceUtils;

import livedata.LiveDataObserver;

import observers.DataObserver;
import observers.StateObserver;
import observers.ViewModelObserver;

import searchui.BaseSearchResultsActivity;
import searchui.SearchBarFragment;

import suggestions.SuggestionsFragment;

public class ProductSearchResultsActivity extends BaseSearchResultsActivity implements SearchPreviewFragment.Listener,
        SearchResultsFragment.Listener, SuggestionsFragment.Listener {

    public final static int defaultValue = 0;

    public enum ViewState { suggestions, searchPreview, searchResults }

    public String tag = "ProductSearchResultsActivity.class";
    /**
     * Starts as suggestions; submitSearch sets it to searchResults.
     */
    public ProductSearchResultsActivity.ViewState viewState = ProductSearchResultsActivity.ViewState.suggestions;

    public SearchBarFragment searchBarFragment = null;
    public SearchPreviewFragment searchPreviewFragment = null;
    public SearchResultsFragment searchResultsFragment = null;
    public SuggestionsFragment suggestionsFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logEvent(Analytics.EventType.CategoryPages, this.tag);

        if (!DeviceUtils.isTablet(this)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_product_search_results);

        searchBarFragment = new SearchBarFragment();
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).b(
                R.id.product_search_bar_fragment_container,
                this.searchBarFragment
        ).e();

        // The suggestions fragment gets this activity as listener before its transaction is built
        // with the list container id.
        this.suggestionsFragment = new SuggestionsFragment();
        this.suggestionsFragment.listener = this;
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).b(R.id.product_search_results_list_fragment_container, this.suggestionsFragment).e();

        // Created here, but it reaches a transaction only in submitSearch; its listener is
        // therefore set in advance.
        this.searchResultsFragment = new SearchResultsFragment();
        this.searchResultsFragment.listener = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.searchPreviewFragment.listener = null;
    }

    /**
     * Builds a transaction with reordering allowed and passes it the list container id and the
     * given fragment. submitSearch uses it to show the results fragment in the container that held
     * suggestions.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // allow reordering of the transaction's operations
        fragmentTransaction.setReorderingAllowed(true);

        fragmentTransaction.j(
                R.id.product_search_results_list_fragment_container,
                fragment
        );
        fragmentTransaction.e();
    }

    /**
     * onStart runs each time the activity comes to the foreground. This flag keeps the view model
     * hand-off, the preview fragment creation and the four observers to the first call, so no
     * duplicate observers are registered on the same LiveData.
     */
    public boolean observersAttached = false;
    @Override public void onStart() {
        super.onStart();

        // This one view model is shared by the results fragment, the preview fragment and the
        // observers below.
        ProductSearchBarFragmentViewModel barViewModel = this.searchBarFragment.viewModel;
        if (!this.observersAttached) {
            this.observersAttached = true;

            this.searchResultsFragment.searchBarViewModel = barViewModel;

            this.searchPreviewFragment = new SearchPreviewFragment();
            this.searchPreviewFragment.viewModel = barViewModel;
            this.searchPreviewFragment.listener = this;

            barViewModel.loading.observe(this, new LiveDataObserver(this, 17));
            barViewModel.suggestions.observe(this, new DataObserver(this, 19));
            barViewModel.searchPreview.observe(this, new StateObserver(this, 15));

            barViewModel.searchResults.observe(
                this,
                new ViewModelObserver(this, 18)
            );
        }
    }

    public final void openProductDetail(
        String productCode,
        String position,
        String source
    ) {
        Intent intent = new Intent(this, ProductDetailActivity.class);

        intent.putExtra("ProductCodeKey", productCode);
        intent.putExtra("ProductBlockIdKey", position);
        intent.putExtra("instant_search", source);
        this.startActivity(intent);
    }

    public final void submitSearch() {
        // A null query leaves the screen unchanged. An empty or whitespace-only query still opens
        // the results fragment, but the trim check keeps it out of the recent list. The keyboard
        // is hidden only when the bar fragment has a view to take a window token from.
        String query = this.searchBarFragment.getQuery();

        if(query != null) {
            this.viewState = ViewState.searchResults;
            this.searchResultsFragment.query = query;
            this.replaceFragment(this.searchResultsFragment);

            if (query.trim().length() > 0) {
                SearchStore.addRecentQuery(this, query);
            }

            View view = this.searchBarFragment.getView();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only sort request 0 with result 10 and filter request 1 with result 11 go on to refresh
        // the results query; any other pair returns early.
        if(requestCode == 0 && resultCode == 10) {
            data.getStringExtra("SortOptionValueKey");
        }

        else if(requestCode == 1 && resultCode == 11) {
            data.getStringArrayListExtra("FilterOptionListValueKey");
        }

        else {
            return;
        }

        this.searchResultsFragment.query = this.searchBarFragment.getQuery();
    }

}
