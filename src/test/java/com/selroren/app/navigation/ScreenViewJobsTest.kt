package com.selroren.app.navigation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selroren.app.start.AppDriver
import com.selroren.app.start.DeviceTestRunner
import com.selroren.app.start.Start
import com.selroren.app.utils.Logger
import com.selroren.core.analytics.util.AnalyticsDebugUtil
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Each tab a person moves to sends its screen view (read from what the analytics tracker prints in debug mode). */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ScreenViewJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun movingBetweenTabsSendsAScreenViewForEach() {
        val app = AppDriver(compose).start()
        Logger.LOG_ENABLE = true
        AnalyticsDebugUtil.setDebugMode(true)
        ShadowLog.clear()
        app.tap("Categories").tap("Home")
        val screenViews = ShadowLog.getLogsForTag("SELROREN-LOG").map { it.msg }
            .filter { it.contains("Analytics: screen_class = ") }.map { it.substringAfter("screen_class = ") }
        assertEquals(listOf("category", "Home"), screenViews.distinct())
    }

    @After
    fun quiet() {
        Logger.LOG_ENABLE = false
        AnalyticsDebugUtil.setDebugMode(false)
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
