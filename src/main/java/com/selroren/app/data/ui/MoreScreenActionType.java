/*
 * Seven actions the more screen can trigger, from OPEN_PLP to OPEN_ORDER_TRACK, with entries built
 * once for getEntries.
 */
package com.selroren.app.data.ui;

import bf.t0_2;

import gv.a_2;

public enum MoreScreenActionType {
    OPEN_PLP,
    OPEN_BRA_GUIDE,
    OPEN_SIZE_GUIDE,
    OPEN_DETAIL_SCREEN,
    CHANGE_LANGUAGE,
    RATE_APP,
    OPEN_ORDER_TRACK;

    public static a_2<MoreScreenActionType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = t0_2.i(values());
}
