/*
 * Screen for narrowing a product search. It shows the total result count from the shared
 * SearchStore. Its starting search details come from the JSON "data" intent extra or, when that
 * extra is absent, from FilteringOptionsViewModel.updateFilterOptions. FilterGroupAdapter
 * callbacks either record checked groups by name or hand a new query string to the view model's
 * search. The observers registered in onCreate react to that search through the view model's
 * loading and details values. The view model is created in onCreate before any of these callbacks
 * can use its query.
 */
package com.selroren.app.ui.search;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import bindings.ActivityFilterSearchResultsBinding;

import com.selroren.app.R;
import com.selroren.app.data.ProductFilterGroupData;
import com.selroren.app.data.ProductFilterOptionData;
import com.selroren.app.data.SearchDetailsData;

import common.Analytics;
import common.SearchStore;

import device.DeviceUtils;

import filters.FilterGroupAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import json.JsonMapper;

import listeners.ButtonClickListener;
import listeners.ClickHandler;
import listeners.SearchBoxClickListener;

import observers.DataObserver;
import observers.StateObserver;

import reflect.GenericType;

import searchui.BaseFilteringOptionsActivity;

public class ProductSearchFilteringOptionsActivity extends BaseFilteringOptionsActivity implements FilterGroupAdapter.Listener {

    public static final int defaultValue = 0;

    public String tag = "ProductSearchFilteringOptionsActivity.class";
    public ActivityFilterSearchResultsBinding binding = null;
    public FilteringOptionsViewModel viewModel = null;
    public FilterGroupAdapter adapter = null;

    /**
     * Starts at 0 and is replaced in onCreate by the store's total when details exist.
     */
    public Integer totalResults = defaultValue;
    /**
     * Maps each group name to its last checked state; a repeated name overwrites the earlier
     * entry.
     */
    public HashMap<String, Boolean> checkedGroups = new HashMap<>();
    public List<ProductFilterGroupData> filterGroups = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(tag);

        if (!DeviceUtils.isTablet(this)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_search_results);
        setContentView(binding.getRoot());

        this.viewModel = new ViewModelProvider(this).get(FilteringOptionsViewModel.class);

        this.binding.applyButton.setOnClickListener(new SearchBoxClickListener(this, 24));
        this.binding.closeButton.setOnClickListener(new ButtonClickListener(this, 15));
        this.binding.clearButton.setOnClickListener(new ClickHandler(this, 17));

        this.viewModel.searchDetailsLiveData.observe(this, new DataObserver(this, 18));
        this.viewModel.loading.observe(this, new StateObserver(this, 14));

        /* Get first result count */
        SearchDetailsData searchDetailsData = SearchStore.currentSearchDetails;
        if(searchDetailsData != null) { this.totalResults = searchDetailsData.getTotalResults(); }
        this.showResultCount(this.totalResults);

        /* Get data from intent */
        if(this.getIntent().getExtras().get("data") != null) {
            SearchDetailsData result = new JsonMapper().fromJson(
                    this.getIntent().getExtras().getString("data"),
                    new GenericType<SearchDetailsData>() {}.getType()
            );
            this.viewModel.searchDetailsLiveData.i(result);
            this.viewModel.query = result.getCurrentQuery();
        }
        else this.viewModel.updateFilterOptions();

        if(this.getIntent().getExtras().get("firstQuery") != null) {
            this.viewModel.firstQuery = this.getIntent().getExtras().getString("firstQuery");
        }

        // The adapter receives a new empty list, and this activity as listener for group, price
        // and option callbacks.
        this.filterGroups = new ArrayList<>();
        this.adapter = new FilterGroupAdapter((ArrayList<ProductFilterGroupData>) this.filterGroups, this, this);
        this.binding.filterList.setAdapter(this.adapter);
    }

    @Override public void onFilterGroupChecked(ProductFilterGroupData filterGroup, boolean isChecked) {
        this.checkedGroups.put(filterGroup.getName(), isChecked);
    }


    @Override public void onPriceRangeSelected(int minPrice, int maxPrice) {

        // Rewrites or appends a price segment. With query "shoes:price:10-50" and 20, 80, the
        // split gives [shoes, price, 10-50], the token after "price" becomes "20-80" and
        // "shoes:price:20-80" is searched. With query "shoes" the else branch searches
        // "shoes:price:20-80". requireNonNull throws NullPointerException when the view model is
        // missing.
        if (Objects.requireNonNull(this.viewModel).query.contains(":price:")) {

            String[] split = Objects.requireNonNull(this.viewModel).query.split(":");
            int priceIndex = Arrays.asList(split).indexOf("price");

            split[priceIndex + 1] = minPrice + "-" + maxPrice;
            this.viewModel.search(TextUtils.join(":", split));
        } else {
            this.viewModel.search(
                    String.format("%s:price:%s-%s", this.viewModel.query, minPrice, maxPrice)
            );
        }
    }

    @Override
    public void onFilterOptionSelected(ProductFilterOptionData option) {
        // The option's own query replaces the current one rather than being combined with it.
        this.viewModel.search(option.getQuery());
    }

    /**
     * Inserts the count as a string into the localized result count message; the Integer total
     * from onCreate is widened to long here.
     */
    public void showResultCount(long resultCount) {
        binding.resultCountText.setText(
            String.format(
                getString(R.string.product_search_screen_sorting_result_count_message),
                String.valueOf(resultCount)
            )
        );
    }

    @Override
    public void onBackPressed() {
        // Sets result code 1 before finishing, so the calling activity receives it in
        // onActivityResult.
        this.setResult(1);
        this.finish();
    }
}
