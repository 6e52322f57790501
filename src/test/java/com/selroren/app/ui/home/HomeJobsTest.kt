package com.selroren.app.ui.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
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

/** The home page's blocks and the native landing page, filled from the stand-in. */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class HomeJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun homeShowsTheProductCarousels() {
        AppDriver(compose).start()
            .waitFor("Best sellers").waitFor("On sale")
            .waitFor("Striped Pyjama Set")
    }

    @Test
    fun landingPageLinkOpensTheNativePageWithItsBannerAndProductTiles() {
        val app = AppDriver(compose).start().link("https://www.shop.example/summer-sale")
        // The pictures of the native page are the untitled tappable rows of its list (the web view page has none).
        val picture = hasClickAction() and hasParent(hasScrollToIndexAction()) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        app.waitUntil("the banner and two product tiles") { compose.onAllNodes(picture).fetchSemanticsNodes().size == 3 }
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
