// Stand-in for the Personaclick SDK's request parameters (com.belritix is the SDK as the app carries it): not the real SDK.
// Collects named values, items and the recommender source, and builds the JSON body of a request.
package com.belritix;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Params {

    public enum Parameter {
        CATEGORY_ID("category_id"), LIMIT("limit"), EXTENDED("extended"), FULL_CART("full_cart"),
        ORDER_ID("order_id"), ORDER_PRICE("order_price"), SEARCH_QUERY("search_query");

        public final String value;

        Parameter(String value) {
            this.value = value;
        }
    }

    public enum TrackEvent {
        VIEW("view"), CATEGORY("category"), CART("cart"), REMOVE_FROM_CART("remove_from_cart"),
        PURCHASE("purchase"), WISH("wish"), REMOVE_FROM_WISH("remove_wish"), SEARCH("search");

        public final String value;

        TrackEvent(String value) {
            this.value = value;
        }
    }

    public static class Item {
        public enum COLUMN {
            AMOUNT("amount"), FASHION_SIZE("fashion_size");

            public final String value;

            COLUMN(String value) {
                this.value = value;
            }
        }

        final String id;
        final Map<String, Object> values = new LinkedHashMap<>();

        public Item(String id) {
            this.id = id;
        }

        public Item set(COLUMN column, Object value) {
            values.put(column.value, value);
            return this;
        }

        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject().put("id", id);
            for (Map.Entry<String, Object> e : values.entrySet()) json.put(e.getKey(), e.getValue());
            return json;
        }
    }

    public static class RecommendedBy {
        public enum TYPE {
            RECOMMENDATION("dynamic"), INSTANT_SEARCH("instant_search"), FULL_SEARCH("full_search");

            private final String value;

            TYPE(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }

        final TYPE type;
        final String code;

        public RecommendedBy(TYPE type, String code) {
            this.type = type;
            this.code = code;
        }
    }

    final Map<String, Object> values = new LinkedHashMap<>();
    final List<Item> items = new ArrayList<>();
    RecommendedBy recommendedBy;

    public Params put(Parameter parameter, Object value) {
        values.put(parameter.value, value);
        return this;
    }

    public Params put(Item item) {
        items.add(item);
        return this;
    }

    public Params put(RecommendedBy recommendedBy) {
        this.recommendedBy = recommendedBy;
        return this;
    }

    /** The request body: the named values, then "items" and the "recommended_by"/"recommended_code" pair when set. */
    public JSONObject build() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> e : values.entrySet()) json.put(e.getKey(), e.getValue());
            if (!items.isEmpty()) {
                JSONArray array = new JSONArray();
                for (Item item : items) array.put(item.toJson());
                json.put("items", array);
            }
            if (recommendedBy != null) {
                json.put("recommended_by", recommendedBy.type.getValue());
                json.put("recommended_code", recommendedBy.code);
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
