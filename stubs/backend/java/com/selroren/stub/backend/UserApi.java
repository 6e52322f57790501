// Stand-in for the shop's backend (local stub server for development), not the real server: OAuth tokens, accounts, addresses,
// favourites, collections, sizes and points.
package com.selroren.stub.backend;

import static com.selroren.stub.backend.Json.a;
import static com.selroren.stub.backend.Json.o;
import static com.selroren.stub.backend.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves an in-memory imitation of the shop's account endpoints: register binds each route to a
 * lambda that reads the request, changes the shared Store (users put under their lower-cased
 * e-mail, sessions, refresh tokens, carts, orders) and returns a Gson tree, a plain value or null,
 * while failures are thrown as Json.HttpError. Codes from sendCode are kept in OTPS under the
 * phone number or e-mail address they went to, where verifyAndUpdate, the OTP verify routes and
 * the password grant in token look them up. The verify routes hand out a random token that
 * getCustomerInfo and updateCustomer read back from VERIFIED, and a password reset goes through
 * RESETS from a token to a uid. These static maps sit outside Store and last as long as the
 * process.
 */
final class UserApi {
    private UserApi() {}

    /** SMS codes by phone number, password-reset tokens (to the uid) and verified-phone tokens (to the phone); the codes and
     *  reset tokens go to the server log instead of an SMS or e-mail. */
    private static final Map<String, String> OTPS = new HashMap<>(), RESETS = new HashMap<>(), VERIFIED = new HashMap<>();
    private static final SecureRandom RND = new SecureRandom();

    static void register(BackendMain app) {
        Store st = app.store;
        app.route("POST", "/authorizationserver/oauth/token", r -> token(st, r));
        app.route("POST", "/authorizationserver/oauth/revoke", r -> {
            Store.Session s = st.sessions.remove(r.form().getOrDefault("token", ""));
            if (s != null && s.refresh != null) st.refreshTokens.remove(s.refresh);
            return null;
        });
        app.route("POST", "/users", r -> registerUser(st, r));
        app.route("POST", "/checkUser", r -> {
            String uid = r.q("uid");
            if (uid == null) throw Json.bad("ValidationError", "uid is required");
            Store.User u = uid.contains("@") ? st.user(uid) : byPhone(st, uid);
            return o("pageType", u == null ? "register" : "login", "type", uid.contains("@") ? "email" : "phone",
                    "phoneNumber", u == null ? null : u.phone);
        });
        app.route("GET", "/me/initial", r -> meInit(st, st.requireUser(r)));
        app.route("PATCH", "/me", r -> {
            Store.User u = st.requireUser(r);
            JsonObject b = r.json();
            // a new phone number or e-mail address is checked as at registration and gets a code; verifyAndUpdate with it makes the change
            String phone = Store.firstNonNull(str(b, "phoneNumber"), str(b, "phone")), uid = str(b, "uid");
            boolean newPhone = phone != null && !phone.isEmpty() && !phone.equals(u.phone), newUid = uid != null && !uid.equalsIgnoreCase(u.uid);
            if (newUid && !uid.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Json.HttpError(400, Json.error("ValidationError", "Please enter a valid e-mail address", "uid", "invalid"));
            }
            if (newPhone && phone.replaceAll("\\D", "").length() < 10) {
                throw new Json.HttpError(400, Json.error("ValidationError", "Please enter a valid phone number", "phone", "invalid"));
            }
            if (str(b, "firstName") != null) u.firstName = str(b, "firstName");
            if (str(b, "lastName") != null) u.lastName = str(b, "lastName");
            if (newPhone) sendCode(phone);
            if (newUid) sendCode(uid);
            if (str(b, "birthDate") != null) u.birthDate = str(b, "birthDate");
            if (str(b, "gender") != null) u.gender = str(b, "gender");
            // each contact permission sent (id, isActive) is given or withdrawn
            for (JsonElement e : Json.arr(b, "consents")) {
                JsonObject c = e.getAsJsonObject();
                boolean given = c.has("isActive") && c.get("isActive").getAsBoolean();
                if ("WHATSAPP".equals(str(c, "id"))) u.whatsapp = given;
                else if (given) u.consents.add(str(c, "id"));
                else u.consents.remove(str(c, "id"));
            }
            return null;
        });
        app.route("PATCH", "/users/{u}/verifyAndUpdate", r -> {
            Store.User u = st.requireUser(r);
            boolean phone = "PHONE".equalsIgnoreCase(r.q("phoneOrEmail"));
            String to = phone ? r.q("phone") : r.q("email"), code = Store.firstNonNull(r.q("otpCode"), r.q("emailToken"));
            if (to == null || code == null || !code.equals(OTPS.get(to))) throw Json.bad("OtpError", "The code is wrong");
            OTPS.remove(to);
            if (phone) {
                u.phone = to;
            } else if (!to.equalsIgnoreCase(u.uid)) {
                if (st.user(to) != null) throw Json.bad("DuplicateUidError", "This e-mail address is already in use");
                String old = u.uid;
                st.users.remove(old.toLowerCase());
                u.uid = to;
                st.users.put(to.toLowerCase(), u);
                st.sessions.values().forEach(x -> x.uid = old.equals(x.uid) ? to : x.uid);
                st.carts.forEach(c -> c.ownerUid = old.equals(c.ownerUid) ? to : c.ownerUid);
                st.orders.forEach(o -> o.uid = old.equals(o.uid) ? to : o.uid);
            }
            return null;
        });
        app.route("PUT", "/users/{u}/password", r -> {
            Store.User u = st.requireUser(r);
            JsonObject b = r.json();
            if (!u.password.equals(str(b, "oldPassword"))) {
                throw new Json.HttpError(400, Json.error("PasswordMismatchError", "Old password is incorrect", "oldPassword", "invalid"));
            }
            checkPassword(str(b, "newPassword"), "newPassword");
            u.password = str(b, "newPassword");
            return null;
        });
        app.route("PUT", "/users/{u}/disable", r -> {
            Store.User u = st.requireUser(r);
            st.users.remove(u.uid.toLowerCase());
            st.sessions.values().removeIf(s -> u.uid.equals(s.uid));
            return null;
        });
        app.route("POST", "/login/sendOtp", r -> {
            String phone = str(r.json(), "phoneNumber");
            if (byPhone(st, phone) == null) throw Json.bad("UnknownIdentifierError", "No account with this phone number");
            return sendCode(phone);
        });
        // registration with a checked phone: beforeRegisterV2 checks the form and sends a code, verifyOtp turns the code into a
        // token, updateCustomer with that token opens the account
        app.route("POST", "/beforeRegisterV2", r -> {
            JsonObject b = r.json();
            createUser(st, b, false);
            if (str(b, "phone") == null || str(b, "phone").replaceAll("\\D", "").length() < 10) {
                throw new Json.HttpError(400, Json.error("ValidationError", "Please enter a valid phone number", "phone", "invalid"));
            }
            sendCode(str(b, "phone"));
            return null;
        });
        for (String path : new String[] {"/verifyOtp", "/validateOtp"}) {
            app.route("POST", path, r -> {
                JsonObject b = r.json();
                String phone = str(b, "phoneNumber"), code = str(b, "otpCode");
                // the code stays valid for the password grant (login by SMS); the token opens an account or resets a password
                boolean ok = code != null && code.equals(OTPS.get(phone));
                String token = ok ? Store.uuid() : null;
                if (ok) {
                    VERIFIED.put(token, phone);
                    if (byPhone(st, phone) != null) RESETS.put(token, byPhone(st, phone).uid);
                }
                return o("isSuccess", ok, "otpVerified", ok, "description", ok ? null : "The code is wrong", "message", ok ? null : "The code is wrong",
                        "result", ok ? o("type", "token", "value", token) : null);
            });
        }
        app.route("GET", "/getCustomerInfo", r -> {
            Store.User u = r.q("token") == null ? st.requireUser(r) : byPhone(st, VERIFIED.get(r.q("token")));
            String phone = u == null ? VERIFIED.get(r.q("token")) : u.phone;
            if (phone == null) throw Json.bad("InvalidTokenError", "The phone number is not verified");
            return o("success", true, "data", u == null ? o("phoneNumber", phone) : o("uid", u.uid, "firstName", u.firstName, "lastName", u.lastName,
                    "phoneNumber", u.phone, "birthDate", u.birthDate, "gender", u.gender, "kvkkCheck", true, "etkCheck", false));
        });
        app.route("POST", "/updateCustomer", r -> {
            JsonObject b = r.json();
            Store.User u;
            if (r.q("token") != null) {
                String phone = VERIFIED.get(r.q("token"));
                if (phone == null) throw Json.bad("InvalidTokenError", "The phone number is not verified");
                u = byPhone(st, phone);
                if (u == null) {
                    b.addProperty("phone", phone);
                    u = createUser(st, b, true);
                }
                VERIFIED.remove(r.q("token"));
            } else {
                u = st.requireUser(r);
            }
            if (str(b, "firstName") != null) u.firstName = str(b, "firstName");
            if (str(b, "lastName") != null) u.lastName = str(b, "lastName");
            if (str(b, "birthDate") != null) u.birthDate = str(b, "birthDate");
            if (str(b, "gender") != null) u.gender = str(b, "gender");
            return o("success", true);
        });
        app.route("POST", "/forgottenpasswordtoken", r -> {
            Store.User u = "sms".equals(r.q("resetType")) ? byPhone(st, r.q("phoneNumber")) : st.user(r.q("userID"));
            if (u == null) throw Json.notFound("UnknownIdentifierError", "No account found");
            if ("sms".equals(r.q("resetType"))) {
                sendCode(r.q("phoneNumber"));
                return null;
            }
            String token = Store.uuid();
            RESETS.put(token, u.uid);
            System.out.println("[stand-in mail] password reset token for " + u.uid + ": " + token);
            return null;
        });
        app.route("POST", "/checktoken", r -> {
            if (st.user(RESETS.get(str(r.json(), "token"))) == null) throw Json.bad("TokenInvalidatedError", "This link is no longer valid");
            return o("success", true);
        });
        app.route("POST", "/resetpassword", r -> {
            JsonObject b = r.json();
            Store.User u = st.user(RESETS.get(str(b, "token")));
            if (u == null) throw Json.bad("TokenInvalidatedError", "This link is no longer valid");
            checkPassword(str(b, "newPassword"), "newPassword");
            u.password = str(b, "newPassword");
            RESETS.remove(str(b, "token"));
            return null;
        });
        app.route("GET", "/me/consent", r -> consents(st.requireUser(r)));
        app.route("GET", "/users/anonymous/consents", r -> consents(null));
        app.route("POST", "/users/{u}/consents/whatsapp/giveConsent", r -> {
            st.requireUser(r).whatsapp = Boolean.parseBoolean(r.q("giveConsent"));
            st.requireUser(r).whatsappAnswered = true;
            return null;
        });
        app.route("POST", "/e-news-letter/add", r -> {
            String email = r.q("email");
            if (email == null || !email.contains("@")) throw Json.bad("ValidationError", "A valid e-mail is required");
            return null;
        });
        app.route("GET", "/users/{u}/notifications", r -> {
            // one per step each of the caller's orders has reached (newest first), per favourite on sale, per awaited size back in stock
            Store.User u = st.user(st.requireSession(r).uid);
            List<JsonObject> all = new ArrayList<>();
            for (String code : u == null ? List.<String>of() : new ArrayList<>(u.stockAlerts)) {
                Store.Ref ref = st.require(code);
                if (st.stockOf(ref) > 0) all.add(o("uid", code + "-BACK_IN_STOCK", "sentDate", Store.now(), "isRead", false, "notificationType", "BACK_IN_STOCK",
                        "subject", str(ref.product(), "name") + " is back in stock", "body", (ref.size() == null ? "It" : "Size " + ref.size()) + " is available again",
                        "product", o("code", ref.code(), "images", st.images(ref))));
            }
            for (String code : u == null ? List.<String>of() : u.favorites) {
                Store.Ref ref = st.require(code);
                JsonObject price = st.priceJson(ref.product());
                if (price.has("percentWithString")) all.add(o("uid", code + "-DISCOUNT", "sentDate", Store.now(), "isRead", false, "notificationType", "DISCOUNT",
                        "subject", str(ref.product(), "name") + " is " + price.get("percentWithString").getAsString() + " off",
                        "body", "Now " + price.get("formattedValue").getAsString(), "product", o("code", ref.code(), "images", st.images(ref))));
            }
            for (Store.Order ord : u == null ? List.<Store.Order>of() : CartApi.ordersOf(st, u)) {
                List<String> steps = ord.status.equals("CANCELLED") ? List.of("CREATED", "CANCELLED")
                        : List.of("CREATED", "SHIPPED", "DELIVERED").subList(0, List.of("CREATED", "SHIPPED", "DELIVERED").indexOf(ord.status) + 1);
                for (int i = steps.size() - 1; i >= 0; i--) {
                    Store.Ref ref = st.require(ord.entries.get(0).code);
                    all.add(o("uid", ord.code + "-" + steps.get(i), "sentDate", ord.placed, "isRead", false, "notificationType", "ORDER",
                            "subject", "Order " + ord.code + ": " + CartApi.statusName(steps.get(i)),
                            "body", ord.entries.size() + " product(s), " + st.money(ord.total).get("formattedValue").getAsString(),
                            "product", o("code", ref.code(), "images", st.images(ref))));
                }
            }
            if (r.q("type") != null) all.removeIf(n -> !List.of(r.q("type").split(",")).contains(str(n, "notificationType")));
            int page = r.qInt("currentPage", 0), size = 20;
            return o("notifications", Json.tree(all.subList(Math.min(all.size(), page * size), Math.min(all.size(), (page + 1) * size))),
                    "sorts", new JsonArray(), "pagination", o("currentPage", page, "pageSize", size, "totalPages", (all.size() + size - 1) / size,
                            "totalResults", all.size()));
        });

        // addresses
        app.route("GET", "/me/address", r -> o("addresses", Json.tree(st.requireUser(r).addresses)));
        app.route("POST", "/users/{u}/addresses", r -> {
            Store.User u = st.requireUser(r);
            JsonObject addr = st.addressJson(r.json(), st.nextCode());
            if (u.addresses.isEmpty()) addr.addProperty("defaultAddress", true);
            if (addr.get("defaultAddress").getAsBoolean()) u.addresses.forEach(x -> x.addProperty("defaultAddress", false));
            u.addresses.add(addr);
            r.status = 201;
            return addr;
        });
        app.route("PUT", "/users/{u}/addresses/{id}", r -> {
            Store.User u = st.requireUser(r);
            int i = addressIndex(u, r.p("id"));
            JsonObject addr = st.addressJson(r.json(), r.p("id"));
            if (addr.get("defaultAddress").getAsBoolean()) u.addresses.forEach(x -> x.addProperty("defaultAddress", false));
            u.addresses.set(i, addr);
            return null;
        });
        app.route("DELETE", "/users/{u}/carts/{c}/addresses/{id}", r -> {
            Store.User u = st.requireUser(r);
            JsonObject removed = u.addresses.remove(addressIndex(u, r.p("id")));
            if (removed.get("defaultAddress").getAsBoolean() && !u.addresses.isEmpty()) u.addresses.get(0).addProperty("defaultAddress", true);
            return null;
        });

        // favourites
        app.route("GET", "/me/favorites", r -> {
            Store.User u = st.requireUser(r);
            int page = r.qInt("page", 0), size = r.qInt("pageSize", 20);
            List<String> codes = new ArrayList<>(u.favorites);
            JsonArray list = new JsonArray();
            for (int i = page * size; i < Math.min(codes.size(), (page + 1) * size); i++) list.add(st.productJson(st.require(codes.get(i))));
            return o("productList", list, "pagination", o("currentPage", page, "pageSize", size,
                    "totalPages", (codes.size() + size - 1) / size, "totalResults", codes.size()));
        });
        app.route("GET", "/me/discountProducts", r -> {
            JsonArray list = new JsonArray();
            for (String code : st.requireUser(r).favorites) {
                Store.Ref ref = st.require(code);
                if (Json.num(ref.product(), "oldPrice", 0) > st.priceOf(ref.product())) list.add(st.productJson(ref));
            }
            return o("productList", list);
        });
        app.route("POST", "/favorites", r -> {
            Store.User u = st.requireUser(r);
            u.favorites.add(st.require(r.q("productId")).colorCode());
            return null;
        });
        app.route("DELETE", "/favorites", r -> {
            Store.User u = st.requireUser(r);
            u.favorites.remove(st.require(r.q("productId")).colorCode());
            return null;
        });
        app.route("POST", "/users/{u}/product-wish-states", r -> {
            Store.User u = st.requireUser(r);
            JsonArray states = new JsonArray();
            for (JsonElement c : Json.arr(r.json(), "productCodes")) {
                Store.Ref ref = st.resolve(c.getAsString());
                states.add(o("productCode", c.getAsString(), "wish", ref != null && u.favorites.contains(ref.colorCode())));
            }
            return o("products", states);
        });

        // collections
        app.route("POST", "/createCollections", r -> {
            Store.User u = st.requireUser(r);
            String name = r.q("collectionName");
            if (name == null || name.isBlank()) throw Json.bad("ValidationError", "collectionName is required");
            for (Store.Collection c : u.collections.values()) {
                if (c.name.equalsIgnoreCase(name)) throw Json.bad("DuplicateCollectionError", "A collection named '" + name + "' exists");
            }
            Store.Collection c = new Store.Collection();
            c.uid = "col" + st.nextCode();
            c.name = name;
            u.collections.put(c.uid, c);
            return o("success", true, "uid", c.uid, "name", c.name);
        });
        app.route("DELETE", "/removeCollection", r -> {
            collection(st.requireUser(r), r.q("collectionUid"));
            st.requireUser(r).collections.remove(r.q("collectionUid"));
            return null;
        });
        app.route("GET", "/getCollections", r -> collections(st, st.requireUser(r), true));
        app.route("GET", "/getCollectionNameList", r -> collections(st, st.requireUser(r), false));
        app.route("GET", "/collections/{uid}", r -> {
            Store.Collection c = collection(st.requireUser(r), r.p("uid"));
            JsonArray results = new JsonArray();
            for (String code : c.products) {
                JsonObject p = st.productJson(st.require(code));
                p.addProperty("collectionId", c.uid);
                results.add(p);
            }
            return o("collectionName", c.name, "results", results,
                    "pagination", o("currentPage", 0, "pageSize", results.size(), "totalPages", 1, "totalResults", results.size()));
        });
        app.route("GET", "/getProductsCollection", r -> {
            JsonArray codes = new JsonArray();
            for (Store.Collection c : st.requireUser(r).collections.values()) c.products.forEach(codes::add);
            return codes;
        });
        app.route("POST", "/addCollectionEntry", r -> {
            Store.Collection c = collection(st.requireUser(r), r.q("collectionUid"));
            c.products.add(st.require(r.q("productCode")).colorCode());
            return o("success", true, "message", "Added to " + c.name);
        });
        app.route("DELETE", "/removeCollectionEntry", r -> {
            Store.Collection c = collection(st.requireUser(r), r.q("collectionUid"));
            boolean removed = c.products.remove(st.require(r.q("productCode")).colorCode());
            return o("success", removed, "message", removed ? "Removed from " + c.name : "Not in " + c.name);
        });

        // sizes
        app.route("GET", "/me/get-sizes", r -> {
            Store.User u = st.requireUser(r);
            JsonArray sizes = new JsonArray();
            for (JsonElement s : Json.arr(st.data, "sizes")) {
                sizes.add(o("selected", u.sizes.contains(s.getAsString()), "size", o("code", s.getAsString(), "name", s.getAsString())));
            }
            return o("sizes", sizes);
        });
        app.route("POST", "/me/add-sizes", r -> {
            Store.User u = st.requireUser(r);
            String raw = r.form().getOrDefault("sizeCodes", "");
            List<String> known = new ArrayList<>();
            Json.arr(st.data, "sizes").forEach(s -> known.add(s.getAsString()));
            u.sizes.clear();
            for (String s : raw.replace("[", "").replace("]", "").split(",")) {
                if (known.contains(s.trim())) u.sizes.add(s.trim());
            }
            return o("isSuccess", true, "message", u.sizes.size() + " sizes saved");
        });

        // points
        app.route("GET", "/crm/myPoints", r -> {
            Store.User u = st.requireUser(r);
            return o("crmPointUseConditions", "1 point = 1 " + st.symbol + "; points can pay up to half of an order.",
                    "pointList", a(o("pointAmount", u.points, "useablePointAmount", u.points, "pointTypeCode", 1, "pointTypeName", "Shopping points")));
        });
        app.route("GET", "/crm/fetchCrmPoints", r -> {
            Store.User u = st.requireUser(r);
            // pages count from 1, newest first
            int page = Math.max(1, r.qInt("page", 1)), size = 10;
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(u.pointMoves.size(), page * size); i++) list.add(u.pointMoves.get(u.pointMoves.size() - 1 - i));
            return o("currentPage", page, "pageSize", size, "numberOfPages", (u.pointMoves.size() + size - 1) / size, "pointList", list);
        });
        app.route("POST", "/crm/loyatyProgramMembership", r -> {
            st.requireUser(r).loyaltyMember = true;
            return null;
        });
        app.route("GET", "/crm/couponsAndCampaigns", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : Json.arr(st.data, "coupons")) {
                JsonObject c = e.getAsJsonObject();
                items.add(o("active", true, "serviceActive", true, "campaignName", str(c, "description"), "couponCode", str(c, "code"),
                        "description", str(c, "description"), "shortDesc", str(c, "description"), "longDesc", str(c, "terms"),
                        "channelCode", "2", "channelName", "Online"));
            }
            return o("success", true, "items", items, "channels", a(o("channelCode", "2", "channelName", "Online")));
        });
    }

    private static Object token(Store st, BackendMain.Req r) {
        Map<String, String> f = r.form();
        String grant = f.getOrDefault("grant_type", "");
        Store.Session s;
        switch (grant) {
            case "client_credentials" -> s = st.newSession(null, Store.uuid());
            case "password" -> {
                // username and password, or a phone number and the code /login/sendOtp sent to it
                String name = f.getOrDefault("username", "");
                Store.User u = st.user(name);
                boolean ok = u != null && u.password.equals(f.get("password"));
                if (u == null && (u = byPhone(st, name)) != null && f.get("password") != null && f.get("password").equals(OTPS.get(name))) {
                    ok = OTPS.remove(name) != null;
                }
                if (!ok) {
                    throw new Json.HttpError(400, o("error", "invalid_grant", "error_description", "Bad credentials"));
                }
                s = st.newSession(u.uid, null);
            }
            case "refresh_token" -> {
                Store.Session old = st.refreshTokens.remove(f.getOrDefault("refresh_token", ""));
                if (old == null || st.user(old.uid) == null) {
                    throw new Json.HttpError(400, o("error", "invalid_grant", "error_description", "invalidrefreshtoken: Invalid refresh token"));
                }
                st.sessions.remove(old.token);
                s = st.newSession(old.uid, null);
            }
            default -> throw new Json.HttpError(400, o("error", "unsupported_grant_type", "error_description", "Unsupported grant type: " + grant));
        }
        long expires = (s.expiresAt - System.currentTimeMillis()) / 1000;
        return o("access_token", s.token, "token_type", "bearer", "refresh_token", s.refresh, "expires_in", expires,
                "scope", s.uid == null ? "basic" : "basic openid");
    }

    private static Object registerUser(Store st, BackendMain.Req r) {
        createUser(st, r.json(), true);
        r.status = 201;
        return null;
    }

    /** Checks the fields of a new account and, with create, opens it. */
    private static Store.User createUser(Store st, JsonObject b, boolean create) {
        String uid = str(b, "uid");
        if (uid == null || !uid.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Json.HttpError(400, Json.error("ValidationError", "Please enter a valid e-mail address", "uid", "invalid"));
        }
        if (st.user(uid) != null) {
            throw new Json.HttpError(400, Json.error("DuplicateUidError", "This e-mail address is already in use", "uid", "usingError"));
        }
        checkPassword(str(b, "password"), "password");
        for (String f : new String[] {"firstName", "lastName"}) {
            if (str(b, f) == null || str(b, f).isBlank()) throw new Json.HttpError(400, Json.error("ValidationError", f + " is required", f, "missing"));
        }
        if (!create) return null;
        Store.User u = new Store.User();
        u.uid = uid;
        u.password = str(b, "password");
        u.firstName = str(b, "firstName");
        u.lastName = str(b, "lastName");
        u.phone = str(b, "phone");
        u.birthDate = str(b, "birthDate");
        u.gender = str(b, "gender");
        u.created = Store.now();
        st.users.put(uid.toLowerCase(), u);
        return u;
    }

    private static boolean sendCode(String phone) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        OTPS.put(phone, code);
        System.out.println("[stand-in SMS] code for " + phone + ": " + code);
        return true;
    }

    private static void checkPassword(String p, String field) {
        if (p == null || p.length() < 6) {
            throw new Json.HttpError(400, Json.error("ValidationError", "Password must be at least 6 characters", field, "invalid"));
        }
    }

    static JsonObject meInit(Store st, Store.User u) {
        Store.Session probe = new Store.Session();
        probe.uid = u.uid;
        Store.Cart cart = st.currentCart(probe, false);
        int items = 0;
        if (cart != null) for (Store.Entry e : cart.entries) items += e.qty;
        JsonObject lang = Json.arr(st.data, "languages").get(0).getAsJsonObject();
        return loyalty(st, u, o("uid", u.uid, "customerId", "C" + Math.abs(u.uid.hashCode()), "firstName", u.firstName, "lastName", u.lastName,
                "name", u.firstName + " " + u.lastName, "phoneNumber", u.phone, "birthDate", birthDay(u.birthDate), "gender", u.gender,
                "getCustomerServiceDisabled", false,
                "genderDisplayName", u.gender == null || u.gender.isEmpty() ? u.gender : u.gender.charAt(0) + u.gender.substring(1).toLowerCase(java.util.Locale.ROOT), "creationTime", u.created, "cartItemCount", items, "language", lang,
                "currency", o("isocode", st.iso, "symbol", st.symbol, "name", str(st.data.getAsJsonObject("currency"), "name"), "active", true),
                "redirectMandatoryProfilePage", false, "isSocialMediaLogin", false, "crmTotalEmployeePointAmount", 0, "whatsappConsentRequest", !u.whatsapp && !u.whatsappAnswered));
    }

    /** The account's points and, for a club member, the tier its orders have reached (data.json "loyaltyTiers", by the total of
     *  its orders that were not cancelled) and what it has still to spend for the next one. */
    static JsonObject loyalty(Store st, Store.User u, JsonObject me) {
        double spent = 0;
        for (Store.Order ord : CartApi.ordersOf(st, u)) spent += ord.status.equals("CANCELLED") ? 0 : ord.total;
        JsonObject tier = null, next = null;
        for (JsonElement e : Json.arr(st.data, "loyaltyTiers")) {
            if (Json.num(e.getAsJsonObject(), "spend", 0) <= spent) tier = e.getAsJsonObject();
            else if (next == null) next = e.getAsJsonObject();
        }
        me.addProperty("isLoyaltyMember", u.loyaltyMember);
        me.addProperty("crmTotalPointAmount", u.points);
        me.addProperty("useableCrmPoint", u.points);
        if (u.loyaltyMember && tier != null) {
            me.addProperty("selrorenTierCode", str(tier, "code"));
            me.addProperty("selrorenTierName", str(tier, "name"));
            if (next != null) me.addProperty("amountNeededForNextSelrorenTier", Json.round2(Json.num(next, "spend", 0) - spent));
        }
        return me;
    }

    /** The privacy notice (accepted by every account) and the contact permissions, under the ids the app keys them by. */
    private static JsonObject consents(Store.User u) {
        JsonArray list = a(o("id", "KVKK", "name", "Privacy notice", "description", "I have read the privacy notice.", "isActive", u != null, "version", 1));
        String[][] channels = {{"EMAIL", "E-mail", "Send me offers by e-mail."}, {"SMS", "SMS", "Send me offers by SMS."},
                {"PHONE", "Phone call", "You may call me about offers."}};
        for (String[] c : channels) {
            list.add(o("id", c[0], "name", c[1], "description", c[2], "isActive", u != null && u.consents.contains(c[0]), "version", 1));
        }
        list.add(o("id", "WHATSAPP", "name", "WhatsApp", "description", "Send me messages on WhatsApp.", "isActive", u != null && u.whatsapp, "version", 1));
        return o("consents", list);
    }

    /** A stored birth date as me/initial sends it (yyyy-MM-ddT00:00:00): it is kept as sent, yyyy-MM-dd (data.json), dd.MM.yyyy
     *  (registration form) or an instant with its offset (profile form, the day's midnight), read in this machine's zone. */
    static String birthDay(String raw) {
        if (raw == null || raw.isBlank()) return null;
        LocalDate day = raw.matches("\\d{2}\\.\\d{2}\\.\\d{4}") ? LocalDate.parse(raw, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                : raw.length() > 10 ? OffsetDateTime.parse(raw, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][xx]"))
                        .atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
                : LocalDate.parse(raw);
        return day + "T00:00:00";
    }

    /** The account whose phone number has the same last ten digits. */
    static Store.User byPhone(Store st, String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        if (d.length() < 10) return null;
        for (Store.User u : st.users.values()) if (u.phone != null && u.phone.replaceAll("\\D", "").endsWith(d.substring(d.length() - 10))) return u;
        return null;
    }

    private static int addressIndex(Store.User u, String id) {
        for (int i = 0; i < u.addresses.size(); i++) if (id.equals(str(u.addresses.get(i), "id"))) return i;
        throw Json.notFound("UnknownIdentifierError", "Address " + id + " not found");
    }

    private static Store.Collection collection(Store.User u, String uid) {
        Store.Collection c = uid == null ? null : u.collections.get(uid);
        if (c == null) throw Json.notFound("UnknownIdentifierError", "Collection " + uid + " not found");
        return c;
    }

    private static JsonArray collections(Store st, Store.User u, boolean withProducts) {
        JsonArray out = new JsonArray();
        for (Store.Collection c : u.collections.values()) {
            String image = c.products.isEmpty() ? null : st.imageUrl(st.require(c.products.iterator().next()));
            JsonObject item = o("uid", c.uid, "name", c.name, "productCount", c.products.size(), "imageUrl", image);
            if (withProducts) {
                JsonArray pd = new JsonArray();
                for (String code : c.products) {
                    JsonObject p = st.productJson(st.require(code));
                    pd.add(o("code", p.get("code"), "name", p.get("name"), "webName", p.get("webName"), "url", p.get("url"),
                            "baseProduct", p.get("baseProduct"), "purchasable", p.get("purchasable"), "images", p.get("images"), "price", p.get("price")));
                }
                item.add("productData", pd);
            }
            out.add(item);
        }
        return out;
    }
}
