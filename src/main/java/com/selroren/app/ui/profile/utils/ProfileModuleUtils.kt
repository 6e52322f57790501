/*
 * Helpers used by the profile screens. They format phone numbers for display, check support hours
 * and resolve the remote config through a Hilt entry point. They also gate the bug report tools on
 * the build's version name and a remote flag. The navigation helpers either build route strings or
 * hand off to the hosting activity when it implements MainActivityActions. routeForPLP runs a
 * query through processLinkToGetPage and uses the result to choose a listing route, a forced route
 * or the landing page.
 */
package com.selroren.app.ui.profile.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.navigation.ForgetPasswordNavArgs
import com.selroren.core.managers.config.RemoteConfigProvider
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.utils.Logger
import com.selroren.core.ui.utils.findActivity
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale

/**
 * Keeps only digits, then formats the last ten. For example, "+90 532 123 45 67" gives digits
 * "905321234567", which become "5321234567" and then "0(532) 123 45 67". Input with fewer than ten
 * digits is returned unchanged.
 */
fun formatPhoneNumberForUI(phoneNumber: String): String {
    val digits = buildString {
        phoneNumber.forEach { char ->
            if (char.isDigit()) append(char)
        }
    }

    val normalized = when {
        digits.length == 10 -> digits
        // An 11-digit number with a leading 0 loses that 0. Other numbers longer than ten digits
        // keep their last ten.
        digits.length == 11 && digits.startsWith("0") -> digits.drop(1)
        digits.length > 10 -> digits.takeLast(10)
        else -> null
    }

    if (normalized == null) {
        return phoneNumber
    }

    val operatorCode = normalized.take(3)
    val firstPart = normalized.substring(3, 6)
    val secondPart = normalized.substring(6, 8)
    val thirdPart = normalized.substring(8, 10)

    return "0($operatorCode) $firstPart $secondPart $thirdPart"
}

/**
 * Both ends are inclusive, so 9 and 20 match and 21 does not.
 */
fun supportWorkingHoursContains(hour: Int): Boolean = hour in 9..20

fun getRemoteConfigProvider(context: Context): RemoteConfigProvider? {
    // Any failure resolving the entry point yields null instead of throwing.
    return runCatching {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            ProfileRemoteConfigEntryPoint::class.java
        ).remoteConfigProvider()
    }.getOrNull()
}

fun shouldShowBugReportTools(
    context: Context,
    remoteConfigProvider: RemoteConfigProvider?
): Boolean {
    // A null provider counts as enabled, so only an explicit false flag hides the tools on an
    // internal build.
    return isInternalBuildVariant(context) &&
        (remoteConfigProvider?.internalBugReportToolsEnabled != false)
}

private fun isInternalBuildVariant(context: Context): Boolean {
    // Any failure reading package info gives an empty version name, so the check returns false.
    val versionName = runCatching {
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
        packageInfo.versionName.orEmpty()
    }.getOrDefault("")

    // Matching ignores case, so "1.4.0-STAGING" counts as internal.
    val normalizedVersionName = versionName.lowercase(Locale.ROOT)
    return normalizedVersionName.contains("-dev") ||
        normalizedVersionName.contains("-staging") ||
        normalizedVersionName.contains("-prodtest")
}

fun Context.launchForgetPassword(args: ForgetPasswordNavArgs) {
    val encodedEmail = Uri.encode(args.email.orEmpty())
    val encodedPhone = Uri.encode(args.phone.orEmpty())
    val route = "auth_forget_password?email={email}&phone={phone}"
        .replace("{email}", encodedEmail)
        .replace("{phone}", encodedPhone)

    // When the activity implements MainActivityActions, it gets the raw, unencoded email and
    // phone, and the route built above goes unused.
    val activity = runCatching { this.findActivity() }.getOrNull()
    if (activity is MainActivityActions) {
        activity.openForgetPasswordFlow(args.email, args.phone)
        return
    }

    // Otherwise the app's own launch intent is restarted in a cleared task, carrying the route as
    // the "auth_route" extra. The method does nothing if no launch intent exists.
    val launchIntent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    launchIntent.putExtra("auth_route", route)
    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(launchIntent)
}

fun routeForOtpValidationScreen(validationType: String, validationData: String): String {
    // Both values are inserted as given, without URL encoding.
    return "otp_validation/{validationType}/{validationData}"
        .replace("{validationType}", validationType)
        .replace("{validationData}", validationData)
}

fun routeForPLP(
    context: Context,
    route: String,
    query: String,
    title: String,
    source: String? = null,
    forceRoute: Boolean = false
): String? {
    Logger.d(
        "routeForPLP -> route:$route query:$query title:$title source:$source force:$forceRoute"
    )
    // Any query containing "https" is passed to the activity as a deeplink, and no route is
    // returned.
    if (query.contains("https")) {
        val actions = runCatching { context.findActivity() }.getOrNull() as? MainActivityActions
        actions?.handleDeeplink(query)
        return null
    }

    // A blank title becomes "Shop". Whitespace becomes underscores and slashes become "slash", so
    // "Men / Shoes" gives "Men_slash_Shoes" before encoding.
    val normalizedTitle = title.ifBlank { "Shop" }
        .replace("\\s".toRegex(), "_")
        .replace(" ", "_")
        .replace("/", "slash")
    val urlEncodedTitle = Uri.encode(normalizedTitle)

    val processedKeywordMap = processLinkToGetPage(query)
    var routeForPLP: String? = null

    // Stops at the first entry that resolves to a route
    for (entry in processedKeywordMap?.entries.orEmpty()) {
        // A non-null entry value only marks the link as a listing. The template actually filled is
        // the caller's route, with the encoded key as its query.
        if (entry.value != null) {
            routeForPLP = route
                .replace("{source}", source.orEmpty())
                .replace("{title}", urlEncodedTitle)
                .replace("{query}", Uri.encode(entry.key))
                .also { Logger.d("routeForPLP -> resolved route:$it") }
        }
        if (routeForPLP != null) break
    }

    if (routeForPLP != null) {
        return routeForPLP
    }

    if (forceRoute) {
        // The forced route uses the whole query, not a part cut from it.
        val encodedQuery = Uri.encode(query)
        return route
            .replace("{source}", source.orEmpty())
            .replace("{title}", urlEncodedTitle)
            .replace("{query}", encodedQuery)
            .also { Logger.d("routeForPLP -> forceRoute fallback:$it") }
    }

    // If nothing resolved, the activity opens a landing page for the query and null is returned.
    val actions = runCatching { context.findActivity() }.getOrNull() as? MainActivityActions
    actions?.openLandingPage(query, null, true)
    Logger.d("routeForPLP -> landingPage fallback query:$query")
    return null
}

// Maps the part after a known link prefix to the listing route; product and other links map to null
private fun processLinkToGetPage(categoryId: String?): HashMap<String, String?>? {
    if (categoryId.isNullOrBlank()) return null

    val hashMap = hashMapOf<String, String?>()
    // The first matching branch wins, so "/tr/c/shoes" takes the "/tr/c/" branch with key "shoes"
    // rather than the plain "/c/" one. split()[1] keeps only the text between the first and second
    // marker.
    when {
        categoryId.contains("/tr/c/") -> {
            hashMap[categoryId.split("/tr/c/")[1]] = "ProductListingHostHome/{query}/{title}/{source}"
        }

        categoryId.contains("/en/c/") -> {
            hashMap[categoryId.split("/en/c/")[1]] = "ProductListingHostHome/{query}/{title}/{source}"
        }

        categoryId.contains("/c/") -> {
            hashMap[categoryId.split("/c/")[1]] = "ProductListingHostHome/{query}/{title}/{source}"
        }

        // This catches any "c/" substring outside product links, e.g. "c/123" gives key "123".
        categoryId.contains("c/") && !categoryId.contains("/p/") -> {
            hashMap[categoryId.split("c/")[1]] = "ProductListingHostHome/{query}/{title}/{source}"
        }

        categoryId.contains("/categories/") -> {
            hashMap[categoryId.split("/categories/")[1]] = "ProductListingHostHome/{query}/{title}/{source}"
        }

        categoryId.contains("::allCategories:") -> {
            hashMap[categoryId.split("::allCategories:")[1]] = "ProductListingHostHome/{query}/{title}/{source}"
        }

        categoryId.contains(":allCategories:") -> {
            // The single-colon form keeps the whole string as its key.
            hashMap[categoryId] = "ProductListingHostHome/{query}/{title}/{source}"
        }

        categoryId.contains("/p/") -> {
            // Null-valued entries make routeForPLP skip the listing route and use its fallbacks.
            hashMap[categoryId.split("/p/")[1]] = null
        }

        categoryId.contains("/tr/p/") -> {
            hashMap[categoryId.split("/tr/p/")[1]] = null
        }

        categoryId.contains("/en/p/") -> {
            hashMap[categoryId.split("/en/p/")[1]] = null
        }

        categoryId.contains("/tr/") -> {
            hashMap[categoryId.split("/tr/")[1]] = null
        }

        categoryId.contains("/en/") -> {
            hashMap[categoryId.split("/en/")[1]] = null
        }

        else -> {
            hashMap[categoryId] = null
        }
    }

    return hashMap
}

fun appContext(): Context = AppContextProvider.getContext()
