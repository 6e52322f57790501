/*
 * A serializable pair of a url string and a Query object, each annotated with b_2 and read through
 * a getter.
 */
package com.selroren.app.data;

import java.io.Serializable;

import kk.b_2;

public class TruncateQuery implements Serializable {

    @b_2("url")
    private String url;

    @b_2("query")
    private Query query;

    public Query getQuery() {
        return query;
    }

    public String getUrl() {
        return url;
    }
}
