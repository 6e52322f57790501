package com.selroren.app.navigation

import com.selroren.app.start.JobsTest
import com.selroren.app.utils.Logger
import com.selroren.core.analytics.util.AnalyticsDebugUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/** Each tab a person moves to sends its screen view (read from what the analytics tracker prints in debug mode). */
class ScreenViewJobsTest : JobsTest() {
    @Test
    fun movingBetweenTabsSendsAScreenViewForEach() {
        app.start()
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
}
