/*
 * A city drawer row keyed by city and country code, with a count.
 */
package com.selroren.feature.init.data.ui

data class CityDrawerUIModel(
    val cityCode: String,
    val countryCode: String,
    override val title: String,
    override val count: Int,
) : ModalDrawerCountUIModel()
