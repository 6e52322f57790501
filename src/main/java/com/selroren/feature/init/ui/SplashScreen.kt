/*
 * Shows the splash screen and drives start-up through SplashViewModel. Once remote config is
 * ready, it sends the push token to Adjust, hands the view model an AppUpdateManager and the
 * force-update settings, and starts init. It then collects view model events and turns them into
 * navigation callbacks, Play in-app update flows or closing the app. The update flow's result goes
 * back to the view model through the activity-result launcher. UI state drives the snackbar and a
 * dialog supplied by the caller, so with no forceUpdateDialog passed, no force-update or error
 * dialog appears.
 */
package com.selroren.feature.init.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.adjust.sdk.Adjust
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.messaging.FirebaseMessaging
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.ui.utils.Logger
import com.selroren.core.resources.R

/**
 * Navigation and dialog rendering are left to the caller. The dialog lambda takes a title,
 * message, confirm label, confirm action, optional dismiss label and optional dismiss action.
 */
@Composable
fun SplashScreen(
    onStartHomePrefetch: () -> Unit = {},
    onNavigateToHome: (String?) -> Unit = {},
    onNavigateToPermission: () -> Unit = {},
    language: String = "tr",
    forceUpdateInAppActive: Boolean = false,
    forceUpdateInAppPriority: Int? = null,
    forceUpdateStalenessDays: Int = 7,
    remoteConfigReady: Boolean = true,
    forceUpdateDialog: (@Composable (String, String, String, () -> Unit, String?, (() -> Unit)?) -> Unit)? = null,
    viewModel: SplashViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val activity = context as? Activity
    val snackbarHostState = remember { SnackbarHostState() }
    // Set just before each update flow starts, so the launcher callback, which runs later, knows
    // whether the interrupted flow was a forced one.
    val activeUpdateIsForceUpdate = remember { mutableStateOf(false) }

    val inAppUpdateLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
    ) { activityResult ->

        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.continueAppWithInAppUpdate(language)
            return@rememberLauncherForActivityResult
        }

        // Any other result code, such as a cancel or a failure, re-runs init only when neither
        // this flag nor the view model reports a forced update. Otherwise the user sees the
        // cancelled-update dialog.
        if (!activeUpdateIsForceUpdate.value && !viewModel.isForceUpdateActive()) {
            viewModel.initSplash(language)
        } else {
            Logger.d("SplashScreen: Force update cancelled")
            viewModel.showForceUpdateDialog(ForceUpdateDialogReason.UPDATE_CANCELLED)
        }
    }

    // Keyed on every input, so a language change or late-arriving config re-runs the whole
    // start-up sequence.
    LaunchedEffect(remoteConfigReady, forceUpdateInAppActive, forceUpdateInAppPriority, forceUpdateStalenessDays, language) {
        // Nothing starts until config is ready. Because remoteConfigReady is a key, the effect
        // runs again once it turns true.
        if (!remoteConfigReady) {
            Logger.d("SplashScreen: Remote config is not ready, delaying splash initialization")
            return@LaunchedEffect
        }

        // If the context is not an Activity, this block is skipped and initSplash is never called
        // from here.
        activity?.let { currentActivity ->
            if (!currentActivity.isTaskRoot && currentActivity.intent.hasCategory(Intent.CATEGORY_LAUNCHER) && currentActivity.intent.action == Intent.ACTION_MAIN) {
                // A launcher MAIN intent on an activity that is not the task root means the app
                // already has a running task, so this extra splash just finishes.
                currentActivity.finish()
                return@LaunchedEffect
            }

            // The token fetch is asynchronous and not awaited, so init goes ahead whether or not
            // it succeeds.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                Logger.e("MS--> currentNotificationToken received")
                Adjust.setPushToken(token, currentActivity)
            }.addOnFailureListener { e ->
                Logger.e("MS--> currentNotificationToken fetch failed: " + e.message)
            }

            // The update manager and the three config values are assigned before initSplash, so
            // they are in place when init runs.
            viewModel.setAppUpdateManager(AppUpdateManagerFactory.create(currentActivity))
            viewModel.forceUpdateInAppActive = forceUpdateInAppActive
            viewModel.forceUpdateInAppPriority = forceUpdateInAppPriority
            viewModel.forceUpdateClientVersionStalenessDays = forceUpdateStalenessDays
            viewModel.initSplash(language)
        }
    }

    // Collects for as long as the composable stays in composition. It restarts only if the events
    // flow instance changes.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect { event ->
            when (event) {
                SplashEvent.StartHomePrefetch -> onStartHomePrefetch()
                is SplashEvent.NavigateToHome -> onNavigateToHome(event.deeplink)
                SplashEvent.NavigateToPermission -> onNavigateToPermission()
                is SplashEvent.StartInAppUpdate -> {
                    activity?.let { currentActivity ->
                        val appUpdateManager = AppUpdateManagerFactory.create(currentActivity)
                        // Recorded before the flow is launched, because the result arrives later
                        // in the launcher callback.
                        activeUpdateIsForceUpdate.value = event.isForceUpdate
                        // The event's isImmediate picks IMMEDIATE or FLEXIBLE. A false return
                        // means the flow could not be launched.
                        val started = appUpdateManager.startUpdateFlowForResult(
                            event.appUpdateInfo,
                            inAppUpdateLauncher,
                            AppUpdateOptions.newBuilder(
                                if (event.isImmediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE,
                            ).setAllowAssetPackDeletion(true).build(),
                        )
                        // When the flow fails to start, a forced update shows the start-failed
                        // dialog, while an optional one lets the app continue.
                        if (!started) {
                            Logger.d("SplashScreen: In-app update flow could not be started")
                            if (event.isForceUpdate) {
                                viewModel.showForceUpdateDialog(ForceUpdateDialogReason.UPDATE_START_FAILED)
                            } else {
                                viewModel.continueAppWithInAppUpdate(language)
                            }
                        }
                    }
                }
                // Installs a flexible update that has already downloaded.
                SplashEvent.CompleteUpdate -> activity?.let { currentActivity ->
                    AppUpdateManagerFactory.create(currentActivity).completeUpdate()
                }

                // Closes this activity and every activity below it in the same task.
                SplashEvent.CloseApp -> activity?.finishAffinity()
            }
        }
    }

    // Resolved here because stringResource is composable and cannot be called inside
    // LaunchedEffect.
    val continueText = stringResource(id = R.string.common_continue)
    if (uiState.showUpdateSnackbar) {
        // Keyed on the message, so a new message shows a new snackbar, while the same message is
        // not shown again as long as the flag stays set.
        LaunchedEffect(uiState.updateSnackbarMessage) {
            val result = snackbarHostState.showSnackbar(
                message = uiState.updateSnackbarMessage,
                actionLabel = continueText,
                withDismissAction = false,
            )
            // The action runs only when Continue is pressed. withDismissAction is false, so there
            // is no close button.
            if (result == SnackbarResult.ActionPerformed) {
                uiState.updateSnackbarAction?.invoke()
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {

        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
        ) {

            // The image follows LocaleHelper's locale, not the language parameter: "tr" gets the
            // Turkish image, and anything else gets the _en one.
            Image(
                painter = painterResource(id = if(LocaleHelper.getLocale().equals("tr", ignoreCase = true)) R.drawable.bg_splash_screen else R.drawable.bg_splash_screen_en),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 25.dp)
                .size(30.dp), color = Color.White
        )
        // A non-null reason shows the force-update dialog, with a Play Store button and a
        // close-app button.
        uiState.forceUpdateDialogReason?.let { reason ->
            forceUpdateDialog?.invoke(
                stringResource(R.string.force_update_required_title),
                stringResource(reason.messageResId()),
                stringResource(R.string.force_update_go_to_play_store_button),
                { openPlayStore(context) },
                stringResource(R.string.force_update_close_app_button),
                { viewModel.closeApp() },
            )
        }
        // The error dialog is suppressed while a force-update reason is set, so at most one dialog
        // is shown. It has a retry action and no dismiss button.
        if (uiState.forceUpdateDialogReason == null && uiState.errorMessage != null) {
            forceUpdateDialog?.invoke(
                stringResource(R.string.common_error_title),
                stringResource(R.string.something_went_wrong_try_again_later),
                stringResource(R.string.init_error_repeat_button),
                { uiState.errorAction?.invoke() },
                null,
                null,
            )
        }
        // Declared last in the Box, so snackbars draw above the image and the spinner.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

/**
 * An exhaustive when, so adding a reason will not compile until it has a message.
 */
private fun ForceUpdateDialogReason.messageResId(): Int = when (this) {
    ForceUpdateDialogReason.UPDATE_FLOW_UNAVAILABLE -> R.string.force_update_flow_unavailable_message
    ForceUpdateDialogReason.UPDATE_CANCELLED -> R.string.force_update_cancelled_message
    ForceUpdateDialogReason.UPDATE_START_FAILED -> R.string.force_update_start_failed_message
}

// Opens the Play Store app, falling back to the web listing if it cannot be started.
private fun openPlayStore(context: Context) {
    val packageName = context.packageName
    // The market scheme opens the Play Store app. NEW_TASK is needed because the context may not
    // be an Activity.
    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    val webIntent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
    ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

    // If starting the market intent throws, for example when no store app handles it, the web
    // listing opens instead. A failure of the web intent is not caught.
    runCatching {
        context.startActivity(marketIntent)
    }.getOrElse {
        context.startActivity(webIntent)
    }
}
