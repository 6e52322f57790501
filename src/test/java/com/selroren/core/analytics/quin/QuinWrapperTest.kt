/*
 * Checks two things: the analytics wrapper forwards events to the SDK only when its config flag is
 * on, and QuinActionManager keeps one popup visible until it is dismissed. The first test reads
 * the pending-event queue of the shared SDK singleton. That queue is not reset between sends, so
 * each count is compared with a baseline taken at the start. The second test drives the manager
 * directly through a show, a show that is ignored, a dismiss and a replacement show.
 */
package com.selroren.core.analytics.quin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.garvanex.Campaign
import com.garvanex.Experience
import com.garvanex.Item
import com.garvanex.Quin
import com.selroren.core.analytics.config.AnalyticsConfig
import com.selroren.core.analytics.quin.manager.QuinActionManager
import com.selroren.core.analytics.quin.wrapper.QuinWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuinWrapperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val item = Item("B1", "Dress", "All > Dresses", "D", 99.9, "TRY")

    /**
     * Builds a wrapper over the test application; the active flag is the only input that varies,
     * and production is always false.
     */
    private fun wrapper(active: Boolean, manager: QuinActionManager = QuinActionManager()) =
        QuinWrapper(app, manager, object : AnalyticsConfig {
            override val isQuinAIActive = active
            override val isProductionEnvironment = false
        })

    @Test
    fun eventsReachTheSdkOnlyWhileQuinIsActive() {
        // The singleton is configured before the baseline is read, so both sends below are
        // measured against the same starting size.
        Quin.getInstance().setConfig("test-key", "http://localhost", true)
        val before = Quin.getInstance().pendingEvents.size

        // With the flag off, the send must leave the queue size exactly at the baseline.
        wrapper(active = false).sendAddToCartDetail(item, 2)
        assertEquals(before, Quin.getInstance().pendingEvents.size)

        wrapper(active = true).sendAddToCartDetail(item, 2)
        // The new event is the last one queued, and its name, item and quantity must match this
        // send call.
        val event = Quin.getInstance().pendingEvents.last()
        assertEquals(before + 1, Quin.getInstance().pendingEvents.size)
        assertEquals("addtobasket", event.name)
        assertEquals(item, event.item)
        assertEquals(2, event.quantity)
    }

    @Test
    fun experienceShowsOnlyWithCampaignContentAndWaitsForDismiss() {
        val manager = QuinActionManager()
        // A campaign whose content is only a space does not make the action state visible.
        manager.showExperience(Experience(Campaign(" "), "popup", "X"))
        assertFalse(manager.actionState.value.isVisible)

        manager.showExperience(Experience(Campaign("<b>10%</b>"), "popup", "SAVE10"))
        // While SAVE10 is showing, this second experience is ignored, so the promotion code stays
        // SAVE10.
        manager.showExperience(Experience(Campaign("<i>other</i>"), "popup", "OTHER"))
        assertTrue(manager.actionState.value.isVisible)
        assertEquals("SAVE10", manager.actionState.value.promotionCode)

        manager.dismissAction()
        // Only after dismissAction does the next experience replace the one shown before.
        manager.showExperience(Experience(Campaign("<i>other</i>"), "popup", "OTHER"))
        assertEquals("OTHER", manager.actionState.value.promotionCode)
    }
}
