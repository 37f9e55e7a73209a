/*
 * In-memory data for a backend server: users, tokens, places, catalogue, wallet and point
 * histories, notifications, orders and media files, filled with sample records when constructed.
 * Request handlers read and change these public maps and lists directly. Every generated id takes
 * its number from next(), one counter shared by all records. Lists that hold history,
 * notifications and orders are kept newest first because new rows are inserted at index 0. Keys
 * beginning with "_" (PIN, owner and dealer links, acknowledgement, loyalty) belong to the store
 * and are not part of a user's public shape.
 */
package com.melvator.hondadealer.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.melvator.hondadealer.stub.Json.a;
import static com.melvator.hondadealer.stub.Json.o;
import static com.melvator.hondadealer.stub.Json.s;

/**
 * The backend stand-in's in-memory store and its seed (the seed* methods below; README, "Stand-ins"). Users are
 * kept in the shape of UserInfoResponse.data; keys starting with "_" are the stand-in's own (PIN,
 * owner links) and never leave it.
 */
final class Store {

    /** A 1x1 PNG, served for seeded product and CMS images. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> master = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Set<String> expired = new HashSet<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, Object[]> otps = new HashMap<>();
    final List<JsonObject> states = new ArrayList<>(), districts = new ArrayList<>(), cities = new ArrayList<>();
    final Map<String, String> pincodes = new LinkedHashMap<>();
    final List<JsonObject> categories = new ArrayList<>(), products = new ArrayList<>();
    final List<JsonObject> vehicles = new ArrayList<>(), vouchers = new ArrayList<>(), news = new ArrayList<>(), events = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>(), unbilled = new ArrayList<>(), bills = new ArrayList<>(), claims = new ArrayList<>();
    final Map<String, List<JsonObject>> carts = new HashMap<>(), addresses = new HashMap<>(), walletHistory = new HashMap<>(),
            pointHistory = new HashMap<>(), accounts = new HashMap<>(), notifications = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> deviceIds = new HashMap<>();
    boolean redemptionOpen = true;
    /** Oldest app version that may still run; older ones are told forceUpdate 1. */
    String minimumVersion = AuthApi.CURRENT_VERSION;
    /**
     * Counter behind next(); the first value handed out is 1001.
     */
    private int seq = 1000;

    /**
     * The seeding order matters. seedPeople registers users through setPlace, which needs the
     * cities and pincodes from seedPlaces. seedHistories looks up DLR1001 and walks the users, and
     * its sample order uses products 202 and 203 from seedCatalogue.
     */
    Store() {
        seedPlaces();
        seedPeople();
        seedCatalogue();
        seedHistories();
    }

    int next() {
        return ++seq;
    }

    /**
     * Creates and stores an empty list on first access, so callers can append without checking for
     * null.
     */
    static List<JsonObject> list(Map<String, List<JsonObject>> m, String key) {
        List<JsonObject> l = m.get(key);
        if (l == null) m.put(key, l = new ArrayList<>());
        return l;
    }

    // ------------------------------------------------------------------ tokens

    JsonObject issue(String userId) {
        String token = BackendStub.newId("tok"), refresh = BackendStub.newId("ref");
        tokens.put(token, userId);
        refreshTokens.put(refresh, userId);
        return o("token", token, "refresh_token", refresh);
    }

    /**
     * Checks run in order: an unknown or null token is reported as invalid, a known token in the
     * expired set as expired, and a token whose user has been removed as invalid. Expiring a token
     * never removes it from the token map, so its owner stays traceable.
     */
    JsonObject userForToken(String token) {
        if (token == null || !tokens.containsKey(token)) throw new BackendStub.Http(401, "Invalid JWT Token");
        if (expired.contains(token)) throw new BackendStub.Http(401, "Expired JWT Token");
        JsonObject u = users.get(tokens.get(token));
        if (u == null) throw new BackendStub.Http(401, "Invalid JWT Token");
        return u;
    }

    /**
     * A null token expires every token issued so far. Tokens issued afterwards stay valid.
     */
    void expire(String token) {
        if (token == null) expired.addAll(tokens.keySet());
        else expired.add(token);
    }

    // ------------------------------------------------------------------ places

    private void seedPlaces() {
        state("1", "Maharashtra", "MH");
        state("2", "Karnataka", "KA");
        state("3", "Delhi", "DL");
        place(districts, "101", "Pune", "1");
        place(districts, "102", "Mumbai", "1");
        place(districts, "103", "Bengaluru Urban", "2");
        place(districts, "104", "New Delhi", "3");
        place(cities, "1001", "Pune", "101");
        place(cities, "1002", "Pimpri", "101");
        place(cities, "1003", "Mumbai", "102");
        place(cities, "1004", "Bengaluru", "103");
        place(cities, "1005", "New Delhi", "104");
        pincodes.put("411001", "1001");
        pincodes.put("411018", "1002");
        pincodes.put("400001", "1003");
        pincodes.put("560001", "1004");
        pincodes.put("110001", "1005");
    }

    private void state(String id, String name, String abbr) {
        states.add(o("id", id, "name", name, "abbrevation", abbr, "country", "India", "countryName", "India", "regionName", null));
    }

    private void place(List<JsonObject> into, String id, String name, String parent) {
        into.add(o("id", id, "name", name, "abbrevation", null, "country", "India", "countryName", "India", "regionName", null,
                "_parent", parent));
    }

    static JsonObject find(List<JsonObject> l, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : l) if (value.equalsIgnoreCase(s(o, key))) return o;
        return null;
    }

    JsonObject city(String id) {
        return find(cities, "id", id);
    }

    JsonObject districtOf(JsonObject city) {
        return city == null ? null : find(districts, "id", s(city, "_parent"));
    }

    JsonObject stateOf(JsonObject city) {
        JsonObject d = districtOf(city);
        return d == null ? null : find(states, "id", s(d, "_parent"));
    }

    /** Sets a user's (or an address's) city, district and state from a city id, or a pincode. */
    void setPlace(JsonObject u, String cityId, String pincode) {
        JsonObject c = city(cityId);
        if (c == null && pincode != null) c = city(pincodes.get(pincode));
        if (c == null) return;
        JsonObject d = districtOf(c), st = stateOf(c);
        u.add("city", o("id", s(c, "id"), "name", s(c, "name"), "district", s(d, "name"), "state", s(st, "name"), "country", "India"));
        u.add("state", o("id", s(st, "id"), "name", s(st, "name"), "abbrevation", s(st, "abbrevation"), "code", Integer.parseInt(s(st, "id"))));
        u.addProperty("cityName", s(c, "name"));
        u.addProperty("district", s(d, "name"));
        u.addProperty("districtName", s(d, "name"));
        u.addProperty("stateName", s(st, "name"));
        u.addProperty("countryName", "India");
        if (pincode != null) u.addProperty("pincode", pincode);
    }

    // ------------------------------------------------------------------ people

    JsonObject newUser(String type, String name, String lastName, String phone, String email, String pincode) {
        String id = "u" + next();
        JsonObject u = o("id", id, "userType", type, "name", name, "lastName", lastName, "phone", phone, "email", email,
                "dob", null, "gender", null, "address", null, "address2", null, "pincode", pincode,
                "photoPath", null, "active", true, "passwordCreated", false, "enrollmentId", "EN" + next(),
                "loyaltyId", null, "latLong", null, "createdAt", Json.now(-200), "updatedAt", Json.now(-1));
        setPlace(u, null, pincode);
        users.put(id, u);
        return u;
    }

    /**
     * Only the given phone is trimmed. The stored phone must match it exactly, and a null type
     * matches any user type.
     */
    JsonObject byPhone(String phone, String type) {
        if (phone == null) return null;
        for (JsonObject u : users.values()) {
            if (phone.trim().equals(s(u, "phone")) && (type == null || type.equalsIgnoreCase(s(u, "userType")))) return u;
        }
        return null;
    }

    /** The registered dealer user with this dealer code, or null. */
    JsonObject dealerByCode(String code) {
        for (JsonObject u : users.values()) {
            JsonObject d = Json.obj(u, "dealer");
            if (d != null && "Dealer".equals(s(u, "userType")) && code != null && code.trim().equalsIgnoreCase(s(d, "dealerCode"))) return u;
        }
        return null;
    }

    JsonObject advisorById(String id) {
        for (JsonObject u : users.values()) {
            JsonObject a = Json.obj(u, "advisor");
            if (a != null && id != null && (id.equals(s(a, "id")) || id.equalsIgnoreCase(s(a, "advisorId")) || id.equals(s(u, "id")))) return u;
        }
        return null;
    }

    private void master(String code, String firm, String phone, String email) {
        master.put(code, o("id", "m" + code, "dealerCode", code, "dealerName", firm + " Pune", "firmName", firm, "phone", phone,
                "email", email, "mainDealerCode", code, "cityName", "Pune", "areaCode", "PN", "networkType", "Main Dealer",
                "initialKitValue", 25000, "minimumWalletBalance", "2500"));
    }

    /** Registers a dealer from the dealer master: a user with dealer, hondaDealerDump, wallet and points. */
    JsonObject registerDealer(String code, String pin, boolean active, String phone, String email, String pincode) {
        JsonObject m = master.get(code);
        JsonObject u = newUser("Dealer", s(m, "firmName"), "", phone != null ? phone : s(m, "phone"),
                email != null ? email : s(m, "email"), pincode);
        u.add("dealer", o("id", "d" + next(), "dealerCode", code, "active", active, "billingName", s(m, "firmName"),
                "billingAddress", null, "billingState", null, "gstin", null, "pan", null, "dealershipName", s(m, "dealerName"),
                "promoterName", s(m, "firmName") + " Owner", "category", "A"));
        u.add("hondaDealerDump", o("dealerName", s(m, "dealerName"), "initialKitValue", 25000, "minimumWalletBalance", 2500));
        u.add("wallet", o("id", next(), "totalAmount", 0.0, "freezeAmount", 0, "histories", a(), "createdAt", Json.now(-100),
                "updatedAt", Json.now(-1)));
        u.add("point", o("total_points", 0, "available_points", 0, "hold_points", "0", "customer_id", s(u, "id"),
                "object_id", s(u, "id")));
        u.addProperty("_pin", pin);
        u.addProperty("passwordCreated", pin != null);
        u.addProperty("active", active);
        return u;
    }

    JsonObject addAdvisor(JsonObject dealer, String name, String lastName, String phone, String type, String pin, boolean enrolled) {
        JsonObject u = newUser("Advisor", name, lastName, phone, enrolled ? name.toLowerCase() + "@example.com" : null, s(dealer, "pincode"));
        JsonObject d = dealer.getAsJsonObject("dealer");
        u.add("advisor", o("id", "a" + next(), "advisorId", "ADV" + next(), "advisorType", type, "dealer", s(d, "id"),
                "dealerCode", s(d, "dealerCode"), "dealershipName", s(d, "dealershipName"), "joiningDate", enrolled ? "2020-01-10" : null,
                "motherMaidenName", enrolled ? "Sharma" : null, "selfEnrolled", enrolled));
        u.add("point", o("total_points", enrolled ? 1500 : 0, "available_points", enrolled ? 1500 : 0, "hold_points", "0",
                "customer_id", s(u, "id"), "object_id", s(u, "id")));
        u.addProperty("_pin", pin);
        u.addProperty("_dealerUser", s(dealer, "id"));
        u.addProperty("passwordCreated", enrolled);
        return u;
    }

    /**
     * The owner can be a dealer user or an advisor user. For an advisor, the dealer block is taken
     * from the user named by its _dealerUser link.
     */
    JsonObject addCustomer(String name, String lastName, String phone, String email, String pincode, String owner, String advisorId) {
        JsonObject u = newUser("Customer", name, lastName, phone, email, pincode);
        JsonObject ownerUser = users.get(owner);
        JsonObject od = ownerUser == null ? null : Json.obj(ownerUser, "dealer");
        if (od == null && ownerUser != null) od = users.get(s(ownerUser, "_dealerUser")).getAsJsonObject("dealer");
        u.add("customer", o("id", "c" + next(), "advisorId", advisorId, "dealerCode", s(od, "dealerCode"),
                "dealershipName", s(od, "dealershipName"), "motherMaidenName", "Devi", "nomineeName", null, "nomineePhone", null,
                "nomineeRelationship", null, "refferalCoupon", "REF" + next(), "refferalId", null, "tier", 1));
        u.add("_acknowledgement", o("id", "k" + next(), "acknowledgementId", String.format("ACK%014d", next()), "createdAt", Json.now(-30),
                "expiredAt", Json.now(335), "paid", false));
        u.addProperty("_owner", owner);
        return u;
    }

    /** Marks a customer's acknowledgement paid and gives the loyalty membership. */
    void activateLoyalty(JsonObject c) {
        c.getAsJsonObject("_acknowledgement").addProperty("paid", true);
        // Builds a 16-digit number and splits it into four groups. For example, next() = 2000
        // gives 1000000000000000 + 2000 × 7919 = 1000000015838000, which becomes
        // "1000-0000-1583-8000".
        String id = String.valueOf(1000000000000000L + next() * 7919L);
        String loyaltyId = id.substring(0, 4) + "-" + id.substring(4, 8) + "-" + id.substring(8, 12) + "-" + id.substring(12, 16);
        c.add("_loyalty", o("id", "l" + next(), "loyaltyId", loyaltyId, "active", true, "createdAt", Json.now(-30),
                "expiredAt", Json.now(335)));
        c.addProperty("loyaltyId", loyaltyId);
        // Customers get "_points", not "point", so points() leaves them unchanged.
        c.add("_points", o("total_points", 200, "available_points", 200, "hold_points", "0", "customer_id", s(c, "id")));
    }

    JsonObject vehicle(String engine, String frame, String model, String owner) {
        JsonObject v = o("id", "v" + next(), "engineNumber", engine, "frameNumber", frame, "model", model, "variant", "Standard",
                "color", "Red", "image", "uploads/vehicle.png", "manufacturingDate", "2023-11-01", "purchaseDate", "2024-01-15",
                "registrationNumber", owner == null ? null : "MH12AB" + next(), "customerId", owner, "dealer", null,
                "mainDealerCode", "DLR1001", "networkDealerCode", "DLR1001", "_exchangeCode", null);
        vehicles.add(v);
        return v;
    }

    private void seedPeople() {
        master("DLR1001", "Sunrise Motors", "9876500001", "sunrise@example.com");
        master("DLR1002", "Lakeside Autos", "9876500002", "lakeside@example.com");
        master("DLR1003", "Hilltop Wheels", "9876500003", "hilltop@example.com");
        master("DLR1004", "Riverbank Motors", "9876500004", "riverbank@example.com");

        JsonObject d1 = registerDealer("DLR1001", "1234", true, null, null, "411001");
        JsonObject w = d1.getAsJsonObject("wallet");
        w.addProperty("totalAmount", 50000.0);
        d1.getAsJsonObject("dealer").addProperty("gstin", "27ABCDE1234F1Z5");
        d1.getAsJsonObject("dealer").addProperty("pan", "ABCDE1234F");
        d1.getAsJsonObject("dealer").addProperty("billingName", "Sunrise Motors");
        d1.getAsJsonObject("dealer").addProperty("billingAddress", "12 MG Road, Pune");
        d1.getAsJsonObject("dealer").addProperty("billingState", "1");
        d1.getAsJsonObject("point").addProperty("total_points", 12000);
        d1.getAsJsonObject("point").addProperty("available_points", 12000);
        registerDealer("DLR1002", null, true, null, null, "400001");
        JsonObject d3 = registerDealer("DLR1003", "1234", false, null, null, "560001");
        d3.getAsJsonObject("dealer").addProperty("gstin", "29HILLT1234F1Z5"); // pays online without the GST dialog
        for (JsonObject d : new JsonObject[]{d1, d3}) { // the account each pays into by NEFT; DLR1002 has none yet
            list(accounts, s(d, "id")).add(o("id", "neft-" + s(d, "id"), "name", "Example Bank, Pune Branch", "accountHolder",
                    "EXAMPLE BENEFICIARY CO.", "accountNumber", "001122334455", "ifscCode", "EXMP0001234", "purpose", "NEFT"));
        }

        JsonObject a1 = addAdvisor(d1, "Amit", "Verma", "9876511111", "Sales Advisor", "1234", true);
        a1.getAsJsonObject("advisor").addProperty("advisorId", "ADV1001");
        addAdvisor(d1, "Neha", "Joshi", "9876522222", null, "4321", false).getAsJsonObject("advisor").addProperty("advisorId", "ADV1002");
        addAdvisor(d1, "Rahul", "Mehta", "9876533333", "Service Advisor", "1234", true)
                .getAsJsonObject("advisor").addProperty("advisorId", "ADV1003");

        JsonObject c1 = addCustomer("Ravi", "Kumar", "9876600001", "ravi@example.com", "411001", s(d1, "id"), "ADV1001");
        activateLoyalty(c1);
        c1.addProperty("loyaltyId", "1234-5678-9012-3456");
        c1.getAsJsonObject("_loyalty").addProperty("loyaltyId", "1234-5678-9012-3456");
        c1.getAsJsonObject("_acknowledgement").addProperty("acknowledgementId", "ACK00000000001001");
        c1.getAsJsonObject("customer").addProperty("refferalCoupon", "REF1001");
        JsonObject c2 = addCustomer("Asha", "Patil", "9876600002", "asha@example.com", "411018", s(a1, "id"), "ADV1001");
        c2.getAsJsonObject("_acknowledgement").addProperty("acknowledgementId", "ACK00000000001002");
        c2.getAsJsonObject("customer").addProperty("refferalCoupon", "REF1002");

        vehicle("ENG0001", "FRM0001", "Scooter 110", null);
        JsonObject old = vehicle("ENG0002", "FRM0002", "Motorcycle 125", s(c1, "id"));
        old.addProperty("_exchangeCode", "EXC1001");
        vehicle("ENG0003", "FRM0003", "Motorcycle 160", null);

        vouchers.add(o("code", "VCHR0001", "product", "Free Service Voucher", "cost", "500", "_customer", s(c1, "id"), "redeemed", false));
        vouchers.add(o("code", "VCHR0002", "product", "Accessory Voucher", "cost", "750", "_customer", s(c1, "id"), "redeemed", false));
        vouchers.add(o("code", "VCHR0003", "product", "Free Service Voucher", "cost", "500", "_customer", s(c1, "id"), "redeemed", true));
        // more advisors (not enrolled yet), so that the dealer's advisor list (10 a page) has a second page
        String[] more = {"Kiran", "Pooja", "Sanjay", "Meera", "Vikram", "Anita", "Deepak", "Sunita"};
        for (int i = 0; i < more.length; i++) addAdvisor(d1, more[i], "Rao", "98765440" + (11 + i), null, "5678", false);
        for (JsonObject u : users.values()) { // the seeded records' own details; a user added later holds only what it was sent
            u.addProperty("dob", "1985-06-15");
            u.addProperty("gender", "male");
            u.addProperty("address", "12 MG Road");
            u.addProperty("address2", "Near Bus Stand");
            u.addProperty("latLong", "18.5204,73.8567");
        }
    }

    // ------------------------------------------------------------------ catalogue

    private void seedCatalogue() {
        category(1, "Shopping Vouchers");
        category(2, "Electronics");
        category(3, "Travel");
        product("201", "Shopping Voucher 500", "VCH-500", 1, 500, true, true);
        product("202", "Shopping Voucher 1000", "VCH-1000", 1, 1000, true, true);
        product("203", "Bluetooth Speaker", "ELC-SPK", 2, 3000, false, true);
        product("204", "Travel Bag", "TRV-BAG", 3, 2500, false, false);
        product("205", "Smart Watch", "ELC-WCH", 2, 8000, false, true);
        // more vouchers, so that the catalogue (10 a page) has a second page
        int[] more = {750, 400, 300, 250, 200, 100};
        for (int i = 0; i < more.length; i++) product(String.valueOf(206 + i), "Shopping Voucher " + more[i], "VCH-" + more[i], 1, more[i], true, true);
        for (String f : new String[]{"voucher.png", "speaker.png", "bag.png", "watch.png"}) files.put("media/product/" + f, PNG);
        for (String f : new String[]{"news1.png", "news1_thumb.png", "event1.png", "event1_thumb.png"}) files.put("media/cms/" + f, PNG);
        files.put("uploads/profile.png", PNG);
        files.put("uploads/vehicle.png", PNG);
    }

    private void category(int id, String name) {
        categories.add(o("id", id, "name", name, "entity_id", String.valueOf(id), "is_active", "1"));
    }

    private void product(String id, String name, String sku, int cat, int points, boolean digital, boolean inStock) {
        // The price is the point value divided by 10 using integer division: 750 points gives
        // "75", and 2500 gives "250".
        String image = digital ? "voucher.png" : name.contains("Speaker") ? "speaker.png" : name.contains("Bag") ? "bag.png" : "watch.png";
        JsonObject c = categories.get(cat - 1);
        products.add(o("entity_id", id, "id", id, "name", name, "sku", sku, "category_id", String.valueOf(cat),
                "purchasePoint", String.valueOf(points), "price", String.valueOf(points / 10), "image", image, "small_image", image,
                "thumbnail", image, "swatch_image", image, "stock_status", inStock ? "1" : "0",
                "quantity_and_stock_status", inStock ? "1" : "0", "status", "1", "visibility", "4",
                "description", "<p>" + name + " from the rewards catalogue.</p>", "short_description", name,
                "weight", digital ? null : "1.2", "news_to_date", Json.date(365), "brandName", s(c, "name"),
                "brand", o("id", String.valueOf(cat), "entity_id", String.valueOf(cat), "name", s(c, "name"), "is_active", "1"),
                "digital", digital ? "1" : "0", "redeem_at_dealership", "0", "welcome_benefits", "0"));
    }

    // ------------------------------------------------------------------ histories and content

    private void seedHistories() {
        JsonObject d1 = dealerByCode("DLR1001");
        String id = s(d1, "id");
        int wallet = Json.i(d1.getAsJsonObject("wallet"), "id");
        // older rows first (lists are kept newest first), so that the point statement and the wallet history
        // (10 a page) each have a second page; older than the leaderboards' 91 days
        walletEntry(id, wallet, "5000", "Enrolment fee Reversal", "CREDIT", -400);
        for (int i = 8; i >= 1; i--) walletEntry(id, wallet, String.valueOf(1000 * i), "Wallet recharge", "CREDIT", -100 - 30 * i);
        for (int i = 9; i >= 1; i--) pointEntry(id, "Monthly target bonus " + i, 100 * i, -100 - 30 * i);
        walletEntry(id, wallet, "40000", "Wallet recharge", "CREDIT", -40);
        walletEntry(id, wallet, "15000", "Wallet recharge", "CREDIT", -20);
        walletEntry(id, wallet, "-5000", "Customer enrolment fee", "DEBIT", -10);
        pointEntry(id, "Customer enrolment bonus", 10000, -35);
        pointEntry(id, "Quarterly sales bonus", 3000, -15);
        pointEntry(id, "Redeemed: Shopping Voucher 1000", -1000, -5);
        for (JsonObject u : users.values()) {
            if ("Advisor".equals(s(u, "userType")) && Json.b(u.getAsJsonObject("advisor"), "selfEnrolled")) {
                pointEntry(s(u, "id"), "Joining bonus", 500, -200);
                pointEntry(s(u, "id"), "Customer enrolment bonus", 1500, -12);
            }
            if (!"Customer".equals(s(u, "userType"))) {
                JsonObject welcome = notify(s(u, "id"), "Welcome to the programme", "Your account is ready. Earn points on every enrolment.", -30);
                welcome.addProperty("notificationType", "PUSH_NOTIFICATION_GREETINGS");
                welcome.addProperty("viewedAt", Json.now(-29));
                welcome.getAsJsonObject("attributes").addProperty("greetingImage", "/media/cms/news1.png"); // the list answer makes links absolute
                notify(s(u, "id"), "Help desk", "Questions about points or rewards? Ask the help desk.", -10)
                        .getAsJsonObject("attributes").addProperty("externalUrl", "/pages/help-desk");
                notify(s(u, "id"), "Redemption window open", "The rewards catalogue is open for redemption this month.", -2);
            }
        }
        unbilled.add(o("id", String.valueOf(next()), "product_name", "Free Service Voucher", "cost_to_akkado", "500", "_dealer", id,
                "_code", "VCHR0101"));
        unbilled.add(o("id", String.valueOf(next()), "product_name", "Accessory Voucher", "cost_to_akkado", "750", "_dealer", id,
                "_code", "VCHR0102"));
        bills.add(o("id", String.valueOf(next()), "raised_at", Json.now(-60), "reimbursed_at", Json.now(-45), "total_incl_tax", "1250",
                "_dealer", id, "_items", a("Free Service Voucher", "Accessory Voucher")));
        for (int i = 1; i <= 10; i++) { // 11 bills, so that the invoice list (10 a page) has a second page
            bills.add(o("id", String.valueOf(next()), "raised_at", Json.now(-60 - 30 * i), "reimbursed_at", Json.now(-45 - 30 * i),
                    "total_incl_tax", String.valueOf(100 * i), "_dealer", id, "_items", a("Free Service Voucher")));
        }
        news.add(o("id", "n1", "title", "New rewards added", "body", "<p>Electronics and travel rewards are now in the catalogue.</p>",
                "image", "news1.png", "thumbnail", "news1_thumb.png", "date_of_activity", Json.date(-3), "startDate", null, "endDate", null,
                "display_start_date", Json.date(-3)));
        news.add(o("id", "n2", "title", "Programme update", "body", "<p>Points now credit within 24 hours.</p>", "image", null,
                "thumbnail", "news1_thumb.png", "date_of_activity", Json.date(-20), "startDate", null, "endDate", null,
                "display_start_date", Json.date(-20)));
        events.add(o("id", "e1", "title", "Dealer meet", "body", "<p>Annual dealer meet with awards.</p>", "image", "event1.png",
                "thumbnail", "event1_thumb.png", "date_of_activity", null, "startDate", Json.date(10), "endDate", Json.date(11),
                "display_start_date", Json.date(10)));
        // older items without an image, so that News (10 a page) and Events each have a second page
        for (int i = 3; i <= 12; i++) {
            news.add(o("id", "n" + i, "title", "Programme tip " + i, "body", "<p>Enrol customers to earn more points.</p>", "image", null,
                    "thumbnail", "news1_thumb.png", "date_of_activity", Json.date(-20 - i), "startDate", null, "endDate", null,
                    "display_start_date", Json.date(-20 - i)));
            events.add(o("id", "e" + (i - 1), "title", "Regional workshop " + (i - 1), "body", "<p>Product training for dealers.</p>",
                    "image", null, "thumbnail", "event1_thumb.png", "date_of_activity", null, "startDate", Json.date(-30 - i),
                    "endDate", Json.date(-29 - i), "display_start_date", Json.date(-30 - i)));
        }
        // one placed order with a delivered voucher and a dispatched product
        JsonObject order = newOrder(d1, null);
        addOrderItem(order, find(products, "entity_id", "202"), 1);
        addOrderItem(order, find(products, "entity_id", "203"), 1);
        order.addProperty("created_at", Json.now(-5));
        for (com.google.gson.JsonElement e : order.getAsJsonArray("_items")) {
            JsonObject item = e.getAsJsonObject();
            boolean digital = "1".equals(s(item, "is_digital"));
            item.addProperty("itemStatus", digital ? "complete" : "dispatched");
            item.addProperty("itemStatusLabel", digital ? "Delivered" : "Dispatched");
        }
        order.addProperty("status", "processing");
        order.addProperty("orderStatusLabel", "Processing");
    }

    /**
     * The newest entry is inserted at the front. This is why seedHistories writes its oldest rows
     * first.
     */
    JsonObject walletEntry(String userId, int walletId, String amount, String name, String type, int days) {
        JsonObject e = o("id", String.valueOf(next()), "wallet_id", String.valueOf(walletId), "name", name, "description", name,
                "type", type, "amount", amount, "created_at", Json.now(days), "updated_at", Json.now(days));
        list(walletHistory, userId).add(0, e);
        return e;
    }

    JsonObject pointEntry(String userId, String title, int amount, int days) {
        JsonObject e = o("title", title, "amount", String.valueOf(amount), "transaction_id", "TXN" + next(),
                "created_at", Json.now(days), "type", amount >= 0 ? "earning" : "spent");
        list(pointHistory, userId).add(0, e);
        return e;
    }

    JsonObject notify(String userId, String title, String body, int days) {
        JsonObject n = o("id", "nt" + next(), "createdAt", Json.now(days), "viewedAt", null,
                "notificationType", "general", "contactInformation", s(users.get(userId), "phone"), "externalUrl", null,
                "attributes", o("title", title, "body", body, "greetingImage", null, "externalUrl", null));
        list(notifications, userId).add(0, n);
        return n;
    }

    /** Adds points (negative to take) to a user's point block. */
    void points(JsonObject u, int delta) {
        // Users without a "point" block, such as customers, are skipped without error.
        JsonObject p = Json.obj(u, "point");
        if (p == null) return;
        p.addProperty("total_points", Json.i(p, "total_points") + delta);
        p.addProperty("available_points", Json.i(p, "available_points") + delta);
    }

    JsonObject newOrder(JsonObject user, JsonObject address) {
        int id = next();
        JsonObject order = o("entity_id", id, "increment_id", "000" + id, "created_at", Json.now(), "updated_at", Json.now(),
                "status", "pending", "orderStatusLabel", "Confirmed", "state", "new", "paymentMethod", "free", "_user", s(user, "id"),
                "_items", new JsonArray(), "_address", address);
        orders.add(0, order);
        return order;
    }

    void addOrderItem(JsonObject order, JsonObject product, int qty) {
        int points = Integer.parseInt(s(product, "purchasePoint"));
        boolean digital = "1".equals(s(product, "digital"));
        JsonObject item = o("itemId", String.valueOf(next()), "productId", s(product, "entity_id"), "productSku", s(product, "sku"),
                "name", s(product, "name"), "qty", String.valueOf(qty), "image", s(product, "image"),
                "price", s(product, "price"), "pointsPerItem", String.valueOf(points), "purchasePoint", String.valueOf(points),
                "itemPoints", String.valueOf(points * qty), "is_digital", digital ? "1" : "0",
                "itemStatus", digital ? "complete" : "pending", "itemStatusLabel", digital ? "Delivered" : "Confirmed",
                "awb", digital ? null : "AWB" + next(), "courier_url", digital ? null : "http://127.0.0.1/track", "_vouchers", new JsonArray());
        // Digital items get one voucher code per unit ordered. Physical items get none and receive
        // an AWB number instead.
        for (int i = 0; digital && i < qty; i++) {
            item.getAsJsonArray("_vouchers").add(o("code", "GV" + next() + "X", "pin", String.valueOf(100000 + next()),
                    "expired_at", Json.now(365), "points_spent", points, "courier_url", "http://127.0.0.1/redeem"));
        }
        order.getAsJsonArray("_items").add(item);
    }
}
