/*
 * Holds a variant option's qualifier, rgb and value strings, each annotated with b_2 carrying a
 * key equal to the field name.
 */
package com.selroren.app.data;

import kk.b_2;

public class VariantOptionQualifiersItem
{

    @b_2("qualifier")
    private String qualifier;

    @b_2("rgb")
    private String rgb;

    @b_2("value")
    private String value;

    public String getQualifier(){
        return qualifier;
    }

    public String getRgb(){
        return rgb;
    }

    public String getValue(){
        return value;
    }
}
