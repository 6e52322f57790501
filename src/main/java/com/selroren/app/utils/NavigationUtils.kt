/*
 * Builds navigation route strings by filling `{placeholder}` templates, and sends navigation
 * either to the current activity or to a freshly started launcher activity. The `MutableStateFlow`
 * extensions put a route into the product-listing UI state, so observers of the flow can navigate.
 * `routeForPLP` passes its query through `processLinkToGetPage`, which uses
 * `normalizeCategoryCode`, and the outcome picks one of four paths: a category route, the
 * activity's deep-link handler, a forced route, or a landing page. The `launch*` and `openPDP`
 * functions call `MainActivityActions` when the context's activity implements it. Otherwise they
 * start the launcher intent, carrying either a route built by the private builders or a product
 * deep link.
 */
package com.selroren.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selroren.core.data.context.CurrentActivityProvider
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.navigation.ForgetPasswordNavArgs
import com.selroren.core.data.navigation.RegisterNavArgs
import com.selroren.core.data.product.listing.ProductListingPageDetail
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.contracts.MainActivityActions
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Requires the flow's current value to be a `Success`, since any other state fails the cast. The
 * new state is a copy carrying the route and data, and it keeps the old `pageDetail` when none is
 * passed. `lastSuccess` is set on the copy so the new state holds the same value as the old one.
 */
fun MutableStateFlow<PlpUIState<SearchProductResponse>>.route(route: String, data: Any? = null, pageDetail: ProductListingPageDetail? = null) {
    val successState = this.value as PlpUIState.Success<SearchProductResponse>
    this.value =
        successState.copy(uiRoute = PlpUIState.Success.UIRoute(route, data), pageDetail = pageDetail ?: successState.pageDetail).also { it.lastSuccess = successState.lastSuccess }
}

/**
 * Changes the existing `uiRoute` object in place rather than building a new state. When `uiRoute`
 * is null, nothing happens. No flow is assigned here.
 */
fun <T> PlpUIState.Success<T>.route(route: String, data: Any? = null) {
    uiRoute?.route = route
    uiRoute?.data = data
}
/**
 * Emits `Loading` but carries over the previous state's `lastSuccess`, which is null when the
 * argument is null. This lets a later `routeLastSuccess` call pass on the same value.
 */
fun MutableStateFlow<PlpUIState<SearchProductResponse>>.routeLoading(lastPlpUIState: PlpUIState<SearchProductResponse>?) {
    this.value = PlpUIState.Loading<SearchProductResponse>().also { it.lastSuccess = lastPlpUIState?.lastSuccess }
}
/**
 * Works like `route`, but copies from the given state instead of the flow's value, so it can
 * restore a result after a `Loading` state. A null or non-`Success` argument fails the cast.
 */
fun MutableStateFlow<PlpUIState<SearchProductResponse>>.routeLastSuccess(lastPlpUIState: PlpUIState<SearchProductResponse>?, route: String, data: Any? = null, pageDetail: ProductListingPageDetail? = null) {
    val successState = lastPlpUIState as PlpUIState.Success<SearchProductResponse>
    this.value =
        successState.copy(uiRoute = PlpUIState.Success.UIRoute(route, data), pageDetail = pageDetail ?: successState.pageDetail).also { it.lastSuccess = successState.lastSuccess }
}
/**
 * The sticky code segment is filled with a single space so that the path segment is never empty.
 * Missing block values become empty query values, for example `routeForPDP("123")` gives
 * `product_detail_host/123/ ?blockId=&blockType=`.
 */
fun routeForPDP(productId: String, blockId: String? = null, blockType: String? = null) =

    "product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}"

        .replace("{productId}", productId)

        .replace("{stickyCode}", " ")  // stickyCode is empty
        .replace("{blockId}", blockId ?: "")
        .replace("{blockType}", blockType ?: "")

/**
 * Inside the module, a call with two non-null strings resolves to this overload, because `String`
 * is more specific than `String?`. The second argument therefore becomes the sticky code rather
 * than a block id, and both block parameters are left empty.
 */
internal fun routeForPDP(productId: String, stickyCode: String) =

    "product_detail_host/{productId}/{stickyCode}?blockId={blockId}&blockType={blockType}"

        .replace("{productId}", productId)

        .replace("{stickyCode}", stickyCode)

        .replace("{blockId}", "")

        .replace("{blockType}", "")

/**
 * Uses the `product_detail` route without the host suffix or query part, and fills the sticky code
 * with a single space like `routeForPDP`.
 */
fun routePDPForCheckout(productId: String) = "product_detail/{productId}/{stickyCode}".replace("{productId}", productId).replace("{stickyCode}", " ")

/**
 * The url goes into the path without encoding. In a non-empty title each `/` becomes `slash` and
 * each space becomes `_`, so "Men / Shoes" becomes `Men_slash_Shoes`.
 */
fun routeForLandPageWithWebView(url: String, title: String? = null): String {

    return "LandingPageWithWebView/{url}/{title}".replace("{url}", url).let { intermediate ->

        // Let's add default value when appropriate.

        // while replacing placeholders with something, not null needs to pass, so pass empty string if it's null

        title?.takeIf { it.isNotEmpty() }?.let { theTitle ->

            // Only apply transform when title is really not null and has length.

            return@let intermediate.replace("{title}", theTitle.replace("/", "slash").replace(" ", "_"))

        } ?: intermediate.replace("{title}", "")

    }

}
/**
 * Follows the same title rule as `routeForLandPageWithWebView` but fills the `LandingPage`
 * template, and the title has no default.
 */
fun routeForLandingPage(url: String, title: String?): String {
    val urlTemplate = "LandingPage/{url}/{title}"
    return urlTemplate.replace("{url}", url).let { intermediate ->
        title?.takeIf { it.isNotEmpty() }?.let { theTitle ->
            intermediate.replace("{title}", theTitle.replace("/", "slash").replace(" ", "_"))
        } ?: intermediate.replace("{title}", "")
    }
}

// NOT: categoryId yerine bu deerin bir kategori kodunu yada weberden gelen bir url i gndermelisiniz
internal fun processLinkToGetPage(categoryId: String?): HashMap<String, String?>? {
    // Returns null for null or blank input. Otherwise the result holds at most one entry: the
    // extracted code mapped to the PLP template for category links, or mapped to null for product
    // and other links. `when` takes only the first branch that matches, so the branch order
    // decides the result.
    if (categoryId.isNullOrBlank()) {
        return null
    }
    val response = HashMap<String, String?>()
    when {
        // `split(...)[1]` keeps only the text between the first and second markers. If normalising
        // leaves nothing, the map is returned empty rather than null, and `routeForPLP` then finds
        // no route. For example, `/tr/c/abc/?q=1` yields the key `abc`.
        categoryId.contains("/tr/c/") -> {
            categoryId.split("/tr/c/")[1].run {
                // d-01-06140-02000011?categoryDeeplinkCode=d-01-06140-02000011
                this.normalizeCategoryCode()?.let { response[it] = "ProductListingHostHome/{query}/{title}/{source}" }
            }
        }
        categoryId.contains("/en/c/") -> {
            categoryId.split("/en/c/")[1].run {
                // d-01-06140-02000011?categoryDeeplinkCode=d-01-06140-02000011
                this.normalizeCategoryCode()?.let { response[it] = "ProductListingHostHome/{query}/{title}/{source}" }
            }
        }
        categoryId.contains("/c/") -> {
            categoryId.split("/c/")[1].run {
                // d-01-06140-02000011?categoryDeeplinkCode=d-01-06140-02000011
                this.normalizeCategoryCode()?.let { response[it] = "ProductListingHostHome/{query}/{title}/{source}" }
            }
        }
        // Matches `c/` with no leading slash, such as a bare `c/abc`, but only when no product
        // marker is present.
        categoryId.contains("c/") && !categoryId.contains("/p/") -> {
            categoryId.split("c/")[1].run {
                // d-01-06140-02000011?categoryDeeplinkCode=d-01-06140-02000011
                this.normalizeCategoryCode()?.let { response[it] = "ProductListingHostHome/{query}/{title}/{source}" }
            }
        }
        categoryId.contains("/categories/") -> {
            categoryId.split("/categories/")[1].run {
                this.normalizeCategoryCode()?.let { response[it] = "ProductListingHostHome/{query}/{title}/{source}" }
            }
        }
        // This branch must come before the `:allCategories:` branch, because that text is
        // contained in `::allCategories:`. The key is the raw text after the marker, with no
        // normalising.
        categoryId.contains("::allCategories:") -> {
            // Collection/80220/Sportswear ::allCategories:k-0FAS-sportswear
            categoryId.split("::allCategories:")[1].let { code ->
                response[code] = "ProductListingHostHome/{query}/{title}/{source}"
            }
        }
        // Collection/90516/Recommended Products :allCategories:k-p-30-2700 - Recommended Products
        categoryId.contains(":allCategories:") -> {
            // The whole input string becomes the key, so the route's query holds everything,
            // spaces and title included.
            response[categoryId] = "ProductListingHostHome/{query}/{title}/{source}"
        }

        // The product code keeps anything after it, such as a query string, because no normalising
        // is applied. The null value tells `routeForPLP` that there is no category route.
        categoryId.contains("/p/") -> {
            categoryId.split("/p/")[1].let { code ->
                response.put(code, null)
            }
        }

        categoryId.contains("/tr/p/") -> {
            categoryId.split("/tr/p/")[1].let { code ->
                response.put(code, null)
            }
        }
        categoryId.contains("/en/p/") -> {
            categoryId.split("/en/p/")[1].let { code ->
                response.put(code, null)
            }
        }
        // Takes the text after a language segment as the key with no route, so `routeForPLP` goes
        // on to the force or landing-page path.
        categoryId.contains("/tr/") -> {
            categoryId.split("/tr/")[1].let { code ->
                response.put(code, null)
            }
        }
        categoryId.contains("/en/") -> {
            categoryId.split("/en/")[1].let { code ->
                response.put(code, null)
            }
        }
        else -> {
            // Unrecognised input is kept as the key with a null route.
            response[categoryId] = null
        }
    }
    return response
}

/**
 * Extracts the bare root category code from a PLP URL or ID string.
 *
 * Splits on `?` to drop query params and `#` to drop any fragment,
 * then strips surrounding slashes. Returns null if nothing remains.
 */
private fun String.normalizeCategoryCode(): String? =
    substringBefore("?")
        .substringBefore("#")
        .trim().trim('/')
        .takeIf { it.isNotBlank() }

/**
 * A null `guestMail` becomes the literal text `empty`, for example `order_detail/A1/true/empty`. A
 * caller-supplied route must contain the same three placeholders, or the missing ones are simply
 * not filled.
 */
fun routeForOrderDetail(route: String = "order_detail/{orderNo}/{isGuest}/{guestMail}", orderNo: String, isGuest: Boolean, guestMail: String?) = route.replace("{orderNo}", orderNo)
        .replace("{isGuest}", isGuest.toString())
        .replace("{guestMail}", guestMail ?: "empty")

/**
 * Slashes and spaces in the token become the words `slash` and `space`, so the token stays a
 * single path segment.
 */
fun routeForUserResetPassword(resetToken: String) = "user_register_password/{resetToken}".replace("{resetToken}", resetToken.replace("/", "slash").replace(" ", "space"))

/**
 * The token is inserted exactly as given, with no encoding or replacement.
 */
fun routeForResetPassword(route: String, token: String) = route.replace("{resetToken}", token)

fun routeForCheckout(cartId: String) = "checkout_screen_host/{cartId}".replace("{cartId}", cartId)
/**
 * The address type and flag are appended after the query value, so `("7", "billing", "true")`
 * gives `checkout_new_address_screen?addressId=7/billing/true`.
 */
fun routeForCheckoutNewAddress(addressId: String, addressType: String, isBoth: String): String = "checkout_new_address_screen?addressId={addressId}/{addressType}/{isBoth}"
        .replace("{addressId}", addressId)
        .replace("{addressType}", addressType)
        .replace("{isBoth}", isBoth)
fun routeForChooseAddress(addressId: String, addressType: String, isBoth: String): String = "checkout_choose_address_screen/{addressId}/{addressType}/{isBoth}"
        .replace("{addressId}", addressId)
        .replace("{addressType}", addressType)
        .replace("{isBoth}", isBoth)
fun routeForNewAddress(addressId: String) = "new_address_screen?addressId={addressId}"
        .replace("{addressId}", addressId)

fun routeForChangePhoneScreen(
    isDeeplink: Boolean,
    token: String
): String {
    // Applies the same slash and space replacement as `routeForUserResetPassword`, so the token
    // cannot add path segments.
    val normalizedToken = token
        .replace("/", "slash")
        .replace(" ", "space")

    return "change_phone/{isDeeplink}/{token}"
        .replace("{isDeeplink}", isDeeplink.toString())
        .replace("{token}", normalizedToken)
}
/**
 * Both values are inserted unencoded, so any `/` or `?` in them would change the route's shape.
 */
fun routeForOtpValidationScreen(validationType: String, validationData: String) = "otp_validation/{validationType}/{validationData}"
    .replace("{validationType}", validationType)
    .replace("{validationData}", validationData)
fun routeForSecure3dScreen(secureType: String) = "payment_secure3d_screen/{secureType}"
    .replace("{secureType}", secureType)
fun routeForOtpScreen(otpType: String, phoneNumber: String) = "payment_otp_screen/{otpType}/{phoneNumber}"
    .replace("{otpType}", otpType)
    .replace("{phoneNumber}", phoneNumber)
/**
 * A non-empty image is handed to `TemporaryImageStore`, and the value it returns is encoded into
 * the path. A null or empty image gives the literal `none`, for example
 * `product_detail_zoom_image/2/none`.
 */
fun routeForZoomImageClicked(page: Int, justOneImage: String? = null): String {
    return "product_detail_zoom_image/{page}/{justOneImage}"
        .replace("{page}", "$page")
        .let { url ->
            justOneImage?.takeIf { it.isNotEmpty() }?.let {
                val token = TemporaryImageStore.storeImage(it)

                url.replace("{justOneImage}", Uri.encode(token))
            } ?: url.replace("{justOneImage}", "none")
        }
}

internal fun routeForPLP(route: String,
                         query: String,
                         title: String,
                         source: String? = null,
                         forceRoute: Boolean = false): String? {
    // A null or blank source falls back to `Category`.
    val nonNullSource = source.takeUnless { it.isNullOrBlank() } ?: "Category"
    Logger.d("routeForPLP -> route:$route query:$query title:$title source:$source force:$forceRoute")
    // Bir url ile geldiğinde bunu gereği işlenmesi için deeplink dergisine gönderiyoruz
    if (query.contains("https")) {
        val activity = CurrentActivityProvider.getActivity()

        (activity as? MainActivityActions)?.handleDeeplink(query)
        // Any query containing `https` is passed to the current activity's deep-link handler and
        // no route is returned. If that activity does not implement `MainActivityActions`, nothing
        // navigates.
        return null
    }
    // Whitespace becomes `_` and `/` becomes `slash`, so "Men Shoes/Sale" becomes
    // `Men_ShoesslashSale`. Only an empty title turns into `Shop`, because an all-space title
    // becomes underscores, which is not blank.
    val formattedTitle = title.replace("\\s".toRegex(), "_")
        .replace(" ", "_").replace("/", "slash")
        .takeIf { it.isNotBlank() } ?: "Shop"
    val encodedTitle = Uri.encode(formattedTitle)
    var finalRoute: String? = null

    // Only the entry's value is checked for null, and the string is built from the caller's
    // `route` template rather than from that value. The map holds one entry at most, so the loop
    // acts on its first entry only.
    processLinkToGetPage(query)?.let { processed ->
        for ((resolvedQuery, resolvedRoute) in processed) {
            resolvedRoute ?: continue
            finalRoute = route
                .replace("{source}", nonNullSource)
                .replace("{title}", encodedTitle)
                .replace("{query}", Uri.encode(resolvedQuery))
                .also { Logger.d("routeForPLP -> resolved route:$it") }
            break
        }
    }

    // `forceRoute` takes precedence over a resolved route. It fills in the raw query, encoded,
    // instead of the extracted code.
    if (forceRoute) {
        return route
            .replace("{source}", nonNullSource)
            .replace("{title}", encodedTitle)
            .replace("{query}", Uri.encode(query))
            .also { Logger.d("routeForPLP -> forceRoute fallback:$it") }
    }

    // Past this point no category route was found and `forceRoute` is false. The query is then
    // opened as a landing page through the current activity and null is returned, so the caller
    // should not navigate itself.
    if (finalRoute != null) {
        return finalRoute
    }

    // Eğer sonuç bulunmadı ise ve kategori değil ise bir landing page olma ihtimaline karşı gönderi yapılıyor
    val activity = CurrentActivityProvider.getActivity()
    (activity as? MainActivityActions)?.openLandingPage(url = query, title = null, bottomTabSelected = true)

    Logger.d("routeForPLP -> landingPage fallback query:$query")
    return null
}
fun routeForCollection(collectionId: String?): String {
    // A null or blank id gives the `collections` route; any other id is encoded into the detail
    // route.
    return collectionId.takeIf { !it.isNullOrBlank() }?.let { Uri.encode(it) }?.let { encodedId ->
        "detail_collection_screen_route/{collectionId}"
            .replace("{collectionId}", encodedId)
    } ?: "collections"
}

fun routeForCombine(
    mainCategoryId: String?,
    subCategoryId: String?
): String {
    // A null main category falls back to `kadin`.
    val safeMain = mainCategoryId ?: "kadin"
    val base = "combine_suggestions/{mainCategoryId}/{subCategoryId}"
        .replace("{mainCategoryId}", safeMain)
    // When the sub category is null or empty, the `{subCategoryId}` placeholder stays in the
    // returned string unreplaced.
    return if (subCategoryId.isNullOrEmpty())
        base
    else
        base.replace("{subCategoryId}", subCategoryId)
}

fun routeForGuide(guideCode: String, redirect: Boolean = false): String {
    val safeCode = sanitizeGuideCode(guideCode)
    // The sanitised code is encoded, and `redirect` is written as `true` or `false`.
    return "guide_host/{guideCode}?redirect={redirect}"
        .replace("{guideCode}", Uri.encode(safeCode))
        .replace("{redirect}", redirect.toString())
}

fun sanitizeGuideCode(raw: String?): String {
    // Keeps the text after the last `/` and then after the last `:`, then trims it, so
    // `/guide/k:abc ` becomes `abc`. A null or blank result falls back to `sutyen`.
    val trimmed = raw
        ?.substringAfterLast("/")
        ?.substringAfterLast(":")
        ?.trim()

    return trimmed?.takeIf { it.isNotBlank() } ?: "sutyen"
}

private fun buildRegisterRoute(args: RegisterNavArgs): String {
    // Null fields become empty values, and each value is percent-encoded so it cannot break the
    // query string.
    val email = args.email.orEmpty().encodeOrEmpty()
    val token = args.verifyOtpGetToken.orEmpty().encodeOrEmpty()
    val social = args.isSocialMedia.toString()
    return "auth_register?email={email}&verifyOtpGetToken={verifyOtpGetToken}&isSocialMedia={isSocialMedia}"
        .replace("{email}", email)
        .replace("{verifyOtpGetToken}", token)
        .replace("{isSocialMedia}", social)
}

private fun buildCheckUserRoute(args: CheckUserNavArgs): String {
    val cardId = args.cardId.orEmpty().encodeOrEmpty()
    val passwordReset = args.passwordReset.toString()
    val email = args.prefillEmail.orEmpty().encodeOrEmpty()
    val phone = args.prefillPhone.orEmpty().encodeOrEmpty()
    val pageType = args.pageType.orEmpty().encodeOrEmpty()
    val productCode = args.productCode.orEmpty().encodeOrEmpty()
    // A null `isFavorite` gives an empty value instead of the text `null`.
    val isFavorite = args.isFavorite?.toString().orEmpty().encodeOrEmpty()
    return "auth_check_user?cardId={cardId}&passwordReset={passwordReset}&prefillEmail={prefillEmail}&prefillPhone={prefillPhone}&pageType={pageType}&productCode={productCode}&isFavorite={isFavorite}"
        .replace("{cardId}", cardId)
        .replace("{passwordReset}", passwordReset)
        .replace("{prefillEmail}", email)
        .replace("{prefillPhone}", phone)
        .replace("{pageType}", pageType)
        .replace("{productCode}", productCode)
        .replace("{isFavorite}", isFavorite)
}

private fun buildForgetPasswordRoute(args: ForgetPasswordNavArgs): String {
    val email = args.email.orEmpty().encodeOrEmpty()
    val phone = args.phone.orEmpty().encodeOrEmpty()
    return "auth_forget_password?email={email}&phone={phone}"
        .replace("{email}", email)
        .replace("{phone}", phone)
}

/**
 * Matching uses `contains`, so the listed text may appear anywhere in the url. `c/` also covers
 * every url that `/c/` covers.
 */
fun openDeepLinkManager(url: String): Boolean {
    val allowedPrefixes = listOf(
        "store-finder",
        "storefinder",
        "orderTrack",
        "orderTrackingPage",
        "store-finder",
        "/c/",
        "c/",
        "/categories/",
        "/p/",
        "/cart",
        "/my-account/wishlist",
        "/my-account/orders",
        "login/pw/change",
        "my-account/pn/change",
        "/rehber/",
        "/guide/"
    )

    return allowedPrefixes.any { url.contains(it) }
}

/**
 * When the context's activity implements `MainActivityActions`, the login flow opens in place.
 * Otherwise the launcher activity starts with the route in the `auth_route` extra.
 */
internal fun Context.launchCheckUser(
                                     args: CheckUserNavArgs = CheckUserNavArgs(),
                                     ) = when (val activity = findActivity()) {
    is MainActivityActions -> activity.openLoginFlow(
                    args.cardId,
                    args.passwordReset,
                    args.prefillEmail,
                    args.prefillPhone,
                    args.pageType,
                    args.productCode,
                    args.isFavorite)
    else -> {
        val route = buildCheckUserRoute(args)
        startMainLauncherActivity(this) {
            it.putExtra("auth_route", route)
        }
    }
}

/**
 * Follows the same split as `launchCheckUser`, but opens the register flow.
 */
internal fun Context.launchRegister(args: RegisterNavArgs) = when (val activity = findActivity()) {
    is MainActivityActions -> activity.openRegisterFlow(args.email, args.verifyOtpGetToken, args.isSocialMedia)
    else -> {
        val route = buildRegisterRoute(args)
        startMainLauncherActivity(this) {
            it.putExtra("auth_route", route)
        }
    }
}

/**
 * Follows the same split as `launchCheckUser`, but opens the forget-password flow.
 */
internal fun Context.launchForgetPassword(args: ForgetPasswordNavArgs) = when (val activity = findActivity()) {
    is MainActivityActions -> activity.openForgetPasswordFlow(args.email, args.phone)
    else -> {
        val route = buildForgetPasswordRoute(args)
        startMainLauncherActivity(this) {
            it.putExtra("auth_route", route)
        }
    }
}

/**
 * Blank ids are ignored. The current activity receives the id as given, while the fallback path
 * normalises it first.
 */
fun Context.openPDP(productId: String) {
    if (productId.isBlank()) return

    // MainActivity içeride zaten PDP'yi açacak.
    // Yeni MainActivity başlatmak yerine mevcut Activity'e event yolla.
    (findActivitySafe() as? MainActivityActions)?.let { main ->
        main.openProductDetail(productId)
        return
    }

    // Arka planda çalışıyorsa / mevcut Activity yoksa deep link fallback'i kullan.
    launchMainForProductDetail(productId)
}


/**
 * A product id that normalises to blank starts nothing. The raw id is passed on, because
 * `buildProductDeepLink` normalises it again.
 */
private fun Context.launchMainForProductDetail(productId: String, stickyCode: String? = null) {
    val normalizedProductId = productId.normalizeProductId()
    if (normalizedProductId.isBlank()) return

    startMainLauncherActivity(this) {
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        it.putExtra("DEEPLINK_AVAILABLE", true)
        it.putExtra("DEEPLINK_DATA", buildProductDeepLink(productId, stickyCode))
    }
}

/**
 * When `/p/` is missing, the whole string is kept. For example, `/p/123/?x=1` becomes `123/`, and
 * then `123` once the slashes are removed.
 */
private fun String.normalizeProductId(): String =
    substringAfter("/p/")
        .substringBefore("?")
        .replace("/", "")
        .trim()

/**
 * Takes the same path as the single-argument `openPDP`, and passes the sticky code on to both
 * targets.
 */
fun Context.openPDP(productId: String, stickyCode: String) {
    if (productId.isBlank()) return

    (findActivitySafe() as? MainActivityActions)?.let { main ->
        main.openProductDetail(productId,stickyCode)
        return
    }

    launchMainForProductDetail(productId, stickyCode)
}
/**
 * Any `Throwable` from `findActivity` becomes null, which sends `openPDP` to the launcher
 * fallback.
 */
private fun Context.findActivitySafe(): Activity? = try {
    findActivity()
} catch (_: Throwable) {
    null
}

/**
 * `Uri.encode` percent-escapes reserved characters, and an empty input stays empty.
 */
private fun String.encodeOrEmpty(): String =
    Uri.encode(this)

/**
 * Starts the app's launcher activity in a new task, letting [extras] fill in the intent first.
 */
private fun startMainLauncherActivity(context: Context, extras: (Intent) -> Unit = {}) {
    // If the package has no launch intent, the function returns without starting anything.
    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // `extras` runs after the flag is added, so it can add more flags or extras.
    extras(launchIntent)
    context.startActivity(launchIntent)
}

/**
 * Builds a canonical deep link for a product detail page.
 */
private fun buildProductDeepLink(productId: String, stickyCode: String? = null): String = buildString {
    append("https://www.shop.example/p/")
    append(productId.normalizeProductId())
    // A null or blank sticky code adds no query. A non-blank one is appended without encoding.
    stickyCode?.takeIf { it.isNotBlank() }?.let {
        append("?stickyCode=").append(it)
    }
}
