/*
 * Abstract base for clickable items that expose a title, route, new flag, icon and query. The
 * public marker constructor ignores its argument and calls the private one.
 */
package com.selroren.app.data.ui;

import nv.f_2;

import q1.c_2;

public abstract class ClickableItemModel {
    public static final int $stable = 0;

    private ClickableItemModel() {
    }

    public ClickableItemModel(f_2 marker) {
        this();
    }

    public abstract String getTitle();
    public abstract String getRoute();
    public abstract Boolean isNew();
    public abstract c_2 getIcon();
    public abstract String getQuery();
}
