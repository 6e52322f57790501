/*
 * Pairs a nested Query object with a url string, both read from JSON keys of the same names and
 * returned unchanged.
 */
package com.selroren.core.data.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemoveQuery implements Serializable {
    @SerializedName("query")
    private Query query;
    @SerializedName("url")
    private String url;

    public Query getQuery() {
        return query;
    }

    public String getUrl() {
        return url;
    }
}
