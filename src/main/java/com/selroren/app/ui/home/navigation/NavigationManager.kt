/*
 * Builds route strings for the app's screens and hands them to one NavHostController. Each public
 * open method fills a route template by replacing {placeholder} text, often through a private
 * routeFor helper, then calls navigateSafely. navigateSafely asks canNavigate first, so nothing is
 * sent until a graph is set and the current back stack entry is at least CREATED, and it logs any
 * exception from navigate rather than throwing it. Tab routes go through navigateToTabRoute, which
 * pops back to the graph's start destination first. The only state held is the controller itself.
 */
package com.selroren.app.ui.home.navigation

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.ui.utils.Logger

/**
 * Tek merkezden tüm navigation kararlarını verir.
 */
class NavigationManager(
    private val navController: NavHostController
) {
    /**
     * Null when the controller has no current destination or the destination has no string route.
     */
    val currentRoute: String?
        get() = navController.currentDestination?.route

    private fun canNavigate(route: String): Boolean {
        // Reading graph throws when no graph has been set yet, so runCatching turns that case into
        // null and the check into false.
        val graphReady = runCatching { navController.graph.startDestinationId }
            .getOrNull() != null

        if (!graphReady) {
            Logger.e("NavigationManager -> graph not ready for route:$route")
            return false
        }

        // A null state, meaning there is no current back stack entry, is treated the same as a
        // lifecycle below CREATED, and the navigation is dropped.
        val state = navController.currentBackStackEntry?.lifecycle?.currentState
        if (state == null || !state.isAtLeast(Lifecycle.State.CREATED)) {
            Logger.e("NavigationManager -> lifecycle not ready for route:$route state=$state")
            return false
        }

        return true
    }

    private fun navigateSafely(
        route: String,
        builder: (NavOptionsBuilder.() -> Unit)? = null
    ) {
        if (!canNavigate(route)) return
        // Invalid routes and other navigate failures are logged, so callers never see an exception
        // and get no result back.
        runCatching {
            if (builder == null) {
                navController.navigate(route)
            } else {
                navController.navigate(route, builder)
            }
        }.onFailure {
            Logger.e(it)
        }
    }

    /**
     * Tab geçişlerinde start destination + tab state restore.
     */
    private fun navigateToTabRoute(route: String, restoreTabStack: Boolean = true) {
        // Returns early when the tab is already showing, so tapping the same tab doesn't rebuild
        // it.
        if (navController.currentDestination?.route == route) return
        val startId = runCatching { navController.graph.startDestinationId }
            .getOrNull()
        if (startId == null) {
            Logger.e("navigateToTabRoute -> graph not ready for route:$route")
            return
        }
        navigateSafely(route) {
            // Pops everything above the start destination, so switching tabs never grows the
            // stack. When restoreTabStack is true, the popped tab's stack is saved here and
            // restored on return; openHome passes false, so Home always starts fresh.
            popUpTo(startId) { saveState = restoreTabStack }
            launchSingleTop = true
            restoreState = restoreTabStack
        }
    }

    /**
     * Keeps only the text before the first "/" and then before the first ":", and trims it. For
     * example, " swim/extra" gives "swim". A null, empty or blank result falls back to a fixed
     * default code.
     */
    private fun sanitizeGuideCode(raw: String?): String {
        val cleaned = raw
            ?.substringBefore("/")
            ?.substringBefore(":")
            ?.trim()
        return cleaned?.takeIf { it.isNotBlank() } ?: "sutyen"
    }

    private fun routeForPLP(
        baseRoute: String,
        query: String?,
        title: String,
        source: String? = null,
        forceRoute: Boolean = false
    ): String? {
        // For example, "Yaz / Koleksiyon" becomes "Yaz___Koleksiyon" after the whitespace step and
        // then "Yaz_slash_Koleksiyon". A title of only spaces becomes underscores, not blank, so
        // "Shop" is used only for an empty title.
        val cleanTitle = title.replace("\\s".toRegex(), "_").replace(" ", "_").replace("/", "slash")
        val encodedTitle = Uri.encode(cleanTitle.ifBlank { "Shop" })
        val encodedQuery = Uri.encode(query)
        // A route is returned when the encoded query is non-empty or when forceRoute is set;
        // otherwise the result is null.
        if (!encodedQuery.isNullOrEmpty() || forceRoute) {
            return baseRoute
                .replace("{source}", source ?: "")
                .replace("{title}", encodedTitle)
                .replace("{query}", encodedQuery)
        }
        return null
    }

    private fun routeForPDP(productId: String, stickyCode: String): String =
        "product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}"
            .replace("{productId}", productId)
            .replace("{stickyCode}", stickyCode)
            .replace("{blockId}", "")
            .replace("{blockType}", "")

    /**
     * Fills the sticky-code segment with a single space, which keeps the path segment from being
     * empty. A missing blockId or blockType becomes an empty query value.
     */
    private fun routeForPDP(productId: String, blockId: String? = null, blockType: String? = null): String =
        "product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}"
            .replace("{productId}", productId)
            .replace("{stickyCode}", " ")
            .replace("{blockId}", blockId ?: "")
            .replace("{blockType}", blockType ?: "")

    private fun routeForOrderDetail(
        route: String = "order_detail/{orderNo}/{isGuest}/{guestMail}",
        orderNo: String,
        isGuest: Boolean,
        guestMail: String?
    ): String =
        route
            .replace("{orderNo}", orderNo)
            .replace("{isGuest}", isGuest.toString())
            .replace("{guestMail}", guestMail ?: "empty")

    /**
     * The main category falls back to a fixed default. When subCategoryId is null or empty, the
     * base string is returned without replacing {subCategoryId}.
     */
    private fun routeForCombine(mainCategoryId: String?, subCategoryId: String?): String {
        val base = "combine_suggestions/{mainCategoryId}/{subCategoryId}"
            .replace("{mainCategoryId}", mainCategoryId ?: "kadin")
        if (subCategoryId.isNullOrEmpty()) return base
        return base.replace("{subCategoryId}", subCategoryId)
    }

    private fun routeForGuide(guideCode: String, redirect: Boolean = false): String {
        // Encoding keeps characters such as "?" or "&" in the code from splitting the route.
        val encoded = Uri.encode(guideCode)
        return "guide_host/{guideCode}?redirect={redirect}"
            .replace("{guideCode}", encoded)
            .replace("{redirect}", redirect.toString())
    }

    fun onBackClicked() {
        runCatching {
            // Returns whether a pop happened, but that result is ignored; any failure is only
            // logged.
            navController.popBackStack()
        }.onFailure {
            Logger.e(it)
        }
    }

    fun openHome() {
        navigateToTabRoute("HomeHost", restoreTabStack = false)
    }

    fun openFavoritesScreen() {
        navigateSafely("favorites_screen") {
            launchSingleTop = true
        }
    }

    fun openCart() {
        navigateToTabRoute("cart_graph_host")
    }


    fun openLoginFlow(
        cardId: String? = null,
        passwordReset: Boolean = false,
        prefillEmail: String? = null,
        prefillPhone: String? = null,
        pageType: String? = null,
        productCode: String? = null,
        isFavorite: Boolean? = null
    ) {
        val safeCardId = cardId.orEmpty()
        val safePrefillEmail = Uri.encode(prefillEmail.orEmpty())
        val safePrefillPhone = Uri.encode(prefillPhone.orEmpty())
        val safePageType = pageType.orEmpty()
        val safeProductCode = productCode.orEmpty()
        val safeFavoriteFlag = isFavorite?.toString().orEmpty()

        // Prefill values are encoded, other values are inserted as they are; nulls become empty query values.
        val route = "auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}"
            .replace("{cardId}", safeCardId)
            .replace("{passwordReset}", passwordReset.toString())
            .replace("{prefillEmail}", safePrefillEmail)
            .replace("{prefillPhone}", safePrefillPhone)
            .replace("{pageType}", safePageType)
            .replace("{productCode}", safeProductCode)
            .replace("{isFavorite}", safeFavoriteFlag)

        navigateSafely(route)
    }

    fun openRegisterFlow(
        email: String? = null,
        verifyOtpGetToken: String? = null,
        isSocialMedia: Boolean = false
    ) {
        val safeEmail = Uri.encode(email.orEmpty())
        val safeVerifyToken = verifyOtpGetToken.orEmpty()
        val route = "auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}"
            .replace("{email}", safeEmail)
            .replace("{verifyOtpGetToken}", safeVerifyToken)
            .replace("{isSocialMedia}", isSocialMedia.toString())

        navigateSafely(route)
    }

    fun openForgetPasswordFlow(
        email: String? = null,
        phone: String? = null
    ) {
        val route = "auth_forget_password?email={email}&phone={phone}"
            .replace("{email}", Uri.encode(email.orEmpty()))
            .replace("{phone}", Uri.encode(phone.orEmpty()))

        navigateSafely(route)
    }

    fun openProductListingScreen(
        categoryId: String,
        title: String,
        source: String? = null,
        forceRoute: Boolean = false

    ) {

        // The forceRoute flag is passed positionally. When that first attempt gives null, the
        // second call forces a route, so the result is non-null from here on.
        var route = routeForPLP(
            baseRoute = "ProductListingHostHome/{query}/{title}/{source}",
            query = categoryId,
            title = title,
            source=source,
            forceRoute)

        if(route==null){
             route = routeForPLP(
                baseRoute = "ProductListingHostHome/{query}/{title}/{source}",
                query = categoryId,
                title = title,
                source=source,
                true
            )
        }
        Logger.d("openProductListingScreen -> categoryId:$categoryId title:$title source:$source forceRoute:$forceRoute route:$route")
        if (route.isNullOrEmpty()) {
            // Route boş → PLP açma
            Logger.d("openProductListingScreen -> route empty, abort")
            return
        }
        navigateSafely(route) {
            launchSingleTop = true
            restoreState = true
        }
    }

    fun openOrderDetailScreen(orderNo: String, guestMail: String? = null) {
        // Logged-in users get the order list opened first, so the detail screen then lands on top
        // of it. Guests skip this step, and the route marks them with isGuest true.
        if (UserAccountManager.getInstance().isLogged()) {
            openOrderListScreen()
        }
        // The empty check comes after the order list navigation, so a logged-in user with an empty
        // orderNo still ends up on the order list.
        if (orderNo.isEmpty()) return

        navigateSafely(
            routeForOrderDetail(
                orderNo = orderNo,
                isGuest = !UserAccountManager.getInstance().isLogged(),
                guestMail = guestMail ?: "empty"
            )
        )
    }

    fun openOrderListScreen() {
        // These are two separate navigations. The account tab is selected first, then "orders" is
        // pushed onto it, and each call passes its own canNavigate check.
        navigateToTabRoute("account_host")
        navigateSafely("orders")
    }

    fun openProductDetail(productId: String, stickyCode: String) {
        navigateSafely(routeForPDP(productId,stickyCode))
    }

    fun openCombineBikini() {
        navigateSafely("combine_bikini")
    }

    fun openCombineSuggestions(
        categoryId: String? = null,
        subCategoryId: String? = null
    ) {
        navigateSafely(
            routeForCombine(
                mainCategoryId = categoryId ?: "kadin",
                subCategoryId = subCategoryId
            )
        )
    }

    fun openGuideScreen(guideCode: String, redirectToProduct: Boolean = false) {
        navigateSafely(
            routeForGuide(
                guideCode = sanitizeGuideCode(guideCode),
                redirect = redirectToProduct
            )
        )
    }

    fun openProductDetail(productId: String) {
        openProductDetailWithMeta(productId, null,null)
    }

    fun openProductDetailWithMeta(
        productId: String,
        blockId: String? = null,
        blockType: String? = null
    ) {
        // Accepts a raw id or a URL. For example, "shop/p/ab-12?ref=x" becomes "ab-12?ref=x" after
        // "/p/", then "ab-12", and any remaining "/" characters are removed. Input without "/p/"
        // is used whole before the same two steps.
        val sanitizedId = productId.substringAfter("/p/", productId).substringBefore("?").replace("/", "")
        navigateSafely(routeForPDP(sanitizedId,blockId,blockType))
    }

}
