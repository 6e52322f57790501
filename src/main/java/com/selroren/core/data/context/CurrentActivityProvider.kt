/*
 * Keeps the current Activity through a weak reference, so getActivity returns null once it is
 * cleared or collected.
 */
package com.selroren.core.data.context

import android.app.Activity
import java.lang.ref.WeakReference

object CurrentActivityProvider {
    @Volatile
    private var activityRef: WeakReference<Activity>? = null

    fun setActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    fun getActivity(): Activity? = activityRef?.get()
}
