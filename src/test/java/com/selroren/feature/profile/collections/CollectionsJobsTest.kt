package com.selroren.feature.profile.collections

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selroren.app.start.AppDriver
import com.selroren.app.start.DeviceTestRunner
import com.selroren.app.start.Start
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** My lists: a collection is created under its typed name; a product page's favourite sheet adds the product to it, and it opens with the product. */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CollectionsJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After
    fun finish() = app.finish()

    @Test
    fun aCollectionIsCreatedAndAProductAddedToItFromTheProductPage() {
        app.start().login().tap("My lists").tap("New collection").type(0, "Summer").tap("Save").waitFor("Summer")
        app.link("https://www.shop.example/p/P2001").waitFor("Two-piece striped cotton pyjama set.")
        // The heart beside "Add to cart" favourites the product; its sheet leads on to the collections drawer.
        app.tapFrom("Add to cart") { it.parent!!.children.first() }.tap("Yeni Collection", substring = true).tap("Summer")
        val added = "The product has been added to your collection."
        app.waitFor(added).waitUntil("the confirmation to close") { !app.has(added) }.back()
        app.tap("My lists").waitFor("1 products").tap("Summer").waitFor("Striped Pyjama Set")
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
