// Stand-in server (test code): name cards. The biz_update sync (cards, group cards, deletions
// newer than the app's watermarks), scanned (OCR) cards and their upload, member cards gained by
// exchange, cards another member shares (share_cont), closeness and grade, the member's card
// groups, card memos, and profile images.
package com.melrorio.nameq.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds every card in one uid-keyed map, each tagged with its owner, the member it shows (f_muid,
 * 0 for scans) and group_type MEMBER or OCR, plus a signdate from srv.stamp(). The biz_update sync
 * splits the caller's cards by type, keeps those whose signdate exceeds the matching watermark,
 * newest first, and adds the caller's tombstones that remove left in deleted after the deletion
 * watermark. view overlays a member card with that member's current profile at read time, and
 * handle returns false for any path it doesn't serve.
 */
final class Cards implements StandInServer.Area {
    static final int MEMBER = 10, OCR = 11;
    static final String[] FIELDS = {"name", "company", "part", "level", "hp", "email", "tel", "fax", "address",
            "city", "typeb", "website", "comment", "latitude", "longitude", "cmp_cd", "cert_num"};

    private final StandInServer srv;
    /** Every card by uid: owner, f_muid, group_type, signdate and the TempNameCard fields. */
    final Map<Integer, JsonObject> cards = new LinkedHashMap<>();
    final List<JsonObject> deleted = new ArrayList<>();
    final Map<Integer, JsonObject> groups = new LinkedHashMap<>();
    final List<JsonObject> marks = new ArrayList<>();
    final Map<Integer, JsonObject> memos = new LinkedHashMap<>();

    Cards(StandInServer srv) {
        this.srv = srv;
    }

    /**
     * Gives owner the member card of fmuid (an exchange) once. The app's sync inserts every card
     * newer than its watermark as a new row, so a card it holds keeps its sign date.
     */
    void link(int owner, int fmuid) {
        if (find(owner, MEMBER, fmuid) != null) return;
        JsonObject c = Req.o("uid", srv.nextId(), "owner", owner, "f_muid", fmuid, "group_type", MEMBER, "state", 0, "read", 0,
                "signdate", srv.stamp());
        cards.put(c.get("uid").getAsInt(), c);
    }

    /** /share_cont of a card of the sharer's (content_uid): each member named gets it, a scanned card as a copy. */
    boolean share(Req r) {
        int from = r.i("creater_uid");
        JsonObject c = cards.get(r.i("content_uid"));
        if (c == null || c.get("owner").getAsInt() != from) c = find(from, MEMBER, r.i("content_uid"));
        if (c == null) return false;
        for (String s : new java.util.LinkedHashSet<>(List.of((r.s("target_muid") + "," + r.s("muids")).split("\\D+")))) {
            if (s.isEmpty() || srv.members.get(Integer.parseInt(s)) == null) continue;
            if (c.get("group_type").getAsInt() == MEMBER) link(Integer.parseInt(s), c.get("f_muid").getAsInt());
            else {
                JsonObject copy = c.deepCopy();
                copy.addProperty("uid", srv.nextId());
                copy.addProperty("owner", Integer.parseInt(s));
                copy.addProperty("signdate", srv.stamp());
                cards.put(copy.get("uid").getAsInt(), copy);
            }
        }
        return true;
    }

    JsonObject find(int owner, int type, int fmuid) {
        for (JsonObject c : cards.values())
            if (c.get("owner").getAsInt() == owner && c.get("group_type").getAsInt() == type && c.get("f_muid").getAsInt() == fmuid) return c;
        return null;
    }

    List<JsonObject> ownedBy(int owner) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : cards.values()) if (c.get("owner").getAsInt() == owner) l.add(view(c));
        return l;
    }

    /** The card in TempNameCard's fields; a member card shows that member's current profile. */
    JsonObject view(JsonObject c) {
        JsonObject v = c.deepCopy();
        if (c.get("group_type").getAsInt() == MEMBER) {
            Members.Member m = srv.members.byMuid.get(c.get("f_muid").getAsInt());
            for (String k : FIELDS) if (m != null && m.profile.has(k)) v.add(k, m.profile.get(k));
            if (m != null) v.addProperty("photo", srv.members.field(m.muid, "photo1"));
            if (m != null) v.addProperty("image", srv.members.field(m.muid, "vcard_image1"));
        }
        return v;
    }

    /** A card view in the fields of the app's NameCard (numbers where it holds numbers). */
    JsonObject nameCard(JsonObject v) {
        JsonObject n = new JsonObject();
        for (String k : new String[]{"name", "company", "part", "level", "hp", "email", "tel", "fax", "address", "website", "comment", "photo", "cert_num"})
            n.addProperty(k, v.has(k) && !v.get(k).isJsonNull() ? v.get(k).getAsString() : "");
        n.addProperty("uid", v.get(v.get("group_type").getAsInt() == OCR ? "uid" : "f_muid").getAsInt());
        n.addProperty("type", v.get("group_type").getAsInt());
        n.addProperty("image1", v.has("image") && !v.get("image").isJsonNull() ? v.get("image").getAsString() : "");
        n.addProperty("signDate", v.get("signdate").getAsLong());
        n.addProperty("city", (int) number(v, "city"));
        n.addProperty("typeB", (int) number(v, "typeb"));
        n.addProperty("cmp_cd", (int) number(v, "cmp_cd"));
        n.addProperty("latitude", number(v, "latitude"));
        n.addProperty("longitude", number(v, "longitude"));
        return n;
    }

    private static double number(JsonObject o, String k) {
        try {
            return Double.parseDouble(o.get(k).getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void remove(JsonObject c) {
        cards.remove(c.get("uid").getAsInt());
        deleted.add(Req.o("owner", c.get("owner"), "f_muid", c.get("f_muid"), "uid", c.get("uid"),
                "group_type", c.get("group_type"), "signdate", srv.stamp()));
    }

    private static List<JsonObject> newer(List<JsonObject> l, long mark) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (o.get("signdate").getAsLong() > mark) out.add(o);
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("signdate").getAsLong()).reversed());
        return out;
    }

    private List<JsonObject> mine(List<JsonObject> l, int owner) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (o.get("owner").getAsInt() == owner) out.add(o);
        return out;
    }

    @Override
    public boolean handle(Req r) {
        int muid = r.i("muid");
        switch (r.path) {
            case "/biz_update": {
                if (srv.members.get(muid) == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                List<JsonObject> member = new ArrayList<>(), ocr = new ArrayList<>();
                for (JsonObject c : ownedBy(muid)) (c.get("group_type").getAsInt() == OCR ? ocr : member).add(c);
                List<JsonObject> list = newer(member, r.l("update_nameqlist"));
                list.addAll(newer(ocr, r.l("update_ocrlogs")));
                list.sort(Comparator.comparingLong((JsonObject o) -> o.get("signdate").getAsLong()).reversed());
                return r.answer(Req.ok("update_nameqlist", list, "update_cardbooks", List.of(),
                        "update_deletelist", newer(mine(deleted, muid), r.l("update_deletelist")), "update_delete_group", List.of()));
            }
            case "/upload": {
                if (srv.members.get(muid) == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                String type = r.s("type");
                if (type.equals("ocrlogs")) {
                    JsonObject c = r.fill(Req.o("uid", srv.nextId(), "owner", muid, "f_muid", 0, "group_type", OCR,
                            "state", 0, "read", 0, "signdate", srv.stamp()), FIELDS);
                    String image = srv.files.save(r, "fileData");
                    c.addProperty("image", image);
                    c.addProperty("image2", srv.files.save(r, "upfilename"));
                    cards.put(c.get("uid").getAsInt(), c);
                    return r.answer(Req.ok("uid", c.get("uid").getAsString(), "filename", r.fileNames.get("fileData"), "path", image));
                }
                String slot = type.equals("profile") ? "photo1" : type.matches("vcard[123]") ? "vcard_image" + type.charAt(5) : null;
                String url = srv.files.save(r, "fileData");
                if (slot == null || url == null) return r.answer(Req.fail("잘못된 업로드입니다."));
                srv.members.get(muid).profile.addProperty(slot, url);
                return r.answer(Req.ok("path", url));
            }
            case "/biz_ocrlogs":
            case "/card/ocrlogs": {
                JsonObject c = cards.get(r.i("uid"));
                if (r.path.equals("/card/ocrlogs") && r.method.equals("POST")) {
                    if (srv.members.get(muid) == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                    c = r.fill(Req.o("uid", srv.nextId(), "owner", muid, "f_muid", 0, "group_type", OCR, "state", 0,
                            "read", 0, "signdate", srv.stamp(), "cert_num", r.s("certNum")), FIELDS);
                    r.fill(c, "image", "image2");
                    cards.put(c.get("uid").getAsInt(), c);
                    return r.answer(Req.ok("uid", c.get("uid")));
                }
                if (c == null || c.get("group_type").getAsInt() != OCR) return r.answer(404, Req.fail("명함이 없습니다."));
                if (r.s("mode").equals("update1")) {
                    r.fill(c, FIELDS); // the sync sends new cards only: an edit keeps the card's sign date
                    return r.answer(Req.ok());
                }
                return r.answer(view(c));
            }
            case "/v3/cardbooks/cmp_cd": {
                JsonObject c = cards.get(r.i("uid"));
                if (c == null) return r.answer(Req.fail("명함이 없습니다."));
                r.fill(c, "cmp_cd", "cert_num");
                return r.answer(Req.ok());
            }
            case "/ocrlogs":
            case "/nameqlist": {
                boolean ocr = r.path.equals("/ocrlogs");
                JsonObject c = ocr ? cards.get(r.i("idx")) : find(muid, MEMBER, r.i("fmuid"));
                if (c == null || c.get("owner").getAsInt() != muid || (ocr && c.get("group_type").getAsInt() != OCR))
                    return r.answer(Req.fail("명함이 없습니다."));
                remove(c);
                return r.answer(Req.ok());
            }
            case "/biz_closeness":
            case "/biz_estimate":
                return mark(r, r.path.equals("/biz_closeness") ? "closeness" : "mgrade", muid);
            case "/v3/closeness/list":
            case "/v3/mgrade/list": {
                String key = r.path.contains("closeness") ? "closeness" : "mgrade";
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : marks)
                    if (o.get("owner").getAsInt() == muid && o.has(key))
                        l.add(Req.o("group_type", o.get("group_type"), key, o.get(key), "fmuid", o.get("f_muid")));
                return r.answer(Req.ok("data", l, "totalCount", l.size()));
            }
            case "/v3/grouping/check": {
                for (JsonObject g : groups.values())
                    if (g.get("owner").getAsInt() == muid && g.get("name").getAsString().equals(r.s("name")))
                        return r.answer(Req.o("result", true, "msg", "이미 있는 이름입니다."));
                return r.answer(Req.o("result", false, "msg", "사용할 수 있는 이름입니다."));
            }
            case "/group":
                return group(r, muid);
            case "/biz_cardmemo":
                return memo(r, muid);
        }
        return false;
    }

    /** Closeness (biz_closeness) or grade (biz_estimate) of one card: insert, load, update. */
    private boolean mark(Req r, String key, int muid) {
        JsonObject m = null;
        boolean update = r.s("mode").equals("update");
        for (JsonObject o : marks) {
            // An update names the record by uid; the grade's update sends no muid.
            boolean mine = o.get("owner").getAsInt() == muid || update && !r.has("muid");
            if (!mine) continue;
            if (update ? o.get("uid").getAsInt() == r.i("uid")
                    : o.get("f_muid").getAsInt() == r.i("f_muid") && o.get("group_type").getAsInt() == r.i("group_type")) m = o;
        }
        switch (r.s("mode")) {
            case "insert":
                if (!r.has(key)) return r.answer(Req.fail("값이 없습니다."));
                if (m == null) marks.add(m = Req.o("uid", srv.nextId(), "owner", muid, "f_muid", r.i("f_muid"), "group_type", r.i("group_type")));
                r.fill(m, key);
                return r.answer(Req.ok(key, m.get(key)));
            case "update":
                if (m == null || !r.has(key)) return r.answer(Req.fail("값이 없습니다."));
                r.fill(m, key);
                return r.answer(Req.ok(key, m.get(key)));
            default:
                if (m == null || !m.has(key)) return r.answer(Req.fail("저장된 값이 없습니다."));
                return r.answer(Req.ok(key, m.get(key), "uid", m.get("uid")));
        }
    }

    private boolean group(Req r, int muid) {
        if (srv.members.get(muid) == null) return r.answer(Req.fail("회원 정보가 없습니다."));
        JsonObject g = groups.get(r.i("uid"));
        if (g != null && g.get("owner").getAsInt() != muid) g = null;
        switch (r.s("mode")) {
            case "insert":
                if (!r.has("name")) return r.answer(Req.fail("이름을 입력해주세요."));
                g = Req.o("uid", srv.nextId(), "owner", muid, "name", r.s("name"), "type", r.has("type") ? r.i("type") : MEMBER);
                groups.put(g.get("uid").getAsInt(), g);
                return r.answer(Req.ok("group_uid", g.get("uid").getAsString()));
            case "update":
                if (g == null || !r.has("name")) return r.answer(Req.fail("명함첩이 없습니다."));
                g.addProperty("name", r.s("name"));
                return r.answer(Req.ok("uid", g.get("uid")));
            case "delete":
                if (g == null) return r.answer(Req.fail("명함첩이 없습니다."));
                groups.remove(g.get("uid").getAsInt());
                return r.answer(Req.ok("uid", g.get("uid")));
            default:
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : groups.values()) if (o.get("owner").getAsInt() == muid) l.add(o);
                return r.answer(Req.ok("data", l, "totalCount", l.size()));
        }
    }

    /** Memos on one card (nq_uid, group_type): load, save, update, delete; and add from the main screen. */
    private boolean memo(Req r, int muid) {
        if (srv.members.get(muid) == null) return r.answer(Req.fail("회원 정보가 없습니다."));
        JsonObject m = memos.get(r.i("uid"));
        if (m != null && m.get("owner").getAsInt() != muid) m = null;
        String[] keys = {"kind", "metting_date", "name", "company", "city", "typeb", "image1", "image2", "image3",
                "sales_step", "sales_account", "group_type"};
        int nq = r.i("nq_uid"), type = r.i("group_type");
        switch (r.s("mode")) {
            case "save":
            case "add":
                if (!r.has("memo") && !r.has("description")) return r.answer(Req.fail("메모를 입력해주세요."));
                m = r.fill(Req.o("uid", srv.nextId(), "owner", muid, "puid", muid,
                        "nq_uid", r.s("mode").equals("add") ? r.i("f_muid") : nq), keys);
                memos.put(m.get("uid").getAsInt(), m);
                nq = m.get("nq_uid").getAsInt();
                break;
            case "update":
                if (m == null) return r.answer(Req.fail("메모가 없습니다."));
                r.fill(m, keys);
                nq = m.get("nq_uid").getAsInt();
                type = m.get("group_type").getAsInt();
                break;
            case "delete":
                if (m == null) return r.answer(Req.fail("메모가 없습니다."));
                memos.remove(m.get("uid").getAsInt());
                nq = m.get("nq_uid").getAsInt();
                m = null;
                break;
            case "load":
                break;
            default:
                return r.answer(Req.fail("알 수 없는 요청입니다."));
        }
        if (m != null) {
            if (r.has("memo") || r.has("description")) m.addProperty("descr", r.has("memo") ? r.s("memo") : r.s("description"));
            m.addProperty("update_date", srv.stamp());
        }
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject o : memos.values())
            if (o.get("owner").getAsInt() == muid && o.get("nq_uid").getAsInt() == nq
                    && (type < 0 || o.get("group_type").getAsString().equals(Integer.toString(type)))) l.add(o);
        return r.answer(Req.ok("data", l));
    }
}
