/*
 * Sort option screen. onCreate finds its views by id, shows the total result count and fills a
 * SortOptionAdapter with the available sort types from the shared SearchStore. When the store
 * holds no details, the count stays 0 and the adapter gets an empty list. The apply and close
 * buttons get their listeners last.
 */
package com.selroren.app.ui.search;

import adapters.SortOptionAdapter;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import base.BaseActivity;

import com.selroren.app.R;
import com.selroren.app.data.SearchDetailsData;
import com.selroren.app.data.SortingOptionData;

import common.Analytics;
import common.SearchStore;

import device.DeviceUtils;

import java.util.ArrayList;

import listeners.ActionClickListener;
import listeners.SearchBoxClickListener;

public class ProductSearchSortingOptionsActivity extends BaseActivity {

    /**
     * Count shown when the store has no search details.
     */
    public final static int defaultValue = 0;

    public String tag = "ProductSearchSortingOptionsActivity.class";
    public ListView sortOptionList = null;
    public SortOptionAdapter sortAdapter = null;
    public AppCompatButton applyButton = null;
    public AppCompatImageButton closeButton = null;
    public TextView resultCountView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(tag);

        setContentView(R.layout.activity_sort_search_results);

        if (!DeviceUtils.isTablet(this)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.sortOptionList = findViewById(R.id.sort_option_list_view);
        this.applyButton = findViewById(R.id.apply_sorting_option_button);
        this.closeButton = findViewById(R.id.close_sorting_option_image_button);
        this.resultCountView = findViewById(R.id.search_sorting_result_count_text_view);
        // Shows 0 at once, so the count text is set before the store is read.
        this.showResultCount(0);

        Integer resultCount = defaultValue;
        ArrayList<SortingOptionData> sortOptions = new ArrayList<>();
        SearchDetailsData searchDetailsData = SearchStore.currentSearchDetails;
        // Only non-null store details replace the 0 count and the empty sort list.
        if(searchDetailsData != null) {
            resultCount = searchDetailsData.getTotalResults();
            sortOptions = SearchStore.currentSearchDetails.getAvailableSortTypes();
        }
        this.showResultCount(resultCount);

        this.sortAdapter = new SortOptionAdapter(this, sortOptions);
        this.sortOptionList.setAdapter(this.sortAdapter);

        this.applyButton.setOnClickListener(new ActionClickListener(this, 25));
        this.closeButton.setOnClickListener(new SearchBoxClickListener(this, 25));
    }

    /**
     * The null check lets this run safely before the count view is found. With 1234, the message
     * receives the string "1234".
     */
    public void showResultCount(int resultCount) {
        if(this.resultCountView != null) {
            this.resultCountView.setText(
                String.format(
                    getString(R.string.product_search_screen_sorting_result_count_message),
                    Integer.toString(resultCount)
                )
            );
        }
    }
}
