/*
 * Hilt singleton module that implements the cart, notifier, product-code store and locale
 * interfaces as anonymous objects delegating to app-wide singletons. Every property is a getter or
 * pass-through setter with no cached field, so each read returns the current state of
 * UserAccountManager, ProductCodesInCartManager or LocaleHelper rather than a snapshot taken at
 * injection time.
 */
package com.selroren.app.di.module

import android.widget.Toast

import com.selroren.app.SelrorenApplication
import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.managers.cart.CartNotifier
import com.selroren.app.managers.cart.CartProductCodesStore
import com.selroren.app.managers.cart.CartSession
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.resources.R

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/*
 * Binds the cart ports to the app's account, tracking and product code managers.
 */
@Module
@InstallIn(SingletonComponent::class)
object CartManagerModule {

    /**
     * Session reads go to UserAccountManager on each access; isLoggedIn and the guid properties go
     * through getInstance(), while userId, cartId and checkoutUserId use its direct getId,
     * getCartId and getRequestUserId calls.
     */
    @Provides
    @Singleton
    fun provideCartSession(): CartSession = object : CartSession {
        override val isLoggedIn: Boolean get() = UserAccountManager.getInstance().isLogged
        override val userId: String get() = UserAccountManager.getId()
        override val cartId: String get() = UserAccountManager.getCartId()
        override fun setCartIdForDeepLink(cartId: String?) = UserAccountManager.getInstance().setCartIdForDeepLink(cartId)
        // The three guid properties write straight through to UserAccountManager, so assigning
        // null passes null on unchanged.
        override var userCustomerCartGuid: String?
            get() = UserAccountManager.getInstance().getUserCustomerCartGuid()
            set(value) = UserAccountManager.getInstance().setUserCustomerCartGuid(value)
        override var customerCartOriginalGuid: String?
            get() = UserAccountManager.getInstance().getUserCustomerOriginalCartGuid()
            set(value) = UserAccountManager.getInstance().setUserCustomerCartOriginalGuid(value)
        override var userGuestCartGuid: String?
            get() = UserAccountManager.getInstance().getUserGuestCartGuid()
            set(value) = UserAccountManager.getInstance().setUserGuestCartGuid(value)
        override val checkoutUserId: String get() = UserAccountManager.getRequestUserId()
    }

    @Provides
    @Singleton
    fun provideCartNotifier(): CartNotifier = object : CartNotifier {
        // Uses the application context, so the toast needs no activity; it then records a checkout
        // login step with a null argument and an empty string, and the safe call skips tracking
        // when getInstance() returns null.
        override fun onCartMerged() {
            val context = SelrorenApplication.context
            Toast.makeText(
                context,
                context.getString(R.string.cart_last_authentication_to_merge),
                Toast.LENGTH_LONG
            ).show()
            UserActionTrackingManager.getInstance()?.trackCheckoutStepLogin(null, "")
        }
    }

    @Provides
    @Singleton
    fun provideCartProductCodesStore(): CartProductCodesStore = object : CartProductCodesStore {
        override fun addProductCode(cartId: String?, productCode: String) {
            ProductCodesInCartManager.getInstance().addProductCode(cartId, productCode)
        }

        override fun setProductCodes(cartId: String?, productCodes: Set<String>) {
            ProductCodesInCartManager.getInstance().setProductCodes(cartId, productCodes)
        }
    }

    @Provides
    @Singleton
    fun provideLocaleProvider(): LocaleProvider = object : LocaleProvider {
        // The language is read from LocaleHelper on every access, so locale changes are seen
        // without re-injection.
        override val language: String get() = LocaleHelper.getLocale()
    }
}
