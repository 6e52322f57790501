package com.selroren.app.start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * What every test of the running app shares: the backend stand-in started for the class (before the application is
 * created) and the compose rule.
 */
@RunWith(DeviceTestRunner::class)
abstract class StandInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}

/**
 * What every job test shares beside that: a tall window, an [AppDriver] on the compose rule, and the app finished after
 * each test (app singletons outlive a test in the JVM).
 */
@Config(qualifiers = "w400dp-h1400dp")
abstract class JobsTest : StandInTest() {
    protected val app by lazy { AppDriver(compose) }

    @After
    fun finish() = app.finish()
}
