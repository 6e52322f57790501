/*
 * Holds one search breadcrumb entry: code and display name for a facet and for its value, plus a
 * RemoveQuery and a TruncateQuery read from nested JSON objects. Gson binds each field by the key
 * in its SerializedName, and the class offers only getters.
 */
package com.selroren.core.data.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BreadcrumbsResponse implements Serializable {
    @SerializedName("facetCode")
    private String facetCode;
    @SerializedName("facetName")
    private String facetName;
    @SerializedName("facetValueCode")
    private String facetValueCode;
    @SerializedName("facetValueName")
    private String facetValueName;
    @SerializedName("removeQuery")
    private RemoveQuery removeQuery;
    @SerializedName("truncateQuery")
    private TruncateQuery truncateQuery;

    public String getFacetCode() {
        return facetCode;
    }

    public String getFacetName() {
        return facetName;
    }

    public String getFacetValueCode() {
        return facetValueCode;
    }

    public String getFacetValueName() {
        return facetValueName;
    }

    public RemoveQuery getRemoveQuery() {
        return removeQuery;
    }

    public TruncateQuery getTruncateQuery() {
        return truncateQuery;
    }
}
