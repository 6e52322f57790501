// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
package pelriren.masterpass.util;

public enum ValueType {
    MSISDN, EMAIL
}
