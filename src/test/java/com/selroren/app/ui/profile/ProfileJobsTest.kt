package com.selroren.app.ui.profile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import com.selroren.app.start.JobsTest
import com.selroren.app.start.Start
import org.junit.Test

/** The account's pages right after logging in: Account > the settings icon (its description is empty) > each page. */
class ProfileJobsTest : JobsTest() {
    @Test
    fun anAddressIsAddedEditedAndDeletedRightAfterLogin() {
        app.start().login()
        app.tap("").tap("My addresses").tap("Add new address")
        // name, surname, e-mail and phone come from the account
        app.type(0, "Home")
        app.tap("Select a city*").tap("Istanbul").tap("Select a county*").tap("Kadikoy").tap("Select a neighbourhood*").tap("Moda")
        app.type(5, "Bahariye Cad. 1").tap("Save")
        app.tap("Home", substring = true)
        app.field(0).performTextClearance()
        app.type(0, "Work").tap("Save")
        // the edit page's icons: back, then delete
        app.tap("Work", substring = true).tap("", 1).tap("Approve")
        app.waitFor("No saved addresses")
    }

    @Test
    fun contactPermissionsAreSaved() {
        app.start().login()
        app.tap("").tap("Contact permissions").waitFor("E-mail")
        compose.onAllNodes(isToggleable())[0].performClick()
        app.tap("Save").waitFor("Successful").waitFor("Your contact permissions have been saved.")
        app.tap("OK").back()
        // read again from the account
        app.tap("Contact permissions").waitFor("E-mail")
        compose.onAllNodes(isToggleable())[0].assertIsOn()
    }

    @Test
    fun theAccountsBirthDateAndPointsShow() {
        app.start().login()
        // the points card beside the QR card (a member's shows the total points)
        app.tap("TOTAL POINT", substring = true).waitFor("My points").back()
        app.tap("").tap("Personal information").waitFor("Date of birth*")
        app.field(2).assertTextEquals("Date of birth*", "01.01.1990", includeEditableText = true)
    }

    @Test
    fun aBirthDateAtTheYearsEndShowsItsOwnYear() {
        Start.post("/users", """{"uid":"ece@example.com","password":"ece12345","firstName":"Ece","lastName":"New","birthDate":"1990-12-31"}""", null)
        app.start().tap("Account", substring = true).tap("Log in").type(0, "ece@example.com").tap("Continue")
        app.type(0, "ece12345").tap("Log in").waitFor("My orders")
        app.tap("").tap("Personal information").waitFor("Date of birth*")
        app.field(2).assertTextEquals("Date of birth*", "31.12.1990", includeEditableText = true)
    }

    @Test
    fun theGenderShowsByItsName() {
        app.start().login()
        app.tap("").tap("Personal information").waitFor("Female")
    }

    @Test
    fun anEmptyEmailAndAShortPhoneAreRefused() {
        app.start().login()
        app.tap("").tap("Personal information")
        app.tapFrom("E-mail*", ::editIcon).tap("Save").waitFor("Please enter a valid e-mail address").tap("OK").back()
        app.tapFrom("Phone*", ::editIcon).type(0, "555").tap("Save").waitFor("Please enter a valid phone number")
    }

    /** The edit icon inside a read-only field of Personal information. */
    private fun editIcon(field: SemanticsNode) = field.children.first { SemanticsActions.OnClick in it.config }

    @Test
    fun aMemberSeesTheirPointsMovementsAndAMovementsDetail() {
        // the stand-in's account is a club member (Friend) with 250 points from two movements
        app.start().login().tap("TOTAL POINT", substring = true).waitFor("250").waitFor("Lover")
        app.tap("View movements").waitFor("+200").tap("+50").waitFor("Points details").waitFor("Shopping points")
    }

    @Test
    fun anAccountThatJoinsTheClubBecomesAMember() {
        Start.post("/users", """{"uid":"nur@example.com","password":"nur12345","firstName":"Nur","lastName":"New"}""", null)
        app.start().tap("Account", substring = true).tap("Log in").type(0, "nur@example.com").tap("Continue")
        app.type(0, "nur12345").tap("Log in").waitFor("My orders")
        // joining before ticking the agreement is refused with a warning
        app.tap("Member", 1).tap("Become a Selroren friend").waitFor("Warning").tap("OK")
        compose.onAllNodes(isToggleable())[0].performClick()
        app.tap("Become a Selroren friend").waitFor("View movements").waitFor("Lover")
    }
}
