/*
 * Carries the logged-in user's profile as parsed from JSON, with each property bound to its key by
 * @SerializedName. Every constructor parameter has a null default, so Kotlin also emits a
 * no-argument constructor. A key missing from the response therefore leaves its property null
 * instead of failing. A property name can differ from its key: isGetCustomerServiceDisabled reads
 * "getCustomerServiceDisabled". The point figures use three number types: Int for
 * crmTotalPointAmount, Long for the employee total, and Float for useableCrmPoint and
 * amountNeededForNextSelrorenTier. Summing or comparing them needs explicit conversion.
 */
package com.selroren.core.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * The logged-in user's profile (me/initial). Every field may be missing, so all are nullable;
 * UserAccountData copies it into the session and FriendMapper reads the loyalty part.
 */
data class MeInitResponse(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("birthDate")
    val birthDate: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("genderDisplayName")
    val genderDisplayName: String? = null,
    @SerializedName("nationality")
    val nationality: String? = null,
    @SerializedName("nationalityDisplayName")
    val nationalityDisplayName: String? = null,
    @SerializedName("profession")
    val profession: String? = null,
    @SerializedName("professionDisplayName")
    val professionDisplayName: String? = null,
    @SerializedName("creationTime")
    val creationTime: String? = null,
    @SerializedName("cartItemCount")
    val cartItemCount: Int? = null,
    @SerializedName("language")
    val language: Language? = null,
    @SerializedName("currency")
    val currency: Currency? = null,
    @SerializedName("redirectMandatoryProfilePage")
    val redirectMandatoryProfilePage: Boolean? = null,
    @SerializedName("isSocialMediaLogin")
    val isSocialMediaLogin: Boolean? = null,
    @SerializedName("getCustomerServiceDisabled")
    val isGetCustomerServiceDisabled: Boolean? = null,
    @SerializedName("whatsappConsentRequest")
    val whatsappConsentRequest: Boolean? = null,
    @SerializedName("isCrmEmployee")
    val isCrmEmployee: Boolean? = null,
    @SerializedName("isLoyaltyMember")
    val isLoyaltyMember: Boolean? = null,
    @SerializedName("selrorenTierCode")
    val selrorenTierCode: String? = null,
    @SerializedName("selrorenTierName")
    val selrorenTierName: String? = null,
    @SerializedName("crmTotalPointAmount")
    val crmTotalPointAmount: Int? = null,
    @SerializedName("crmTotalEmployeePointAmount")
    val crmTotalEmployeePointAmount: Long? = null,
    @SerializedName("useableCrmPoint")
    val useableCrmPoint: Float? = null,
    @SerializedName("amountNeededForNextSelrorenTier")
    val amountNeededForNextSelrorenTier: Float? = null
) {
    // The profile language as an iso code and a display name; either may be null. Being a data
    // class, two instances are equal when both fields match.
    data class Language(
        @SerializedName("isocode")
        val isocode: String? = null,
        @SerializedName("name")
        val name: String? = null
    )

    // Adds a display symbol to the iso code and name. Outside this class it is written
    // MeInitResponse.Currency, and importing it beside java.util.Currency would need an alias.
    data class Currency(
        @SerializedName("isocode")
        val isocode: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("symbol")
        val symbol: String? = null
    )
}
