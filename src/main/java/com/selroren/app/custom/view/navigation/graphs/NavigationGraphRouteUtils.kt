/*
 * Turns product-listing links and collection ids into navigation route strings. routeForPLPGraph
 * passes its query to processLinkToGetPageGraph, which picks the first matching link pattern and
 * returns a map of at most one entry: the key is the extracted code, and the value is non-null
 * only for listing patterns. routeForPLPGraph then fills the {source}, {title} and {query}
 * placeholders of the route template it was given. routeForCollectionGraph builds either the plain
 * collection list route or an encoded detail route.
 */
package com.selroren.app.custom.view.navigation.graphs

import android.net.Uri
import com.selroren.core.ui.utils.Logger

/**
 * Drops any query string and fragment, then surrounding whitespace and slashes, so
 * "shoes-123/?sort=asc" becomes "shoes-123"; it returns null when nothing is left, and callers
 * then leave the map empty.
 */
private fun normalizeCategoryCode(value: String): String? {
    val normalized = value
        .substringBefore("?")
        .substringBefore("#")
        .trim()
        .trim('/')

    return normalized.takeIf { it.isNotBlank() }
}

// Maps the code extracted from a link to its graph; a non-null value marks a product listing route.
private fun processLinkToGetPageGraph(
    categoryId: String?,
): HashMap<String, String?>? {
    if (categoryId.isNullOrBlank()) return null

    val shopArray = HashMap<String, String?>()
    // Branches are tried in order and the first match wins, so "::allCategories:" must stay ahead
    // of ":allCategories:", which it also contains; each split(...)[1] keeps only the text between
    // the first marker and any second occurrence of it.
    return when {
        categoryId.contains("/tr/c/") -> {
            val value = categoryId.split("/tr/c/")[1]
            normalizeCategoryCode(value)?.let { shopArray[it] = "ProductListingHostHome/{query}/{title}/{source}" }
            shopArray
        }

        categoryId.contains("/en/c/") -> {
            val value = categoryId.split("/en/c/")[1]
            normalizeCategoryCode(value)?.let { shopArray[it] = "ProductListingHostHome/{query}/{title}/{source}" }
            shopArray
        }

        categoryId.contains("/c/") -> {
            val value = categoryId.split("/c/")[1]
            normalizeCategoryCode(value)?.let { shopArray[it] = "ProductListingHostHome/{query}/{title}/{source}" }
            shopArray
        }

        categoryId.startsWith("c/") -> {
            val value = categoryId.removePrefix("c/")
            normalizeCategoryCode(value)?.let { shopArray[it] = "ProductListingHostHome/{query}/{title}/{source}" }
            shopArray
        }

        categoryId.contains("/categories/") -> {
            val value = categoryId.split("/categories/")[1]
            normalizeCategoryCode(value)?.let { shopArray[it] = "ProductListingHostHome/{query}/{title}/{source}" }
            shopArray
        }

        categoryId.contains("::allCategories:") -> {
            // Keeps the text after the marker without normalizing it, so "x::allCategories:42"
            // yields the key "42".
            shopArray[categoryId.split("::allCategories:")[1]] = "ProductListingHostHome/{query}/{title}/{source}"
            shopArray
        }

        categoryId.contains(":allCategories:") -> {
            shopArray[categoryId] = "ProductListingHostHome/{query}/{title}/{source}"
            shopArray
        }

        categoryId.contains("/p/") -> {
            // A null value marks a link that is not a listing; routeForPLPGraph then returns null
            // unless forceRoute is set.
            shopArray[categoryId.split("/p/")[1]] = null
            shopArray
        }

        categoryId.contains("/tr/p/") -> {
            shopArray[categoryId.split("/tr/p/")[1]] = null
            shopArray
        }

        categoryId.contains("/en/p/") -> {
            shopArray[categoryId.split("/en/p/")[1]] = null
            shopArray
        }

        categoryId.contains("/tr/") -> {
            shopArray[categoryId.split("/tr/")[1]] = null
            shopArray
        }

        categoryId.contains("/en/") -> {
            shopArray[categoryId.split("/en/")[1]] = null
            shopArray
        }

        else -> {
            shopArray[categoryId] = null
            shopArray
        }
    }
}

/**
 * A null or blank id gives the plain "collections" route; otherwise the id is URI-encoded, so
 * slashes or spaces in it cannot add path segments.
 */
fun routeForCollectionGraph(collectionId: String?): String {
    val sanitizedCollectionId = collectionId?.takeIf { it.isNotBlank() }
    return if (sanitizedCollectionId == null) {
        "collections"
    } else {
        "detail_collection_screen_route/{collectionId}"
            .replace("{collectionId}", Uri.encode(sanitizedCollectionId))
    }
}

fun routeForPLPGraph(
    route: String,
    query: String,
    title: String,
    source: String? = null,
    forceRoute: Boolean = false,
): String? {
    // A blank query never produces a route, even when forceRoute is set.
    if (query.isBlank()) return null

    val normalizedSource = source?.takeIf { it.isNotBlank() } ?: "Category"
    Logger.d("routeForPLPGraph -> route:$route source:$normalizedSource force:$forceRoute query:$query title:$title")

    val shopHash = processLinkToGetPageGraph(query)
    // Whitespace becomes underscores and "/" becomes "slash" before encoding, so "Men / Shoes"
    // turns into "Men_slash_Shoes".
    val sanitizedTitle = title.replace("\\s".toRegex(), "_").replace(" ", "_").replace("/", "slash")
    val safeTitle = Uri.encode(sanitizedTitle.ifBlank { "Acme" })
    // The map holds at most one entry, so this yields its key only when a listing pattern matched
    // a non-empty code; product and plain links give null here.
    val resolvedQuery = shopHash
        ?.entries
        ?.firstOrNull { entry -> entry.value != null }
        ?.key
        ?.let(Uri::encode)

    if (resolvedQuery != null) {
        val finalRoute = route
            .replace("{source}", normalizedSource)
            .replace("{title}", safeTitle)
            .replace("{query}", resolvedQuery)
        Logger.d("routeForPLPGraph -> resolvedQuery:$resolvedQuery finalRoute:$finalRoute")
        return finalRoute
    }

    // A forced route puts the whole raw query, encoded, into {query} in place of the extracted
    // code.
    if (forceRoute) {
        val forcedRoute = route
            .replace("{source}", normalizedSource)
            .replace("{title}", safeTitle)
            .replace("{query}", Uri.encode(query))
        Logger.d("routeForPLPGraph -> forceFallbackRoute:$forcedRoute")
        return forcedRoute
    }

    return null
}
