/*
 * Converts a check-user response into UI data; pageType must be non-null, or the !! throws.
 */
package com.selroren.app.domain.use_case.check_user

import com.selroren.core.data.response.auth.CheckUserResponse
import com.selroren.core.data.ui.check_user.CheckUserUIData

fun CheckUserResponse.mapToCheckUserUIData(): CheckUserUIData {
  return CheckUserUIData(pageType!!, phoneNumber)
}
