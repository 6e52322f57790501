/*
 * Routes a launch Intent to a screen by taking one source in priority order: a notification
 * deeplink extra, then the Intent's data URI, then a deeplink cached in shared preferences, then a
 * serialized NotificationResponse. Each deeplink goes to a new SelrorenDeeplinkManager bound to
 * the shared NavHostController, while product and listing screens open through NavigationManager.
 * The cached deeplink entry is removed whenever a fresher source is followed, so an old link is
 * not replayed on a later launch.
 */
package com.selroren.app.ui.home.deeplink

import android.content.Intent
import android.os.Build
import androidx.navigation.NavHostController
import com.selroren.app.managers.SelrorenDeeplinkManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.home.navigation.NavigationManager
import com.selroren.app.utils.CrashlyticsUtil
import com.selroren.app.utils.PersonaNotificationTypes
import com.selroren.app.utils.SharedPrefUtils
import com.selroren.app.utils.StaticUtil
import com.selroren.core.data.response.notification.NotificationResponse

class DeeplinkHandler(
    private val navController: NavHostController,
    private val navigationManager: NavigationManager,
    private val sharedPrefUtils: SharedPrefUtils
) {

    fun handleInitialIntent(intent: Intent) {
        // The guide listing opens before the deeplink checks run, so a deeplink or cached link can
        // still navigate on top of it. A missing search or title extra becomes the text "null"
        // through the string templates.
        if (intent.getStringExtra("open_plp_from_guide") != null) {
            val searchKey = intent.getStringExtra("BUNDLE_SEARCH_KEY")
            val titleKey = intent.getStringExtra("BUNDLE_TITLE_KEY")
            navigationManager.openProductListingScreen(
                "$searchKey",
                "$titleKey",
                "guide"
            )
        }

        handleDeeplinkCacheAndNotifications(intent)
    }

    private fun handleDeeplinkCacheAndNotifications(intent: Intent) {
        val lastDeeplinkKey = SharedPrefUtils.lastDeeplinkCache
        val lastDeeplinkFromPrefs = sharedPrefUtils.getString(lastDeeplinkKey)

        val notificationDeeplinkData = intent.getStringExtra("DEEPLINK_DATA")

        val intentDataUriString = intent.dataString
        val isAppOpenedViaDeepLink = intent.action == Intent.ACTION_VIEW

        val isAppWarmStartViaLauncherIcon = intent.action == Intent.ACTION_MAIN &&
                intent.hasCategory(Intent.CATEGORY_LAUNCHER)

        // Only the first matching branch runs, so a flagged notification deeplink wins over the
        // data URI, which wins over the cached link.
        if (intent.getBooleanExtra("DEEPLINK_AVAILABLE", false) &&
            !notificationDeeplinkData.isNullOrEmpty()
        ) {
            sharedPrefUtils.remove(lastDeeplinkKey)
            SelrorenDeeplinkManager(navController).HandleDeeplink(
                notificationDeeplinkData, false
            )
        } else if (!intentDataUriString.isNullOrEmpty()) {

            sharedPrefUtils.remove(lastDeeplinkKey)

            SelrorenDeeplinkManager(navController).HandleDeeplink(
                intentDataUriString, false
            )

            // Campaign tracking on app open runs in this data-URI branch but not in the
            // notification deeplink branch above.
            UserActionTrackingManager.getInstance()?.trackCampaignDetailsForAppOpen()

        } else if (!isAppOpenedViaDeepLink) {
            // Reached only when the action is not ACTION_VIEW, so an ACTION_VIEW Intent without
            // data does nothing here. A launcher warm start drops the cached link without
            // following it and then still reads the notification extra below.
            if (isAppWarmStartViaLauncherIcon && !lastDeeplinkFromPrefs.isNullOrEmpty()) {
                sharedPrefUtils.remove(lastDeeplinkKey)
            } else if (!lastDeeplinkFromPrefs.isNullOrEmpty()) {
                SelrorenDeeplinkManager(navController).HandleDeeplink(
                    lastDeeplinkFromPrefs, false
                )
                sharedPrefUtils.remove(lastDeeplinkKey)
                return // Early return to avoid processing notification intent
            }

            // The typed getSerializableExtra exists from API 33. Older versions use the untyped
            // call and keep the result only if it is a NotificationResponse, otherwise null.
            val notificationResponse: NotificationResponse? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("BUNDLE_NOTIFICATION_RESPONSE_NEW", NotificationResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                val serializableExtra = intent.getSerializableExtra("BUNDLE_NOTIFICATION_RESPONSE_NEW")
                if (serializableExtra is NotificationResponse) serializableExtra else null
            }
            if (notificationResponse != null) {
                handleNotificationRouting(notificationResponse)
            }
        }
    }

    /**
     * Routing needs a non-blank event type. Any exception is passed to CrashlyticsUtil and
     * swallowed, so a malformed notification leaves the current screen in place.
     */
    private fun handleNotificationRouting(notificationResponse: NotificationResponse?) {
        if (notificationResponse != null) {
            try {
                val event = notificationResponse.event
                if (event != null && StaticUtil.notNullOrEmpty(event.type)) {
                    val type = event.type
                    var redirection = event.uri
                    val payload = event.payload

                    // When the payload carries a uri, that link is followed, and no campaign
                    // tracking runs.
                    if (payload?.uri != null && StaticUtil.notNullOrEmpty(payload.uri)) {
                        payload.uri?.let {
                            SelrorenDeeplinkManager(
                                navController
                            ).HandleDeeplink(it, false)
                        }
                    } else {
                        // A category type opens a listing, a product type opens the detail for the
                        // uri, and web or custom types follow the uri as a deeplink. Any other
                        // type navigates nowhere but still records campaign tracking below.
                        if (type == PersonaNotificationTypes.CATEGORY.get()) {
                            handleCategoryNotification(redirection, notificationResponse)
                        } else if (type == PersonaNotificationTypes.PRODUCT.get()) {
                            redirection?.let { navigationManager.openProductDetail(it) }
                        } else if (type == PersonaNotificationTypes.WEB.get() || type == PersonaNotificationTypes.CUSTOM.get()) {
                            redirection?.let {
                                SelrorenDeeplinkManager(navController).HandleDeeplink(it, false)
                            }
                        }
                        UserActionTrackingManager.getInstance()?.trackCampaignDetailsForAppOpen()
                    }
                }
            } catch (e: Exception) {
                CrashlyticsUtil.getInstance().setAppCrashError(e)
            }
        }
    }

    /**
     * A null redirection or title becomes the text "null" through toString. This uses the
     * two-argument listing call, unlike the guide launch, which also passes a source.
     */
    private fun handleCategoryNotification(redirection: String?, notificationResponse: NotificationResponse) {
        navigationManager.openProductListingScreen(
            redirection.toString(),
            notificationResponse.title.toString()
        )
    }

    /**
     * Public entry for deeplinks outside the launch Intent, passing the same false second argument
     * that the intent routing uses.
     */
    fun handleDeeplink(deeplink: String) {
        SelrorenDeeplinkManager(navController).HandleDeeplink(deeplink, false)
    }

    /**
     * A null url becomes the text "null" through toString. Here the second argument defaults to
     * true, and false is always sent as the fourth.
     */
    fun handleLandingPage(url: String?,title: String? = null, bottomTabSelected : Boolean = true) {
        SelrorenDeeplinkManager(navController).HandleDeeplink(url.toString(), bottomTabSelected, title,false)
    }
}
