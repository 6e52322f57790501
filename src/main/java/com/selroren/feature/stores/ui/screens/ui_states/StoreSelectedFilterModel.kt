/*
 * Holds the selected country, city and town codes, each empty by default.
 */
package com.selroren.feature.stores.ui.screens.ui_states

data class StoreSelectedFilterModel (
    val countryCode: String = "",
    val cityCode: String = "",
    val townCode: String = ""
)
