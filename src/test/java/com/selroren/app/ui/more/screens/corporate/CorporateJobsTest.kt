package com.selroren.app.ui.more.screens.corporate

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selroren.app.start.AppDriver
import com.selroren.app.start.DeviceTestRunner
import com.selroren.app.start.Start
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Account > Corporate: each item opens its landing page (the stand-in's /cms/static page of the link's id). */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CorporateJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun corporatePagesOpen() {
        val app = AppDriver(compose).start()
        app.tap("Account", substring = true).tap("Corporate")
        for ((page, other) in listOf("Sustainability" to "Investor relations", "Investor relations" to "Sustainability")) {
            app.tap(page).waitUntil("the $page page") { app.has(page) && !app.has(other) }
            app.back().waitFor(other)
        }
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
