// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
// Answers as an offline wallet would: the phone number is checked, then every call that needs the Masterpass
// service fails with SERVICE_UNAVAILABLE, and the user has no saved cards.
package pelriren.masterpass;

import android.content.Context;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.attributes.MasterPassWebView;
import pelriren.masterpass.data.MasterPassCard;
import pelriren.masterpass.interfaces.CheckMasterPassCallback;
import pelriren.masterpass.interfaces.DeleteCardCallback;
import pelriren.masterpass.interfaces.GetCardListsCallback;
import pelriren.masterpass.interfaces.LinkCardToClientCallback;
import pelriren.masterpass.interfaces.PurchaseCallback;
import pelriren.masterpass.interfaces.RegisterAndPurchaseCallback;
import pelriren.masterpass.interfaces.RegisterCardCallback;
import pelriren.masterpass.interfaces.ResendOtpCallback;
import pelriren.masterpass.interfaces.UpdateUserListerner;
import pelriren.masterpass.interfaces.ValidateTransactionCallback;
import pelriren.masterpass.response.ErrorData;
import pelriren.masterpass.response.GetCardsResponse;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.ValueType;

public class MasterPassServices {
    private final Context context;
    private String msisdn;
    /** The wallet's saved cards: none, as nothing can be saved while the service is out of reach. */
    private final List<MasterPassCard> cards = new ArrayList<>();

    public MasterPassServices(Context context, String msisdn) {
        this.context = context;
        this.msisdn = msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void updateUser(String token, String value, ValueType valueType, String referenceNo,
                           UpdateUserListerner listener) {
        if (valueType == ValueType.MSISDN && (value == null || !value.matches("\\d{10,15}"))) {
            listener.onInternalError(new InternalError(InternalErrorCodes.INVALID_MSISDN));
            return;
        }
        listener.onInternalError(new InternalError(InternalErrorCodes.SERVICE_UNAVAILABLE));
    }

    public void checkMasterPass(String token, String referenceNo, CheckMasterPassCallback callback) {
        if (isBlank(token)) {
            callback.error(new ErrorData(InternalErrorCodes.REQUEST_FAILED));
            return;
        }
        callback.error(new ErrorData(InternalErrorCodes.SERVICE_UNAVAILABLE));
    }

    /** Answers with the saved cards held here (none). */
    public void getCards(String token, String referenceNo, GetCardListsCallback callback) {
        if (isBlank(token)) {
            callback.error(new ErrorData(InternalErrorCodes.REQUEST_FAILED));
            return;
        }
        callback.success(new GetCardsResponse(new ArrayList<>(cards)));
    }

    public void linkCardToClient(String token, String referenceNo, LinkCardToClientCallback callback) {
        callback.error(new ErrorData(isBlank(token) ? InternalErrorCodes.REQUEST_FAILED : InternalErrorCodes.SERVICE_UNAVAILABLE));
    }

    public void registerCard(String token, MasterPassEditText cardNumber, int expiryMonth, int expiryYear, String cardAlias,
                             String referenceNo, CompoundButton saveCard, RegisterCardCallback callback) {
        if (cardNumber == null || !cardNumber.isValidCreditCardNumber() || expiryMonth < 1 || expiryMonth > 12 || isBlank(cardAlias)) {
            callback.error(new ErrorData(InternalErrorCodes.INVALID_CARD));
            return;
        }
        callback.error(new ErrorData(isBlank(token) ? InternalErrorCodes.REQUEST_FAILED : InternalErrorCodes.SERVICE_UNAVAILABLE));
    }

    public void registerAndPurchase(String token, MasterPassEditText cardNumber, int expiryMonth, int expiryYear, int amount,
                                    String orderNo, String cardAlias, String referenceNo, int installmentCount, String rewardName,
                                    String rewardValue, String macroMerchantId, MasterPassEditText cvv, CompoundButton saveCard,
                                    RegisterAndPurchaseCallback callback) {
        if (cardNumber == null || !cardNumber.isValidCreditCardNumber() || cvv == null || !cvv.validate()
                || expiryMonth < 1 || expiryMonth > 12) {
            callback.error(new ErrorData(InternalErrorCodes.INVALID_CARD));
            return;
        }
        callback.error(new ErrorData(isBlank(token) || amount <= 0 ? InternalErrorCodes.REQUEST_FAILED : InternalErrorCodes.SERVICE_UNAVAILABLE));
    }

    /** Pays with a saved card, found by its name. */
    public void purchase(String token, String cardName, int amount, String orderNo, String referenceNo, Integer installmentCount,
                         String rewardName, String rewardValue, MasterPassEditText cvv, PurchaseCallback callback) {
        if (findCard(cardName) == null) {
            callback.error(new ErrorData(InternalErrorCodes.INVALID_CARD));
            return;
        }
        callback.error(new ErrorData(isBlank(token) || amount <= 0 ? InternalErrorCodes.REQUEST_FAILED : InternalErrorCodes.SERVICE_UNAVAILABLE));
    }

    public void deleteCard(String token, String cardName, String referenceNo, DeleteCardCallback callback) {
        if (findCard(cardName) == null) {
            callback.error(new ErrorData(InternalErrorCodes.INVALID_CARD));
            return;
        }
        callback.error(new ErrorData(InternalErrorCodes.SERVICE_UNAVAILABLE));
    }

    /** Checks the SMS code typed into the field. */
    public void validateTransaction(MasterPassEditText otp, String referenceNo, ValidateTransactionCallback callback) {
        if (otp == null || !otp.validate()) {
            callback.error(new ErrorData(InternalErrorCodes.EMPTY_FIELD));
            return;
        }
        callback.error(new ErrorData(InternalErrorCodes.SERVICE_UNAVAILABLE));
    }

    /** Runs the bank's 3-D Secure page in the web view; with no service there is no page to show. */
    public void validateTransaction3D(MasterPassWebView webView, ValidateTransactionCallback callback) {
        callback.error(new ErrorData(InternalErrorCodes.SERVICE_UNAVAILABLE));
    }

    public void resendOtp(String referenceNo, ResendOtpCallback callback) {
        callback.error(new ErrorData(InternalErrorCodes.SERVICE_UNAVAILABLE));
    }

    private MasterPassCard findCard(String cardName) {
        for (MasterPassCard card : cards) {
            if (card.getName().equals(cardName)) {
                return card;
            }
        }
        return null;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
