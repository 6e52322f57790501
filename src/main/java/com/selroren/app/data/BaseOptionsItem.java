/*
 * Holds a list of OptionsItem, a Selected value and a variantType string, each tied to the key
 * named in its b_2 annotation, with getters only.
 */
package com.selroren.app.data;

import java.util.List;

import kk.b_2;

public class BaseOptionsItem
{
    @b_2("options")
    private List<OptionsItem> options;

    @b_2("selected")
    private Selected selected;

    @b_2("variantType")
    private String variantType;

    public List<OptionsItem> getOptions() {
        return options;
    }

    public Selected getSelected()
    {
        return selected;
    }

    public String getVariantType()
    {
        return variantType;
    }
}
