// Stand-in for the Personaclick SDK's profile fields (com.belritix is the SDK as the app carries it): not the real SDK.
package com.belritix.api.params;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProfileParams {
    private final Map<String, String> values;

    private ProfileParams(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Map<String, String> getValues() {
        return values;
    }

    public static class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder put(String key, String value) {
            values.put(key, value);
            return this;
        }

        public ProfileParams build() {
            return new ProfileParams(values);
        }
    }
}
