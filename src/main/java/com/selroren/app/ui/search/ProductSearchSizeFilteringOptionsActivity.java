/*
 * Size filter screen for a single filter group. onCreate starts a search for the "query" intent
 * extra or, when that extra is missing, loads options from the shared SearchStore through
 * FilteringOptionsViewModel. The screen closes at once when no "filterData" group arrives. Price
 * and option callbacks build or take a query string and hand it to the view model's search, while
 * checked groups are only recorded by name. styleKeywordView gives keyword views a selected or an
 * unselected look.
 */
package com.selroren.app.ui.search;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import bindings.ActivitySizeFilterSearchResultsBinding;

import com.selroren.app.R;
import com.selroren.app.data.ProductFilterGroupData;
import com.selroren.app.data.ProductFilterOptionData;
import com.selroren.app.data.SearchDetailsData;

import common.Analytics;
import common.SearchStore;

import device.DeviceUtils;

import filters.FilterGroupAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import listeners.ClickHandler;
import listeners.OptionClickListener;
import listeners.ViewClickListener;

import observers.ViewModelObserver;

import searchui.BaseSizeFilteringOptionsActivity;

import watchers.ResultObserver;

public class ProductSearchSizeFilteringOptionsActivity extends BaseSizeFilteringOptionsActivity implements FilterGroupAdapter.Listener {

    public final static int defaultValue = 0;

    public String tag = "ProductSearchSizeFilteringOptionsActivity.class";
    public ActivitySizeFilterSearchResultsBinding binding = null;
    public FilteringOptionsViewModel viewModel = null;

    /**
     * Comes from the "filterData" extra; when it is still null at the end of onCreate, the
     * activity finishes.
     */
    public ProductFilterGroupData filterGroup = null;
    public HashMap<String, Boolean> checkedGroups = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(tag);

        if (!DeviceUtils.isTablet(this)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_size_filter_search_results);
        setContentView(binding.getRoot());

        this.viewModel = new ViewModelProvider(this).get(FilteringOptionsViewModel.class);

        this.binding.applyButton.setOnClickListener(new ClickHandler(this, 19));
        this.binding.closeButton.setOnClickListener(new OptionClickListener(this, 27));
        this.binding.clearButton.setOnClickListener(new ViewClickListener(this, 23));

        this.viewModel.loading.observe(this, new ViewModelObserver(this, 19));
        this.viewModel.searchDetailsLiveData.observe(this, new ResultObserver(this, 17));

        /* Get first result count */
        SearchDetailsData searchDetailsData = SearchStore.currentSearchDetails;
        if(searchDetailsData != null) { searchDetailsData.getTotalResults(); }

        /* Get data from intent */
        if(this.getIntent().getExtras().get("query") != null) {
            String query = this.getIntent().getExtras().getString("query");
            this.viewModel.query = query;
            this.viewModel.search(query);
        }
        else this.viewModel.updateFilterOptions();

        if(this.getIntent().getExtras().get("firstQuery") != null) {
            String firstQuery = this.getIntent().getExtras().getString("firstQuery");
            this.viewModel.firstQuery = firstQuery;
        }


        if(this.getIntent().getExtras().get("filterData") != null) {
            this.filterGroup = (ProductFilterGroupData) this.getIntent().getExtras().get("filterData");
        }

        // This check runs last, so the search or store read above has already started even when
        // the screen then closes.
        if(this.filterGroup == null) this.finish();
    }

    @Override public void onFilterGroupChecked(ProductFilterGroupData filterGroup, boolean isChecked) {
        this.checkedGroups.put(filterGroup.getName(), isChecked);
    }


    @Override public void onPriceRangeSelected(int minPrice, int maxPrice) {

        // Works like the general filtering screen. Query "shirts:size:M" with 5 and 40 has no
        // ":price:", so "shirts:size:M:price:5-40" is searched. A later call with 10 and 60 finds
        // the token after "price" and searches "shirts:size:M:price:10-60".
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
        // The option's query replaces the current one instead of being appended to it.
        this.viewModel.search(option.getQuery());
    }

    /**
     * Selected views get the blue selected background and white text, and the others get the white
     * background and primary blue text. The color is resolved through the given context's
     * resources.
     */
    public final void styleKeywordView(@NonNull TextView view, @NonNull Boolean isSelected, @NonNull Context context) {
        view.setBackgroundResource(
            isSelected
                ? R.drawable.search_keyword_selected_blue_base
                : R.drawable.search_keyword_white_base
        );

        int colorResource = isSelected
            ? R.color.white
            : R.color.primary_blue;
        view.setTextColor(context.getResources().getColor(colorResource));
    }

    @Override
    public void onBackPressed() {
        // Sets result code 1 before finishing.
        this.setResult(1);
        this.finish();
    }
}
