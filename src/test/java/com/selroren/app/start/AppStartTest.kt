package com.selroren.app.start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The app starts as a phone starts it (SelrorenApplication, then MainActivity) and reaches the home page, filled from the stand-in. */
@RunWith(DeviceTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startsAndReachesHome() {
        val home = screens(compose, null) {}
        assertTrue(home, home.contains("Free delivery over 750 TL"))
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
