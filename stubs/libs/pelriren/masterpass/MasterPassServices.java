// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
// Answers as an offline wallet would: the phone number is checked, then every call that needs the Masterpass
// service fails with SERVICE_UNAVAILABLE, and the user has no saved cards.
package pelriren.masterpass;

import android.content.Context;

import pelriren.masterpass.interfaces.UpdateUserListerner;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.ValueType;

public class MasterPassServices {
    private final Context context;
    private String msisdn;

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
}
