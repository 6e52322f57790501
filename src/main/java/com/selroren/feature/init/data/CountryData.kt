/*
 * Holds a country's required name and code plus an optional id.
 */
package com.selroren.feature.init.data

data class CountryData(val countryName: String, val countryCode: String, val countryId:String? = null)
