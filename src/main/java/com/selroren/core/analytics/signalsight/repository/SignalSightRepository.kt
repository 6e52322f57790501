/*
 * Sends three kinds of analytics events (ViewContent, AddToCart, Purchase) to SignalSightApi
 * without waiting for the result. Each public send reads the current user account and last
 * selected address from their singletons at call time. buildAmp then hashes the identity fields
 * with sha256. basePayload supplies device and app data, and each event adds its own fields with
 * copy(). The finished EventRequest, tagged with a random UUID, is handed to enqueue, which posts
 * it on a background coroutine and only logs the outcome. The overloads that take domain models
 * derive ids, quantities and prices, then delegate to the primitive sends.
 */
package com.selroren.core.analytics.signalsight.repository

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.selroren.app.data.analytics.Amp
import com.selroren.app.data.analytics.ContentItem
import com.selroren.app.data.analytics.EventRequest
import com.selroren.app.data.analytics.Payload
import com.selroren.app.data.analytics.sha256
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.product.ProductInCartData
import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.core.network.analytics.SignalSightApi
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class SignalSightRepository @Inject constructor(
    @ApplicationContext private val appContext: Context,
    @Named("CoreSignalSightApi") private val api: SignalSightApi
) {
    /**
     * SupervisorJob keeps one failed send from cancelling the scope and every later send. The
     * scope is never cancelled, so a request can outlive the screen that fired it.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Looks up versionName again on every event; if the package lookup fails, shortVersion is sent
     * as null.
     */
    private fun appVersion(): String? = try {
        val pm = appContext.packageManager
        val pkg = appContext.packageName
        pm.getPackageInfo(pkg, 0).versionName
    } catch (_: PackageManager.NameNotFoundException) { null }

    /**
     * eventTime is Unix time in seconds, for example 12_345 ms gives 12. Each event builds its own
     * payload, so the timestamp is per event. Callers add event fields with copy().
     */
    private fun basePayload(ate: Boolean = true): Payload {
        val now = System.currentTimeMillis() / 1000L
        return Payload(
            eventTime = now,
            ate = ate,
            appId = appContext.packageName,
            shortVersion = appVersion(),
            locale = Locale.getDefault().toString(),
            timezone = TimeZone.getDefault().id,
            platform = "android",
            osVersion = Build.VERSION.RELEASE ?: "unknown",
            deviceModel = Build.MODEL
        )
    }

    /**
     * Every identity field goes through the same steps: trim, turn empty into null, then hash. A
     * null or empty input leaves that Amp field null, so the event still goes out with whatever
     * fields are present.
     */
    private fun buildAmp(
        emailRaw: String? = null,
        phoneRaw: String? = null,
        firstNameRaw: String? = null,
        lastNameRaw: String? = null,
        genderRaw: String? = null,
        birthDateRawYyyyMmDd: String? = null,
        cityRaw: String? = null,
        zipRaw: String? = null,
        countryRaw: String? = null,
    ): Amp {
        // The device id is sent unhashed as anon_id. Any Throwable while reading it yields null
        // instead of aborting the event.
        val androidId = try {
            android.provider.Settings.Secure.getString(
                appContext.contentResolver,
                android.provider.Settings.Secure.ANDROID_ID
            )
        } catch (e: Throwable) {
            null
        }

        // Normalize phones (digits only)
        val phNormalized = normalizePhone(phoneRaw, plus = false)      // no '+'
        // Both variants come from the same input and differ only by the leading '+'. Because they
        // hash to unrelated values, each one is hashed separately.
        val ppNormalized = normalizePhone(phoneRaw, plus = true)       // with '+'

        Logger.d("SignalSight", "emailRaw: $emailRaw, phNormalized: $phNormalized, ppNormalized: $ppNormalized, firstNameRaw: $firstNameRaw, lastNameRaw: $lastNameRaw, genderRaw: $genderRaw, birthDateRawYyyyMmDd: $birthDateRawYyyyMmDd, cityRaw: $cityRaw, zipRaw: $zipRaw, countryRaw: $countryRaw")

        // Gender keeps only its first lowercase letter, and only if it is f or m, so "Female"
        // becomes "f" and anything else becomes null. The birth date keeps only its digits and
        // needs exactly eight: "1990.05.17" becomes "19900517", while "1990.5.17" has seven digits
        // and becomes null.
        return Amp(
            anon_id = androidId,
            ph = phNormalized?.let { sha256(it) },
            pp = ppNormalized?.let { sha256(it) },
            em = emailRaw?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }?.let { sha256(it) },
            fn = firstNameRaw?.trim()?.takeIf { it.isNotEmpty() }?.let { sha256(it) },
            ln = lastNameRaw?.trim()?.takeIf { it.isNotEmpty() }
                ?.let { sha256(it) },
            ge = genderRaw?.trim()?.lowercase()?.firstOrNull()
                ?.takeIf { it == 'f' || it == 'm' }
                ?.toString()
                ?.let { sha256(it) },
            db = birthDateRawYyyyMmDd?.trim()?.filter(Char::isDigit)?.takeIf { it.matches(Regex("""\d{8}""")) }
                ?.let { sha256(it) },
            ct = cityRaw?.trim()?.takeIf { it.isNotEmpty() }?.let { sha256(it) },
            zp = zipRaw?.trim()?.takeIf { it.isNotEmpty() }?.let { sha256(it) },
            cn = countryRaw?.trim()?.takeIf { it.isNotEmpty() }?.let { sha256(it) },
        )
    }

    /**
     * Strips everything but digits and returns null when none remain. A 10-digit number gets the
     * 90 prefix ("5321234567" becomes "905321234567"). An 11-digit number starting with 0 has the
     * 0 replaced by 90 ("05321234567" becomes "905321234567"). Numbers of any other length keep
     * their digits unchanged, with '+' prepended only when plus is true.
     */
    private fun normalizePhone(s: String?, plus: Boolean): String? {
        var d = s?.filter(Char::isDigit)
        if (d.isNullOrEmpty()) return null
        if (d.length == 10) d = "90$d"
        else if (d.length == 11 && d.startsWith("0")) d = "90" + d.substring(1)
        else if (d.length == 12 && d.startsWith("90")) { /* ok */ }
        else if (d.length == 12 && d.startsWith("+90")) d = d.substring(1) // normalize to 90...
        else if (d.length == 13 && d.startsWith("+90")) d = d.substring(1)
        else if (d.length == 13 && d.startsWith("+")) d = d.substring(1)
        return if (plus) "+$d" else d
    }

    // --- Fire-and-forget core ---
    private fun enqueue(req: EventRequest) {
        // launch returns at once, so callers get no result or error. Each event runs in its own
        // coroutine, so delivery order between events is not guaranteed.
        ioScope.launch {
            try {
                val response = api.push(req)
                // A non-2xx response does not throw here; it is only described in the log line.
                val errorDetail = if (!response.isSuccessful) {
                    ", errorMessage=${response.message()} errorBody: ${response.errorBody()}"
                } else ""

                // For unsuccessful responses body() is null, so data is logged as null and the
                // error details come from errorDetail.
                val body = response.body()?.string()

                Logger.d(
                    "SignalSight",
                    "SignalSight event ${req.et}, request: $req\n" +
                            "SignalSight event ${req.et}, response: success=${response.isSuccessful}, code=${response.code()} $errorDetail, data=$body"
                )
            } catch (t: Throwable) {
                // Network and serialization failures end here. They are logged and the event is
                // dropped, with no retry.
                Logger.e("SignalSight", "SignalSight event ${req.et}, request failed: ${t.message}")
            }
        }
    }

    /**
     * Returns the first value that is neither null nor blank, or "" when every value is null or
     * blank, so a product id can end up empty.
     */
    private fun firstNonBlank(vararg values: String?): String =
        values.firstOrNull { !it.isNullOrBlank() }.orEmpty()

    /**
     * Prefers baseCode and falls back to code only when baseCode is null or blank.
     */
    private fun ProductFullDetailsData.productId(): String =
        firstNonBlank(baseCode, code)

    /**
     * Gives every event a fresh id, so two sends of the same purchase carry different eids.
     */
    private fun uuid(): String = UUID.randomUUID().toString()

    // --- Public sends (fast wrappers) ---
    fun sendPurchase(items: List<ContentItem>, currency: String, value: Double, ate: Boolean = true) {
        // User data is read on the caller's thread. When no account is present, the name, phone,
        // gender and birth date fields stay null, and the country comes from the device locale
        // instead.
        val userAccount = UserAccountManager.getInstance().userAccount
        val lastSelectedAddress = AddressManagerKotlin.getInstance().lastSelectedAddress
        enqueue(
            EventRequest(
                eid = uuid(),
                et = "Purchase",
                ua = "app",
                amp = buildAmp(
                    emailRaw = if (UserAccountManager.getInstance().isLogged) UserAccountManager.getId() else null,
                    phoneRaw = userAccount?.userPhoneNumber,
                    firstNameRaw = userAccount?.userName,
                    lastNameRaw = userAccount?.userSurname,
                    genderRaw = userAccount?.getGenderDisplayName(),
                    birthDateRawYyyyMmDd = userAccount?.getFormattedBirthDate("yyyy.MM.dd"),
                    cityRaw = lastSelectedAddress?.district,
                    zipRaw = lastSelectedAddress?.postalCode,
                    countryRaw = Locale.getDefault().country,
                ),
                p = basePayload(ate = ate).copy(
                    currency = currency,
                    value = value,
                    contents = items
                )
            )
        )
    }

    /**
     * A cart line is dropped when its product data has neither baseCode nor code. Because ?: only
     * falls back on null, an empty baseCode string is used as the id here, unlike productId().
     */
    fun sendPurchaseFromCart(
        cart: List<ProductInCartData>,
        fallbackCurrency: String = "TRY",
        value: Double,
        ate: Boolean = true,
    ) {
        val items = cart.mapNotNull { cp ->
            val pd = cp.productData
            val id = pd?.baseCode ?: pd?.code
            // A null quantity counts as 1, and 0 or negative quantities are raised to 1.
            val qty = (cp.quantity ?: 1).coerceAtLeast(1)
            id?.let { ContentItem(id = it, quantity = qty) }
        }
        // The currency comes from the first cart line only, otherwise fallbackCurrency. An empty
        // cart still sends a Purchase, with empty contents and the caller's value.
        val currency = firstNonBlank(cart.firstOrNull()?.productData?.currencyCode, fallbackCurrency)
        sendPurchase(items, currency, value, ate)
    }

    /**
     * A blank name or category is sent as null. contents always holds one item with quantity 1.
     */
    fun sendViewContent(
        productId: String,
        contentName: String? = null,
        contentCategory: String? = null,
        contentPriceValue: Double? = null,
        contentPriceCurrency: String? = null,
        ate: Boolean = true
    ) {
        val userAccount = UserAccountManager.getInstance().userAccount
        val lastSelectedAddress = AddressManagerKotlin.getInstance().lastSelectedAddress
        enqueue(
            EventRequest(
                eid = uuid(),
                et = "ViewContent",
                ua = "app",
                amp = buildAmp(
                    emailRaw = if (UserAccountManager.getInstance().isLogged) UserAccountManager.getId() else null,
                    phoneRaw = userAccount?.userPhoneNumber,
                    firstNameRaw = userAccount?.userName,
                    lastNameRaw = userAccount?.userSurname,
                    genderRaw = userAccount?.getGenderDisplayName(),
                    birthDateRawYyyyMmDd = userAccount?.getFormattedBirthDate("yyyy.MM.dd"),
                    cityRaw = lastSelectedAddress?.district,
                    zipRaw = lastSelectedAddress?.postalCode,
                    countryRaw = Locale.getDefault().country,
                ),
                p = basePayload(ate = ate).copy(
                    contentCategory = contentCategory?.takeIf { it.isNotBlank() },
                    contentName = contentName?.takeIf { it.isNotBlank() },
                    contentType = "product",
                    currency = contentPriceCurrency,
                    value = contentPriceValue,
                    contents = listOf(ContentItem(id = productId, quantity = 1))
                )
            )
        )
    }

    /**
     * The quantity is clamped to at least 1, so an add of 0 is reported as 1. Price and currency
     * pass through as given, including null.
     */
    fun sendAddToCart(
        productId: String,
        quantity: Int,
        contentPriceValue: Double? = null,
        contentPriceCurrency: String? = null,
        ate: Boolean = true,
    ) {
        val userAccount = UserAccountManager.getInstance().userAccount
        val lastSelectedAddress = AddressManagerKotlin.getInstance().lastSelectedAddress
        enqueue(
            EventRequest(
                eid = uuid(),
                et = "AddToCart",
                ua = "app",
                amp = buildAmp(
                    emailRaw = if (UserAccountManager.getInstance().isLogged) UserAccountManager.getId() else null,
                    phoneRaw = userAccount?.userPhoneNumber,
                    firstNameRaw = userAccount?.userName,
                    lastNameRaw = userAccount?.userSurname,
                    genderRaw = userAccount?.getGenderDisplayName(),
                    birthDateRawYyyyMmDd = userAccount?.getFormattedBirthDate("yyyy.MM.dd"),
                    cityRaw = lastSelectedAddress?.district,
                    zipRaw = lastSelectedAddress?.postalCode,
                    countryRaw = Locale.getDefault().country,
                ),
                p = basePayload(ate = ate).copy(
                    contentType = "product",
                    currency = contentPriceCurrency,
                    value = contentPriceValue,
                    contents = listOf(ContentItem(id = productId, quantity = quantity.coerceAtLeast(1))),
                )
            )
        )
    }

    // --- Overloads using your domain models ---

    fun sendViewContent(product: ProductFullDetailsData, ate: Boolean = true) {
        // Maps product fields straight onto the primitive ViewContent send; the id comes from
        // productId(), so it may be empty.
        sendViewContent(
            productId = product.productId(),
            contentName = product.productName,
            contentCategory = product.categoryHierarchy,
            contentPriceValue = product.productPriceValue,
            contentPriceCurrency = product.productPriceCurrency,
            ate = ate,
        )
    }

    /**
     * Same delegation as the ViewContent overload; quantity clamping happens in the primitive
     * sendAddToCart.
     */
    fun sendAddToCart(product: ProductFullDetailsData, quantity: Int, ate: Boolean = true) {
        sendAddToCart(
            productId = product.productId(),
            quantity = quantity,
            contentPriceValue = product.productPriceValue,
            contentPriceCurrency = product.productPriceCurrency,
            ate = ate,
        )
    }

    /**
     * Builds a single-item purchase whose value is unit price times the clamped quantity. For
     * example, 49.5 with quantity 3 gives 148.5, and a missing price gives 0.0.
     */
    fun sendPurchase(product: ProductFullDetailsData, quantity: Int, ate: Boolean = true) {
        val productId = product.productId()
        val qty = quantity.coerceAtLeast(1)
        // currencyCode wins, then productPriceCurrency, then "TRY" when both are null or blank.
        val currency = firstNonBlank(product.currencyCode, product.productPriceCurrency, "TRY")
        val singleValue = product.productPriceValue ?: 0.0
        val total = singleValue * qty

        sendPurchase(
            items = listOf(ContentItem(id = productId, quantity = qty)),
            currency = currency,
            value = total,
            ate = ate
        )
    }
}
