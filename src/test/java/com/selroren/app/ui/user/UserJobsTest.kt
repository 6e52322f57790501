/*
 * Drives the app's login, registration, password-reset link and social login flows end to end
 * through the JobsTest driver. The driver taps by visible text, types into fields by index and
 * waits for text. Phone flows read the one-time code sent to a number with smsCode, so each test
 * types the real code, or a deliberately different one. Backend switches are set with Start.post
 * before the app starts and are restored afterwards. The assertions on absence first settle the UI
 * and then pass the semantics tree as the failure message.
 */
package com.selroren.app.ui.user

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import com.selroren.app.start.JobsTest
import com.selroren.app.start.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Log in, registration and the password-reset link, run from the app's start (Account > Log in). */
class UserJobsTest : JobsTest() {
    @Test
    fun logsInWithTheCodeSentByTextMessage() {
        app.start()
        app.tap("Account", substring = true).tap("Log in")
        // A phone number leads to the code step rather than a password.
        app.type(0, "5550000000").tap("Continue")
        app.type(0, app.smsCode("5550000000")).tap("Log in")
        app.waitFor("Deniz Demo")
    }

    @Test
    fun logInUnderAccountOffersNoGuestButton() {
        // Settling first lets the screen finish composing, so a late guest button would still be
        // caught.
        app.start().tap("Account", substring = true).tap("Log in").waitFor("Continue").settle()
        // The tree is the failure message, so a failing run prints what was on screen.
        assertFalse(app.tree(), app.has("Continue as guest"))
    }

    @Test
    fun logsInWithThePassword() {
        app.start().login().waitFor("Deniz Demo")
    }

    @Test
    fun registersANewUserWithWhatWasTypedInTheEmptyForm() {
        app.start()
        app.tap("Account", substring = true).tap("Log in")
        app.type(0, "ada@example.com").tap("Continue")
        // the fields start empty (the e-mail typed on the login screen carries over)
        app.waitFor("New account").field(0).assertTextEquals("Name*", "", includeEditableText = true)
        app.tap("Gender*").tap("Female")
        // Fields are filled by index; index 3 is left as it is. The birth date is typed as digits
        // only.
        app.type(0, "Ada").type(1, "Yilmaz").type(2, "5551112233").type(4, "15041992").type(5, "Secret12").tap("Continue")
        app.type(0, app.smsCode("5551112233")).tap("Confirm")
        // the agreements: the mandatory one, then Approve
        app.waitFor("Agreements")
        // The first toggle on the agreements page is the mandatory one; Approve follows it.
        compose.onAllNodes(isToggleable())[0].performClick()
        app.tap("Approve").waitFor("Discover")
        app.tap("Account", substring = true).waitFor("Ada Yilmaz")
    }

    @Test
    fun aWrongRegistrationCodeIsSaidAndLeavesNoLoadingDialog() {
        app.start()
        app.tap("Account", substring = true).tap("Log in")
        app.type(0, "bea@example.com").tap("Continue")
        app.waitFor("New account").tap("Gender*").tap("Female")
        app.type(0, "Bea").type(1, "Kaya").type(2, "5552223344").type(4, "15041992").type(5, "Secret12").tap("Continue")
        // The chosen code always differs from the one actually sent.
        val wrong = if (app.smsCode("5552223344") == "000000") "111111" else "000000"
        app.type(0, wrong).tap("Confirm").waitFor("The code is wrong").settle()
        // After the error is shown and the UI settles, no dialog node may remain.
        assertTrue(app.tree(), compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aResetLinkWithAnUnknownTokenSaysSoOnTheResetScreen() {
        app.start()
        // The deep link carries a token the backend does not know.
        app.link("https://www.shop.example/login/pw/change?token=unknown")
        app.waitFor("This link is no longer valid")
        // an expired-session answer would end the session and go home instead
        app.settle(16)
        assertTrue(app.tree(), app.has("This link is no longer valid"))
    }

    @Test
    fun withFacebookLoginOnLogInOpensAndTheFacebookButtonStartsTheSdksLogin() {
        // the stand-in's site-basics send the flag off unless it is switched on
        Start.post("/stand-in/social-login", """{"facebookLoginEnabled":true}""", null)
        try {
            app.start().tap("Account", substring = true).tap("Log in").tap("Facebook")
            var started: String? = null
            // Robolectric's shadow records the next activity started for a result, and its class
            // name shows which screen the button launched.
            app.scenario.onActivity { started = shadowOf(it).nextStartedActivityForResult?.intent?.component?.className }
            assertEquals("com.facebook.FacebookActivity", started)
        } finally {
            // The flag is switched back off even if the assertion fails, so later tests see it
            // off.
            Start.post("/stand-in/social-login", """{"facebookLoginEnabled":false}""", null)
        }
    }
}
