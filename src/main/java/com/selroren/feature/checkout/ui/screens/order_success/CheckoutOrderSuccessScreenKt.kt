package com.selroren.feature.checkout.ui.screens.order_success

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.findActivity

@Composable
private fun AllowPermissionNotificationsView() {
    val context = LocalContext.current
    val notificationPermissionGranted =
        remember { mutableStateOf(checkNotificationPermissionStatus(context = context)) }
    // A denial here sets false, which switches the button to the settings route.
    val launcher =
        rememberLauncherForActivityResult(
            contract =
                ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                notificationPermissionGranted.value = isGranted
            }
        )

    // The Unit key makes this run once per entry into composition, refreshing the value remembered
    // when the view was first built.
    DisposableEffect(key1 = Unit) {
        notificationPermissionGranted.value =
            checkNotificationPermissionStatus(context = context)
        onDispose { }
    }

    // Both false and null show the card, so only a granted permission hides it; below Android 13
    // the card never shows.
    if (notificationPermissionGranted.value != true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Column(
            modifier =
                Modifier
                    .padding(all = 16.dp)
                    .fillMaxWidth()
                    .background(color = transparentGrayBackgroundColor, shape = RoundedCornerShape(5))
                    .padding(all = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                modifier =
                    Modifier.size(size = 44.dp),
                painter = painterResource(id = R.drawable.icons_delivery_clock_time_2_1),
                contentDescription = null,
                tint = pinkfa5372
            )

            Spacer(modifier = Modifier.height(height = 16.dp))

            Text(
                textAlign = TextAlign.Center,
                text = stringResource(R.string.allow_notifications_track_your_order_instantly),
                style = CustomTextStyle.regularNavyBlueMedium,
            )

            // The extra instruction shows only in the false state, when the button leads to
            // settings.
            if (notificationPermissionGranted.value == false) {
                Spacer(modifier = Modifier.height(height = 10.dp))

                Text(
                    textAlign = TextAlign.Center,
                    text = stringResource(R.string.instruction_to_turn_on_android_notifications),
                    style = CustomTextStyle.regularLightGreyMedium,
                )
            }

            CustomSelrorenButton(
                isActive = true,
                buttonText =
                    stringResource(
                        if (notificationPermissionGranted.value == false) {
                            R.string.go_to_settings
                        } else {
                            R.string.allow
                        }
                    ),
                fontSizeText = 12.sp,
                modifier = Modifier.padding(top = 16.dp),
                onClick = {
                    if (notificationPermissionGranted.value == null) {
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else if (notificationPermissionGranted.value == false) {
                        openAppSettings(context)
                    }
                },
            )
        }
    }
}

// true: granted, false: denied with rationale available, null: not requested yet
private fun checkNotificationPermissionStatus(context: Context): Boolean? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationsPermissionState =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
        val shouldShowRequestPermissionRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(
                findActivity(context),
                Manifest.permission.POST_NOTIFICATIONS
            )

        // The grant check runs first because the rationale flag alone cannot tell a granted
        // permission from one never asked.
        when {
            notificationsPermissionState == PackageManager.PERMISSION_GRANTED -> true
            shouldShowRequestPermissionRationale -> false
            else -> null
        }
    } else {
        // Below Android 13 there is no runtime permission to ask for, so this reads the app-level
        // switch and never returns null.
        context.areNotificationsEnabled()
    }
}

private fun Context.areNotificationsEnabled(): Boolean {
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    return notificationManager.areNotificationsEnabled()
}

private fun openAppSettings(context: Context) {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
        // The "package" URI with this app's package name opens this app's own details page.
        val uri = Uri.fromParts("package", context.packageName, null)
        it.data = uri
    }.also {
        context.startActivity(it)
    }
}
