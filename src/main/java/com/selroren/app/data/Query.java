/*
 * Holds a single string read from the JSON key "value"; the class itself never assigns it.
 */
package com.selroren.app.data;

import java.io.Serializable;

import jsonmodel.JsonField;

public class Query implements Serializable {

    @JsonField("value")
    private String value;

    public String getValue() {
        return value;
    }
}
