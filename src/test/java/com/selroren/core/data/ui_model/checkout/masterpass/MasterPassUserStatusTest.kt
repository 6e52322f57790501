/*
 * Checks how MasterPassUserStatus derives a user type from the account status string of a
 * CheckMasterPassResult.
 */
package com.selroren.core.data.ui_model.checkout.masterpass

import org.junit.Assert.assertEquals
import org.junit.Test
import pelriren.masterpass.results.CheckMasterPassResult

class MasterPassUserStatusTest {
    /**
     * Wraps the status in a result whose second argument is always "1" and returns the derived
     * type.
     */
    private fun typeOf(accountStatus: String?) =
        MasterPassUserStatus(CheckMasterPassResult(accountStatus, "1")).getUserType()

    @Test
    fun accountStatusPrefixDecidesTheUserType() {
        // Only the first six characters count.
        assertEquals(MASTERPASS_USER_TYPE.NOT_MASTERPASS_USER_OR_HAVE_NO_CREDIT_CARDS, typeOf("0000000000"))
        // The four status strings each give a different user type, covering all four types checked
        // here.
        assertEquals(MASTERPASS_USER_TYPE.HAVE_MASTERPASS_BUT_NOT_LINKED_TO_CLIENT, typeOf("0110001111"))
        assertEquals(MASTERPASS_USER_TYPE.HAVE_MASTERPASS_AND_LINKED_TO_CLIENT, typeOf("0111000000"))
        assertEquals(MASTERPASS_USER_TYPE.CANNOT_USE_MASTERPASS, typeOf("0111110000"))
    }

    @Test
    fun missingResultOrStatusCannotUseMasterpass() {
        // A null status and a null result both give CANNOT_USE_MASTERPASS.
        assertEquals(MASTERPASS_USER_TYPE.CANNOT_USE_MASTERPASS, typeOf(null))
        assertEquals(MASTERPASS_USER_TYPE.CANNOT_USE_MASTERPASS, MasterPassUserStatus(null).getUserType())
    }
}
