package com.melvator.hondadealer.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.melvator.hondadealer.stub.BackendStub.Http;
import static com.melvator.hondadealer.stub.BackendStub.Raw;
import static com.melvator.hondadealer.stub.BackendStub.route;
import static com.melvator.hondadealer.stub.BackendStub.store;
import static com.melvator.hondadealer.stub.Json.copy;
import static com.melvator.hondadealer.stub.Json.env;
import static com.melvator.hondadealer.stub.Json.o;
import static com.melvator.hondadealer.stub.Json.obj;
import static com.melvator.hondadealer.stub.Json.s;

/**
 * Backend stand-in: places, uploads and files, web pages, the billing page, wallet/GST/bank,
 * point and wallet histories, invoices, notifications, news and events, leaderboards, push id, terms.
 */
final class InfoApi {

    private static final String T = "/api/tenant/{slug}";

    private InfoApi() {
    }

    static void routes() {
        route("GET", "/api/backend/location/by/zipcode", false, r -> {
            String pin = r.q("zipcode");
            JsonObject c = store.city(pin == null ? null : store.pincodes.get(pin.trim()));
            if (c == null) throw new Http(404, "PinCode not Found");
            JsonObject d = store.districtOf(c), st = store.stateOf(c);
            return env(o("state", idName(st), "district", idName(d), "city", idName(c), "pincode", pin.trim()), "Location");
        });
        route("GET", "/api/backend/state/all", false, r -> {
            List<JsonObject> l = new ArrayList<>(store.states);
            l.sort(Comparator.comparing(x -> s(x, "name")));
            return places(l, r);
        });
        route("GET", "/api/backend/state/{id}/district/all", false, r -> places(children(store.districts, r.p(0)), r));
        route("GET", "/api/backend/district/{id}/city/all", false, r -> places(children(store.cities, r.p(0)), r));
        route("GET", "/api/backend/state/{id}/city/all", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : children(store.districts, r.p(0))) l.addAll(children(store.cities, s(d, "id")));
            return places(l, r);
        });
        route("POST", "/api/stream/upload/image", false, r -> {
            byte[] file = filePart(r);
            if (file == null || file.length == 0) throw new Http(400, "No file uploaded");
            String name = "img" + store.next() + ".jpg";
            store.files.put("uploads/" + name, file);
            return o("data", name, "total", 0, "message", true);
        });
        for (String dir : new String[]{"uploads", "media/product", "media/cms"}) {
            final String d = dir;
            route("GET", "/" + dir + "/{name}", false, r -> file(d + "/" + r.p(0)));
            route("GET", "/api/" + dir + "/{name}", false, r -> file(d + "/" + r.p(0)));
        }
        route("GET", "/pages/{name}", false, r -> page(r.p(0)));
        route("GET", "/help-desk", false, r -> page("help-desk"));
        route("GET", "/welcomekitmobile.php", false, r -> welcomeKit());
        route("GET", "/pages/welcomekit.pdf", false, r -> welcomeKit());
        route("GET", "/payment", false, InfoApi::payment);
        route("POST", "/payment", false, InfoApi::payment);
        route("GET", "/payment/result", false, r -> Raw.html("<html><body><h1>Payment " + esc(r.q("status"))
                + "</h1><p>Order " + esc(r.q("order_id")) + "</p></body></html>"));

        route("PUT", T + "/dealer/{id}/update/gstin", true, r -> {
            JsonObject d = obj(PeopleApi.dealerOf(r.user), "dealer");
            JsonObject b = Json.inner(r.body(), "dealer");
            String gstin = s(b, "gstin");
            if (gstin == null || gstin.length() != 15) throw new Http(400, "Please enter correct GSTIN number");
            for (String k : new String[]{"billingAddress", "billingName", "billingState", "gstin", "pan"}) d.addProperty(k, s(b, k));
            return env(copy(d), "GST details updated successfully");
        });
        route("POST", T + "/user/{userId}/account/add", true, r -> {
            JsonObject b = Json.inner(r.body(), "dealer", "account", "user");
            if (s(b, "accountNumber") == null || s(b, "ifscCode") == null) throw new Http(400, "Please fill all details");
            addAccount(r.user, o("accountHolder", s(b, "accountHolder"), "accountNumber", s(b, "accountNumber"),
                    "ifscCode", s(b, "ifscCode"), "name", s(b, "name"), "purpose", s(b, "purpose") == null ? "REIMBURSEMENT" : s(b, "purpose")));
            return env(null, "Bank details saved successfully");
        });
        route("GET", T + "/user/{userId}/account/list/{purpose}", true, r -> {
            JsonArray data = new JsonArray();
            for (JsonObject a : Store.list(store.accounts, s(r.user, "id"))) {
                if (r.p(2).equalsIgnoreCase(s(a, "purpose"))) data.add(copy(a));
            }
            return env(data, "Accounts");
        });
        route("GET", T + "/wallet/self/credit-info", true, r -> {
            JsonObject page = Json.page(Store.list(store.walletHistory, s(r.user, "id")), r, "Wallet history");
            page.add("data", o("histories", page.get("data"), "id", walletId(r.user), "totalAmount", walletAmount(r.user)));
            return page;
        });
        route("GET", T + "/wallet/self/earning-credit-info", true, r -> Json.page(wallet(r.user, "CREDIT"), r, "Credits"));
        route("GET", T + "/wallet/self/spent-credit-info", true, r -> Json.page(wallet(r.user, "DEBIT"), r, "Debits"));
        route("GET", T + "/dealer/wallet/{historyId}/invoice", true, r -> {
            JsonObject e = Store.find(Store.list(store.walletHistory, s(r.user, "id")), "id", r.p(1));
            if (e == null) throw new Http(404, "Invoice not found");
            return pdf(Arrays.asList("Wallet invoice " + s(e, "id"), s(e, "name"), "Amount: Rs " + s(e, "amount"),
                    "Date: " + s(e, "created_at"), "Dealer: " + s(r.user, "name")));
        });
        route("GET", T + "/magento/user/transactions", true, r -> Json.page(points(r.user, null), r, "Transactions"));
        route("GET", T + "/magento/user/transactions/earning", true, r -> Json.page(points(r.user, "earning"), r, "Earnings"));
        route("GET", T + "/magento/user/transactions/spent", true, r -> Json.page(points(r.user, "spent"), r, "Spent"));

        route("GET", T + "/user-app-notifications/all/self", true, r -> {
            List<JsonObject> l = new ArrayList<>(Store.list(store.notifications, s(r.user, "id")));
            // kept newest first; without a sort field (the app sends sortBy empty) the answer is in creation order
            if (r.q("sortBy") == null || r.q("sortBy").isEmpty() || "asc".equalsIgnoreCase(r.q("sortOrder"))) java.util.Collections.reverse(l);
            JsonObject page = Json.page(l, r, "Notifications");
            for (com.google.gson.JsonElement e : page.getAsJsonArray("data")) {
                JsonObject at = obj(e.getAsJsonObject(), "attributes");
                for (String k : new String[]{"greetingImage", "externalUrl"}) {
                    if (at != null && s(at, k) != null && s(at, k).startsWith("/")) at.addProperty(k, "http://" + r.host + s(at, k));
                }
            }
            for (JsonObject n : l) if (s(n, "viewedAt") == null) n.addProperty("viewedAt", Json.now());
            return page;
        });
        route("GET", T + "/cms/content/terms-and-conditions/{name}", false, r -> env(o("title", "Terms and Conditions",
                "slug", r.p(1), "description", "<p>Points are credited for verified enrolments. Rewards are subject to availability."
                        + " Wallet amounts are not refundable. The programme may change these terms.</p>"), "Terms and Conditions"));
        route("GET", T + "/cms/content/{type}", true, r -> {
            List<JsonObject> l = new ArrayList<>("events".equalsIgnoreCase(r.p(1)) ? store.events
                    : "news".equalsIgnoreCase(r.p(1)) ? store.news : new ArrayList<JsonObject>());
            String sortBy = r.q("sortBy") == null || r.q("sortBy").isEmpty() ? "display_start_date" : r.q("sortBy");
            int sign = "asc".equalsIgnoreCase(r.q("sortOrder")) ? 1 : -1;
            l.sort((x, y) -> sign * String.valueOf(s(x, sortBy)).compareTo(String.valueOf(s(y, sortBy))));
            return Json.page(l, r, "Content");
        });
        route("GET", T + "/dealer/leaderboard/of-the/{of}", true, r -> leaderboard(true, r.p(1)));
        route("GET", T + "/advisor/leaderboard/of-the/{of}", true, r -> leaderboard(false, r.p(1)));
        route("PUT", T + "/push-notification/update/one-signal-device-id", true, r -> {
            String id = s(r.body(), "deviceId", "device_id", "playerId", "oneSignalDeviceId");
            if (id == null) throw new Http(400, "Device id is required");
            store.deviceIds.put(s(r.user, "id"), id);
            return env(o("deviceId", id), "Device id updated");
        });
    }

    // ------------------------------------------------------------------ places, files, pages

    static JsonObject idName(JsonObject p) {
        return o("id", s(p, "id"), "name", s(p, "name"));
    }

    private static List<JsonObject> children(List<JsonObject> l, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : l) if (parent.equals(s(p, "_parent"))) out.add(p);
        return out;
    }

    private static JsonObject places(List<JsonObject> l, BackendStub.Req r) {
        int rows = r.qi("rows", 100);
        return env(copy(Json.a(l.subList(0, Math.min(rows, l.size())))), "List", l.size());
    }

    /** The bytes of the multipart part named "file". */
    private static byte[] filePart(BackendStub.Req r) {
        int bi = r.contentType.indexOf("boundary=");
        if (bi < 0) return r.raw;
        String boundary = "--" + r.contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static Raw file(String key) {
        byte[] b = store.files.get(key);
        if (b == null) return new Raw(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        boolean png = b.length > 3 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        return new Raw(200, png ? "image/png" : "image/jpeg", b);
    }

    private static Raw page(String name) {
        String title, body;
        switch (name.replace(".html", "")) {
            case "about-dealer":
                title = "About the programme";
                body = "Partner dealers earn points for every customer enrolment and redeem them in the rewards catalogue.";
                break;
            case "about-advisor":
                title = "About the programme";
                body = "Smart advisors earn points for every customer they enrol and every service voucher used.";
                break;
            case "faq-dealer":
                title = "FAQ";
                body = "<h3>How do I earn points?</h3><p>Enrol customers and their vehicles.</p>"
                        + "<h3>How do I add credit?</h3><p>Pay online or by NEFT from Add Credit.</p>";
                break;
            case "help-desk":
                title = "Help desk";
                body = "Call 1800-000-0000 (10 am to 6 pm) or mail helpdesk@example.com.";
                break;
            default:
                return new Raw(404, "text/html; charset=utf-8", "<html><body>Page not found</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        return Raw.html("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>");
    }

    private static Raw welcomeKit() {
        return pdf(Arrays.asList("Welcome kit", "Welcome to the dealer loyalty programme.",
                "Enrol customers, earn points, redeem rewards.", "Help desk: 1800-000-0000"));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A one-page PDF with the given lines of text. */
    static Raw pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET\n");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        byte[] b = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
        return new Raw(200, "application/pdf", out.toByteArray());
    }

    // ------------------------------------------------------------------ billing stand-in

    /**
     * The billing page: GET or POST /payment with data = the app's PaymentRequest JSON. It answers
     * unpaid (status Failure) unless a test called BackendStub.setPaymentPaid(true); then the
     * dealer with the request's phone gets the amount in the wallet (and becomes active). The
     * outcome is the URL /payment/result?status&bank_ref_no&order_id&amount, carried as a#result
     * and as a redirect, as activities/payment/PaymentWebViewActivity reads it.
     */
    private static Object payment(BackendStub.Req r) throws Exception {
        String data = r.q("data");
        if (data == null && r.raw.length > 0) {
            String form = new String(r.raw, StandardCharsets.UTF_8);
            data = form.trim().startsWith("{") ? form : null;
            for (String pair : form.split("&")) if (pair.startsWith("data=")) data = URLDecoder.decode(pair.substring(5), "UTF-8");
        }
        JsonObject req = new JsonObject();
        try {
            req = new com.google.gson.JsonParser().parse(data).getAsJsonObject();
        } catch (Exception ignored) {
            // no or bad data: an unpaid page with no amount
        }
        String amount = s(req, "amount") == null ? "0" : s(req, "amount");
        String orderId = "PAY" + store.next();
        boolean paid = BackendStub.paymentPaid() && Json.d(req, "amount") > 0;
        String bankRef = "";
        if (paid) {
            bankRef = "BRN" + store.next();
            JsonObject u = store.byPhone(s(req, "phone"), "Dealer");
            if (u != null && obj(u, "wallet") != null) {
                JsonObject w = u.getAsJsonObject("wallet");
                w.addProperty("totalAmount", Json.d(w, "totalAmount") + Json.d(req, "amount"));
                store.walletEntry(s(u, "id"), Json.i(w, "id"), amount, "Wallet recharge (online, " + bankRef + ")", "CREDIT", 0);
                u.getAsJsonObject("dealer").addProperty("active", true);
                u.addProperty("active", true);
            }
        }
        String status = paid ? "Success" : "Failure";
        String host = r.host == null ? "127.0.0.1" : r.host;
        String result = "http://" + host + "/payment/result?status=" + status + "&bank_ref_no=" + URLEncoder.encode(bankRef, "UTF-8")
                + "&order_id=" + orderId + "&amount=" + URLEncoder.encode(amount, "UTF-8");
        BackendStub.log("payment " + orderId + " amount " + amount + ": " + status);
        return Raw.html("<html><head><title>Payment</title><meta http-equiv=\"refresh\" content=\"2;url=" + result + "\"></head>"
                + "<body><h1>Billing</h1><p>Order " + orderId + ", amount Rs " + esc(amount) + " for " + esc(s(req, "name")) + "</p>"
                + "<p id=\"status\">" + (paid ? "Paid" : "Unpaid") + "</p><a id=\"result\" href=\"" + result + "\">Continue</a>"
                + "<script>setTimeout(function(){location.replace(\"" + result + "\");},2000);</script></body></html>");
    }

    // ------------------------------------------------------------------ wallet, points, leaderboards

    /** Saves a bank account; it replaces the user's account with the same purpose. */
    static void addAccount(JsonObject user, JsonObject account) {
        account.addProperty("id", "acc" + store.next());
        List<JsonObject> l = Store.list(store.accounts, s(user, "id"));
        l.removeIf(a -> String.valueOf(s(a, "purpose")).equalsIgnoreCase(s(account, "purpose")));
        l.add(0, account);
    }

    private static int walletId(JsonObject u) {
        JsonObject w = obj(u, "wallet");
        return w == null ? 0 : Json.i(w, "id");
    }

    private static double walletAmount(JsonObject u) {
        JsonObject w = obj(u, "wallet");
        return w == null ? 0 : Json.d(w, "totalAmount");
    }

    private static List<JsonObject> wallet(JsonObject u, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : Store.list(store.walletHistory, s(u, "id"))) if (type.equals(s(e, "type"))) l.add(e);
        return l;
    }

    private static List<JsonObject> points(JsonObject u, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : Store.list(store.pointHistory, s(u, "id"))) if (type == null || type.equals(s(e, "type"))) l.add(e);
        return l;
    }

    /** Ranks active dealers (or enrolled advisors) by points earned in the last quarter or month. */
    private static JsonObject leaderboard(boolean dealers, String of) {
        int days = "month".equalsIgnoreCase(of) ? 30 : 91;
        String since = Json.now(-days);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.users.values()) {
            JsonObject d = obj(u, "dealer"), a = obj(u, "advisor");
            if (dealers ? d == null || !Json.b(d, "active") : a == null || !Json.b(a, "selfEnrolled")) continue;
            int earned = 0, enrolments = 0, redeemed = 0;
            for (JsonObject e : Store.list(store.pointHistory, s(u, "id"))) {
                if (s(e, "created_at").compareTo(since) < 0) continue;
                int amount = Json.i(e, "amount");
                if (amount > 0) earned += amount;
                else redeemed++;
                if (s(e, "title").startsWith("Customer enrolment")) enrolments++;
            }
            JsonObject row = o("totalScore", earned, "parameter1", String.valueOf(enrolments), "parameter2", String.valueOf(earned),
                    "parameter3", String.valueOf(redeemed), "parameter4", "0", "parameter5", "0");
            JsonObject user = Json.pick(u, "id", "name", "lastName", "cityName", "stateName", "photoPath");
            if (dealers) {
                row.add("dealer", o("id", s(d, "id"), "dealerCode", s(d, "dealerCode"), "billingName", s(d, "billingName"),
                        "dealershipName", s(d, "dealershipName"), "user", user));
            } else {
                row.add("advisor", o("id", s(a, "id"), "advisorId", s(a, "advisorId"), "dealerCode", s(a, "dealerCode"), "user", user));
            }
            rows.add(row);
        }
        rows.sort((x, y) -> Integer.compare(Json.i(y, "totalScore"), Json.i(x, "totalScore")));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        return env(Json.a(rows), "Leaderboard");
    }
}
