/*
 * Builds one filter group from a search facet, copying its name, code, type, multi-select flag and
 * priority. It wraps each facet value as a ProductFilterOptionData, so option order follows the
 * facet's value order.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.SearchProductResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductFilterGroupData implements Serializable {

    private String code;
    private String name;
    private String type;
    private Boolean isMultiSelectionAllowed = false;
    /**
     * Starts empty and is only filled in the constructor; the getter hands out this same list.
     */
    private ArrayList<ProductFilterOptionData> filterOptionsList = new ArrayList<>();
    private long priority;


    public ProductFilterGroupData(SearchProductResponse.Facet facet) {
        this.name = facet.getName();
        this.code = facet.getCode();
        this.type = facet.getType();
        // Assigned straight from the facet, which replaces the false default, so this can be null
        // if the facet gives null.
        this.isMultiSelectionAllowed = facet.getMultiSelect();
        this.priority = facet.getPriority();

        // A null or empty value list leaves the group with no options rather than failing.
        if (facet.getValues() != null && facet.getValues().size() > 0) {
            for (SearchProductResponse.Value value :
                    facet.getValues()) {
                this.filterOptionsList.add(new ProductFilterOptionData(value));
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
