/*
 * Android helpers that dial a number, open store or share screens, run the in-app review, query
 * packages and permissions, and give feedback by toast, vibration or keyboard. Most launchers
 * either check resolvability first or catch ActivityNotFoundException, then fall back to a toast
 * or a web store URL. Branches on SDK level pick the newer PackageManager flag calls on Android 13
 * and the VibratorManager on Android 12.
 */
package com.selroren.app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.play.core.review.ReviewManagerFactory
import com.selroren.core.resources.R

/**
 * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is involved.
 * The resolve check shows a toast when no dialer exists, and the catches cover a start that still
 * fails.
 */
fun dialHelp(context: Context) {
    val PHONE = "0850 000 0 000"
    val tel = "tel:$PHONE"
    val phoneNumberUri = Uri.parse(tel)
    val intent = Intent(Intent.ACTION_DIAL, phoneNumberUri)

    if (intent.resolveActivity(context.packageManager) == null) {
        Toast.makeText(context, context.getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show()
        return
    }

    try {
        context.startActivity(intent)
    } catch (ignored: SecurityException) {
        Toast.makeText(context, context.getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show()
    }catch (e: ActivityNotFoundException){
        Toast.makeText(context, context.getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show()
    }
}

/**
 * Follows the baseContext chain through ContextWrapper layers until an Activity is found. If the
 * chain ends without one, as with an application context, it throws IllegalStateException, and
 * openGooglePlay and showToastMessageWithVibrate inherit that throw.
 */
fun Context.findActivity(): Activity {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}

/**
 * Both branches throw PackageManager.NameNotFoundException for an unknown package instead of
 * returning null.
 */
@Suppress("DEPRECATION")
fun Context.getPackageInfo(packageName: String): PackageInfo {
    return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
    } else {
        this.packageManager.getPackageInfo(packageName, 0)
    }
}

fun Activity.getRootView(): View {
    // android.R.id.content is the window's content frame; !! turns a missing view into a
    // NullPointerException.
    return findViewById<View>(android.R.id.content)!!
}

fun hasPermission(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        context, permission
    ) == PackageManager.PERMISSION_GRANTED
}

fun isAppInstalled(context: Context, packageName: String): Boolean {
    return try {
        val packageManager = context.packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The returned info is discarded; only whether the lookup throws NameNotFoundException
            // decides the result.
            packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(packageName, 0)
        }
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * A null deeplink goes straight to the store. Otherwise the link opens only when the package is
 * installed and some activity resolves the intent, and every other case also goes to the store.
 */
fun openAppWithDeeplink(context: Context, packageName: String, deeplink: String?) {
    if (deeplink == null) {
        openPlayStore(context, packageName)
        return
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
    if (isAppInstalled(context, packageName) && intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        openPlayStore(context, packageName)
    }
}

fun openGooglePlay(context: Context) {
    // Needs an Activity-backed context, or findActivity throws. The package name used is this
    // app's own.
    val appPackageName = context.findActivity().packageName
    try {
        ContextCompat.startActivity(
            context, Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")
            ), null
        )
    } catch (anfe: ActivityNotFoundException) {
        // Only the first attempt is guarded, so a failure of this web fallback propagates.
        ContextCompat.startActivity(
            context, Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            ), null
        )
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. The market scheme is tried
 * first, and the https store page is used when no app handles it.
 */
fun openPlayStore(context: Context, packageName: String) {
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (anfe: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

fun openSoftKeyboard(context: Context, editText: EditText) {
    // Focus is requested at once; the keyboard request runs 1000 ms later through the view's
    // message queue.
    editText.requestFocus()

    editText.postDelayed({
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }, 1000)
}

fun shareLink(activity: Activity, url: String) {
    val sharingIntent = Intent()
    sharingIntent.action = Intent.ACTION_SEND
    sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
    sharingIntent.type = "text/plain"
    // A null chooser title leaves the system default heading.
    activity.startActivity(Intent.createChooser(sharingIntent, null))
}

fun showToastMessage(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

fun showToastMessageWithVibrate(context: Context, message: String) {
    // Vibrates before showing the toast and throws if the context has no Activity behind it.
    context.findActivity().vibrate()
    showToastMessage(context, message)
}

fun startRateAppFlow(activity: Activity) {
    val manager = ReviewManagerFactory.create(activity)
    // The request completes asynchronously. Only a successful task yields the ReviewInfo needed
    // for launchReviewFlow, and a failure shows a short error toast instead.
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val reviewInfo = task.result
            manager.launchReviewFlow(activity, reviewInfo)
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show()
        }
    }
}

fun Activity.vibrate() {
    // Android 12 and later get the default vibrator from VibratorManager; older versions use the
    // deprecated VIBRATOR_SERVICE.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager: VibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {

        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }.apply {
        // The predefined click effect exists only from Android 10, so on older versions this does
        // nothing. cancel() stops any running vibration before the click plays.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val vibrationEffect: VibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
            cancel()
            vibrate(vibrationEffect)
        }
    }
}
