package com.selroren.app.start

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app starts as a phone starts it (SelrorenApplication, then MainActivity) and reaches the home page, filled from the stand-in. */
class AppStartTest : StandInTest() {
    @Test
    fun startsAndReachesHome() {
        val home = screens(compose, null) {}
        assertTrue(home, home.contains("Free delivery over 750 TL"))
    }

    /** The start creates the channel the app's notifications are posted to and keeps it. */
    @Test
    fun keepsItsNotificationChannel() {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("special_notification_channel"))
    }
}
