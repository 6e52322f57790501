/*
 * Eight actions the account screen can take, from ORDERS to CHANGE_PASSWORD; getEntries returns
 * the entries built once from values().
 */
package com.selroren.app.data.ui;

import bf.t0_2;

import gv.a_2;

public enum AccountScreenActionType {
    ORDERS,
    NOTIFICATIONS,
    FAVORITES,
    DISCOUNT_TICKETS,
    MY_ADDRESSES,
    PERSONAL_INFORMATION,
    COMMUNICATION_PERMISSIONS,
    CHANGE_PASSWORD;

    public static a_2<AccountScreenActionType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = t0_2.i(values());
}
