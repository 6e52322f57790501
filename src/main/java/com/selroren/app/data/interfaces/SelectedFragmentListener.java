package com.selroren.app.data.interfaces;

import androidx.fragment.app.p_2;

/**
 * There is a single abstract method, so callers may pass a lambda or a method reference.
 */
public interface SelectedFragmentListener {
    void selectedFragment(p_2 fragmentToSchow);
}
