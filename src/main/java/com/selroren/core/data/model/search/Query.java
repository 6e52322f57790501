/*
 * Wraps a single JSON value string, Serializable so it can nest inside RemoveQuery.
 */
package com.selroren.core.data.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Query implements Serializable {
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
