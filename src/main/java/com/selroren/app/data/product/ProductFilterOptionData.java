/*
 * Holds one selectable value inside a filter group: its display name, result count, selection flag
 * and an id that also serves as its query.
 */
package com.selroren.app.data.product;

import com.selroren.core.data.model.search.SearchProductResponse;

import java.io.Serializable;

public class ProductFilterOptionData implements Serializable {
    private String id = null;
    private String name;
    private String query;
    private Long resultCount = 0L;
    private Boolean isSelected = false;

    public ProductFilterOptionData(SearchProductResponse.Value dataSource) {
        // The id is read from the nested query's value only when both query levels exist;
        // otherwise id, and so query, stay null.
        if (dataSource.getQuery() != null && dataSource.getQuery().getQuery() != null) {
            this.id = dataSource.getQuery().getQuery().getValue();
        }

        this.name = dataSource.getName();
        this.resultCount = dataSource.getCount();
        this.isSelected = dataSource.getSelected();
        this.query = this.id;
        this.isSelected = dataSource.getSelected();
    }

    /**
     * This constructor leaves query null, resultCount at 0 and isSelected false.
     */
    public ProductFilterOptionData(String id, String name) {
        this.id = id;
        this.name = name;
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
        this.isSelected = selected;
    }
}
