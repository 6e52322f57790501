/*
 * Turns a MasterPass InternalError into a localized message and passes it to one of two callbacks.
 * handleError sends E000 and E001 to onMasterpassDisabled with the E000 text. Any other code is
 * matched to a string resource, and a null error or a null code gets the generic message. Strings
 * are resolved at call time through the context from AppContextProvider.
 */
package com.selroren.feature.checkout.managers.payment

import pelriren.masterpass.response.InternalError
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import javax.inject.Inject

class MasterPassInternalErrorManager @Inject constructor() {
    enum class ErrorCode(val messageResId: Int) {
        E000(R.string.masterpass_error_e000),
        E001(R.string.masterpass_error_e001),
        E002(R.string.masterpass_error_e002),
        E003(R.string.masterpass_error_e003),
        E004(R.string.masterpass_error_e004),
        E005(R.string.masterpass_error_e005),
        E006(R.string.masterpass_error_e006),
        E007(R.string.masterpass_error_e007),
        E008(R.string.masterpass_error_e008),
        E009(R.string.masterpass_error_e009),
        E010(R.string.masterpass_error_e010),
        E012(R.string.masterpass_error_e012),
        UNKNOWN(R.string.masterpass_generic_error)
    }

    /**
     * The match is exact and case-sensitive, so "E005" maps to E005, but "e005" or "E011" falls
     * back to UNKNOWN.
     */
    private fun getErrorCode(code: String) = ErrorCode.entries.find { it.name == code } ?: ErrorCode.UNKNOWN

    private fun getErrorMessage(resId: Int) = AppContextProvider.getContext().getString(resId)

    fun handleError(internalError: InternalError?, onMasterpassDisabled: (String) -> Unit, onResponseError: (String) -> Unit) {
        // The ?. operator sends a null internalError to the else branch.
        when (internalError?.errorCode) {
            // E000 and E001 are both reported with the E000 message
            "E000", "E001" -> onMasterpassDisabled.invoke(getErrorMessage(ErrorCode.E000.messageResId))
            else -> onResponseError.invoke(
                if (internalError != null && internalError.errorCode != null) {
                    getErrorMessage(
                        getErrorCode(internalError.errorCode!!).messageResId
                    )
                } else {
                    // Reached when internalError or its errorCode is null.
                    getErrorMessage(
                        ErrorCode.UNKNOWN.messageResId
                    )
                }
            )
        }
    }
}
