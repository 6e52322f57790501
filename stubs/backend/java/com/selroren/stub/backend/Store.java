// Stand-in for the shop's backend (local stub server for development), not the real server: in-memory state and model JSON.
package com.selroren.stub.backend;

import static com.selroren.stub.backend.Json.a;
import static com.selroren.stub.backend.Json.arr;
import static com.selroren.stub.backend.Json.num;
import static com.selroren.stub.backend.Json.o;
import static com.selroren.stub.backend.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final String COLOR_VARIANT = "SelrorenColorVariantProduct";
    static final String SIZE_VARIANT = "SelrorenSizeAndLengthVariantProduct";

    final JsonObject data;
    final String iso, symbol;
    /** Base product code -> product entry of data.json. */
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** Size variant code (BASE-COLOR-SIZE) -> units in stock; changed by placed and cancelled orders. */
    final Map<String, Integer> stock = new HashMap<>();
    /** Category code -> {code, name, parent, overEighteen}. */
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Session> refreshTokens = new HashMap<>();
    final List<Cart> carts = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    /** Base product code -> reviews (Review shape); "BASE|uid" of each review written. */
    final Map<String, List<JsonObject>> reviews = new HashMap<>();
    final Set<String> reviewed = new java.util.HashSet<>();
    /** Base URL of the current request (for image links). */
    String base = "http://127.0.0.1:8089";
    private int seq = 1000;

    static final class User {
        String uid, password, firstName, lastName, phone, birthDate, gender, created;
        int points;
        /** Whether the account has joined the loyalty club (data.json "loyaltyMember", or POST crm/loyatyProgramMembership). */
        boolean loyaltyMember;
        /** The WhatsApp consent, and whether the user has answered the app's WhatsApp consent question. */
        boolean whatsapp, whatsappAnswered;
        final List<JsonObject> addresses = new ArrayList<>();
        final LinkedHashSet<String> favorites = new LinkedHashSet<>();
        final Map<String, Collection> collections = new LinkedHashMap<>();
        final Set<String> sizes = new LinkedHashSet<>(), stockAlerts = new LinkedHashSet<>();
        final List<JsonObject> pointMoves = new ArrayList<>();
        /** Ids of the contact permissions given by e-mail, SMS and phone call (EMAIL, SMS, PHONE); WhatsApp's is whatsapp. */
        final Set<String> consents = new LinkedHashSet<>();
    }

    static final class Collection {
        String uid, name;
        final LinkedHashSet<String> products = new LinkedHashSet<>();
    }

    static final class Session {
        String token, refresh, uid, guestId;
        long expiresAt;
    }

    static final class Entry {
        String code;
        int qty;

        Entry(String code, int qty) {
            this.code = code;
            this.qty = qty;
        }
    }

    static final class Cart {
        String code, guid, ownerUid, guestId, coupon, deliveryMode, paymentMode, email, store, created;
        JsonObject deliveryAddress, paymentAddress;
        int pointsUsed, gift;
        final List<Entry> entries = new ArrayList<>();
    }

    static final class Order {
        String code, guid, uid, email, placed, status;
        JsonObject snapshot;
        final List<Entry> entries = new ArrayList<>();
        double total;
        int pointsUsed;
        /** Return requests (ReturnRequestData) and the quantity returned per entry code. */
        final List<JsonObject> returns = new ArrayList<>();
        final Map<String, Integer> returned = new HashMap<>();
    }

    /** A product code resolved to base product, colour and (optional) size. */
    record Ref(JsonObject product, JsonObject color, String size) {
        String colorCode() {
            return str(product, "code") + "-" + str(color, "code");
        }

        String code() {
            return size == null ? colorCode() : colorCode() + "-" + size;
        }
    }

    Store(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject cur = data.getAsJsonObject("currency");
        iso = str(cur, "isocode");
        symbol = str(cur, "symbol");
        for (JsonElement c : arr(data, "categories")) {
            JsonObject top = c.getAsJsonObject();
            categories.put(str(top, "code"), o("code", str(top, "code"), "name", str(top, "name")));
            for (JsonElement ch : arr(top, "children")) {
                JsonObject sub = ch.getAsJsonObject();
                categories.put(str(sub, "code"), o("code", str(sub, "code"), "name", str(sub, "name"), "parent", str(top, "code"),
                        "overEighteen", sub.get("overEighteen")));
                for (JsonElement gc : arr(sub, "children")) {
                    JsonObject leaf = gc.getAsJsonObject();
                    categories.put(str(leaf, "code"), o("code", str(leaf, "code"), "name", str(leaf, "name"), "parent", str(sub, "code"),
                            "overEighteen", leaf.get("overEighteen")));
                }
            }
        }
        for (JsonElement e : arr(data, "products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(str(p, "code"), p);
            for (JsonElement ce : arr(p, "colors")) {
                JsonObject c = ce.getAsJsonObject();
                for (Map.Entry<String, JsonElement> s : c.getAsJsonObject("stock").entrySet()) {
                    stock.put(str(p, "code") + "-" + str(c, "code") + "-" + s.getKey(), s.getValue().getAsInt());
                }
            }
        }
        for (JsonElement e : arr(data, "users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User();
            user.uid = str(u, "uid");
            user.password = str(u, "password");
            user.firstName = str(u, "firstName");
            user.lastName = str(u, "lastName");
            user.phone = str(u, "phone");
            user.birthDate = str(u, "birthDate");
            user.gender = str(u, "gender");
            user.points = (int) num(u, "points", 0);
            user.loyaltyMember = u.has("loyaltyMember") && u.get("loyaltyMember").getAsBoolean();
            for (JsonElement m : arr(u, "pointMoves")) user.pointMoves.add(m.getAsJsonObject());
            user.created = now();
            users.put(user.uid.toLowerCase(), user);
        }
    }

    /** Past orders of data.json "orders", placed from a cart of their entries (called once the server's base URL is known). */
    void seedOrders() {
        for (JsonElement e : arr(data, "orders")) {
            JsonObject od = e.getAsJsonObject();
            Cart c = new Cart();
            c.code = str(od, "code");
            c.guid = uuid();
            c.ownerUid = str(od, "uid");
            c.created = str(od, "placed");
            c.deliveryMode = str(od, "deliveryMode");
            c.paymentMode = str(od, "paymentMode");
            c.store = str(od, "store");
            c.paymentAddress = addressJson(od.getAsJsonObject("address"), nextCode());
            c.deliveryAddress = c.store == null ? c.paymentAddress : null;
            for (JsonElement x : arr(od, "entries")) c.entries.add(new Entry(str(x.getAsJsonObject(), "code"), (int) num(x.getAsJsonObject(), "quantity", 1)));
            placeOrder(c, str(od, "code"), str(od, "placed"));
        }
    }

    /** A new order of the cart's entries, with the cart as it is now as its snapshot. */
    Order placeOrder(Cart c, String code, String placed) {
        Order ord = new Order();
        ord.code = code;
        ord.guid = uuid();
        ord.uid = c.ownerUid;
        ord.email = c.ownerUid != null ? c.ownerUid : c.email;
        ord.placed = placed;
        ord.status = "CREATED";
        JsonObject snap = cartJson(c);
        ord.total = snap.getAsJsonObject("totalPrice").get("value").getAsDouble();
        for (Entry e : c.entries) ord.entries.add(new Entry(e.code, e.qty));
        snap.addProperty("code", ord.code);
        snap.addProperty("guid", ord.guid);
        snap.addProperty("created", ord.placed);
        snap.addProperty("type", "orderWsDTO");
        ord.snapshot = snap;
        orders.add(ord);
        return ord;
    }

    String nextCode() {
        return String.valueOf(++seq);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME).substring(0, 19);
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    // ---- catalogue ----

    /** Resolves BASE, BASE-COLOR or BASE-COLOR-SIZE; null when unknown. */
    Ref resolve(String code) {
        if (code == null) return null;
        String[] p = code.split("-");
        JsonObject prod = products.get(p[0]);
        if (prod == null) return null;
        JsonArray colors = arr(prod, "colors");
        JsonObject color = colors.get(0).getAsJsonObject();
        if (p.length > 1) {
            color = null;
            for (JsonElement c : colors) if (str(c.getAsJsonObject(), "code").equalsIgnoreCase(p[1])) color = c.getAsJsonObject();
            if (color == null) return null;
        }
        String size = null;
        if (p.length > 2) {
            if (!color.getAsJsonObject("stock").has(p[2])) return null;
            size = p[2];
        }
        return new Ref(prod, color, size);
    }

    Ref require(String code) {
        Ref r = resolve(code);
        if (r == null) throw Json.notFound("UnknownIdentifierError", "Product with code '" + code + "' not found!");
        return r;
    }

    int stockOf(Ref r) {
        if (r.size != null) return stock.getOrDefault(r.code(), 0);
        int sum = 0;
        for (String s : r.color.getAsJsonObject("stock").keySet()) sum += stock.getOrDefault(r.colorCode() + "-" + s, 0);
        return sum;
    }

    static JsonObject stockJson(int level) {
        return o("stockLevel", level, "stockLevelStatus", level > 0 ? "inStock" : "outOfStock", "isValueRounded", false);
    }

    double priceOf(JsonObject product) {
        return num(product, "price", 0);
    }

    JsonObject money(double v) {
        return Json.price(v, iso, symbol);
    }

    JsonObject priceJson(JsonObject p) {
        double price = priceOf(p);
        double old = num(p, "oldPrice", 0);
        JsonObject pr = money(price);
        if (old > price) {
            int pct = (int) Math.round((old - price) * 100 / old);
            pr.add("oldPrice", money(old));
            JsonObject prev = money(old);
            prev.remove("priceType");
            pr.add("previousPrice", prev);
            pr.addProperty("percent", (double) pct);
            pr.addProperty("percentWithString", "%" + pct);
        }
        return pr;
    }

    String imageUrl(Ref r) {
        return base + "/medias/" + r.colorCode() + ".png";
    }

    String url(Ref r) {
        return "/p/" + r.code();
    }

    JsonArray images(Ref r) {
        String u = imageUrl(r);
        String alt = str(r.product, "name");
        return a(o("imageType", "PRIMARY", "format", "product", "url", u, "altText", alt),
                o("imageType", "GALLERY", "format", "product", "url", u, "altText", alt, "galleryIndex", 0),
                o("imageType", "GALLERY", "format", "zoom", "url", u + "?zoom=1", "altText", alt, "galleryIndex", 1));
    }

    private JsonObject colorOption(Ref r) {
        return o("code", r.colorCode(), "url", url(new Ref(r.product, r.color, null)), "stock", stockJson(stockOf(new Ref(r.product, r.color, null))),
                "variantOptionQualifiers", a(o("qualifier", "style", "value", str(r.color, "name"), "rgb", str(r.color, "rgb"),
                        "image", o("url", imageUrl(r), "format", "swatch"))));
    }

    private JsonObject sizeOption(Ref r) {
        return o("code", r.code(), "url", url(r), "stock", stockJson(stockOf(r)),
                "variantOptionQualifiers", a(o("qualifier", "size", "value", r.size)));
    }

    /** ProductDetailsResponse.Product (also used for list tiles and cart/order entries). */
    JsonObject productJson(Ref r) {
        JsonObject p = r.product;
        String cat = str(p, "category");
        JsonObject c = categories.get(cat);
        JsonArray colorOpts = new JsonArray();
        JsonArray styleData = new JsonArray();
        for (JsonElement ce : arr(p, "colors")) {
            Ref cr = new Ref(p, ce.getAsJsonObject(), null);
            colorOpts.add(colorOption(cr));
            styleData.add(o("code", cr.colorCode(), "productCode", cr.colorCode(), "name", str(cr.color, "name"), "rgb", str(cr.color, "rgb"),
                    "url", url(cr), "imageUrl", imageUrl(cr), "isInStock", stockOf(cr) > 0));
        }
        JsonArray sizeOpts = new JsonArray();
        for (String s : r.color.getAsJsonObject("stock").keySet()) sizeOpts.add(sizeOption(new Ref(p, r.color, s)));
        JsonArray baseOptions = a(o("variantType", COLOR_VARIANT, "options", colorOpts, "selected", colorOption(r)));
        if (r.size != null) baseOptions.add(o("variantType", SIZE_VARIANT, "options", sizeOpts, "selected", sizeOption(r)));
        int level = stockOf(r);
        String hierarchy = c == null ? cat : (str(c, "parent") == null ? "" : str(c, "parent") + "/") + cat;
        JsonArray cats = new JsonArray();
        if (c != null) {
            if (str(c, "parent") != null) cats.add(categoryRef(str(c, "parent")));
            cats.add(categoryRef(cat));
        }
        JsonObject price = priceJson(p);
        JsonObject json = o("code", r.code(), "baseProduct", r.size == null ? str(p, "code") : r.colorCode(), "name", str(p, "name"), "webName", str(p, "name"),
                "url", url(r), "description", str(p, "description"), "summary", str(p, "description"),
                "variantType", r.size == null ? COLOR_VARIANT : SIZE_VARIANT, "configurable", false, "purchasable", level > 0,
                "price", price, "basePrice", price, "stock", stockJson(level), "images", images(r),
                "baseOptions", baseOptions, "variantOptions", sizeOpts, "styleData", styleData,
                "categories", cats, "categoryHierarchy", hierarchy, "averageRating", rating(p), "numberOfReviews", reviews.getOrDefault(str(p, "code"), List.of()).size(),
                "reviews", Json.tree(reviews.getOrDefault(str(p, "code"), List.of())),
                "availableForPickup", true, "ean", "869" + str(p, "code").substring(1) + "000",
                "returnable", !p.has("returnable") || p.get("returnable").getAsBoolean(), "sizeGuideMedias", sizeGuideMedias(cat),
                "advantageArea", advantageAreas(), "hasEnableCombine", !CombineApi.partners(this, cat, false).isEmpty());
        if (price.has("oldPrice")) {
            json.add("productDiscount", o("discountMessage", price.get("percentWithString").getAsString() + " off",
                    "newPrice", price.get("formattedValue").getAsString()));
        }
        return json;
    }

    /** The size chart of the size-guide group that holds the category (data.json "sizeGuide"), as one image. */
    JsonArray sizeGuideMedias(String category) {
        JsonArray medias = new JsonArray();
        for (JsonElement g : arr(data, "sizeGuide")) {
            for (JsonElement c : arr(g.getAsJsonObject(), "categories")) {
                if (c.getAsString().equals(category)) medias.add(o("url", base + "/medias/sizeguide-" + str(g.getAsJsonObject(), "code") + ".png"));
            }
        }
        return medias;
    }

    /** The product page's delivery and payment rows, from the delivery and payment modes of data.json. */
    JsonArray advantageAreas() {
        JsonArray areas = new JsonArray();
        for (JsonElement e : arr(data, "deliveryModes")) {
            JsonObject dm = e.getAsJsonObject();
            double freeOver = num(dm, "freeOver", 0);
            String content = str(dm, "name") + ": " + str(dm, "description")
                    + (freeOver > 0 ? ", free over " + money(freeOver).get("formattedValue").getAsString() : "");
            areas.add(o("uid", "delivery-" + str(dm, "code"), "type", "delivery", "content", content, "visible", true,
                    "url", "/help/delivery"));
        }
        for (JsonElement e : arr(data, "paymentModes")) {
            JsonObject pm = e.getAsJsonObject();
            // the card row links to the installment plans, which the app opens in its installment drawer
            areas.add(o("uid", "payment-" + str(pm, "code"), "type", "payment", "content", str(pm, "name"), "visible", true,
                    "url", str(pm, "code").equals("creditCard") ? "/getInstallments" : null));
        }
        return areas;
    }

    /** Average of the reviews; the seed rating of data.json while there are none. */
    double rating(JsonObject p) {
        List<JsonObject> list = reviews.getOrDefault(str(p, "code"), List.of());
        double sum = 0;
        for (JsonObject rv : list) sum += num(rv, "rating", 0);
        return list.isEmpty() ? num(p, "rating", 0) : Json.round2(sum / list.size());
    }

    JsonObject categoryRef(String code) {
        JsonObject c = categories.get(code);
        return o("code", code, "name", c == null ? code : str(c, "name"), "url", "/c/" + code);
    }

    /** All colour variants (list tiles) in data order. */
    List<Ref> colorVariants() {
        List<Ref> out = new ArrayList<>();
        for (JsonObject p : products.values()) for (JsonElement c : arr(p, "colors")) out.add(new Ref(p, c.getAsJsonObject(), null));
        return out;
    }

    boolean inCategory(JsonObject p, String cat) {
        if (cat == null || cat.isEmpty() || cat.equals("tum-urunler") || cat.equals("all")) return true;
        if (cat.equals("indirimdekiler")) return num(p, "oldPrice", 0) > priceOf(p);
        return within(str(p, "category"), cat);
    }

    /** Whether category c is cat or lies under it, at any depth. */
    boolean within(String c, String cat) {
        for (; c != null; c = str(categories.get(c), "parent")) if (c.equals(cat)) return true;
        return false;
    }

    // ---- users and sessions ----

    User user(String uid) {
        return uid == null ? null : users.get(uid.toLowerCase());
    }

    Session newSession(String uid, String guestId) {
        Session s = new Session();
        s.token = uuid();
        s.uid = uid;
        s.guestId = guestId;
        s.expiresAt = System.currentTimeMillis() + 3600_000L;
        if (uid != null) {
            s.refresh = uuid();
            refreshTokens.put(s.refresh, s);
        }
        sessions.put(s.token, s);
        return s;
    }

    /** Session of the bearer token; null without a token; 401 for unknown or expired tokens. */
    Session session(BackendMain.Req r) {
        String t = r.token();
        if (t == null || t.isEmpty()) return null;
        Session s = sessions.get(t);
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            throw new Json.HttpError(401, "InvalidTokenError", "Invalid access token: " + t);
        }
        return s;
    }

    Session requireSession(BackendMain.Req r) {
        Session s = session(r);
        if (s == null) throw new Json.HttpError(401, "InvalidTokenError", "Full authentication is required to access this resource");
        return s;
    }

    User requireUser(BackendMain.Req r) {
        Session s = requireSession(r);
        User u = user(s.uid);
        if (u == null) throw new Json.HttpError(403, "AccessDeniedError", "Access is denied");
        return u;
    }

    // ---- carts ----

    Cart findCart(String id) {
        for (Cart c : carts) if (c.guid.equals(id) || c.code.equals(id)) return c;
        return null;
    }

    Cart newCart(Session s) {
        Cart c = new Cart();
        c.code = "0" + nextCode();
        c.guid = uuid();
        c.ownerUid = s.uid;
        c.guestId = s.uid == null ? s.guestId : null;
        c.created = now();
        carts.add(c);
        return c;
    }

    /** The caller's current cart (user cart when logged in, else the guest token's cart); created on demand. */
    Cart currentCart(Session s, boolean create) {
        for (Cart c : carts) {
            if (s.uid != null ? s.uid.equalsIgnoreCase(c.ownerUid) : (c.ownerUid == null && s.guestId.equals(c.guestId))) return c;
        }
        return create ? newCart(s) : null;
    }

    /** Cart named in the path, which must belong to the caller (a guest may use any anonymous cart by guid). */
    Cart cartFor(BackendMain.Req r, String id) {
        Session s = requireSession(r);
        Cart c = "current".equals(id) ? currentCart(s, true) : findCart(id);
        if (c == null || (c.ownerUid != null && !c.ownerUid.equalsIgnoreCase(s.uid))) {
            throw Json.bad("CartError", "Cart not found.");
        }
        return c;
    }

    JsonObject coupon(String code) {
        for (JsonElement e : arr(data, "coupons")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject mode(String list, String code) {
        for (JsonElement e : arr(data, list)) if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    record Totals(double sub, double productSavings, double coupon, double points, double delivery, double fee, double total, int quantity,
                  double remainingFree, int gifts, double giftCost) {}

    Totals totals(Cart c) {
        double sub = 0, savings = 0;
        int qty = 0;
        for (Entry e : c.entries) {
            JsonObject p = resolve(e.code).product;
            sub += priceOf(p) * e.qty;
            savings += Math.max(0, num(p, "oldPrice", 0) - priceOf(p)) * e.qty;
            qty += e.qty;
        }
        JsonObject cp = c.coupon == null ? null : coupon(c.coupon);
        if (cp != null && sub < num(cp, "minTotal", 0)) {
            c.coupon = null;
            cp = null;
        }
        double couponOff = cp == null ? 0 : Json.round2(sub * num(cp, "percent", 0) / 100.0 + num(cp, "amount", 0));
        JsonObject dm = mode("deliveryModes", c.deliveryMode == null ? "standard" : c.deliveryMode);
        double freeOver = num(dm, "freeOver", 0);
        double afterCoupon = sub - couponOff;
        double delivery = c.entries.isEmpty() || c.store != null || (freeOver > 0 && afterCoupon >= freeOver) ? 0 : num(dm, "cost", 0);
        JsonObject pm = c.paymentMode == null ? null : mode("paymentModes", c.paymentMode);
        double fee = pm == null ? 0 : num(pm, "fee", 0);
        double points = Math.min(c.pointsUsed, Math.floor(afterCoupon / 2));
        int gifts = Math.min(c.gift, qty);
        double giftCost = gifts * num(Json.obj(data, "giftPackage"), "price", 0);
        double total = Json.round2(afterCoupon - points + delivery + fee + giftCost);
        double remaining = freeOver > 0 ? Math.max(0, Json.round2(freeOver - afterCoupon)) : 0;
        return new Totals(Json.round2(sub), Json.round2(savings), couponOff, points, delivery, fee, total, qty, remaining, gifts, giftCost);
    }

    JsonObject entryJson(Entry e, int n) {
        Ref r = resolve(e.code);
        double unit = priceOf(r.product);
        JsonObject entry = o("entryNumber", n, "quantity", e.qty, "product", productJson(r), "basePrice", money(unit),
                "totalPrice", money(unit * e.qty), "updateable", true, "cancellableQuantity", e.qty, "ean", "869" + r.code());
        double old = num(r.product, "oldPrice", 0);
        if (old > unit) entry.add("previousPrice", money(old * e.qty));
        return entry;
    }

    /** CartResponse.Cart with totals recomputed from the entries. */
    JsonObject cartJson(Cart c) {
        Totals t = totals(c);
        JsonArray entries = new JsonArray();
        for (int i = 0; i < c.entries.size(); i++) entries.add(entryJson(c.entries.get(i), i));
        // a pickup cart's entries carry the chosen store as the store list sends it
        if (c.store != null) {
            JsonElement pos = CatalogApi.storeList(this, CatalogApi.stores(this, s -> c.store.equals(str(s, "name"))), null, null, null).get(0);
            for (JsonElement e : entries) e.getAsJsonObject().add("deliveryPointOfService", pos);
        }
        JsonObject dm = mode("deliveryModes", c.deliveryMode == null ? "standard" : c.deliveryMode);
        JsonArray summary = a(o("key", "Subtotal", "formattedValue", money(t.sub).get("formattedValue"), "isDifferentColorFlag", false));
        if (t.coupon > 0) summary.add(o("key", "\u0130ndirim kodu", "formattedValue", "-" + money(t.coupon).get("formattedValue").getAsString(), "isDifferentColorFlag", true));
        if (t.points > 0) summary.add(o("key", "Points", "formattedValue", "-" + money(t.points).get("formattedValue").getAsString(), "isDifferentColorFlag", true));
        summary.add(o("key", "Delivery", "formattedValue", t.delivery == 0 ? "Free" : money(t.delivery).get("formattedValue").getAsString(), "isDifferentColorFlag", false));
        if (t.fee > 0) summary.add(o("key", "Payment fee", "formattedValue", money(t.fee).get("formattedValue"), "isDifferentColorFlag", false));
        if (t.gifts > 0) summary.add(o("key", "Gift package", "formattedValue", money(t.giftCost).get("formattedValue"), "isDifferentColorFlag", false));
        // Promotions the cart can still reach: free delivery above the delivery mode's threshold
        JsonArray potential = new JsonArray();
        if (!c.entries.isEmpty() && t.remainingFree > 0) {
            String text = "Add " + money(t.remainingFree).get("formattedValue").getAsString() + " more for free delivery";
            potential.add(o("description", text, "consumedEntries", new JsonArray(),
                    "promotion", o("code", "free-delivery-" + str(dm, "code"), "description", text)));
        }
        User owner = user(c.ownerUid);
        JsonObject json = o("code", c.code, "guid", c.guid, "created", c.created, "type", "cartWsDTO",
                "entries", entries, "totalItems", c.entries.size(), "totalQuantity", t.quantity, "totalUnitCount", t.quantity,
                "subTotal", money(t.sub), "productDiscounts", money(t.productSavings), "orderDiscounts", money(t.coupon),
                "totalDiscounts", money(t.coupon + t.points), "deliveryCost", money(t.delivery), "totalPrice", money(t.total),
                "totalPriceWithTax", money(t.total), "totalTax", money(t.total * 20 / 120), "net", false, "calculated", true,
                "remainingFreeShipping", t.remainingFree, "guestCustomer", c.ownerUid == null,
                "user", o("uid", c.ownerUid == null ? (c.email == null ? "anonymous" : c.email) : c.ownerUid,
                        "name", owner == null ? "Anonymous" : owner.firstName + " " + owner.lastName),
                "deliveryMode", o("code", str(dm, "code"), "name", str(dm, "name"), "description", str(dm, "description"), "deliveryCost", money(t.delivery)),
                "deliveryAddress", c.deliveryAddress, "paymentAddress", c.paymentAddress, "store", c.store, "clickAndCollect", c.store != null,
                "cartSummary", o("numberOfProducts", t.quantity, "totalPriceFormatted", money(t.total).get("formattedValue"), "cartSummaryItems", summary),
                "appliedVouchers", c.coupon == null ? new JsonArray() : a(o("code", c.coupon, "voucherCode", c.coupon, "freeShipping", false)),
                "orderDiscountDescriptions", t.coupon > 0 ? a(o("key", c.coupon, "value", money(t.coupon))) : new JsonArray(),
                "potentialOrderPromotions", potential, "crmTotalPointAmount", owner == null ? 0 : owner.points,
                "useableCrmPoint", owner == null ? 0 : owner.points, "multiplesOfPoint", 1,
                "maxRatioforCartTotal", 0.5, "deliveryItemsQuantity", t.quantity, "pickupItemsQuantity", 0);
        JsonObject gp = Json.obj(data, "giftPackage");
        if (gp != null) {
            json.add("giftPackageProduct", o("productCode", str(gp, "code"), "name", str(gp, "name"), "quantity", t.gifts,
                    "basePrice", money(num(gp, "price", 0)), "totalPrice", money(t.giftCost), "imageUrl", base + "/medias/gift.png",
                    "addCartGiftPackageText", "Add a gift package for " + money(num(gp, "price", 0)).get("formattedValue").getAsString()));
        }
        if (c.pointsUsed > 0) json.add("usedTotalCrmPoint", money(t.points));
        if (c.paymentMode != null) {
            JsonObject pm = mode("paymentModes", c.paymentMode);
            json.add("paymentMode", o("code", c.paymentMode, "name", str(pm, "name")));
        }
        return json;
    }

    /** Placed orders ship and arrive as time passes (minutes after placing, data.json "fulfilmentMinutes"). */
    void advanceOrders() {
        JsonObject m = data.getAsJsonObject("fulfilmentMinutes");
        for (Order ord : orders) {
            if (!ord.status.equals("CREATED") && !ord.status.equals("SHIPPED")) continue;
            long min = java.time.Duration.between(LocalDateTime.parse(ord.placed), LocalDateTime.now()).toMinutes();
            if (min >= num(m, "DELIVERED", 4)) ord.status = "DELIVERED";
            else if (min >= num(m, "SHIPPED", 2)) ord.status = "SHIPPED";
        }
    }

    // ---- addresses ----

    /** Normalises an address body (AddressData / RequestAdressData) into the AddressResponse shape. */
    JsonObject addressJson(JsonObject in, String id) {
        String regionCode = firstNonNull(str(Json.obj(in, "region"), "isocode"), str(Json.obj(in, "region"), "regionCode"));
        String townCode = firstNonNull(str(Json.obj(in, "townData"), "townCode"), str(Json.obj(in, "townData"), "code"), str(in, "town"));
        String districtCode = firstNonNull(str(Json.obj(in, "districtData"), "code"), str(in, "district"));
        JsonObject region = null, town = null, district = null;
        for (JsonElement re : arr(data, "regions")) {
            JsonObject rg = re.getAsJsonObject();
            for (JsonElement te : arr(rg, "towns")) {
                JsonObject tw = te.getAsJsonObject();
                if (str(tw, "code").equalsIgnoreCase(String.valueOf(townCode)) || str(tw, "name").equalsIgnoreCase(String.valueOf(townCode))) {
                    region = rg;
                    town = tw;
                }
            }
            if (region == null && str(rg, "isocode").equals(regionCode)) region = rg;
        }
        if (region == null || town == null) throw new Json.HttpError(400, Json.error("ValidationError", "Unknown city or town", "townData", "invalid"));
        for (JsonElement de : arr(town, "districts")) {
            JsonObject d = de.getAsJsonObject();
            if (str(d, "code").equalsIgnoreCase(String.valueOf(districtCode)) || str(d, "name").equalsIgnoreCase(String.valueOf(districtCode))) district = d;
        }
        for (String f : new String[] {"firstName", "lastName", "line1", "phone"}) {
            if (str(in, f) == null || str(in, f).isBlank()) throw new Json.HttpError(400, Json.error("ValidationError", f + " is required", f, "missing"));
        }
        String line2 = str(in, "line2");
        String formatted = str(in, "line1") + (line2 == null ? "" : " " + line2) + ", " + (district == null ? "" : str(district, "name") + ", ")
                + str(town, "name") + "/" + str(region, "name");
        boolean def = in.has("defaultAddress") && in.get("defaultAddress").getAsBoolean();
        return o("id", id, "title", str(in, "title"), "firstName", str(in, "firstName"), "lastName", str(in, "lastName"), "email", str(in, "email"),
                "phone", str(in, "phone"), "cellphone", str(in, "phone"), "line1", str(in, "line1"), "line2", line2, "postalCode", str(in, "postalCode"),
                "town", str(town, "name"), "townData", o("code", str(town, "code"), "townCode", str(town, "code"), "name", str(town, "name"),
                        "regionCode", str(region, "isocode")),
                "district", district == null ? null : str(district, "name"),
                "districtData", district == null ? null : o("code", str(district, "code"), "name", str(district, "name"), "townCode", str(town, "code")),
                "region", o("isocode", str(region, "isocode"), "regionCode", str(region, "isocode"), "name", str(region, "name"), "countryIso", "TR"),
                "country", o("isocode", "TR", "name", str(arr(data, "countries").get(0).getAsJsonObject(), "name")),
                "formattedAddress", formatted, "defaultAddress", def, "shippingAddress", true, "visibleInAddressBook", true);
    }

    static String firstNonNull(String... v) {
        for (String s : v) if (s != null && !s.isEmpty()) return s;
        return null;
    }
}
