/*
 * Drawer entry that pairs a country code with a title and count.
 */
package com.selroren.feature.init.data.ui

data class CountryDrawerUIModel(
    val countryCode: String,
    override val title: String,
    override val count: Int
) : ModalDrawerCountUIModel()
