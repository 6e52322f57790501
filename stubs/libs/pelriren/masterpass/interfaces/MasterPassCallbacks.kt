// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
// The callbacks MasterPassServices answers through: success with the call's result, or error.
package pelriren.masterpass.interfaces

import pelriren.masterpass.response.DeleteCardResponse
import pelriren.masterpass.response.ErrorData
import pelriren.masterpass.response.GetCardsResponse
import pelriren.masterpass.response.LinkCardResponse
import pelriren.masterpass.response.RegisterCardResponse
import pelriren.masterpass.response.TransactionResponseData
import pelriren.masterpass.results.CheckMasterPassResult

interface CheckMasterPassCallback {
    fun success(resultData: CheckMasterPassResult)
    fun error(error: ErrorData)
}

interface GetCardListsCallback {
    fun success(resultData: GetCardsResponse)
    fun error(error: ErrorData)
}

interface LinkCardToClientCallback {
    fun success(resultData: LinkCardResponse)
    fun error(error: ErrorData)
}

interface RegisterCardCallback {
    fun success(resultData: RegisterCardResponse)
    fun error(error: ErrorData)
}

interface DeleteCardCallback {
    fun success(resultData: DeleteCardResponse)
    fun error(error: ErrorData)
}

interface ValidateTransactionCallback {
    fun success(resultData: TransactionResponseData)
    fun error(errorData: ErrorData)
}

interface RegisterAndPurchaseCallback {
    fun success(resultData: TransactionResponseData)
    fun error(error: ErrorData)
}

interface PurchaseCallback {
    fun success(resultData: TransactionResponseData)
    fun error(error: ErrorData)
}

interface ResendOtpCallback {
    fun success()
    fun error(error: ErrorData)
}
