// Stand-in server (test code): one HTTP request as the stand-in's areas read it, and the answer
// they give. Query, form, JSON and multipart parameters all land in one map.
package com.melrorio.nameq.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    static final Gson GSON = new Gson();

    final HttpExchange ex;
    final String method;
    /** The request path less a leading "/api/v1" and a trailing "/". */
    final String path;
    final Map<String, String> p = new HashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    JsonElement json = JsonNull.INSTANCE;

    int status = 200;
    String type = "application/json; charset=utf-8";
    byte[] out;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        if (raw.startsWith("/api/v1/")) raw = raw.substring(7);
        if (raw.length() > 1 && raw.endsWith("/")) raw = raw.substring(0, raw.length() - 1);
        path = raw;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) return;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8));
        } else if (ct.startsWith("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                json = JsonNull.INSTANCE;
            }
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            }
        }
    }

    private void form(String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                files.put(name.group(1), bytes);
                fileNames.put(name.group(1), new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    boolean is(String... paths) {
        for (String s : paths) if (path.equals(s)) return true;
        return false;
    }

    String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    boolean has(String k) {
        return !s(k).trim().isEmpty();
    }

    int i(String k) {
        try {
            return (int) Double.parseDouble(s(k).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    long l(String k) {
        try {
            return (long) Double.parseDouble(s(k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String header(String k) {
        String v = ex.getRequestHeaders().getFirst(k);
        return v == null ? "" : v;
    }

    /** Scheme, host and port this request came in on, for the addresses the stand-in hands out. */
    String base() {
        return "http://" + header("Host");
    }

    Req send(JsonElement body) {
        out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        return this;
    }

    /** send(body), then true: "this path was answered". */
    boolean answer(JsonElement body) {
        send(body);
        return true;
    }

    boolean answer(int code, JsonElement body) {
        send(code, body);
        return true;
    }

    Req send(int code, JsonElement body) {
        status = code;
        return send(body);
    }

    // JSON building ---------------------------------------------------------------------------

    static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement) return (JsonElement) x;
        if (x instanceof Boolean) return new JsonPrimitive((Boolean) x);
        if (x instanceof Number) return new JsonPrimitive((Number) x);
        if (x instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) x) a.add(v(o));
            return a;
        }
        return new JsonPrimitive(String.valueOf(x));
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) o.add((String) kv[k], v(kv[k + 1]));
        return o;
    }

    /** {"result":true,"msg":"ok", ...kv, "error":0}. */
    static JsonObject ok(Object... kv) {
        JsonObject o = o("result", true, "msg", "ok", "error", 0);
        for (Map.Entry<String, JsonElement> e : o(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** The failure shape the app's callbacks read: result false and a message. */
    static JsonObject fail(String msg) {
        return o("result", false, "msg", msg, "error", 1);
    }

    /** A copy of o with its keys listed in keys filled from the request's parameters. */
    JsonObject fill(JsonObject o, String... keys) {
        for (String k : keys) if (p.containsKey(k)) o.addProperty(k, s(k));
        return o;
    }
}
