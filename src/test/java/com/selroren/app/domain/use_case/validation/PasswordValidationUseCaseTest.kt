/*
 * Checks PasswordValidationUseCase under Robolectric: a weak, mismatched password fails with a
 * message and all its broken rules in a fixed order, while a strong matching password and an empty
 * social-media one pass.
 */
package com.selroren.app.domain.use_case.validation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selroren.app.domain.use_case.validation.ValidationResult.ValidationErrorType
import com.selroren.core.data.context.AppContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordValidationUseCaseTest {
    private val validate = PasswordValidationUseCase()

    @Test
    fun everyFailedRuleIsReportedWithTheMessage() {
        AppContextProvider.init(ApplicationProvider.getApplicationContext())

        // 'abc' is three characters long, with no capital and no digit, and 'abd' differs from it,
        // so four rules fail at once.
        val result = validate("abc", repeatPassword = "abd")

        assertFalse(result.success)
        assertNotNull(result.errorMessage)
        // The list is compared with equals, so the order counts: length, then capital, then digit,
        // then match.
        assertEquals(
            listOf(ValidationErrorType.EIGHT_CHARECTERS, ValidationErrorType.ONE_CAPITAL_LETTER,
                ValidationErrorType.ONE_NUMBER, ValidationErrorType.SAME_PASSWORD),
            result.errorValidationTypes
        )
    }

    @Test
    fun aStrongMatchingPasswordAndSocialMediaAccountsPass() {
        assertTrue(validate("Secret123", repeatPassword = "Secret123").success)
        // The password is empty and no repeat is given, yet isSocialMedia = true lets it pass.
        assertTrue(validate("", isSocialMedia = true).success)
    }
}
