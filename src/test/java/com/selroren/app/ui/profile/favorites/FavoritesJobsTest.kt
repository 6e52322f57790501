package com.selroren.app.ui.profile.favorites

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

/** Favourites: a product's heart (product page, listing tile) adds it; My lists > My favourites lists, adds to cart, asks for a stock alert, removes. */
@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class FavoritesJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After
    fun finish() = app.finish()

    @Test
    fun aFavouriteFromTheProductPageIsListedAddedToTheCartAndRemoved() {
        app.start().login().link("https://www.shop.example/p/P1003").waitFor("Seamless Bralette")
        // The heart beside the product page's "Add to cart".
        app.settle().tapFrom("Add to cart") { it.parent!!.children.first() }.waitFor("Added to your favourites").back()
        app.tap("My lists").tap("My favourites", substring = true).waitFor("Seamless Bralette")
        app.tap("Add to cart").tap("M").waitFor("The product has been added to your cart.").tap("Go to cart").waitFor("My cart (1)")
        app.back().tap("x").waitFor("Favoriniz yok")
    }

    @Test
    fun aFavouriteIsAddedFromAListingTileAndAsksForAStockAlert() {
        app.start().login().tap("Categories", substring = true).tap("Bras")
        // A tile's first child is its heart.
        app.tapFrom("Lace Balconette Bra") { it.children.first() }.waitFor("Added to your favourites")
        app.tap("My lists").tap("My favourites", substring = true).waitFor("Lace Balconette Bra")
        // Its size L is out of stock: picked from the favourite's sizes, it asks for a stock alert instead.
        app.tap("Add to cart").tap("L").waitFor("Your request to be notified when it arrives has been received.")
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = Start.startBackend() }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop(0)
    }
}
