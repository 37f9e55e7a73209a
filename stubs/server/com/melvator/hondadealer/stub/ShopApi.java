package com.melvator.hondadealer.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.melvator.hondadealer.stub.AuthApi.flatUser;
import static com.melvator.hondadealer.stub.BackendStub.Http;
import static com.melvator.hondadealer.stub.BackendStub.route;
import static com.melvator.hondadealer.stub.BackendStub.store;
import static com.melvator.hondadealer.stub.Json.a;
import static com.melvator.hondadealer.stub.Json.copy;
import static com.melvator.hondadealer.stub.Json.env;
import static com.melvator.hondadealer.stub.Json.o;
import static com.melvator.hondadealer.stub.Json.obj;
import static com.melvator.hondadealer.stub.Json.s;

/** Backend stand-in: rewards catalogue, cart, orders, delivery addresses, vouchers, reimbursements. */
final class ShopApi {

    private static final String T = "/api/tenant/{slug}";
    private static final String M = T + "/magento";

    private ShopApi() {
    }

    static void routes() {
        route("GET", M + "/{who}/catalog", true, r -> {
            List<String> cats = new ArrayList<>();
            for (String k : r.query.keySet()) {
                if (k.startsWith("categoryIds")) for (String v : r.query.get(k)) if (!v.isEmpty() && !"0".equals(v)) cats.add(v);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.products) if (cats.isEmpty() || cats.contains(s(p, "category_id"))) rows.add(p);
            final int sign = "asc".equalsIgnoreCase(r.q("sortOrder")) ? 1 : -1;
            rows.sort((x, y) -> sign * Integer.compare(Json.i(x, "purchasePoint"), Json.i(y, "purchasePoint")));
            return Json.page(rows, r, "Products");
        });
        route("GET", M + "/{who}/brands", true, r -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : store.categories) data.add(o("id", Json.i(c, "id"), "name", s(c, "name")));
            return env(data, "Categories");
        });
        route("GET", M + "/brand/product/{id}", true, r -> {
            JsonObject p = product("entity_id", r.p(1));
            JsonObject d = copy(p);
            d.addProperty("redemption_window", store.redemptionOpen);
            return env(d, "Product");
        });
        route("GET", T + "/redemption/status", true, r -> env(o("redemption_status", store.redemptionOpen,
                "next_redemption_start_date", store.redemptionOpen ? null : Json.now(20)), "Redemption status"));

        route("GET", M + "/customer/cart", true, r -> cart(r.user));
        route("POST", M + "/customer/add-to-cart", true, r -> {
            JsonObject b = r.body();
            JsonObject p = product("sku", s(b, "productSKU", "sku"));
            if ("0".equals(s(p, "stock_status"))) throw new Http(400, "This product is out of stock");
            int qty = Math.max(1, Json.i(b, "quantity"));
            List<JsonObject> cart = Store.list(store.carts, s(r.user, "id"));
            JsonObject line = Store.find(cart, "sku", s(p, "sku"));
            if (line == null) cart.add(o("item_id", store.next(), "sku", s(p, "sku"), "qty", qty));
            else line.addProperty("qty", Json.i(line, "qty") + qty);
            return cart(r.user);
        });
        route("DELETE", M + "/customer/remove-from-cart/{itemId}", true, r -> {
            boolean removed = Store.list(store.carts, s(r.user, "id")).removeIf(l -> r.p(1).trim().equals(s(l, "item_id")));
            if (!removed) throw new Http(404, "Cart item not found");
            return o("data", true, "message", "Item removed from the cart", "total", 0);
        });
        route("POST", M + "/customer/order-cart", true, r -> placeOrder(r.user, s(r.body(), "paymentMethod")));
        route("POST", M + "/customer/complete-shipment-order", true, r -> {
            JsonObject order = order(r.user, String.valueOf(Json.i(r.body(), "orderId")));
            order.addProperty("status", "complete");
            order.addProperty("orderStatusLabel", "Complete");
            return magentoOrder(order);
        });
        route("GET", M + "/customer/get-orders/{type}", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            if (!"CREDIT".equalsIgnoreCase(r.p(1))) {
                for (JsonObject order : store.orders) if (s(r.user, "id").equals(s(order, "_user"))) rows.add(trackOrder(order));
            }
            return Json.page(rows, r, "Orders");
        });
        route("GET", M + "/customer/order/{id}", true, r -> magentoOrder(order(r.user, r.p(1))));
        route("GET", M + "/{itemId}/vouchers", true, r -> {
            for (JsonObject order : store.orders) {
                if (!s(r.user, "id").equals(s(order, "_user"))) continue;
                for (JsonElement e : order.getAsJsonArray("_items")) {
                    if (r.p(1).equals(s(e.getAsJsonObject(), "itemId"))) {
                        return env(copy(e.getAsJsonObject().getAsJsonArray("_vouchers")), "Vouchers");
                    }
                }
            }
            throw new Http(404, "Order item not found");
        });

        route("GET", T + "/user/addresses", true, r -> {
            JsonArray data = new JsonArray();
            for (JsonObject ad : Store.list(store.addresses, s(r.user, "id"))) data.add(address(r.user, ad));
            return env(data, "Addresses");
        });
        route("GET", T + "/user/address/{id}", true, r -> env(address(r.user, findAddress(r.user, r.p(1))), "Address"));
        route("POST", T + "/user/address/add", true, r -> {
            List<JsonObject> l = Store.list(store.addresses, s(r.user, "id"));
            if (l.size() >= 10) throw new Http(400, "You cannot add more than 10 addresses");
            JsonObject ad = o("id", String.valueOf(store.next()), "createdAt", Json.now());
            setAddress(r.user, ad, r.body());
            l.add(ad);
            return env(address(r.user, ad), "Address added successfully");
        });
        route("PUT", T + "/user/address/{id}", true, r -> {
            JsonObject ad = findAddress(r.user, r.p(1));
            setAddress(r.user, ad, r.body());
            return env(address(r.user, ad), "Address updated successfully");
        });
        route("DELETE", T + "/user/address/{id}", true, r -> {
            JsonObject ad = findAddress(r.user, r.p(1));
            Store.list(store.addresses, s(r.user, "id")).remove(ad);
            return env(null, "Address deleted successfully");
        });

        route("GET", M + "/voucher/details/{code}", true, r -> {
            JsonObject v = voucher(r.p(1));
            JsonObject c = store.users.get(s(v, "_customer"));
            JsonArray vehicles = new JsonArray();
            for (JsonObject ve : store.vehicles) {
                if (s(c, "id").equals(s(ve, "customerId"))) {
                    vehicles.add(o("id", s(ve, "id"), "secondHand", Json.b(c, "_secondHand"), "createdAt", s(ve, "purchaseDate"),
                            "paidAt", s(ve, "purchaseDate"), "vehicle", Json.pick(ve, "id", "engineNumber", "frameNumber", "model",
                                    "variant", "color", "image", "manufacturingDate", "registrationNumber")));
                }
            }
            JsonObject product = o("entity_id", s(v, "code"), "sku", s(v, "code"), "name", s(v, "product"),
                    "cost_to_akkado", s(v, "cost"), "redeem_at_dealership", "1", "purchasePoint", "0");
            return env(o("user", flatUser(c), "loyalty", copy(c.get("_loyalty")), "product", product, "vehicles", vehicles),
                    "Voucher is valid");
        });
        route("POST", M + "/voucher/{code}/otp-generate", true, r -> {
            JsonObject v = voucher(r.p(1));
            String vehicle = s(r.body(), "vehicleId");
            JsonObject ve = Store.find(store.vehicles, "id", vehicle);
            if (ve == null || !s(v, "_customer").equals(s(ve, "customerId"))) throw new Http(400, "Please select a vehicle to use this voucher");
            String phone = s(store.users.get(s(v, "_customer")), "phone");
            String token = BackendStub.sendOtp(phone, "voucher-redeem", s(v, "code") + "|" + vehicle);
            return env(o("otpToken", token, "otpResetTimeout", "30", "phone", phone), "OTP sent to the customer");
        });
        route("POST", M + "/voucher/redeem-with-one-time-password", true, r -> {
            JsonObject b = r.body();
            String[] about = ((String) BackendStub.checkOtp(s(b, "otpToken"), s(b, "otp"), "voucher-redeem", 400)).split("\\|");
            JsonObject v = voucher(about[0]);
            v.addProperty("redeemed", true);
            v.addProperty("vehicleId", about[1]);
            JsonObject dealer = PeopleApi.dealerOf(r.user);
            store.unbilled.add(o("id", String.valueOf(store.next()), "product_name", s(v, "product"), "cost_to_akkado", s(v, "cost"),
                    "_dealer", s(dealer, "id"), "_code", s(v, "code")));
            return env(o("code", s(v, "code"), "redeemed", true, "redeemedAt", Json.now()), "Voucher redeemed successfully");
        });

        route("GET", M + "/voucher/unbilled/{ref}", true, r -> {
            List<JsonObject> rows = unbilled(PeopleApi.dealerOf(r.user));
            return env(copy(a(rows)), "Unbilled vouchers", rows.size());
        });
        route("POST", M + "/dealer/raise-bill", true, r -> {
            JsonObject dealer = PeopleApi.dealerOf(r.user);
            JsonArray ids = Json.arr(r.body(), "voucherId");
            List<JsonObject> picked = new ArrayList<>();
            for (JsonObject u : unbilled(dealer)) {
                for (JsonElement id : ids == null ? new JsonArray() : ids) if (id.getAsString().equals(s(u, "id"))) picked.add(u);
            }
            if (picked.isEmpty()) throw new Http(400, "No vouchers to bill");
            int total = 0;
            JsonArray names = new JsonArray();
            for (JsonObject u : picked) {
                total += Json.i(u, "cost_to_akkado");
                names.add(s(u, "product_name"));
            }
            store.unbilled.removeAll(picked);
            JsonObject bill = o("id", String.valueOf(store.next()), "raised_at", Json.now(), "reimbursed_at", null,
                    "total_incl_tax", String.valueOf(total), "_dealer", s(dealer, "id"), "_items", names);
            store.bills.add(0, bill);
            return env(o("id", s(bill, "id"), "total_incl_tax", s(bill, "total_incl_tax")),
                    "Invoice " + s(bill, "id") + " has been generated for " + picked.size() + " voucher(s)");
        });
        route("GET", M + "/dealer/reimbursements", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject bill : store.bills) if (s(PeopleApi.dealerOf(r.user), "id").equals(s(bill, "_dealer"))) rows.add(bill);
            return Json.page(rows, r, "Reimbursements");
        });
        route("GET", M + "/dealer/reimbursement/invoice/{orderNo}", true, r -> {
            JsonObject bill = Store.find(store.bills, "id", r.p(1));
            if (bill == null || !s(PeopleApi.dealerOf(r.user), "id").equals(s(bill, "_dealer"))) throw new Http(404, "Invoice not found");
            List<String> lines = new ArrayList<>();
            lines.add("Reimbursement invoice " + s(bill, "id"));
            lines.add("Raised at: " + s(bill, "raised_at"));
            for (JsonElement n : bill.getAsJsonArray("_items")) lines.add("Voucher: " + n.getAsString());
            lines.add("Total incl. tax: " + s(bill, "total_incl_tax"));
            return InfoApi.pdf(lines);
        });
    }

    static JsonObject product(String key, String value) {
        JsonObject p = Store.find(store.products, key, value);
        if (p == null) throw new Http(404, "Product not found");
        return p;
    }

    /** AddToCartResponse: the user's cart in the Magento quote form. */
    static JsonObject cart(JsonObject user) {
        JsonArray items = new JsonArray();
        int count = 0, total = 0;
        for (JsonObject line : Store.list(store.carts, s(user, "id"))) {
            JsonObject p = product("sku", s(line, "sku"));
            int qty = Json.i(line, "qty"), points = Json.i(p, "purchasePoint");
            JsonObject item = copy(p);
            item.remove("stock_status");
            item.addProperty("item_id", Json.i(line, "item_id"));
            item.addProperty("qty", qty);
            item.addProperty("quote_id", s(user, "id"));
            item.addProperty("product_type", "1".equals(s(p, "digital")) ? "virtual" : "simple");
            item.addProperty("qtyPurchasePoint", qty * points);
            items.add(item);
            count++;
            total += qty * points;
        }
        return o("id", Math.abs(s(user, "id").hashCode() % 100000), "is_active", true, "items_count", count, "items_qty", count,
                "totalPurchasePoint", total, "created_at", Json.now(), "updated_at", Json.now(), "items", items,
                "customer", o("id", 0, "email", s(user, "email"), "firstname", s(user, "name"), "lastname", s(user, "lastName"),
                        "akkado_reference_id", s(user, "id")));
    }

    private static Object placeOrder(JsonObject user, String method) {
        List<JsonObject> cart = Store.list(store.carts, s(user, "id"));
        if (cart.isEmpty()) throw new Http(400, "Your cart is empty");
        if (!store.redemptionOpen) throw new Http(400, "Redemption Window is currently closed.");
        int total = Json.i(cart(user), "totalPurchasePoint");
        JsonObject point = obj(user, "point");
        if (point == null || Json.i(point, "available_points") < total) {
            throw new Http(400, "You do not have sufficient points to redeem this product.");
        }
        JsonObject address = null;
        for (JsonObject ad : Store.list(store.addresses, s(user, "id"))) if (address == null || Json.b(ad, "isDefault")) address = ad;
        boolean physical = false;
        for (JsonObject line : cart) physical |= !"1".equals(s(product("sku", s(line, "sku")), "digital"));
        if (physical && address == null) throw new Http(400, "Please add a delivery address");
        JsonObject order = store.newOrder(user, address == null ? null : copy(address));
        order.addProperty("paymentMethod", method == null ? "free" : method);
        StringBuilder names = new StringBuilder();
        for (JsonObject line : cart) {
            JsonObject p = product("sku", s(line, "sku"));
            store.addOrderItem(order, p, Json.i(line, "qty"));
            names.append(names.length() == 0 ? "" : ", ").append(s(p, "name"));
        }
        cart.clear();
        boolean allDigital = true;
        for (JsonElement e : order.getAsJsonArray("_items")) allDigital &= "1".equals(s(e.getAsJsonObject(), "is_digital"));
        if (allDigital) {
            order.addProperty("status", "complete");
            order.addProperty("orderStatusLabel", "Complete");
        }
        store.points(user, -total);
        store.pointEntry(s(user, "id"), "Redeemed: " + names, -total, 0);
        store.notify(s(user, "id"), "Order placed", "Your order " + Json.i(order, "entity_id") + " has been placed.", 0);
        return magentoOrder(order);
    }

    static JsonObject order(JsonObject user, String id) {
        for (JsonObject order : store.orders) {
            if (String.valueOf(Json.i(order, "entity_id")).equals(id) && s(user, "id").equals(s(order, "_user"))) return order;
        }
        throw new Http(404, "Order not found");
    }

    static int orderPoints(JsonObject order) {
        int t = 0;
        for (JsonElement e : order.getAsJsonArray("_items")) t += Json.i(e.getAsJsonObject(), "itemPoints");
        return t;
    }

    /** TrackOrderResponse.data[] (also MyOrderResponse). */
    static JsonObject trackOrder(JsonObject order) {
        return o("orderId", String.valueOf(Json.i(order, "entity_id")), "orderDate", s(order, "created_at"),
                "orderStatus", s(order, "status"), "orderStatusLabel", s(order, "orderStatusLabel"),
                "paymentMethod", s(order, "paymentMethod"), "totalPrice", 0, "totalPurchasePoint", orderPoints(order),
                "product", copy(order.getAsJsonArray("_items")));
    }

    /** The Magento order form of OrderCartResponse, CompleteCartResponse and MyOrderSummaryResponse. */
    static JsonObject magentoOrder(JsonObject order) {
        JsonArray items = new JsonArray();
        int qty = 0;
        for (JsonElement e : order.getAsJsonArray("_items")) {
            JsonObject i = e.getAsJsonObject();
            int q = Json.i(i, "qty");
            qty += q;
            items.add(o("item_id", Integer.parseInt(s(i, "itemId")), "order_id", Json.i(order, "entity_id"),
                    "product_id", Integer.parseInt(s(i, "productId")), "entity_id", s(i, "productId"), "sku", s(i, "productSku"),
                    "name", s(i, "name"), "qty_ordered", q, "qty_invoiced", q, "purchasePoint", s(i, "purchasePoint"),
                    "product_type", "1".equals(s(i, "is_digital")) ? "virtual" : "simple", "is_virtual", "1".equals(s(i, "is_digital")) ? 1 : 0,
                    "status", s(i, "itemStatusLabel"), "created_at", s(order, "created_at")));
        }
        JsonObject ad = obj(order, "_address");
        return o("entity_id", Json.i(order, "entity_id"), "increment_id", s(order, "increment_id"), "status", s(order, "status"),
                "state", s(order, "state"), "created_at", s(order, "created_at"), "updated_at", s(order, "updated_at"),
                "totalPurchasePoint", orderPoints(order), "total_item_count", items.size(), "total_qty_ordered", qty,
                "grand_total", 0, "subtotal", 0, "items", items, "payment", o("method", s(order, "paymentMethod")),
                "billing_address", ad == null ? null : o("street", copy(ad.get("address")), "postcode", String.valueOf(Json.i(ad, "pinCode")),
                        "city", s(ad, "district"), "region", s(obj(ad, "state"), "name"), "country_id", "IN"));
    }

    static JsonObject findAddress(JsonObject user, String id) {
        JsonObject ad = Store.find(Store.list(store.addresses, s(user, "id")), "id", id);
        if (ad == null) throw new Http(404, "Address not found");
        return ad;
    }

    /** DeliveryAddressResponse.data[] / EditAddressResponse.data. */
    static JsonObject address(JsonObject user, JsonObject ad) {
        JsonObject c = copy(ad);
        c.add("user", flatUser(user));
        return c;
    }

    /** Reads AddAddressRequest {address: {address: {"0","1","2"}, district, pinCode, state, isDefault}}. */
    static void setAddress(JsonObject user, JsonObject ad, JsonObject body) {
        JsonObject x = Json.inner(body, "address");
        JsonArray lines = new JsonArray();
        JsonElement raw = x.get("address");
        if (raw != null && raw.isJsonArray()) {
            for (JsonElement e : raw.getAsJsonArray()) lines.add(e);
        } else if (raw != null && raw.isJsonObject()) {
            // always three lines (the app reads three), an empty one kept as ""
            boolean any = false;
            for (int i = 0; i < 3; i++) {
                String v = s(raw.getAsJsonObject(), String.valueOf(i), "_$" + i, "line" + (i + 1));
                any |= v != null;
                lines.add(v == null ? "" : v);
            }
            if (!any) lines = new JsonArray();
        } else if (raw != null && raw.isJsonPrimitive()) {
            lines.add(raw.getAsString());
        }
        if (lines.size() == 0 && !ad.has("address")) throw new Http(400, "Address is mandatory");
        if (lines.size() > 0) ad.add("address", lines);
        String pin = s(x, "pinCode", "pincode");
        if (pin != null) {
            try {
                ad.addProperty("pinCode", Integer.parseInt(pin.trim()));
            } catch (NumberFormatException e) {
                throw new Http(400, "Invalid Pincode");
            }
        }
        if (s(x, "district") != null) ad.addProperty("district", s(x, "district"));
        JsonObject st = Store.find(store.states, "id", s(x, "state"));
        if (st == null) st = Store.find(store.states, "name", s(x, "state"));
        if (st == null && pin != null) st = store.stateOf(store.city(store.pincodes.get(pin.trim())));
        if (st != null) {
            ad.add("state", o("id", s(st, "id"), "name", s(st, "name"), "abbrevation", s(st, "abbrevation"),
                    "code", Integer.parseInt(s(st, "id"))));
        }
        if (!ad.has("state")) throw new Http(400, "State is mandatory");
        boolean def = Json.b(x, "isDefault");
        if (def) for (JsonObject other : Store.list(store.addresses, s(user, "id"))) other.addProperty("isDefault", false);
        ad.addProperty("isDefault", def);
    }

    static JsonObject voucher(String code) {
        JsonObject v = Store.find(store.vouchers, "code", code == null ? null : code.trim());
        if (v == null) throw new Http(404, "Invalid voucher code");
        if (Json.b(v, "redeemed")) throw new Http(400, "This voucher has already been used");
        return v;
    }

    static List<JsonObject> unbilled(JsonObject dealer) {
        List<JsonObject> rows = new ArrayList<>();
        for (Iterator<JsonObject> it = store.unbilled.iterator(); it.hasNext(); ) {
            JsonObject u = it.next();
            if (s(dealer, "id").equals(s(u, "_dealer"))) rows.add(u);
        }
        return rows;
    }
}
