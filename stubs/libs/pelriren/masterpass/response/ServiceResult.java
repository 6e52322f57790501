// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
package pelriren.masterpass.response;

public class ServiceResult {
    private String token;
    private String refNo;
    private String responseCode;
    private String responseDesc;

    public ServiceResult(String token, String refNo) {
        this.token = token;
        this.refNo = refNo;
    }

    /** A result that asks for a further step (bank or phone verification, 3D page): its code and text. */
    public ServiceResult(String token, String refNo, String responseCode, String responseDesc) {
        this(token, refNo);
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
    }

    public String getToken() { return token; }
    public String getRefNo() { return refNo; }
    public String getResponseCode() { return responseCode; }
    public String getResponseDesc() { return responseDesc; }

    @Override
    public String toString() { return "ServiceResult(" + refNo + ")"; }
}
