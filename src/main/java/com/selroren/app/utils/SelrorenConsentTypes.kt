/*
 * Lists consent document kinds with their identifying strings. Most values are lowercase snake
 * case, but PRE_INFORMATION_FORM keeps its uppercase name, and DISTANCE_SALES_AGREEMENT maps to
 * "distance_sale_agreement". Comparisons must therefore use these exact strings.
 */
package com.selroren.app.utils

enum class SelrorenConsentTypes(val type: String) {
    KVKK(type = "kvkk"),
    STAR_CARD_AGREEMENT(type = "star_card_agreement"),
    STAR_CARD_INFORMATION(type = "star_card_information"),
    STAR_CARD_EXPLICIT_CONSENT(type = "star_card_explicit_consent"),
    MEMBERSHIP(type = "membership"),
    PRIVACY_POLICY(type = "privacy_policy"),
    TEXT_PERMISSION(type = "text_permission"),
    MAIL(type = "mail"),
    DISTANCE_SALES_AGREEMENT(type = "distance_sale_agreement"),
    DISTANCE_SALE(type = "distance_sale"),
    PRE_INFORMATION_FORM(type = "PRE_INFORMATION_FORM")
}
