/*
 * Holds a single compile-time Long constant.
 */
package com.selroren.app.utils

object GeneralSettings {
    const val CLOUD_PROJECT_NUMBER: Long = 336996816932
}
