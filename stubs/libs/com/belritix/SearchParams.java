// Stand-in for the Personaclick SDK's search parameters (com.belritix is the SDK as the app carries it): not the real SDK.
package com.belritix;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class SearchParams {

    public enum TYPE {
        INSTANT("instant_search"), FULL("full_search");

        public final String value;

        TYPE(String value) {
            this.value = value;
        }
    }

    public enum Parameter {
        PAGE("page"), LIMIT("limit");

        public final String value;

        Parameter(String value) {
            this.value = value;
        }
    }

    final Map<String, Object> values = new LinkedHashMap<>();

    public SearchParams put(Parameter parameter, Object value) {
        values.put(parameter.value, value);
        return this;
    }

    public JSONObject build() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> e : values.entrySet()) json.put(e.getKey(), e.getValue());
            return json;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
