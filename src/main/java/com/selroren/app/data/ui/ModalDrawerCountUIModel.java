/*
 * Adds getCount to ModalDrawerUIModel. Its private constructor passes null as the parent's marker,
 * which the parent ignores.
 */
package com.selroren.app.data.ui;

import nv.f_2;

public abstract class ModalDrawerCountUIModel extends ModalDrawerUIModel{
    public static final int $stable = 0;

    private ModalDrawerCountUIModel() {
        super(null);
    }

    public ModalDrawerCountUIModel(f_2 marker) {
        this();
    }

    public abstract int getCount() ;
}
