// Stand-in server (test code): work reports (/api/v1/works: list, detail, replies, expense
// add/update/delete), sharing a report and setting its customers, the v3 smartwork memo (kept apart), the
// risk-report join, notices, and the main screen's summary.
package com.melrorio.nameq.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps work reports in memory by id and answers their paths. A report is visible to its creator
 * and to the members in its shared array. The list filters on target_muid, keyword and owner, puts
 * the newest first and pages by ten. Detail returns a copy with member fields added. save() copies
 * the known fields from the request and strips a trailing .0 from buid and expense_list. It
 * replaces shared and attendees from JSON arrays of muid objects, and appends ids found in
 * participants and recipients. Only the creator may change or delete a report. share_cont falls
 * back to card sharing when no report matches, then adds or removes members. Memos, risk joins and
 * notices go to separate lists. Notices are kept newest first and filtered by type under
 * /v2/notification/. The summary takes the first notice and up to five of the member's cards in
 * reverse order.
 */
final class Works implements StandInServer.Area {
    static final String[] FIELDS = {"cont_title", "description", "expense_list", "expense_date", "customers", "file1", "file2",
            "file3", "image1", "image2", "image3", "file_name1", "file_name2", "file_name3", "latitude", "longitude",
            "sales_account", "task_type", "buid"};
    private final StandInServer srv;
    final Map<Integer, JsonObject> reports = new LinkedHashMap<>();
    final List<JsonObject> notices = new ArrayList<>();
    final List<JsonObject> riskJoins = new ArrayList<>();
    final List<JsonObject> memos = new ArrayList<>();

    Works(StandInServer srv) {
        this.srv = srv;
    }

    /** Publishes a notice (/v2/notification/{type}); the stand-in's admin side, for tests. */
    /** The notice's contents_type is its type: "3" a text notice, "2" news at the web address in contents. */
    JsonObject publish(String type, String title, String contents) {
        notices.add(0, Req.o("idx", srv.nextId(), "type", type, "title", title, "contents_type", type, "contents", contents,
                "write_day", StandInServer.now().substring(0, 10), "reg_date", StandInServer.now(), "files", new JsonArray()));
        return notices.get(0);
    }

    private boolean canSee(JsonObject w, int muid) {
        return w.get("muid").getAsInt() == muid || w.getAsJsonArray("shared").contains(new com.google.gson.JsonPrimitive(muid));
    }

    private JsonObject person(int muid, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, srv.members.field(muid, k));
        return o;
    }

    /** Stores a report from an Expense / TaskwriteItem body (or the v3 memo's parameters). */
    private JsonObject save(Req r, JsonObject w) {
        r.fill(w, FIELDS);
        for (String k : new String[]{"buid", "expense_list"}) // the editor's map sends whole numbers as 18.0
            if (w.has(k)) w.addProperty(k, w.get(k).getAsString().replaceAll("\\.0$", ""));
        JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        if (r.has("type")) w.addProperty("type", !r.s("type").matches("0|false"));
        for (String k : new String[]{"shared_muid", "expense_persons"}) {
            if (!body.has(k) || !body.get(k).isJsonArray()) continue;
            JsonArray ids = new JsonArray();
            for (JsonElement e : body.getAsJsonArray(k))
                if (e.isJsonObject() && e.getAsJsonObject().has("muid")) ids.add(e.getAsJsonObject().get("muid").getAsInt());
            w.add(k.equals("shared_muid") ? "shared" : "attendees", ids);
        }
        for (String k : new String[]{"participants", "recipients"})
            for (String s : r.s(k).split("\\D+")) if (!s.isEmpty()) w.getAsJsonArray(k.equals("participants") ? "attendees" : "shared").add(Integer.parseInt(s));
        w.addProperty("update_date", StandInServer.now());
        return w;
    }

    private JsonObject create(Req r, int muid) {
        int uid = srv.nextId();
        String now = StandInServer.now();
        JsonObject w = Req.o("uid", uid, "muid", muid, "puid", muid, "buid", srv.members.get(muid).buid, "signdate", now,
                "created_date", now, "type", false, "state", false, "step", false, "sales", false, "expense_type", false,
                "task_type", "report", "cont_title", "", "description", "", "shared", new JsonArray(), "attendees", new JsonArray(),
                "replies", new JsonArray());
        reports.put(uid, save(r, w));
        return w;
    }

    @Override
    public boolean handle(Req r) {
        int muid = r.i("muid");
        Members.Member me = srv.members.get(muid);
        JsonObject w = reports.get(r.i(r.is("/share_cont") ? "content_uid" : "uid"));
        switch (r.path) {
            case "/works": {
                int target = r.i("target_muid");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : reports.values()) {
                    String text = o.get("cont_title").getAsString() + " " + o.get("description").getAsString()
                            + " " + (o.has("customers") ? o.get("customers").getAsString() : ""); // a customer's tab finds its tagged reports
                    if (!canSee(o, target) || r.has("keyword") && !text.contains(r.s("keyword"))
                            || r.s("owner").equals("y") && o.get("muid").getAsInt() != target) continue; // "type" (d/n) is the list's scope
                    int creator = o.get("muid").getAsInt();
                    JsonObject s = Req.o("shared_content_uid", o.get("uid"), "content_type", 4, "task_type", o.get("task_type"),
                            "cont_title", o.get("cont_title"), "creater_uid", creator, "creater_buid", o.get("buid"),
                            "content_type_name", "업무보고", "creator", srv.members.field(creator, "name"),
                            "creator_part", srv.members.field(creator, "part"), "creator_company", srv.members.field(creator, "company"),
                            "creator_level", srv.members.field(creator, "level"), "created_date", o.get("created_date"),
                            "target_muid", target, "repliesCount", o.getAsJsonArray("replies").size(), "expense_date", o.get("expense_date"),
                            "description", o.get("description"));
                    int files = 0;
                    for (String k : new String[]{"file1", "file2", "file3", "image1", "image2", "image3"})
                        if (o.has(k) && !o.get(k).getAsString().isEmpty()) files++;
                    s.addProperty("filesCount", files);
                    l.add(0, s);
                }
                int page = Math.max(1, r.i("page")), all = Math.max(1, (l.size() + 9) / 10);
                return r.answer(Req.o("pagination", Req.o("page", page, "allPage", all, "allPost", l.size(), "onePage", 10,
                        "firstPage", 1, "lastPage", all, "prevPage", Math.max(1, page - 1), "nextPage", Math.min(all, page + 1),
                        "limitStart", (page - 1) * 10, "currentLimit", 10),
                        "list", l.subList(Math.min((page - 1) * 10, l.size()), Math.min(page * 10, l.size()))));
            }
            case "/works/detail": {
                if (w == null || !canSee(w, muid)) return r.answer(404, Req.fail("업무보고가 없습니다."));
                JsonObject work = w.deepCopy();
                for (String k : new String[]{"shared", "attendees", "replies"}) work.remove(k);
                int creator = w.get("muid").getAsInt();
                work.addProperty("creator", srv.members.field(creator, "name"));
                work.addProperty("creator_part", srv.members.field(creator, "part"));
                work.addProperty("creator_level", srv.members.field(creator, "level"));
                work.addProperty("creator_company", srv.members.field(creator, "company"));
                work.addProperty("content_type_name", "업무보고");
                List<JsonObject> sharers = new ArrayList<>(), attendees = new ArrayList<>();
                for (JsonElement e : w.getAsJsonArray("shared")) {
                    JsonObject p = person(e.getAsInt(), "part", "level", "name", "company");
                    p.addProperty("photo", srv.members.field(e.getAsInt(), "photo1"));
                    p.addProperty("target_muid", e.getAsInt());
                    sharers.add(p);
                }
                for (JsonElement e : w.getAsJsonArray("attendees")) {
                    JsonObject p = person(e.getAsInt(), "name", "company", "level");
                    p.addProperty("uid", e.getAsInt());
                    p.addProperty("puid", e.getAsInt());
                    attendees.add(p);
                }
                return r.answer(Req.o("work", work, "sharers", sharers, "replies", w.get("replies"), "attendees", attendees));
            }
            case "/works/reply": {
                if (r.method.equals("DELETE")) {
                    for (JsonObject o : reports.values())
                        for (JsonElement e : o.getAsJsonArray("replies"))
                            if (e.getAsJsonObject().get("uid").getAsInt() == r.i("uid") && e.getAsJsonObject().get("muid").getAsInt() == muid) {
                                o.getAsJsonArray("replies").remove(e);
                                return r.answer(Req.ok());
                            }
                    return r.answer(404, Req.fail("댓글이 없습니다."));
                }
                if (w == null || r.method.equals("POST") && !canSee(w, muid)) return r.answer(404, Req.fail("업무보고가 없습니다."));
                if (r.method.equals("GET"))
                    return r.answer(Req.o("totalCount", w.getAsJsonArray("replies").size(), "replies", w.get("replies")));
                if (!r.has("comment")) return r.answer(400, Req.fail("댓글을 입력해주세요."));
                JsonObject reply = person(muid, "company", "level", "name", "part");
                reply.addProperty("muid", muid);
                reply.addProperty("puid", w.get("uid").getAsInt());
                reply.addProperty("uid", srv.nextId());
                reply.addProperty("photo", srv.members.field(muid, "photo1"));
                reply.addProperty("signdate", StandInServer.now());
                reply.addProperty("comment", r.s("comment"));
                w.getAsJsonArray("replies").add(reply);
                return r.answer(201, Req.ok("uid", reply.get("uid")));
            }
            case "/works/expense": {
                if (me == null) return r.answer(400, Req.fail("회원 정보가 없습니다."));
                if (r.method.equals("POST")) {
                    if (!r.has("cont_title") && !r.has("description")) return r.answer(400, Req.fail("내용을 입력해주세요."));
                    return r.answer(201, Req.ok("uid", create(r, muid).get("uid").getAsString()));
                }
                if (w == null || w.get("muid").getAsInt() != muid) return r.answer(404, Req.fail("업무보고가 없습니다."));
                if (r.method.equals("DELETE")) reports.remove(w.get("uid").getAsInt());
                else save(r, w);
                return r.answer(Req.ok("uid", w.get("uid").getAsString()));
            }
            case "/share_cont": {
                if (w == null && srv.cards.share(r)) return r.answer(Req.ok()); // a name card, not a report
                if (w == null || !canSee(w, r.i("creater_uid"))) return r.answer(Req.fail("업무보고가 없습니다."));
                JsonArray shared = w.getAsJsonArray("shared");
                int members = 0;
                for (String s : (r.s("target_muid") + "," + r.s("muids")).split("\\D+")) {
                    if (s.isEmpty() || srv.members.get(Integer.parseInt(s)) == null) continue;
                    members++;
                    shared.remove(new com.google.gson.JsonPrimitive(Integer.parseInt(s)));
                    if (!r.s("mode").equals("delete")) shared.add(Integer.parseInt(s));
                }
                return r.answer(members > 0 ? Req.ok() : Req.fail("회원 정보가 없습니다."));
            }
            case "/v3/smartwork/update/customers":
            case "/biz_expense":
                if (w == null || w.get("muid").getAsInt() != muid) return r.answer(Req.fail("업무보고가 없습니다."));
                save(r, w);
                return r.answer(Req.ok("uid", w.get("uid").getAsString()));
            case "/v3/smartwork/memo":
                if (me == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                memos.add(r.fill(Req.o("uid", srv.nextId(), "muid", muid, "date", StandInServer.now()), "customers", "participants", "recipients"));
                return r.answer(Req.ok("uid", memos.get(memos.size() - 1).get("uid").getAsString())); // a customer memo, not a report
            case "/creport/join":
                if (me == null || !r.has("com_reg") || !r.has("company")) return r.answer(Req.fail("가입 정보를 입력해주세요."));
                riskJoins.add(r.fill(Req.o("muid", muid, "date", StandInServer.now()), "com_reg", "company", "ceo", "manager", "manager_tel"));
                return r.answer(Req.ok());
            case "/main/summary": {
                if (me == null) return r.answer(404, Req.fail("회원 정보가 없습니다."));
                List<JsonObject> cards = new ArrayList<>();
                for (JsonObject c : srv.cards.ownedBy(muid)) cards.add(0, srv.cards.nameCard(c));
                return r.answer(Req.o("associations", srv.associations.recent(muid), "recent_cards", cards.subList(0, Math.min(5, cards.size())),
                        "biz_notice", notices.isEmpty() ? new JsonObject() : notices.get(0), "recommends", List.of(), "banners", List.of()));
            }
        }
        if (r.path.startsWith("/v2/notification/")) {
            String type = r.path.substring("/v2/notification/".length());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : notices) if (n.get("type").getAsString().equals(type)) l.add(n);
            return r.answer(Req.ok("data", l));
        }
        return false;
    }
}
