/*
 * Holds fixed reference and client strings as public statics and turns error codes into display
 * text. errorCodeDialog looks up a localized string resource for each known code. It passes any
 * other code back unchanged, so an unrecognized code is shown as it is.
 */
package com.selroren.app.data.exceptions;

import android.content.Context;

import com.selroren.app.R;

public class PayInternalInformation {
    /**
     * Every field is public, static and not final, so any code can reassign it and every reader
     * then sees the new value. Each ref value is distinct from the others.
     */
    public static String checkMasterPassRef = "123456780";
    public static String linkCardToClientRef = "123456781";
    public static String getCardsRef = "123456782";
    public static String resendOtpRef = "123456783";
    public static String validateTransactionRef = "123456784";
    public static String registerAndPurchaseGetCardRef = "123456785";
    public static String purchaseRef = "123456786";
    public static String registerAndPurchaseRef = "123456787";
    public static String deleteCardRef = "123456788";
    public static String phoneNumberChangeRef = "123456789";
    public static String finishPaymentRef = "223456780";
    public static String clientInfo = "Client";
    public static String clientUserAgent = "Android Client";

    /**
     * Matching is exact and case-sensitive. Switching on a null errorCode throws
     * NullPointerException. The strings come from context's resources, so the text follows that
     * context's locale.
     */
    public static String errorCodeDialog(Context context, String errorCode){
        switch (errorCode){
            // E000 and E001 fall through to one shared message, while each code from E002 to E012
            // has its own.
            case "E000":
            case "E001":
                return context.getResources().getString(R.string.master_pass_error_E000E001);
            case "E002":
                return context.getResources().getString(R.string.master_pass_error_E002);
            case "E003":
                return context.getResources().getString(R.string.master_pass_error_E003);
            case "E004":
                return context.getResources().getString(R.string.master_pass_error_E004);
            case "E005":
                return context.getResources().getString(R.string.master_pass_error_E005);
            case "E006":
                return context.getResources().getString(R.string.master_pass_error_E006);
            case "E007":
                return context.getResources().getString(R.string.master_pass_error_E007);
            case "E008":
                return context.getResources().getString(R.string.master_pass_error_E008);
            case "E009":
                return context.getResources().getString(R.string.master_pass_error_E009);
            case "E010":
                return context.getResources().getString(R.string.master_pass_error_E010);
            case "E011":
                return context.getResources().getString(R.string.master_pass_error_E011);
            case "E012":
                return context.getResources().getString(R.string.master_pass_error_E012);

            // Any other code, such as "E999" or the lowercase "e002", is returned as the text
            // itself.
            default:
                return errorCode;
        }
    }

}
