/*
 * Builds navigation route strings for account-area screens by filling placeholders in route
 * templates, and resolves a ViewModel shared by the destinations of one navigation graph. The
 * listing helper parses a link or category code to decide whether a listing route applies, and
 * returns null when it does not, unless forced. The other helpers only substitute values, and some
 * of them URL-encode those values first.
 */
package com.selroren.app.custom.view.navigation.graphs.account_grapsh

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.selroren.core.ui.utils.Logger

/**
 * Scopes the Hilt ViewModel to the parent graph's back stack entry, so screens in one graph get
 * the same instance. It falls back to this entry when there is no parent route or
 * getBackStackEntry throws.
 */
@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.sharedViewModel(
    controller: NavController
): T {
    val parentRoute = destination.parent?.route
    val safeParent = runCatching {
        if (parentRoute != null) {
            controller.getBackStackEntry(parentRoute)
        } else {
            this
        }
    }.getOrDefault(this)
    // A parent entry whose lifecycle is below CREATED, such as a destroyed one, is not used as the
    // owner.
    val owner = if (safeParent.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        safeParent
    } else {
        this
    }
    return hiltViewModel<T>(owner)
}

/**
 * The sticky code segment is always a single space, values are inserted without encoding, and null
 * block values leave empty query parameters.
 */
fun routeForPDP(
    productId: String,
    blockId: String? = null,
    blockType: String? = null
): String {
    return "product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}"
        .replace("{productId}", productId)
        .replace("{stickyCode}", " ")
        .replace("{blockId}", blockId ?: "")
        .replace("{blockType}", blockType ?: "")
}

/**
 * Returns the filled route when the query yields a category code, or when forceRoute is set; a
 * blank query gives null.
 */
fun routeForPLP(
    route: String,
    query: String,
    title: String,
    source: String? = null,
    forceRoute: Boolean = false
): String? {
    // Used only as a non-null marker in the map, never substituted into the route.
    val CATEGORY_URL = "ProductListingHostHome/{query}/{title}/{source}"
    if (query.isBlank()) {
        return null
    }
    // A null or blank source becomes "Category".
    val finalSource = source?.ifBlank { null } ?: "Category"
    Logger.d("account.routeForPLP -> route:$route source:$finalSource force:$forceRoute query:$query title:$title")
    // Whitespace becomes underscores and slashes become the word slash, so "Kids / Girls" gives
    // "Kids_slash_Girls". Only an empty title falls back to Selroren.
    val finalTitle = Uri.encode(
        title
            .replace("\\s".toRegex(), "_")
            .replace(" ", "_")
            .replace("/", "slash")
            .ifBlank { "Selroren" }
    )

    // For example, "shoes/?sort=asc" gives "shoes"; null when nothing remains, so no map entry is
    // added.
    fun normalizeCategoryCode(value: String): String? = value
        .substringBefore("?")
        .substringBefore("#")
        .trim()
        .trim('/')
        .ifBlank { null }

    // Maps the code found in a link to the listing route, or to null for product and other links
    fun processLinkToGetPage(categoryId: String?): HashMap<String, String?>? {
        if (categoryId.isNullOrBlank()) return null
        val links = hashMapOf<String, String?>()
        // The first matching branch wins, and split(...)[1] keeps the text between the first and
        // second separator. The "c/" branch skips "/p/" links, so "abc/p/123" maps to "123" with a
        // null value.
        when {
            categoryId.contains("/tr/c/") -> {
                normalizeCategoryCode(categoryId.split("/tr/c/")[1])?.let { links[it] = CATEGORY_URL }
            }

            categoryId.contains("/en/c/") -> {
                normalizeCategoryCode(categoryId.split("/en/c/")[1])?.let { links[it] = CATEGORY_URL }
            }

            categoryId.contains("/c/") -> {
                normalizeCategoryCode(categoryId.split("/c/")[1])?.let { links[it] = CATEGORY_URL }
            }

            categoryId.contains("c/") && !categoryId.contains("/p/") -> {
                normalizeCategoryCode(categoryId.split("c/")[1])?.let { links[it] = CATEGORY_URL }
            }

            categoryId.contains("/categories/") -> {
                normalizeCategoryCode(categoryId.split("/categories/")[1])?.let { links[it] = CATEGORY_URL }
            }

            // Checked before ":allCategories:", which it contains, and keeps only the text after
            // the separator.
            categoryId.contains("::allCategories:") -> {
                links[categoryId.split("::allCategories:")[1]] = CATEGORY_URL
            }

            categoryId.contains(":allCategories:") -> {
                links[categoryId] = CATEGORY_URL
            }

            // Product and language-only links map to null, so they never produce a listing route.
            categoryId.contains("/p/") -> {
                links[categoryId.split("/p/")[1]] = null
            }

            categoryId.contains("/tr/p/") -> {
                links[categoryId.split("/tr/p/")[1]] = null
            }

            categoryId.contains("/en/p/") -> {
                links[categoryId.split("/en/p/")[1]] = null
            }

            categoryId.contains("/tr/") -> {
                links[categoryId.split("/tr/")[1]] = null
            }

            categoryId.contains("/en/") -> {
                links[categoryId.split("/en/")[1]] = null
            }

            else -> links[categoryId] = null
        }
        return links
    }

    // Each branch adds at most one entry, so this is that entry's encoded key when it is a
    // category, e.g. ".../en/c/kids?x=1" gives "kids".
    val queryData = processLinkToGetPage(query)?.entries?.firstNotNullOfOrNull { (key, value) ->
        if (value != null) Uri.encode(key) else null
    }

    if (queryData != null || forceRoute) {
        // When forced without a category code, the whole query is encoded instead.
        val finalQuery = queryData ?: Uri.encode(query)
        val finalRoute = route
            .replace("{source}", finalSource)
            .replace("{title}", finalTitle)
            .replace("{query}", finalQuery)
        Logger.d("account.routeForPLP -> resolvedQuery:$queryData finalRoute:$finalRoute")
        return finalRoute
    }

    return null
}

fun routeForCollection(
    collectionId: String?
): String {
    // A null or blank id routes to the collections list; otherwise the id is encoded into the
    // detail route.
    return if (!collectionId.isNullOrBlank()) {
        "detail_collection_screen_route/{collectionId}"
            .replace("{collectionId}", Uri.encode(collectionId))
    } else {
        "collections"
    }
}

fun routeForNewAddress(addressId: String): String =
    "new_address_screen?addressId={addressId}".replace("{addressId}", addressId)

/**
 * A null guestMail leaves the last path segment empty.
 */
fun routeForOrderDetail(orderNo: String, isGuest: Boolean, guestMail: String?): String =
    "order_detail/{orderNo}/{isGuest}/{guestMail}"
        .replace("{orderNo}", orderNo)
        .replace("{isGuest}", isGuest.toString())
        .replace("{guestMail}", guestMail ?: "")

fun routeForChangePhoneScreen(isDeeplink: Boolean, token: String): String =
    "change_phone/{isDeeplink}/{token}"
        .replace("{isDeeplink}", isDeeplink.toString())
        .replace(
            "{token}",
            token.replace("/", "slash").replace(" ", "space")
        )
