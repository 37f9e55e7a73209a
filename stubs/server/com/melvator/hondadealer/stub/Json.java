package com.melvator.hondadealer.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Small helpers to build and read JSON for the backend stand-in. */
final class Json {

    private Json() {
    }

    /** An object from key/value pairs; values may be JsonElement, String, Number, Boolean or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(el(i));
        return a;
    }

    static JsonArray a(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement i : items) a.add(i);
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** The usual envelope {additionalData, data, message, total}. */
    static JsonObject env(Object data, String message, int total) {
        return o("additionalData", null, "data", data, "message", message, "total", total);
    }

    static JsonObject env(Object data, String message) {
        return env(data, message, data instanceof JsonArray ? ((JsonArray) data).size() : 0);
    }

    /** A page of a list: query page (from 1) and rows; total is the whole count. */
    static JsonObject page(List<JsonObject> all, BackendStub.Req r, String message) {
        int rows = Math.max(1, r.qi("rows", 10));
        int page = Math.max(1, r.qi("page", 1));
        List<JsonObject> part = new ArrayList<>();
        for (int i = (page - 1) * rows; i < all.size() && i < page * rows; i++) part.add(all.get(i));
        return env(copy(a(part)), message, all.size());
    }

    /** A deep copy without the stand-in's private keys (those starting with "_"). */
    @SuppressWarnings("unchecked")
    static <T extends JsonElement> T copy(T e) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            JsonObject c = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) c.add(en.getKey(), copy(en.getValue()));
            }
            return (T) c;
        }
        if (e.isJsonArray()) {
            JsonArray c = new JsonArray();
            for (JsonElement i : e.getAsJsonArray()) c.add(copy(i));
            return (T) c;
        }
        return e;
    }

    /** Only the named keys of an object (copied). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) c.add(k, src.has(k) ? copy(src.get(k)) : JsonNull.INSTANCE);
        return c;
    }

    /** A string member, or null when absent, null or not a primitive. */
    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonPrimitive()) return null;
        return o.get(key).getAsString();
    }

    /** The first non-empty string among the keys. */
    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = s(o, k);
            if (v != null && !v.trim().isEmpty()) return v.trim();
        }
        return null;
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : null;
    }

    static int i(JsonObject o, String key) {
        try {
            return (int) Math.round(o.get(key).getAsDouble());
        } catch (Exception e) {
            return 0;
        }
    }

    static double d(JsonObject o, String key) {
        try {
            return o.get(key).getAsDouble();
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String key) {
        try {
            return o.get(key).getAsBoolean();
        } catch (Exception e) {
            return false;
        }
    }

    /** The body's object under the first present key, else the body itself (flat requests). */
    static JsonObject inner(JsonObject body, String... keys) {
        for (String k : keys) {
            JsonObject o = obj(body, k);
            if (o != null) return o;
        }
        return body;
    }

    /** Now (or days from now) as date-time with offset, as the app parses it ("...ssZZZZZ"). */
    static String now(int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    static String now() {
        return now(0);
    }

    static String date(int days) {
        return now(days).substring(0, 10);
    }
}
