/*
 * Holds a frame URL and token for an embedded payment frame.
 */
package com.selroren.core.data.ui_model

data class HepsiPayUIModel(
    val frameUrl: String,
    val token: String
) {
    /**
     * Rebuilt on each read from frameUrl alone; the token is not part of the markup.
     */
    val iframe: String
        get() = "<iframe id=\"hepsipayFrame\" src=\"$frameUrl\" height=\"450\" width=\"100%\" frameborder=\"0\"></iframe>"
}
