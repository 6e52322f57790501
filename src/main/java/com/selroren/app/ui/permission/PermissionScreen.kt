/*
 * Runs a permission flow that asks for notification permission (API 33 and up only) and location
 * permission, then marks the app as opened and moves on to home. The screen keeps a list of screen
 * ids for the permissions still missing. It rebuilds that list after each system result and shows
 * content keyed to that list. A location grant leads on to a check of the device's location
 * settings, while a location denial makes later rebuilds leave location out. Each exit path goes
 * through completePermissionFlow, whose flag lets the completion steps and the navigation run only
 * once per screen instance.
 */
package com.selroren.app.ui.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.selroren.app.di.SessionManagerEntryPoint
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.permission_screens.PermissionScreensContent
import com.selroren.app.ui.home.permission_screens.hasLocationPermission
import com.selroren.app.ui.home.permission_screens.hasNotificationPermission
import com.selroren.core.data.routes.ScreenRedirect
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.QuickFilterSelectedContainer
import com.selroren.core.ui.utils.Logger
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.noRippleClick
import dagger.hilt.android.EntryPointAccessors

/**
 * Update intervals in milliseconds for the high-accuracy location request used only to check
 * device settings: 10 s normally, 5 s at the fastest.
 */
private const val LOCATION_REQUEST_INTERVAL = 10000L
private const val LOCATION_REQUEST_FASTEST_INTERVAL = 5000L
/**
 * Request code handed to startResolutionForResult when the settings dialog is shown.
 */
private const val LOCATION_SETTINGS_REQUEST_CODE = 1111

@Composable
fun PermissionScreen(onNavigateToHome: () -> Unit) {
    val context = LocalContext.current
    val activity = context.findActivity()
    // Id of the permission now being requested. The launcher callback reads it to tell a location
    // result from a notification result, and resets it to null afterwards.
    val permissionType = remember { mutableStateOf<Int?>(null) }
    // Set only by the content's boolean callback when it reports true; the location settings
    // callbacks finish the flow only when this is already true.
    val locationResolved = remember { mutableStateOf(false) }
    // Guard for completePermissionFlow, shared by every exit path so navigation happens at most
    // once.
    val isCompletingFlow = remember { mutableStateOf(false) }
    val locationAttempts = remember { mutableIntStateOf(0) }
    // Once true, buildMissingPermissions leaves location out, so a denied location prompt is not
    // shown again.
    val skipLocation = remember { mutableStateOf(false) }
    // The initial value is computed once, when the screen first enters composition. On API 33 with
    // nothing granted it is [notification id, location id].
    val missingPermissions = remember {
        mutableStateOf(buildMissingPermissions(context, skipLocation.value))
    }

    // Keyed on the list, so this re-runs whenever the list changes; an empty list finishes the
    // flow even if no callback did.
    LaunchedEffect(missingPermissions.value) {
        if (missingPermissions.value.isEmpty()) {
            completePermissionFlow(
                context = context,
                onNavigateToHome = onNavigateToHome,
                isCompletingFlow = isCompletingFlow,
            )
        }
    }

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val isLocationRequest = permissionType.value == ScreenRedirect.REDIRECT_TO_PERMISSION_LOCATION.get()
        // A grant counts only when the pending request was for location, and either fine or coarse
        // is enough; for a notification result this is always false.
        val locationGranted = isLocationRequest && (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true)
        // Rebuilt from the real permission state rather than from the result map, so it also
        // reflects permissions granted elsewhere.
        missingPermissions.value = buildMissingPermissions(
            context = context,
            skipLocationPermission = skipLocation.value,
        )
        if (isLocationRequest && locationGranted) {
            // A location grant does not finish the flow here; it goes on to the settings check,
            // which itself finishes only if locationResolved is already true.
            requestLocationSettings(
                context = context,
                activity = activity,
                locationAttempts = locationAttempts,
                locationResolved = locationResolved,
                onNavigateToHome = onNavigateToHome,
                isCompletingFlow = isCompletingFlow,
            )
        } else {
            // The first location denial turns on skipLocation and rebuilds the list without
            // location. For example, [notification id, location id] becomes [notification id], or
            // becomes empty if notifications are already allowed.
            if (isLocationRequest && !locationGranted && !skipLocation.value) {
                skipLocation.value = true
                missingPermissions.value = buildMissingPermissions(
                    context = context,
                    skipLocationPermission = skipLocation.value,
                )
            }
            // Either nothing is left to ask for or the content already reported location as
            // resolved, so the flow ends.
            if (missingPermissions.value.isEmpty() || locationResolved.value) {
                completePermissionFlow(
                    context = context,
                    onNavigateToHome = onNavigateToHome,
                    isCompletingFlow = isCompletingFlow,
                )
            }
        }
        // Cleared after every result so a later result is not mistaken for a location request.
        permissionType.value = null
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(QuickFilterSelectedContainer),
        contentAlignment = Alignment.TopStart
    ) {
        // Keying on the joined ids drops and recreates the content whenever the list changes, so
        // any internal state it holds starts fresh for the new list.
        key(missingPermissions.value.joinToString()) {
            PermissionScreensContent(
                Modifier.align(Alignment.Center),
                missingPermissions.value,
                {},
                { permissionIndex ->
                    permissionType.value = permissionIndex
                    // The id is stored before launching so the launcher callback can tell which
                    // request its result belongs to.
                    handlePermissionRequest(
                        permissionType = permissionIndex,
                        permissionLauncher = permissionLauncher,
                        onComplete = {
                            completePermissionFlow(
                                context = context,
                                onNavigateToHome = onNavigateToHome,
                                isCompletingFlow = isCompletingFlow,
                            )
                        },
                    )
                },
                { granted ->
                    if (granted) {
                        // A true report marks location as resolved and rebuilds the list; the flow
                        // finishes only if nothing remains.
                        locationResolved.value = true
                        missingPermissions.value = buildMissingPermissions(
                            context = context,
                            skipLocationPermission = skipLocation.value,
                        )
                        if (missingPermissions.value.isEmpty()) {
                            completePermissionFlow(
                                context = context,
                                onNavigateToHome = onNavigateToHome,
                                isCompletingFlow = isCompletingFlow,
                            )
                        }
                    } else {
                        // A false report ends the flow at once, whatever permissions are still
                        // missing.
                        completePermissionFlow(
                            context = context,
                            onNavigateToHome = onNavigateToHome,
                            isCompletingFlow = isCompletingFlow,
                        )
                    }
                }
            )
        }
        // Closing skips any remaining prompts but still records the first open and navigates, the
        // same as a normal finish.
        CloseButton(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = {
                completePermissionFlow(
                    context = context,
                    onNavigateToHome = onNavigateToHome,
                    isCompletingFlow = isCompletingFlow,
                )
            },
        )

    }
}

@Composable
private fun CloseButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The large start and bottom padding enlarges the area laid out around the 24 dp icon in the
    // top-end corner.
    Image(
        painter = painterResource(R.drawable.ico_close_bg_circle_white),
        contentDescription = null,
        modifier = modifier
            .padding(start = 100.dp, top = 48.dp, end = 16.dp, bottom = 100.dp)
            .size(24.dp)
            .background(
            color = Color.White,
            shape = RoundedCornerShape(50.dp)
        ).noRippleClick(onClick)
    )
}


private fun completePermissionFlow(
    context: Context,
    onNavigateToHome: () -> Unit,
    isCompletingFlow: MutableState<Boolean>,
) {
    // The first caller wins. Later calls, for example from the LaunchedEffect after a launcher
    // callback already finished, return here without writing state again or navigating twice.
    if (isCompletingFlow.value) return
    isCompletingFlow.value = true
    // The first-open flag is written both to UserAccountManager and to the Hilt-provided session
    // manager before navigating.
    UserAccountManager.getInstance().setFirstAppOpen(context, true)
    EntryPointAccessors.fromApplication(
        context.applicationContext,
        SessionManagerEntryPoint::class.java
    ).sessionManager().setFirstAppOpen(true)
    onNavigateToHome()
}

private fun requestLocationSettings(
    context: Context,
    activity: Activity?,
    locationAttempts: MutableIntState,
    locationResolved: MutableState<Boolean>,
    onNavigateToHome: () -> Unit,
    isCompletingFlow: MutableState<Boolean>
) {
    // The settings dialog is only requested once per screen
    if (locationAttempts.intValue > 0) return
    // Counted before the async check starts, so a second grant during the same screen's lifetime
    // does not start another check.
    locationAttempts.intValue++
    val appContext = context.applicationContext
    // The application context is used to build the settings client. Each of the three outcomes
    // completes the flow only when locationResolved is true; otherwise the screen stays as it is.
    requestLocationSettingsDialog(
        context = appContext,
        activity = activity,
        onSuccess = {
            if (locationResolved.value) {
                completePermissionFlow(
                    context = context,
                    onNavigateToHome = onNavigateToHome,
                    isCompletingFlow = isCompletingFlow
                )
            }
        },
        onResolutionRequired = {
            if (locationResolved.value) {
                completePermissionFlow(
                    context = context,
                    onNavigateToHome = onNavigateToHome,
                    isCompletingFlow = isCompletingFlow,
                )
            }
        },
        onUnavailable = {
            if (locationResolved.value) {
                completePermissionFlow(
                    context = context,
                    onNavigateToHome = onNavigateToHome,
                    isCompletingFlow = isCompletingFlow,
                )
            }
        },
    )
}

private fun buildMissingPermissions(
    context: Context,
    skipLocationPermission: Boolean,
): List<Int> {
    val missing = mutableListOf<Int>()
    // POST_NOTIFICATIONS exists as a runtime permission only from API 33 (TIRAMISU), so older
    // devices never list it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        !hasNotificationPermission(context)
    ) {
        missing.add(ScreenRedirect.REDIRECT_TO_PERMISSION_NOTIFICATION.get())
    }
    // Order matters to the content: notification first, then location.
    if (!skipLocationPermission && !hasLocationPermission(context)) {
        missing.add(ScreenRedirect.REDIRECT_TO_PERMISSION_LOCATION.get())
    }
    return missing
}

private fun handlePermissionRequest(
    permissionType: Int,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    onComplete: () -> Unit,
) {
    // Ids other than these two fall through and launch nothing.
    when (permissionType) {
        ScreenRedirect.REDIRECT_TO_PERMISSION_NOTIFICATION.get() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            } else {
                // Below API 33 there is nothing to request, so the flow simply finishes.
                onComplete()
            }
        }

        ScreenRedirect.REDIRECT_TO_PERMISSION_LOCATION.get() -> {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
            )
        }
    }
}

private fun requestLocationSettingsDialog(
    context: Context,
    activity: Activity?,
    onSuccess: () -> Unit,
    onResolutionRequired: () -> Unit,
    onUnavailable: () -> Unit,
) {
    // Built only to describe the needed settings for the check; no location updates are requested
    // here.
    val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = LOCATION_REQUEST_INTERVAL
        fastestInterval = LOCATION_REQUEST_FASTEST_INTERVAL
    }

    // setAlwaysShow asks Play services to show the enable-location dialog without a "never"
    // option.
    val builder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)

    val client = LocationServices.getSettingsClient(context)
    val task = client.checkLocationSettings(builder.build())

    task.addOnSuccessListener {
        Logger.i("All location settings are satisfied.")
        onSuccess()
    }.addOnFailureListener { exception ->
        if (exception is ResolvableApiException) {
            Logger.i("Location settings require resolution.")
            try {
                // With no activity the dialog is not shown, yet onResolutionRequired still runs
                // below, so callers cannot tell the two cases apart.
                activity?.let {
                    exception.startResolutionForResult(it, LOCATION_SETTINGS_REQUEST_CODE)
                }
                onResolutionRequired()
            } catch (sendEx: IntentSender.SendIntentException) {
                Logger.i("PendingIntent unable to execute request.")
                // A failed dialog launch is reported the same way as a launched one.
                onResolutionRequired()
            }
        } else {
            // Any other failure, such as settings that a dialog cannot change, goes to
            // onUnavailable.
            Logger.i("Location settings are inadequate and cannot be fixed.")
            onUnavailable()
        }
    }

}
