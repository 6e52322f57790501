/*
 * A serializable sort choice made of a code, a display name and a checked flag that can be changed
 * after construction.
 */
package com.selroren.app.data;

import java.io.Serializable;

public class SortingOptionData implements Serializable {

    private boolean isChecked = false;
    private String code, name;

    public SortingOptionData(String code, String name, boolean isChecked) {
        this.code = code;
        this.name = name;
        this.isChecked = isChecked;
    }

    /**
     * Boxes the primitive flag, so it never returns null.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setChecked(Boolean b) {
        isChecked = b;
    }
}
