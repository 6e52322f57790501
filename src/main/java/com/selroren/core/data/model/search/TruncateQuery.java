/*
 * Serializable holder for a Query and a URL string, read from the JSON keys query and url.
 */
package com.selroren.core.data.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TruncateQuery implements Serializable {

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
