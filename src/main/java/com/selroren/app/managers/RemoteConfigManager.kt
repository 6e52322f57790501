/*
 * Loads feature flags, force-update settings, recommendation algorithm lists, and per-environment
 * endpoints and certificate pins from Firebase Remote Config, and exposes them as mutable
 * properties. Construction starts one fetchAndActivate. On success, or on a failure judged an
 * expected skip, applyRemoteConfigValues parses one algorithm list and calls inAppForceUpdate,
 * which copies the other keys into fields, pushes URLs and pins into EnvironmentManager, and
 * mirrors some flags into RemoteConfigAccess. isInitialized leaves null only when that path ends,
 * so readers should watch it before trusting the fields. The two fetch…Active methods read the
 * active config directly rather than a stored field.
 */
package com.selroren.app.managers

import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selroren.app.data.persona.PersonaclickProductsResponseItem
import com.selroren.app.utils.CrashlyticsUtil
import com.selroren.app.utils.Logger
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.model.Environment
import javax.inject.Inject

/**
 * Each instance starts its own fetch in init and keeps its own copies of every field, so two
 * instances would fetch twice and could hold different values for a while.
 */
class RemoteConfigManager @Inject constructor (
    private val environmentManager: EnvironmentManager
) {

    /**
     * Three states: null while the first fetch is pending, true once values were applied, and
     * false after a hard fetch failure or an exception during parsing.
     */
    var isInitialized = MutableLiveData<Boolean?>(null)
    /**
     * The field initializers hold only until the first apply. No in-app defaults are set here, so
     * a key missing from the backend then reads as the library's static default. For example,
     * staleness days drops from 10 to 0, and boolean flags become false.
     */
    var forceUpdateInAppPriority = 0
    var forceUpdateInAppActive = false
    var forceUpdateClientVersionStalenessDays = 10
    var showDeliveryTypeComponent = true
    var personaclickProductsResponseItems: ArrayList<PersonaclickProductsResponseItem> = arrayListOf()
    var enabledSurvey: Boolean = true
    var surveyUrl: String = "https://surveys.hotjar.com/YOUR_SURVEY_ID"
    var buyInStoreEnabled = false
    var personaclickAlgorithmsForCartsList: ArrayList<PersonaclickProductsResponseItem> = arrayListOf()
    var activePlayIntegrityApi = false // and_active_play_integrity_api
    var linkWhatsappSupport = ""
    /**
     * These are null only before the first apply, because getLong and getString never return null.
     */
    var zuzzuuGamePlayingLimit: Long? = null
    var zuzzuuGameUrl: String? = null
    var zuzzuuGamePlayingLimitLoginOnly: Long? = null
    var zuzzuuGameUrlLoginOnly: String? = null

    var personalizedDiscountBannerActive: Boolean = false
    var internalBugReportToolsEnabled: Boolean = true
    var checkoutPaymentCreditCardLogoVisible: Boolean = false
    var checkoutPaymentWorldPayLogoVisible: Boolean = false
    var checkoutPaymentHepsiPayLogoVisible: Boolean = false

    /**
     * Taken from the default Firebase app at construction. Every read below is skipped when this
     * is null.
     */
    var firebaseRemoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()

    companion object {
        private const val TAG = "RemoteConfigManager"

        // The P1, S1 and D1 keys feed the PRODUCTION, STAGING and DEVELOPMENT environments
        // respectively, as wired in inAppForceUpdate.
        var REMOTE_CONFIG_PERSONACLICK_ALGORITHMS_KEY = "personaclick_algorithms"
        var REMOTE_CONFIG_FORCE_UPDATE_PRIORITY_KEY = "and_force_update_priority"
        var REMOTE_CONFIG_FORCE_UPDATE_IS_ACTIVE_KEY = "and_force_update_is_active"
        var REMOTE_CONFIG_FORCE_UPDATE_CLIENT_VERSION_STALENESS_DAYS = "and_force_update_client_version_staleness_days"
        var REMOTE_CONFIG_SHOW_DELIVERY_TYPE_COMPONENT = "and_show_delivery_type_component"
        var REMOTE_CONFIG_P1_SPKI_BACKUP_PINS = "and_p1_spki_backup_pins"
        var REMOTE_CONFIG_S1_SPKI_BACKUP_PINS = "and_s1_spki_backup_pins"
        var REMOTE_CONFIG_D1_SPKI_BACKUP_PINS = "and_d1_spki_backup_pins"
        var REMOTE_CONFIG_ENABLED_SURVEY = "and_enabled_payment_completed_survey"
        var REMOTE_CONFIG_P1_URL = "and_p1_url"
        var REMOTE_CONFIG_S1_URL = "and_s1_url"
        var REMOTE_CONFIG_D1_URL = "and_d1_url"
        var REMOTE_CONFIG_P1_FRONT_URL = "and_p1_front_url"
        var REMOTE_CONFIG_S1_FRONT_URL = "and_s1_front_url"
        var REMOTE_CONFIG_D1_FRONT_URL = "and_d1_front_url"
        var REMOTE_CONFIG_SURVEY_URL = "and_payment_completed_survey_url"
        var REMOTE_CONFIG_ENABLED_BUY_IN_STORE = "and_enabled_buy_in_store"
        var REMOTE_CONFIG_PERSONACLICK_ALGORITHMS_FOR_CARTS = "personaclick_algorithms_for_carts"
        var REMOTE_CONFIG_ACTIVE_PLAY_INTEGRITY_API = "and_active_play_integrity_api"
        var REMOTE_CONFIG_LINK_WHATSAPP_SUPPORT = "link_whatsapp_support"
        var REMOTE_CONFIG_MS_CLARITY_ACTIVE = "ms_clarity_active"
        var REMOTE_CONFIG_AND_QUIN_AI_ACTIVE = "and_quin_ai_active"
        var REMOTE_CONFIG_ZUZUU_GAME_PLAYING_LIMIT = "and_zuzzuu_game_playing_limit"
        var REMOTE_CONFIG_ZUZUU_GAME_URL = "and_zuzzuu_game_url"
        var REMOTE_CONFIG_ZUZUU_GAME_PLAYING_LIMIT_LOGIN_ONLY =
            "and_zuzzuu_game_playing_limit_login_only"
        var REMOTE_CONFIG_ZUZUU_GAME_URL_LOGIN_ONLY = "and_zuzzuu_game_url_login_only"
        var REMOTE_CONFIG_PERSONALIZED_DISCOUNT_BANNER_ACTIVE =
            "and_personalized_discount_banner_active"
        var REMOTE_CONFIG_INTERNAL_BUG_REPORT_TOOLS_ENABLED =
            "and_internal_bug_report_tools_enabled"
        var REMOTE_CONFIG_CHECKOUT_PAYMENT_CREDIT_CARD_LOGO_VISIBLE =
            "and_checkout_payment_credit_card_logo_visible"
        var REMOTE_CONFIG_CHECKOUT_PAYMENT_WORLDPAY_LOGO_VISIBLE =
            "and_checkout_payment_worldpay_logo_visible"
        var REMOTE_CONFIG_CHECKOUT_PAYMENT_HEPSIPAY_LOGO_VISIBLE =
            "and_checkout_payment_hepsipay_logo_visible"
    }

    init {
        // With a 15-second minimum interval, a fetch made within 15 seconds of the last successful
        // one is served from the local cache instead of the backend.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(15)
            .build()

        firebaseRemoteConfig?.let { remoteConfig ->
            remoteConfig.setConfigSettingsAsync(configSettings)
            // This is the only fetch this class starts. Later reads see whatever was activated
            // here until something else fetches again.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        applyRemoteConfigValues(
                            reason = "fetchAndActivate_success",
                            logDump = true
                        )
                    } else {
                        val error = task.exception
                        // Client-side or auth-token failures still apply values, so the app can
                        // run on the cached config.
                        if (isExpectedFetchSkip(error)) {
                            Logger.w(
                                "RemoteConfigManager",
                                "Remote config fetch skipped: ${error?.message ?: "unknown"}"
                            )
                            // Keep last cached/default values instead of forcing initialized=false.
                            applyRemoteConfigValues(
                                reason = "fetchAndActivate_skipped",
                                logDump = false
                            )
                        } else {
                            CrashlyticsUtil.getInstance()
                                .setServiceCriticalError(Throwable("firebaseRemoteConfig $error"))
                            // Only this branch leaves the fields at their initializer values.
                            // Listeners receive false and no values are applied.
                            isInitialized.value = false
                        }
                    }
                }
        }
    }

    /**
     * The steps run in order, and any exception aborts the rest. A malformed algorithm JSON
     * therefore skips inAppForceUpdate completely, leaves the environment URLs and pins untouched,
     * and flips isInitialized to false.
     */
    private fun applyRemoteConfigValues(reason: String, logDump: Boolean) {
        try {
            // Gson returns null for an empty or absent string, so a missing key yields an empty
            // list rather than null. Malformed JSON throws and is caught below.
            personaclickProductsResponseItems =
                Gson().fromJson<ArrayList<PersonaclickProductsResponseItem>>(
                    firebaseRemoteConfig?.getString(REMOTE_CONFIG_PERSONACLICK_ALGORITHMS_KEY),
                    object : TypeToken<ArrayList<PersonaclickProductsResponseItem>>() {}.type
                ) ?: arrayListOf()
            inAppForceUpdate()
            if (logDump) {
                logAllRemoteConfigFields(reason)
            }
            // This is set last, so observers notified with true see every field already assigned.
            isInitialized.value = true
        } catch (e: Exception) {
            CrashlyticsUtil.getInstance().setServiceCriticalError(e)
            isInitialized.value = false
        }
    }

    /**
     * Walks the cause chain, so a wrapper exception whose cause is a
     * FirebaseRemoteConfigClientException still counts. Beyond that exception type, only the two
     * message substrings are treated as expected. Any other failure returns false and takes the
     * hard-failure path.
     */
    private fun isExpectedFetchSkip(throwable: Throwable?): Boolean {
        var current = throwable
        while (current != null) {
            if (current is FirebaseRemoteConfigClientException) {
                return true
            }
            val message = current.message.orEmpty()
            if (message.contains("Firebase Installations failed to get installation auth token for fetch") ||
                message.contains("The client had an error while calling the backend")
            ) {
                return true
            }
            current = current.cause
        }
        return false
    }

    /**
     * Only debug output. It reads every active key sorted by name, so a dump can be compared
     * across runs.
     */
    private fun logAllRemoteConfigFields(reason: String) {
        val remoteConfig = firebaseRemoteConfig ?: return
        val all = remoteConfig.all
        val sortedEntries = all.entries.sortedBy { it.key }
        Logger.d("RemoteConfigManager", "RemoteConfig dump start reason=$reason count=${sortedEntries.size}")

        sortedEntries.forEach { (key, configValue) ->
            val rawValue = runCatching { configValue.asString() }.getOrDefault("")
            // Line breaks are flattened so each key stays on one log line. Values longer than 500
            // characters are cut: an 800-character value logs as its first 500 characters followed
            // by "...".
            val normalizedValue = rawValue
                .replace("\n", " ")
                .replace("\r", " ")
                .let { value -> if (value.length > 500) "${value.take(500)}..." else value }
            Logger.d("RemoteConfigManager", "RemoteConfig key=$key value=$normalizedValue")
        }

        Logger.d("RemoteConfigManager", "RemoteConfig dump end reason=$reason")
    }

    /**
     * Accepts comma, semicolon, newline or space as separators, drops any token without the
     * sha256/ prefix, and collapses duplicates. For example, "sha256/A=, sha256/A=;x" yields
     * {"sha256/A="}, and an empty string yields an empty set.
     */
    private fun parsePins(raw: String): Set<String> {
        return raw.split(',', '\n', ';', ' ')
            .map { it.trim() }
            .filter { it.startsWith("sha256/") }
            .toSet()
    }

    /**
     * Calls back synchronously with the currently active value. If firebaseRemoteConfig is null,
     * the callback is never invoked, so callers must not wait on it.
     */
    fun fetchMsClarityActive(onComplete: (Boolean) -> Unit) {
        firebaseRemoteConfig?.let { remoteConfig ->
            onComplete(remoteConfig.getBoolean(REMOTE_CONFIG_MS_CLARITY_ACTIVE))
        }
    }

    fun fetchQuinAIActive(onComplete: (Boolean) -> Unit) {
        firebaseRemoteConfig?.let { remoteConfig ->
            onComplete(remoteConfig.getBoolean(REMOTE_CONFIG_AND_QUIN_AI_ACTIVE))
        }
    }

    /**
     * Public, but parse errors here are caught only when it runs through applyRemoteConfigValues.
     * A direct caller receives the Gson exception itself.
     */
    fun inAppForceUpdate() {
        firebaseRemoteConfig?.let { remoteConfig ->
            forceUpdateInAppPriority =
                remoteConfig.getLong(REMOTE_CONFIG_FORCE_UPDATE_PRIORITY_KEY).toInt()
            forceUpdateInAppActive =
                remoteConfig.getBoolean(REMOTE_CONFIG_FORCE_UPDATE_IS_ACTIVE_KEY)
            forceUpdateClientVersionStalenessDays =
                remoteConfig.getLong(REMOTE_CONFIG_FORCE_UPDATE_CLIENT_VERSION_STALENESS_DAYS)
                    .toInt()
            showDeliveryTypeComponent = remoteConfig.getBoolean(REMOTE_CONFIG_SHOW_DELIVERY_TYPE_COMPONENT)

            // All three environments are updated on every apply, whichever one is active, using
            // the same key pattern with different prefixes.
            environmentManager.updateFromRemoteConfig(
                environment = Environment.PRODUCTION,
                baseUrl = remoteConfig.getString(REMOTE_CONFIG_P1_URL),
                frontUrl = remoteConfig.getString(REMOTE_CONFIG_P1_FRONT_URL),
                remoteSpkiPins = parsePins(remoteConfig.getString(REMOTE_CONFIG_P1_SPKI_BACKUP_PINS))
            )

            environmentManager.updateFromRemoteConfig(
                environment = Environment.STAGING,
                baseUrl = remoteConfig.getString(REMOTE_CONFIG_S1_URL),
                frontUrl = remoteConfig.getString(REMOTE_CONFIG_S1_FRONT_URL),
                remoteSpkiPins = parsePins(remoteConfig.getString(REMOTE_CONFIG_S1_SPKI_BACKUP_PINS))
            )

            environmentManager.updateFromRemoteConfig(
                environment = Environment.DEVELOPMENT,
                baseUrl = remoteConfig.getString(REMOTE_CONFIG_D1_URL),
                frontUrl = remoteConfig.getString(REMOTE_CONFIG_D1_FRONT_URL),
                remoteSpkiPins = parsePins(remoteConfig.getString(REMOTE_CONFIG_D1_SPKI_BACKUP_PINS))
            )

            enabledSurvey = remoteConfig.getBoolean(REMOTE_CONFIG_ENABLED_SURVEY)
            // Trimmed so stray whitespace from the console does not end up in the stored URL.
            surveyUrl = remoteConfig.getString(REMOTE_CONFIG_SURVEY_URL).trim()
            // The RemoteConfigAccess copies are written only here, so they stay at their own
            // initial values until the first apply.
            RemoteConfigAccess.enabledSurvey = enabledSurvey
            RemoteConfigAccess.surveyUrl = surveyUrl
            buyInStoreEnabled = remoteConfig.getBoolean(REMOTE_CONFIG_ENABLED_BUY_IN_STORE)
            personaclickAlgorithmsForCartsList =
                Gson().fromJson<ArrayList<PersonaclickProductsResponseItem>>(
                    remoteConfig.getString(REMOTE_CONFIG_PERSONACLICK_ALGORITHMS_FOR_CARTS),
                    object : TypeToken<ArrayList<PersonaclickProductsResponseItem>>() {}.type
                ) ?: arrayListOf()
            activePlayIntegrityApi =
                remoteConfig.getBoolean(REMOTE_CONFIG_ACTIVE_PLAY_INTEGRITY_API)
            linkWhatsappSupport = remoteConfig.getString(REMOTE_CONFIG_LINK_WHATSAPP_SUPPORT)
            RemoteConfigAccess.quinAIActive =
                remoteConfig.getBoolean(REMOTE_CONFIG_AND_QUIN_AI_ACTIVE)
            zuzzuuGamePlayingLimit = remoteConfig.getLong(REMOTE_CONFIG_ZUZUU_GAME_PLAYING_LIMIT)
            zuzzuuGameUrl = remoteConfig.getString(REMOTE_CONFIG_ZUZUU_GAME_URL)
            zuzzuuGamePlayingLimitLoginOnly =
                remoteConfig.getLong(REMOTE_CONFIG_ZUZUU_GAME_PLAYING_LIMIT_LOGIN_ONLY)
            zuzzuuGameUrlLoginOnly =
                remoteConfig.getString(REMOTE_CONFIG_ZUZUU_GAME_URL_LOGIN_ONLY)
            Logger.d(TAG, "$REMOTE_CONFIG_FORCE_UPDATE_PRIORITY_KEY: $forceUpdateInAppPriority")
            Logger.d(TAG, "$REMOTE_CONFIG_FORCE_UPDATE_IS_ACTIVE_KEY: $forceUpdateInAppActive")
            personalizedDiscountBannerActive =
                remoteConfig.getBoolean(REMOTE_CONFIG_PERSONALIZED_DISCOUNT_BANNER_ACTIVE)
            // Uses a string read instead of getBoolean, so an absent key means enabled rather than
            // false.
            internalBugReportToolsEnabled =
                readBooleanOrDefaultTrue(REMOTE_CONFIG_INTERNAL_BUG_REPORT_TOOLS_ENABLED)
            checkoutPaymentCreditCardLogoVisible =
                remoteConfig.getBoolean(REMOTE_CONFIG_CHECKOUT_PAYMENT_CREDIT_CARD_LOGO_VISIBLE)
            checkoutPaymentWorldPayLogoVisible =
                remoteConfig.getBoolean(REMOTE_CONFIG_CHECKOUT_PAYMENT_WORLDPAY_LOGO_VISIBLE)
            checkoutPaymentHepsiPayLogoVisible =
                remoteConfig.getBoolean(REMOTE_CONFIG_CHECKOUT_PAYMENT_HEPSIPAY_LOGO_VISIBLE)
            RemoteConfigAccess.internalBugReportToolsEnabled = internalBugReportToolsEnabled
        }
    }

    /**
     * Empty or blank reads as true; otherwise only a case-insensitive "true" is true. For example,
     * "FALSE" gives false, "" gives true, and "yes" gives false.
     */
    private fun readBooleanOrDefaultTrue(key: String): Boolean {
        val raw = firebaseRemoteConfig?.getString(key).orEmpty().trim()
        if (raw.isEmpty()) return true
        return raw.equals("true", ignoreCase = true)
    }

}
