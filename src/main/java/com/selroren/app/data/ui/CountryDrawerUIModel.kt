/*
 * Country drawer row: a country code plus the overridden title and count.
 */
package com.selroren.app.data.ui

data class CountryDrawerUIModel(
    val countryCode: String,
    override val title: String,
    override val count: Int
) : ModalDrawerCountUIModel()
