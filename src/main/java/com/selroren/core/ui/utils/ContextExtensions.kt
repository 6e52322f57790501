/*
 * Helpers that start other apps, show the keyboard, vibrate and launch the in-app review. Several
 * reach the host Activity through findActivity, which throws when the context wraps no Activity.
 * Store links try the market: scheme and fall back to the https store page, and
 * openAppWithDeeplink reuses that fallback.
 */
package com.selroren.core.ui.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.net.toUri
import com.google.android.play.core.review.ReviewManagerFactory
import com.selroren.app.ui.profile.bugreport.DeviceCompatUtils
import com.selroren.core.resources.R

/**
 * ACTION_DIAL opens the dialer with the help number filled in, without placing a call. A missing
 * dialer, a SecurityException or an ActivityNotFoundException all end in the same long error
 * toast.
 */
fun dialHelp(context: Context) {
    val phoneNumber = "555 010 0 100"
    val uri = Uri.parse("tel:$phoneNumber")
    val intent = Intent(Intent.ACTION_DIAL, uri)

    if (intent.resolveActivity(context.packageManager) == null) {
        Toast.makeText(
            context,
            context.getString(R.string.error_something_wrong),
            Toast.LENGTH_LONG
        ).show()
        return
    }
    try {
        context.startActivity(intent)
    } catch (e: SecurityException) {
        Toast.makeText(
            context,
            context.getString(R.string.error_something_wrong),
            Toast.LENGTH_LONG
        ).show()
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            context.getString(R.string.error_something_wrong),
            Toast.LENGTH_LONG
        ).show()
    }
}


/**
 * Unwraps baseContext layers until one is an Activity. A chain that ends without one, such as the
 * application context, throws IllegalStateException.
 */
fun Context.findActivity(): Activity {
    var currentContext = this
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) return currentContext
        currentContext = currentContext.baseContext
    }
    error("Permissions should be called in the context of an Activity")
}

/**
 * The !! throws NullPointerException when the content frame is not found.
 */
fun Activity.getRootView(): View = findViewById<View>(android.R.id.content)!!


fun isAppInstalled(context: Context, packageName: String): Boolean {
    return try {
        val pm = context.packageManager
        // API 33 takes ApplicationInfoFlags and older releases take an int. Only
        // NameNotFoundException maps to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0))
        } else {
            pm.getApplicationInfo(packageName, 0)
        }
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun openAppWithDeeplink(context: Context, packageName: String, deeplink: String?) {
    if (deeplink == null) {
        openPlayStore(context, packageName)
        return
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
    // Opens the link only when the package is installed and an activity resolves it; otherwise the
    // package's store page opens.
    if (isAppInstalled(context, packageName) && intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
        return
    }

    openPlayStore(context, packageName)
}

fun openGooglePlay(context: Context) {
    // Throws before any intent starts when no Activity backs the context. The https page opens
    // only on ActivityNotFoundException.
    val appPackageName = context.findActivity().packageName
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "market://details?id=$appPackageName".toUri()
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
            )
        )
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context.
 */
fun openPlayStore(context: Context, packageName: String) {
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "market://details?id=$packageName".toUri()
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (anfe: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$packageName".toUri()
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

fun openSoftKeyboard(context: Context, editText: EditText) {
    editText.requestFocus()
    // Focus is taken at once, and the keyboard request runs 1000 ms later on the view's queue.
    editText.postDelayed(
        {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, 1000
    )
}

/**
 * Vibrates through the host Activity, so a context without one throws before the toast shows.
 */
fun showToastMessageWithVibrate(context: Context, message: String) {
    context.findActivity().vibrate()
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

fun startRateAppFlow(activity: Activity) {
    val manager = ReviewManagerFactory.create(activity)

    val request = manager.requestReviewFlow()

    // The review sheet launches only if the asynchronous request succeeds; a failed request is
    // dropped with no feedback.
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val reviewInfo = task.result
            manager.launchReviewFlow(activity, reviewInfo)
        }
    }
}

/**
 * API 31+ takes the default vibrator from VibratorManager, and older releases use
 * VIBRATOR_SERVICE. Only API 29+ vibrates: the click effect is built, any running vibration is
 * cancelled, then the effect plays.
 */
fun Activity.vibrate() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
    }.apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrate(DeviceCompatUtils.createClickEffect().also { cancel() })
        }
    }
}
