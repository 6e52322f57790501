package com.selroren.app.start

import org.junit.Assert.assertTrue
import org.junit.Test

/** The app starts as a phone starts it (SelrorenApplication, then MainActivity) and reaches the home page, filled from the stand-in. */
class AppStartTest : StandInTest() {
    @Test
    fun startsAndReachesHome() {
        val home = screens(compose, null) {}
        assertTrue(home, home.contains("Free delivery over 750 TL"))
    }
}
