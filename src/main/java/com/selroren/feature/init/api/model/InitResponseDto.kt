/*
 * Models the init payload as one Gson-mapped data class that groups the catalog, delivery, status,
 * consent, footer, coupon and login settings. Each `@SerializedName` ties a property to its JSON
 * key, so renaming a property leaves the wire format unchanged. Most fields are nullable with a
 * `null` default, so callers must handle both a missing section and an empty one.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName
import com.selroren.feature.profile.api.model.CurrencyDto
import com.selroren.feature.profile.api.model.LanguageDto

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can then
 * build the object with it, and keys missing from the JSON keep these defaults. The three login
 * and customer-service flags are non-null and read `false` when absent.
 * `stickyCouponsExcludeCategories` is read from the longer
 * `stickyCouponsShowingExcludeTheseCategories` key, so its property name and JSON key differ.
 */
data class InitResponseDto(
    @SerializedName("cancelReasons") val cancelReasons: CancelReasonsDto? = null,
    @SerializedName("colors") val colors: ColorsDto? = null,
    @SerializedName("consents") val consents: List<ConsentDto>? = null,
    @SerializedName("consentsStarCard") val consentsStarCard: ConsentDto? = null,
    @SerializedName("consignmentStatus") val consignmentStatus: List<StatusEntryDto>? = null,
    @SerializedName("countries") val countries: CountriesDto? = null,
    @SerializedName("countryRegions") val countryRegions: List<CountryRegionsDto>? = null,
    @SerializedName("currencies") val currencies: List<CurrencyDto>? = null,
    @SerializedName("deliveryModeList") val deliveryModeList: DeliveryModeListDto? = null,
    @SerializedName("deliveryCustomerInfo") val deliveryCustomerInfo: List<ContentDto>? = null,
    @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfoDto? = null,
    @SerializedName("deliveryTime") val deliveryTime: DeliveryTimeDto? = null,
    @SerializedName("hexCodes") val hexCodes: HexCodesDto? = null,
    @SerializedName("languages") val languages: List<LanguageDto>? = null,
    @SerializedName("megaMenu") val megaMenu: MegaMenuDto? = null,
    @SerializedName("orderStatus") val orderStatus: StatusDto? = null,
    @SerializedName("refundReasons") val refundReasons: RefundReasonsDto? = null,
    @SerializedName("returnStatus") val returnStatus: StatusDto? = null,
    @SerializedName("sizes") val sizes: List<SizeDto>? = null,

    @SerializedName("footer") val footer: FooterDto? = null,

    @SerializedName("pickupInStoreEnabled") val pickupInStoreEnabled: Boolean? = null,
    @SerializedName("walkInStoreAppEnabled") val walkInStoreAppEnabled: Boolean? = null,
    @SerializedName("stickyCouponCode") val stickyCouponCode: String? = null,
    @SerializedName("stickyCouponPage") val stickyCouponPage: Int? = null,
    @SerializedName("stickyCouponsShowingExcludeTheseCategories") val stickyCouponsExcludeCategories: List<String>? = null,
    @SerializedName("stickyCouponMessage") val stickyCouponMessage: String? = null,

    // CRM Data
    @SerializedName("nationalityList") val nationalityList: List<CrmItemDto>? = null,
    @SerializedName("professionList") val professionList: List<CrmItemDto>? = null,

    @SerializedName("isGetCustomerServiceDisabled") val isGetCustomerServiceDisabled: Boolean = false,
    @SerializedName("facebookLoginEnabled") val facebookLoginEnabled: Boolean = false,
    @SerializedName("googleLoginEnabled") val googleLoginEnabled: Boolean = false
)
