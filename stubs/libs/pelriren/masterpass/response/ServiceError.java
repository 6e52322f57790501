// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
package pelriren.masterpass.response;

public class ServiceError {
    private String responseCode;
    private String responseDesc;

    public ServiceError(String responseCode, String responseDesc) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
    }

    public String getResponseCode() { return responseCode; }
    public String getResponseDesc() { return responseDesc; }

    @Override
    public String toString() { return "ServiceError(" + responseCode + ", " + responseDesc + ")"; }
}
