/*
 * One selectable option within a filter group: an id, display name, query string, result count and
 * selection flag. It is built either from a search facet value or directly from an id and name.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.SearchProductResponse;

import java.io.Serializable;

public class ProductFilterOptionData implements Serializable {

    private String id = null;
    private String name;
    private String query;
    private Long resultCount = 0L;
    private Boolean isSelected = false;

    /**
     * Query stays null, the count stays 0 and the option starts unselected.
     */
    public ProductFilterOptionData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ProductFilterOptionData(SearchProductResponse.Value value) {
        // Reads the id from the nested query value only when both query levels are non-null;
        // otherwise the id stays null.
        if (value.getQuery() != null && value.getQuery().getQuery() != null)
            this.id = value.getQuery().getQuery().getValue();
        this.name = value.getName();
        this.resultCount = value.getCount();
        this.isSelected = value.getSelected();
        // The query is the same string as the id, so both are null together.
        this.query = this.id;
        this.isSelected = value.getSelected();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuery() {
        return query;
    }

    public Long getResultCount() {
        return resultCount;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
