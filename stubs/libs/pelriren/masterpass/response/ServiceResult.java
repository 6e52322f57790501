// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
package pelriren.masterpass.response;

public class ServiceResult {
    private String token;
    private String refNo;

    public ServiceResult(String token, String refNo) {
        this.token = token;
        this.refNo = refNo;
    }

    public String getToken() { return token; }
    public String getRefNo() { return refNo; }

    @Override
    public String toString() { return "ServiceResult(" + refNo + ")"; }
}
