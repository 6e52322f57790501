/*
 * Wraps the page type from a check-user response for the UI layer.
 */
package com.selroren.app.data.ui.check_user

import com.selroren.app.data.response.CheckUserResponse

data class CheckUserUIData(
    val pageType: CheckUserResponse.PageType,
)
