/*
 * Exercises ForgetPasswordViewModel directly under Robolectric, with real validation use cases and
 * a UserRepository that is never set up. The UI events go in through updateUIEvents and
 * updateOtpEvents, and the tests read the resulting uiState and otpState values. One test sends a
 * three-digit phone and a continue click, and checks that local validation sets an error without
 * loading or sending. The other test checks that a countdown tick changes only the remaining time.
 */
package com.selroren.app.ui.user.forget_password

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selroren.app.domain.use_case.login.ValidateOtpUseCase
import com.selroren.app.domain.use_case.user.ForgetUserPasswordUseCase
import com.selroren.app.domain.use_case.validation.EmailValidationUseCase
import com.selroren.app.domain.use_case.validation.OtpValidationUseCase
import com.selroren.app.domain.use_case.validation.PhoneNumberValidationUseCase
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.network.auth.TokenStorage
import com.selroren.feature.user.repository.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reset-password form through the view model: local validation and the OTP countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgetPasswordViewModelTest {
    private lateinit var viewModel: ForgetPasswordViewModel

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The app context provider is initialised with the Robolectric application before the view
        // model is built.
        AppContextProvider.init(context)
        // The paths tested here never reach the network: an uninitialised repository would throw if they did.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // allocateInstance creates the repository without running any constructor, so none of its
        // fields are set.
        val repository = unsafe.allocateInstance(UserRepository::class.java) as UserRepository
        // The repository instance is shared by the use case that sends the reset request and the
        // one that checks the code.
        viewModel = ForgetPasswordViewModel(
            EmailValidationUseCase(), PhoneNumberValidationUseCase(), ForgetUserPasswordUseCase(repository),
            OtpValidationUseCase(), ValidateOtpUseCase(repository), TokenStorage(context)
        )
    }

    @Test
    fun invalidPhoneShowsFieldErrorAndSendsNothing() {
        viewModel.updateUIEvents(ForgetPasswordUIEvents.UpdatePhone("532"))
        // Continue with the three-digit phone fails validation inside the view model.
        viewModel.updateUIEvents(ForgetPasswordUIEvents.OnContinueClicked)
        val state = viewModel.uiState.value
        assertNotNull(state.phoneError)
        assertTrue(state.isError)
        assertFalse(state.isLoading)
        // No loading state and no sent flag means the repository was not reached.
        assertFalse(state.isPhoneSent)
    }

    @Test
    fun countdownTickKeepsTotalDuration() {
        // A tick of 75 replaces only the remaining time; totalDuration keeps its starting value of
        // 120.
        viewModel.updateOtpEvents(ForgetPasswordOtpStateEvents.UpdateTime(75))
        assertEquals(75, viewModel.otpState.value.time)
        assertEquals(120, viewModel.otpState.value.totalDuration)
    }
}
