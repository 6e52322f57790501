/*
 * Describes one guide option by code, label and Image; all fields default to null.
 */
package com.selroren.app.data

import kk.JsonField

data class OptionsItemGuide(
    @JsonField("image")
    val image: Image?= null,
    @JsonField("code")
    val code: String?= null,
    @JsonField("label")
    val label: String?= null
)
