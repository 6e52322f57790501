package com.selroren.app.ui.main

import com.selroren.app.start.JobsTest
import org.junit.Test

/** A link given on a first start waits for the permission screens, then opens what it names. */
class DeepLinkJobsTest : JobsTest() {
    @Test
    fun productLinkOnFirstStartOpensTheProductAfterThePermissionScreens() {
        app.start("https://www.shop.example/p/P1001").waitFor("Soft cotton bra with light padding.")
    }
}
