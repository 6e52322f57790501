package com.selroren.app.ui.profile.my_sizes

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import com.selroren.app.start.JobsTest
import com.selroren.app.start.Start
import org.junit.Assert.assertTrue
import org.junit.Test

/** A signed-in user's sizes: saved on My sizes, and applied to a listing by its "My body" switch. */
class MySizesJobsTest : JobsTest() {
    private fun mySizeSwitch() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))[0]

    /** Saving on My sizes (Account > My sizes) keeps the sizes at the backend; a listing's switch then lists those sizes only. */
    @Test
    fun savedSizesComeBackAndTheMyBodySwitchListsThemOnly() {
        app.start().login().tap("My sizes").tap("L").tap("Save my body information").tap("Back").tap("My sizes")
        app.waitUntil("the saved size") { runCatching { compose.onAllNodes(isToggleable())[3].assertIsOn() }.isSuccess }
        app.tap("Back").tap("Categories", substring = true).tap("Bras").waitFor("Seamless Bralette")
        mySizeSwitch().performClick()
        app.waitUntil("the bras without an L to go") { !app.has("Seamless Bralette") }
        assertTrue(app.has("Basic Cotton Bra"))
        mySizeSwitch().performClick()
        app.waitFor("Seamless Bralette")
    }

    /** A size ticked while the list is searched is saved beside the sizes the search hides. */
    @Test
    fun aSizeTickedWhileSearchingKeepsTheHiddenOnes() {
        Start.post("/users", """{"uid":"mert@example.com","password":"mert1234","firstName":"Mert","lastName":"New"}""", null)
        app.start().tap("Account", substring = true).tap("Log in").type(0, "mert@example.com").tap("Continue")
        app.type(0, "mert1234").tap("Log in").waitFor("My orders")
        app.tap("My sizes").tap("L").tap("Save my body information").tap("Back").tap("My sizes")
        app.waitUntil("the saved size") { runCatching { compose.onAllNodes(isToggleable())[3].assertIsOn() }.isSuccess }
        app.type(0, "X").tap("XL").tap("Save my body information").tap("Back").tap("My sizes")
        app.waitUntil("both saved sizes") {
            runCatching { compose.onAllNodes(isToggleable())[3].assertIsOn(); compose.onAllNodes(isToggleable())[4].assertIsOn() }.isSuccess
        }
    }
}
