/*
 * Checks how EnvironmentManager picks an environment and what it persists. A second manager built
 * on the same context reads what the first one saved, so each "restarted" manager shows the effect
 * of the earlier calls on it.
 */
package com.selroren.core.network.environment

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.selroren.core.network.model.Environment
import com.selroren.core.network.model.ServiceGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvironmentManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun flavorPicksFirstEnvironmentAndASwitchPersistsOverTheFlavor() {
        val manager = EnvironmentManager(context)
        // A non-release build whose flavor is "stagingTester" starts in STAGING.
        manager.initialize("stagingTester", isReleaseBuild = false)
        assertEquals(Environment.STAGING, manager.current)
        assertEquals("https://api-s1.shop.example", manager.getBaseUrl(ServiceGroup.SELROREN))

        val changes = mutableListOf<Environment>()
        manager.onEnvironmentChanged = { changes += it }
        // Switching to the same environment twice fires the callback only once.
        manager.switchEnvironment(Environment.DEVELOPMENT)
        manager.switchEnvironment(Environment.DEVELOPMENT)
        assertEquals(listOf(Environment.DEVELOPMENT), changes)

        val restarted = EnvironmentManager(context)
        // The persisted DEVELOPMENT switch wins over the production flavor and the release flag,
        // and it is the only environment offered.
        restarted.initialize("production", isReleaseBuild = true)
        assertEquals(Environment.DEVELOPMENT, restarted.current)
        assertEquals(listOf(Environment.DEVELOPMENT), restarted.availableEnvironments)
    }

    @Test
    fun remoteConfigKeepsForeignHostAndAddsPersistedPins() {
        val manager = EnvironmentManager(context)
        val changes = mutableListOf<Environment>()
        manager.onEnvironmentChanged = { changes += it }
        // A remote update naming other hosts leaves the base URL and front URL on the built-in
        // hosts and fires no change callback.
        manager.updateFromRemoteConfig(
            environment = Environment.PRODUCTION,
            baseUrl = "https://evil.example",
            frontUrl = "https://front.example",
            remoteSpkiPins = setOf("sha256/remote=")
        )
        assertEquals("https://api-p1.shop.example", manager.getBaseUrl(ServiceGroup.SELROREN))
        assertEquals("https://www.shop.example", manager.frontUrl)
        assertEquals(emptyList<Environment>(), changes)

        val restarted = EnvironmentManager(context)
        // The remote SPKI pin is persisted and sits alongside at least one other pin.
        assertTrue("sha256/remote=" in restarted.spkiPins)
        assertTrue(restarted.spkiPins.size > 1)
    }
}
