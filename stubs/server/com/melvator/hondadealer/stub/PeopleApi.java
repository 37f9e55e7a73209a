package com.melvator.hondadealer.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.melvator.hondadealer.stub.AuthApi.flatUser;
import static com.melvator.hondadealer.stub.BackendStub.Http;
import static com.melvator.hondadealer.stub.BackendStub.route;
import static com.melvator.hondadealer.stub.BackendStub.store;
import static com.melvator.hondadealer.stub.Json.copy;
import static com.melvator.hondadealer.stub.Json.env;
import static com.melvator.hondadealer.stub.Json.o;
import static com.melvator.hondadealer.stub.Json.obj;
import static com.melvator.hondadealer.stub.Json.s;

/** Backend stand-in: a dealer's advisors, advisor profiles, customers and their vehicles. */
final class PeopleApi {

    private static final String T = "/api/tenant/{slug}";

    private PeopleApi() {
    }

    static void routes() {
        route("GET", T + "/dealer/{id}/advisors/list/{type}", true, r -> {
            JsonObject dealer = "self".equals(r.p(1)) ? r.user : store.users.get(r.p(1));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : advisorsOf(dealer)) {
                boolean enrolled = Json.b(u.getAsJsonObject("advisor"), "selfEnrolled");
                String type = r.p(2).toLowerCase();
                if (type.equals("all") || (type.equals("active") && enrolled) || (type.equals("pending") && !enrolled)
                        || (type.equals("inactive") && !enrolled)) {
                    rows.add(advisorRow(u));
                }
            }
            return Json.page(rows, r, "Advisors");
        });
        route("POST", T + "/dealer/advisor/add", true, r -> {
            JsonObject b = r.body(), a = Json.inner(b, "advisor");
            String phone = s(a, "phone"), name = s(a, "name");
            if (name == null || phone == null || phone.length() < 10) throw new Http(400, "Name and a valid mobile number are required");
            if (store.byPhone(phone, null) != null) throw new Http(400, "This mobile number is already registered");
            String pin = BackendStub.digits(4);
            store.addAdvisor(dealerOf(r.user), name, s(a, "lastName"), phone, s(b, "advisorType", "advisor_type"), pin, false);
            BackendStub.sendCode(phone, "advisor first PIN", pin);
            return env(null, "Advisor added successfully. The login PIN has been sent to " + phone);
        });
        route("POST", T + "/dealer/delete/advisor/check", true, r -> {
            JsonObject u = ownAdvisor(r.user, s(r.body(), "advisorId", "id"));
            String phone = s(r.body(), "phone");
            if (phone != null && !phone.equals(s(u, "phone"))) throw new Http(400, "Mobile number does not match the advisor");
            String token = BackendStub.sendOtp(s(u, "phone"), "advisor-delete", s(u, "id"));
            return env(o("otpToken", token, "otpResetTimeout", "30", "phone", s(u, "phone")), "OTP sent to the advisor's mobile number");
        });
        route("POST", T + "/dealer/validate/otp/for-advisor-delete", true, r -> {
            JsonObject b = r.body();
            String id = (String) BackendStub.checkOtp(s(b, "otpToken"), s(b, "otp"), "advisor-delete", 400);
            JsonObject u = store.users.remove(id);
            return env(o("phone", s(u, "phone")), "Advisor removed successfully");
        });
        route("PUT", T + "/advisor/self/type", true, r -> {
            JsonObject a = obj(r.user, "advisor");
            if (a == null) throw new Http(403, "Only advisors have an advisor type");
            String type = s(Json.inner(r.body(), "advisor"), "advisorType", "type", "advisor_type");
            if (type == null) throw new Http(400, "Select Advisor Type");
            a.addProperty("advisorType", type);
            return env(advisorBlock(r.user), "Advisor type updated");
        });
        route("PUT", T + "/advisor/{id}", true, r -> {
            JsonObject u = "self".equals(r.p(1)) ? r.user : ownAdvisor(r.user, r.p(1));
            if (obj(u, "advisor") == null) throw new Http(404, "Advisor not found");
            JsonObject b = Json.inner(r.body(), "advisor");
            if ("self".equals(r.p(1)) && (s(b, "dob") == null || s(b, "joiningDate") == null || s(b, "advisorType") == null)) {
                throw new Http(400, "Date of birth, date of joining and advisor type are required");
            }
            updateUser(u, b);
            if ("self".equals(r.p(1))) u.getAsJsonObject("advisor").addProperty("selfEnrolled", true);
            return env(o("user", flatUser(u), "advisor", advisorBlock(u)), "Profile updated successfully");
        });

        route("GET", T + "/customer/search", true, r -> {
            JsonObject c = null;
            for (JsonObject u : store.users.values()) {
                if (!"Customer".equals(s(u, "userType"))) continue;
                JsonObject ack = obj(u, "_acknowledgement");
                if (eq(r.q("phone"), s(u, "phone")) || eq(r.q("loyaltyId"), s(u, "loyaltyId"))
                        || eq(r.q("acknowledgementId"), s(ack, "acknowledgementId"))) c = u;
            }
            if (c == null) throw new Http(404, "Customer not found");
            return env(customer(c), "Customer found");
        });
        route("POST", T + "/vehicle/validate", true, r -> {
            JsonObject v = vehicle(r.body());
            String owner = s(v, "customerId");
            JsonObject data = copy(v);
            data.add("user", owner == null ? null : flatUser(store.users.get(owner)));
            return env(data, owner == null ? "Vehicle is available for enrolment" : "Vehicle is already enrolled");
        });
        route("POST", T + "/customer/generate/otp/for/phone", true, r -> {
            String phone = s(r.body(), "phone");
            if (phone == null || phone.length() < 10) throw new Http(400, "Please enter a valid mobile number");
            JsonObject c = store.byPhone(phone, "Customer");
            // An enrolled member (loyalty given) is refused; a customer whose registration is only
            // acknowledged gets the OTP, and has-enrolled/vehicle/secured then answers that acknowledgement.
            if (c != null && obj(c, "_loyalty") != null) return env(o("otp", null, "user", flatUser(c)), "This mobile number is already registered");
            String token = BackendStub.sendOtp(phone, "customer-phone", phone);
            return env(o("otp", o("otpToken", token, "phone", phone, "otpResetTimeout", "30"), "user", null), "OTP sent to the customer");
        });
        route("POST", T + "/customer/has-enrolled/vehicle/secured", true, r -> {
            JsonObject b = r.body();
            String phone = (String) BackendStub.checkOtp(s(b, "otpToken"), s(b, "otp"), "customer-phone", 400);
            JsonObject c = store.byPhone(phone, "Customer");
            JsonObject v = Store.find(store.vehicles, "id", s(b, "vehicleId"));
            if (c == null) {
                return env(o("user", null, "acknowledgement", null, "customer", null, "vehicles", null), "Mobile number verified");
            }
            if (v != null && s(v, "customerId") == null) enrol(r.user, c, v);
            return env(o("user", flatUser(c), "customer", copy(c.get("customer")), "acknowledgement", copy(c.get("_acknowledgement")),
                    "vehicles", o("new", v == null ? null : copy(v), "old", null)), "Vehicle enrolled to the existing customer");
        });
        route("POST", T + "/{type}/customer/add", true, r -> {
            JsonObject a = Json.inner(r.body(), "customer");
            String phone = s(a, "phone");
            if (s(a, "name") == null || phone == null) throw new Http(400, "Name and mobile number are required");
            if (store.byPhone(phone, null) != null) throw new Http(400, "This mobile number is already registered");
            JsonObject v = Store.find(store.vehicles, "id", s(a, "vehicle", "vehicleId"));
            if (v == null) throw new Http(404, "Invalid Engine No Or Frame No");
            if (s(v, "customerId") != null) throw new Http(400, "Vehicle is already enrolled");
            String[] name = s(a, "name").split(" ", 2);
            String advisorId = s(a, "advisorId");
            if (advisorId == null && obj(r.user, "advisor") != null) advisorId = s(r.user.getAsJsonObject("advisor"), "advisorId");
            JsonObject c = store.addCustomer(name[0], name.length > 1 ? name[1] : "", phone, s(a, "email"), s(a, "pincode"),
                    s(r.user, "id"), advisorId);
            updateUser(c, a);
            c.addProperty("name", name[0]);
            JsonObject cu = c.getAsJsonObject("customer");
            for (String k : new String[]{"motherMaidenName", "nomineeName", "nomineeRelationship", "nomineePhone"}) {
                cu.addProperty(k, s(a, k));
            }
            c.addProperty("_secondHand", Json.b(a, "secondHand"));
            enrol(r.user, c, v);
            return env(o("acknowledgement", copy(c.get("_acknowledgement")), "customer", copy(cu), "user", flatUser(c)),
                    "Customer added successfully");
        });
        route("POST", T + "/customer/refer/validate", true, r -> {
            JsonObject b = r.body();
            JsonObject referrer = null;
            for (JsonObject u : store.users.values()) {
                JsonObject cu = obj(u, "customer");
                if (cu != null && eq(s(b, "referCode"), s(cu, "refferalCoupon"))) referrer = u;
            }
            if (referrer == null) throw new Http(404, "Invalid referral code");
            JsonObject v = vehicle(b);
            if (s(v, "customerId") != null) throw new Http(400, "Vehicle is already enrolled");
            store.claims.add(o("type", "referral", "referrer", s(referrer, "id"), "phone", s(b, "phone"), "vehicle", s(v, "id"),
                    "by", s(r.user, "id"), "createdAt", Json.now()));
            return env(null, "Referral submitted successfully");
        });
        route("POST", T + "/customer/vehicle/exchange-code/validate", true, r -> {
            JsonObject v = Store.find(store.vehicles, "_exchangeCode", s(r.body(), "exchangeCode"));
            if (v == null) throw new Http(404, "Invalid exchange code");
            return env(o("vehicle", copy(v)), "Exchange code is valid");
        });
        route("PUT", T + "/customer/vehicle/exchange", true, r -> {
            JsonObject b = r.body();
            JsonObject old = Store.find(store.vehicles, "_exchangeCode", s(b, "exchangeCode"));
            if (old == null) throw new Http(404, "Invalid exchange code");
            JsonObject v = vehicle(b);
            if (s(v, "customerId") != null) throw new Http(400, "Vehicle is already enrolled");
            v.addProperty("customerId", s(old, "customerId"));
            v.addProperty("registrationNumber", "MH12CD" + store.next());
            old.addProperty("_exchangeCode", (String) null);
            old.addProperty("customerId", (String) null);
            return env(o("vehicle", copy(v)), "New vehicle details submitted successfully");
        });
        route("POST", T + "/customer/membership/claim", false, r -> {
            JsonObject c = Json.inner(r.body(), "claim");
            if (s(c, "name") == null || s(c, "phone") == null) throw new Http(400, "Name and mobile number are required");
            JsonObject claim = copy(c);
            claim.addProperty("type", "membership-claim");
            claim.addProperty("createdAt", Json.now());
            store.claims.add(claim);
            return env(null, "Your request has been submitted successfully");
        });
    }

    static boolean eq(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    /** The dealer user a dealer or advisor belongs to. */
    static JsonObject dealerOf(JsonObject u) {
        if (obj(u, "dealer") != null) return u;
        JsonObject d = store.users.get(s(u, "_dealerUser"));
        if (d == null) throw new Http(403, "Only dealers can do this");
        return d;
    }

    static List<JsonObject> advisorsOf(JsonObject dealer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : store.users.values()) {
            if (obj(u, "advisor") != null && s(dealer, "id").equals(s(u, "_dealerUser"))) l.add(u);
        }
        return l;
    }

    static JsonObject ownAdvisor(JsonObject dealer, String id) {
        JsonObject u = store.advisorById(id);
        if (u == null || !s(dealerOf(dealer), "id").equals(s(u, "_dealerUser"))) throw new Http(404, "Advisor not found");
        return u;
    }

    static JsonObject advisorBlock(JsonObject u) {
        JsonObject a = copy(u.getAsJsonObject("advisor"));
        a.remove("dealer");
        return a;
    }

    /** AllAdvisorRespData: the user's fields with city {id, name} and the advisor block. */
    static JsonObject advisorRow(JsonObject u) {
        JsonObject row = flatUser(u);
        JsonObject c = obj(u, "city");
        row.add("city", c == null ? null : o("id", s(c, "id"), "name", s(c, "name")));
        row.add("advisor", advisorBlock(u));
        return row;
    }

    /** SearchCustomerResponse.data. */
    static JsonObject customer(JsonObject c) {
        return o("user", flatUser(c), "customer", copy(c.get("customer")), "loyalty", copy(c.get("_loyalty")),
                "acknowledgement", copy(c.get("_acknowledgement")), "points", copy(c.get("_points")));
    }

    /** The vehicle named by engine and frame numbers; 404 when there is none (an invalid pair). */
    static JsonObject vehicle(JsonObject b) {
        String engine = s(b, "engineNumber", "engine_number", "engineNo"), frame = s(b, "frameNumber", "frame_number", "frameNo");
        for (JsonObject v : store.vehicles) {
            if (eq(engine, s(v, "engineNumber")) && eq(frame, s(v, "frameNumber"))) return v;
        }
        throw new Http(404, "Invalid Engine No Or Frame No");
    }

    /** Enrols a vehicle to a customer; the dealer or advisor who did it earns points. */
    static void enrol(JsonObject by, JsonObject customer, JsonObject v) {
        v.addProperty("customerId", s(customer, "id"));
        v.addProperty("registrationNumber", "MH12EF" + store.next());
        store.points(by, 100);
        store.pointEntry(s(by, "id"), "Customer enrolment: " + s(customer, "name"), 100, 0);
        store.notify(s(by, "id"), "Customer enrolled", s(customer, "name") + " was enrolled with vehicle " + s(v, "engineNumber"), 0);
    }

    /** Copies profile fields present in a request onto a user (and its advisor block). */
    static void updateUser(JsonObject u, JsonObject b) {
        for (String k : new String[]{"name", "lastName", "email", "dob", "gender", "address", "address2", "photoPath", "latLong"}) {
            if (s(b, k) != null) u.addProperty(k, s(b, k));
        }
        // The app sends the file name that the upload answered; the photo is then served from uploads/.
        if (store.files.containsKey("uploads/" + s(b, "photoPath"))) u.addProperty("photoPath", "uploads/" + s(b, "photoPath"));
        if (s(b, "phone") != null && store.byPhone(s(b, "phone"), null) == null) u.addProperty("phone", s(b, "phone"));
        String pin = s(b, "pincode", "pinCode", "zip");
        String city = s(b, "city", "cityId");
        if (pin != null || city != null) {
            if (pin != null) u.addProperty("pincode", pin);
            store.setPlace(u, city, pin);
        }
        JsonObject a = obj(u, "advisor");
        if (a != null) {
            for (String k : new String[]{"advisorType", "joiningDate", "motherMaidenName"}) {
                if (s(b, k) != null) a.addProperty(k, s(b, k));
            }
        }
        u.addProperty("updatedAt", Json.now());
    }
}
