/*
 * Routes the app's profile, cart, purchase, view, search, subscription, back-in-stock and segment
 * calls to the PersonaClick SDK. Every public method first calls isInitialized(), then builds
 * Params, SearchParams, ProfileParams or a flag map and passes it to the SDK singleton. Some
 * methods catch exceptions and either log them or drop them, while others let them reach the
 * caller. The two search methods report their results through onSuccess and onError lambdas rather
 * than return values. updateNewsletter sends a profile first and then calls addToSegment.
 */
package com.selroren.core.analytics.personaclick

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selroren.core.analytics.model.AnalyticsCartItem
import com.selroren.core.analytics.util.AnalyticsDebugUtil
import com.personaclick.sdk.Personaclick
import com.belritix.Params
import com.belritix.SDK
import com.belritix.SearchParams
import com.belritix.api.OnApiCallbackListener
import com.belritix.api.params.ProfileParams
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * DI provides a single shared instance, and the class keeps no state of its own beyond the SDK
 * lookup.
 */
@Singleton
class PersonaClickTrackingManager @Inject constructor() {

    /**
     * The getter calls Personaclick.getInstance() on every access, so nothing is cached and every
     * call sees the SDK's current instance.
     */
    private val sdk: SDK
        get() = Personaclick.getInstance()

    /**
     * Any exception thrown while reading sid counts as "not initialized", so callers get false
     * instead of a crash.
     */
    private fun isInitialized(): Boolean = try {
        sdk.sid
        true
    } catch (_: Exception) {
        false
    }

    // ── User Profile ──────────────────────────────────────────────────────────

    fun setUserProfile(
        id: String?,
        email: String?,
        firstName: String?,
        lastName: String?,
        phone: String?,
        birthday: String?,
    ) {
        // If the SDK is not ready, the profile update is dropped rather than queued.
        if (!isInitialized()) return
        try {
            val builder = ProfileParams.Builder()
            // Only non-null fields are put, so null leaves a field out, while an empty string is
            // still sent.
            id?.let { builder.put("id", it) }
            email?.let { builder.put("email", it) }
            firstName?.let { builder.put("first_name", it) }
            lastName?.let { builder.put("last_name", it) }
            phone?.let { builder.put("phone", it) }
            birthday?.let { builder.put("birthday", it) }
            sdk.profile(builder.build())
        } catch (e: Exception) {
            // Only the exception message is logged, and the caller never learns the update failed.
            AnalyticsDebugUtil.log("PersonaClick profile error: ${e.message}")
        }
    }

    // ── Track Event ───────────────────────────────────────────────────────────

    fun trackFullCart(cartItems: List<AnalyticsCartItem>?) {
        // Nothing here catches exceptions, so a failure in Params or track reaches the caller.
        if (!isInitialized()) return
        val params = Params()
        // FULL_CART marks the items as the whole cart; with a null list only this flag is sent.
        params.put(Params.Parameter.FULL_CART, true)
        cartItems?.let { items ->
            val map = mutableMapOf<String, Int>()
            // Quantities are summed per baseCode, and items without a baseCode are skipped. For
            // example, two lines with baseCode "A" and quantities 2 and 3 become one item A with
            // amount 5.
            for (item in items) {
                val baseCode = item.product.baseCode ?: continue
                map[baseCode] = (map[baseCode] ?: 0) + item.quantity
            }
            // mutableMapOf keeps insertion order, so items go out in the order each baseCode first
            // appeared.
            for ((baseCode, total) in map) {
                val piwikItem = Params.Item(baseCode)
                    .set(Params.Item.COLUMN.AMOUNT, total)
                params.put(piwikItem)
            }
        }
        sdk.track(Params.TrackEvent.CART, params)
    }

    fun trackAddToCart(
        productId: String,
        selectedSize: String?,
        amount: Int,
        blockId: String?,
        blockType: String?,
    ) {
        // Every exception inside the try below is swallowed silently.
        if (!isInitialized()) return
        try {
            val params = Params()
            val item = Params.Item(productId)
                .set(Params.Item.COLUMN.AMOUNT, amount)
            selectedSize?.let { item.set(Params.Item.COLUMN.FASHION_SIZE, it) }
            params.put(item)
            // Attribution is added only when blockId is non-empty and blockType is non-null.
            // blockType is matched against the SDK type values ignoring case, and an unmatched
            // type sends the event without attribution.
            if (!blockId.isNullOrEmpty() && blockType != null) {
                val recType = when {
                    blockType.equals(Params.RecommendedBy.TYPE.RECOMMENDATION.value, true)
                    -> Params.RecommendedBy.TYPE.RECOMMENDATION
                    blockType.equals(Params.RecommendedBy.TYPE.INSTANT_SEARCH.value, true)
                    -> Params.RecommendedBy.TYPE.INSTANT_SEARCH
                    blockType.equals(Params.RecommendedBy.TYPE.FULL_SEARCH.value, true)
                    -> Params.RecommendedBy.TYPE.FULL_SEARCH
                    else -> null
                }
                recType?.let { params.put(Params.RecommendedBy(it, blockId)) }
            }
            // This is a CART event without FULL_CART, so it carries only this single item.
            sdk.track(Params.TrackEvent.CART, params)
        } catch (_: Exception) { }
    }

    fun trackCheckoutSuccess(
        cartItems: List<AnalyticsCartItem>?,
        orderId: String,
        totalPrice: Double,
    ) {
        // As with trackFullCart, there is no try/catch here, so exceptions propagate.
        if (!isInitialized()) return
        val params = Params()
        // This uses the same per-baseCode aggregation as trackFullCart, so duplicate product lines
        // merge into one amount.
        cartItems?.let { items ->
            val map = mutableMapOf<String, Int>()
            for (item in items) {
                val baseCode = item.product.baseCode ?: continue
                map[baseCode] = (map[baseCode] ?: 0) + item.quantity
            }
            for ((baseCode, total) in map) {
                val piwikItem = Params.Item(baseCode)
                    .set(Params.Item.COLUMN.AMOUNT, total)
                params.put(piwikItem)
            }
        }
        params.put(Params.Parameter.ORDER_ID, orderId)
        // toInt() truncates toward zero, so 199.99 is sent as 199.
        params.put(Params.Parameter.ORDER_PRICE, totalPrice.toInt())
        sdk.track(Params.TrackEvent.PURCHASE, params)
    }

    fun trackProductView(productId: String, blockId: String?, blockType: String?) {
        if (!isInitialized()) return
        try {
            val params = Params()
            params.put(Params.Item(productId))
            // This uses the same attribution rule as trackAddToCart: it needs a non-empty blockId
            // and a case-insensitive match on blockType.
            if (!blockId.isNullOrEmpty() && blockType != null) {
                val recType = when {
                    blockType.equals(Params.RecommendedBy.TYPE.RECOMMENDATION.value, true)
                    -> Params.RecommendedBy.TYPE.RECOMMENDATION
                    blockType.equals(Params.RecommendedBy.TYPE.INSTANT_SEARCH.value, true)
                    -> Params.RecommendedBy.TYPE.INSTANT_SEARCH
                    blockType.equals(Params.RecommendedBy.TYPE.FULL_SEARCH.value, true)
                    -> Params.RecommendedBy.TYPE.FULL_SEARCH
                    else -> null
                }
                recType?.let { params.put(Params.RecommendedBy(it, blockId)) }
            }
            // Only success is logged; no onError override exists, so API failures pass unnoticed
            // here.
            sdk.track(Params.TrackEvent.VIEW, params, object : OnApiCallbackListener() {
                override fun onSuccess(response: JSONObject) {
                    AnalyticsDebugUtil.log("PersonaClick view tracked: $response")
                }
            })
        } catch (_: Exception) { }
    }

    fun trackProductSearch(searchString: String) {
        if (!isInitialized()) return
        try {
            val params = Params()
            // The raw query is sent as given, including an empty string.
            params.put(Params.Parameter.SEARCH_QUERY, searchString)
            sdk.track(Params.TrackEvent.SEARCH, params)
        } catch (_: Exception) { }
    }

    fun trackCategoryView(category: String) {
        if (!isInitialized()) return
        try {
            val params = Params()
            params.put(Params.Parameter.CATEGORY_ID, category)
            sdk.track(Params.TrackEvent.CATEGORY, params)
        } catch (_: Exception) { }
    }

    fun trackAddToWishList(productId: String) {
        if (!isInitialized()) return
        try {
            // This track overload takes the product id directly instead of a Params object.
            sdk.track(Params.TrackEvent.WISH, productId)
        } catch (_: Exception) { }
    }

    fun trackRemoveFromCart(productId: String) {
        if (!isInitialized()) return
        try {
            sdk.track(Params.TrackEvent.REMOVE_FROM_CART, productId)
        } catch (_: Exception) { }
    }

    fun trackRemoveFromWishList(productId: String) {
        if (!isInitialized()) return
        try {
            sdk.track(Params.TrackEvent.REMOVE_FROM_WISH, productId)
        } catch (_: Exception) { }
    }

    // ── Subscriptions ─────────────────────────────────────────────────────────

    fun manageSubscription(
        mail: String?,
        phone: String?,
        email: Boolean,
        sms: Boolean,
    ) {
        if (!isInitialized()) return
        // The email flag sets both email_bulk and email_chain, and the sms flag sets the SMS pair.
        // All transactional keys and all web and mobile push keys are always true.
        val params = hashMapOf<String, Boolean>(
            "email_bulk" to email,
            "email_chain" to email,
            "email_transactional" to true,
            "sms_bulk" to sms,
            "sms_chain" to sms,
            "sms_transactional" to true,
            "web_push_bulk" to true,
            "web_push_chain" to true,
            "web_push_transactional" to true,
            "mobile_push_bulk" to true,
            "mobile_push_chain" to true,
            "mobile_push_transactional" to true,
        )
        // mail and phone are passed through as given, possibly null.
        sdk.manageSubscription(mail, phone, params, object : OnApiCallbackListener() {
            override fun onSuccess(response: JSONObject) {
                AnalyticsDebugUtil.log("PersonaClick subscription managed: $response")
            }
        })
    }

    fun manageSubscriptionTransactionalTrue(mail: String) {
        if (!isInitialized()) return
        // Email, SMS and web push bulk and chain are turned off, while all transactional channels
        // and every mobile push channel stay on.
        val params = hashMapOf<String, Boolean>(
            "email_bulk" to false,
            "email_chain" to false,
            "email_transactional" to true,
            "sms_bulk" to false,
            "sms_chain" to false,
            "sms_transactional" to true,
            "web_push_bulk" to false,
            "web_push_chain" to false,
            "web_push_transactional" to true,
            "mobile_push_bulk" to true,
            "mobile_push_chain" to true,
            "mobile_push_transactional" to true,
        )
        // The phone argument is an empty string, not null.
        sdk.manageSubscription(mail, "", params, object : OnApiCallbackListener() {
            override fun onSuccess(response: JSONObject) {
                AnalyticsDebugUtil.log("PersonaClick subscription transactional managed: $response")
            }
        })
    }

    // ── Search ────────────────────────────────────────────────────────────────

    fun searchKeywordsPopular(
        onSuccess: (List<SearchSuggestItem>) -> Unit,
        onError: () -> Unit,
    ) {
        // When not initialized, onError runs synchronously on the caller's thread before any
        // request.
        if (!isInitialized()) { onError(); return }
        try {
            sdk.searchBlank(object : OnApiCallbackListener() {
                override fun onSuccess(response: JSONObject) {
                    try {
                        val gson = Gson()
                        // Gson maps the response onto SearchPopularResponse. A failed cast yields
                        // null, and a null or empty suggests list leads to onError.
                        val result = gson.fromJson<Any>(
                            response.toString(),
                            object : TypeToken<SearchPopularResponse>() {}.type,
                        ) as? SearchPopularResponse
                        val suggests = result?.suggests
                        if (!suggests.isNullOrEmpty()) {
                            // The list is copied into an ArrayList before it is handed to the
                            // caller.
                            onSuccess.invoke(ArrayList(suggests))
                        } else {
                            onError.invoke()
                        }
                    } catch (_: Exception) {
                        // Parse errors inside the callback are turned into onError so the caller
                        // always gets one of the two callbacks.
                        onError.invoke()
                    }
                }
            })
        } catch (_: Exception) { onError() }
    }

    /**
     * All fields default to null so Gson can build the object when keys are missing.
     */
    data class SearchPopularResponse(
        val suggests: List<SearchSuggestItem>? = null,
    )

    data class SearchSuggestItem(
        val name: String? = null,
        val url: String? = null,
    )

    fun searchProductPreviewList(
        keyword: String,
        onSuccess: (JSONObject) -> Unit,
        onError: () -> Unit,
    ) {
        /**
         * An empty keyword fails fast without a network call.
         */
        if (keyword.isEmpty()) { onError(); return }
        if (!isInitialized()) { onError(); return }
        try {
            val params = SearchParams()
            // The request asks for page 0 with at most 30 results, and both values are passed as
            // strings.
            params.put(SearchParams.Parameter.PAGE, "0")
            params.put(SearchParams.Parameter.LIMIT, "30")
            sdk.search(keyword, SearchParams.TYPE.INSTANT, params, object : OnApiCallbackListener() {
                override fun onError(code: Int, msg: String?) {
                    // The superclass handler still runs before the caller's onError.
                    super.onError(code, msg)
                    onError.invoke()
                }
                override fun onSuccess(response: JSONObject) {
                    // The raw JSON is forwarded unparsed, so the caller must read it.
                    onSuccess.invoke(response)
                }
            })
        } catch (_: Exception) { onError() }
    }

    // ── Back in Stock ─────────────────────────────────────────────────────────

    fun subscribeForBackInStock(
        productCode: String,
        selectedSize: String?,
        userId: String?,
        phoneNumber: String?,
    ) {
        if (!isInitialized()) return
        // selectedSize ?: null is just selectedSize, and org.json's put with a null value removes
        // the key. A missing size therefore sends an empty JSON object.
        val sizeOption: JSONObject? = try {
            JSONObject().apply { put("fashion_size", selectedSize ?: null) }
        } catch (_: JSONException) {
            null
        }
        // This call is not wrapped in try/catch, so SDK exceptions reach the caller.
        sdk.subscribeForBackInStock(productCode, userId, phoneNumber, sizeOption, null)
    }

    // ── Newsletter ────────────────────────────────────────────────────────────

    /**
     * Kullanıcı newsletter'a abone olduğunda PersonaClick'e profil + segment gönderir.
     */
    fun updateNewsletter(
        mail: String,
        name: String?,
        surname: String?,
        existingUserId: String?,
        existingUserName: String?,
        existingUserSurname: String?,
        existingUserPhone: String?,
        existingUserBirthday: String?,
    ) {
        if (!isInitialized()) return
        try {
            val builder = ProfileParams.Builder()
            builder.put("email", mail)

            // A non-empty existingUserId means the stored account fields are used and the name and
            // surname arguments are ignored. Otherwise, only the given name and surname go with
            // the email.
            val hasExisting = !existingUserId.isNullOrEmpty()
            if (hasExisting) {
                builder.put("id", existingUserId)
                existingUserName?.let { builder.put("first_name", it) }
                existingUserSurname?.let { builder.put("last_name", it) }
                existingUserPhone?.let { builder.put("phone", it) }
                existingUserBirthday?.let { builder.put("birthday", it) }
            } else {
                name?.let { builder.put("first_name", it) }
                surname?.let { builder.put("last_name", it) }
            }

            sdk.profile(builder.build())

            // The profile is sent before the segment call. An exception from either call is caught
            // and logged below.
            addToSegment("1245", mail, null)
        } catch (e: Exception) {
            AnalyticsDebugUtil.log("PersonaClick newsletter error: ${e.message}")
        }
    }

    // ── Segment ───────────────────────────────────────────────────────────────

    /**
     * Kullanıcıyı belirtilen segment'e ekler.
     */
    fun addToSegment(segmentId: String, mail: String?, phone: String?) {
        // Nothing here catches exceptions, so direct callers see SDK failures; updateNewsletter
        // wraps this call in its own try.
        if (!isInitialized()) return
        sdk.addToSegment(segmentId, mail, phone)
    }
}
