// Stand-in for the Personaclick SDK's API callback (com.belritix is the SDK as the app carries it): not the real SDK.
// Every callback does nothing unless a caller overrides it.
package com.belritix.api;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class OnApiCallbackListener {
    public void onSuccess(JSONObject response) {
    }

    public void onSuccess(JSONArray response) {
    }

    public void onError(int code, String msg) {
    }
}
