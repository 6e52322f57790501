/*
 * Robolectric tests that resources resolve at runtime: a core string and drawable through the core
 * R, and the maintenance layout through this module's R.
 */
package com.selroren.app

import android.app.Application
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.selroren.core.resources.R as CoreR

/**
 * Runs under a plain Application, so the tests don't depend on the app's own Application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun checkedInIdsReachTheAppsOwnResources() {
        assertEquals("Selroren", context.getString(CoreR.string.app_name))
        assertNotNull(context.getDrawable(CoreR.drawable.ic_close_tutorial))
    }

    @Test
    fun maintenanceLayoutInflatesWithItsTextAndLogo() {
        val root = LayoutInflater.from(context).inflate(R.layout.activity_maintenance, null) as LinearLayout
        // Relies on child order: index 1 must be the instructions TextView and index 0 the logo
        // ImageView, and reordering the layout breaks the casts.
        assertEquals(context.getString(R.string.maintenance_instructions), (root.getChildAt(1) as TextView).text.toString())
        assertNotNull((root.getChildAt(0) as ImageView).drawable)
    }
}
