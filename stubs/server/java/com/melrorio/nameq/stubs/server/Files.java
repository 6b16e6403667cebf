// Stand-in server (test code): files and the small outside services. File upload (api/v1 file,
// association files and logos; other areas' uploads store through save()) and download
// (/files/...), card and company locations near a point, business categories, Naver's URL
// shortener (/v1/util/shorturl.json and the short links), and the card-transfer page (/index).
package com.melrorio.nameq.stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Files implements StandInServer.Area {
    /** Business categories (typeb) the category list offers. */
    static final String[] CATEGORIES = {"제조업", "도매 및 소매업", "건설업", "정보통신업", "금융 및 보험업", "전문, 과학 및 기술 서비스업",
            "교육 서비스업", "보건업", "숙박 및 음식점업", "운수 및 창고업", "기타"};
    private final StandInServer srv;
    final Map<String, byte[]> stored = new HashMap<>();
    final Map<String, String> links = new HashMap<>();

    Files(StandInServer srv) {
        this.srv = srv;
    }

    /** Stores the request's file part, if it has one with content, and returns its download URL. */
    String save(Req r, String part) {
        byte[] data = r.files.get(part);
        if (data == null || data.length == 0) return null;
        String name = srv.nextId() + "_" + r.fileNames.get(part).replaceAll("[^\\w.-]", "_");
        stored.put(name, data);
        return r.base() + "/files/" + name;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(o.get(k).getAsString());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    @Override
    public boolean handle(Req r) {
        if (r.path.startsWith("/files/")) {
            byte[] data = stored.get(r.path.substring(7));
            if (data == null) return r.answer(404, Req.fail("파일이 없습니다."));
            r.type = "application/octet-stream";
            r.out = data;
            return true;
        }
        if (r.path.startsWith("/s/")) {
            String to = links.get(r.path.substring(3));
            if (to == null) return r.answer(404, Req.fail("링크가 없습니다."));
            r.status = 302;
            r.out = to.getBytes(StandardCharsets.UTF_8);
            return true;
        }
        switch (r.path) {
            case "/file/upload":
            case "/file/association/upload":
            case "/file/association/logo": {
                String part = r.files.containsKey("file") ? "file" : r.files.isEmpty() ? "file" : r.files.keySet().iterator().next();
                String url = save(r, part);
                if (url == null) return r.answer(400, Req.fail("파일이 없습니다."));
                if (!r.path.equals("/file/upload") && !srv.associations.attach(r, url)) return r.answer(404, Req.fail("협회 정보가 없습니다."));
                String saved = url.substring(url.lastIndexOf('/') + 1);
                return r.answer(Req.o("fileDownloadUri", url, "fileName", r.fileNames.get(part), "filePath", "/files/" + saved,
                        "fileType", "application/octet-stream", "savedName", saved, "size", r.files.get(part).length));
            }
            case "/app/api/getTypebList.php": {
                List<JsonObject> l = new ArrayList<>();
                for (int k = 0; k < CATEGORIES.length; k++) l.add(Req.o("uid", k + 1, "description", CATEGORIES[k]));
                return r.answer(Req.o("result", true, "totalCount", l.size(), "data", l));
            }
            case "/app/api/getCardListLocation.php":
            case "/app/api/getPotentialLocation.php": {
                // range and distance in kilometres.
                if (srv.members.get(r.i("muid")) == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                double lat = num(r.fill(new JsonObject(), "latitude"), "latitude"), lon = num(r.fill(new JsonObject(), "longitude"), "longitude");
                boolean cards = r.path.contains("CardList");
                List<JsonObject> l = new ArrayList<>();
                List<JsonObject> from = new ArrayList<>();
                if (cards) from.addAll(srv.cards.ownedBy(r.i("muid")));
                else for (Members.Member m : srv.members.all()) if (m.profile.has("company")) from.add(srv.members.card(m));
                for (JsonObject c : from) {
                    double d = km(lat, lon, num(c, "latitude"), num(c, "longitude"));
                    if (!(d <= r.i("range"))) continue;
                    JsonObject o = c.deepCopy();
                    o.addProperty("distance", String.format("%.2f", d));
                    o.addProperty("latitudeD", o.has("latitude") ? o.get("latitude").getAsString() : "");
                    o.addProperty("longitudeD", o.has("longitude") ? o.get("longitude").getAsString() : "");
                    o.addProperty("photo1", o.has("photo") ? o.get("photo").getAsString() : "");
                    // a company's uid and figures, in the fields of the app's CompanyLocation (none known: 0)
                    if (!cards) o.add("uid", o.get("muid"));
                    for (String k : new String[]{"employee", "sales", "profit", "profit_account"}) if (!cards && !o.has(k)) o.addProperty(k, "0");
                    l.add(o);
                }
                return r.answer(Req.ok("data", l, "totalCount", l.size()));
            }
            // Naver's short-URL API also needs the X-Naver-Client-Id and X-Naver-Client-Secret
            // headers and refuses a call without them; this stub reads no headers, so a call with
            // no keys or wrong keys still gets a link.
            case "/v1/util/shorturl.json": {
                if (!r.s("url").matches("https?://\\S+")) return r.answer(400, Req.o("code", "400", "message", "invalid url"));
                String code = Integer.toString(srv.nextId(), 36);
                links.put(code, r.s("url"));
                return r.answer(Req.o("code", "200", "message", "ok", "result", Req.o("url", r.base() + "/s/" + code, "orgUrl", r.s("url"))));
            }
            case "/index": {
                Members.Member m = srv.members.get(r.i("muid"));
                if (m == null || !r.s("type").matches("remember|camcard")) return r.answer(404, Req.fail("잘못된 요청입니다."));
                r.type = "text/html; charset=utf-8";
                r.out = ("<html><body><h1>명함 이전 (" + r.s("type") + ")</h1><p>" + m.email + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                return true;
            }
        }
        return false;
    }
}
