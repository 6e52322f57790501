/*
 * Drives the UserAccountManager and ProductCodesInCartManager objects from getInstance to check
 * which cart id and request user id are used, and when stored cart codes and the guest e-mail are
 * dropped. Each test first wipes the account preferences and clears all carts, because the same
 * instances and their stored state carry over from earlier tests.
 */
package com.selroren.app.managers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.selroren.app.data.auth.SharedToken
import com.selroren.app.data.auth.UserAccountData
import com.selroren.core.data.context.AppContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserAccountManagerTest {
    private lateinit var manager: UserAccountManager
    private lateinit var cartCodes: ProductCodesInCartManager

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Crashlytics, which the account setters report to, needs a default FirebaseApp.
        FirebaseApp.initializeApp(context)
        AppContextProvider.init(context)
        manager = UserAccountManager.getInstance()
        // Without this wipe, a uid or token stored by an earlier test could make isLogged true at
        // the start.
        manager.sharedPrefUtils.removeAll()
        cartCodes = ProductCodesInCartManager.getInstance()
        cartCodes.clearAllCarts()
    }

    @Test
    fun cartIdIsTheCustomerCartOnlyWhenLoggedInWithAPhone() {
        // Both cart ids are set, but with no login getCartId must give the guest one.
        manager.setUserGuestCartGuid("guest-1")
        manager.setUserCustomerCartGuid("customer-1")
        assertFalse(manager.isLogged())
        assertEquals("guest-1", UserAccountManager.getCartId())

        // A token with a refresh token, followed by a uid, is enough here for isLogged to become
        // true.
        manager.setGeneralToken(SharedToken().apply { refreshToken = "refresh" })
        manager.setUserUid("user@shop.example")
        assertTrue(manager.isLogged())
        // Logged in, but no account loaded yet: still the guest cart.
        assertEquals("guest-1", UserAccountManager.getCartId())

        // The customer cart becomes the effective one only once an account with a phone number is
        // set; getId then returns the uid.
        manager.setUserAccount(UserAccountData().apply { setUserPhoneNumber("+905551234567") })
        assertEquals("customer-1", UserAccountManager.getCartId())
        assertEquals("user@shop.example", UserAccountManager.getId())
    }

    @Test
    fun changingTheEffectiveCartClearsCartCodesAndGuestMail() {
        manager.setUserGuestCartGuid("guest-1")
        manager.setUserGuestMailAdress("guest@shop.example")
        // A null cart id means the effective cart, here guest-1, and the code is expected to be
        // stored trimmed to 'P1'.
        cartCodes.addProductCode(null, " P1 ")
        assertTrue(cartCodes.isProductInCart("guest-1", "P1"))

        // The customer cart is not the effective one for a guest: nothing is cleared.
        manager.setUserCustomerCartGuid("customer-9")
        // Setting the same guest guid again is not a change, so the code and the guest mail
        // survive.
        manager.setUserGuestCartGuid("guest-1")
        assertTrue(cartCodes.isProductInCart(null, "P1"))
        // While a guest mail is stored, the request user id is that mail.
        assertEquals("guest@shop.example", UserAccountManager.getRequestUserId())

        // A new guest guid changes the effective cart: the codes under guest-1 and the guest mail
        // go, and the request id falls back to 'anonymous'.
        manager.setUserGuestCartGuid("guest-2")
        assertFalse(cartCodes.isProductInCart("guest-1", "P1"))
        assertNull(manager.getUserGuestMailAdress())
        assertEquals("anonymous", UserAccountManager.getRequestUserId())

        // A new user id drops the codes too.
        cartCodes.addProductCode(null, "P2")
        // Changing the uid clears the code just added under guest-2.
        manager.setUserUid("other@shop.example")
        assertTrue(cartCodes.getCartProductCodes("guest-2").isEmpty())
    }
}
