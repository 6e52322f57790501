package com.selroren.core.managers.config

import com.selroren.app.data.persona.PersonaclickProductsResponseItem

/**
 * Remote Config flags read by screens and view models. The app binds it to RemoteConfigManager in
 * RemoteConfigModule; network settings live in com.selroren.core.network.config.RemoteConfigProvider.
 */
interface RemoteConfigProvider {
    val checkoutPaymentCreditCardLogoVisible: Boolean
    val checkoutPaymentWorldPayLogoVisible: Boolean
    val checkoutPaymentHepsiPayLogoVisible: Boolean

    /** Null when no link is configured. */
    val linkWhatsappSupport: String?
    val internalBugReportToolsEnabled: Boolean
    val personalizedDiscountBannerActive: Boolean
    val personaclickProductsResponseItems: List<PersonaclickProductsResponseItem>
    val personaclickAlgorithmsForCartsList: List<PersonaclickProductsResponseItem>

    /** Same value as [linkWhatsappSupport], for callers written against the getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("linkWhatsappSupportValue")
    fun getLinkWhatsappSupport(): String? = linkWhatsappSupport

    /** Same value as [personaclickProductsResponseItems], for callers written against the getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("personaclickProductsResponseItemsValue")
    fun getPersonaclickProductsResponseItems(): List<PersonaclickProductsResponseItem> =
        personaclickProductsResponseItems
}
