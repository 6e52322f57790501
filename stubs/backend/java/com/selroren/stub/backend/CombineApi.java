// Stand-in for the shop's backend (local stub server for development), not the real server: combines (products that go
// together, built from the catalogue's categories) and the size-guide questions (data.json "guides").
package com.selroren.stub.backend;

import static com.selroren.stub.backend.Json.a;
import static com.selroren.stub.backend.Json.arr;
import static com.selroren.stub.backend.Json.num;
import static com.selroren.stub.backend.Json.o;
import static com.selroren.stub.backend.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CombineApi {
    private CombineApi() {}

    static void register(BackendMain app) {
        Store st = app.store;
        app.route("GET", "/combine/{categoryId}", r -> combines(st, r.p("categoryId"), r.q("categoryCode")));
        app.route("GET", "/combine/{code}/combine-products", r -> {
            Store.Ref ref = st.require(r.p("code"));
            JsonArray products = new JsonArray();
            for (JsonObject p : partners(st, str(ref.product(), "category"), false)) products.add(tile(st, p));
            return o("combineEntryImage", a(o("format", "product", "url", st.imageUrl(ref))), "products", products);
        });
        app.route("GET", "/createCombine/bikini", r -> {
            JsonObject cfg = Json.obj(st.data, "combine");
            int size = (int) num(cfg, "pageSize", 4);
            JsonArray groups = new JsonArray(), bodies = new JsonArray();
            for (JsonElement e : arr(cfg, "groups")) {
                JsonObject g = e.getAsJsonObject();
                List<String> cats = new ArrayList<>();
                JsonArray catJson = new JsonArray();
                for (JsonElement c : arr(g, "categories")) {
                    cats.add(c.getAsString());
                    catJson.add(o("code", c.getAsString(), "createCombineDescription", str(st.categoryRef(c.getAsString()), "name"),
                            "categoryImage", o("url", image(st, c.getAsString()))));
                }
                int n = inCategories(st, cats).size();
                groups.add(o("code", str(g, "code"), "title", str(g, "name"), "categories", catJson, "pageSize", size,
                        "numberOfPages", (n + size - 1) / size, "products", page(st, cats, 0, size)));
            }
            for (JsonElement t : arr(cfg, "bodyTones")) {
                bodies.add(o("bodyImage", o("url", st.base + "/medias/banner-" + t.getAsString().substring(1) + ".png"),
                        "colorCode", t.getAsString(), "selected", bodies.isEmpty()));
            }
            return o("breadcrumb", str(cfg, "breadcrumb"), "bodyImages", bodies, "createCombineCategory", groups);
        });
        app.route("GET", "/createCombine/getProducts", r -> {
            String cats = r.q("categories");
            if (cats == null) throw Json.bad("ValidationError", "categories is required");
            int size = (int) num(Json.obj(st.data, "combine"), "pageSize", 4);
            return page(st, List.of(cats.split(",")), Math.max(0, r.qInt("currentPage", 0)), size);
        });
        app.route("GET", "/createCombine/getCombinePrice", r -> {
            String codes = r.q("productCodes");
            if (codes == null) throw Json.bad("ValidationError", "productCodes is required");
            double now = 0, before = 0;
            for (String c : codes.split(",")) {
                JsonObject p = st.require(c.trim()).product();
                now += st.priceOf(p);
                before += Math.max(st.priceOf(p), num(p, "oldPrice", 0));
            }
            return o("newPrice", st.money(now), "previousPrice", before > now ? st.money(before) : null);
        });

        // size guide: options, chest range for an underbust, the size for both, then subcategories or a search query
        app.route("GET", "/guide/getoptions", r -> {
            JsonObject g = guide(st, r.q("guideCode"));
            if (g == null) return o("isSuccess", false, "type", "guide");
            JsonArray options = new JsonArray(), list = new JsonArray();
            for (JsonObject c : children(st, str(g, "category"))) {
                String code = str(c, "code"), img = image(st, code);
                options.add(o("code", code, "label", str(c, "name"), "image", o("url", img)));
                JsonObject item = category(st, c);
                item.addProperty("description", inCategories(st, List.of(code)).size() + " products");
                list.add(item);
            }
            JsonArray ub = arr(g, "underbust"), ch = arr(g, "chest");
            return o("isSuccess", true, "type", "guide", "result", o("code", str(g, "code"), "name", str(g, "name"),
                    "plpHeaderTitle", str(g, "name"), "options", options, "categoryList", list,
                    "minUnderbustSize", ub.get(0), "maxUnderbustSize", ub.get(1), "minChestSize", ch.get(0), "maxChestSize", ch.get(1),
                    "guideQuestionForSubCategories", str(g, "question"),
                    "textList", o("entry", a(o("key", "baseCategoryTitle", "value", str(g, "name")),
                            o("key", "baseCategorySubTitle", "value", str(g, "question"))))));
        });
        app.route("GET", "/guide/minmaxchestsize", r -> {
            JsonObject g = guide(st, r.q("guideCode"));
            double ub = measure(r.q("underbustSize"));
            if (g == null || Double.isNaN(ub) || ub < arr(g, "underbust").get(0).getAsDouble() || ub > arr(g, "underbust").get(1).getAsDouble()) {
                return o("isSuccess", false, "type", "guide", "result", null);
            }
            long min = Math.round(Math.max(ub + 12, arr(g, "chest").get(0).getAsDouble()));
            long max = Math.round(Math.min(ub + 23, arr(g, "chest").get(1).getAsDouble()));
            return o("isSuccess", true, "type", "guide", "result", min + "-" + max);
        });
        app.route("GET", "/guide/findmeasure", r -> {
            JsonObject g = guide(st, r.q("guideCode"));
            double ub = measure(r.q("underbustSize")), chest = measure(r.q("chestSize"));
            int band = (int) (Math.round(ub / 5) * 5), cup = (int) Math.floor((chest - ub - 12) / 2);
            String letter = g == null ? null : str(Json.obj(g, "bands"), String.valueOf(band));
            if (letter == null || cup < 0 || cup > 5) return o("isSuccess", false, "type", "guide", "result", null);
            return o("isSuccess", true, "type", "guide", "result", band + "ABCDEF".substring(cup, cup + 1), "crossSize", letter,
                    "url", ":relevance:size:" + letter + ":allCategories:" + str(g, "category"));
        });
        app.route("GET", "/guide/getsubcategories", r -> {
            JsonObject g = guide(st, r.q("guideCode"));
            String cat = r.q("categoryCode");
            if (g == null || cat == null || !st.categories.containsKey(cat)) throw Json.notFound("UnknownIdentifierError", "Category " + cat + " not found");
            String size = r.q("size"), band = size == null ? "" : size.replaceAll("\\D.*$", "");
            String letter = band.isEmpty() ? null : str(Json.obj(g, "bands"), band);
            List<JsonObject> kids = children(st, cat);
            if (kids.isEmpty()) {
                return o("isSuccess", true, "type", "guide", "result",
                        o("query", ":relevance:" + (letter == null ? "" : "size:" + letter + ":") + "allCategories:" + cat));
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : kids) {
                String code = str(c, "code");
                if (letter == null || inCategories(st, List.of(code)).stream().anyMatch(p -> inStock(st, p, letter))) {
                    list.add(category(st, c));
                }
            }
            return o("isSuccess", true, "type", "guide", "result", o("categoryList", list, "guideQuestionForSubCategories", str(g, "question")));
        });
    }

    /** Combines of a category: each product of the (sub)category with the best seller of every sibling subcategory. */
    static JsonObject combines(Store st, String categoryId, String sub) {
        JsonObject c = st.categories.get(categoryId);
        if (c == null || (sub != null && !st.categories.containsKey(sub))) throw Json.notFound("UnknownIdentifierError", "Category not found");
        String top = str(c, "parent") != null ? str(c, "parent") : categoryId;
        JsonArray cats = new JsonArray(), entries = new JsonArray();
        for (JsonObject k : children(st, top)) cats.add(o("code", str(k, "code"), "name", str(k, "name")));
        for (JsonObject anchor : inCategories(st, List.of(sub != null ? sub : categoryId))) {
            List<JsonObject> set = new ArrayList<>(List.of(anchor));
            set.addAll(partners(st, str(anchor, "category"), true));
            if (set.size() < 2) continue;
            JsonArray data = new JsonArray();
            double now = 0, before = 0;
            for (JsonObject p : set) {
                now += st.priceOf(p);
                before += Math.max(st.priceOf(p), num(p, "oldPrice", 0));
                data.add(o("entryNumber", data.size(), "quantity", 1, "product", tile(st, p)));
            }
            entries.add(o("combineEntryData", data, "combineEntryImage", a(o("format", "product", "url", st.imageUrl(st.require(str(anchor, "code"))))),
                    "newPrice", st.money(now), "previousPrice", before > now ? st.money(before) : null, "totalNumberOfProduct", set.size()));
        }
        return o("categories", cats, "combineEntries", entries);
    }

    /** Products of the sibling subcategories of cat (the best seller in stock of each when bestOnly). */
    static List<JsonObject> partners(Store st, String cat, boolean bestOnly) {
        JsonObject c = st.categories.get(cat);
        List<JsonObject> out = new ArrayList<>();
        if (c == null || str(c, "parent") == null) return out;
        for (JsonObject k : children(st, str(c, "parent"))) {
            if (str(k, "code").equals(cat)) continue;
            List<JsonObject> ps = inCategories(st, List.of(str(k, "code")));
            ps.removeIf(p -> st.stockOf(st.require(str(p, "code"))) == 0);
            out.addAll(bestOnly && !ps.isEmpty() ? ps.subList(0, 1) : ps);
        }
        return out;
    }

    /** Base products in any of cats, best sellers first. */
    static List<JsonObject> inCategories(Store st, List<String> cats) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.products.values()) if (cats.stream().anyMatch(c -> st.inCategory(p, c))) out.add(p);
        out.sort(Comparator.comparingDouble(p -> -num(p, "saleCount", 0)));
        return out;
    }

    static JsonArray page(Store st, List<String> cats, int page, int size) {
        List<JsonObject> all = inCategories(st, cats);
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) out.add(tile(st, all.get(i)));
        return out;
    }

    /** List tile of a base product (its first colour). */
    static JsonObject tile(Store st, JsonObject p) {
        Store.Ref ref = st.require(str(p, "code"));
        JsonObject t = st.productJson(ref);
        t.add("allListImages", a(st.imageUrl(ref)));
        return t;
    }

    static List<JsonObject> children(Store st, String cat) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : st.categories.values()) if (cat.equals(str(k, "parent"))) out.add(k);
        return out;
    }

    static JsonObject category(Store st, JsonObject c) {
        return o("code", str(c, "code"), "name", str(c, "name"), "url", "/c/" + str(c, "code"), "categoryImage", o("url", image(st, str(c, "code"))));
    }

    static String image(Store st, String cat) {
        List<JsonObject> ps = inCategories(st, List.of(cat));
        return ps.isEmpty() ? null : st.imageUrl(st.require(str(ps.get(0), "code")));
    }

    /** Whether any colour of p has stock in the given size. */
    static boolean inStock(Store st, JsonObject p, String size) {
        for (JsonElement c : arr(p, "colors")) if (st.stockOf(new Store.Ref(p, c.getAsJsonObject(), size)) > 0) return true;
        return false;
    }

    static JsonObject guide(Store st, String code) {
        for (JsonElement e : arr(st.data, "guides")) if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    static double measure(String v) {
        try {
            return v == null ? Double.NaN : Double.parseDouble(v.replace(',', '.'));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
