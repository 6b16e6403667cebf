// Stand-in server (test code): associations, through both the v3 calls and the api/v1 ones.
// Making, finding and joining an association, its members, its notices (common, meeting,
// announcement) with hits, likes, attendance, attendees and replies, and the main screen's lists.
package com.melrorio.nameq.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps associations, their per-association member records and notices in insertion-ordered maps,
 * where a member with join_state 1 counts as joined for listing, posting and the summary. handle
 * accepts only association paths, drops a leading /v3 so v3 and plain paths meet in one switch,
 * and looks the notice up by idx, wid or uid first (for attendants/update, through the stored
 * answer that uid names). Calls needing no notice end in the first switch; the rest fail when none
 * was found. Notices carry their replies, attendance answers, likes and file urls, and lists give
 * the newest notice first.
 */
final class Associations implements StandInServer.Area {
    private final StandInServer srv;
    final Map<Integer, JsonObject> associations = new LinkedHashMap<>();
    /** Members by association: muid to {grade, join_state, part}. */
    final Map<Integer, Map<Integer, JsonObject>> members = new LinkedHashMap<>();
    final Map<Integer, JsonObject> notices = new LinkedHashMap<>();
    /** Each member's attendance answer by its uid: the notice's idx and the member. */
    final Map<Integer, int[]> attendances = new LinkedHashMap<>();
    /** The associations whose notices each member chose in the alarm settings (association/add). */
    final Map<Integer, java.util.Set<Integer>> alarms = new LinkedHashMap<>();

    Associations(StandInServer srv) {
        this.srv = srv;
    }

    private boolean joined(int buid, int muid) {
        JsonObject m = members.getOrDefault(buid, Map.of()).get(muid);
        return m != null && m.get("join_state").getAsInt() == 1;
    }

    private JsonObject info(JsonObject a) {
        return Req.o("buid", a.get("buid").getAsString(), "iidx", a.get("buid"), "manager_name", a.get("manager_name"),
                "logo_img", a.get("logo_img"), "insert_date", a.get("insert_date"), "name", a.get("name"));
    }

    /** A notice in the fields of AssociationContents, AssociationNotice and the v1 lists at once. */
    private JsonObject show(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("replies");
        o.remove("attend");
        o.remove("likes");
        o.addProperty("wr_good", n.getAsJsonArray("likes").size());
        o.addProperty("name", srv.members.field(n.get("id").getAsInt(), "name"));
        return o;
    }

    private List<JsonObject> noticesOf(int buid, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : notices.values())
            if ((buid < 0 || n.get("buid").getAsInt() == buid) && (type == null || n.get("notice_type").getAsString().equals(type)))
                l.add(0, show(n));
        return l;
    }

    private JsonObject reply(JsonObject n, int muid, String text) {
        JsonObject rp = Req.o("ridx", Integer.toString(srv.nextId()), "muid", Integer.toString(muid), "reg_date", StandInServer.now(),
                "depth", 1, "photo1", srv.members.field(muid, "photo1"), "name", srv.members.field(muid, "name"), "reply_contents", text);
        n.getAsJsonArray("replies").add(rp);
        return rp;
    }

    /** The notice's replies in the fields of the app's Reply (the v3 detail). */
    private List<JsonObject> replies(JsonObject n) {
        List<JsonObject> l = new ArrayList<>();
        for (com.google.gson.JsonElement e : n.getAsJsonArray("replies")) {
            JsonObject rp = e.getAsJsonObject();
            int who = rp.get("muid").getAsInt();
            l.add(Req.o("uid", rp.get("ridx").getAsInt(), "muid", who, "puid", 0, "depth", 1, "is_use", "Y", "name", rp.get("name"),
                    "company", srv.members.field(who, "company"), "level", srv.members.field(who, "level"), "photo1", rp.get("photo1"),
                    "comment", rp.get("reply_contents"), "signdate", rp.get("reg_date")));
        }
        return l;
    }

    /** The notice's files in the fields of the app's Attached: a stored name is its id, "_" and the original name. */
    private static List<JsonObject> files(JsonObject n) {
        List<JsonObject> l = new ArrayList<>();
        for (com.google.gson.JsonElement f : n.getAsJsonArray("files")) {
            String url = f.getAsString(), saved = url.substring(url.lastIndexOf('/') + 1);
            l.add(Req.o("uid", Integer.parseInt(saved.substring(0, saved.indexOf('_'))), "url_path", url.substring(0, url.lastIndexOf('/') + 1),
                    "file_name", saved, "file_original", saved.substring(saved.indexOf('_') + 1), "file_path", "/files/" + saved));
        }
        return l;
    }

    /** The members' attendance answers to the notice, each under the uid that attendants/update names it by. */
    private List<JsonObject> answers(JsonObject n) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject attend = n.getAsJsonObject("attend");
        for (Map.Entry<Integer, int[]> a : attendances.entrySet())
            if (a.getValue()[0] == n.get("idx").getAsInt() && attend.has(Integer.toString(a.getValue()[1])))
                l.add(Req.o("uid", a.getKey(), "muid", a.getValue()[1], "is_attend", attend.get(Integer.toString(a.getValue()[1]))));
        return l;
    }

    @Override
    public boolean handle(Req r) {
        if (!r.path.startsWith("/association/") && !r.path.startsWith("/v3/association/")
                && !r.path.startsWith("/notification/association/")) return false;
        int muid = r.i("muid");
        Members.Member me = srv.members.get(muid);
        String p = r.path.replaceFirst("^/v3", "");
        JsonObject n = notices.get(r.has("idx") ? r.i("idx") : r.has("wid") ? r.i("wid") : r.i("uid"));
        int[] attendance = p.equals("/association/attendants/update") ? attendances.get(r.i("uid")) : null; // its uid names the answer
        if (attendance != null) n = notices.get(attendance[0]);
        switch (p) {
            case "/association/openAssociation":
            case "/association/search":
            case "/association/myAssociation": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject a : associations.values())
                    if (p.endsWith("myAssociation") ? joined(a.get("buid").getAsInt(), muid)
                            : p.endsWith("search") ? a.get("name").getAsString().contains(r.s("keyword")) : a.get("as_open").getAsString().equals("1"))
                        l.add(info(a));
                return r.answer(Req.ok("list", l));
            }
            case "/association/make": {
                if (me == null || !r.has("as_name")) return r.answer(Req.fail("협회 이름을 입력해주세요."));
                int buid = srv.nextId();
                associations.put(buid, r.fill(Req.o("buid", buid, "uid", buid, "muid", muid, "name", r.s("as_name"),
                        "manager_name", srv.members.field(muid, "name"), "logo_img", r.s("as_pic"), "insert_date", StandInServer.now(),
                        "as_open", "1", "auto_join", "1"), "as_open", "as_description", "auto_join", "type", "as_provDate"));
                members.put(buid, new LinkedHashMap<>());
                members.get(buid).put(muid, Req.o("grade", 1, "join_state", 1, "part", "회장"));
                return r.answer(Req.ok("buid", Integer.toString(buid), "idx", Integer.toString(buid)));
            }
            case "/association/add": {
                if (me == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                alarms.put(muid, new java.util.HashSet<>());
                for (String b : r.s("buids").split("\\D+"))
                    if (!b.isEmpty()) alarms.get(muid).add(Integer.parseInt(b));
                for (String b : r.s("buids").split("\\D+"))
                    if (!b.isEmpty() && associations.containsKey(Integer.parseInt(b)))
                        members.get(Integer.parseInt(b)).putIfAbsent(muid, Req.o("grade", 2, "join_state", 1, "part", "회원"));
                return r.answer(Req.ok());
            }
            case "/association/member/join": {
                JsonObject a = associations.get(r.i("iidx"));
                if (me == null || a == null) return r.answer(Req.fail("협회가 없습니다."));
                if (members.get(r.i("iidx")).containsKey(muid)) return r.answer(Req.fail("이미 가입 신청한 협회입니다."));
                members.get(r.i("iidx")).put(muid, Req.o("grade", 2, "join_state", a.get("auto_join").getAsString().equals("1") ? 1 : 0, "part", "회원"));
                return r.answer(Req.ok());
            }
            case "/association/info": {
                int buid = r.has("buid") ? r.i("buid") : r.i("iidx");
                JsonObject a = associations.get(buid);
                if (a == null) return r.answer(Req.fail("협회가 없습니다."));
                JsonObject mine = members.get(buid).get(muid);
                JsonObject info = a.deepCopy(); // objects.api.Association reads insert_date as seconds
                info.addProperty("insert_date", srv.stamp());
                return r.answer(Req.ok("grade", mine == null ? 0 : mine.get("grade").getAsInt(), "member_count", members.get(buid).size(),
                        "associationData", info));
            }
            case "/association/member": {
                if (!associations.containsKey(r.i("iidx"))) return r.answer(Req.fail("협회가 없습니다."));
                List<JsonObject> l = new ArrayList<>();
                for (Map.Entry<Integer, JsonObject> e : members.get(r.i("iidx")).entrySet()) {
                    JsonObject v = e.getValue().deepCopy();
                    for (String k : new String[]{"photo1", "level", "name", "hp", "company", "email"}) v.addProperty(k, srv.members.field(e.getKey(), k));
                    v.addProperty("muid", Integer.toString(e.getKey()));
                    l.add(v);
                }
                JsonObject mine = members.get(r.i("iidx")).get(muid);
                return r.answer(Req.ok("list", l, "myState", mine == null ? -1 : mine.get("join_state").getAsInt()));
            }
            case "/association/meet":
            case "/association/alarm":
                return r.answer(Req.ok("list", noticesOf(r.i("buid"), p.endsWith("meet") ? "B" : null)));
            case "/association/myAssociationNotice": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : noticesOf(-1, null)) if (joined(o.get("buid").getAsInt(), muid)) l.add(o);
                return r.answer(Req.ok("list", l));
            }
            case "/association/members": {
                List<JsonObject> l = recent(muid);
                for (JsonObject o : l) o.addProperty("is_selected", alarms.getOrDefault(muid, java.util.Set.of()).contains(o.get("buid").getAsInt()) ? "Y" : "N");
                return r.answer(Req.ok("data", l));
            }
            case "/association/list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : noticesOf(r.i("buid"), r.has("notice_type") ? r.s("notice_type") : null))
                    if ((!r.has("q") || o.get("notice_title").getAsString().contains(r.s("q")))
                            && (!r.has("show_date") || o.get("show_date").getAsString().startsWith(r.s("show_date")))) l.add(o);
                int from = Math.max(0, r.i("page")) * 20;
                return r.answer(Req.ok("data", l.subList(Math.min(from, l.size()), Math.min(from + 20, l.size()))));
            }
            case "/association/notice/add": {
                int buid = r.i("buid");
                if (!associations.containsKey(buid) || !r.has("notice_title")) return r.answer(Req.fail("공지 정보를 입력해주세요."));
                int writer = r.has("id") ? r.i("id") : muid;
                if (!joined(buid, writer)) return r.answer(Req.fail("협회 회원이 아닙니다."));
                int idx = srv.nextId();
                notices.put(idx, r.fill(Req.o("idx", idx, "buid", buid, "id", writer, "uid", writer, "company", associations.get(buid).get("name"),
                        "notice_type", "common", "show_date", "", "write_date", StandInServer.now(), "wr_hit", 0, "is_use", "Y",
                        "wr_link", 0, "files", new JsonArray(), "replies", new JsonArray(), "attend", new JsonObject(), "likes", new JsonArray()),
                        "notice_title", "notice_contents", "notice_type", "show_date", "com_type"));
                return r.answer(Req.ok("idx", Integer.toString(idx), "buid", Integer.toString(buid)));
            }
        }
        if (n == null) return r.answer(Req.fail("게시글이 없습니다."));
        switch (p) {
            case "/notification/association/contents":
            case "/notification/association/announ/contents":
            case "/association/detail":
                n.addProperty("wr_hit", n.get("wr_hit").getAsInt() + 1);
                return r.answer(p.equals("/association/detail") ? Req.ok("data", show(n), "reply", replies(n), "attached", files(n),
                        "attendants", answers(n)) : show(n));
            case "/association/notice/detail/meet":
            case "/association/notice/detail/common": {
                n.addProperty("wr_hit", n.get("wr_hit").getAsInt() + 1);
                JsonObject v = show(n);
                v.addProperty("my_attend", n.getAsJsonObject("attend").has(Integer.toString(muid))
                        ? n.getAsJsonObject("attend").get(Integer.toString(muid)).getAsString() : "N");
                List<String> files = new ArrayList<>();
                for (com.google.gson.JsonElement f : n.getAsJsonArray("files")) files.add(f.getAsString());
                return r.answer(Req.ok("attach_file", files, "reply", n.get("replies"), "value", v));
            }
            case "/association/notice/detail/reply/add":
            case "/association/reply/add":
                if (me == null || !(r.has("reply") || r.has("reply_contents"))) return r.answer(Req.fail("댓글을 입력해주세요."));
            {
                JsonObject rp = reply(n, muid, r.has("reply") ? r.s("reply") : r.s("reply_contents"));
                return r.answer(Req.ok("reply", rp, "uid", rp.get("ridx").getAsInt()));
            }
            case "/association/reply/update":
            case "/association/reply/delete": {
                JsonArray replies = n.getAsJsonArray("replies");
                for (int k = 0; k < replies.size(); k++) {
                    JsonObject rp = replies.get(k).getAsJsonObject();
                    if (!rp.get("ridx").getAsString().equals(r.s("cuid")) || !rp.get("muid").getAsString().equals(Integer.toString(muid))) continue;
                    if (p.endsWith("delete")) replies.remove(k);
                    else rp.addProperty("reply_contents", r.s("reply_contents"));
                    return r.answer(Req.ok());
                }
                return r.answer(Req.fail("댓글이 없습니다."));
            }
            case "/association/notice/detail/setAttend":
            default:
                if (p.startsWith("/association/attendants/") || p.equals("/association/notice/detail/setAttend")) {
                    int who = attendance != null ? attendance[1] : r.has("puid") && r.i("puid") > 0 ? r.i("puid") : muid;
                    if (srv.members.get(who) == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                    n.getAsJsonObject("attend").addProperty(Integer.toString(who), r.s("is_attend").isEmpty() ? "Y" : r.s("is_attend"));
                    if (!p.equals("/association/attendants/add")) return r.answer(Req.ok("attend", n.getAsJsonObject("attend")));
                    int uid = srv.nextId();
                    attendances.put(uid, new int[]{n.get("idx").getAsInt(), who});
                    return r.answer(Req.ok("attend", n.getAsJsonObject("attend"), "uid", uid));
                }
                if (p.startsWith("/association/add_attendants/")) {
                    if (p.endsWith("delete")) n.getAsJsonObject("attend").remove(r.s("puid"));
                    else n.getAsJsonObject("attend").addProperty(r.s("puid"), "Y");
                    return r.answer(Req.ok());
                }
                if (p.equals("/association/notice/detail/like")) {
                    if (me == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                    JsonArray likes = n.getAsJsonArray("likes");
                    likes.remove(new com.google.gson.JsonPrimitive(muid));
                    if (!r.s("is_use").equals("N")) likes.add(muid);
                    return r.answer(Req.ok("wr_good", likes.size()));
                }
                return r.answer(404, Req.fail("no such path: " + r.path));
        }
    }

    /** The latest notice of each association muid belongs to, for the main summary. */
    List<JsonObject> recent(int muid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : associations.values()) {
            if (!joined(a.get("buid").getAsInt(), muid)) continue;
            List<JsonObject> ns = noticesOf(a.get("buid").getAsInt(), null);
            JsonObject o = ns.isEmpty() ? Req.o("buid", a.get("buid")) : ns.get(0);
            o.add("company", a.get("name"));
            l.add(o);
        }
        return l;
    }

    /** A file stored for a notice (file/association/upload) or as an association's logo. */
    boolean attach(Req r, String url) {
        JsonObject n = notices.get(r.i("idx"));
        JsonObject a = associations.get(r.i("buid"));
        if (n != null) n.getAsJsonArray("files").add(url);
        else if (a != null) a.addProperty("logo_img", url);
        return n != null || a != null;
    }
}
