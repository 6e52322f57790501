/*
 * Provides read-only remote-config and social-login flags for injection. Each remote-config getter
 * reads SelrorenApplication.remoteConfigManager on every access, so when that manager is null the
 * defaults apply instead: false for most booleans, null for the support link and empty lists for
 * the product items. Social-login flags come from AppInitManager with no fallback.
 */
package com.selroren.app.di.module

import com.selroren.app.SelrorenApplication
import com.selroren.app.data.persona.PersonaclickProductsResponseItem
import com.selroren.core.managers.config.RemoteConfigProvider
import com.selroren.core.managers.config.SocialLoginConfigProvider
import com.selroren.feature.init.AppInitManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/*
 * Exposes remote config and social login flags; falls back to defaults while remote config is not set up.
 */
@Module
@InstallIn(SingletonComponent::class)
object RemoteConfigModule {

    @Provides
    @Singleton
    fun provideRemoteConfigProvider(): RemoteConfigProvider = object : RemoteConfigProvider {
        override val checkoutPaymentCreditCardLogoVisible: Boolean
            get() = (SelrorenApplication.remoteConfigManager?.checkoutPaymentCreditCardLogoVisible) ?: false
        override val checkoutPaymentWorldPayLogoVisible: Boolean
            get() = (SelrorenApplication.remoteConfigManager?.checkoutPaymentWorldPayLogoVisible) ?: false
        override val checkoutPaymentHepsiPayLogoVisible: Boolean
            get() = (SelrorenApplication.remoteConfigManager?.checkoutPaymentHepsiPayLogoVisible) ?: false
        override val linkWhatsappSupport: String?
            get() = SelrorenApplication.remoteConfigManager?.linkWhatsappSupport
        // Unlike the other boolean flags, this one defaults to true when remoteConfigManager is
        // null.
        override val internalBugReportToolsEnabled: Boolean
            get() = (SelrorenApplication.remoteConfigManager?.internalBugReportToolsEnabled) ?: true
        override val personalizedDiscountBannerActive: Boolean
            get() = (SelrorenApplication.remoteConfigManager?.personalizedDiscountBannerActive) ?: false
        // orEmpty() turns both a null manager and a null list into an empty list, so callers never
        // receive null here or in the carts-list property below.
        override val personaclickProductsResponseItems: List<PersonaclickProductsResponseItem>
            get() = SelrorenApplication.remoteConfigManager?.personaclickProductsResponseItems.orEmpty()
        override val personaclickAlgorithmsForCartsList: List<PersonaclickProductsResponseItem>
            get() = SelrorenApplication.remoteConfigManager?.personaclickAlgorithmsForCartsList.orEmpty()
    }

    @Provides
    @Singleton
    fun provideSocialLoginConfigProvider(): SocialLoginConfigProvider = object : SocialLoginConfigProvider {
        override val facebookLoginEnabled: Boolean get() = AppInitManager.getInstance().isFacebookLoginEnabled
        override val googleLoginEnabled: Boolean get() = AppInitManager.getInstance().isGoogleLoginEnabled
    }
}
