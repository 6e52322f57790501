/*
 * A callback interface whose one method receives a text string.
 */
package com.selroren.app.data.interfaces;

public interface MaskWatcherTextChangedListener {

    void onTextChanged(String text);
}
