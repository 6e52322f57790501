/*
 * Describes an address as received in JSON, with Gson mapping each key named in @SerializedName
 * onto the matching property of one immutable data class, including nested country and region
 * objects.
 */
package com.selroren.app.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson
 * uses, leaving any key missing from the JSON as null. Properties typed Any? hold whatever Gson
 * builds for the raw value, such as a String, a Double or a map, so check the type before use.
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
