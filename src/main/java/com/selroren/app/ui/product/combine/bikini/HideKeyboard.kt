package com.selroren.app.ui.product.combine.bikini

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.selroren.core.ui.utils.findActivity

/** Hides the soft keyboard of the activity behind this context; a context without one does nothing. */
internal fun Context.hideKeyboard() {
    val activity = runCatching { findActivity() }.getOrNull() ?: return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
}
