package com.selroren.app.ui.product.guide

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import com.selroren.app.start.AppDriver
import com.selroren.app.start.DeviceTestRunner
import com.selroren.app.start.Start
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The bra size guide opened by its link (/guide/sutyen): two measures give the size recommendation. */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class GuideJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After
    fun finish() = app.finish()

    /** Drags the measure bar of the step to [cm]. */
    private fun measure(cm: Float) {
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(cm) }
        app.settle().tap("Next step")
    }

    @Test
    fun braGuideRecommendsASizeFromTheUnderbustAndChest() {
        app.start("https://www.shop.example/guide/sutyen").tap("Bras").waitFor("Enter your size")
        measure(75f)
        app.waitFor("Enter your chest size")
        measure(90f)
        app.waitFor("Our size recommendation").waitFor("75B")
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
