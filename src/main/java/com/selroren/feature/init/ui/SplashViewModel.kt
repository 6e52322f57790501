package com.selroren.feature.init.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.CrashlyticsUtil
import com.selroren.app.utils.Logger
import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.model.ApiError
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.session.SessionManager
import com.selroren.core.ui.contracts.ProfileActions
import com.selroren.feature.init.repository.InitRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * SplashViewModel
 *
 * Manages the splash screen initialization flow:
 * 1. Get guest token (if not logged in)
 * 2. Fetch all init details (languages, currencies, megamenu, consents, etc.)
 * 3. Handle navigation to appropriate destination
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val initRepository: InitRepository,
    private val profileActions: ProfileActions,
    private val authManager: AuthManager,
    private val sessionManager: SessionManager
) : ViewModel() {

    companion object {
        private const val TAG = "SplashViewModel"

        /**
         * Minimum Google Play In-App Update priority (0-5) that forces an immediate update.
         */
        private const val FORCE_UPDATE_PRIORITY = 4 // Priority >= this value triggers force update
    }

    private val _uiState = MutableStateFlow(SplashUIState())
    val uiState: StateFlow<SplashUIState> = _uiState.asStateFlow()

    /**
     * No replay and no buffer: an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _events = MutableSharedFlow<SplashEvent>()
    val events: SharedFlow<SplashEvent> = _events.asSharedFlow()

    // App update manager for in-app updates
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Flag to track if force update via in-app update is active.
     * When true, pending updates are checked before the splash flow continues.
     */
    var forceUpdateInAppActive: Boolean = false

    /**
     * Update priority from In-App Updates API (0-5).
     * Higher priority means more urgent update.
     * Priority >= 4 indicates force update.
     */
    var forceUpdateInAppPriority: Int? = null

    /**
     * Minimum client version staleness, in days, that forces an update.
     */
    var forceUpdateClientVersionStalenessDays: Int = 7

    private var homePrefetchStarted = false

    // Language of the latest initSplash run, used by the update fallback paths.
    private var splashLanguage: String = "tr"

    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar(true, true)
        }
    }

    /**
     * Sets the AppUpdateManager instance for in-app update management.
     * This should be called from the Activity/Fragment that initiates the update flow.
     */
    fun setAppUpdateManager(manager: AppUpdateManager) {
        appUpdateManager = manager
    }

    override fun onCleared() {
        appUpdateManager?.unregisterListener(installStateListener)
        super.onCleared()
    }

    /**
     * Initialize the splash screen flow
     * 1. Check if user is logged in (cached token check)
     * 2. If NOT logged in → GetGuestToken → InitDetails
     * 3. If logged in → InitDetails → UserDetails
     */
    fun initSplash(
        language: String,
        onRemoteConfigReady: () -> Unit = {}
    ) {
        Logger.d(TAG, "initSplash: Starting splash flow")
        // Reset so that each initSplash run can emit StartHomePrefetch once more.
        homePrefetchStarted = false
        splashLanguage = language

        // Check session and auth consistency
        val hasSession = sessionManager.isUserLoggedIn()
        val hasServiceToken = authManager.isLoggedIn()

        // Both mismatched states log out in a separate coroutine that may still be running when
        // fetchInitDetails starts. That is harmless, because fetchInitDetails re-reads both flags
        // and treats anything but both true as guest.
        if (hasSession && !hasServiceToken) {
            // Session without service token - can't restore
            viewModelScope.launch {
                sessionManager.logout()
            }
        } else if (!hasSession) {
            // No session - ensure clean state
            viewModelScope.launch {
                sessionManager.logout()
            }
        }

        // With an in-app update pending, init details are not fetched here. They start later from
        // handleUpdateInfo, from the failure listener, or via continueAppWithInAppUpdate.
        if (forceUpdateInAppActive) {
            checkForUpdates()
            return
        }

        // Continue with splash flow (guest token + init details)
        continueAppWithInAppUpdate(language)
    }

    /**
     * Checks for pending app updates when force update via in-app update is active.
     * This is called when force update via Google Play In-App Updates is detected.
     * It checks if Flexible update is available OR if Immediate update is allowed by staleness.
     */
    private fun checkForUpdates() {
        Logger.d(TAG, "checkForUpdates: Checking for app updates")

        val manager = appUpdateManager
        // Without a manager the update check is skipped and the normal flow goes on.
        if (manager == null) {
            Logger.e(TAG, "checkForUpdates: AppUpdateManager is not initialized")
            // These fallback paths pass the language given to initSplash.
            continueAppWithInAppUpdate(splashLanguage)
            return
        }

        val appUpdateInfoTask = manager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            handleUpdateInfo(appUpdateInfo)
        }
        // A failed update query must not block the splash, so the normal flow continues.
        appUpdateInfoTask.addOnFailureListener { e ->
            Logger.e(TAG, "checkForUpdates: Failed", e)
            continueAppWithInAppUpdate(splashLanguage)
        }

        // Any later DOWNLOADED install state shows the snackbar with isForced true, so its action
        // emits CompleteUpdate.
        manager.unregisterListener(installStateListener)
        manager.registerListener(installStateListener)
    }

    /**
     * Starts background prefetching for the home page. This can be triggered early when
     * init is guaranteed to proceed to home navigation.
     */
    private suspend fun emitHomePrefetchStartIfNeeded() {
        // The flag is set before emitting, so calls from fetchInitDetails, navigateToNextScreen
        // and handleServiceError yield a single StartHomePrefetch per run.
        if (homePrefetchStarted) return
        homePrefetchStarted = true
        Logger.d(TAG, "emitHomePrefetchStartIfNeeded: Emitting StartHomePrefetch")
        _events.emit(SplashEvent.StartHomePrefetch)
    }

    /**
     * Step 1: Get guest token if not logged in
     * Returns true if token is available, false if failed
     */
    private suspend fun ensureGuestToken(language: String): Boolean {
        // Check if we have a valid cached token
        if (authManager.hasValidToken()) {
            Logger.d(TAG, "ensureGuestToken: Cached token available")
            return true
        }

        // Request new guest token
        val tokenResult = authManager.getGuestToken()
        // On failure a retry that re-runs fetchInitDetails is stored before returning false.
        if (tokenResult is ApiResult.Failure) {
            Logger.e(TAG, "fetchInitDetails: Failed to get guest token - ${tokenResult.error.serverMessage}")
            handleError(tokenResult.error, tokenResult.error.serverMessage, "guest_token") {
                fetchInitDetails(language)
            }
        }
        return tokenResult.isSuccess
    }

    /**
     * Step 2: Fetch InitDetails
     */
    internal fun fetchInitDetails(language: String) {
        viewModelScope.launch {
            // Counts as logged in only when both the session and the service token exist. This
            // value is captured once and passed to getInitDetails.
            val isLoggedIn = sessionManager.isUserLoggedIn() && authManager.isLoggedIn()

            Logger.d(TAG, "fetchInitDetails: isLoggedIn=$isLoggedIn")

            // Get guest token if not logged in
            if (!isLoggedIn) {
                Logger.d(TAG, "fetchInitDetails: Getting guest token")
                // A failed guest token has already stored an error with a retry, so this run just
                // stops.
                if (!ensureGuestToken(language)) {
                    return@launch
                }
            }

            // Prefetch starts as soon as a token is available, before the init result is known.
            emitHomePrefetchStartIfNeeded()

            // Now fetch init details API
            Logger.d(TAG, "fetchInitDetails: Fetching init details")
            val initResult = initRepository.getInitDetails(isLoggedIn, language)
            Logger.d(TAG, "fetchInitDetails: Init request completed")
            when (initResult) {
                is ApiResult.Success -> {
                    Logger.d(TAG, "fetchInitDetails: Init SUCCESS")
                    val data = initResult.data
                    Logger.d(TAG, "  - Languages: ${data.languages?.size ?: 0}")
                    Logger.d(TAG, "  - Currencies: ${data.currencies?.size ?: 0}")
                    Logger.d(TAG, "  - MegaMenu: ${data.megaMenu?.categoryHierarchy2?.tabs?.size ?: 0}")
                    Logger.d(TAG, "  - Consents: ${data.consents?.size ?: 0}")

                    // Handle navigation based on login status
                    if (!isLoggedIn) {
                        // Not logged in -> go to next screen
                        navigateToNextScreen()
                    } else {
                        // Logged in -> fetch user details
                        fetchUserAccountDetails(language)
                    }
                }

                is ApiResult.Failure -> {
                    Logger.e(TAG, "fetchInitDetails: Init FAILED - ${initResult.error.errorType}: ${initResult.error.serverMessage}")
                    handleInitError(initResult.error, language)
                }
            }
        }
    }

    /**
     * Step 3: Fetch user account details (for logged in users)
     */
    private suspend fun fetchUserAccountDetails(language: String) {
        Logger.d(TAG, "fetchUserAccountDetails: Fetching user details")
        // Only success or failure matters; the result's data is not read.
        when (val result = profileActions.isRedirectMandatoryProfilePage()) {
            is ApiResult.Success -> {
                Logger.d(TAG, "fetchUserAccountDetails: User details SUCCESS")
                navigateToNextScreen()
            }

            is ApiResult.Failure -> {
                Logger.e(TAG, "fetchUserAccountDetails: User details FAILED - ${result.error.serverMessage}")
                handleServiceError(result.error)
            }
        }
    }

    /**
     * Handle errors during splash flow.
     * Critical errors are reported to Crashlytics; the error is then shown
     * with the given retry action.
     */
    internal fun handleError(
        error: ApiError? = null,
        message: String?,
        stage: String,
        retry: () -> Unit
    ) {
        Logger.e(TAG, "handleError: $message")
        if (shouldReportToCrashlytics(error)) {
            // Sets the action context before the error; the stage becomes e.g.
            // "splash_init_details".
            CrashlyticsUtil.getInstance()
                .setActionContext("splash_$stage")
            CrashlyticsUtil.getInstance().setServiceCriticalError(
                IllegalStateException(
                    buildString {
                        // Builds e.g. "Splash blocked at 'init_details': msg [code=500, type=X]".
                        // The bracket part appears only when an error object is given.
                        append("Splash blocked at '")
                        append(stage)
                        append("': ")
                        append(message ?: "unknown")
                        error?.let {
                            append(" [code=")
                            append(it.httpCode)
                            append(", type=")
                            append(it.errorType ?: "unknown")
                            append("]")
                        }
                    }
                )
            )
        } else {
            Logger.w(
                TAG,
                "handleError: suppressing Crashlytics report for non-critical splash error stage=$stage code=${error?.httpCode} type=${error?.errorType}"
            )
        }

        // Loading stops and the retry lambda is kept in state for the UI to invoke.
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = message,
                errorAction = retry
            )
        }
    }

    /**
     * Handle init error
     * Auth failures switch to guest, other errors are shown with a retry
     */
    private fun handleInitError(error: ApiError, language: String) {
        // Maintenance leaves uiState untouched and sets up no retry.
        when (error.errorType) {
            "MobileAppMaintenanceError" -> {
                // Maintenance mode is an intentional app state; nothing is reported
                // to Crashlytics.
                Logger.d(TAG, "handleInitError: Maintenance mode")
            }

            else -> {
                if (shouldContinueAsGuest(error)) {
                    recoverInitAsGuest(error, language)
                } else {
                    handleError(error, error.serverMessage, stage = "init_details") {
                        fetchInitDetails(language)
                    }
                }
            }
        }
    }

    /**
     * Handle service error when user profile fails after init
     * - For token/session related errors: continue to home (anonymous)
     * - For other errors: report to Crashlytics and show the error
     */
    private fun handleServiceError(error: ApiError) {
        // If user details fail due to auth/session, continue anonymously
        if (shouldContinueAsGuest(error)) {
            Logger.w(
                TAG,
                "handleServiceError: auth failure during splash user details, continuing as guest. code=${error.httpCode} type=${error.errorType}"
            )
            // Each logout is wrapped so a throwing call cannot stop navigation. Home is reached
            // directly here, without the first-open check in navigateToNextScreen.
            viewModelScope.launch {
                runCatching { sessionManager.logout() }
                runCatching { UserAccountManager.getInstance().logOutUser() }
                emitHomePrefetchStartIfNeeded()
                _events.emit(SplashEvent.NavigateToHome(null))
            }
        } else {
            // Non-auth errors are tracked and shown
            handleError(error, error.serverMessage, stage = "user_details") {
                viewModelScope.launch { fetchUserAccountDetails(splashLanguage) }
            }
        }
    }

    /**
     * Handle the result of the In-App Update check:
     * - Update in progress → resume
     * - Update downloaded → prompt install
     * - Priority >= 4 or staleness reached → immediate update via Play dialog
     * - Flexible update available → flexible update
     * - No update → continue normal flow
     */
    private fun handleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        val status = appUpdateInfo.installStatus()
        val priority = forceUpdateInAppPriority
        val stalenessDays = appUpdateInfo.clientVersionStalenessDays()

        // Cases are matched top to bottom, so order matters: the IN_PROGRESS resume and the
        // DOWNLOADED/INSTALLED states win over any priority or staleness rule. Every case sits
        // inside this null check; when forceUpdateInAppPriority is null the normal flow continues.
        // Worked example with the default 7-day threshold: priority 2, staleness 9 and IMMEDIATE
        // allowed reaches case 5 (immediate). Priority 5 with IMMEDIATE not allowed and staleness
        // 3 falls past cases 4 to 7 to case 8 (own dialog).
        if (priority != null) {
            when {
            // Case 1: Immediate update in IN_PROGRESS state → resume it
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                viewModelScope.launch {
                    _events.emit(
                        SplashEvent.StartInAppUpdate(
                            appUpdateInfo = appUpdateInfo,
                            isImmediate = true,
                            isForceUpdate = true
                        )
                    )
                }
            }

            // Case 2: Flexible download finished → prompt user to restart
            status == InstallStatus.DOWNLOADED -> {
                showUpdateSnackbar(true, true)
            }

            // Case 3: Update already installed → continue normal flow
            status == InstallStatus.INSTALLED -> {
                continueAppWithInAppUpdate(splashLanguage)
            }

            // Case 4: High priority → immediate update with Play dialog
            priority >= FORCE_UPDATE_PRIORITY &&
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                viewModelScope.launch {
                    _events.emit(
                        SplashEvent.StartInAppUpdate(
                            appUpdateInfo = appUpdateInfo,
                            isImmediate = true,
                            isForceUpdate = true
                        )
                    )
                }
            }

            // Case 5: Immediate update allowed by staleness -> show immediate update with Play confirmation
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                stalenessDays != null &&
                stalenessDays >= forceUpdateClientVersionStalenessDays &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                viewModelScope.launch {
                    _events.emit(
                        SplashEvent.StartInAppUpdate(
                            appUpdateInfo = appUpdateInfo,
                            isImmediate = true,
                            isForceUpdate = true
                        )
                    )
                }
            }

            // Case 6: Staleness-based forced update where immediate update is not allowed
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                stalenessDays != null &&
                stalenessDays >= forceUpdateClientVersionStalenessDays -> {
                Logger.d(TAG, "Force update is required by staleness but immediate update is not allowed")
                showForceUpdateDialog(ForceUpdateDialogReason.UPDATE_FLOW_UNAVAILABLE)
            }

            // Case 7: Low priority / normal flexible update available
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                priority < FORCE_UPDATE_PRIORITY &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                    viewModelScope.launch {
                        _events.emit(
                            SplashEvent.StartInAppUpdate(
                                appUpdateInfo = appUpdateInfo,
                                isImmediate = false,
                                isForceUpdate = false
                            )
                        )
                    }
                }

            // Case 8: High priority but immediate not allowed → block with app's own dialog
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                isForceUpdateActive() -> {
                Logger.d(TAG, "Force update is required but immediate update is not allowed")
                showForceUpdateDialog(ForceUpdateDialogReason.UPDATE_FLOW_UNAVAILABLE)
            }

            // Case 9: No update available → continue normal flow
            else -> {
                continueAppWithInAppUpdate(splashLanguage)
            }
            }
        } else {
            continueAppWithInAppUpdate(splashLanguage)
        }
    }

    /**
     * Navigate to appropriate screen based on user state:
     * - Uses sessionManager.getFirstAppOpen() to check if first app open
     * - First app open → NavigateToPermission
     * - Not first open → NavigateToHome
     */
    private fun navigateToNextScreen() {
        Logger.d(TAG, "navigateToNextScreen: Navigating")
        viewModelScope.launch {
            // Triggered before navigation so we can start fetching home content while
            // the user is still on the splash screen.
            emitHomePrefetchStartIfNeeded()

            // Check if this is first app open
            val isFirstAppOpen = sessionManager.getFirstAppOpen()

            // A false value from getFirstAppOpen routes to the permission screen. A true value
            // routes to home.
            if (!isFirstAppOpen) {
                // First time open - go to permission
                Logger.d(TAG, "navigateToNextScreen: First app open, go to permission")
                _events.emit(SplashEvent.NavigateToPermission)
            } else {
                // Not first open - go to home
                Logger.d(TAG, "navigateToNextScreen: Not first open, go to home")
                _events.emit(SplashEvent.NavigateToHome(null))
            }
        }
    }

    private fun recoverInitAsGuest(error: ApiError, language: String) {
        Logger.w(
            TAG,
            "recoverInitAsGuest: auth failure during init, switching to guest. code=${error.httpCode} type=${error.errorType}"
        )
        viewModelScope.launch {
            runCatching { sessionManager.logout() }
            runCatching { UserAccountManager.getInstance().logOutUser() }

            // An exception from switchToGuest is treated like a failed result.
            val tokenResult = runCatching { authManager.switchToGuest() }.getOrNull()
            if (tokenResult != null && tokenResult.isSuccess) {
                // On guest recovery, init restarts and re-evaluates the login state, which is now
                // guest after the logouts.
                fetchInitDetails(language)
            } else {
                // Prefers the guest-token error. It falls back to the original init error when
                // switchToGuest threw or returned no error.
                val guestError = tokenResult?.errorOrNull()
                handleError(
                    guestError ?: error,
                    guestError?.serverMessage ?: error.serverMessage,
                    stage = "guest_token"
                ) {
                    fetchInitDetails(language)
                }
            }
        }
    }

    /**
     * A 401, an auth error or a logout-requiring error all fall back to guest instead of showing
     * an error.
     */
    private fun shouldContinueAsGuest(error: ApiError): Boolean =
        error.httpCode == 401 || error.isAuthError || error.requiresLogout

    /**
     * Null errors are always reported. Maintenance and any 4xx (401 included) are never reported.
     * An "html_error" is reported only when retryable; every other type is reported. For example,
     * a 503 non-retryable "html_error" is suppressed, while a 500 of another type is reported.
     */
    private fun shouldReportToCrashlytics(error: ApiError?): Boolean {
        if (error == null) return true
        if (error.isMaintenanceMode) return false
        if (error.httpCode in 400..499) return false
        return error.errorType != "html_error" || error.isRetryable
    }

    /**
     * Show snackbar for in-app update status
     */
    private fun showUpdateSnackbar(isCompleted: Boolean, isForced: Boolean) {
        // Callers in this class pass isForced true, so the action only emits CompleteUpdate. The
        // other branches apply only when isForced is false.
        _uiState.update {
            it.copy(
                showUpdateSnackbar = true,
                updateSnackbarMessage = if (isCompleted) {
                    "Güncelleme başarıyla indirildi."
                } else {
                    "Güncelleme indirilirken hata oluştu."
                },
                updateSnackbarAction = {
                    if (isForced) {
                        viewModelScope.launch {
                            _events.emit(SplashEvent.CompleteUpdate)
                        }
                    } else if (isCompleted) {
                        continueAppWithInAppUpdate("tr")
                    } else {
                        initSplash("tr")
                    }
                }
            )
        }
    }

    /**
     * Close the application
     */
    fun closeApp() {
        viewModelScope.launch {
            _events.emit(SplashEvent.CloseApp)
        }
    }

    /**
     * Continue app flow with optional update support:
     * resets the loading state, then fetches init details
     */
    fun continueAppWithInAppUpdate(language: String) {
        Logger.d(TAG, "continueAppWithInAppUpdate: Continuing with language=$language")
        // Clears an earlier error or force-update dialog before init resumes, so a retry starts
        // from a loading state.
        _uiState.update {
            it.copy(
                isLoading = true,
                errorMessage = null,
                forceUpdateDialogReason = null
            )
        }

        // Continue with init flow
        fetchInitDetails(language)
    }

    /**
     * Handle notification tap event
     */
    fun sendNotificationClicked(type: String, code: String) {
        Logger.d(TAG, "sendNotificationClicked: type=$type, code=$code")
    }

    /**
     * Check if force update is active (via in-app update)
     */
    fun isForceUpdateActive(): Boolean {
        // A null priority counts as 0 and never forces. Both the flag and priority >= 4 are
        // needed: active with priority 4 gives true, and active with null gives false.
        return forceUpdateInAppActive && (forceUpdateInAppPriority ?: 0) >= FORCE_UPDATE_PRIORITY
    }

    /**
     * Show force update dialog with specific reason
     */
    fun showForceUpdateDialog(reason: ForceUpdateDialogReason) {
        // Loading stops and errorMessage is cleared so only the force-update dialog shows.
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = null,
                forceUpdateDialogReason = reason
            )
        }
    }

    /**
     * Only the message changes; isLoading and errorAction keep their previous values.
     */
    fun openError(message: String) {
        _uiState.update {
            it.copy(
                errorMessage = message
            )
        }
    }
}
