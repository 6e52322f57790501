/*
 * Holds one address record that Gson reads from or writes to JSON, with each property bound to its
 * JSON key through @SerializedName. The country and region properties nest further typed objects.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin emits a no-argument constructor and a
 * key missing from the JSON leaves its property null. The Any? properties take whatever shape Gson
 * parses, such as a map, list, string or Double.
 */
data class Address(
    @SerializedName("lastName")
    val lastName: Any? = null,
    @SerializedName("country")
    val country: StoresCountry? = null,
    @SerializedName("districtData")
    val districtData: Any? = null,
    @SerializedName("town")
    val town: Any? = null,
    @SerializedName("companyName")
    val companyName: Any? = null,
    @SerializedName("postalCode")
    val postalCode: Any? = null,
    @SerializedName("townData")
    val townData: Any? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("titleCode")
    val titleCode: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("formattedAddress")
    val formattedAddress: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("visibleInAddressBook")
    val visibleInAddressBook: Boolean? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("cellphone")
    val cellphone: String? = null,
    @SerializedName("shippingAddress")
    val shippingAddress: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("region")
    val region: Region? = null,
    @SerializedName("line2")
    val line2: String? = null,
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("defaultAddress")
    val defaultAddress: Boolean? = null
)
