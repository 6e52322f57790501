// Stand-in for the Personaclick SDK base class (com.belritix is the SDK as the app carries it): not the real SDK.
// Keeps the device id, session id and segment, builds each API request with them, and answers as an offline
// device would: writes (events, profile, subscriptions, segments, push token) wait in the queue for a network
// that never comes; reads (search, recommendations) fail at once through onError.
package com.belritix;

import android.content.Context;
import android.content.SharedPreferences;

import com.belritix.api.OnApiCallbackListener;
import com.belritix.api.params.ProfileParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SDK {

    public static final int NO_NETWORK = -1;

    public interface OnSidListener {
        void onSid(String sid);
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final JSONObject params;
        public final OnApiCallbackListener listener;

        Request(String method, String path, JSONObject params, OnApiCallbackListener listener) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.listener = listener;
        }
    }

    private String shopId;
    private String did;
    private String sid;
    private String segment;
    private final List<Request> queue = new ArrayList<>();
    private final RegisterManager registerManager = new RegisterManager(this);

    protected void setup(Context context, String shopId) {
        this.shopId = shopId;
        SharedPreferences prefs = context.getSharedPreferences("personaclick_" + shopId, Context.MODE_PRIVATE);
        did = prefs.getString("did", null);
        if (did == null) {
            did = UUID.randomUUID().toString();
            prefs.edit().putString("did", did).apply();
        }
        segment = prefs.getString("segment", null);
        if (segment == null) {
            segment = Math.random() < 0.5 ? "A" : "B";
            prefs.edit().putString("segment", segment).apply();
        }
        sid = UUID.randomUUID().toString();
    }

    public String getShopId() {
        return shopId;
    }

    public String getDid() {
        return did;
    }

    public String getSid() {
        if (sid == null) throw new IllegalStateException("SDK is not initialized");
        return sid;
    }

    public void getSid(OnSidListener listener) {
        listener.onSid(sid);
    }

    public String getSegment() {
        return segment;
    }

    public RegisterManager getRegisterManager() {
        return registerManager;
    }

    /** Requests built and not yet sent, oldest first. */
    public List<Request> getPendingRequests() {
        synchronized (queue) {
            return Collections.unmodifiableList(new ArrayList<>(queue));
        }
    }

    public void track(Params.TrackEvent event, Params params) {
        track(event, params, null);
    }

    public void track(Params.TrackEvent event, Params params, OnApiCallbackListener listener) {
        JSONObject body = params.build();
        put(body, "event", event.value);
        post("push", body, listener);
    }

    public void track(Params.TrackEvent event, String itemId) {
        track(event, new Params().put(new Params.Item(itemId)), null);
    }

    public void profile(ProfileParams params) {
        JSONObject body = new JSONObject();
        for (Map.Entry<String, String> e : params.getValues().entrySet()) put(body, e.getKey(), e.getValue());
        post("profile", body, null);
    }

    public void manageSubscription(String email, String phone, Map<String, Boolean> settings,
                                   OnApiCallbackListener listener) {
        JSONObject body = new JSONObject();
        if (email != null && !email.isEmpty()) put(body, "email", email);
        if (phone != null && !phone.isEmpty()) put(body, "phone", phone);
        for (Map.Entry<String, Boolean> e : settings.entrySet()) put(body, e.getKey(), e.getValue());
        post("subscriptions/manage", body, listener);
    }

    public void subscribeForBackInStock(String itemId, String email, String phone, JSONObject properties,
                                        OnApiCallbackListener listener) {
        JSONObject body = new JSONObject();
        put(body, "item_id", itemId);
        if (email != null && !email.isEmpty()) put(body, "email", email);
        if (phone != null && !phone.isEmpty()) put(body, "phone", phone);
        if (properties != null) put(body, "properties", properties);
        post("subscriptions/subscribe_for_product_available", body, listener);
    }

    public void addToSegment(String segmentId, String email, String phone) {
        JSONObject body = new JSONObject();
        put(body, "segment_id", segmentId);
        if (email != null && !email.isEmpty()) put(body, "email", email);
        if (phone != null && !phone.isEmpty()) put(body, "phone", phone);
        post("segments/add", body, null);
    }

    public void searchBlank(OnApiCallbackListener listener) {
        get("search/blank", new JSONObject(), listener);
    }

    public void search(String query, SearchParams.TYPE type, SearchParams params, OnApiCallbackListener listener) {
        JSONObject body = params.build();
        put(body, "search_query", query);
        put(body, "type", type.value);
        get("search", body, listener);
    }

    public void recommend(String code, Params params, OnApiCallbackListener listener) {
        get("recommend/" + code, params.build(), listener);
    }

    void post(String path, JSONObject body, OnApiCallbackListener listener) {
        addCommon(body);
        synchronized (queue) {
            queue.add(new Request("POST", path, body, listener));
        }
    }

    private void get(String path, JSONObject body, OnApiCallbackListener listener) {
        addCommon(body);
        if (listener != null) listener.onError(NO_NETWORK, "No network connection: " + path);
    }

    private void addCommon(JSONObject body) {
        put(body, "shop_id", shopId);
        put(body, "did", did);
        put(body, "seance", sid);
        put(body, "segment", segment);
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
