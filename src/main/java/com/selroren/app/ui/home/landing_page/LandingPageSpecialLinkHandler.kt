/*
 * Decides whether a link tapped on a landing page is a login link on one of the points pages, and
 * routes it if so. Both URLs are normalized before they are compared. A logged-in user is sent to
 * the Profile tab and then to the account route; anyone else starts the check-user flow. The
 * Boolean result tells the caller whether the link was consumed.
 */
package com.selroren.app.ui.home.landing_page

import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.selroren.app.custom.view.bottomBar.TabItem
import com.selroren.app.custom.view.bottomBar.navigateToTabItem
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.launchCheckUser
import com.selroren.core.data.navigation.CheckUserNavArgs

object LandingPageSpecialLinkHandler {

    /**
     * These entries are compared with normalized URLs, so each must be lowercase, with no query
     * and no trailing slash.
     */
    private val pointsLandingPages = setOf(
        "club-app",
        "penticrmprivileges"
    )

    private fun normalizeLandingPageUrl(url: String?): String? {
        // Example: " Club-App/?ref=x " becomes "Club-App/?ref=x", then "Club-App/", then
        // "Club-App", and finally "club-app". A null URL stays null and never matches the set.
        return url?.trim()?.substringBefore("?")?.removeSuffix("/")?.lowercase()
    }

    private fun normalizeLink(link: String): String {
        // No trailing slash is removed here, so "login/" does not equal "login".
        return link.trim().substringBefore("?").lowercase()
    }

    internal fun shouldHandleLoginLikeLink(
        landingPageUrl: String?,
        clickedLink: String
    ): Boolean {
        return normalizeLink(clickedLink) == "login" &&
            normalizeLandingPageUrl(landingPageUrl) in pointsLandingPages
    }

    fun handleLoginLikeLink(
        navController: NavController,
        landingPageUrl: String?,
        clickedLink: String
    ): Boolean {
        if (!shouldHandleLoginLikeLink(landingPageUrl, clickedLink)) return false

        if (UserAccountManager.getInstance().isLogged()) {
            (navController as? NavHostController)?.navigateToTabItem(
                item = TabItem.Profile,
                restoreTabStack = false
            )

            navController.navigate("account") {
                // launchSingleTop keeps a second account entry from stacking on top of an existing
                // one.
                launchSingleTop = true
            }
        } else {
            navController.context.launchCheckUser(
                args = CheckUserNavArgs(
                    pageType = "redirect_account"
                )
            )
        }

        return true
    }
}
