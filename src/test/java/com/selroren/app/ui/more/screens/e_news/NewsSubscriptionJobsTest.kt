package com.selroren.app.ui.more.screens.e_news

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import com.selroren.app.start.JobsTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Account > Subscription as a guest: the e-news form's fields start empty, take what is typed, and subscribe. */
class NewsSubscriptionJobsTest : JobsTest() {
    @Test
    fun aGuestSubscribesToTheNewsletter() {
        app.start().tap("Account", substring = true).tap("Subscription").waitFor("Name*")
        app.type(0, "Ada").type(1, "Yilmaz").type(2, "ada@example.com")
        assertEquals("Ada", app.field(0).fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
        compose.onAllNodes(isToggleable())[0].performClick()
        app.tap("Subscribe").waitFor("You have subscribed to the newsletter.")
    }
}
