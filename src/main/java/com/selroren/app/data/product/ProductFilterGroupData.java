/*
 * Builds one search filter group from a search-response facet. It copies the facet's name, code,
 * type, multi-select flag and priority, then wraps each facet value in a ProductFilterOptionData,
 * keeping the response order.
 */
package com.selroren.app.data.product;

import com.selroren.core.data.model.search.SearchProductResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductFilterGroupData implements Serializable {
    private String name;
    private String code;
    private String type;
    private Boolean isMultiSelectionAllowed = false;
    private long priority;
    /**
     * Starts empty and stays empty when the facet has no values; the getter hands out this same
     * mutable list.
     */
    private ArrayList<ProductFilterOptionData> filterOptionsList = new ArrayList<>();

    public ProductFilterGroupData(SearchProductResponse.Facet dataSource) {
        this.name = dataSource.getName();
        this.code = dataSource.getCode();
        this.type = dataSource.getType();
        // Overwrites the false default with whatever the facet reports.
        this.isMultiSelectionAllowed = dataSource.getMultiSelect();
        this.priority = dataSource.getPriority();

        if (dataSource.getValues() != null && dataSource.getValues().size() > 0) {
            for (SearchProductResponse.Value value : dataSource.getValues()) {
                filterOptionsList.add(new ProductFilterOptionData(value));
            }
        }
    }

    public String getCode() {
        return code;
    }

    public ArrayList<ProductFilterOptionData> getFilterOptionsList() {
        return filterOptionsList;
    }

    public Boolean getMultiSelectionAllowed() {
        return isMultiSelectionAllowed;
    }

    public String getName() {
        return name;
    }

    public long getPriority() {
        return priority;
    }

    public String getType() {
        return type;
    }
}
