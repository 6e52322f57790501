/*
 * Calls the email, phone, person-name and OTP use cases with the context provider initialised
 * before each test. It asserts which inputs pass and that different failures carry different
 * messages.
 */
package com.selroren.app.domain.use_case.validation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selroren.core.data.context.AppContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The field rules the registration and login forms rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterFieldValidationTest {
    @Before
    fun init() = AppContextProvider.init(ApplicationProvider.getApplicationContext())

    @Test
    fun emailBlankAndMalformedGetDifferentMessages() {
        // A blank address and 'a@b' both fail, but they must produce distinct messages rather than
        // one shared error.
        val blank = EmailValidationUseCase()(" ")
        val malformed = EmailValidationUseCase()("a@b")
        assertFalse(blank.success)
        assertFalse(malformed.success)
        assertNotEquals(blank.errorMessage, malformed.errorMessage)
        assertTrue(EmailValidationUseCase()("ada@example.com").success)
    }

    @Test
    fun phoneNeedsTenCharactersNotStartingWithZero() {
        // Surrounding spaces are accepted. '0532123456' fails on its leading zero, '532123' fails
        // on its length, and the +90 form fails on its extra characters.
        assertTrue(PhoneNumberValidationUseCase()(" 5321234567 ").success)
        assertFalse(PhoneNumberValidationUseCase()("0532123456").success)
        assertFalse(PhoneNumberValidationUseCase()("532123").success)
        assertFalse(PhoneNumberValidationUseCase()("+905321234567").success)
    }

    @Test
    fun namesNeedTwoLettersAndOnlyLettersOrSpaces() {
        val names = PersonNameValidationUseCase()
        // Extra inner and outer spaces pass. ' A ' has only one letter, and the apostrophe in
        // 'O'Neil' is neither a letter nor a space.
        assertTrue(names("  Jo   Ann ").success)
        assertFalse(names(" A ").success)
        assertFalse(names("O'Neil").success)
        // The same bad input must give a different message depending on isSurname.
        assertNotEquals(names("1", isSurname = true).errorMessage, names("1").errorMessage)
    }

    @Test
    fun otpNeedsSixCharacters() {
        assertFalse(OtpValidationUseCase()("12345").success)
        assertEquals(true, OtpValidationUseCase()("123456").success)
    }
}
