package com.selroren.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.annotation.OptIn
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.common.util.UnstableApi
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.selroren.app.di.network.Constants
import com.selroren.app.managers.RemoteConfigAccess
import com.selroren.app.managers.RemoteConfigManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.CrashlyticsUtil
import com.selroren.app.utils.LocaleHelper
import com.selroren.app.utils.StaticUtil
import com.selroren.core.analytics.util.AnalyticsDebugUtil
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.videoView.VideoCacheManager
import com.selroren.core.ui.utils.Logger
import com.personaclick.sdk.Personaclick
import com.garvanex.Quin
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Main Application class.
 * 
 * Responsibilities:
 * - Initialize third-party SDKs (Firebase, Adjust, Personaclick, Clarity, Quin)
 * - Set up notification channels (Android 8.0+)
 * - Defer non-critical initialization until after startup
 * - Provide global application context access
 * 
 * Cache Management:
 * * [VideoCacheManager] is released in [onTerminate].
 * Note: [onTerminate] is only called in emulated environments and is not guaranteed to be
 * called on physical devices.
 * 
 */
@HiltAndroidApp
@StabilityInferred(parameters = 0)
class SelrorenApplication : Hilt_SelrorenApplication() {

    /** SupervisorJob to isolate coroutine failures in application scope */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @Inject
    lateinit var environmentManager: EnvironmentManager

    companion object {
        /**
         * This stays null until initializeManagers assigns it, so readers use safe calls.
         */
        @JvmField
        var remoteConfigManager: RemoteConfigManager? = null
        /**
         * Quin.ai active state from remote config
         */
        @JvmField
        var quinAIActive: Boolean? = null

        private var currentActivity: ComponentActivity? = null

        /**
         * Currently active activity for system-level access
         */
        @JvmStatic
        val activity: ComponentActivity?
            get() = currentActivity

        @JvmStatic
        fun setActivity(activity: ComponentActivity?) {
            // This static holds a strong reference, so callers pass null when the activity goes
            // away.
            currentActivity = activity
        }

        /**
         * Reading context before initializeContext runs in onCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var appContext: Context

        /**
         * Application-scoped context that persists for the lifetime of the process
         */
        @JvmStatic
        val context: Context
            get() = appContext

        /**
         * The main notification channel ID for system notifications
         */
        private const val MAIN_CHANNEL_ID = "special_notification_channel"

        /**
         * Configures Quin unless it is disabled by remote config
         */
        @JvmStatic
        fun installQuinAI() {
            // A null value means remote config has not answered yet, so setup still runs. Only an
            // explicit false skips it.
            if (quinAIActive == false) return

            // Each call creates a new IO scope for Quin.
            Quin.getInstance(CoroutineScope(Dispatchers.IO)).setConfig(
                Constants.QUIN_AI_API_KEY,
                "https://www.shop.example",
                false
            )
        }
    }

    /**
     * Creates the main notification channel for Android 8.0+ devices.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createMainNotificationChannel(): NotificationChannel {
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        return NotificationChannel(
            MAIN_CHANNEL_ID,
            "${getString(R.string.all_notifications)} - ${getString(R.string.app_name)}",
            importance
        ).apply {
            description = getString(R.string.navigation_menu_campaigns)
            enableLights(true)
            // Entries alternate wait and vibrate durations in milliseconds. Here that is a 100 ms
            // wait, 200 ms on, 300 ms off and so on, 2800 ms in total.
            vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            enableVibration(true)
        }
    }

    /**
     * Removes all notification channels except the main one.
     * Only needed on Android 8.0+ devices where notification channels are enabled.
     */
    private fun cleanupOldNotificationChannels(notificationManager: NotificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        // Cleanup is best-effort, so a failure is logged and channel creation still stands.
        runCatching {
            notificationManager.notificationChannels
                .filter { it.id != MAIN_CHANNEL_ID }
                .forEach { channel ->
                    notificationManager.deleteNotificationChannel(channel.id)
                }
        }.onFailure { exception ->
            Logger.e("Notification channel cleanup failed: ${exception.message}")
        }

        runCatching {
            if (MAIN_CHANNEL_ID != "special_notification_channel") {
                notificationManager.deleteNotificationChannel("special_notification_channel")
            }
        }
    }

    /**
     * Builds the Adjust configuration with deferred deeplink handling.
     */
    private fun createAdjustConfig(
        environment: String,
        logLevel: LogLevel
    ): AdjustConfig {

        val config = AdjustConfig(this,
            Constants.ADJUST_KEY,
            environment)
        config.setOnDeferredDeeplinkResponseListener { deeplinkUri ->
            handleAdjustDeeplink(deeplinkUri)
        }
        config.setLogLevel(logLevel)

        return config
    }

    private fun handleAdjustDeeplink(deeplinkUri: Uri?): Boolean {
        // The activity is read when the deeplink arrives, not when Adjust is configured.
        val currentActivity = SelrorenApplication.currentActivity
        // The deeplink is forwarded only when the current activity implements MainActivityActions.
        // Otherwise it is dropped and false is returned.
        if (StaticUtil.notNullOrEmpty(deeplinkUri.toString()) &&
            currentActivity is MainActivityActions
        ) {
            currentActivity.handleDeeplink(deeplinkUri.toString())
            return true
        }
        return false
    }

    private fun initializeAdjust() {
        val production = environmentManager.isProduction()
        val environment = if (production) AdjustConfig.ENVIRONMENT_PRODUCTION
        else AdjustConfig.ENVIRONMENT_SANDBOX
        val logLevel = if (production) LogLevel.WARN else LogLevel.VERBOSE

        // Skip initialization if key not configured
        if (Constants.ADJUST_KEY.isBlank()) return

        // Initialize Adjust SDK with configuration
        val adjustConfig = createAdjustConfig(environment, logLevel)
        // A failed Adjust init is logged and not rethrown, so startup continues.
        runCatching { Adjust.initSdk(adjustConfig) }
            .onFailure { e -> Logger.e("Adjust init failed: ${e.message}") }
    }

    private fun initializeContext() {
        // Store application context for global access
        appContext = applicationContext
        AppContextProvider.init(applicationContext)

    }

    private fun initializeFirebase() {
        // Initialize Firebase services (Analytics, Crashlytics, etc.)
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

    }

    private fun initializeManagers() {
        // Initialize EnvironmentManager first with production configuration
        val codename = "production"
        val useSandbox = true

        environmentManager.initialize(codename, useSandbox)

        remoteConfigManager = RemoteConfigManager(environmentManager)

        // Setup global crash handling context
        CrashlyticsUtil.getInstance().setActionContext("app_start")

        // Initialize analytics debug utility
        AnalyticsDebugUtil.initialize(false)

        // Setup Personaclick personalization SDK
        Constants.PERSONACLICK_STORE_KEY
            .takeIf { key -> key.isNotBlank() }
            ?.let { key ->
                runCatching {
                    Personaclick.initialize(this@SelrorenApplication, key)
                }.onFailure { exception ->
                    Logger.e("Personaclick init failed: ${exception.message}")
                }
            }
    }

    private fun initializeMicrosoftClarity() {
        // The remote flag alone is not enough, because Clarity starts only when the environment is
        // production.
        if (!environmentManager.isProduction()) {
            return
        }

        // Initialize Microsoft Clarity for session replay and heatmaps
        val clarityLogLevel = if (environmentManager.isProduction()) {
            com.microsoft.clarity.models.LogLevel.Warning
        } else {
            com.microsoft.clarity.models.LogLevel.Verbose
        }

        val clarityConfig = ClarityConfig(
            projectId = Constants.CLARITY_KEY
        ).apply {
            logLevel = clarityLogLevel
        }

        Clarity.initialize(appContext, clarityConfig)
    }

    private fun initializeRemoteConfigDependentSdks() {
        // Both the companion field and RemoteConfigAccess are updated, so installQuinAI and
        // RemoteConfigAccess readers see the same flag.
        remoteConfigManager?.fetchQuinAIActive { enabled ->
            quinAIActive = enabled
            RemoteConfigAccess.quinAIActive = enabled
            if (enabled) {
                applicationScope.launch {
                    installQuinAI()
                }
            }
        }

        remoteConfigManager?.fetchMsClarityActive { enabled ->
            if (enabled) {
                // Clarity is initialized on the main thread, whatever thread delivers this
                // callback.
                Handler(Looper.getMainLooper()).post {
                    initializeMicrosoftClarity()
                }
            }
        }
    }

    private fun scheduleDeferredStartup() {
        // This is queued on the main looper, so it runs only after onCreate has returned.
        Handler(Looper.getMainLooper()).post {
            initializeAdjust()
            initializeRemoteConfigDependentSdks()
        }
        // This runs on Dispatchers.Default under a SupervisorJob, so a failure here does not
        // cancel the other application-scope coroutines.
        applicationScope.launch {
            val userAccountManager = UserAccountManager.getInstance()
            // This runs before the device ID is resolved, so it may record an empty deviceId. The
            // success listener below sets the user ID again once Firebase returns an ID.
            syncCrashlyticsUserContext(userAccountManager)
            setupDeviceIdIfNeeded(userAccountManager)
        }
    }

    private fun setupDeviceIdIfNeeded(userAccountManager: UserAccountManager) {
        // Initialize device ID if not already set
        if (StaticUtil.isNullOrEmpty(userAccountManager.deviceId)) {
            val fid = FirebaseInstallations.getInstance()
            // If the Firebase installation ID lookup fails, nothing is stored, and the check runs
            // again on the next launch.
            fid.id.addOnSuccessListener { deviceId ->
                userAccountManager.deviceId = deviceId
                CrashlyticsUtil.getInstance().setUserId(
                    userAccountManager.userUid,
                    deviceId
                )
                Logger.d("user deviceId -> ${userAccountManager.userUid}")
            }
        }
    }

    /**
     * Creates the main notification channel and removes outdated ones.
     */
    private fun setupNotificationChannels() {
        // Configure notification channels (Android 8.0+ requirement)
        // Older Android versions don't need explicit channels
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(createMainNotificationChannel())
        cleanupOldNotificationChannels(notificationManager)
    }

    /**
     * Updates Crashlytics with current user context information.
     */
    private fun syncCrashlyticsUserContext(userAccountManager: UserAccountManager) {
        val userAccount = userAccountManager.userAccount
        // When no account is loaded, the customer ID comes from the static getter instead.
        val customerId = userAccount?.customerId ?: UserAccountManager.getUserCustomerId()
        // Without an account, the currency defaults to "TRY" and the cart count to 0.
        val currency = userAccount?.currencyName ?: "TRY"

        val language = LocaleHelper.getLocale(this)

        val cartQuantity = userAccount?.cartItemCount ?: 0

        CrashlyticsUtil.getInstance().setAppInfo("production", BuildConfig.VERSION_NAME, "release")
        CrashlyticsUtil.getInstance().setUserId(userAccountManager.userUid, userAccountManager.deviceId)
        CrashlyticsUtil.getInstance().setCustomerId(customerId)
        CrashlyticsUtil.getInstance().setCartItemCount(cartQuantity)
        CrashlyticsUtil.getInstance().setLocaleCurrency(language, currency)
    }

    // ========== Lifecycle Methods ==========

    /**
     * Installs locale context before Hilt injection.
     */
    override fun attachBaseContext(base: Context) {
        // The locale-wrapped context is attached before super, so getString calls, such as the
        // notification channel names, resolve in that locale.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Called when the application is starting.
     * Initializes SDKs and performs critical startup operations.
     */
    override fun onCreate() {
        // Hilt injects environmentManager inside super.onCreate(), so this call must come before
        // any step that touches it.
        super.onCreate()

        // Firebase is set up first because initializeManagers and the deferred steps report
        // through CrashlyticsUtil.
        initializeFirebase()
        // The context has to be stored before scheduleDeferredStartup, because the deferred
        // Clarity setup reads appContext.
        initializeContext()
        // environmentManager must be initialized here, before the posted Adjust and Clarity steps
        // read isProduction.
        initializeManagers()
        setupNotificationChannels()
        scheduleDeferredStartup()
    }

    /**
     * Release persistent video cache to maintain system resources.
     *
     * Note: onTerminate is only called in emulated environments and should not be relied upon
     * for physical devices.
     */
    @OptIn(UnstableApi::class)
    override fun onTerminate() {
        super.onTerminate()
        VideoCacheManager.release()
    }

}
