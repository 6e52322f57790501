/*
 * Holds a single isocode string, tagged with @b_2 and exposed read-only.
 */
package com.selroren.app.data;

import kk.b_2;

public class Country {

    @b_2("isocode")
    private String isocode;

    public String getIsocode() {
        return isocode;
    }
}
