// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
// What the callbacks of MasterPassServices hand back.
package pelriren.masterpass.response

import pelriren.masterpass.data.MasterPassCard
import pelriren.masterpass.util.InternalErrorCodes

/** A failed call: the code (InternalErrorCodes name) and its text. */
class ErrorData(val code: String?, val message: String?) {
    constructor(code: InternalErrorCodes) : this(code.getName(), code.getValue())
}

/** A transaction step that went through: its token for the next step and the reference number. */
class TransactionResponseData(val token: String?, val refNo: String?)

class LinkCardResponse(val refNo: String?)

class RegisterCardResponse(val refNo: String?)

class DeleteCardResponse(val refNo: String?)

class GetCardsResponse(val cardDetailInfoList: List<MasterPassCard>?)
