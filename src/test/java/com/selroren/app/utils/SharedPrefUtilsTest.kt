/*
 * Checks that SharedPrefUtils stores typed values that a second instance on the same context reads
 * back. It also checks the defaults for missing keys and how a null put and remove behave.
 */
package com.selroren.app.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefUtilsTest {
    private val prefs = SharedPrefUtils(ApplicationProvider.getApplicationContext())

    @Test
    fun valuesReadBackByTypeAndAnotherInstanceSeesThem() {
        // Each put returns the same helper, so the writes chain.
        prefs.put("b", true).put("i", 7).put("s", "x").put("l", 9L).put("set", setOf("a", "b"))

        // A new instance sees the writes, so the values live in shared storage rather than in the
        // object.
        val other = SharedPrefUtils(ApplicationProvider.getApplicationContext())
        assertEquals(true, other.getBoolean("b"))
        assertEquals(7, other.getInt("i"))
        assertEquals("x", other.getString("s"))
        assertEquals(9L, other.getLong("l"))
        assertEquals(setOf("a", "b"), other.getStringSet("set"))
        // A missing boolean reads as false, while a missing string reads as null.
        assertEquals(false, other.getBoolean("missing"))
        assertNull(other.getString("missing"))
    }

    @Test
    fun nullPutKeepsTheOldValueAndRemoveClearsIt() {
        // The null put leaves "first" in place instead of clearing it.
        prefs.put("s", "first").put("s", null)
        assertEquals("first", prefs.getString("s"))

        prefs.remove("s")
        assertNull(prefs.getString("s"))
    }
}
