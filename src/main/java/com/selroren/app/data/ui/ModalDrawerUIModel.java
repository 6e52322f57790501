/*
 * Abstract drawer model that has only a title. The public marker constructor ignores its argument
 * and delegates to the private one.
 */
package com.selroren.app.data.ui;

import nv.f_2;

public abstract class ModalDrawerUIModel {
    public static final int $stable = 0;

    private ModalDrawerUIModel() {
    }

    public ModalDrawerUIModel(f_2 marker) {
        this();
    }

    public abstract String getTitle();
}
