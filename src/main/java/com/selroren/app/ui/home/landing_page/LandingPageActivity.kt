/*
 * Shows the landing page Compose screen inside AppTheme, passing it the status bar height in dp
 * and this activity. finishWithResult returns a url and title to the caller with the
 * RESPONSE_TO_LANDING_PAGE result code. On Android 11 and newer, the window background is set to
 * light gray and the bottom is padded by the navigation bar height.
 */
package com.selroren.app.ui.home.landing_page

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.core.content.ContextCompat
import base.BaseActivity
import com.selroren.app.R
import com.selroren.app.data.ui.main.LandingPageUIData
import common.ActivityResultCode
import theme.AppTheme

class LandingPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray))

            val resources = resources
            // The id is looked up by name among the framework resources. A result of 0 means no
            // such resource exists, and the bottom padding is then left unchanged.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                val navigationBarHeight = resources.getDimensionPixelSize(resourceId)
                window.decorView.setPadding(0, 0, 0, navigationBarHeight)
            }
        }

        val extras = intent.extras
        val url = extras?.getString("BUNDLE_URL")
        val title = extras?.getString("BUNDLE_TITLE")
        val data: LandingPageUIData = extras?.getSerializable("data") as LandingPageUIData

        val density = resources.displayMetrics.density
        // Status bar height in dp, rounded to a whole number
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Dividing pixels by density gives dp. For example, 63 px at density 2.625 is 24 dp.
        var statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId) / density
        } else {
            0f
        }
        statusBarHeight = Math.round(statusBarHeight).toFloat()
        setContent {
            AppTheme {
                LandingPageScreen(statusBarHeight, this@LandingPageActivity)
            }
        }
        // The callback is enabled from the start, so pressing back goes through finishWithResult.
        // The caller still gets the landing-page result code, with a null url and title.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult(null, null)
            }
        })
    }

    fun finishWithResult(url: String?, title: String?) {
        val intent = Intent().apply {
            putExtra("BUNDLE_URL", url)
            putExtra("BUNDLE_TITLE", title)
        }
        setResult(ActivityResultCode.RESPONSE_TO_LANDING_PAGE.get(), intent)
        finish()
    }
}
