/*
 * A callback interface whose one method is handed a Fragment.
 */
package com.selroren.app.data.interfaces;

import androidx.fragment.app.Fragment;

public interface SelectedFragmentListener {
    void selectedFragment(Fragment fragmentToSchow);
}
