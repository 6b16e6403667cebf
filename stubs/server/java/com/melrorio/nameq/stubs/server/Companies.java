// Stand-in server (test code): companies. Registering a business (private or corporate) and its
// service state, service counts, coupons, partners and recommenders, customers and favourites,
// and the company search (a directory built from the companies, customers and profiles the
// stand-in holds). A company starts unpaid; store purchases can't be verified here, so the
// payment calls are refused and only StandInServer's test calls make a member paid.
package com.melrorio.nameq.stubs.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the company, payment, partner, customer and question paths from the maps and lists below,
 * which all paths share and change in place; companies are keyed by buid, customers by uid.
 */
final class Companies implements StandInServer.Area {
    /** Lookups a paid company may make per service type; an unpaid one has none. */
    static final int PAID_COUNT = 100;
    private final StandInServer srv;
    /**
     * A company's record gets its buid from srv.nextId when /v3/company/info/add runs, and later
     * calls add count_ fields, cmp_cd and founded_date to the same object.
     */
    final Map<Integer, JsonObject> companies = new LinkedHashMap<>();
    /**
     * Each customer carries an owner: the company's buid when one of 1000 or more is given,
     * otherwise minus the adding member's muid.
     */
    final Map<Integer, JsonObject> customers = new LinkedHashMap<>();
    /**
     * Read back per member by /v3/payment/coupon/list; nothing here removes coupons.
     */
    final List<JsonObject> coupons = new ArrayList<>();
    /**
     * Questions are only appended; no path here reads them back.
     */
    final List<JsonObject> questions = new ArrayList<>();
    /**
     * One set holds two kinds of key: muid:cmp_cd:name for directory companies and "c" + muid +
     * ":" + uid for customers; the leading "c" keeps a customer key from ever equalling a company
     * key, which starts with a digit.
     */
    final Set<String> favourites = new HashSet<>();

    Companies(StandInServer srv) {
        this.srv = srv;
    }

    JsonObject companyOf(int buid) {
        return companies.get(buid);
    }

    /**
     * Each coupon draws two ids from srv.nextId, one for uid and one for the code; the member's
     * name, company and level are copied in as they are now, so later profile edits don't reach
     * old coupons.
     */
    void addCoupon(Members.Member m, String goods, String expire) {
        coupons.add(Req.o("uid", srv.nextId(), "muid", m.muid, "fmuid", 0, "umuid", "", "goods_name", goods,
                "coupon_code", Integer.toHexString(srv.nextId() * 7919), "status", 3, "insert_date", StandInServer.now(),
                "update_date", StandInServer.now(), "expire_date", expire, "name", srv.members.field(m.muid, "name"),
                "company", srv.members.field(m.muid, "company"), "level", srv.members.field(m.muid, "level")));
    }

    /**
     * Paid needs states 1 and an end_date, in yyyy-MM-dd form, no earlier than today; string order
     * works because that form sorts like the dates. A new company has states 0 and an empty
     * end_date, and the empty string sorts before any date, so it starts unpaid.
     */
    private boolean paid(JsonObject c) {
        String end = c.get("end_date").getAsString();
        return c.get("states").getAsInt() == 1 && end.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
    }

    /**
     * Keeps only the digits, so "12-3" gives "123"; null gives an empty string, which no stored
     * business number is compared equal to in the lookups below.
     */
    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /** Every company the stand-in knows of, in the fields of the app's Company. */
    private List<JsonObject> directory(int muid) {
        // Keyed by business number when a source has one, otherwise by name; putIfAbsent lets the
        // first source win, so a customer sharing a registered company's number is dropped in
        // favour of the company.
        Map<String, JsonObject> out = new LinkedHashMap<>();
        List<JsonObject> sources = new ArrayList<>(companies.values());
        for (Members.Member m : srv.members.all()) sources.add(m.profile);
        sources.addAll(customers.values()); // after the company's own profile, which holds its address and phone
        for (JsonObject s : sources) {
            String name = s.has("company") ? s.get("company").getAsString() : "";
            String cert = s.has("cert_num") ? digits(s.get("cert_num").getAsString()) : "";
            // Sources without a company name, such as a profile with none filled in, never reach
            // the directory.
            if (name.isEmpty()) continue;
            String cd = s.has("cmp_cd") ? s.get("cmp_cd").getAsString() : "";
            out.putIfAbsent(cert.isEmpty() ? name : cert, Req.o("cmp_cd", cd, "cmp_nm", name, "cmp_nm_j", name,
                    "bz_ins_no", cert, "bz_num", cert, "estab_ymd", s.has("founded_date") ? s.get("founded_date") : "",
                    "n_addr", s.has("address") ? s.get("address") : "",
                    "i_addr", s.has("address") ? s.get("address") : "", "mgr_nm", s.has("ceo") ? s.get("ceo") : "",
                    "tel", s.has("tel") ? s.get("tel") : "", "favority", favourites.contains(muid + ":" + cd + ":" + name) ? 1 : 0));
        }
        // Rows keep the order of the sources: registered companies, then member profiles, then
        // customers.
        return new ArrayList<>(out.values());
    }

    /** The company search's titles: A name, B business number, E CEO, D company code. */
    private static boolean matches(JsonObject c, String title, String word) {
        // B and D need an exact match (B after stripping non-digits from the word); E, A and any
        // other title match by case-sensitive substring, the default falling to the name.
        switch (title) {
            case "B": return c.get("bz_ins_no").getAsString().equals(digits(word));
            case "D": return c.get("cmp_cd").getAsString().equals(word);
            case "E": return c.get("mgr_nm").getAsString().contains(word);
            default: return c.get("cmp_nm").getAsString().contains(word);
        }
    }

    @Override
    public boolean handle(Req r) {
        // m is null for an unknown muid; each path decides whether it needs a member.
        int muid = r.i("muid");
        Members.Member m = srv.members.get(muid);
        switch (r.path) {
            // Looked up by buid alone; the caller's muid is not checked.
            case "/v3/company/info": {
                JsonObject c = companies.get(r.i("buid"));
                if (c == null) return r.answer(Req.fail("등록된 기업이 없습니다."));
                return r.answer(Req.ok("data", Req.o("result", true, "company", c.get("company"), "buid", c.get("buid"),
                        "states", c.get("states"), "end_date", c.get("end_date"))));
            }
            case "/v3/company/info/add": {
                if (m == null || !r.has("name")) return r.answer(Req.fail("회원 정보가 없습니다."));
                // A buid of 1000 or more counts as registered, so a member gets at most one
                // company.
                if (m.buid >= 1000) return r.answer(Req.fail("이미 가입된 사용자입니다."));
                m.buid = srv.nextId();
                // The name falls back to the member's profile company, and if that is empty the
                // record takes the manager's name.
                String company = r.has("company") ? r.s("company") : srv.members.field(muid, "company");
                companies.put(m.buid, Req.o("buid", m.buid, "type", r.i("type"), "manager", muid, "manager_name", r.s("name"),
                        "company", company.isEmpty() ? r.s("name") : company, "cert_num", digits(r.s("cmp_regi_num")),
                        "states", 0, "end_date", "", "email", r.s("email"), "hp", r.s("hp")));
                return r.answer(Req.ok("buid", m.buid));
            }
            // An empty number never matches, and a miss answers ok with result false rather than a
            // failure.
            case "/v3/company/check": {
                String cert = digits(r.s("cmp_regi_num"));
                for (JsonObject c : companies.values())
                    if (!cert.isEmpty() && cert.equals(c.get("cert_num").getAsString()))
                        return r.answer(Req.ok("data", Req.o("result", true, "company", c.get("company"), "type", c.get("type"),
                                "manager_name", c.get("manager_name"), "states", c.get("states"), "end_date", c.get("end_date"))));
                return r.answer(Req.ok("data", Req.o("result", false)));
            }
            // states and end_date come from the member record, not from the company record that
            // paid() reads.
            case "/v3/company/private/check": {
                if (m == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                return r.answer(Req.ok("data", Req.o("result", m.buid >= 1000, "name", srv.members.field(muid, "name"),
                        "states", m.states, "end_date", m.endDate)));
            }
            // Searches the whole directory, so customers and profiles with a business number are
            // found too, not only registered companies.
            case "/v3/company/cmp_regi/info": {
                for (JsonObject c : directory(muid))
                    if (!digits(r.s("cmp_regi_num")).isEmpty() && c.get("bz_ins_no").getAsString().equals(digits(r.s("cmp_regi_num"))))
                        return r.answer(Req.ok("data", Req.o("result", true, "typeb", 0, "company", c.get("cmp_nm"),
                                "ceo", c.get("mgr_nm"), "address", c.get("n_addr"), "description", "")));
                return r.answer(Req.ok("data", Req.o("result", false)));
            }
            // An empty search word gives an empty list with the no-results message.
            case "/v2/nice/info/list": {
                List<JsonObject> l = new ArrayList<>();
                String word = r.s("searchWord").trim();
                for (JsonObject c : directory(muid))
                    if (!word.isEmpty() && matches(c, r.s("searchTitle"), word)) l.add(c);
                // Pages of 20, with a curPage below 1 read as 1: curPage 3 gives rows 40 to 59,
                // and a page past the end gives an empty list while msg still says ok when there
                // were matches.
                int from = (Math.max(1, r.i("curPage")) - 1) * 20;
                return r.answer(Req.o("success", true, "status", 200, "msg", l.isEmpty() ? "검색 결과가 없습니다." : "ok",
                        "list", l.subList(Math.min(from, l.size()), Math.min(from + 20, l.size()))));
            }
            case "/v3/company/favorite/add":
            case "/v3/company/favorite/delete": {
                if (m == null || !r.has("company")) return r.answer(Req.fail("기업 정보가 없습니다."));
                // Built the same way as directory()'s favority key, so a company marked here shows
                // 1 there for this member.
                String key = muid + ":" + r.s("cmp_cd") + ":" + r.s("company");
                if (r.path.endsWith("add")) favourites.add(key);
                else favourites.remove(key);
                return r.answer(Req.ok());
            }
            case "/v3/payment/company":
            case "/v3/payment/coupon/add":
                return r.answer(Req.fail("결제를 확인할 수 없습니다."));
            // Only the calling member's coupons are returned, in the order they were added.
            case "/v3/payment/coupon/list": {
                if (m == null) return r.answer(Req.fail("회원 정보가 없습니다."));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : coupons) if (c.get("muid").getAsInt() == muid) l.add(c);
                return r.answer(Req.ok("data", l));
            }
            // Both paths answer the same shape; an unknown buid gets result false with zero counts
            // instead of Req.fail, so a reader of value still finds its fields.
            case "/company/service/getcount":
            case "/company/service/setcount": {
                JsonObject c = companies.get(r.i("buid"));
                if (c == null) return r.answer(Req.o("result", false, "msg", "등록된 기업이 없습니다.", "exception", false,
                        "value", Req.o("max_count", 0, "use_count", 0)));
                String key = "count_" + r.s("type");
                // The use count is stored per service type on the company record; the limit is
                // PAID_COUNT only while paid, else 0.
                int used = c.has(key) ? c.get(key).getAsInt() : 0, max = paid(c) ? PAID_COUNT : 0;
                if (r.path.endsWith("setcount")) {
                    // An unpaid company fails at once; a paid one with 99 used goes to 100, and
                    // the next call fails.
                    if (used >= max) return r.answer(Req.fail("잔여 조회 횟수가 없습니다."));
                    c.addProperty(key, ++used);
                }
                return r.answer(Req.ok("exception", false, "value", Req.o("max_count", max, "use_count", used)));
            }
            // Every registered company is listed as a partner, paid or not.
            case "/v3/partner/list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : companies.values())
                    l.add(Req.o("partner_num", c.get("buid"), "partner_type", c.get("type"), "partner_name", c.get("company")));
                return r.answer(Req.ok("data", l));
            }
            // A member has one partner; a new call replaces the old one.
            case "/v3/partner/recom/add": {
                if (m == null || companies.get(r.i("partner_num")) == null) return r.answer(Req.fail("파트너가 없습니다."));
                m.partnerNum = r.i("partner_num");
                return r.answer(Req.ok());
            }
            case "/v3/partner/name":
            case "/v3/partner/recommender/name": {
                // Both paths read the member's partnerNum; the recommender is the name of that
                // company's manager member.
                JsonObject c = m == null ? null : companies.get(m.partnerNum);
                if (c == null) return r.answer(Req.fail("등록된 파트너가 없습니다."));
                return r.answer(r.path.contains("recommender")
                        ? Req.ok("recommender_name", srv.members.field(c.get("manager").getAsInt(), "name"))
                        : Req.ok("partner_name", c.get("company")));
            }
            // Members whose partnerNum is 0 or less are never listed, even when partner_num asks
            // for 0.
            case "/v3/partner/recom/list": {
                List<JsonObject> l = new ArrayList<>();
                for (Members.Member o : srv.members.all())
                    if (o.partnerNum == r.i("partner_num") && o.partnerNum > 0)
                        l.add(Req.o("muid", o.muid, "photo1", srv.members.field(o.muid, "photo1"), "name", srv.members.field(o.muid, "name"),
                                "company", srv.members.field(o.muid, "company"), "level", srv.members.field(o.muid, "level")));
                return r.answer(Req.ok("data", l));
            }
            case "/v3/customer/qna":
                if (m == null || !r.has("description")) return r.answer(Req.fail("문의 내용을 입력해주세요."));
                questions.add(Req.o("muid", muid, "description", r.s("description"), "date", StandInServer.now()));
                return r.answer(Req.ok());
        }
        // Customer paths fall through to customer(); any other path not handled above returns
        // false.
        return r.path.startsWith("/v3/customer/") && customer(r, m);
    }

    /** Customers of a company (or of a member without one): add, list, check, favourite, codes. */
    private boolean customer(Req r, Members.Member m) {
        // Only check and cmp_cd work without a known member; the other customer paths read m.muid.
        if (m == null && !r.is("/v3/customer/check", "/v3/customer/cmp_cd")) return r.answer(Req.fail("회원 정보가 없습니다."));
        // With no buid of 1000 or more, muid 25 gives owner -25, so a member's own customer list
        // and a company's list never share an owner.
        int owner = r.i("buid") >= 1000 ? r.i("buid") : m == null ? 0 : -m.muid;
        switch (r.path) {
            case "/v3/customer/add1": {
                // A customer counts as a duplicate for the same owner when its name matches, or
                // its cert_num matches when one is sent.
                if (!r.has("company")) return r.answer(Req.fail("고객사 이름이 없습니다."));
                for (JsonObject c : customers.values())
                    if (c.get("owner").getAsInt() == owner && (c.get("company").getAsString().equals(r.s("company"))
                            || r.has("cert_num") && c.get("cert_num").getAsString().equals(r.s("cert_num"))))
                        return r.answer(Req.fail("이미 등록된 고객사입니다."));
                int uid = srv.nextId();
                // The creator fields come from the adding member, not from the request.
                customers.put(uid, r.fill(Req.o("uid", uid, "owner", owner, "muid", m.muid, "creater_name", srv.members.field(m.muid, "name"),
                        "creater_level", srv.members.field(m.muid, "level"), "status", 1, "result", true, "signdate", srv.stamp(),
                        "cert_num", "", "cmp_cd", 0, "founded_date", ""), "name", "company", "cert_num", "cmp_cd", "type", "mgrade", "founded_date"));
                return r.answer(Req.ok("uid", uid));
            }
            case "/v3/customer/list1": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : customers.values()) {
                    if (c.get("owner").getAsInt() != owner) continue;
                    // The favorite flag is set on a copy so the stored record is not changed.
                    JsonObject v = c.deepCopy();
                    // Favourites are kept per viewing member, so two members of one company see
                    // their own marks.
                    v.addProperty("favorite", favourites.contains("c" + m.muid + ":" + c.get("uid")));
                    l.add(v);
                }
                return r.answer(Req.ok("data", l));
            }
            // The sense is reversed: ok means the customer is already registered, failure that it
            // is not; the request's company is matched against both name and cmp_cd.
            case "/v3/customer/check":
                for (JsonObject c : customers.values())
                    if (c.get("owner").getAsInt() == owner && (c.get("company").getAsString().equals(r.s("company"))
                            || c.get("cmp_cd").getAsString().equals(r.s("company"))))
                        return r.answer(Req.ok("msg", "이미 등록된 고객사입니다."));
                return r.answer(Req.fail("등록되지 않은 고객사입니다."));
            case "/v3/customer/favorite/add":
            case "/v3/customer/favorite/delete": {
                JsonObject c = customers.get(r.i("cuid"));
                // A customer belonging to another owner gets the same failure as a missing one.
                if (c == null || c.get("owner").getAsInt() != owner) return r.answer(Req.fail("고객사가 없습니다."));
                if (r.path.endsWith("add")) favourites.add("c" + m.muid + ":" + c.get("uid"));
                else favourites.remove("c" + m.muid + ":" + c.get("uid"));
                return r.answer(Req.ok());
            }
            case "/v3/customer/cmp_cd": {
                // Companies are tried first, then customers; this works by uid because buids and
                // customer uids are both drawn from srv.nextId.
                JsonObject c = companies.containsKey(r.i("uid")) ? companies.get(r.i("uid")) : customers.get(r.i("uid"));
                if (c == null) return r.answer(Req.fail("기업 정보가 없습니다."));
                // The business number is stored digits-only so /v3/company/check and directory()
                // compare like with like.
                r.fill(c, "cmp_cd", "founded_date").addProperty("cert_num", digits(r.s("cert_num")));
                return r.answer(Req.ok());
            }
        }
        // Customer paths not listed above answer 404.
        return r.answer(404, Req.fail("no such path: " + r.path));
    }
}
