// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
package pelriren.masterpass.response;

import pelriren.masterpass.util.InternalErrorCodes;

public class InternalError {
    private String errorCode;
    private String errorDesc;

    public InternalError() {
    }

    public InternalError(InternalErrorCodes code) {
        this.errorCode = code.getName();
        this.errorDesc = code.getValue();
    }

    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getErrorDesc() { return errorDesc; }
    public void setErrorDesc(String errorDesc) { this.errorDesc = errorDesc; }

    @Override
    public String toString() { return "InternalError(" + errorCode + ", " + errorDesc + ")"; }
}
