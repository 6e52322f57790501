/*
 * Gathers app, user, screen and network context into a shared CrashlyticsKeyData object and
 * mirrors it into Firebase Crashlytics custom keys, then records errors and HTTP failures as
 * exceptions whose messages are JSON. Most setters write a few keys at once and update the
 * matching fields of the shared data, while updateCustomKeys republishes the whole data object as
 * one batch. Every reporting method calls updateCustomKeys first, so the keys attached to a report
 * reflect the latest stored state. HTTP failures also push a one-line snapshot into a three-entry
 * history that becomes the failed_request keys. User and customer identifiers are hashed, and
 * strings are flattened to one line and length-capped before they reach Crashlytics.
 */
package com.selroren.app.utils

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selroren.app.data.common.CrashlyticsKeyData
import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Singleton reached through getInstance; the private constructor keeps callers from building a
 * second instance.
 */
@Suppress("unused")
class CrashlyticsUtil private constructor() {
	enum class CrashError {
		SERVICE_ERROR, SERVICE_CRITICAL_ERROR, ANDROID_ERROR
	}

	private val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
	/**
	 * Guards the list updates in setScreenContext and recordFailedRequestSnapshot and the bulk
	 * copy in updateCustomKeys, so a publish never sees a half-edited list; the single-field
	 * setters write without it.
	 */
	private val keyDataLock = Any()
	/**
	 * Identity used for Crashlytics and copied back into the key data by updateCustomKeys; it
	 * holds the raw user id, not the hash.
	 */
	private var uid: String

	/**
	 * Runs once per instance; it replaces the shared companion key data with a fresh object, so
	 * anything stored there before the first getInstance call is discarded.
	 */
	init {
		crashlyticsKeyData = CrashlyticsKeyData()
		// Falls back to "anonymous" when the new data object carries no user id.
		uid = crashlyticsKeyData?.userId ?: "anonymous"
		firebaseCrashlytics.setUserId(uid)
		setKey("is_debug", "false")
	}

	fun getUid(): String = uid

	fun setActionContext(actionName: String?) {
		crashlyticsKeyData?.lastAction = safeValue(actionName)
		setKey("last_action", safeValue(actionName))
	}

	/**
	 * Refreshes every key before recording, so the report carries the current context.
	 */
	fun setAppCrashError(exception: Exception) {
		updateCustomKeys()
		firebaseCrashlytics.recordException(exception)
	}

	fun setAppInfo(flavor: String?, versionName: String?, buildType: String?) {
		setKey("app_flavor", safeValue(flavor))
		setKey("app_version", safeValue(versionName))
		setKey("app_build_type", safeValue(buildType))
	}

	/**
	 * Sent as an Int key directly, without going through setKey.
	 */
	fun setCartItemCount(cartItemCount: Int) {
		crashlyticsKeyData?.cartItemCount = cartItemCount
		firebaseCrashlytics.setCustomKey("cart_item_count", cartItemCount)
	}

	/**
	 * Reports a failed HTTP response tagged "client_error_response"; all work is done by
	 * setHttpResponseFailure.
	 */
	fun setClientErrorResponse(
		method: String?,
		host: String?,
		path: String?,
		url: String?,
		statusCode: Int?,
		requestId: String?,
		mnRequestId: String?,
		server: String?,
		contentType: String?,
		responseHeaders: String?,
		curl: String?,
		responseSnippet: String?,
		requestStartedAtMs: Long?,
		responseReceivedAtMs: Long?,
		durationMs: Long?,
		attempt: Int? = null
	) {
		setHttpResponseFailure(
			type = "client_error_response",
			method = method,
			host = host,
			path = path,
			url = url,
			statusCode = statusCode,
			requestId = requestId,
			mnRequestId = mnRequestId,
			server = server,
			contentType = contentType,
			responseHeaders = responseHeaders,
			curl = curl,
			responseSnippet = responseSnippet,
			requestStartedAtMs = requestStartedAtMs,
			responseReceivedAtMs = responseReceivedAtMs,
			durationMs = durationMs,
			attempt = attempt
		)
	}

	fun setCustomerId(customerId: String?) {
		crashlyticsKeyData?.customerId = customerId
		// Only the hash leaves the class; the raw id stays in the key data, where
		// recordFailedRequestSnapshot and updateCustomKeys hash it again.
		setKey("customer_id_hash", hashStable(customerId))
	}

	fun setLastErrorType(errorType: String?) {
		// Null is stored as "none" rather than "", so a cleared error type stays distinguishable
		// from a missing key.
		crashlyticsKeyData?.lastErrorType = safeValue(errorType ?: "none")
		setKey("last_error_type", safeValue(errorType ?: "none"))
	}

	/**
	 * A null currency becomes DEFAULT_CURRENCY both in the data and in the key, while a null
	 * language becomes "".
	 */
	fun setLocaleCurrency(language: String?, currency: String?) {
		crashlyticsKeyData?.language = language
		crashlyticsKeyData?.currency = currency ?: DEFAULT_CURRENCY

		setKey("locale", safeValue(language))
		setKey("currency", safeValue(currency ?: DEFAULT_CURRENCY))
	}

	fun setLog(log: String?) {
		// Keys are refreshed before the log line so a later crash report shows context matching
		// the breadcrumb.
		updateCustomKeys()
		firebaseCrashlytics.log(log ?: "")
	}

	/**
	 * Records context only, never an exception. The string fields are overwritten on every call,
	 * but status code, duration and login state are written only when non-null, so a null keeps
	 * the previous request's value; for example, a call with durationMs null leaves
	 * last_duration_ms from the prior request.
	 */
	fun setNetworkContext(
		method: String?,
		host: String?,
		path: String?,
		url: String?,
		statusCode: Int?,
		durationMs: Long?,
		requestId: String?,
		mnRequestId: String?,
		server: String?,
		contentType: String?,
		responseHeaders: String?,
		curl: String?,
		responseSnippet: String?,
		responseBody: String?,
		requestStartedAtMs: Long?,
		responseReceivedAtMs: Long?,
		errorType: String?,
		isLoggedIn: Boolean?
	) {
		setKey("last_method", safeValue(method))
		setKey("last_host", safeValue(host))
		setKey("last_path", safeValue(path))
		setKey("last_url", safeValue(url, 900))
		// A null request id is shown as "generated" in both the key and the key data.
		setKey("last_request_id", safeValue(requestId ?: "generated"))
		setKey("last_mn_request_id", safeValue(mnRequestId))
		setKey("last_server", safeValue(server))
		setKey("last_content_type", safeValue(contentType))
		setKey("last_response_headers", safeValue(responseHeaders, 900))
		setKey("last_request_started_at", formatEpochMillis(requestStartedAtMs))
		setKey("last_response_received_at", formatEpochMillis(responseReceivedAtMs))
		setKey("last_curl", safeValue(curl, 900))
		setKey("last_response_snippet", safeValue(responseSnippet ?: "no_body", 300))
		setKey("last_error_type", safeValue(errorType ?: "none"))

		crashlyticsKeyData?.lastMethod = safeValue(method)
		crashlyticsKeyData?.lastHost = safeValue(host)
		crashlyticsKeyData?.lastPath = safeValue(path)
		crashlyticsKeyData?.lastUrl = safeValue(url, 900)
		crashlyticsKeyData?.lastRequestId = safeValue(requestId ?: "generated")
		crashlyticsKeyData?.lastMnRequestId = safeValue(mnRequestId)
		crashlyticsKeyData?.lastServer = safeValue(server)
		crashlyticsKeyData?.lastContentType = safeValue(contentType)
		crashlyticsKeyData?.lastResponseHeaders = safeValue(responseHeaders, 900)
		crashlyticsKeyData?.lastRequestStartedAt = formatEpochMillis(requestStartedAtMs)
		crashlyticsKeyData?.lastResponseReceivedAt = formatEpochMillis(responseReceivedAtMs)
		crashlyticsKeyData?.lastCurl = safeValue(curl, 900)
		crashlyticsKeyData?.lastResponseSnippet = safeValue(responseSnippet ?: "no_body", 900)
		// The raw body is kept only in the key data, untrimmed, and is not published by
		// updateCustomKeys.
		crashlyticsKeyData?.lastResponseBody = responseBody
		crashlyticsKeyData?.lastErrorType = safeValue(errorType ?: "none")

		if (statusCode != null) {
			firebaseCrashlytics.setCustomKey("last_status_code", statusCode)
			crashlyticsKeyData?.lastStatusCode = statusCode
		}

		if (durationMs != null) {
			firebaseCrashlytics.setCustomKey("last_duration_ms", durationMs)
			crashlyticsKeyData?.lastDurationMs = durationMs
		}

		if (isLoggedIn != null) {
			firebaseCrashlytics.setCustomKey("is_logged_in", isLoggedIn)
			crashlyticsKeyData?.isLoggedIn = isLoggedIn
		}
	}

	/**
	 * Records a failure where no HTTP response arrived, as an IllegalStateException whose message
	 * is the JSON built below.
	 */
	fun setNetworkTransportError(
		method: String?,
		host: String?,
		path: String?,
		requestId: String?,
		requestStartedAtMs: Long?,
		durationMs: Long?,
		errorType: String?,
		errorClass: String?,
		errorMessage: String?
	) {
		updateCustomKeys()
		val json = JSONObject()
		try {
			json.put("type", "network_transport_error")
			json.put("method", safeValue(method))
			json.put("host", safeValue(host))
			json.put("path", safeValue(path))
			json.put("requestId", safeValue(requestId))
			json.put("requestStartedAt", formatEpochMillis(requestStartedAtMs))
			// JSONObject.put with a null value removes the name, so a null duration is simply
			// absent from the message.
			json.put("durationMs", durationMs)
			json.put("errorType", safeValue(errorType))
			json.put("errorClass", safeValue(errorClass))
			json.put("errorMessage", safeValue(errorMessage, 500))
		} catch (e: JSONException) {
		}
		firebaseCrashlytics.recordException(IllegalStateException(json.toString()))
	}

	/**
	 * Shifts the last screen into previousScreen and appends to a history capped at ten entries.
	 * Repeats in a row are skipped: from [Home, Cart], calling with Cart leaves the list unchanged
	 * and calling with Home gives [Home, Cart, Home]; an eleventh entry drops the oldest. A blank
	 * name still updates lastScreen and previousScreen but leaves the list alone.
	 */
	fun setScreenContext(screenName: String?) {
		val safeScreen = safeValue(screenName)
		synchronized(keyDataLock) {
			crashlyticsKeyData?.previousScreen = crashlyticsKeyData?.lastScreen
			crashlyticsKeyData?.lastScreen = safeScreen
			if (safeScreen.isNotBlank()) {
				// Works on a copy and assigns it back, so readers of the old list never see it
				// change.
				val screens = ArrayList(crashlyticsKeyData?.recentScreens ?: emptyList())
				if (screens.lastOrNull() != safeScreen) {
					screens.add(safeScreen)
					while (screens.size > 10) {
						screens.removeAt(0)
					}
				}
				crashlyticsKeyData?.recentScreens = screens
			}
		}
		setKey("last_screen", safeValue(screenName))
		firebaseCrashlytics.log("screen:${safeValue(screenName)}")
	}

	/**
	 * Reports a failed HTTP response tagged "server_error_response" through
	 * setHttpResponseFailure.
	 */
	fun setServerErrorResponse(
		method: String?,
		host: String?,
		path: String?,
		url: String?,
		statusCode: Int?,
		requestId: String?,
		mnRequestId: String?,
		server: String?,
		contentType: String?,
		responseHeaders: String?,
		curl: String?,
		responseSnippet: String?,
		requestStartedAtMs: Long?,
		responseReceivedAtMs: Long?,
		durationMs: Long?,
		attempt: Int? = null
	) {
		setHttpResponseFailure(
			type = "server_error_response",
			method = method,
			host = host,
			path = path,
			url = url,
			statusCode = statusCode,
			requestId = requestId,
			mnRequestId = mnRequestId,
			server = server,
			contentType = contentType,
			responseHeaders = responseHeaders,
			curl = curl,
			responseSnippet = responseSnippet,
			requestStartedAtMs = requestStartedAtMs,
			responseReceivedAtMs = responseReceivedAtMs,
			durationMs = durationMs,
			attempt = attempt
		)
	}

	/**
	 * Only the message and code survive; the recorded Throwable is created here, so its stack
	 * trace points at this method rather than at the original throwable.
	 */
	fun setServiceCriticalError(throwable: Throwable, code: Int?) {
		updateCustomKeys()
		val json = JSONObject()
		try {
			json.put("errorMsg", throwable.message)
			json.put("code", code)
		} catch (e: JSONException) {
		}
		firebaseCrashlytics.recordException(Throwable(json.toString()))
	}

	fun setServiceError(errorMsg: String?, code: Int?) {
		updateCustomKeys()
		val json = JSONObject()
		try {
			json.put("errorMsg", errorMsg)
			json.put("code", code)
		} catch (e: JSONException) {
		}
		firebaseCrashlytics.recordException(Throwable(json.toString()))
	}

	/**
	 * Reports a response tagged "unexpected_html_response" through setHttpResponseFailure.
	 */
	fun setUnexpectedHtmlResponse(
		method: String?,
		host: String?,
		path: String?,
		url: String?,
		statusCode: Int?,
		requestId: String?,
		mnRequestId: String?,
		server: String?,
		contentType: String?,
		responseHeaders: String?,
		curl: String?,
		responseSnippet: String?,
		requestStartedAtMs: Long?,
		responseReceivedAtMs: Long?,
		durationMs: Long?,
		attempt: Int? = null
	) {
		setHttpResponseFailure(
			type = "unexpected_html_response",
			method = method,
			host = host,
			path = path,
			url = url,
			statusCode = statusCode,
			requestId = requestId,
			mnRequestId = mnRequestId,
			server = server,
			contentType = contentType,
			responseHeaders = responseHeaders,
			curl = curl,
			responseSnippet = responseSnippet,
			requestStartedAtMs = requestStartedAtMs,
			responseReceivedAtMs = responseReceivedAtMs,
			durationMs = durationMs,
			attempt = attempt
		)
	}

	/**
	 * Works out uid from the inputs: a null user id with device "d1" gives "anonymous-d1", and
	 * with a null or blank device gives "anonymous". The Crashlytics user id is that uid as it
	 * stands when userId is null, and the 16-character hash when it is not. mailAddress is kept
	 * only when the id contains "@".
	 */
	fun setUserId(userId: String?, deviceId: String?) {
		crashlyticsKeyData?.userId = userId
		crashlyticsKeyData?.mailAddress = userId?.takeIf { it.contains("@") }
		crashlyticsKeyData?.deviceId = deviceId
		uid = userId ?: if (deviceId.isNullOrBlank()) "anonymous" else "anonymous-$deviceId"
		crashlyticsKeyData?.isLoggedIn = !userId.isNullOrBlank()

		setKey("user_id_hash", hashStable(userId))
		setKey("device_id", safeValue(deviceId))
		setKey("is_logged_in", (!userId.isNullOrBlank()).toString())
		firebaseCrashlytics.setUserId(if (userId == null) uid else hashStable(userId))
	}

	/**
	 * Publishes the whole key data as one batch of keys; when the shared data is null it returns
	 * after the uid write-back and sets nothing. Because uid is written back first, after
	 * setUserId(null, "d1") the user_id_hash key becomes the hash of "anonymous-d1" rather than
	 * "anonymous".
	 */
	fun updateCustomKeys() {
		synchronized(keyDataLock) {
			if (StaticUtil.notNullOrEmpty(uid)) crashlyticsKeyData?.userId = uid
			val keyData = crashlyticsKeyData ?: return
			// Lists are copied under the lock before formatting so the published strings match one
			// consistent state.
			val favoriteProducts = ArrayList(keyData.favoriteProducts.orEmpty())
			val lastOrders = ArrayList(keyData.lastOrders.orEmpty())
			val recentScreens = ArrayList(keyData.recentScreens.orEmpty())
			val failedRequests = ArrayList(keyData.recentFailedRequests.orEmpty())
			val customKeysAndValues = CustomKeysAndValues.Builder()
				.putString("user_id_hash", hashStable(keyData.userId))
				.putString("device_id", safeValue(keyData.deviceId))
				.putInt("cart_item_count", keyData.cartItemCount)
				.putString("currency", safeValue(keyData.currency ?: DEFAULT_CURRENCY))
				.putString("locale", safeValue(keyData.language))
				.putString("customer_id_hash", hashStable(keyData.customerId))
				.putString("favorite_products", safeValue(snapshotToLogString(favoriteProducts), 900))
				.putString("last_orders", safeValue(snapshotToLogString(lastOrders), 900))
				.putString("previous_screen", safeValue(keyData.previousScreen))
				.putString("recent_screens", safeValue(snapshotToLogString(recentScreens), 900))
				.putString("last_action", safeValue(keyData.lastAction))
				.putString("last_method", safeValue(keyData.lastMethod))
				.putString("last_host", safeValue(keyData.lastHost))
				.putString("last_path", safeValue(keyData.lastPath))
				.putString("last_url", safeValue(keyData.lastUrl, 900))
				.putString("last_request_id", safeValue(keyData.lastRequestId))
				.putString("last_mn_request_id", safeValue(keyData.lastMnRequestId))
				.putString("last_server", safeValue(keyData.lastServer))
				.putString("last_content_type", safeValue(keyData.lastContentType))
				.putString("last_response_headers", safeValue(keyData.lastResponseHeaders, 900))
				.putString("last_request_started_at", safeValue(keyData.lastRequestStartedAt))
				.putString("last_response_received_at", safeValue(keyData.lastResponseReceivedAt))
				.putString("last_curl", safeValue(keyData.lastCurl, 900))
				.putString("last_response_snippet", safeValue(keyData.lastResponseSnippet, 900))
				.putString("last_error_type", safeValue(keyData.lastErrorType))
				.putString("failed_request_1", safeValue(failedRequests.getOrNull(0), 900))
				.putString("failed_request_2", safeValue(failedRequests.getOrNull(1), 900))
				.putString("failed_request_3", safeValue(failedRequests.getOrNull(2), 900))
				.build()
			// Each call replaces every key listed above, overwriting values set one by one
			// earlier.
			firebaseCrashlytics.setCustomKeys(customKeysAndValues)
		}
	}

	/**
	 * Only writes uid back into the key data; it publishes no keys.
	 */
	fun updateSentryCustomKeys() {
		if (StaticUtil.notNullOrEmpty(uid)) crashlyticsKeyData?.userId = uid
	}

	fun setServiceError(errorMsg: String?) {
		updateCustomKeys()
		firebaseCrashlytics.recordException(Throwable(errorMsg))
	}

	/**
	 * Formats in the device's default time zone with a numeric offset; in a +0300 zone, 0 becomes
	 * "1970-01-01T03:00:00.000+0300". Null or a formatting failure yields "".
	 */
	private fun formatEpochMillis(epochMillis: Long?): String {
		if (epochMillis == null) return ""
		return runCatching {
			SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date(epochMillis))
		}.getOrDefault("")
	}

	private fun hashStable(raw: String?): String {
		if (raw.isNullOrBlank()) return "anonymous"
		return runCatching {
			val digest = MessageDigest.getInstance("SHA-256").digest(raw.lowercase(Locale.ROOT).trim().toByteArray(Charsets.UTF_8))
			digest.joinToString(separator = "") { byte -> "%02x".format(byte) }.take(16)
		}.getOrDefault("hash_error")
	}

	/**
	 * Builds a single-line summary of one failure with per-field length caps and -1 or 0 for
	 * missing numbers, and hashes the user, email and customer ids read from the key data.
	 */
	private fun recordFailedRequestSnapshot(
		type: String?,
		method: String?,
		host: String?,
		path: String?,
		url: String?,
		statusCode: Int?,
		requestId: String?,
		mnRequestId: String?,
		server: String?,
		contentType: String?,
		responseHeaders: String?,
		curl: String?,
		responseSnippet: String?,
		requestStartedAtMs: Long?,
		responseReceivedAtMs: Long?,
		durationMs: Long?,
		attempt: Int?
	) {
		synchronized(keyDataLock) {
			val snapshot = "type=${safeValue(type, 64)} method=${safeValue(method, 16)} host=${safeValue(host, 120)} " +
				"path=${safeValue(path, 180)} status=${statusCode ?: -1} requestId=${safeValue(requestId, 64)} " +
				"mnRequestId=${safeValue(mnRequestId, 64)} server=${safeValue(server, 64)} " +
				"contentType=${safeValue(contentType, 120)} startedAt=${formatEpochMillis(requestStartedAtMs)} " +
				"receivedAt=${formatEpochMillis(responseReceivedAtMs)} latencyMs=${durationMs ?: -1L} " +
				"attempt=${attempt ?: 0} userId=${hashStable(crashlyticsKeyData?.userId)} " +
				"userEmail=${hashStable(crashlyticsKeyData?.mailAddress)} customerId=${hashStable(crashlyticsKeyData?.customerId)} " +
				"url=${safeValue(url, 240)} responseSnippet=${safeValue(responseSnippet, 240)} " +
				"responseHeaders=${safeValue(responseHeaders, 240)} curl=${safeValue(curl, 240)}"
			// Keeps the three most recent failures, newest first.
			val snapshots = ArrayList(crashlyticsKeyData?.recentFailedRequests ?: emptyList())
			// Inserting at index 0 and trimming from the end keeps newest first, so index 0
			// becomes failed_request_1.
			snapshots.add(0, snapshot)
			while (snapshots.size > 3) snapshots.removeAt(snapshots.lastIndex)
			crashlyticsKeyData?.recentFailedRequests = snapshots
		}
	}

	/**
	 * Blank or null input becomes "", and line breaks become spaces so each value stays on one
	 * line. For example, "a\nb" gives "a b", and a 1000-character URL keeps its first 900
	 * characters under the default cap.
	 */
	private fun safeValue(value: String?, maxLength: Int = 900): String {
		if (value.isNullOrBlank()) return ""
		return value
			.replace('\n', ' ')
			.replace('\r', ' ')
			.take(maxLength)
	}

	/**
	 * Shared by the three response reporters. Keys are published before the snapshot is stored, so
	 * the failed_request keys gain this failure only at the next updateCustomKeys call. The JSON
	 * message caps the snippet at 500 characters.
	 */
	private fun setHttpResponseFailure(
		type: String?,
		method: String?,
		host: String?,
		path: String?,
		url: String?,
		statusCode: Int?,
		requestId: String?,
		mnRequestId: String?,
		server: String?,
		contentType: String?,
		responseHeaders: String?,
		curl: String?,
		responseSnippet: String?,
		requestStartedAtMs: Long?,
		responseReceivedAtMs: Long?,
		durationMs: Long?,
		attempt: Int? = null
	) {
		updateCustomKeys()
		recordFailedRequestSnapshot(
			type = type,
			method = method,
			host = host,
			path = path,
			url = url,
			statusCode = statusCode,
			requestId = requestId,
			mnRequestId = mnRequestId,
			server = server,
			contentType = contentType,
			responseHeaders = responseHeaders,
			curl = curl,
			responseSnippet = responseSnippet,
			requestStartedAtMs = requestStartedAtMs,
			responseReceivedAtMs = responseReceivedAtMs,
			durationMs = durationMs,
			attempt = attempt
		)
		val json = JSONObject()
		try {
			json.put("type", type)
			json.put("method", safeValue(method))
			json.put("host", safeValue(host))
			json.put("path", safeValue(path))
			json.put("url", safeValue(url, 900))
			json.put("statusCode", statusCode)
			json.put("requestId", safeValue(requestId))
			json.put("mnRequestId", safeValue(mnRequestId))
			json.put("server", safeValue(server))
			json.put("contentType", safeValue(contentType))
			json.put("responseHeaders", safeValue(responseHeaders, 900))
			json.put("curl", safeValue(curl, 900))
			json.put("requestStartedAt", formatEpochMillis(requestStartedAtMs))
			json.put("responseReceivedAt", formatEpochMillis(responseReceivedAtMs))
			json.put("durationMs", durationMs)
			json.put("attempt", attempt)
			json.put("responseSnippet", safeValue(responseSnippet, 500))
		} catch (e: JSONException) {
		}
		firebaseCrashlytics.recordException(IllegalStateException(json.toString()))
	}

	/**
	 * Passes every value through safeValue with the default cap, so null becomes "".
	 */
	private fun setKey(key: String, value: String?) {
		firebaseCrashlytics.setCustomKey(key, safeValue(value))
	}

	/**
	 * Caps each element at 120 characters and joins with ", ", so ["Home", "Cart"] gives "[Home,
	 * Cart]".
	 */
	private fun snapshotToLogString(values: List<String>): String {
		if (values.isEmpty()) return "[]"
		return values.joinToString(prefix = "[", postfix = "]") { safeValue(it, 120) }
	}

	fun setServiceCriticalError(throwable: Throwable) {
		updateCustomKeys()
		firebaseCrashlytics.recordException(throwable)
	}

	/**
	 * For an Exception argument Kotlin picks this overload over the Throwable one; both refresh
	 * keys and then record the object unchanged.
	 */
	fun setServiceCriticalError(exception: Exception) {
		updateCustomKeys()
		firebaseCrashlytics.recordException(exception)
	}

	companion object {
		private const val DEFAULT_CURRENCY = "TRY"

		@JvmField
		var crashlyticsKeyData: CrashlyticsKeyData? = null

		@Volatile
		private var instance: CrashlyticsUtil? = null

		@JvmStatic
		fun getInstance(): CrashlyticsUtil {
			// Double-checked locking: the volatile read skips the lock once the instance exists,
			// and the second check inside the lock stops two threads from each building one.
			return instance ?: synchronized(this) { instance ?: CrashlyticsUtil().also { instance = it } }
		}
	}
}
