package com.selroren.feature.checkout

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import com.selroren.app.start.AppDriver
import com.selroren.app.start.JobsTest
import com.selroren.app.start.Start
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * Checkout as a person runs it: logged in as the stand-in's user, with an item in the cart and a saved address in the
 * account (put there through the stand-in's REST API), checkout opened with the cart's "Confirm cart" button.
 */
class CheckoutJobsTest : JobsTest() {
    @Test
    fun placesAnOrderPaidAtTheDoorWithTheSmsCode() {
        openCheckout().waitFor("Moda Cad. 1").tap("Edit").waitFor("Edit address")
        app.field(0).assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("Home")))
        app.back().tap("Moda Cad. 1", substring = true).waitFor("Bagdat Cad. 5")
        app.tap("Select")
        app.waitUntil("the chosen address on the delivery step") { app.has("Go to payment") && app.has("Bagdat Cad. 5") }
        app.tap("Go to payment").tap("Pay at the door")
        compose.onAllNodes(hasClickAction() and hasParent(hasAnySibling(hasText("I have read", substring = true))))[0].performClick()
        app.tap("Confirm order").waitFor("SMS verification code")
        app.type(0, "000000").tap("Confirm").waitFor("The verification code is wrong.").tap("OK")
        app.field(0).performTextReplacement(app.smsCode("5550000000"))
        app.tap("Confirm").waitFor("Your order number")
        val number = Regex("SR\\d+").find(app.tree())!!.value
        app.back().tap("Account", substring = true).tap("My orders").waitFor(number)
    }

    @Test
    fun paysByATyped3dCardThroughTheSecurePage() {
        payByCard().tapLink("Approve").waitFor("Thank you for your order")
        val number = Regex("SR\\d+").find(app.tree())!!.value
        app.back().tap("Account", substring = true).tap("My orders").waitFor(number)
    }

    @Test
    fun paysByATypedCardWithout3dSecure() {
        payByCard(secure = false).waitFor("Thank you for your order")
        val number = Regex("SR\\d+").find(app.tree())!!.value
        app.back().tap("Account", substring = true).tap("My orders").waitFor(number)
    }

    @Test
    fun aRefused3dPaymentShowsItsErrorOnThePaymentStep() {
        payByCard().tapLink("Decline").waitFor("Payment failed")
        assertTrue(app.tree(), app.has("Your payment could not be completed") && app.has("Confirm order"))
    }

    @Test
    fun picksUpAnOrderPaidByCardFromAChosenStore() {
        openCheckout("P1001-BLK-M").tap("Pick up from store").tap("Choose store").tap("Select a city").tap("Istanbul").waitFor("LEVENT STORE")
        assertTrue(app.tree(), app.has("KADIKOY STORE") && compose.onAllNodes(hasText("Select")).fetchSemanticsNodes().size == 2)
        app.tap("Select").waitUntil("the chosen store on the delivery step") { app.has("Go to payment") && app.has("Kadikoy Store") && app.has("Kadikoy, Istanbul") }
        payByCard(secure = false, checkout = app).waitFor("Thank you for your order")
        val number = Regex("SR\\d+").find(app.tree())!!.value
        app.back().tap("Account", substring = true).tap("My orders").tap(number, substring = true).waitFor("KADIKOY STORE").waitFor("Get directions")
    }

    @Test
    fun takesThePickupPersonOnTheStoreStep() {
        openCheckout("P1001-BLK-M").tap("Pick up from store").tap("Choose store").tap("Select a city").tap("Istanbul").waitFor("KADIKOY STORE")
        app.tap("Select").waitUntil("the chosen store on the delivery step") { app.has("Go to payment") && app.has("Kadikoy, Istanbul") }
        app.field(1).assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("Demo")))
        app.field(0).performTextReplacement("Ayse")
        app.settle().field(0).assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("Ayse")))
        app.tap("Deliver to my address").waitFor("Moda Cad. 1")
    }

    @Test
    fun orderSummaryShowsTheCartLines() {
        openCheckout().tap("Order summary", substring = true).waitFor("Subtotal")
    }

    /**
     * Pays by a card typed on the payment step, which Masterpass leaves to the plain fields (the stand-in wallet is
     * offline, no saved cards), with 3-D Secure ticked or not, and confirms the order: with it, the stand-in's 3-D
     * Secure page opens; from the checkout opened here unless one is given.
     */
    private fun payByCard(secure: Boolean = true, checkout: AppDriver = openCheckout()): AppDriver {
        checkout.tap("Go to payment").waitForPrinted("/checkout/masterpass-token-none3d -> 200")
        app.tap("Credit card").tap("Enter card information")
        app.type(0, "Deniz Demo").type(1, "4111111111111111").type(2, "1229").type(3, "123").tap("Approve")
        if (secure) app.tap("Secure with 3D Secure")
        compose.onAllNodes(hasClickAction() and hasParent(hasAnySibling(hasText("I have read", substring = true))))[0].performClick()
        return app.tap("Confirm order")
    }

    /** Logs in, puts an item in the user's cart and opens checkout from the cart. */
    private fun openCheckout(product: String = "P3001-MIX-S"): AppDriver {
        app.start().login()
        Start.post("/users/demo@example.com/carts/current/entries", """{"product":{"code":"$product"},"quantity":1}""", Start.demoToken())
        return app.tap("Cart").tap("Confirm cart").waitFor("Go to payment")
    }

    companion object {
        /** Saves two addresses in the account (the first the default), put there through the stand-in's REST API. */
        @BeforeClass @JvmStatic
        fun saveAddresses() {
            for ((title, line1) in listOf("Home" to "Moda Cad. 1", "Work" to "Bagdat Cad. 5")) {
                Start.post("/users/demo@example.com/addresses", """{"firstName":"Deniz","lastName":"Demo","line1":"$line1","line2":"$title","phone":"5550000000",
                    "region":{"isocode":"TR-34"},"townData":{"townCode":"KADIKOY"},"districtData":{"code":"MODA"},"defaultAddress":${title == "Home"}}""", Start.demoToken())
            }
        }
    }
}
