/*
 * Runs one transaction validation: checks the edit text, encrypts its content, posts it to
 * /validateTransaction and reports the parsed outcome through a listener callback chosen by the
 * result's runtime type. It reads the token from MasterPassManager.lastResponse and writes back
 * either a new response or a new token, so runs sharing that static field see each other's
 * updates.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.ValidateTransactionResult;
import pelriren.masterpass.util.InternalErrorCodes;

import com.masterpass.EncryptedTransactionRequest;
import com.masterpass.MasterPassApiException;
import com.selroren.app.ui.home.UiHelpersKt;

public class ValidateTransactionRunnable implements Runnable {
    public final String cardUniqueId;
    public final MasterPassEditText editText;
    public final ValidateTransactionListener listener;
    public final MasterPassManager manager;
    public ValidateTransactionRunnable(MasterPassManager manager, MasterPassEditText editText, ValidateTransactionListener listener, String cardUniqueId) {
        this.manager = manager;
        this.editText = editText;
        this.listener = listener;
        this.cardUniqueId = cardUniqueId;
    }

    @Override
    public void run() {
        try {
            ValidateTransactionResult result;
            Object mObj;
            InternalError error;
            // An absent or empty field reports E007 and returns before any encryption or network
            // work.
            if (this.editText == null || this.editText.isEmpty()) {
                error = new InternalError();
                error.setErrorCode(InternalErrorCodes.E007.getName());
                error.setErrorDesc(InternalErrorCodes.E007.getValue());
                this.listener.onInternalError(error);
                return;
            }
            if (this.editText.validate()) {
                // MasterPassManager.lastResponse must already be non-null here; otherwise the
                // NullPointerException is caught below and reported as E000.
                EncryptedTransactionRequest request = new EncryptedTransactionRequest(this.manager.encryptionHelper.getEncData(this.editText), MasterPassManager.lastResponse.getToken(), this.cardUniqueId);
                mObj = request.parseResponse(this.manager.apiClient.sendRequest(request, "/validateTransaction"));
                // A ServiceResponse replaces the stored response as a whole, and its reference
                // number, response code, description and card id are copied into the result passed
                // to onVerifyUser.
                if (mObj instanceof ServiceResponse) {
                    MasterPassManager.lastResponse = (ServiceResponse) mObj;
                    ServiceResult serviceResult = new ServiceResult();
                    serviceResult.setRefNo(MasterPassManager.lastResponse.getRefNo());
                    serviceResult.setResponseCode(MasterPassManager.lastResponse.getResponseCode());
                    serviceResult.setResponseDesc(MasterPassManager.lastResponse.getResponseDesc());
                    serviceResult.setCardUniqueId(MasterPassManager.lastResponse.getCardUniqueId());
                    this.listener.onVerifyUser(serviceResult);
                } else if (mObj instanceof ValidateTransactionResult) {
                    result = (ValidateTransactionResult) mObj;
                    MasterPassManager.lastResponse.setToken(result.getToken());
                    this.listener.onSuccess(result);
                } else if (mObj instanceof ServiceError) {
                    this.listener.onServiceError((ServiceError) mObj);
                } else if (mObj instanceof InternalError) {
                    // A parsed object of any other type matches no branch, and then no callback is
                    // invoked.
                    listener.onInternalError((InternalError) mObj);
                }
            } else {
                // Content that fails validate() reports E008 without sending anything.
                error = new InternalError();
                error.setErrorCode(InternalErrorCodes.E008.getName());
                error.setErrorDesc(InternalErrorCodes.E008.getValue());
                this.listener.onInternalError(error);
            }
        }
         catch (Exception e) {
            // Any exception thrown in the try block, including one raised by a listener callback,
            // ends here, so a failing callback is followed by onInternalError.
            InternalError internalError = new InternalError();
            if (e instanceof MasterPassApiException) {
                // Uses the code's description when the helper reports true, else the exception message
                if (UiHelpersKt.setErrorCodeAndCheckEmpty(InternalErrorCodes.E001, internalError, e)) {
                    internalError.setErrorDesc(InternalErrorCodes.E001.getValue());
                } else {
                    internalError.setErrorDesc(e.getMessage());
                }
            } else {
                // Exceptions other than MasterPassApiException get code E000 through the helper,
                // which is not given the exception and so cannot use its message.
                UiHelpersKt.applyErrorCodeAndDesc(InternalErrorCodes.E000, internalError);
            }
            this.listener.onInternalError(internalError);
            e.printStackTrace();
        }
    }
}
