package com.selroren.feature.stores.ui.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.selroren.app.start.AppDriver
import com.selroren.app.start.DeviceTestRunner
import com.selroren.app.start.Start
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The store finder (Account > Stores) with no Play services: a city and a town picked, their stores listed. */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class StoresJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app by lazy { AppDriver(compose) }

    @After
    fun finish() = app.finish()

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

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
