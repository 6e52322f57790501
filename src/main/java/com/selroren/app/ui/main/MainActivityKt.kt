/*
 * Log tag constants that are private, so only this file can refer to them.
 */
package com.selroren.app.ui.main

private const val MANDATORY_PROFILE_LOG_TAG = "MandatoryProfileNav"
private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"
private const val BOTTOM_BAR_DEBUG_TAG = "BottomBarDebug"
