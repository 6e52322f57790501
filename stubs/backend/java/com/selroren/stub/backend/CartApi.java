// Stand-in for the shop's backend (local stub server for development), not the real server: carts, coupons, checkout steps and orders.
package com.selroren.stub.backend;

import static com.selroren.stub.backend.Json.a;
import static com.selroren.stub.backend.Json.arr;
import static com.selroren.stub.backend.Json.num;
import static com.selroren.stub.backend.Json.o;
import static com.selroren.stub.backend.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CartApi {
    private CartApi() {}

    private static final String C = "/users/{u}/carts/{c}";
    /** Pay-at-door one-time codes by cart guid, printed to the server log instead of an SMS; carts whose code was confirmed. */
    private static final Map<String, String> OTPS = new HashMap<>();
    private static final Set<String> CONFIRMED = new HashSet<>();
    /** Installment count chosen per cart guid; card payments started and not finished yet, by payment id; SignalSight events. */
    private static final Map<String, Integer> INSTALLMENTS = new HashMap<>();
    private static final Map<String, Payment> PAYMENTS = new HashMap<>();
    private static final List<JsonObject> EVENTS = new ArrayList<>();
    /** Shared carts by link id: the entries each cart held when it was shared. */
    private static final Map<String, List<Store.Entry>> SHARED = new HashMap<>();
    private static final String SECRET = Store.uuid();

    /** A card payment of a cart: its total and installments when started, and the last digits of the card. */
    record Payment(String id, String cart, double total, int installments, String card) {
        /** What the 3-D Secure page hands back with a result, for finish-payment to check that the page gave it. */
        String hash(String result) {
            try {
                byte[] h = java.security.MessageDigest.getInstance("SHA-256").digest((SECRET + id + ":" + total + ":" + result).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return java.util.HexFormat.of().formatHex(h);
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
    private static final SecureRandom RND = new SecureRandom();

    static void register(BackendMain app) {
        Store st = app.store;
        app.route("GET", "/users/{u}/carts", r -> o("carts", a(st.cartJson(st.currentCart(st.requireSession(r), true)))));
        app.route("GET", C, r -> st.cartJson(st.cartFor(r, r.p("c"))));
        app.route("POST", "/users/{u}/carts", r -> {
            Store.Session s = st.requireSession(r);
            Store.Cart target = st.currentCart(s, true);
            // The old (guest) cart is merged into the user's cart, which toMergeCartGuid names.
            Store.Cart from = r.q("oldCartId") == null ? null : st.findCart(r.q("oldCartId"));
            if (from != null && from != target && from.ownerUid == null) {
                for (Store.Entry e : from.entries) add(st, target, e.code, e.qty);
                st.carts.remove(from);
            }
            return st.cartJson(target);
        });
        app.route("DELETE", C, r -> {
            st.carts.remove(st.cartFor(r, r.p("c")));
            return null;
        });
        app.route("PUT", "/users/anonymous/carts/{c}/email", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            String email = r.q("email");
            if (email == null || !email.contains("@")) throw new Json.HttpError(400, Json.error("ValidationError", "A valid e-mail is required", "email", "invalid"));
            c.email = email;
            return null;
        });
        app.route("POST", C + "/entries", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            JsonObject b = r.json();
            return add(st, c, str(Json.obj(b, "product"), "code"), (int) num(b, "quantity", 1));
        });
        app.route("POST", C + "/addMultipleEntries", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            JsonArray mods = new JsonArray();
            JsonElement body = r.jsonAny();
            if (body != null && body.isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    try {
                        mods.add(add(st, c, str(Json.obj(item, "product"), "code"), (int) num(item, "quantity", 1)));
                    } catch (Json.HttpError err) {
                        mods.add(o("statusCode", "unavailable", "quantityAdded", 0, "errorMessage",
                                err.body.getAsJsonArray("errors").get(0).getAsJsonObject().get("message")));
                    }
                }
            }
            return o("cartModifications", mods);
        });
        app.route("PATCH", C + "/entries/{n}", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            Store.Entry e = entry(c, r.p("n"));
            int qty = (int) num(r.json(), "quantity", e.qty);
            if (qty <= 0) {
                c.entries.remove(e);
                return null;
            }
            int available = st.stockOf(st.require(e.code));
            if (qty > available) {
                throw Json.bad("InsufficientStockError", "Only " + available + " left in stock for " + e.code);
            }
            e.qty = qty;
            return null;
        });
        app.route("DELETE", C + "/entries/{n}", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            c.entries.remove(entry(c, r.p("n")));
            return null;
        });
        app.route("POST", C + "/apply-coupon", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            String code = r.q("couponCode");
            JsonObject cp = code == null ? null : st.coupon(code);
            if (cp == null) throw Json.bad("VoucherOperationError", "Coupon code '" + code + "' is not valid");
            if (str(cp, "code").equals(c.coupon)) throw Json.bad("VoucherOperationError", "Coupon is already applied");
            double sub = st.totals(c).sub();
            if (sub < num(cp, "minTotal", 0)) {
                throw Json.bad("VoucherOperationError", "Coupon needs a cart total of at least " + st.money(num(cp, "minTotal", 0)).get("formattedValue").getAsString());
            }
            c.coupon = str(cp, "code");
            return null;
        });
        app.route("POST", C + "/remove-coupon", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            String code = r.q("promotionCode");
            if (c.coupon == null || (code != null && !c.coupon.equalsIgnoreCase(code))) throw Json.bad("VoucherOperationError", "Coupon is not applied");
            c.coupon = null;
            return null;
        });
        app.route("GET", "/getInstallments", r -> {
            double total = Double.parseDouble(CatalogApi.req(r, "totalPrice"));
            // the installment drawer lists one row per bank (it keys its rows by bank name): the bank's longest plan
            JsonArray plans = installments(total);
            return o("isSuccess", true, "type", "installments", "totalPrice", total, "installments", a(plans.get(plans.size() - 1)));
        });
        app.route("POST", C + "/share", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            if (c.entries.isEmpty()) throw Json.bad("CartError", "Cart is empty");
            String id = Store.uuid();
            SHARED.put(id, c.entries.stream().map(e -> new Store.Entry(e.code, e.qty)).toList());
            // The link the app shares, on the shop's site; the app opens /shared-carts/{id} links.
            return o("isSuccess", true, "type", "share", "result", CatalogApi.STOREFRONT + "/shared-carts/" + id);
        });
        app.route("GET", "/shared-carts/{id}", r -> {
            List<Store.Entry> entries = SHARED.get(r.p("id"));
            if (entries == null) throw Json.notFound("CartError", "Shared cart not found");
            JsonArray products = new JsonArray();
            for (Store.Entry e : entries) products.add(st.productJson(st.require(e.code)));
            return o("isSuccess", true, "type", "share", "result", o("productList", products, "shareText", products.size() + " products shared with you"));
        });
        app.route("POST", C + "/addGiftPackage", r -> gift(st, st.cartFor(r, r.p("c")), (int) num(r.json(), "quantity", 1), true));
        app.route("PUT", C + "/updateGiftPackage", r -> gift(st, st.cartFor(r, r.p("c")), (int) num(r.json(), "quantity", 0), false));
        app.route("POST", C + "/saveCrmPoint", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            Store.User u = st.requireUser(r);
            int pts = (int) num(r.json(), "pointAmount", 0);
            if (pts <= 0 || pts > u.points) throw Json.bad("PointError", "You have " + u.points + " points");
            c.pointsUsed = pts;
            return null;
        });
        app.route("POST", C + "/removeCrmPoint", r -> {
            st.cartFor(r, r.p("c")).pointsUsed = 0;
            return null;
        });

        // checkout
        String K = C + "/checkout";
        app.route("GET", K + "/checkout-initial-v2", r -> initial(st, r, st.cartFor(r, r.p("c"))));
        app.route("GET", K + "/get-delivery-modes", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            JsonArray modes = new JsonArray();
            for (JsonElement e : arr(st.data, "deliveryModes")) modes.add(modeJson(st, c, e.getAsJsonObject()));
            JsonObject selected = modeJson(st, c, st.mode("deliveryModes", c.deliveryMode == null ? "standard" : c.deliveryMode));
            JsonArray entries = new JsonArray();
            for (int i = 0; i < c.entries.size(); i++) {
                entries.add(o("deliveryMode", selected, "entry", st.entryJson(c.entries.get(i), i), "shippingType", "CARGO", "sameDayAvailability", false));
            }
            return o("isSuccess", true, "type", "delivery", "deliveryModes", modes, "entries", entries, "isCompleteSameDayAvailability", false);
        });
        for (String kind : new String[] {"delivery", "paymentaddress"}) {
            app.route("PUT", C + "/addresses/" + kind, r -> {
                Store.Cart c = st.cartFor(r, r.p("c"));
                JsonObject addr = savedAddress(st, r, c, CatalogApi.req(r, "addressId"));
                setAddress(c, kind, addr);
                return null;
            });
            app.route("POST", C + "/addresses/" + kind, r -> {
                Store.Cart c = st.cartFor(r, r.p("c"));
                JsonObject addr = st.addressJson(r.json(), st.nextCode());
                Store.User u = st.user(st.requireSession(r).uid);
                if (u != null) {
                    if (u.addresses.isEmpty()) addr.addProperty("defaultAddress", true);
                    u.addresses.add(addr);
                }
                setAddress(c, kind, addr);
                r.status = 201;
                return addr;
            });
        }
        app.route("POST", K + "/select-deliveryMode", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            String code = r.q("delivery_method");
            if (st.mode("deliveryModes", code) == null) throw Json.bad("UnsupportedDeliveryModeError", "Unknown delivery mode " + code);
            c.deliveryMode = code;
            c.store = null;
            return null;
        });
        app.route("POST", K + "/select-paymentMode", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            String code = r.q("paymentType");
            // the app sends cash on delivery as "CashOnDelivery" here, the other modes by their code
            for (JsonElement e : arr(st.data, "paymentModes")) {
                if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) c.paymentMode = str(e.getAsJsonObject(), "code");
            }
            if (c.paymentMode == null || !c.paymentMode.equalsIgnoreCase(code)) throw Json.bad("UnsupportedPaymentModeError", "Unknown payment mode " + code);
            return initial(st, r, c);
        });
        app.route("GET", K + "/isCCEnabled", r -> {
            List<Store.Ref> refs = refs(st, st.cartFor(r, r.p("c")));
            return !CatalogApi.stores(st, s -> !CatalogApi.availability(st, s, refs).equals("OUT_OF_STOCK")).isEmpty();
        });
        app.route("POST", K + "/update-reservation", r -> ok(st, r));
        app.route("POST", K + "/update-shipping-type", r -> ok(st, r));
        app.route("POST", K + "/useCardPoint", r -> ok(st, r));
        app.route("POST", K + "/sendOtp", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            String code = String.format("%06d", RND.nextInt(1_000_000));
            OTPS.put(c.guid, code);
            CONFIRMED.remove(c.guid);
            System.out.println("[stand-in SMS] code for " + str(r.json(), "phoneNumber") + ": " + code + " (pay at the door)");
            return true;
        });
        app.route("POST", K + "/validateOtp", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            String code = str(r.json(), "otpCode");
            if (code == null || !code.equals(OTPS.get(c.guid))) return false;
            OTPS.remove(c.guid);
            CONFIRMED.add(c.guid);
            return true;
        });
        app.route("GET", K + "/availability", r -> {
            List<Store.Ref> refs = refs(st, st.cartFor(r, r.p("c")));
            Double lat = r.q("latitude") == null ? null : Double.valueOf(r.q("latitude"));
            Double lng = r.q("longitude") == null ? null : Double.valueOf(r.q("longitude"));
            JsonArray stores = CatalogApi.storeList(st, CatalogApi.stores(st, s -> CatalogApi.matchesArea(s, r)), lat, lng, refs);
            return o("isSuccess", true, "message", stores.isEmpty() ? "No store has all items of the cart" : null, "stores", stores);
        });
        app.route("POST", K + "/setStoreToCart", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            String code = CatalogApi.req(r, "storeCode");
            List<Store.Ref> refs = refs(st, c);
            List<JsonObject> match = CatalogApi.stores(st, s -> code.equals(str(s, "name")));
            if (match.isEmpty()) throw Json.notFound("UnknownIdentifierError", "Store " + code + " not found");
            if (CatalogApi.availability(st, match.get(0), refs).equals("OUT_OF_STOCK")) throw Json.bad("StockError", "The store does not have all items");
            c.store = code;
            return st.cartJson(c);
        });
        app.route("POST", K + "/placeOrder", r -> placeOrder(st, r, st.cartFor(r, r.p("c"))));
        app.route("GET", K + "/getInstallments", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            String bin = CatalogApi.req(r, "binCode");
            if (!bin.matches("\\d{6,8}")) throw Json.bad("PaymentError", "Card number " + bin + " is not valid");
            return o("isSuccess", true, "type", "installments", "installments", installments(st.totals(c).total()));
        });
        app.route("POST", K + "/setInstallmentCount", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            int n = Math.max(1, r.qInt("installmentCount", 1));
            boolean offered = false;
            for (JsonElement e : installments(st.totals(c).total())) offered |= e.getAsJsonObject().get("count").getAsInt() == n;
            if (!offered) throw Json.bad("PaymentError", n + " installments are not offered for this cart");
            INSTALLMENTS.put(c.guid, n);
            return o("isSuccess", true, "additionalParams", null);
        });
        app.route("POST", K + "/cardPointInfo", r -> {
            st.cartFor(r, r.p("c"));
            JsonObject b = r.json();
            card(str(b, "cardNumber"), str(b, "expireMonth"), str(b, "expireYear"));
            // a card's points are kept by its bank, which this stand-in has none of: no points to use
            return o("pointAmount", st.money(0), "pointName", "Card points", "isCustomerPointsDefined", false, "isUseCustomerPointsDefined", false);
        });
        app.route("POST", K + "/create-payment", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            JsonObject b = r.json();
            String number = card(str(b, "cardNumber"), str(b, "expiryMonth"), str(b, "expiryYear"));
            if (str(b, "issueNumber") == null || !str(b, "issueNumber").matches("\\d{3,4}")) throw Json.bad("PaymentError", "The security code is not valid");
            ready(st, r, c);
            double total = st.totals(c).total();
            Payment p = new Payment("PAY" + st.nextCode(), c.guid, total, INSTALLMENTS.getOrDefault(c.guid, 1), number.substring(number.length() - 4));
            PAYMENTS.values().removeIf(x -> x.cart().equals(c.guid)); // a new payment of the cart replaces one left unfinished
            PAYMENTS.put(p.id(), p);
            boolean secure = !b.has("isUsed3D") || b.get("isUsed3D").getAsBoolean();
            JsonObject req = o("is3dPay", secure, "cartId", c.code, "orderNo", c.code, "token", p.id(), "cartUniqueId", c.guid, "refNo", p.id(), "isMasterPass", false);
            return o("isSuccess", true, "type", "payment", "message", "Payment " + p.id() + " of " + st.money(total).get("formattedValue").getAsString() + " started",
                    "htmlContent", secure ? secure3d(st, c, p, r.baseUrl()) : null, "crg", req, "mex", req);
        });
        app.route("POST", K + "/finish-payment", r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            JsonObject b = r.json();
            Payment p = PAYMENTS.get(Store.firstNonNull(str(b, "systemTransId"), str(b, "paymentId"), str(b, "orderId")));
            if (p == null || !p.cart().equals(c.guid)) throw Json.bad("PaymentError", "No payment was started for this cart");
            if (!p.hash("SUCCESS").equals(str(b, "hash")) || !"SUCCESS".equalsIgnoreCase(str(b, "result"))) {
                PAYMENTS.remove(p.id());
                throw Json.bad("PaymentError", "The card payment was declined");
            }
            if (p.total() != st.totals(c).total()) throw Json.bad("PaymentError", "The cart changed after the payment was started");
            PAYMENTS.remove(p.id());
            return o("code", order(st, r, c, "creditCard").code);
        });
        // a payment started by create-payment, completed by the order number its answer gave: a 3-D one once its page returned
        // to the app, one without 3-D at once (commit purchase)
        BackendMain.Handler complete = r -> {
            Store.Cart c = st.cartFor(r, r.p("c"));
            Payment p = PAYMENTS.values().stream().filter(x -> x.cart().equals(c.guid)).findFirst().orElse(null);
            if (p == null || !c.code.equals(r.q("orderNo"))) throw Json.bad("PaymentError", "No payment was started for order " + r.q("orderNo"));
            if (p.total() != st.totals(c).total()) throw Json.bad("PaymentError", "The cart changed after the payment was started");
            PAYMENTS.remove(p.id());
            return o("isSucceed", true, "order", o("code", order(st, r, c, "creditCard").code));
        };
        app.route("POST", K + "/masterpass3dscomplete", complete);
        app.route("GET", K + "/masterpasscommitpurchase", complete);
        for (String kind : new String[] {"masterpass-token", "masterpass-token-none3d"}) {
            app.route("GET", K + "/" + kind, r -> {
                Store.Cart c = st.cartFor(r, r.p("c"));
                Store.User u = st.requireUser(r);
                return o("token", Store.uuid(), "refNo", "MP" + st.nextCode(), "orderNo", c.code, "userid", "90" + u.phone,
                        "orderAmount", String.valueOf(Math.round(st.totals(c).total() * 100)), "sendSms", "N", "sendSmsLanguage", "eng",
                        "success", "true", "returnUrl3d", kind.endsWith("none3d") ? null : r.baseUrl() + "/3ds/returnurl",
                        // the wallet service the Masterpass SDK talks to (the stand-in SDK in stubs/libs is offline) and its client settings
                        "mpAddress", r.baseUrl() + "/masterpass", "clientId", "SELROREN-MP", "macroMerchantId", "SELROREN-MP-MERCHANT",
                        "additionalParameters", Json.GSON.toJson(o("orderNo", c.code, "cartUniqueId", c.guid)));
            });
        }
        // SignalSight, the app's event collector: keeps each event
        app.route("POST", "/events", r -> {
            JsonObject ev = r.json();
            if (str(ev, "eid") == null || str(ev, "et") == null) throw Json.bad("EventError", "An event needs eid and et");
            EVENTS.add(ev);
            return o("accepted", true, "eid", str(ev, "eid"), "count", EVENTS.size());
        });

        // orders
        app.route("GET", "/users/{u}/orderDetails", r -> ordersList(st, st.requireUser(r), r.qInt("currentPage", 0)));
        app.route("GET", "/users/{u}/orderDetails/{code}", r -> orderDetail(st, userOrder(st, r, r.p("code"))));
        app.route("GET", "/users/{u}/orders/{code}", r -> orderCart(userOrder(st, r, r.p("code"))));
        app.route("GET", "/guestOrder/users/{email}/orders/{code}", r -> orderCart(guestOrder(st, r)));
        app.route("GET", "/guestOrder/users/{email}/orderDetails/{code}", r -> orderDetail(st, guestOrder(st, r)));
        // the invoice (once delivered) and cargo tracking (once shipped) pages the order detail links to, by the order's guid
        app.route("GET", "/orders/{guid}/{doc}", r -> {
            Store.Order ord = null;
            for (Store.Order x : st.orders) ord = x.guid.equals(r.p("guid")) ? x : ord;
            JsonObject detail = ord == null ? null : orderDetail(st, ord);
            JsonObject d = detail == null ? null : detail.getAsJsonArray("consignments").get(0).getAsJsonObject();
            if (d == null || !d.has(r.p("doc") + "Link")) throw Json.notFound("UnknownIdentifierError", "No " + r.p("doc") + " for this order");
            return r.p("doc").equals("invoice") ? o("invoiceNumber", "INV-" + ord.code, "order", ord.code, "date", str(d.getAsJsonObject("statusInfo"), "date"),
                    "lines", detail.get("summary")) : o("trackingCode", str(d, "trackingCode"), "status", str(d, "status"), "steps", d.get("statusHistories"));
        });
        app.route("GET", "/me/orders", r -> {
            Store.User u = st.requireUser(r);
            JsonArray list = new JsonArray();
            for (Store.Order ord : ordersOf(st, u)) {
                list.add(o("code", ord.code, "guid", ord.guid, "placed", ord.placed, "status", ord.status, "statusDisplay", statusName(ord.status),
                        "totalQuantity", ord.snapshot.get("totalQuantity"), "total", st.money(ord.total)));
            }
            return o("orders", list);
        });
        app.route("POST", "/users/{email}/orders/{code}/cancellation", r -> {
            Store.Order ord = ownOrder(st, r, r.p("code"));
            if (!ord.status.equals("CREATED")) throw Json.bad("OrderCancellationError", "Order can no longer be cancelled");
            ord.status = "CANCELLED";
            for (Store.Entry e : ord.entries) st.stock.merge(e.code, e.qty, Integer::sum);
            Store.User u = st.user(ord.uid);
            if (u != null) {
                int back = ord.pointsUsed - earned(st, ord.total);
                u.points += back;
                u.pointMoves.add(pointMove(ord, back, "Order cancelled"));
            }
            return null;
        });
        app.route("GET", "/users/{email}/orderReturns/returnableEntries/{code}", r -> {
            Store.Order ord = ownOrder(st, r, r.p("code"));
            JsonArray out = new JsonArray();
            for (int i = 0; i < ord.entries.size(); i++) {
                int left = returnable(ord, ord.entries.get(i));
                if (left > 0) out.add(orderEntry(ord, i, left));
            }
            return out;
        });
        app.route("POST", "/users/{email}/orderReturns", r -> {
            JsonObject b = r.json();
            Store.Order ord = ownOrder(st, r, str(b, "orderCode"));
            Map<Store.Entry, Integer> asked = new java.util.LinkedHashMap<>();
            for (JsonElement ie : arr(b, "returnRequestEntryInputs")) {
                int n = (int) num(ie.getAsJsonObject(), "orderEntryNumber", -1), q = (int) num(ie.getAsJsonObject(), "quantity", 0);
                if (n < 0 || n >= ord.entries.size()) throw Json.bad("ReturnRequestError", "Entry " + n + " is not in order " + ord.code);
                asked.merge(ord.entries.get(n), q, Integer::sum);
            }
            if (asked.isEmpty()) throw Json.bad("ReturnRequestError", "Please choose the items to return");
            JsonArray entries = new JsonArray();
            double sum = 0;
            for (Map.Entry<Store.Entry, Integer> a : asked.entrySet()) {
                int n = ord.entries.indexOf(a.getKey()), left = returnable(ord, a.getKey());
                if (a.getValue() <= 0 || a.getValue() > left) throw Json.bad("ReturnRequestError", left + " of entry " + n + " can be returned");
                JsonObject oe = orderEntry(ord, n, left);
                double refund = oe.getAsJsonObject("basePrice").get("value").getAsDouble() * a.getValue();
                sum += refund;
                entries.add(o("expectedQuantity", a.getValue(), "orderEntry", oe, "refundAmount", st.money(refund)));
            }
            asked.forEach((e, q) -> ord.returned.merge(e.code, q, Integer::sum));
            String code = "R" + st.nextCode();
            JsonObject ret = o("code", code, "rma", code, "status", "WAIT", "returnEntries", entries, "subTotal", st.money(sum),
                    "deliveryCost", st.money(0), "totalPrice", st.money(sum), "refundDeliveryCost", false, "cancellable", false,
                    "statusHistory", a(o("date", Store.now(), "status", "WAIT")), "order", o("code", ord.code));
            ord.returns.add(ret);
            r.status = 201;
            return ret;
        });
        app.route("GET", "/products/{code}/availableReview", r -> o("availableReview", mayReview(st, st.requireUser(r), r.p("code"))));
        app.route("POST", "/products/{code}/reviews", r -> {
            Store.User u = st.requireUser(r);
            if (!mayReview(st, u, r.p("code"))) throw Json.bad("ReviewError", "Only products you bought and have not reviewed yet can be reviewed");
            Map<String, String> f = r.parts();
            int rating = (int) Double.parseDouble(f.getOrDefault("rating", "0"));
            if (rating < 1 || rating > 5) throw Json.bad("ReviewError", "Please give 1 to 5 stars");
            st.reviews.computeIfAbsent(str(st.require(r.p("code")).product(), "code"), k -> new ArrayList<>())
                    .add(o("id", st.nextCode(), "alias", u.firstName, "rating", rating, "headline", f.get("headline"),
                            "comment", f.get("comment"), "date", Store.now()));
            st.reviewed.add(str(st.require(r.p("code")).product(), "code") + "|" + u.uid);
            r.status = 201;
            return null;
        });
    }

    /** A user may review a product once, after ordering it. */
    static boolean mayReview(Store st, Store.User u, String code) {
        String base = str(st.require(code).product(), "code");
        boolean bought = false;
        for (Store.Order ord : ordersOf(st, u)) for (Store.Entry e : ord.entries) bought |= e.code.startsWith(base + "-");
        return bought && !st.reviewed.contains(base + "|" + u.uid);
    }

    /** Adds (or with add false, sets) gift packages; at most one per item in the cart. */
    static JsonObject gift(Store st, Store.Cart c, int qty, boolean add) {
        int want = add ? c.gift + qty : qty, set = Math.max(0, Math.min(want, st.totals(c).quantity())), before = c.gift;
        if (set != want && set == before) throw Json.bad("GiftPackageError", "One gift package per item at most");
        c.gift = set;
        return o("quantity", set, "quantityAdded", set - before, "statusCode", set < want ? "maxOrderQuantityExceeded" : "success");
    }

    static List<Store.Ref> refs(Store st, Store.Cart c) {
        List<Store.Ref> refs = new ArrayList<>();
        for (Store.Entry e : c.entries) refs.add(st.require(e.code));
        return refs;
    }

    static Object ok(Store st, BackendMain.Req r) {
        st.cartFor(r, r.p("c"));
        return o("isSuccess", true);
    }

    /** Adds a size variant to the cart, capped at the stock left; answers a CartModification. */
    static JsonObject add(Store st, Store.Cart c, String code, int qty) {
        Store.Ref ref = st.require(code);
        if (ref.size() == null) throw Json.bad("CartEntryError", "Please choose a size for " + code);
        if (qty <= 0) throw Json.bad("CartEntryError", "Quantity must be at least 1");
        Store.Entry e = null;
        for (Store.Entry x : c.entries) if (x.code.equals(ref.code())) e = x;
        int inCart = e == null ? 0 : e.qty;
        int available = st.stockOf(ref);
        int added = Math.max(0, Math.min(qty, available - inCart));
        if (added == 0) {
            throw Json.bad("InsufficientStockError", available == 0 ? "This size is out of stock" : "All " + available + " pieces are already in your cart");
        }
        if (e == null) {
            e = new Store.Entry(ref.code(), 0);
            c.entries.add(e);
        }
        e.qty += added;
        return o("statusCode", added < qty ? "lowStock" : "success", "quantityAdded", added, "quantity", e.qty,
                "entry", st.entryJson(e, c.entries.indexOf(e)), "errorMessage", added < qty ? "Only " + added + " could be added" : null);
    }

    static Store.Entry entry(Store.Cart c, String n) {
        int i;
        try {
            i = Integer.parseInt(n);
        } catch (NumberFormatException e) {
            i = -1;
        }
        if (i < 0 || i >= c.entries.size()) throw Json.bad("CartEntryError", "Entry " + n + " not found in cart");
        return c.entries.get(i);
    }

    static JsonObject modeJson(Store st, Store.Cart c, JsonObject m) {
        String saved = c.deliveryMode;
        c.deliveryMode = str(m, "code");
        double cost = st.totals(c).delivery();
        c.deliveryMode = saved;
        return o("code", str(m, "code"), "name", str(m, "name"), "description", str(m, "description"), "deliveryCost", st.money(cost));
    }

    static JsonObject savedAddress(Store st, BackendMain.Req r, Store.Cart c, String id) {
        Store.User u = st.user(st.requireSession(r).uid);
        List<JsonObject> book = new ArrayList<>();
        if (u != null) book.addAll(u.addresses);
        if (c.deliveryAddress != null) book.add(c.deliveryAddress);
        if (c.paymentAddress != null) book.add(c.paymentAddress);
        for (JsonObject a : book) if (id.equals(str(a, "id"))) return a;
        throw Json.bad("UnknownIdentifierError", "Address " + id + " not found");
    }

    static void setAddress(Store.Cart c, String kind, JsonObject addr) {
        if (kind.equals("delivery")) {
            c.deliveryAddress = addr;
            if (c.paymentAddress == null) c.paymentAddress = addr;
        } else {
            c.paymentAddress = addr;
        }
    }

    /** CartInitResponse: addresses to choose from, delivery and payment modes, agreements and the cart itself. */
    static JsonObject initial(Store st, BackendMain.Req r, Store.Cart c) {
        if (c.entries.isEmpty()) throw Json.bad("CartError", "Your cart is empty");
        for (Store.Entry e : c.entries) {
            if (st.stockOf(st.require(e.code)) < e.qty) throw Json.bad("InsufficientStockError", e.code + " no longer has " + e.qty + " in stock");
        }
        Store.User u = st.user(st.requireSession(r).uid);
        JsonArray addresses = new JsonArray();
        if (u != null && !u.addresses.isEmpty()) {
            u.addresses.forEach(addresses::add);
            // the account's default address is put on the cart where none is chosen yet
            JsonObject def = u.addresses.stream().filter(x -> x.get("defaultAddress").getAsBoolean()).findFirst().orElse(u.addresses.get(0));
            if (c.deliveryAddress == null && c.store == null) c.deliveryAddress = def;
            if (c.paymentAddress == null) c.paymentAddress = def;
        } else if (c.deliveryAddress != null) addresses.add(c.deliveryAddress);
        JsonArray modes = new JsonArray();
        for (JsonElement e : arr(st.data, "deliveryModes")) modes.add(modeJson(st, c, e.getAsJsonObject()));
        JsonArray pays = new JsonArray();
        for (JsonElement e : arr(st.data, "paymentModes")) {
            JsonObject p = e.getAsJsonObject();
            pays.add(o("code", str(p, "code"), "name", str(p, "name"), "description", str(p, "description"), "payWith3D", p.has("payWith3D") && p.get("payWith3D").getAsBoolean(),
                    "transactionCost", st.money(num(p, "fee", 0))));
        }
        JsonObject cart = st.cartJson(c);
        String items = c.entries.size() + " item(s), total " + cart.getAsJsonObject("totalPrice").get("formattedValue").getAsString();
        return o("deliveryAddresses", addresses, "billingAddresses", addresses, "deliveryModes", o("deliveryModes", modes),
                "deliveryMode", modeJson(st, c, st.mode("deliveryModes", c.deliveryMode == null ? "standard" : c.deliveryMode)),
                "paymentModes", pays, "isEnabledMasterpass", u != null, "savedCartData", cart,
                "preInformationForm", o("id", "preInfo", "name", "Preliminary information form", "description", "Preliminary information for " + items),
                "distanceSalesAgreement", o("id", "dsa", "name", "Distance sales agreement", "description", "Distance sales agreement for " + items));
    }

    static Object placeOrder(Store st, BackendMain.Req r, Store.Cart c) {
        String pay = c.paymentMode != null ? c.paymentMode : str(r.json(), "paymentType");
        if (pay == null || st.mode("paymentModes", pay) == null) throw Json.bad("CheckoutError", "Please choose a payment method");
        if (pay.equals("creditCard")) throw Json.bad("PaymentError", "Card payments are placed by finishing the payment");
        if (st.mode("paymentModes", pay).has("atDoor") && !CONFIRMED.contains(c.guid)) {
            throw Json.bad("OtpError", "Please confirm your phone number with the code sent to it");
        }
        return orderCart(order(st, r, c, pay));
    }

    /** What a cart needs before it is paid: items in stock, an address or a store, and a guest's e-mail. */
    static void ready(Store st, BackendMain.Req r, Store.Cart c) {
        Store.Session s = st.requireSession(r);
        if (c.entries.isEmpty()) throw Json.bad("CartError", "Your cart is empty");
        if (c.deliveryAddress == null && c.store == null) throw Json.bad("CheckoutError", "Please choose a delivery address");
        if (s.uid == null && c.email == null) throw Json.bad("CheckoutError", "Please enter an e-mail address");
        for (Store.Entry e : c.entries) {
            int left = st.stockOf(st.require(e.code));
            if (left < e.qty) throw Json.bad("InsufficientStockError", e.code + ": only " + left + " left");
        }
    }

    /** Places the cart as an order paid by pay: stock taken, points spent and earned, the cart gone. */
    static Store.Order order(Store st, BackendMain.Req r, Store.Cart c, String pay) {
        ready(st, r, c);
        c.paymentMode = pay;
        Store.Order ord = st.placeOrder(c, "SR" + st.nextCode(), Store.now());
        for (Store.Entry e : c.entries) st.stock.merge(e.code, -e.qty, Integer::sum);
        JsonObject snap = ord.snapshot;
        Store.User u = st.user(c.ownerUid);
        if (u != null) {
            if (c.pointsUsed > 0) {
                int used = (int) Math.round(snap.getAsJsonObject("usedTotalCrmPoint").get("value").getAsDouble());
                u.points -= used;
                ord.pointsUsed = used;
                u.pointMoves.add(pointMove(ord, -used, "Points spent"));
            }
            int earned = earned(st, ord.total);
            u.points += earned;
            u.pointMoves.add(pointMove(ord, earned, "Points earned"));
        }
        st.carts.remove(c);
        CONFIRMED.remove(c.guid);
        INSTALLMENTS.remove(c.guid);
        return ord;
    }

    /** Installment plans of a total: a single payment, and 3 or 6 installments from 500 up. */
    static JsonArray installments(double total) {
        JsonArray list = new JsonArray();
        for (int n : new int[] {1, 3, 6}) {
            if (n > 1 && total < 500) continue;
            list.add(o("bankName", "All cards", "cardBrand", "ANY", "count", n, "mountlyAmount", Json.round2(total / n), "totalAmount", total,
                    "extraInstallmentCount", 0, "label", n == 1 ? "Single payment" : n + " installments"));
        }
        return list;
    }

    /** The card number (digits only) when it passes the Luhn check and has not expired; 400 otherwise. */
    static String card(String number, String month, String year) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        if (digits.length() < 12 || digits.length() > 19 || sum % 10 != 0) throw Json.bad("PaymentError", "The card number is not valid");
        int m, y;
        try {
            m = Integer.parseInt(month);
            y = Integer.parseInt(year) % 100 + 2000;
        } catch (NumberFormatException e) {
            throw Json.bad("PaymentError", "The expiry date is not valid");
        }
        if (m < 1 || m > 12 || java.time.YearMonth.of(y, m).isBefore(java.time.YearMonth.now())) throw Json.bad("PaymentError", "The card has expired");
        return digits;
    }

    /** The stand-in's own 3-D Secure page: approving or declining goes to the app's return URL with the payment's result. */
    static String secure3d(Store st, Store.Cart c, Payment p, String base) {
        String back = base + "/3ds/returnurl?SystemTransId=" + p.id() + "&TotalAmount=" + p.total() + "&OrderId=" + c.code
                + "&InstallmentCount=" + p.installments();
        return "<html><body><h3>3-D Secure</h3><p>Pay " + st.money(p.total()).get("formattedValue").getAsString() + " with the card ending " + p.card()
                + "</p><a href=\"" + back + "&Result=SUCCESS&MDStatus=1&Hash=" + p.hash("SUCCESS") + "\">Approve</a> "
                + "<a href=\"" + back + "&Result=FAILURE&MDStatus=0&Hash=" + p.hash("FAILURE") + "\">Decline</a></body></html>";
    }

    static int earned(Store st, double total) {
        return (int) Math.floor(total * num(st.data, "pointsPerOrderPercent", 0) / 100);
    }

    static JsonObject pointMove(Store.Order ord, int amount, String what) {
        return o("orderNumber", ord.code, "pointAmount", amount, "pointTypeName", "Shopping points", "transactionTypeName", what, "transactionTypeCode", amount >= 0 ? 1 : 2,
                "channelCode", "ONLINE", "channelName", "Online", "validStartDate", ord.placed.substring(0, 10));
    }

    static String statusName(String status) {
        return switch (status) {
            case "CREATED" -> "Order received";
            case "CANCELLED" -> "Cancelled";
            case "SHIPPED" -> "Shipped";
            case "DELIVERED" -> "Delivered";
            default -> status;
        };
    }

    static JsonObject orderCart(Store.Order ord) {
        JsonObject j = ord.snapshot.deepCopy();
        j.addProperty("status", ord.status);
        j.addProperty("statusDisplay", statusName(ord.status));
        j.addProperty("orderStatusFormatted", statusName(ord.status));
        j.addProperty("cancellable", ord.status.equals("CREATED"));
        j.add("statusHistories", a(o("date", ord.placed, "status", ord.status, "progress", "current")));
        j.addProperty("returnable", returnableAny(ord));
        j.add("returnRequestData", Json.tree(ord.returns));
        return j;
    }

    /** Quantity of an entry that can still be returned: delivered and not yet returned. */
    static int returnable(Store.Order ord, Store.Entry e) {
        return ord.status.equals("DELIVERED") ? e.qty - ord.returned.getOrDefault(e.code, 0) : 0;
    }

    static boolean returnableAny(Store.Order ord) {
        for (Store.Entry e : ord.entries) if (returnable(ord, e) > 0) return true;
        return false;
    }

    /** Entry n of the order as placed, with what can still be returned. */
    static JsonObject orderEntry(Store.Order ord, int n, int left) {
        JsonObject oe = ord.snapshot.getAsJsonArray("entries").get(n).getAsJsonObject().deepCopy();
        // the order's product (core/data/response/order/Product.kt) reads sizeGuideMedias as numbers, not the product page's media
        oe.getAsJsonObject("product").remove("sizeGuideMedias");
        oe.addProperty("returnableQuantity", left);
        oe.addProperty("quantityShipped", ord.status.equals("CREATED") ? 0 : ord.entries.get(n).qty);
        return oe;
    }

    /** The caller's order: a user's own, or a guest's whose e-mail is in the path or the userID query. */
    static Store.Order ownOrder(Store st, BackendMain.Req r, String code) {
        Store.Order ord = findOrder(st, code);
        Store.Session s = st.requireSession(r);
        String email = r.q("userID") != null ? r.q("userID") : r.p("email");
        boolean mine = ord != null && (s.uid != null ? s.uid.equalsIgnoreCase(ord.uid) : String.valueOf(email).equalsIgnoreCase(ord.email));
        if (!mine) throw Json.notFound("UnknownIdentifierError", "Order " + code + " not found");
        return ord;
    }

    static Store.Order findOrder(Store st, String code) {
        for (Store.Order o : st.orders) if (o.code.equals(code)) return o;
        return null;
    }

    static List<Store.Order> ordersOf(Store st, Store.User u) {
        List<Store.Order> out = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) if (u.uid.equalsIgnoreCase(st.orders.get(i).uid)) out.add(st.orders.get(i));
        return out;
    }

    static Store.Order userOrder(Store st, BackendMain.Req r, String code) {
        Store.User u = st.requireUser(r);
        Store.Order ord = findOrder(st, code);
        if (ord == null || !u.uid.equalsIgnoreCase(ord.uid)) throw Json.notFound("UnknownIdentifierError", "Order " + code + " not found");
        return ord;
    }

    static Store.Order guestOrder(Store st, BackendMain.Req r) {
        Store.Order ord = findOrder(st, r.p("code"));
        if (ord == null) throw Json.notFound("UnknownIdentifierError", "Incorrect OrderNumber: " + r.p("code"));
        if (!r.p("email").equalsIgnoreCase(ord.email)) throw Json.notFound("UnknownIdentifierError", "Order " + r.p("code") + " not found");
        return ord;
    }

    /** The order list and detail show their dates as sent: "2 May 2025 Friday". */
    static String shownDate(String placed) {
        return java.time.LocalDateTime.parse(placed).format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy EEEE", java.util.Locale.ENGLISH));
    }

    static JsonObject ordersList(Store st, Store.User u, int page) {
        List<Store.Order> all = ordersOf(st, u);
        int size = 10;
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            Store.Order ord = all.get(i);
            JsonArray products = new JsonArray();
            int qty = 0;
            for (Store.Entry e : ord.entries) {
                Store.Ref ref = st.require(e.code);
                products.add(o("code", ref.colorCode(), "webName", str(ref.product(), "name"), "image", st.imageUrl(ref), "quantity", String.valueOf(e.qty)));
                qty += e.qty;
            }
            list.add(o("code", ord.code, "date", shownDate(ord.placed), "amount", st.money(ord.total).get("formattedValue"), "quantity", String.valueOf(qty),
                    "productList", products));
        }
        return o("orders", list, "sorts", a(o("code", "byDate", "name", "Date", "selected", true)),
                "pagination", o("currentPage", page, "pageSize", size, "totalPages", (all.size() + size - 1) / size, "totalResults", all.size(), "sort", "byDate"));
    }

    /** OrderDetailResponse: one consignment with the entries (with the pickup store chosen at checkout), the steps of the order,
     *  the summary lines of the cart, and the links of its invoice (once delivered) and cargo tracking (once shipped). */
    static JsonObject orderDetail(Store st, Store.Order ord) {
        JsonObject snap = orderCart(ord);
        JsonArray entries = new JsonArray();
        for (int i = 0; i < ord.entries.size(); i++) {
            JsonObject oe = orderEntry(ord, i, returnable(ord, ord.entries.get(i)));
            if (!ord.status.equals("CREATED")) oe.addProperty("cancellableQuantity", 0);
            entries.add(o("orderEntry", oe, "quantity", oe.get("quantity"), "shippedQuantity", oe.get("quantityShipped"), "statusDisplayName", statusName(ord.status)));
        }
        JsonArray summary = new JsonArray();
        for (JsonElement s : snap.getAsJsonObject("cartSummary").getAsJsonArray("cartSummaryItems")) summary.add(s);
        summary.add(o("key", "Total", "formattedValue", snap.getAsJsonObject("totalPrice").get("formattedValue"), "isDifferentBoldFlag", true));
        List<String> steps = ord.status.equals("CANCELLED") ? List.of("CREATED", "CANCELLED") : List.of("CREATED", "SHIPPED", "DELIVERED");
        JsonArray histories = new JsonArray();
        for (int i = 0, at = steps.indexOf(ord.status); i < steps.size(); i++) {
            long min = (long) num(st.data.getAsJsonObject("fulfilmentMinutes"), steps.get(i), 0);
            histories.add(o("date", i > at ? null : shownDate(java.time.LocalDateTime.parse(ord.placed).plusMinutes(min).toString()), "status", steps.get(i),
                    "statusDisplayName", statusName(steps.get(i)), "progress", i < at ? "completed" : i == at ? "current" : "future", "consignmentCode", ord.code + "-1"));
        }
        JsonObject history = histories.get(steps.indexOf(ord.status)).getAsJsonObject();
        boolean shipped = !snap.has("store") && (ord.status.equals("SHIPPED") || ord.status.equals("DELIVERED"));
        return o("code", ord.code, "orderDate", shownDate(ord.placed), "totalQuantity", snap.get("totalQuantity"), "cancellable", ord.status.equals("CREATED"),
                "returnable", returnableAny(ord), "deliveryAddress", snap.get("deliveryAddress"), "paymentAddress", snap.get("paymentAddress"),
                "deliveryMode", snap.get("deliveryMode"), "paymentMode", snap.get("paymentMode"), "totalPrice", snap.get("totalPrice"),
                "deliveryType", !snap.has("store") ? "DELIVERY" : "PICKUP", "summary", summary,
                "agreements", o("distanceSalesAgreement", "Distance sales agreement for order " + ord.code, "preInformationForm", "Preliminary information for order " + ord.code),
                "consignments", a(o("status", ord.status, "consignmentType", ord.status.equals("CANCELLED") ? "CANCELLATION" : "CONSIGNMENT", "entries", entries,
                        "statusHistories", histories, "statusInfo", history, "trackingCode", shipped ? ord.code + "-1" : null,
                        "trackingLink", shipped ? st.base + "/orders/" + ord.guid + "/tracking" : null,
                        "invoiceLink", ord.status.equals("DELIVERED") ? CatalogApi.STOREFRONT + "/orders/" + ord.guid + "/invoice" : null)));
    }
}
