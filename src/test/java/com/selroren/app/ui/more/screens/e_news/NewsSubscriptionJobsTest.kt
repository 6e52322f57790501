package com.selroren.app.ui.more.screens.e_news

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.selroren.app.start.AppDriver
import com.selroren.app.start.DeviceTestRunner
import com.selroren.app.start.Start
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Account > Subscription as a guest: the e-news form's fields start empty, take what is typed, and subscribe. */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class NewsSubscriptionJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After
    fun finish() = app.finish()

    @Test
    fun aGuestSubscribesToTheNewsletter() {
        app.start().tap("Account", substring = true).tap("Subscription").waitFor("Name*")
        app.type(0, "Ada").type(1, "Yilmaz").type(2, "ada@example.com")
        assertEquals("Ada", app.field(0).fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
        compose.onAllNodes(isToggleable())[0].performClick()
        app.tap("Subscribe").waitFor("You have subscribed to the newsletter.")
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
