/*
 * Lists the four MasterPass account states that MasterPassUserStatus derives from an account
 * status prefix.
 */
package com.selroren.core.data.ui_model.checkout.masterpass

enum class MASTERPASS_USER_TYPE {
    NOT_MASTERPASS_USER_OR_HAVE_NO_CREDIT_CARDS,
    HAVE_MASTERPASS_BUT_NOT_LINKED_TO_CLIENT,
    HAVE_MASTERPASS_AND_LINKED_TO_CLIENT,
    CANNOT_USE_MASTERPASS
}
