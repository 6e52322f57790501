// Stand-in for the shop's backend (local stub server for development), not the real server: site basics, CMS pages, search,
// product detail, stores, towns, help content and placeholder images.
package com.selroren.stub.backend;

import static com.selroren.stub.backend.Json.a;
import static com.selroren.stub.backend.Json.arr;
import static com.selroren.stub.backend.Json.num;
import static com.selroren.stub.backend.Json.o;
import static com.selroren.stub.backend.Json.obj;
import static com.selroren.stub.backend.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

final class CatalogApi {
    private CatalogApi() {}

    static final String[] SORTS = {"relevance", "saleCount", "price-asc", "price-desc", "discountRate"};
    /** The search serves at most this many products a page, whatever page size is asked for. */
    static final int MAX_PAGE_SIZE = 8;
    /** The shop's site, where shared listing links point (as the product and cart share links do). */
    static final String STOREFRONT = "https://www.shop.example";
    static final Map<String, String> FACET_NAMES = Map.of("allCategories", "Category", "color", "Colour", "size", "Size", "price", "Price");

    static void register(BackendMain app) {
        Store st = app.store;
        app.route("GET", "/init/site-basics", r -> init(st));
        // the stand-in's own switch (no route of the shop's): sets the social-login flags site-basics sends, e.g. {"facebookLoginEnabled": true}
        app.route("POST", "/stand-in/social-login", r -> {
            r.json().entrySet().forEach(e -> obj(st.data, "socialLogin").add(e.getKey(), e.getValue()));
            return null;
        });
        app.route("GET", "/cms/homepage", r -> home(st));
        app.route("GET", "/cms/static/{lp}", r -> landing(st, r.p("lp")));
        app.route("GET", "/cms/{cat}", r -> categoryPage(st, r.p("cat")));
        app.route("GET", "/cms/c/{cat}", r -> categoryPage(st, r.p("cat")));
        app.route("GET", "/selroren-look", r -> {
            JsonArray looks = arr(st.data, "looks"), slides = new JsonArray();
            int size = Math.max(1, r.qInt("pageSize", 10)), page = r.qInt("page", 0);
            for (int i = page * size; i < Math.min(looks.size(), (page + 1) * size); i++) slides.add(look(st, looks.get(i).getAsJsonObject()));
            return o("title", "Shop the look", "pageTitle", "Shop the look", "buttonText", "Shop the look", "slides", slides);
        });
        app.route("GET", "/selroren-look/{code}", r -> {
            for (JsonElement e : arr(st.data, "looks")) if (str(e.getAsJsonObject(), "code").equals(r.p("code"))) return look(st, e.getAsJsonObject());
            throw Json.notFound("UnknownIdentifierError", "Look " + r.p("code") + " not found");
        });
        app.route("GET", "/products/search", r -> search(st, r));
        app.route("GET", "/products/{code}", r -> {
            // complete the look: the best seller in stock of each sibling subcategory
            Store.Ref ref = st.require(r.p("code"));
            JsonArray refs = new JsonArray();
            for (JsonObject p : CombineApi.partners(st, str(ref.product(), "category"), true)) {
                refs.add(o("referenceType", "OTHERS", "preselected", false, "target", CombineApi.tile(st, p)));
            }
            JsonObject json = st.productJson(ref);
            json.add("productReferences", refs);
            return json;
        });
        app.route("POST", "/users/{u}/{code}", r -> {
            st.requireUser(r);
            st.require(r.p("code"));
            return null;
        });
        app.route("POST", "/users/{u}/{code}/stockAlert", r -> {
            Store.User u = st.requireUser(r);
            if (st.stockOf(st.require(r.p("code"))) > 0) throw Json.bad("StockAlertError", "The product is in stock");
            u.stockAlerts.add(st.require(r.p("code")).code());
            return null;
        });
        // find my size: the tabs of data.json "sizeGuide" (the product's own selected), then the smallest size that fits
        app.route("GET", "/find-my-size/init", r -> {
            String cat = r.q("productCode") == null ? null : str(st.require(r.q("productCode")).product(), "category");
            JsonArray tabs = new JsonArray();
            for (JsonElement e : arr(st.data, "sizeGuide")) {
                JsonObject t = e.getAsJsonObject();
                JsonArray defs = new JsonArray();
                for (JsonElement m : arr(t, "measurements")) {
                    JsonObject d = m.getAsJsonObject();
                    defs.add(o("code", str(d, "code"), "label", str(d, "label"), "unit", "cm", "minValue", num(d, "min", 0), "maxValue", num(d, "max", 0), "increment", 1));
                }
                boolean sel = cat != null && arr(t, "categories").contains(new com.google.gson.JsonPrimitive(cat));
                tabs.add(o("code", str(t, "code"), "name", str(t, "name"), "active", true, "selected", sel, "measurementDefinitions", defs));
            }
            return o("tabs", tabs);
        });
        app.route("POST", "/find-my-size/calculate", r -> {
            JsonObject b = r.json(), tab = null;
            for (JsonElement e : arr(st.data, "sizeGuide")) if (str(e.getAsJsonObject(), "code").equals(str(b, "tabCode"))) tab = e.getAsJsonObject();
            if (tab == null) throw Json.bad("ValidationError", "Unknown tab " + str(b, "tabCode"));
            for (Map.Entry<String, JsonElement> size : tab.getAsJsonObject("sizes").entrySet()) {
                boolean fits = true;
                for (JsonElement m : arr(b, "measurements")) {
                    JsonObject mm = m.getAsJsonObject();
                    fits &= num(mm, "value", 0) <= num(size.getValue().getAsJsonObject(), str(mm, "code"), Double.MAX_VALUE);
                }
                if (fits) {
                    String q = ":relevance:size:" + size.getKey() + ":allCategories:" + arr(tab, "categories").get(0).getAsString();
                    return o("results", a(o("code", size.getKey(), "label", "Your size: " + size.getKey())), "url", q);
                }
            }
            throw Json.bad("ValidationError", "No size fits these measurements");
        });
        app.route("GET", "/morepage/help", r -> o("isSuccess", true, "type", "help", "result", arr(st.data, "help")));
        app.route("GET", "/medias/{file}", r -> png(st, r.p("file")));

        // towns and stores
        app.route("GET", "/towns/getAllCountries", r -> o("countries", arr(st.data, "countries")));
        app.route("GET", "/towns/getRegionByCode", r -> {
            JsonArray regions = new JsonArray();
            for (JsonElement e : arr(st.data, "regions")) {
                JsonObject rg = e.getAsJsonObject();
                regions.add(o("isocode", str(rg, "isocode"), "code", str(rg, "isocode"), "name", str(rg, "name")));
            }
            return o("countryCode", r.q("countryCode") == null ? "TR" : r.q("countryCode"), "regions", regions);
        });
        app.route("GET", "/towns/getTownByCode", r -> {
            JsonObject rg = region(st, r.q("cityCode"));
            JsonArray towns = new JsonArray();
            for (JsonElement e : arr(rg, "towns")) {
                JsonObject t = e.getAsJsonObject();
                towns.add(o("code", str(t, "code"), "isocode", str(t, "code"), "name", str(t, "name"),
                        "posCount", stores(st, s -> str(t, "code").equals(str(s, "town"))).size()));
            }
            String rc = str(rg, "isocode");
            return o("releationCode", rc, "town", o("releationCode", rc, "relationCode", rc, "towns", towns));
        });
        app.route("GET", "/towns/getDistrictByCode", r -> {
            JsonObject town = town(st, r.q("townCode"));
            JsonArray ds = new JsonArray();
            for (JsonElement e : arr(town, "districts")) {
                JsonObject d = e.getAsJsonObject();
                ds.add(o("code", str(d, "code"), "isocode", str(d, "code"), "name", str(d, "name")));
            }
            String tc = str(town, "code");
            return o("releationCode", tc, "district", o("releationCode", tc, "relationCode", tc, "districts", ds));
        });
        app.route("GET", "/towns/getRegionsWithPosCount", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(st.data, "regions")) {
                JsonObject rg = e.getAsJsonObject();
                out.add(o("isocode", str(rg, "isocode"), "name", str(rg, "name"),
                        "posCount", stores(st, s -> str(rg, "isocode").equals(str(s, "region"))).size()));
            }
            return out;
        });
        app.route("GET", "/stores/country/{iso}/region/{city}", r ->
                o("pointOfServices", storeList(st, stores(st, s -> r.p("city").equalsIgnoreCase(str(s, "region"))), null, null, null)));
        app.route("GET", "/stores/baseStore/selroren/town/mobile/{town}", r ->
                o("pointOfServices", storeList(st, stores(st, s -> r.p("town").equalsIgnoreCase(str(s, "town"))), null, null, null)));
        app.route("GET", "/stores/location", r -> {
            double lat = Double.parseDouble(req(r, "latitude")), lng = Double.parseDouble(req(r, "longitude"));
            return storeList(st, stores(st, s -> true), lat, lng, null);
        });
        app.route("GET", "/stores/availability", r -> {
            Store.Ref ref = st.require(req(r, "productCode"));
            List<JsonObject> list = stores(st, s -> matchesArea(s, r));
            Double lat = r.q("latitude") == null ? null : Double.valueOf(r.q("latitude"));
            Double lng = r.q("longitude") == null ? null : Double.valueOf(r.q("longitude"));
            JsonArray out = storeList(st, list, lat, lng, List.of(ref));
            return o("isSuccess", true, "type", "availability", "message", out.isEmpty() ? "No store nearby carries this product" : null, "stores", out);
        });
    }

    static String req(BackendMain.Req r, String k) {
        if (r.q(k) == null) throw Json.bad("ValidationError", k + " is required");
        return r.q(k);
    }

    static boolean matchesArea(JsonObject s, BackendMain.Req r) {
        // townCode 0 is the app's "whole city": the city code decides then
        if (r.q("townCode") != null && !r.q("townCode").equals("0")) return r.q("townCode").equalsIgnoreCase(str(s, "town"));
        if (r.q("cityCode") != null) return r.q("cityCode").equalsIgnoreCase(str(s, "region"));
        return true;
    }

    static JsonObject region(Store st, String code) {
        for (JsonElement e : arr(st.data, "regions")) if (str(e.getAsJsonObject(), "isocode").equalsIgnoreCase(String.valueOf(code))) return e.getAsJsonObject();
        throw Json.notFound("UnknownIdentifierError", "Region " + code + " not found");
    }

    static JsonObject town(Store st, String code) {
        for (JsonElement e : arr(st.data, "regions")) {
            for (JsonElement t : arr(e.getAsJsonObject(), "towns")) if (str(t.getAsJsonObject(), "code").equalsIgnoreCase(String.valueOf(code))) return t.getAsJsonObject();
        }
        throw Json.notFound("UnknownIdentifierError", "Town " + code + " not found");
    }

    static List<JsonObject> stores(Store st, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(st.data, "stores")) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Store availability of the given products: all carried and in stock online. */
    static String availability(Store st, JsonObject s, List<Store.Ref> refs) {
        int min = Integer.MAX_VALUE;
        for (Store.Ref ref : refs) {
            boolean carried = false;
            for (JsonElement c : arr(s, "carries")) carried |= c.getAsString().equals(str(ref.product(), "code"));
            min = Math.min(min, carried ? st.stockOf(ref) : 0);
        }
        return min <= 0 ? "OUT_OF_STOCK" : min < 3 ? "LIMITED_STOCK" : "IN_STOCK";
    }

    /** Store JSON (PointOfService shape), nearest first when a position is given; with refs, only stores that have them. */
    static JsonArray storeList(Store st, List<JsonObject> list, Double lat, Double lng, List<Store.Ref> refs) {
        List<JsonObject> sorted = new ArrayList<>(list);
        if (lat != null && lng != null) sorted.sort(Comparator.comparingDouble(s -> km(lat, lng, num(s, "lat", 0), num(s, "lng", 0))));
        JsonArray out = new JsonArray();
        for (JsonObject s : sorted) {
            String avail = refs == null ? null : availability(st, s, refs);
            if (avail != null && avail.equals("OUT_OF_STOCK")) continue;
            JsonObject rg = region(st, str(s, "region"));
            JsonObject tw = town(st, str(s, "town"));
            String addr = str(s, "line1") + ", " + str(tw, "name") + "/" + str(rg, "name");
            Double dist = lat == null || lng == null ? null : km(lat, lng, num(s, "lat", 0), num(s, "lng", 0));
            out.add(o("name", str(s, "name"), "id", str(s, "name"), "displayName", str(s, "displayName"), "description", str(s, "displayName"),
                    "phone", str(s, "phone"), "storeAddress", addr, "imageUrl", st.base + "/medias/store-" + str(s, "name") + ".png",
                    "geoPoint", o("latitude", num(s, "lat", 0), "longitude", num(s, "lng", 0)),
                    "address", o("id", str(s, "name"), "line1", str(s, "line1"), "town", str(tw, "name"), "phone", str(s, "phone"), "formattedAddress", addr,
                            "region", o("isocode", str(rg, "isocode"), "regionCode", str(rg, "isocode"), "name", str(rg, "name"), "countryIso", "TR"),
                            "country", o("isocode", "TR", "name", "Türkiye")),
                    "openingHours", str(s, "hours"), "productInStoreHours", str(s, "hours"), "someDayDeliveryTime", str(s, "hours"),
                    "formattedDistance", dist == null ? null : String.format(Locale.ROOT, "%.1f km", dist),
                    "distanceKm", dist == null ? null : String.format(Locale.ROOT, "%.1f", dist), "availabilityStatus", avail,
                    "url", "/store/" + str(s, "name")));
        }
        return out;
    }

    // ---- init and CMS ----

    /** A look: its products with the combined price, shown with the first product's image. */
    static JsonObject look(Store st, JsonObject look) {
        JsonArray products = new JsonArray();
        double price = 0, previous = 0;
        for (JsonElement c : arr(look, "products")) {
            Store.Ref ref = st.require(c.getAsString());
            products.add(st.productJson(ref));
            price += st.priceOf(ref.product());
            previous += Math.max(st.priceOf(ref.product()), num(ref.product(), "oldPrice", 0));
        }
        String img = st.imageUrl(st.require(arr(look, "products").get(0).getAsString()));
        return o("code", str(look, "code"), "influencerName", str(look, "influencer"), "mediaType", "image", "thumbnailUrl", img,
                "image", o("url", img, "format", "product", "altText", str(look, "influencer")), "productList", products,
                "combinePrice", st.money(price), "combinePreviousPrice", previous > price ? st.money(previous) : null);
    }

    static JsonObject init(Store st) {
        JsonArray tabs = new JsonArray();
        int n = 100;
        for (JsonElement ce : arr(st.data, "categories")) {
            JsonObject top = ce.getAsJsonObject();
            JsonArray subs = new JsonArray(), banners = new JsonArray();
            for (JsonElement se : arr(top, "children")) {
                JsonObject sub = se.getAsJsonObject();
                String code = str(sub, "code");
                String image = firstImage(st, code);
                JsonObject banner = o("categoryId", "/c/" + code, "title", str(sub, "name"), "imageUrl", image, "categoryNumericCode", String.valueOf(++n));
                banners.add(banner);
                // a third level: the sub-category page's grid, each entry to its listing
                JsonArray third = new JsonArray();
                for (JsonElement le : arr(sub, "children")) {
                    String lc = str(le.getAsJsonObject(), "code");
                    third.add(o("categoryId", "/c/" + lc, "title", str(le.getAsJsonObject(), "name"), "imageUrl", firstImage(st, lc), "categoryNumericCode", String.valueOf(++n)));
                }
                subs.add(o("id", code, "title", str(sub, "name"), "mainUrl", "/c/" + code, "categoryNumericCode", banner.get("categoryNumericCode").getAsString(), "categories", third));
            }
            tabs.add(o("id", str(top, "code"), "title", str(top, "name"), "mainUrl", "/c/" + str(top, "code"), "type", "category",
                    "categoryNumericCode", String.valueOf(++n), "subBanners", banners, "subCategories", subs));
        }
        Map<String, String> colorNames = new LinkedHashMap<>(), hex = new LinkedHashMap<>();
        for (JsonObject p : st.products.values()) {
            for (JsonElement c : arr(p, "colors")) {
                colorNames.put(str(c.getAsJsonObject(), "code"), str(c.getAsJsonObject(), "name"));
                hex.put(str(c.getAsJsonObject(), "code"), str(c.getAsJsonObject(), "rgb"));
            }
        }
        JsonArray modes = new JsonArray();
        for (JsonElement e : arr(st.data, "deliveryModes")) {
            JsonObject m = e.getAsJsonObject();
            modes.add(o("code", str(m, "code"), "name", str(m, "name"), "description", str(m, "description"), "deliveryCost", st.money(num(m, "cost", 0))));
        }
        JsonArray sizes = new JsonArray();
        for (JsonElement s : arr(st.data, "sizes")) sizes.add(o("code", s.getAsString(), "name", s.getAsString()));
        JsonObject std = st.mode("deliveryModes", "standard");
        JsonObject coupon = arr(st.data, "coupons").size() > 0 ? arr(st.data, "coupons").get(0).getAsJsonObject() : null;
        JsonArray helpItems = new JsonArray();
        for (JsonElement h : arr(st.data, "help")) helpItems.add(o("code", str(h.getAsJsonObject(), "code"), "title", str(h.getAsJsonObject(), "title")));
        java.time.LocalDate today = java.time.LocalDate.now();
        return o("countries", o("countries", arr(st.data, "countries")), "languages", arr(st.data, "languages"),
                "currencies", a(o("isocode", st.iso, "symbol", st.symbol, "name", str(st.data.getAsJsonObject("currency"), "name"), "active", true)),
                "megaMenu", o("categoryHierarchy2", o("tabs", tabs)),
                "colors", entries(colorNames), "hexCodes", entries(hex), "sizes", sizes,
                "orderStatus", entries(Map.of("CREATED", "Order received", "CANCELLED", "Cancelled", "SHIPPED", "Shipped", "DELIVERED", "Delivered")),
                "returnStatus", entries(Map.of("WAIT", "Waiting", "RECEIVED", "Received", "COMPLETED", "Refunded")),
                "consignmentStatus", entries(Map.of("READY", "Preparing", "SHIPPED", "Shipped", "DELIVERED", "Delivered")).get("entry"),
                "refundReasons", entries(Map.of("SIZE", "Wrong size", "QUALITY", "Quality problem", "OTHER", "Other")),
                "cancelReasons", entries(Map.of("CHANGED_MIND", "Changed my mind", "LATE", "Delivery too late", "OTHER", "Other")),
                "deliveryModeList", o("deliveryModes", modes),
                "deliveryInfo", o("freeShipping", "Free delivery over " + st.money(num(std, "freeOver", 0)).get("formattedValue").getAsString(),
                        "shippingCost", st.money(num(std, "cost", 0)).get("formattedValue").getAsString(), "shippingTime", str(std, "description")),
                "deliveryTime", o("estimatedDeliveryStartDate", today.plusDays(2).toString(), "estimatedDeliveryEndDate", today.plusDays(4).toString()),
                "footer", o("helpComponent", o("uid", "help", "title", "Help", "items", helpItems)),
                "pickupInStoreEnabled", true, "walkInStoreAppEnabled", false,
                "stickyCouponCode", coupon == null ? null : str(coupon, "code"), "stickyCouponMessage", coupon == null ? null : str(coupon, "description"),
                "stickyCouponPage", 1, "isGetCustomerServiceDisabled", false, "facebookLoginEnabled", "true".equals(str(obj(st.data, "socialLogin"), "facebookLoginEnabled")),
                "googleLoginEnabled", "true".equals(str(obj(st.data, "socialLogin"), "googleLoginEnabled")),
                "consents", a(o("id", "kvkk", "name", "Privacy notice", "description", "I have read the privacy notice.", "mandatory", true, "version", 1)),
                "nationalityList", a(o("id", "TR", "description", "Türkiye")), "professionList", a(o("id", "OTHER", "description", "Other")));
    }

    static JsonObject entries(Map<String, String> m) {
        JsonArray a = new JsonArray();
        m.forEach((k, v) -> a.add(o("key", k, "value", v)));
        return o("entry", a);
    }

    static String firstImage(Store st, String category) {
        for (Store.Ref r : st.colorVariants()) if (st.inCategory(r.product(), category)) return st.imageUrl(r);
        return null;
    }

    static JsonObject media(Store st, String url) {
        return o("mediaType", "image", "mobileUrl", url, "desktopUrl", url, "tabletUrl", url, "widescreenUrl", url, "thumbnailUrl", url);
    }

    static JsonObject home(Store st) {
        JsonObject h = st.data.getAsJsonObject("home");
        JsonArray sliders = new JsonArray();
        for (JsonElement e : arr(h, "sliders")) {
            JsonObject s = e.getAsJsonObject();
            String q = ":relevance:allCategories:" + str(s, "category");
            String img = st.base + "/medias/banner-" + str(s, "rgb").substring(1) + ".png";
            sliders.add(o("bannerType", "image", "bigTitle", str(s, "title"), "buttonTitle", "Shop now", "url", "/c/" + str(s, "category"),
                    "mediaContainer", media(st, img), "buttons", a(o("title", "Shop now", "url", q))));
        }
        JsonArray carousels = new JsonArray();
        for (JsonElement e : arr(h, "carousels")) {
            JsonObject c = e.getAsJsonObject();
            String q = ":" + (str(c, "sort") == null ? "relevance" : str(c, "sort")) + ":allCategories:" + (str(c, "category") == null ? "tum-urunler" : str(c, "category"));
            JsonObject page = search(st, q, 0, (int) num(c, "size", 6));
            carousels.add(o("name", str(c, "name"), "title", str(c, "title"), "urlLink", q, "products", page.get("products")));
        }
        JsonArray links = new JsonArray();
        for (JsonObject cat : st.categories.values()) {
            if (str(cat, "parent") == null) continue;
            String code = str(cat, "code");
            links.add(o("code", code, "name", str(cat, "name"), "url", "/c/" + code,
                    "category", o("code", code, "name", str(cat, "name"), "url", "/c/" + code, "imageDataList", a(o("url", firstImage(st, code), "imageType", "PRIMARY")))));
        }
        return o("mainSliders", sliders, "productCarouselComponents", carousels,
                "cmsCategorySliders", a(o("name", "Categories", "linkComponents", links)),
                "topStripeBandComponent", a(o("content", str(h, "topStripe"))), "categoryCodeDiscount", "indirimdekiler");
    }

    static JsonObject landing(Store st, String id) {
        JsonObject lp = Json.obj(st.data.getAsJsonObject("landingPages"), id);
        if (lp == null) throw Json.notFound("CMSItemNotFoundError", "Landing page " + id + " not found");
        String q = ":relevance:allCategories:" + str(lp, "category");
        // The page's columns: its banner (to the category), then a row of the category's first two products.
        JsonArray tiles = new JsonArray();
        for (JsonElement e : search(st, q, 0, 2).getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            tiles.add(o("url", p.getAsJsonArray("allListImages").get(0).getAsString(), "linkUrl", str(p, "url")));
        }
        return o("uid", id, "title", str(lp, "title"), "text", str(lp, "text"),
                "imageComponent", a(o("imageDataList", a(o("url", st.base + "/medias/banner-" + str(lp, "rgb").substring(1) + ".png",
                        "linkUrl", "/c/" + str(lp, "category")))), o("imageDataList", tiles)),
                "videoComponent", new JsonArray());
    }

    static JsonObject categoryPage(Store st, String cat) {
        if (!st.categories.containsKey(cat) && !cat.equals("indirimdekiler") && !cat.equals("tum-urunler")) {
            throw Json.notFound("CMSItemNotFoundError", "No page for " + cat);
        }
        String q = ":relevance:allCategories:" + cat;
        String name = st.categories.containsKey(cat) ? str(st.categories.get(cat), "name") : cat;
        return o("uid", cat, "title", name, "categoryCode", cat,
                "heroBannerComponent", o("bigTitle", name, "url", q, "mediaContainer", media(st, firstImage(st, cat))),
                "productCarouselComponents", a(o("name", cat, "title", name, "urlLink", q, "products", search(st, q, 0, 8).get("products"))));
    }

    // ---- search ----

    /** The "isMySize" facet: with "isMySize:true" the signed-in user's saved sizes are added to the query as size values. */
    static JsonObject search(Store st, BackendMain.Req r) {
        String query = r.q("query") == null ? r.q("text") : r.q("query");
        Store.Session s = st.session(r);
        Store.User u = s == null ? null : st.user(s.uid);
        boolean mySize = query != null && query.contains(":isMySize:true");
        if (mySize && u != null) for (String size : u.sizes) if (!query.contains(":size:" + size)) query += ":size:" + size;
        JsonObject out = search(st, query, r.qInt("currentPage", 0), Math.min(r.qInt("pageSize", 20), MAX_PAGE_SIZE));
        out.add("additionalFacetParams", a(o("facetCode", "isMySize", "facetName", "My body", "isSelected", mySize)));
        return out;
    }

    /** Query format "text:sort:key:value:key:value..." (keys: allCategories/category, color, size, price "min-max");
     *  values of one key are alternatives, different keys must all match; a category value under another narrows it. */
    static JsonObject search(Store st, String query, int page, int pageSize) {
        String[] parts = (query == null ? "" : query).split(":", -1);
        String text = parts[0].trim().toLowerCase(Locale.ROOT);
        String sort = parts.length > 1 && !parts[1].isEmpty() ? parts[1] : "relevance";
        List<String[]> filters = new ArrayList<>();
        for (int i = 2; i + 1 < parts.length; i += 2) if (!parts[i + 1].isEmpty()) filters.add(new String[] {parts[i], parts[i + 1]});
        String cat = null;
        // a sub-category picked on its parent's listing narrows it: the parent's value gives way
        List<String[]> matching = new ArrayList<>(filters);
        matching.removeIf(f -> isCategory(f[0]) && filters.stream().anyMatch(g -> isCategory(g[0]) && !g[1].equals(f[1]) && st.within(g[1], f[1])));
        List<Store.Ref> hits = new ArrayList<>();
        for (Store.Ref ref : st.colorVariants()) {
            if (!matchesText(st, ref, text)) continue;
            Map<String, Boolean> byKey = new LinkedHashMap<>();
            for (String[] f : matching) byKey.merge(f[0], matchesFilter(st, ref, f[0], f[1]), Boolean::logicalOr);
            if (!byKey.containsValue(false)) hits.add(ref);
        }
        for (String[] f : filters) if (isCategory(f[0])) cat = f[1];
        Comparator<Store.Ref> cmp = switch (sort) {
            case "saleCount" -> Comparator.comparingDouble(x -> -num(x.product(), "saleCount", 0));
            case "price-asc" -> Comparator.comparingDouble(x -> st.priceOf(x.product()));
            case "price-desc" -> Comparator.comparingDouble(x -> -st.priceOf(x.product()));
            case "discountRate" -> Comparator.comparingDouble(x -> st.priceOf(x.product()) / Math.max(num(x.product(), "oldPrice", 0), st.priceOf(x.product())));
            case "topRated" -> Comparator.comparingDouble(x -> -num(x.product(), "rating", 0));
            default -> null;
        };
        if (cmp != null) hits.sort(cmp);
        pageSize = Math.max(1, pageSize);
        int total = hits.size(), pages = (total + pageSize - 1) / pageSize;
        JsonArray products = new JsonArray();
        for (int i = page * pageSize; i < Math.min(total, (page + 1) * pageSize); i++) {
            Store.Ref ref = hits.get(i);
            JsonObject p = st.productJson(ref);
            p.add("allListImages", a(st.imageUrl(ref)));
            p.addProperty("index", i);
            products.add(p);
        }
        double min = Double.MAX_VALUE, max = 0;
        for (Store.Ref ref : hits) {
            min = Math.min(min, st.priceOf(ref.product()));
            max = Math.max(max, st.priceOf(ref.product()));
        }
        String base = parts[0] + ":" + sort;
        String current = base + filterString(filters, null);
        JsonArray sorts = new JsonArray();
        for (String s : SORTS) sorts.add(o("code", s, "name", s, "selected", s.equals(sort)));
        // one breadcrumb per applied filter; the listing's own category (the first one) is its scope, not a filter
        JsonArray crumbs = new JsonArray();
        String[] scope = filters.stream().filter(f -> isCategory(f[0])).findFirst().orElse(null);
        JsonArray facets = a(facet(st, hits, filters, scope, base, "allCategories", "Category"), facet(st, hits, filters, scope, base, "color", "Colour"),
                facet(st, hits, filters, scope, base, "size", "Size"), facet(st, hits, filters, scope, base, "price", "Price"));
        for (int i = 0; i < filters.size(); i++) {
            String[] f = filters.get(i);
            String code = isCategory(f[0]) ? "allCategories" : f[0];
            if (f == scope || !FACET_NAMES.containsKey(code)) continue;
            String remove = base + filterString(filters, f), truncate = base + filterString(filters.subList(0, i + 1), null);
            crumbs.add(o("facetCode", code, "facetName", FACET_NAMES.get(code), "facetValueCode", f[1], "facetValueName", valueName(st, code, f[1]),
                    "removeQuery", o("query", o("value", remove), "url", "/search?q=" + remove),
                    "truncateQuery", o("query", o("value", truncate), "url", "/search?q=" + truncate)));
        }
        JsonArray subCats = new JsonArray();
        if (cat != null) {
            for (JsonObject c : st.categories.values()) {
                if (cat.equals(str(c, "parent"))) subCats.add(o("code", str(c, "code"), "name", str(c, "name"), "url", "/c/" + str(c, "code")));
            }
        }
        boolean overEighteen = !hits.isEmpty();
        for (Store.Ref ref : hits) overEighteen &= "true".equals(str(st.categories.get(str(ref.product(), "category")), "overEighteen"));
        String catName = cat == null ? null : st.categories.containsKey(cat) ? str(st.categories.get(cat), "name") : cat;
        JsonObject out = o("products", products, "sorts", sorts, "facets", facets, "breadcrumbs", crumbs, "subCategories", subCats,
                "pagination", o("currentPage", page, "pageSize", pageSize, "totalPages", pages, "totalResults", total, "sort", sort),
                "currentQuery", o("query", o("value", current), "url", "/search?q=" + current),
                "categoryCode", cat, "categoryName", catName, "breadcrumb", catName == null ? parts[0] : catName,
                "minPrice", hits.isEmpty() ? 0 : min, "maxPrice", max, "overEighteen", overEighteen,
                "sharedUrl", STOREFRONT + "/search?q=" + URLEncoder.encode(current, StandardCharsets.UTF_8));
        if (total == 0 && !text.isEmpty()) {
            String suggestion = suggest(st, text);
            if (suggestion != null) out.add("spellingSuggestion", o("query", suggestion, "suggestion", suggestion));
        }
        return out;
    }

    static boolean isCategory(String key) {
        return key.equals("allCategories") || key.equals("category");
    }

    /** The shown name of a filter value: the category's or the colour's name, a price range, a size as it is. */
    static String valueName(Store st, String key, String value) {
        switch (key) {
            case "allCategories" -> {
                return st.categories.containsKey(value) ? str(st.categories.get(value), "name") : value;
            }
            case "color" -> {
                for (Store.Ref ref : st.colorVariants()) if (value.equalsIgnoreCase(str(ref.color(), "code"))) return str(ref.color(), "name");
                return value;
            }
            case "price" -> {
                return value.replace("-", " - ") + " " + st.symbol;
            }
            default -> {
                return value;
            }
        }
    }

    static boolean matchesText(Store st, Store.Ref ref, String text) {
        if (text.isEmpty()) return true;
        JsonObject cat = st.categories.get(str(ref.product(), "category"));
        String hay = (str(ref.product(), "name") + " " + str(ref.product(), "description") + " " + str(ref.color(), "name") + " "
                + (cat == null ? "" : str(cat, "name")) + " " + ref.colorCode()).toLowerCase(Locale.ROOT);
        for (String w : text.split("\\s+")) if (!hay.contains(w)) return false;
        return true;
    }

    static boolean matchesFilter(Store st, Store.Ref ref, String key, String value) {
        switch (key) {
            case "allCategories", "category" -> {
                return st.inCategory(ref.product(), value);
            }
            case "color" -> {
                return value.equalsIgnoreCase(str(ref.color(), "code")) || value.equalsIgnoreCase(str(ref.color(), "name"));
            }
            case "size" -> {
                Integer s = st.stock.get(ref.colorCode() + "-" + value.toUpperCase(Locale.ROOT));
                return s != null && s > 0;
            }
            case "price" -> {
                String[] mm = value.split("-");
                double p = st.priceOf(ref.product());
                try {
                    return p >= Double.parseDouble(mm[0]) && (mm.length < 2 || p <= Double.parseDouble(mm[1]));
                } catch (NumberFormatException e) {
                    return true;
                }
            }
            default -> {
                return true;
            }
        }
    }

    static String filterString(List<String[]> filters, String[] toggle) {
        StringBuilder sb = new StringBuilder();
        boolean removed = false;
        for (String[] f : filters) {
            if (toggle != null && f[0].equals(toggle[0]) && f[1].equalsIgnoreCase(toggle[1])) {
                removed = true;
                continue;
            }
            sb.append(':').append(f[0]).append(':').append(f[1]);
        }
        if (toggle != null && !removed) sb.append(':').append(toggle[0]).append(':').append(toggle[1]);
        return sb.toString();
    }

    /** One facet with counts over the current hits; each value carries the query that toggles it (the scope is not a selection). */
    static JsonObject facet(Store st, List<Store.Ref> hits, List<String[]> filters, String[] scope, String base, String key, String name) {
        Map<String, String[]> values = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Store.Ref ref : hits) {
            List<String[]> vs = new ArrayList<>();
            switch (key) {
                case "allCategories" -> {
                    // as the filter selects: a product counts for its category and each above it, short of the listing's own
                    for (String c = str(ref.product(), "category"); c != null && (scope == null || !c.equals(scope[1])); c = str(st.categories.get(c), "parent"))
                        vs.add(new String[] {c, str(st.categories.get(c), "name"), null});
                }
                case "color" -> vs.add(new String[] {str(ref.color(), "code"), str(ref.color(), "name"), str(ref.color(), "rgb")});
                case "size" -> {
                    for (String s : ref.color().getAsJsonObject("stock").keySet()) {
                        if (st.stock.getOrDefault(ref.colorCode() + "-" + s, 0) > 0) vs.add(new String[] {s, s, null});
                    }
                }
                default -> {
                    double p = st.priceOf(ref.product());
                    int lo = (int) (p / 250) * 250;
                    vs.add(new String[] {lo + "-" + (lo + 250), lo + " - " + (lo + 250) + " " + st.symbol, null});
                }
            }
            for (String[] v : vs) {
                values.putIfAbsent(v[0], v);
                counts.merge(v[0], 1, Integer::sum);
            }
        }
        JsonArray arr = new JsonArray();
        for (String[] v : values.values()) {
            boolean selected = false;
            for (String[] f : filters) selected |= f != scope && f[0].equals(key) && f[1].equalsIgnoreCase(v[0]);
            String q = base + filterString(filters, new String[] {key, v[0]});
            arr.add(o("code", v[0], "name", v[1], "count", counts.get(v[0]), "selected", selected,
                    "query", o("query", o("value", q)), "color", v[2] == null ? null : o("code", v[0], "rgb", v[2])));
        }
        return o("code", key, "name", name, "type", key, "multiSelect", !key.equals("price"), "visible", true, "selectable", true,
                "category", key.equals("allCategories"), "priority", 1, "values", arr);
    }

    static String suggest(Store st, String text) {
        String best = null;
        int bestD = 3;
        for (JsonObject p : st.products.values()) {
            for (String w : str(p, "name").toLowerCase(Locale.ROOT).split("\\s+")) {
                int d = distance(w, text);
                if (d < bestD) {
                    bestD = d;
                    best = w;
                }
            }
        }
        return best;
    }

    static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1], cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) prev[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                cur[j] = Math.min(Math.min(cur[j - 1], prev[j]) + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            }
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return prev[b.length()];
    }

    // ---- placeholder images ----

    private static final Map<String, byte[]> PNGS = new LinkedHashMap<>();

    /** A 64x64 PNG in the product colour (BASE-COLOR.png), a banner colour (banner-RRGGBB.png) or grey (stores, size charts, gift). */
    static byte[] png(Store st, String file) {
        String name = file.replaceFirst("\\.png$", "");
        String rgb = "#BBBBBB";
        if (name.startsWith("banner-") && name.length() == 13) rgb = "#" + name.substring(7);
        else {
            Store.Ref ref = st.resolve(name);
            if (ref != null) rgb = str(ref.color(), "rgb");
            else if (!name.startsWith("store-") && !name.startsWith("sizeguide-") && !name.equals("gift")) throw Json.notFound("UnknownIdentifierError", "No media " + file);
        }
        return PNGS.computeIfAbsent(rgb, c -> {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int v = Color.decode(c).getRGB();
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, v);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }
}
