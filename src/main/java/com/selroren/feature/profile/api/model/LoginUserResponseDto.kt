/*
 * Holds the user profile returned by login as a Gson-mapped data class, with nested currency,
 * language, address, product and order objects. Every property is nullable and defaults to null,
 * so a key missing from the JSON leaves that property null, and readers must handle null.
 */
package com.selroren.feature.profile.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so renaming a Kotlin property does not change the
 * JSON key it reads. Dates and times such as birthDate and creationTime arrive as raw strings, not
 * parsed types.
 */
data class LoginUserResponseDto(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("customerCartGuid") val customerCartGuid: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("userEmail") val userEmail: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("birthDate") val birthDate: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("currency") val currency: CurrencyDto? = null,
    @SerializedName("language") val language: LanguageDto? = null,
    @SerializedName("addresses") val addresses: List<AddressDto>? = null,
    @SerializedName("favoriteProducts") val favoriteProducts: List<ProductDto>? = null,
    @SerializedName("stockAlertProducts") val stockAlertProducts: List<ProductDto>? = null,
    @SerializedName("lastOrders") val lastOrders: List<OrderDto>? = null,
    @SerializedName("cartItemCount") val cartItemCount: Int? = null,
    @SerializedName("creationTime") val creationTime: String? = null,
    @SerializedName("redirectMandatoryProfilePage") val redirectMandatoryProfilePage: Boolean? = null,
)
