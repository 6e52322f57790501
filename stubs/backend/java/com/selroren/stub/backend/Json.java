// Stand-in for the shop's backend (local stub server for development), not the real server: JSON and HTTP helpers.
package com.selroren.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.Locale;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {}

    /** Builds an object from key/value pairs; values go through Gson, nulls are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object it : items) a.add(tree(it));
        return a;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static double num(JsonObject o, String k, double def) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : def;
    }

    static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    /** Price object as the app's models read it (value, formattedValue, currencyIso, priceType). */
    static JsonObject price(double value, String iso, String symbol) {
        double v = round2(value);
        String f = String.format(Locale.ROOT, "%,.2f", v).replace(',', '#').replace('.', ',').replace('#', '.');
        return o("currencyIso", iso, "formattedValue", f + " " + symbol, "priceType", "BUY", "value", v);
    }

    /** Error body in the shape the app's ErrorParser reads: {"errors":[{type,message,reason,subject}]}. */
    static JsonObject error(String type, String message, String subject, String reason) {
        return o("errors", a(o("type", type, "message", message, "subject", subject, "reason", reason,
                "subjectType", subject == null ? null : "parameter")));
    }

    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        HttpError(int status, String type, String message) {
            this(status, error(type, message, null, null));
        }

        HttpError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    static HttpError bad(String type, String message) {
        return new HttpError(400, type, message);
    }

    static HttpError notFound(String type, String message) {
        return new HttpError(404, type, message);
    }
}
