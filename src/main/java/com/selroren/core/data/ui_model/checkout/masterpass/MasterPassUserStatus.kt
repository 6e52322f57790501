/*
 * Maps a MasterPass check result to a MASTERPASS_USER_TYPE by its account status prefix.
 */
package com.selroren.core.data.ui_model.checkout.masterpass

import pelriren.masterpass.results.CheckMasterPassResult

class MasterPassUserStatus (val result: CheckMasterPassResult?) {
    fun getUserType(): MASTERPASS_USER_TYPE {
        // Only the first six characters count; a null result or status, or any other prefix,
        // yields CANNOT_USE_MASTERPASS.
        return when (result?.accountStatus?.take(6)) {
            "000000" -> MASTERPASS_USER_TYPE.NOT_MASTERPASS_USER_OR_HAVE_NO_CREDIT_CARDS
            "011000" -> MASTERPASS_USER_TYPE.HAVE_MASTERPASS_BUT_NOT_LINKED_TO_CLIENT
            "011100" -> MASTERPASS_USER_TYPE.HAVE_MASTERPASS_AND_LINKED_TO_CLIENT
            else -> {
                MASTERPASS_USER_TYPE.CANNOT_USE_MASTERPASS
            }
        }
    }
}
