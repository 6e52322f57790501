/*
 * Runs PayAtDoorValidateOtpUseCase over a real NewCheckoutRepository and CheckoutRemoteDataSource.
 * Only CheckoutApi is replaced, by a reflection proxy that answers according to the OTP code and
 * logs each call. A fixed, logged-in CartSession supplies the user and cart ids that reach the
 * request. An in-memory Room cache and an EnvironmentManager back the CacheManager. Each validate
 * call builds the whole chain afresh and collects every UIState the use case emits, from Loading
 * to the final state.
 */
package com.selroren.feature.checkout.use_case.checkout

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.selroren.app.managers.cart.CartSession
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.request.ValidateOtpRequestData
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.cache.db.CacheDatabase
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.api.CheckoutApi
import com.selroren.feature.checkout.data.CheckoutRemoteDataSource
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/** The pay-at-door OTP step through the checkout repository, with the backend answering from a table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayAtDoorValidateOtpUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each proxied call appends user/cart/code/phone. JUnit makes a new instance for each test, so
     * every test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        AppContextProvider.init(context)
        // Failed responses are reported to Crashlytics, which needs a default FirebaseApp.
        FirebaseApp.initializeApp(context)
    }

    /** The backend: code 123456 is right, 000000 is refused with an error body, any other code is wrong. */
    private val api = Proxy.newProxyInstance(CheckoutApi::class.java.classLoader, arrayOf(CheckoutApi::class.java)) { _, method, args ->
        check(method.name == "payAtDoorValidateOtp") { "unexpected call ${method.name}" }
        // The body is the third argument; the first two are logged in front of it.
        val body = args[2] as ValidateOtpRequestData
        calls += "${args[0]}/${args[1]}/${body.otpCode}/${body.phoneNumber}"
        if (body.otpCode == "000000") {
            // A 400 whose body holds an errors array, from which the refused test expects the
            // message text to surface.
            Response.error<Boolean>(400, """{"errors":[{"type":"OtpError","message":"Too many attempts"}]}""".toResponseBody())
        } else {
            // A wrong code is still a 200, answered with false rather than an HTTP error.
            Response.success(body.otpCode == "123456")
        }
    } as CheckoutApi

    /**
     * checkoutUserId and userId share one value, so the logged call shows user-1 whichever of them
     * the repository reads.
     */
    private val session = object : CartSession {
        override val isLoggedIn = true
        override var customerCartOriginalGuid: String? = null
        override val cartId = "cart-1"
        override var userGuestCartGuid: String? = null
        override var userCustomerCartGuid: String? = null
        override val checkoutUserId = "user-1"
        override val userId = "user-1"
        override fun setCartIdForDeepLink(cartId: String?) = Unit
    }

    private fun validate(code: String): List<UIState<Boolean>> = runBlocking {
        val env = EnvironmentManager(context)
        // allowMainThreadQueries is needed because runBlocking collects the flow on the test
        // thread.
        val dao = Room.inMemoryDatabaseBuilder(context, CacheDatabase::class.java).allowMainThreadQueries().build().cacheDao()
        val repository = NewCheckoutRepository(
            CheckoutRemoteDataSource(api, object : LocaleProvider { override val language = "tr" }), session, ErrorParser(Gson()), CacheManager(dao, env, Gson()), NetworkEventBus()
        )
        // toList returns only once the flow completes, so the list runs from the first emission to
        // the last.
        PayAtDoorValidateOtpUseCase(repository)(code, "5551112233").toList()
    }

    @Test
    fun rightCodeSucceedsForTheSessionsCart() {
        val states = validate("123456")
        assertTrue(states.first() is UIState.Loading)
        assertEquals(true, (states.last() as UIState.Success).data)
        // Exactly one backend call, carrying the session's user and cart and the given code and
        // phone.
        assertEquals(listOf("user-1/cart-1/123456/5551112233"), calls)
    }

    @Test
    fun wrongCodeAndRefusedRequestEndInErrors() {
        val wrong = validate("111111").last() as UIState.Error
        // A false answer ends in an Error whose exception carries the wrong_otp_error text.
        assertEquals(context.getString(R.string.wrong_otp_error), wrong.exception?.message)

        val refused = validate("000000").last() as UIState.Error
        // The message from the 400 body comes back in errorMessages.
        assertEquals("Too many attempts", refused.errorMessages)
    }
}
