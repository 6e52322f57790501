/*
 * Holds a district's name and code, both defaulting to empty strings.
 */
package com.selroren.core.data.ui_model

data class DistrictUIModel (
    val name: String = "",
    val code: String = ""
)
