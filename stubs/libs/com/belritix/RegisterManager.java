// Stand-in for the Personaclick SDK's push registration (com.belritix is the SDK as the app carries it): not the real SDK.
package com.belritix;

import com.belritix.api.OnApiCallbackListener;

import org.json.JSONObject;

public class RegisterManager {
    private final SDK sdk;

    RegisterManager(SDK sdk) {
        this.sdk = sdk;
    }

    public void setPushTokenNotification(String token, OnApiCallbackListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", token).put("platform", "android");
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        sdk.post("mobile_push_tokens", body, listener);
    }
}
