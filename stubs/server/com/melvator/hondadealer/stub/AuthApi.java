package com.melvator.hondadealer.stub;

import com.google.gson.JsonObject;

import static com.melvator.hondadealer.stub.BackendStub.Http;
import static com.melvator.hondadealer.stub.BackendStub.route;
import static com.melvator.hondadealer.stub.BackendStub.store;
import static com.melvator.hondadealer.stub.Json.copy;
import static com.melvator.hondadealer.stub.Json.env;
import static com.melvator.hondadealer.stub.Json.o;
import static com.melvator.hondadealer.stub.Json.obj;
import static com.melvator.hondadealer.stub.Json.pick;
import static com.melvator.hondadealer.stub.Json.s;

/** Backend stand-in: app version, logins, OTP logins, tokens, PINs, user info, dealer registration. */
final class AuthApi {

    private static final String T = "/api/tenant/{slug}";
    static final String CURRENT_VERSION = "1.0";

    private AuthApi() {
    }

    static void routes() {
        route("POST", T + "/version/check", false, r -> {
            String v = s(r.body(), "version"), min = store.minimumVersion;
            String current = compare(min, CURRENT_VERSION) > 0 ? min : CURRENT_VERSION;
            return env(o("currentVersion", current, "forceUpdate", v != null && compare(v, min) < 0 ? 1 : 0),
                    "Version checked");
        });
        route("POST", T + "/dealer/login", false, r -> {
            JsonObject b = r.body();
            return dealerLogin(s(b, "dealer_code", "_dealer_code", "dealerCode", "username"), s(b, "password", "_password"), true);
        });
        route("POST", "/api/tenant/login_check", false, r -> {
            JsonObject b = r.body();
            String name = s(b, "username", "_username", "phone", "dealer_code", "_dealer_code");
            String pin = s(b, "password", "_password");
            JsonObject u = store.dealerByCode(name);
            if (u == null) u = store.byPhone(name, null);
            if (u == null || !pinMatches(u, pin)) throw new Http(401, "Bad credentials");
            return store.issue(s(u, "id"));
        });
        route("POST", T + "/dealer/code/check", false, r -> {
            JsonObject m = master(s(r.body(), "dealer_code", "_dealer_code", "dealerCode"));
            String token = BackendStub.sendOtp(s(m, "phone"), "dealer-code", s(m, "dealerCode"));
            return env(otpData(token, s(m, "phone"), null), "OTP sent to the registered mobile number");
        });
        route("POST", T + "/dealer/validate/otp/for-dealer-code", false, r -> {
            JsonObject b = r.body();
            String code = (String) BackendStub.checkOtp(s(b, "otpToken"), s(b, "otp"), "dealer-code", 404);
            return dealerLogin(code, null, false);
        });
        route("POST", T + "/dealer/login/otp", false, r -> {
            JsonObject b = r.body();
            JsonObject u = store.dealerByCode(s(b, "dealer_code", "dealerCode", "username"));
            if (u == null) u = store.byPhone(s(b, "phone", "mobile", "username"), "Dealer");
            if (u == null) throw new Http(404, "Dealer not found");
            String token = BackendStub.sendOtp(s(u, "phone"), "dealer-login", s(u, "id"));
            return env(otpData(token, s(u, "phone"), null), "OTP sent");
        });
        route("POST", T + "/dealer/login/otp/validate", false, r -> {
            JsonObject b = r.body();
            JsonObject u = store.users.get((String) BackendStub.checkOtp(s(b, "otpToken"), s(b, "otp"), "dealer-login", 404));
            return dealerLogin(s(u.getAsJsonObject("dealer"), "dealerCode"), null, false);
        });
        route("POST", T + "/dealer/forget-password/otp", false, r -> {
            JsonObject b = r.body();
            JsonObject u = store.byPhone(s(b, "dealerPhoneNumber", "phone", "mobile"), "Dealer");
            if (u == null) u = store.dealerByCode(s(b, "dealerCode", "dealer_code"));
            if (u == null) throw new Http(404, "Mobile number is not registered");
            return env(o("otpToken", BackendStub.sendOtp(s(u, "phone"), "dealer-forgot-pin", s(u, "id"))), "OTP sent");
        });
        route("POST", T + "/dealer/forget-password/otp/validate", false, r -> {
            JsonObject b = r.body();
            String id = (String) BackendStub.checkOtp(s(b, "otpToken"), s(b, "otp"), "dealer-forgot-pin", 400);
            return env(o("id", id, "authorization", store.issue(id)), "OTP verified");
        });
        route("POST", T + "/dealer/forget-password/{id}", false, r -> {
            JsonObject u = store.users.get(r.p(1));
            if (u == null) throw new Http(404, "User not found");
            setPin(u, s(Json.inner(r.body(), "user", "dealer"), "password", "newPassword", "plainPassword"), null);
            return env(null, "PIN changed successfully");
        });
        route("POST", T + "/dealer/contact/check", true, r -> {
            JsonObject b = r.body();
            String phone = s(b, "phone"), email = s(b, "email");
            if (phone == null || email == null) throw new Http(400, "Mobile number and email are required");
            JsonObject other = store.byPhone(phone, null);
            if (other != null && other != r.user) throw new Http(400, "This mobile number is already registered");
            r.user.addProperty("_regPhone", phone);
            r.user.addProperty("_regEmail", email);
            String pt = BackendStub.sendOtp(phone, "dealer-contact-phone", s(r.user, "id"));
            String et = BackendStub.sendOtp(email, "dealer-contact-email", s(r.user, "id"));
            return env(o("phone", o("phone", phone, "otpToken", pt, "otpResetTimeout", "30"),
                    "email", o("email", email, "otpToken", et, "otpResetTimeout", "30")), "OTP sent to mobile number and email");
        });
        route("POST", T + "/dealer/validate/otp/for-dealer-contact", true, r -> {
            JsonObject b = r.body(), p = obj(b, "phone"), e = obj(b, "email");
            BackendStub.matchOtp(s(p, "otpToken"), s(p, "otp"), "dealer-contact-phone", 400);
            BackendStub.matchOtp(s(e, "otpToken"), s(e, "otp"), "dealer-contact-email", 400);
            store.otps.remove(s(p, "otpToken"));
            store.otps.remove(s(e, "otpToken"));
            r.user.addProperty("_contactVerified", true);
            return env(o("phone", s(r.user, "_regPhone"), "email", s(r.user, "_regEmail"), "verified", true),
                    "Mobile number and email verified");
        });
        route("POST", T + "/dealer/register", false, AuthApi::register);
        route("PUT", T + "/dealer/update/{id}", true, r -> {
            JsonObject u = r.user;
            JsonObject b = Json.inner(r.body(), "dealer", "user", "profile");
            PeopleApi.updateUser(u, b);
            JsonObject d = obj(u, "dealer");
            if (d != null) {
                for (String k : new String[]{"promoterName", "gstin", "pan", "billingName", "billingAddress", "billingState"}) {
                    if (s(b, k) != null) d.addProperty(k, s(b, k));
                }
            }
            if (s(b, "accountNumber") != null) {
                InfoApi.addAccount(u, o("accountHolder", s(b, "accountHolder", "name"), "accountNumber", s(b, "accountNumber"),
                        "ifscCode", s(b, "ifscCode", "ifsc"), "name", s(b, "bankName", "name"), "purpose", "REIMBURSEMENT"));
            }
            return env(userInfo(u), "Profile updated successfully");
        });
        route("POST", T + "/advisor/login", false, r -> {
            JsonObject b = r.body();
            JsonObject u = store.byPhone(s(b, "phone", "_phone", "username"), "Advisor");
            if (u == null || !pinMatches(u, s(b, "password", "_password"))) throw new Http(400, "Invalid mobile number or PIN");
            return advisorLogin(u, "Login successful");
        });
        route("POST", T + "/advisor/forget-password/otp/generate", false, AuthApi::advisorOtp);
        route("POST", T + "/user/login/otp/send", false, AuthApi::advisorOtp);
        route("POST", T + "/advisor/forget-password/otp/validate", false, AuthApi::advisorOtpLogin);
        route("POST", T + "/user/login/with/otp", false, AuthApi::advisorOtpLogin);
        route("POST", T + "/user/common/forget-password", false, r -> {
            JsonObject b = r.body();
            JsonObject u = store.byPhone(s(b, "phone"), null);
            if (u == null && s(b, "dealerCode") != null) u = store.dealerByCode(s(b, "dealerCode"));
            if (u == null || "Customer".equals(s(u, "userType"))) throw new Http(404, "Mobile number is not registered");
            String pin = BackendStub.digits(4);
            setPin(u, pin, null);
            BackendStub.sendCode(s(u, "phone"), "new PIN", pin);
            return env(null, "Your new PIN has been sent to your registered mobile number");
        });
        route("PUT", T + "/user/change-password", true, AuthApi::changePin);
        route("PUT", T + "/user/reset-password", true, AuthApi::changePin);
        route("POST", "/api/token/refresh", false, r -> {
            String refresh = s(r.body(), "refresh_token");
            String id = refresh == null ? null : store.refreshTokens.get(refresh);
            if (id == null || !store.users.containsKey(id)) throw new Http(401, "Invalid refresh token");
            return store.issue(id);
        });
        route("GET", T + "/user/info", true, r -> env(userInfo(r.user), "User info"));
        route("POST", T + "/task/change-phone/by/dealer-code/{code}", false, r -> {
            master(r.p(1));
            String phone = s(r.body(), "phone");
            if (phone == null || phone.length() < 10) throw new Http(400, "Please enter a valid mobile number");
            store.claims.add(o("type", "change-phone", "dealerCode", r.p(1), "phone", phone, "createdAt", Json.now()));
            return env(null, "Your request to change the registered mobile number has been submitted");
        });
    }

    // ------------------------------------------------------------------ dealer

    static JsonObject master(String code) {
        JsonObject m = code == null ? null : store.master.get(code.trim().toUpperCase());
        if (m == null) throw new Http(404, "Dealer code not found");
        return m;
    }

    /** Dealer login (and dealer-code OTP): the reply that routes ValidateDealer / ConfirmDealerOtpFragment. */
    static JsonObject dealerLogin(String code, String pin, boolean checkPin) {
        JsonObject m = master(code);
        JsonObject u = store.dealerByCode(code);
        JsonObject info = pick(m, "id", "dealerCode", "dealerName", "firmName", "phone", "email", "minimumWalletBalance",
                "mainDealerCode", "cityName", "networkType", "areaCode");
        if (u == null) {
            String id = "reg-" + s(m, "dealerCode");
            JsonObject reg = store.users.get(id);
            if (reg == null) {
                reg = o("id", id, "userType", "Dealer", "name", s(m, "firmName"), "phone", s(m, "phone"), "active", false,
                        "passwordCreated", false, "_registration", s(m, "dealerCode"));
                store.users.put(id, reg);
            }
            return env(o("authorization", store.issue(id), "dealer", null, "hondaDealerInfo", info),
                    "Dealer code is not registered yet");
        }
        if (checkPin && !pinMatches(u, pin)) throw new Http(400, "Invalid dealer code or PIN");
        return env(o("authorization", store.issue(s(u, "id")), "dealer", dealerBlock(u), "hondaDealerInfo", info), "Login successful");
    }

    static JsonObject dealerBlock(JsonObject u) {
        JsonObject d = copy(u.getAsJsonObject("dealer"));
        d.add("user", flatUser(u));
        return d;
    }

    /** DealerSignUpRequest {dealer: {dealerCode, dealershipName, promoterName, dob, phone, email, address, pincode, city, ...}}. */
    private static Object register(BackendStub.Req r) {
        JsonObject b = Json.inner(r.body(), "dealer");
        JsonObject m = master(s(b, "dealerCode", "dealer_code"));
        if (store.dealerByCode(s(m, "dealerCode")) != null) throw new Http(400, "Dealer is already registered");
        String phone = s(b, "phone");
        if (phone == null || s(b, "password") == null) throw new Http(400, "Mobile number and PIN are required");
        JsonObject other = store.byPhone(phone, null);
        if (other != null && other.has("dealer")) throw new Http(400, "This mobile number is already registered");
        JsonObject u = store.registerDealer(s(m, "dealerCode"), s(b, "password"), false, phone, s(b, "email"), s(b, "pincode"));
        PeopleApi.updateUser(u, b);
        u.addProperty("name", s(b, "dealershipName") != null ? s(b, "dealershipName") : s(m, "firmName"));
        JsonObject d = u.getAsJsonObject("dealer");
        if (s(b, "promoterName") != null) d.addProperty("promoterName", s(b, "promoterName"));
        if (s(b, "dealershipName") != null) d.addProperty("dealershipName", s(b, "dealershipName"));
        d.addProperty("storePictures", s(b, "salesOutletImage"));
        String regId = "reg-" + s(m, "dealerCode");
        store.users.remove(regId);
        // the registration session goes on as the new dealer's, as after a login of a dealer awaiting approval
        store.tokens.replaceAll((token, id) -> id.equals(regId) ? s(u, "id") : id);
        store.refreshTokens.replaceAll((token, id) -> id.equals(regId) ? s(u, "id") : id);
        return env(o("id", s(d, "id"), "dealerCode", s(d, "dealerCode"), "active", false, "user", flatUser(u)),
                "Thank you for submitting your profile. It is awaiting approval.");
    }

    // ------------------------------------------------------------------ advisor

    static JsonObject advisorLogin(JsonObject u, String message) {
        return env(o("user", flatUser(u), "advisor", copy(u.getAsJsonObject("advisor")), "authorization", store.issue(s(u, "id")),
                "user_forget_password", false), message);
    }

    private static Object advisorOtp(BackendStub.Req r) {
        String phone = s(r.body(), "phone", "mobile", "username");
        JsonObject u = store.byPhone(phone, "Advisor");
        if (u == null) throw new Http(404, "Mobile number is not registered");
        return env(otpData(BackendStub.sendOtp(phone, "advisor-login", s(u, "id")), phone, null), "OTP sent");
    }

    private static Object advisorOtpLogin(BackendStub.Req r) {
        JsonObject b = r.body();
        String id = (String) BackendStub.checkOtp(s(b, "otpToken"), s(b, "otp"), "advisor-login", 400);
        return advisorLogin(store.users.get(id), "OTP verified");
    }

    // ------------------------------------------------------------------ PINs and user info

    static boolean pinMatches(JsonObject u, String pin) {
        String stored = s(u, "_pin");
        return stored == null ? !Json.b(u, "passwordCreated") : pin != null && stored.equals(pin.trim());
    }

    static void setPin(JsonObject u, String pin, String confirm) {
        if (pin == null || pin.trim().length() < 4) throw new Http(400, "PIN cannot be less than 4 digits");
        if (confirm != null && !confirm.trim().equals(pin.trim())) throw new Http(400, "Confirm PIN doesn't match");
        u.addProperty("_pin", pin.trim());
        u.addProperty("passwordCreated", true);
    }

    private static Object changePin(BackendStub.Req r) {
        JsonObject b = Json.inner(r.body(), "user");
        setPin(r.user, s(b, "newPassword", "password", "plainPassword"), s(b, "confirmPassword"));
        JsonObject data = o("user", flatUser(r.user), "authorization", null);
        if (obj(r.user, "advisor") != null) data.add("advisor", copy(r.user.getAsJsonObject("advisor")));
        return env(data, "PIN changed successfully");
    }

    /** The user's scalar fields, the form most replies nest as "user". */
    static JsonObject flatUser(JsonObject u) {
        return pick(u, "id", "userType", "name", "lastName", "phone", "email", "dob", "gender", "address", "address2", "pincode",
                "cityName", "districtName", "stateName", "countryName", "photoPath", "active", "passwordCreated", "enrollmentId",
                "loyaltyId", "latLong", "createdAt", "updatedAt");
    }

    /** UserInfoResponse.data. */
    static JsonObject userInfo(JsonObject u) {
        JsonObject c = copy(u);
        c.remove("customer");
        c.remove("loyalty");
        return c;
    }

    static JsonObject otpData(String token, String phone, String email) {
        return o("otpToken", token, "otpResetTimeout", "30", "phone", phone, "email", email);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
