package com.selroren.core.data.ui.check_user

import com.selroren.core.data.response.auth.CheckUserResponse

/**
 * @param pageType is one of the [CheckUserResponse.PageType] that the user is landed on
 */

data class CheckUserUIData(val pageType: CheckUserResponse.PageType,
                           val phoneNumber: String? = null)
