package com.selroren.feature.stores.ui.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import com.selroren.app.start.JobsTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The store finder (Account > Stores) with no Play services: a city and a town picked, their stores listed. */
class StoresJobsTest : JobsTest() {
    @Test
    fun storesOfAPickedCityAndTownAreListed() {
        app.start().tap("Account", substring = true).tap("Stores")
        app.tap("Select a city").tap("Istanbul")
        // the top bar's second icon switches the map to the list; the picker's drawer must have closed for the tap to reach it
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))[1].performClick()
        app.waitFor("SELROREN LEVENT")
        assertTrue(app.has("SELROREN BAHARIYE"))
        assertFalse(app.has("SELROREN KIZILAY"))
        app.tap("Select a county").tap("Kadikoy").waitUntil("the other town's store to go") { !app.has("SELROREN LEVENT") }
        assertTrue(app.has("SELROREN BAHARIYE"))
    }
}
