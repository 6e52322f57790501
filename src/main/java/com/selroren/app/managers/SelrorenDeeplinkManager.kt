/*
 * Turns an incoming link into navigation. parseDeeplink checks the host against trusted domains
 * and picks a language. It then maps the path, fragment and selected query values to a
 * DeeplinkResult holding a destination and an optional path parameter. HandleDeeplink parses
 * first, then navigates through the NavController, switches bottom-bar tabs, or calls an action
 * handler for screens outside the graph. Many account destinations branch on UserAccountManager
 * login state and send guests to a login popup or the check-user flow. Parsing has side effects:
 * it can change the app locale and relaunch the app, and after dispatch the link's UTM values are
 * copied into UserActionTrackingManager.
 */
package com.selroren.app.managers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selroren.app.custom.view.bottomBar.TabItem
import com.selroren.app.custom.view.bottomBar.bottomBarItems
import com.selroren.app.custom.view.bottomBar.navigateToTabItem
import com.selroren.app.di.network.Constants
import com.selroren.app.utils.LocaleHelper
import com.selroren.app.utils.ScreenRoutes
import com.selroren.app.utils.launchCheckUser
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.ui.utils.Logger
import com.selroren.core.ui.utils.findActivity
import com.belritix.Params
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.EnumMap

/**
 * Command values written to the Home back-stack entry's saved state. HandleDeeplink passes the
 * same strings as literals, appending a look id after the detail prefix.
 */
private const val HOME_SELROREN_LOOK_OPEN_PAGE = "open_page"
private const val HOME_SELROREN_LOOK_SCROLL_ONLY = "scroll_only"
private const val HOME_SELROREN_LOOK_OPEN_DETAIL_PREFIX = "open_detail:"

class SelrorenDeeplinkManager(
    private val navController: NavController,
    private val userAccountManager: UserAccountManager = UserAccountManager.getInstance(),
    private val explicitActionHandler: DeeplinkNavigatorActions? = null,
) {

    /**
     * The constructor's handler takes precedence. Otherwise the activity behind the
     * NavController's context is used if it implements the interface. With neither, the handler is
     * null and every handler?. call below does nothing.
     */
    private fun actionHandler(): DeeplinkNavigatorActions? =
        explicitActionHandler ?: runCatching {
            navController.context.findActivity() as? DeeplinkNavigatorActions
        }.getOrNull()

    /**
     * Empty input and the literal "null", in any case, are ignored. Any Throwable from navigation
     * is caught and logged, so the UTM fields at the end are still updated. A return inside a
     * branch, as for a blank look id or an empty order number, leaves before that update.
     */
    fun HandleDeeplink(
        url: String,
        bottomTabSelected: Boolean = true,
        title: String? = null,
        allowLanguageChange: Boolean = true,
    ) {
        if (url.isEmpty() || url.equals("null", ignoreCase = true)) return

        val result = parseDeeplink(url, allowLanguageChange = allowLanguageChange)
        val handler = actionHandler()

        try {
            when (result.destination) {
                // Untrusted or unmatched links fall back to the home host.
                SelrorenDestination.HOME, SelrorenDestination.UNKNOWN -> {
                    navController.navigate("HomeHost")
                }

                SelrorenDestination.HOME_SELROREN_LOOK_SECTION -> {
                    triggerHomeSelrorenLookCommand("scroll_only", bottomTabSelected)
                }

                SelrorenDestination.SELROREN_LOOK_PAGE -> {
                    triggerHomeSelrorenLookCommand("open_page", bottomTabSelected)
                }

                SelrorenDestination.SELROREN_LOOK_DETAIL -> {
                    val selrorenLookId = result.pathParameter
                    // A blank id leaves without navigating and without updating the UTM values.
                    if (selrorenLookId.isNullOrBlank()) return
                    triggerHomeSelrorenLookCommand("open_detail:$selrorenLookId", bottomTabSelected)
                }

                SelrorenDestination.LANDING_PAGE -> {
                    try {
                        result.pathParameter?.let {
                            // Slashes are stripped so the value fits one route segment. If
                            // navigate throws, for example when no route matches, the home host is
                            // opened instead.
                            val cleanUrl = it.replace("/", "")
                            navController.navigate(routeForLandingPage(cleanUrl, title))
                        }
                    } catch (e: Exception) {
                        navController.navigate("HomeHost")
                    }
                }

                SelrorenDestination.PLP_PAGE -> {
                    // Selects bottom-bar item 1 first, then asks the handler to open the listing
                    // with the filter string built by buildCategoryFilter.
                    switchBottomTab(navController, 1, bottomTabSelected)
                    result.pathParameter?.let {
                        handler?.openProductListingScreen(it, "")
                    }
                }

                SelrorenDestination.PDP_PAGE -> {
                    result.pathParameter?.let {
                        var recommendedType = ""
                        // Any non-empty recommended_by marks the visit with the recommendation
                        // type; otherwise the type stays empty.
                        if (!result.utmParams.recommended_by.isNullOrEmpty()) {
                            recommendedType = Params.RecommendedBy.TYPE.RECOMMENDATION.value
                        }
                        handler?.openProductDetailWithMeta(it, result.utmParams.recommended_by, recommendedType)
                    }
                }

                SelrorenDestination.GUIDE_PAGE -> {
                    result.pathParameter?.let {
                        navController.navigate(routeForGuide(it))
                    }
                }

                SelrorenDestination.MY_ACCOUNT_ORDERS -> {
                    switchBottomTab(navController, 4, bottomTabSelected)
                    if (userAccountManager.isLogged()) {
                        navController.navigate("orders")
                    } else {
                        handler?.showNotLoginInUserPopup()
                    }
                }

                SelrorenDestination.MY_ACCOUNT_ORDER_DETAIL -> {
                    val orderNo = result.pathParameter ?: ""
                    switchBottomTab(navController, 4, bottomTabSelected)
                    if (userAccountManager.isLogged()) {
                        // The order list is pushed first so the detail screen sits on top of it.
                        // With an empty order number only the list is shown, and the method
                        // returns early.
                        navController.navigate("orders")
                        if (orderNo.isEmpty()) return
                        navController.navigate(
                            routeForOrderDetail(
                                orderNo = orderNo,
                                isGuest = !userAccountManager.isLogged(),
                                guestMail = userAccountManager.getUserGuestMailAdress(),
                            ),
                        )
                    } else {
                        handler?.showNotLoginInUserPopup()
                    }
                }

                SelrorenDestination.MY_ACCOUNT_WISHLIST -> {
                    switchBottomTab(navController, 3, bottomTabSelected)
                    if (userAccountManager.isLogged()) {
                        // launchSingleTop avoids stacking a second copy when the screen is already
                        // on top.
                        navController.navigate("favorites_screen") { launchSingleTop = true }
                    } else {
                        handler?.showNotLoginInUserPopup()
                    }
                }

                SelrorenDestination.MY_ACCOUNT_COLLECTIONS -> {
                    switchBottomTab(navController, 3, bottomTabSelected)
                    if (userAccountManager.isLogged()) {
                        navController.navigate("collections") { launchSingleTop = true }
                    } else {
                        handler?.showNotLoginInUserPopup()
                    }
                }

                SelrorenDestination.COLLECTION_DETAIL -> {
                    switchBottomTab(navController, 3, bottomTabSelected)
                    if (userAccountManager.isLogged()) {
                        // Collections is pushed before the detail. An empty id makes
                        // routeForCollection return the collections route, which launchSingleTop
                        // then does not duplicate.
                        navController.navigate("collections") { launchSingleTop = true }
                        navController.navigate(routeForCollection(result.pathParameter ?: "")) {
                            launchSingleTop = true
                        }
                    } else {
                        handler?.showNotLoginInUserPopup()
                    }
                }

                SelrorenDestination.MY_ACCOUNT_ADDRESS_BOOK -> {
                    switchBottomTab(navController, 3, bottomTabSelected)
                    if (userAccountManager.isLogged()) {
                        navController.navigate("address_list") { launchSingleTop = true }
                    } else {
                        handler?.showNotLoginInUserPopup()
                    }
                }

                SelrorenDestination.MY_ACCOUNT_POINTS -> {
                    // Guests go to the check-user flow with a page type, instead of the popup used
                    // by other account branches.
                    if (userAccountManager.isLogged()) {
                        openProfileTab()
                        navController.navigate("account_points_host") { launchSingleTop = true }
                    } else {
                        navController.context.launchCheckUser(CheckUserNavArgs(pageType = "redirect_points"))
                    }
                }

                SelrorenDestination.MY_ACCOUNT_HOME -> {
                    if (userAccountManager.isLogged()) {
                        openProfileTab()
                        navController.navigate("account") { launchSingleTop = true }
                    } else {
                        navController.context.launchCheckUser(CheckUserNavArgs(pageType = "redirect_account"))
                    }
                }

                SelrorenDestination.ORDER_TRACKING -> {
                    // Both paths select bottom-bar item 4. Guests get the more screen, with the
                    // order tracking screen pushed on top of it.
                    val isLoggedIn = userAccountManager.isLogged()
                    if (isLoggedIn) {
                        switchBottomTab(navController, 4, bottomTabSelected)
                        navController.navigate("orders")
                    } else {
                        switchBottomTab(navController, 4, bottomTabSelected)
                        navController.navigate("more")
                        navController.navigate("more_order_track")
                    }
                }

                SelrorenDestination.STORE_FINDER -> {
                    if (userAccountManager.isLogged()) {
                        navController.navigate("StoresProfile")
                    } else {
                        // A guest with tab switching enabled only lands on bottom-bar item 3. The
                        // popup is shown only when tab switching is off.
                        if (bottomTabSelected) {
                            switchBottomTab(navController, 3, true)
                        } else {
                            handler?.showNotLoginInUserPopup()
                        }
                    }
                }

                SelrorenDestination.LOGIN_PASSWORD_CHANGE -> {
                    switchBottomTab(navController, 3, bottomTabSelected)
                    // getValue does not throw here because uriToGetQuerys stores each of its keys
                    // even when the value is null. A missing token therefore just skips
                    // navigation.
                    val token = result.querys.getValue(DEEPLINK_QUERYS.TOKEN)
                    token?.let {
                        navController.navigate(routeForUserResetPassword(it))
                    }
                }

                SelrorenDestination.LOGIN_PHONE_CHANGE -> {
                    switchBottomTab(navController, 3, bottomTabSelected)
                    val token = result.querys.getValue(DEEPLINK_QUERYS.TOKEN)
                    token?.let {
                        // true marks the screen as opened from a link; the token is rewritten by
                        // routeForChangePhoneScreen.
                        navController.navigate(routeForChangePhoneScreen(true, it))
                    }
                }

                SelrorenDestination.LOGIN, SelrorenDestination.REGISTER -> {
                    // Logged-in users are sent to the account screen instead of to login or
                    // registration.
                    if (userAccountManager.isLogged()) {
                        openProfileTab()
                        navController.navigate("account") { launchSingleTop = true }
                    } else {
                        navController.context.launchCheckUser(CheckUserNavArgs())
                    }
                }

                SelrorenDestination.WORLDPAY_PAYMENT_SUCCESS -> {
                    // Query values reach the handler unchanged, and are null when absent from the
                    // link.
                    handler?.finishPaymentStartedForWorldpay(
                        cartId = result.querys.getValue(DEEPLINK_QUERYS.CART_ID),
                        orderId = result.querys.getValue(DEEPLINK_QUERYS.ORDERID),
                        guestMail = result.querys.getValue(DEEPLINK_QUERYS.GUEST_MAIL),
                    )
                }

                SelrorenDestination.COMBINE_BIKINI -> {
                    handler?.openCombineBikini()
                }

                SelrorenDestination.COMBINE_SUGGESTIONS -> {
                    val productCode = result.pathParameter ?: ""
                    // The path part after /combine-products/ is passed as categoryId, with the
                    // categoryCode query as subCategoryId.
                    handler?.openCombineSuggestions(
                        categoryId = productCode,
                        subCategoryId = result.querys[DEEPLINK_QUERYS.CATEGORY_CODE],
                    )
                }

                // Recognized, but no action is taken for it here.
                SelrorenDestination.ZUZZU_GAME -> {}

                SelrorenDestination.MY_ACCOUNT_FOR_ME -> {
                    switchBottomTab(navController, 4, bottomTabSelected)
                    if (userAccountManager.isLogged()) {
                        navController.navigate("personalized_discount")
                    } else {
                        handler?.showNotLoginInUserPopup()
                    }
                }

                SelrorenDestination.SHARED_CARTS -> {
                    val sharedCartId = result.pathParameter
                    // A null id yields a route ending in an empty segment.
                    navController.navigate(
                        "shared_carts/{sharedCartId}".replace("{sharedCartId}", sharedCartId.orEmpty()),
                    )
                }
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }

        // Runs after the dispatch, including when navigation threw. It replaces every UTM field,
        // so values from an earlier link are cleared when this one carries none.
        UserActionTrackingManager.UTM_SOURCE = result.utmParams.source ?: ""
        UserActionTrackingManager.UTM_MEDIUM = result.utmParams.medium ?: ""
        UserActionTrackingManager.UTM_CAMPAIGN = result.utmParams.campaign ?: ""
        UserActionTrackingManager.UTM_CONTENT = result.utmParams.content ?: ""
        UserActionTrackingManager.UTM_TERM = result.utmParams.term ?: ""
    }

    /**
     * Accepts a URL whose host equals a trusted entry or is a subdomain of it. Example: with entry
     * "example.com", the hosts "example.com" and "shop.example.com" pass, while "myexample.com"
     * fails because a dot must precede the suffix. A URL without a host is rejected.
     */
    fun isValidBaseUrl(url: String): Boolean {
        val host = Uri.parse(url).host?.trim()?.lowercase()?.takeIf { it.isNotEmpty() } ?: return false
        val trustedDomains = Constants.SELROREN_TRUSTED_DOMAINS
        return trustedDomains.any { domain ->
            val trustedHost = hostOfDomainEntry(domain)
            trustedHost.isNotEmpty() && (host == trustedHost || host.endsWith(".$trustedHost"))
        }
    }

    private fun hostOfDomainEntry(domain: String): String {
        val entry = domain.trim()
        val parsedHost = Uri.parse(entry).host
        val host = parsedHost ?: entry.substringBefore("/").substringBefore(":")
        return host.trim().trimStart('.').lowercase()
    }

    /**
     * UTM values are read before any check, so every result, UNKNOWN ones included, carries them.
     * Only input containing "http" goes through the trusted-host check, so custom-scheme links and
     * bare paths are never rejected here.
     */
    fun parseDeeplink(url: String, allowLanguageChange: Boolean = true): DeeplinkResult {
        Logger.e("DeeplinkManager: $url")
        val raw = Uri.parse(url)

        val path = raw.path.orEmpty()
        val fragment = raw.fragment?.trim()?.takeIf { it.isNotEmpty() }

        val utmParams = UtmParameters(
            source = raw.getQueryParameter("utm_source"),
            medium = raw.getQueryParameter("utm_medium"),
            campaign = raw.getQueryParameter("utm_campaign"),
            content = raw.getQueryParameter("utm_content"),
            term = raw.getQueryParameter(""),
            personaclick_mail_code = raw.getQueryParameter("personaclick_mail_code"),
            recommended_by = raw.getQueryParameter("recommended_by"),
        )

        if (url.isEmpty()) {
            return DeeplinkResult(SelrorenDestination.UNKNOWN, utmParams = utmParams)
        }

        if (!isValidBaseUrl(url) && url.contains("http")) {
            return DeeplinkResult(SelrorenDestination.UNKNOWN, utmParams = utmParams)
        }

        // For custom-scheme links the whole string is matched after the scheme prefix is removed,
        // query and fragment included. For other links only the URI path is matched. Example: a
        // custom-scheme link ending in my-account?x=1 is matched as "my-account?x=1", which is why
        // the my-account patterns allow a trailing query.
        val destinationPath = if (url.startsWith("selroren://")) url else path

        val localeForDeeplink = handleLanguageDetection(
            path = destinationPath,
            providedLang = raw.getQueryParameter("lang"),
        )

        // A detected language that differs from the current one relaunches the app from
        // setLanguage; passing false skips this step.
        if (allowLanguageChange) {
            setLanguage(AppContextProvider.getContext(), localeForDeeplink)
        }

        val cleanPath = destinationPath.removePrefix("selroren://")
        val result = parseDeeplinkPath(cleanPath, fragment, utmParams, uriToGetQuerys(raw))

        // Category results get their path parameter replaced by the filter string from
        // buildCategoryFilter.
        return if (result.destination == SelrorenDestination.PLP_PAGE) {
            result.copy(pathParameter = buildCategoryFilter(raw, cleanPath))
        } else {
            result
        }
    }

    /**
     * Every listed key is stored even when its value is null, which keeps Map.getValue in
     * HandleDeeplink from throwing. The token is read raw so that a '+' in it is kept.
     */
    private fun uriToGetQuerys(uri: Uri): EnumMap<DEEPLINK_QUERYS, String?> {
        val querys: EnumMap<DEEPLINK_QUERYS, String?> = EnumMap<DEEPLINK_QUERYS, String?>(
            DEEPLINK_QUERYS::class.java,
        )
        querys[DEEPLINK_QUERYS.TOKEN] = getRawQueryParameter(uri, "token")
        querys[DEEPLINK_QUERYS.ORDERID] = uri.getQueryParameter("orderId")
        querys[DEEPLINK_QUERYS.CART_ID] = uri.getQueryParameter("cartId")
        querys[DEEPLINK_QUERYS.GUEST_MAIL] = uri.getQueryParameter("guestMail")
        querys[DEEPLINK_QUERYS.CATEGORY_CODE] = uri.getQueryParameter("categoryCode")
        return querys
    }

    /**
     * Example: url "summer" with title "A/B Sale" gives "LandingPage/summer/AslashB_Sale"; without
     * a title the last segment is left empty.
     */
    private fun routeForLandingPage(url: String, title: String?): String {
        var route = "LandingPage/{url}/{title}".replace("{url}", url)
        route = if (!title.isNullOrEmpty()) {
            route.replace("{title}", title.replace("/", "slash").replace(" ", "_"))
        } else {
            route.replace("{title}", "")
        }
        return route
    }

    /**
     * A blank or null id falls back to the collections list route; otherwise the id is
     * percent-encoded into one segment.
     */
    private fun routeForCollection(collectionId: String?): String {
        val safeCollectionId = collectionId?.takeIf { it.isNotBlank() }
            ?: return "collections"

        return "detail_collection_screen_route/{collectionId}"
            .replace(
                "{collectionId}",
                Uri.encode(safeCollectionId),
            )
    }

    /**
     * The code is sanitized, then form-encoded as UTF-8. redirect is always false from the
     * dispatch above.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun routeForGuide(guideCode: String?, redirect: Boolean = false): String {
        val encoded =
            URLEncoder.encode(sanitizeGuideCode(guideCode), StandardCharsets.UTF_8.toString())

        return "guide_host/{guideCode}?redirect={redirect}"
            .replace("{guideCode}", encoded)
            .replace("{redirect}", redirect.toString())
    }

    /**
     * Keeps only the text after the last "/" and then after the last ":", so "a/b:c" gives "c". A
     * blank result falls back to a fixed default code.
     */
    private fun sanitizeGuideCode(raw: String?): String {
        val sanitizedGuide =
            raw?.substringAfterLast("/")?.substringAfterLast(":")?.trim().orEmpty()

        if (sanitizedGuide.isNotBlank()) return sanitizedGuide

        return "sutyen"
    }

    /**
     * Placeholders are replaced as plain text without encoding, and a null guest mail becomes the
     * literal "empty".
     */
    private fun routeForOrderDetail(
        route: String = "order_detail/{orderNo}/{isGuest}/{guestMail}",
        orderNo: String,
        isGuest: Boolean,
        guestMail: String?,
    ): String {
        return route
            .replace("{orderNo}", orderNo)
            .replace("{isGuest}", isGuest.toString())
            .replace("{guestMail}", guestMail ?: "empty")
    }

    /**
     * Percent-encoding keeps a token containing "/" or "+" inside one route segment.
     */
    private fun routeForUserResetPassword(resetToken: String): String {
        return "user_register_password/{resetToken}"
            .replace(
                "{resetToken}",
                Uri.encode(resetToken),
            )
    }

    /**
     * Unlike the reset-password route, the token is not encoded. Instead "/" becomes "slash" and a
     * space becomes "space", so "a/b c" turns into "aslashbspacec".
     */
    private fun routeForChangePhoneScreen(isDeeplink: Boolean, token: String): String {
        return "change_phone/{isDeeplink}/{token}"
            .replace("{isDeeplink}", isDeeplink.toString())
            .replace("{token}", token.replace("/", "slash").replace(" ", "space"))
    }

    /**
     * A lang query value wins when it is one of the two supported codes. Otherwise the last path
     * segment is tried, then the current locale. Example: with no lang query, a path ending in a
     * supported code picks that code, and any other ending keeps the current locale.
     */
    private fun handleLanguageDetection(path: String, providedLang: String?): String {
        val supportedProvidedLang = providedLang?.lowercase()?.takeIf { it == LocaleHelper.DEFAULT_LANGUAGE || it == LocaleHelper.LANGUAGE_EN }
        if (supportedProvidedLang != null) return supportedProvidedLang
        val pathLang = path.trimStart(*charArrayOf()).substringAfterLast('/').lowercase()
            .takeIf { it == LocaleHelper.DEFAULT_LANGUAGE || it == LocaleHelper.LANGUAGE_EN }
        return pathLang ?: LocaleHelper.getLocale()
    }

    /**
     * Branches are tried in order, and several later ones would also match inputs that earlier
     * ones claim. The my-account sub-pages come before the general my-account check. Any path
     * whose last segment is empty, such as "/guide/" or "/my-account/orders/", becomes HOME before
     * the prefix checks run. Whatever remains with a non-empty last segment is treated as a
     * landing page.
     */
    private fun parseDeeplinkPath(
        cleanPath: String,
        fragment: String?,
        utmParams: UtmParameters,
        querys: EnumMap<DEEPLINK_QUERYS, String?>,
    ): DeeplinkResult {
        return when {
            // Only the look checks use the fragment; it is normalized before comparing, so hyphen
            // and underscore variants also match.
            isHomeSelrorenLookFragment(cleanPath, fragment) -> {
                DeeplinkResult(
                    destination = SelrorenDestination.HOME_SELROREN_LOOK_SECTION,
                    utmParams = utmParams,
                    querys = querys,
                )
            }

            // On the look path, a non-blank fragment is taken as the id of the look to open.
            isSelrorenLookPath(cleanPath) && !fragment.isNullOrBlank() -> {
                DeeplinkResult(
                    destination = SelrorenDestination.SELROREN_LOOK_DETAIL,
                    pathParameter = fragment,
                    utmParams = utmParams,
                    querys = querys,
                )
            }

            isSelrorenLookPath(cleanPath) -> {
                DeeplinkResult(
                    destination = SelrorenDestination.SELROREN_LOOK_PAGE,
                    utmParams = utmParams,
                    querys = querys,
                )
            }

            cleanPath.startsWith("worldPayPaymentSuccess") -> {
                DeeplinkResult(
                    destination = SelrorenDestination.WORLDPAY_PAYMENT_SUCCESS,
                    utmParams = utmParams,
                    querys = querys,
                )
            }

            cleanPath.startsWith("/createYourCombine/bikini") -> {
                DeeplinkResult(
                    destination = SelrorenDestination.COMBINE_BIKINI,
                    utmParams = utmParams,
                )
            }

            cleanPath.startsWith("/combine-products/") -> {
                DeeplinkResult(
                    destination = SelrorenDestination.COMBINE_SUGGESTIONS,
                    pathParameter = cleanPath.substringAfter("/combine-products/"),
                    utmParams = utmParams,
                    querys = querys,
                )
            }

            // Both plain and slash-prefixed forms are listed. The regex also accepts a trailing
            // path, query or fragment, which custom-scheme links keep in cleanPath.
            cleanPath == "/my-account/for-me" ||
                cleanPath == "my-account/for-me" ||
                cleanPath.endsWith("/my-account/for-me") ||
                cleanPath.endsWith("my-account/for-me") ||
                Regex("(^|/)my-account/for-me([/?#].*)?$").containsMatchIn(cleanPath) -> {
                DeeplinkResult(
                    destination = SelrorenDestination.MY_ACCOUNT_FOR_ME,
                    utmParams = utmParams,
                    querys = querys,
                )
            }

            cleanPath == "/my-account/selroren-friends" ||
                cleanPath == "my-account/selroren-friends" ||
                cleanPath.endsWith("/my-account/selroren-friends") ||
                cleanPath.endsWith("my-account/selroren-friends") ||
                Regex("(^|/)my-account/penti-friends([/?#].*)?$").containsMatchIn(cleanPath) -> {
                DeeplinkResult(
                    destination = SelrorenDestination.MY_ACCOUNT_POINTS,
                    utmParams = utmParams,
                )
            }

            // Matches my-account alone, optionally followed by a slash and then a query or
            // fragment. Longer paths such as my-account/orders do not match and fall through.
            cleanPath == "/my-account" ||
                cleanPath == "my-account" ||
                cleanPath == "/my-account/" ||
                cleanPath == "my-account/" ||
                Regex("(^|/)my-account(/?[?#].*)?$").containsMatchIn(cleanPath) -> {
                DeeplinkResult(
                    destination = SelrorenDestination.MY_ACCOUNT_HOME,
                    utmParams = utmParams,
                )
            }

            // Example: "/guide/" ends in an empty segment and lands here rather than on the guide
            // branch.
            cleanPath.isEmpty() ||
                cleanPath == "/" ||
                cleanPath.substringAfterLast("/")
                    .isEmpty() -> {
                DeeplinkResult(SelrorenDestination.HOME, utmParams = utmParams)
            }

            // The whole path is kept here; parseDeeplink later replaces it with the category
            // filter string.
            cleanPath.startsWith(Constants.LINK_ANALYSIS.LINK_ANALYSIS_CATEGORY) -> {
                return DeeplinkResult(
                    SelrorenDestination.PLP_PAGE,
                    pathParameter = cleanPath,
                    utmParams = utmParams,
                )
            }

            // The product id is the last path segment.
            cleanPath.startsWith(Constants.LINK_ANALYSIS.LINK_ANALYSIS_PRODUCT) -> {
                return DeeplinkResult(
                    SelrorenDestination.PDP_PAGE,
                    pathParameter = cleanPath.substringAfterLast("/"),
                    utmParams = utmParams,
                )
            }

            cleanPath.startsWith("/guide/") ||
                cleanPath.startsWith("/rehber/") -> {
                DeeplinkResult(
                    SelrorenDestination.GUIDE_PAGE,
                    pathParameter = cleanPath.substringAfterLast("/"),
                    utmParams = utmParams,
                )
            }

            cleanPath.startsWith("/my-account/orders") -> {
                DeeplinkResult(
                    SelrorenDestination.MY_ACCOUNT_ORDERS,
                    utmParams = utmParams,
                )
            }

            cleanPath.startsWith("/my-account/order/") -> {
                DeeplinkResult(
                    SelrorenDestination.MY_ACCOUNT_ORDER_DETAIL,
                    pathParameter = cleanPath.substringAfterLast("/"),
                    utmParams = utmParams,
                )
            }

            cleanPath.startsWith("/my-account/wishlist") -> {
                DeeplinkResult(
                    SelrorenDestination.MY_ACCOUNT_WISHLIST,
                    utmParams = utmParams,
                )
            }

            cleanPath.startsWith("/my-account/collections") -> {
                DeeplinkResult(
                    SelrorenDestination.MY_ACCOUNT_COLLECTIONS,
                    utmParams = utmParams,
                )
            }

            cleanPath.startsWith("/my-account/address-book") -> {
                DeeplinkResult(
                    SelrorenDestination.MY_ACCOUNT_ADDRESS_BOOK,
                    utmParams = utmParams,
                )
            }

            cleanPath.startsWith("/guest/orderTrack") ||
                cleanPath.startsWith("/guest/orderTrackingPage") -> {
                DeeplinkResult(
                    SelrorenDestination.ORDER_TRACKING,
                    utmParams = utmParams,
                )
            }

            cleanPath.startsWith("/store-finder") -> {
                DeeplinkResult(
                    SelrorenDestination.STORE_FINDER,
                    utmParams = utmParams,
                )
            }

            // Checked before the general /login prefix, which would otherwise claim this path.
            cleanPath.startsWith("/login/pw/change") -> {
                DeeplinkResult(
                    SelrorenDestination.LOGIN_PASSWORD_CHANGE,
                    utmParams = utmParams,
                    querys = querys,
                )
            }

            cleanPath.startsWith("/my-account/pn/change") -> {
                DeeplinkResult(
                    SelrorenDestination.LOGIN_PHONE_CHANGE,
                    utmParams = utmParams,
                    querys = querys,
                )
            }

            cleanPath.startsWith("/collections/") -> {
                DeeplinkResult(
                    SelrorenDestination.COLLECTION_DETAIL,
                    pathParameter = cleanPath.substringAfterLast("/"),
                    utmParams = utmParams,
                )
            }

            // A bare "login" comes from a custom-scheme link without a leading slash.
            cleanPath == "login" ||
                cleanPath.startsWith("/login") -> {
                DeeplinkResult(
                    SelrorenDestination.LOGIN,
                    utmParams = utmParams,
                )
            }

            cleanPath.startsWith("/register") -> {
                DeeplinkResult(
                    SelrorenDestination.REGISTER,
                    utmParams = utmParams,
                )
            }

            // The prefix is the first segment of the game screen's route.
            cleanPath.startsWith("/" + ScreenRoutes.ZUZZUU_GAME_SCREEN.substringBefore("/")) -> {
                DeeplinkResult(
                    SelrorenDestination.ZUZZU_GAME,
                    utmParams = utmParams,
                )
            }

            cleanPath.startsWith("/shared-carts/") -> {
                DeeplinkResult(
                    destination = SelrorenDestination.SHARED_CARTS,
                    pathParameter = cleanPath.substringAfter("/shared-carts/"),
                    utmParams = utmParams,
                    querys = querys,
                )
            }

            // Last resort for any other path; for example, "/campaign/summer" opens the landing
            // page "summer".
            cleanPath.substringAfterLast("/").isNotEmpty() -> {
                return DeeplinkResult(
                    SelrorenDestination.LANDING_PAGE,
                    pathParameter = cleanPath.substringAfterLast("/"),
                    utmParams = utmParams,
                )
            }

            else -> {
                DeeplinkResult(SelrorenDestination.UNKNOWN, utmParams = utmParams)
            }
        }
    }

    /**
     * Builds a ":"-prefixed, ":"-joined list in this order: sort parts from the raw sort string
     * (defaulting to relevance), "allCategories" at index 1, the category path at index 2, and
     * then the isOversize key and value when that query is present. Example: no sort value, a
     * cleanPath of the category prefix followed by "a/b/c", and isOversize=true give
     * ":relevance:allCategories:a/b:isOversize:true". Any exception returns the raw sort string,
     * or "" when there is none.
     */
    private fun buildCategoryFilter(uri: Uri, cleanPath: String): String {
        val sep = ":"
        return try {
            val rawSort = uri.getQueryParameter("")
            val sortParts = rawSort.orEmpty()
                .trimStart(*Constants.Product.FILTER.QUERY_SEPARATOR.toCharArray())
                .split(Constants.Product.FILTER.QUERY_SEPARATOR)
                .filter { it.isNotBlank() }
                .toMutableList()

            // sort yoksa relevance ekle
            if (sortParts.isEmpty()) sortParts.add("relevance")

            // index 1 = allCategories
            if (sortParts.size == 1) {
                sortParts.add("allCategories")
            } else if (sortParts.getOrNull(1) != "allCategories") {
                sortParts.add(1, "allCategories")
            }

            // index 2 = kategori (varsa ekle)
            val start = Constants.LINK_ANALYSIS.LINK_ANALYSIS_CATEGORY

            val categoryPath = if (cleanPath.startsWith(start)) {
                // Drops the last segment, so "a/b/c" gives "a/b"; when no "/" is left, the whole
                // remainder is kept.
                cleanPath.substringAfter(start).substringBeforeLast("/")
            } else {
                ""
            }

            if (categoryPath.isNotEmpty()) {
                if (sortParts.size <= 2) {
                    sortParts.add(categoryPath)
                } else if (sortParts.getOrNull(2) != categoryPath) {
                    sortParts.add(2, categoryPath)
                }
            }

            // Zaten isOversize var mı?
            val oversizeValue = uri.getQueryParameter("isOversize")
            // Nothing is appended when the sort string already names isOversize.
            val hasOversize = sortParts.contains("isOversize")

            if (!hasOversize && !oversizeValue.isNullOrEmpty()) {
                sortParts.add("isOversize")
                sortParts.add(oversizeValue)
            }

            // prefix ":" ile birleştir
            sortParts.joinToString(sep, prefix = sep)
        } catch (e: Exception) {
            Logger.e("Error in buildCategoryFilter: ${e.message}")
            uri.getQueryParameter("") ?: ""
        }
    }

    /**
     * Does nothing unless tab switching is requested and the controller is a NavHostController
     * that is ready to navigate. bottomBarItems is indexed directly, so an index outside it
     * throws, and HandleDeeplink catches that.
     */
    private fun switchBottomTab(navController: NavController, tabIndex: Int, bottomTabSelected: Boolean) {
        if (bottomTabSelected && navController is NavHostController) {
            if (navController.isReadyForNavigation()) {
                val tabItem = bottomBarItems[tabIndex]
                navController.navigateToTabItem(tabItem, true)
                // The tab item is selected first, then its route is navigated to.
                navController.navigate(tabItem.route)
            }
        }
    }

    /**
     * Case, surrounding spaces and trailing slashes are ignored, and the leading slash is
     * optional.
     */
    private fun isSelrorenLookPath(cleanPath: String): Boolean {
        val normalizedPath = cleanPath.trim().trimEnd('/').lowercase()
        return normalizedPath == "/selroren-look" ||
            normalizedPath == "selroren-look"
    }

    private fun isHomeSelrorenLookFragment(cleanPath: String, fragment: String?): Boolean {
        val normalizedPath = cleanPath.trim().trimEnd(*charArrayOf()).lowercase()
        val normalizedFragment = fragment.normalizeFragment()

        val isHomePath = normalizedPath.isEmpty() || normalizedPath == "/"

        // Only an empty or root path qualifies.
        return isHomePath && normalizedFragment == "pentilook"
    }

    /**
     * Example: " Some-Thing_X " becomes "somethingx"; an empty result becomes null.
     */
    private fun String?.normalizeFragment(): String? {
        return this
            ?.trim()
            ?.lowercase()
            ?.replace("-", "")
            ?.replace("_", "")
            ?.takeIf { it.isNotEmpty() }
    }

    /**
     * Home is opened first so that its back-stack entry exists, and the command is then put into
     * that entry's saved state. A missing Home entry throws inside runCatching and is only logged.
     */
    private fun triggerHomeSelrorenLookCommand(command: String, bottomTabSelected: Boolean) {
        navigateToHome(bottomTabSelected)

        runCatching {
            navController.getBackStackEntry("Home")
                .savedStateHandle["home_selroren_look_deeplink_command"] = command
        }.onFailure { throwable ->
            Logger.e("AcmeLook deeplink command failed: ${throwable.message}")
        }
    }

    private fun navigateToHome(bottomTabSelected: Boolean) {
        if (bottomTabSelected) {
            switchBottomTab(navController = navController, tabIndex = 0, bottomTabSelected = true)
        }
        // launchSingleTop prevents a duplicate home host, and restoreState brings back its saved
        // state.
        navController.navigate("HomeHost") {
            launchSingleTop = true
            restoreState = true
        }
    }

    /**
     * Silently does nothing when the controller is not a NavHostController or is not ready.
     */
    private fun openProfileTab() {
        val navHostController = navController as? NavHostController ?: return
        if (!navHostController.isReadyForNavigation()) return
        navHostController.navigateToTabItem(TabItem.Profile, true)
        navController.navigate(TabItem.Profile.route)
    }

    /**
     * Reading graph throws when no graph is set, so a failure there means not ready. The current
     * entry must also be at least CREATED.
     */
    private fun NavHostController.isReadyForNavigation(): Boolean {
        val hasGraph = runCatching { graph.startDestinationId }.isSuccess
        val hasActiveBackStackEntry = currentBackStackEntry?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true
        return hasGraph && hasActiveBackStackEntry
    }

    /**
     * Only a language different from the current one, ignoring case, is applied. The app's launch
     * intent is then started with NEW_TASK and CLEAR_TASK, replacing the existing task, and a
     * start failure is logged.
     */
    private fun setLanguage(context: Context, lang: String) {
        if (!LocaleHelper.getLocale().equals(lang, ignoreCase = true) == true) {
            LocaleHelper.setLocale(context, lang)
            val packageManager = context.packageManager
            val packageName = context.packageName
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                runCatching {
                    context.startActivity(intent)
                }.onFailure {
                    Logger.e(it)
                }
            }
        }
    }

    /**
     * Splits the encoded query itself because Uri.decode leaves '+' as is, while getQueryParameter
     * turns it into a space. The first matching key wins, and a key without "=" gives "". Example:
     * "a=1&token=x%2By+z" gives "x+y+z".
     */
    private fun getRawQueryParameter(uri: Uri, name: String): String? {
        val query = uri.encodedQuery ?: return null
        return query.split("&")
            .firstNotNullOfOrNull { param ->
                val idx = param.indexOf("=")
                val key = Uri.decode(if (idx >= 0) param.substring(0, idx) else param)
                if (key == name) Uri.decode(if (idx >= 0) param.substring(idx + 1) else "") else null
            }
    }
}
