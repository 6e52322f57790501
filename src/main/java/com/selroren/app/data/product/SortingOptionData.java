/*
 * Holds one sort choice: a fixed code and name, plus a checked flag that can be toggled.
 */
package com.selroren.app.data.product;

import java.io.Serializable;

public class SortingOptionData implements Serializable {
    private String name;
    private String code;
    private boolean isChecked;

    public SortingOptionData(String code, String name, boolean isChecked) {
        this.code = code;
        this.name = name;
        this.isChecked = isChecked;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setChecked(Boolean checked) {
        // The flag is a primitive, so passing null throws NullPointerException on unboxing.
        this.isChecked = checked;
    }
}
