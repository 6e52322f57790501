package com.selroren.app.ui.main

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

/** A link given on a first start waits for the permission screens, then opens what it names. */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class DeepLinkJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun productLinkOnFirstStartOpensTheProductAfterThePermissionScreens() {
        AppDriver(compose).start("https://www.shop.example/p/P1001").waitFor("Soft cotton bra with light padding.")
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
