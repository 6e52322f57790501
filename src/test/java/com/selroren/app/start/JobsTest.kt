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
 * What every job test shares: the backend stand-in started for the class, a tall window, the compose rule and an
 * [AppDriver] on it, and the app finished after each test (app singletons outlive a test in the JVM).
 */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
abstract class JobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected val app by lazy { AppDriver(compose) }

    @After
    fun finish() = app.finish()

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
