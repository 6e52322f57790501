package com.selroren.app.ui.profile.favorites

import com.selroren.app.start.JobsTest
import org.junit.Test

/** Favourites: a product's heart (product page, listing tile) adds it; My lists > My favourites lists, adds to cart, asks for a stock alert, removes. */
class FavoritesJobsTest : JobsTest() {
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
}
