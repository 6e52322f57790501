/*
 * Carries one breadcrumb entry read from JSON: the facet and facet value it refers to, with their
 * codes and display names, plus the remove and truncate query objects attached to it. Each field
 * is bound to the JSON key named in its JsonField annotation, and the class exposes getters only,
 * with no setters.
 */
package com.selroren.app.data;

import java.io.Serializable;

import kk.JsonField;

/**
 * Implements Serializable, so Java serialization of an instance also requires the RemoveQuery and
 * TruncateQuery field values to be serializable.
 */
public class BreadcrumbsResponse implements Serializable {
    @JsonField(value = "facetCode")
    private String facetCode;

    @JsonField(value = "facetName")
    private String facetName;

    @JsonField(value = "facetValueCode")
    private String facetValueCode;

    @JsonField(value = "facetValueName")
    private String facetValueName;

    @JsonField(value = "removeQuery")
    private RemoveQuery removeQuery;

    @JsonField(value = "truncateQuery")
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
