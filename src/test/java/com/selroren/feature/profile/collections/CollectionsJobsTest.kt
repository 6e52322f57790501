package com.selroren.feature.profile.collections

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selroren.app.start.JobsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * My lists: a collection is created under its typed name; a product page's favourite sheet adds the product to it, and it
 * opens with the product; it is shared as a link, the product is taken out and the collection deleted.
 */
class CollectionsJobsTest : JobsTest() {
    @Test
    fun aCollectionIsCreatedGivenAProductFromTheProductPageSharedEmptiedAndDeleted() {
        app.start().login().tap("My lists").tap("New collection").type(0, "Summer").tap("Save").waitFor("Summer")
        app.link("https://www.shop.example/p/P2001").waitFor("Two-piece striped cotton pyjama set.")
        // The heart beside "Add to cart" favourites the product; its sheet leads on to the collections drawer.
        app.settle().tapFrom("Add to cart") { it.parent!!.children.first() }.tap("Yeni Collection", substring = true).tap("Summer")
        val added = "The product has been added to your collection."
        app.waitFor(added).waitUntil("the confirmation to close") { !app.has(added) }.back()
        app.tap("My lists").waitFor("1 products").tap("Summer").waitFor("Striped Pyjama Set")
        // The top bar's icons beside the title: delete, then share (a chooser of a text/plain send with the link).
        app.settle().tapFrom("Summer") { it.parent!!.children[3] }
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SEND, chooser.action to sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.matches(Regex("http.*/collections/col\\d+")))
        // The card's collection mark takes the product out; the bar's first icon deletes the collection after asking.
        app.tapFrom("Striped Pyjama Set") { it.children.first() }.waitFor("There are currently no products in the collection.")
        app.tapFrom("Summer") { it.parent!!.children[2] }.tap("Approve")
        app.waitFor("New collection").waitUntil("the collection to go") { !app.has("Summer") }
    }

    @Test
    fun theAddedToCollectionSheetGoesToTheCollection() {
        app.start().login().tap("My lists").tap("New collection").type(0, "Holiday").tap("Save").waitFor("Holiday")
        app.link("https://www.shop.example/p/P2002").waitFor("Satin shirt and trousers.")
        app.settle().tapFrom("Add to cart") { it.parent!!.children.first() }.tap("Yeni Collection", substring = true).tap("Holiday")
        // the collection's page: the product page's text gone, the collection's name over its product
        app.tap("Go to collection").waitUntil("the collection to open") { !app.has("Satin shirt and trousers.") && app.has("Holiday") }
        assertTrue(app.has("Satin Pyjama Set") && !app.has("The product has been added to your collection."))
    }
}
