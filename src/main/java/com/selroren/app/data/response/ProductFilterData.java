/*
 * Copies the code, name and URL from a search sub-category once, at construction, into final
 * fields that have plain getters.
 */
package com.selroren.app.data.response;

import com.selroren.core.data.model.search.SearchProductResponse;

/**
 * One sub-category filter of a search result, built from the response's sub-category.
 */
public class ProductFilterData {
    private final String code;
    private final String name;
    private final String url;

    /**
     * subCategory must be non-null; a null argument throws NullPointerException at the first
     * getter call.
     */
    public ProductFilterData(SearchProductResponse.SubCategory subCategory) {
        this.code = subCategory.getCode();
        this.name = subCategory.getName();
        this.url = subCategory.getUrl();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
