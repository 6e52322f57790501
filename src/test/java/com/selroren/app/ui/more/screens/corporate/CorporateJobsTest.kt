package com.selroren.app.ui.more.screens.corporate

import com.selroren.app.start.JobsTest
import org.junit.Test

/** Account > Corporate: each item opens its landing page (the stand-in's /cms/static page of the link's id). */
class CorporateJobsTest : JobsTest() {
    @Test
    fun corporatePagesOpen() {
        app.start().tap("Account", substring = true).tap("Corporate")
        for ((page, other) in listOf("Sustainability" to "Investor relations", "Investor relations" to "Sustainability")) {
            app.tap(page).waitUntil("the $page page") { app.has(page) && !app.has(other) }
            app.back().waitFor(other)
        }
    }
}
