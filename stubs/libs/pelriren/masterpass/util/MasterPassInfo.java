// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
// Holds the client settings the app hands to the SDK before any call.
package pelriren.masterpass.util;

import java.util.HashMap;
import java.util.Map;

public final class MasterPassInfo {
    private static String url, clientID, language, resultUrl3D, macroMerchantId, systemID, systemKey;
    private static Map<String, ?> additionalParameters = new HashMap<>();

    private MasterPassInfo() {
    }

    public static void setUrl(String value) { url = value; }
    public static String getUrl() { return url; }
    public static void setClientID(String value) { clientID = value; }
    public static String getClientID() { return clientID; }
    public static void setLanguage(String value) { language = value; }
    public static String getLanguage() { return language; }
    public static void setResultUrl3D(String value) { resultUrl3D = value; }
    public static String getResultUrl3D() { return resultUrl3D; }
    public static void setMacroMerchantId(String value) { macroMerchantId = value; }
    public static String getMacroMerchantId() { return macroMerchantId; }
    public static void setSystemID(String value) { systemID = value; }
    public static String getSystemID() { return systemID; }
    public static void setSystemKey(String value) { systemKey = value; }
    public static String getSystemKey() { return systemKey; }
    public static void setAdditionalParameters(Map<String, ?> value) { additionalParameters = value; }
    public static Map<String, ?> getAdditionalParameters() { return additionalParameters; }
}
