/*
 * Read-only category entry filled from JSON, pairing a category code with its display name.
 */
package com.selroren.app.data;

import kk.JsonField;

public class CategoriesItem {
    @JsonField(value = "code")
    private String code;

    @JsonField(value = "name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
