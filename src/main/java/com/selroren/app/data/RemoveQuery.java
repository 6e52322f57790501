/*
 * Pairs a nested Query, from JSON key "query", with a URL string, from key "url"; neither field is
 * assigned within this class.
 */
package com.selroren.app.data;

import java.io.Serializable;

import jsonmodel.JsonField;

public class RemoveQuery implements Serializable {

    @JsonField("query")
    private Query query;
    @JsonField("url")
    private String url;

    public Query getQuery() {
        return query;
    }

    public String getUrl() {
        return url;
    }
}
