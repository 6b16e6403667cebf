// Stand-in server (test code): what members pass one another. Live cards and their answers, the
// push/alarm list, cards shared with a company (biz_clistp2, share requests in biz_favorcard)
// and the company's shared groups (cgrouping, getCompanyGroup.php).
package com.melrorio.nameq.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Shared implements StandInServer.Area {
    private final StandInServer srv;
    final List<JsonObject> alarms = new ArrayList<>();
    final List<JsonObject> shares = new ArrayList<>();
    final Map<Integer, JsonObject> groups = new LinkedHashMap<>();

    Shared(StandInServer srv) {
        this.srv = srv;
    }

    /** A push to muid from fmuid, kept for the alarm list. */
    JsonObject alarm(int muid, int fmuid, int type, String act, String title, String message) {
        JsonObject a = Req.o("idx", srv.nextId(), "muid", muid, "fmuid", fmuid, "alert_type", type, "actname", act,
                "push_title", title, "message", message, "signdate", srv.stamp(), "aid", "",
                "vcard_image1", srv.members.field(fmuid, "vcard_image1"), "vcard_image2", srv.members.field(fmuid, "vcard_image2"),
                "vcard_image3", srv.members.field(fmuid, "vcard_image3"));
        alarms.add(a);
        return a;
    }

    @Override
    public boolean handle(Req r) {
        int muid = r.i("muid");
        switch (r.path) {
            case "/pushlist": {
                List<JsonObject> l = new ArrayList<>();
                for (int k = alarms.size() - 1; k >= 0; k--) {
                    JsonObject a = alarms.get(k);
                    if (a.get("muid").getAsInt() == muid && (r.i("idx") <= 0 || a.get("idx").getAsInt() < r.i("idx"))) l.add(a);
                }
                return r.answer(Req.ok("data", l.subList(0, Math.min(20, l.size())), "total_count", l.size()));
            }
            case "/v3/alarm/add": {
                if (srv.members.get(muid) == null || srv.members.get(r.i("f_muid")) == null)
                    return r.answer(Req.fail("회원 정보가 없습니다."));
                JsonObject a = alarm(r.i("f_muid"), muid, r.i("alert_type"), r.s("actname"), srv.members.field(muid, "name"), r.s("message"));
                return r.answer(Req.ok("data", List.of(a), "total_count", 1));
            }
            case "/biz_live": {
                if (r.s("mode").equals("send")) {
                    int me = r.i("receive_muid"), owner = r.i("f_muid");
                    if (srv.members.get(me) == null || srv.members.get(owner) == null) return r.answer(Req.fail("명함을 찾을 수 없습니다."));
                    srv.cards.link(me, owner);
                    JsonObject card = srv.cards.nameCard(srv.cards.view(srv.cards.find(me, Cards.MEMBER, owner)));
                    return r.answer(Req.ok("stmt", List.of(card)));
                }
                int other = r.i("f_muid");
                if (srv.members.get(muid) == null || srv.members.get(other) == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                boolean yes = r.s("status").matches("1|Y|y|true|accept(_live)?");
                if (yes) {
                    srv.cards.link(muid, other);
                    srv.cards.link(other, muid);
                }
                alarm(other, muid, 1, yes ? "live_ok" : "live_no", srv.members.field(muid, "name"), r.s("status"));
                return r.answer(Req.ok());
            }
            case "/v3/cardbooks/company/response": {
                Members.Member m = srv.members.get(muid);
                int buid = r.has("cuid") ? r.i("cuid") : r.i("buid");
                if (m == null || buid < 1000 || m.buid != buid) return r.answer(Req.fail("회사 정보가 없습니다."));
                for (JsonObject o : shares) // the asked member's answer (share_state 1 or 2) to a request
                    if (o.get("idx").getAsString().equals(r.s("uid")) && o.has("fmuid") && o.get("fmuid").getAsInt() == muid
                            && o.get("muid").getAsInt() != muid) {
                        o.addProperty("share_state", r.s("share_state"));
                        o.addProperty("reply", r.s("description"));
                        return r.answer(Req.ok());
                    }
                JsonObject s = null;
                for (JsonObject o : shares)
                    if (o.get("muid").getAsInt() == muid && o.get("uid").getAsInt() == r.i("uid") && o.get("cuid").getAsInt() == buid) s = o;
                if (s == null) shares.add(s = Req.o("idx", srv.nextId(), "muid", muid, "cuid", buid, "uid", r.i("uid")));
                r.fill(s, "fmuid", "group_type", "share_state", "description");
                s.addProperty("shared_date", StandInServer.now());
                s.addProperty("signdate", srv.stamp()); // epoch seconds, as the request list reads it
                s.addProperty("hidden", false);
                return r.answer(Req.ok());
            }
            case "/biz_clistp2": {
                Members.Member m = srv.members.get(muid);
                if (m == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                List<JsonObject> l = new ArrayList<>();
                for (int k = shares.size() - 1; k >= 0; k--) {
                    JsonObject s = shares.get(k);
                    JsonObject c = srv.cards.cards.get(s.get("uid").getAsInt());
                    if (c == null || s.get("cuid").getAsInt() != r.i("cuid") || !s.get("share_state").getAsString().equals("1")
                            || r.s("mode").equals("load_me2") && s.get("muid").getAsInt() != muid) continue;
                    JsonObject v = srv.cards.view(c);
                    if (!matches(v, r.s("q"))) continue;
                    v.add("idx", s.get("idx"));
                    v.add("muid", s.get("muid"));
                    v.addProperty("exp_name", srv.members.field(s.get("muid").getAsInt(), "name")); // the sharer
                    v.add("shared_date", s.get("shared_date"));
                    v.addProperty("shared", true);
                    v.addProperty("photo1", v.has("photo") ? v.get("photo").getAsString() : "");
                    l.add(v);
                }
                int from = Math.max(0, r.i("idx"));
                return r.answer(Req.ok("total_cnt", l.size(), "data", l.subList(Math.min(from, l.size()), Math.min(from + 20, l.size()))));
            }
            case "/biz_favorcard": {
                if (srv.members.get(muid) == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                if (r.s("mode").equals("delete")) {
                    for (JsonObject s : shares)
                        if (s.get("idx").getAsString().equals(r.s("uid")) && (s.get("fmuid").getAsInt() == muid || s.get("muid").getAsInt() == muid)) {
                            s.addProperty("hidden", true);
                            return r.answer(Req.ok());
                        }
                    return r.answer(Req.fail("요청이 없습니다."));
                }
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject s : shares) {
                    // requests to the member and those the member sent
                    if (!s.has("fmuid") || s.get("fmuid").getAsInt() != muid && s.get("muid").getAsInt() != muid || s.get("hidden").getAsBoolean()) continue;
                    int from = s.get("muid").getAsInt(), to = s.get("fmuid").getAsInt();
                    l.add(Req.o("uid", s.get("idx"), "muid", from, "fmuid", to, "cuid", s.get("cuid"), "share_state", s.get("share_state"),
                            "event_state", "0", "msg", s.get("description"), "fmsg", s.has("reply") ? s.get("reply") : "", "group_type", s.get("group_type"),
                            "name", srv.members.field(from, "name"), "fname", srv.members.field(to, "name"),
                            "cname", srv.members.field(from, "company"), "signdate", s.get("signdate"), "resigndate", "",
                            "image", srv.members.field(from, "photo1")));
                }
                return r.answer(Req.ok("data", l, "totalcount", l.size()));
            }
            case "/cgrouping":
            case "/app/api/blkr/getCompanyGroup.php":
                return group(r, muid);
        }
        return false;
    }

    /** True when q is empty or in the card's name, company, phone or e-mail. */
    static boolean matches(JsonObject card, String q) {
        if (q.trim().isEmpty()) return true;
        for (String k : new String[]{"name", "company", "hp", "email"})
            if (card.has(k) && !card.get(k).isJsonNull() && card.get(k).getAsString().contains(q.trim())) return true;
        return false;
    }

    /** Shared groups of a company (or of the member alone, without one) and the cards in them. */
    private boolean group(Req r, int muid) {
        Members.Member m = srv.members.get(muid);
        if (m == null) return r.answer(Req.fail("회원 정보가 없습니다."));
        int buid = m.buid >= 1000 ? m.buid : -muid;
        JsonObject g = groups.get(r.i("ocuid"));
        if (g != null && g.get("buid").getAsInt() != buid) g = null;
        List<String> fmuids = Arrays.asList(r.s("fmuids").split("\\s*,\\s*"));
        switch (r.s("mode")) {
            case "insert_group":
                if (!r.has("group_name")) return r.answer(Req.fail("이름을 입력해주세요."));
                g = Req.o("ocuid", srv.nextId(), "oc_subject", r.s("group_name"), "buid", buid, "group_type", 2,
                        "insert_date", srv.stamp(), "owner", muid, "cards", new JsonArray());
                groups.put(g.get("ocuid").getAsInt(), g);
                return r.answer(Req.ok("ocuid", g.get("ocuid")));
            case "delete_group":
                if (g == null) return r.answer(Req.fail("그룹이 없습니다."));
                groups.remove(g.get("ocuid").getAsInt());
                return r.answer(Req.ok());
            case "insert_incl":
            case "delete_incl": {
                if (g == null) return r.answer(Req.fail("그룹이 없습니다."));
                JsonArray in = g.getAsJsonArray("cards");
                for (String f : fmuids) {
                    if (f.isEmpty()) continue;
                    in.remove(new com.google.gson.JsonPrimitive(f));
                    if (r.s("mode").equals("insert_incl")) in.add(f);
                }
                return r.answer(Req.ok());
            }
            case "load_incl": {
                List<JsonObject> l = new ArrayList<>();
                for (Members.Member o : srv.members.all()) {
                    boolean in = r.i("ocuid") == -1 ? o.buid == m.buid && m.buid >= 1000
                            : g != null && g.getAsJsonArray("cards").contains(new com.google.gson.JsonPrimitive(Integer.toString(o.muid)));
                    if (!in) continue;
                    JsonObject v = srv.members.card(o);
                    v.addProperty("f_muid", o.muid);
                    v.addProperty("uid", o.muid);
                    v.addProperty("group_type", Cards.MEMBER);
                    if (matches(v, r.s("q"))) l.add(v);
                }
                if (r.i("ocuid") != -1 && g == null) return r.answer(Req.fail("그룹이 없습니다."));
                return r.answer(Req.ok("total_cnt", l.size(), "data", l));
            }
            default: {
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject o : groups.values()) if (o.get("buid").getAsInt() == buid) l.add(o);
                return r.answer(Req.ok("data", l));
            }
        }
    }
}
