/*
 * City drawer row: city and country codes, plus the overridden title and count.
 */
package com.selroren.app.data.ui

data class CityDrawerUIModel(
    val cityCode: String,
    val countryCode: String,
    override val title: String,
    override val count: Int
) : ModalDrawerCountUIModel()
