/*
 * Four categories that group the more screen's items; getEntries returns the entries built once
 * from values().
 */
package com.selroren.app.data.ui;

import bf.t0_2;

import gv.a_2;

public enum MoreScreenCategoryType {
    EXPLORE,
    GUIDE,
    SUPPORT,
    OTHERS;

    public static a_2<MoreScreenCategoryType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = t0_2.i(values());
}
