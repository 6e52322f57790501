/*
 * Builds InternalError objects in place, runs MasterPassInternalErrorManager on them, and records
 * which of its two callbacks fires with which text. The codes E000 and E001 go to the disable
 * callback with the E000 string. Every other case goes to the failure callback. Robolectric
 * supplies the Application whose string resources the expected texts are read from.
 */
package com.selroren.feature.checkout.managers.payment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelriren.masterpass.response.InternalError

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MasterPassInternalErrorManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Messages passed to the disable callback, in call order.
     */
    private val disabled = mutableListOf<String>()
    private val failed = mutableListOf<String>()

    @Before
    fun setUp() {
        // Runs before every test, so anything that reads the context through AppContextProvider
        // finds this Application.
        AppContextProvider.init(context)
    }

    /**
     * withError = false passes no error object at all, which differs from passing an error whose
     * code is null.
     */
    private fun handle(code: String?, withError: Boolean = true) =
        MasterPassInternalErrorManager().handleError(
            if (withError) InternalError().apply { errorCode = code } else null,
            { disabled += it },
            { failed += it }
        )

    @Test
    fun e000AndE001DisableMasterpassWithTheE000Message() {
        handle("E000")
        handle("E001")
        val message = context.getString(R.string.masterpass_error_e000)
        assertEquals(listOf(message, message), disabled)
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun otherCodesReportTheirOwnMessageAndUnknownOrMissingOnesTheGenericOne() {
        handle("E005")
        // Lower-case e005 is not matched to E005 and falls through to the generic message.
        handle("e005")
        handle(null)
        handle(null, withError = false)
        val generic = context.getString(R.string.masterpass_generic_error)
        assertEquals(listOf(context.getString(R.string.masterpass_error_e005), generic, generic, generic), failed)
        assertEquals(emptyList<String>(), disabled)
    }
}
