// Stand-in server (test code): members. Sign-up, login and login type, profile and its images,
// settings, terms, push token, finding the e-mail and password, changing the password, quitting,
// and Naver's profile call. Paid state is kept here (states, end_date, demo_expire) and only
// StandInServer's test calls change it: a new member is unpaid.
package com.melrorio.nameq.stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Members implements StandInServer.Area {
    static final String[] PROFILE = {"name", "hp", "tel", "fax", "email", "company", "part", "level", "sex",
            "typeb", "cmp_cd", "main_business", "city", "address", "latitude", "longitude", "website", "twitter",
            "facebook", "googleplus", "birthday", "cert_num", "introduce"};
    static final String[] SETTING = {"open_vc", "connection", "closeness", "mgrade", "push"};

    static final class Member {
        int muid, buid, loginType, states;
        String email, passwd, endDate = "", demoExpire = "", token = "", smsCode = "", creportId = "", creportPw = "";
        int creportStatus;
        boolean quit;
        int partnerNum;
        final JsonObject profile = new JsonObject();
        final JsonObject setting = Req.o("open_vc", 1, "connection", 1, "closeness", 1, "mgrade", 1, "push", 1);
    }

    private final StandInServer srv;
    final Map<Integer, Member> byMuid = new LinkedHashMap<>();
    final Map<String, JsonObject> naver = new HashMap<>();
    private int lastMuid = 100;

    Members(StandInServer srv) {
        this.srv = srv;
    }

    Member get(int muid) {
        Member m = byMuid.get(muid);
        return m == null || m.quit ? null : m;
    }

    Member byEmail(String email) {
        for (Member m : byMuid.values()) if (!m.quit && m.email.equalsIgnoreCase(email)) return m;
        return null;
    }

    /** The member's card fields (the profile), as other members' lists show them. */
    JsonObject card(Member m) {
        JsonObject c = m.profile.deepCopy();
        c.addProperty("muid", m.muid);
        return c;
    }

    String field(int muid, String key) {
        Member m = get(muid);
        return m == null || !m.profile.has(key) ? "" : m.profile.get(key).getAsString();
    }

    @Override
    public boolean handle(Req r) {
        Member m = get(r.i("muid"));
        switch (r.path) {
            case "/blkrjoin": {
                String email = r.s("email").trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || !r.has("passwd"))
                    return r.answer(Req.fail("이메일과 비밀번호를 확인해주세요."));
                if (byEmail(email) != null) return r.answer(Req.fail("이미 가입된 이메일입니다."));
                Member n = new Member();
                n.muid = ++lastMuid;
                n.email = email;
                n.passwd = r.s("passwd");
                n.loginType = Math.max(0, r.i("login_type"));
                n.profile.addProperty("email", email);
                byMuid.put(n.muid, n);
                r.send(Req.ok("muid", n.muid));
                return true;
            }
            case "/v3/login/login_type": {
                Member n = byEmail(r.s("email"));
                r.send(n == null ? Req.fail("가입되지 않은 이메일입니다.") : Req.ok("login_type", n.loginType));
                return true;
            }
            case "/member/login": {
                Member n = byEmail(r.s("email"));
                if (n == null) r.send(404, Req.fail("가입되지 않은 이메일입니다."));
                else if (!n.passwd.equals(r.s("passwd"))) r.send(400, Req.fail("비밀번호가 일치하지 않습니다."));
                else r.send(values(n));
                return true;
            }
            case "/member/id": {
                for (Member n : byMuid.values())
                    if (!n.quit && !r.s("name").isEmpty() && r.s("name").equals(field(n.muid, "name"))
                            && r.s("hp").equals(field(n.muid, "hp")))
                        return r.answer(Req.ok("id", n.email));
                r.send(Req.fail("해당하는 회원이 없습니다."));
                return true;
            }
            case "/member/password/sms": {
                Member n = byEmail(r.s("email"));
                if (n == null || !r.s("hp").equals(field(n.muid, "hp")))
                    return r.answer(Req.o("result", false, "message", "해당하는 회원이 없습니다."));
                n.smsCode = String.format("%06d", new Random().nextInt(1000000));
                r.send(Req.o("result", true, "message", "인증번호를 보냈습니다."));
                return true;
            }
            case "/member/password": {
                Member n = byEmail(r.s("email"));
                if (n == null || n.smsCode.isEmpty() || !n.smsCode.equals(r.s("sms_token"))
                        || !r.s("cellnum").equals(field(n.muid, "hp")))
                    return r.answer(Req.fail("인증번호가 일치하지 않습니다."));
                n.smsCode = "";
                n.passwd = Integer.toString(100000 + new Random().nextInt(900000), 36);
                r.send(Req.ok("temp_passwd", n.passwd));
                return true;
            }
            case "/v1/nid/me": {
                String auth = r.header("authorization");
                JsonObject who = naver.get(auth.startsWith("Bearer ") ? auth.substring(7) : "");
                if (who == null) r.send(401, Req.o("resultcode", "024", "message", "Authentication failed"));
                else r.send(Req.o("resultcode", "00", "message", "success", "response", who));
                return true;
            }
            case "/terms":
                r.send(Req.ok("data", List.of(
                        Req.o("idx", "privacy", "desc", "<p>개인정보 처리방침 (stand-in server)</p>"),
                        Req.o("idx", "provision", "desc", "<p>이용약관 (stand-in server)</p>"))));
                return true;
        }
        if (!r.is("/biz_profile", "/settings", "/settoken", "/v3/profile/add", "/idinfo", "/quit")) return false;
        if (m == null) return r.answer(Req.fail("회원 정보가 없습니다."));
        switch (r.path) {
            case "/biz_profile":
                if (r.s("mode").equals("save")) {
                    r.fill(m.profile, PROFILE);
                    m.profile.addProperty("update_date", (int) srv.stamp());
                    r.send(Req.ok());
                } else if (r.s("mode").equals("delete")) {
                    if (!r.s("type").matches("photo1|vcard_image[123]")) return r.answer(Req.fail("잘못된 이미지입니다."));
                    m.profile.remove(r.s("type"));
                    r.send(Req.ok());
                } else {
                    JsonObject o = Req.ok();
                    for (Map.Entry<String, com.google.gson.JsonElement> e : m.profile.entrySet()) o.add(e.getKey(), e.getValue());
                    for (String k : PROFILE) // unset text fields as the profile form leaves them: empty
                        if (!o.has(k) && !k.matches("sex|typeb|cmp_cd|city")) o.addProperty(k, "");
                    o.addProperty("iscompany", m.buid >= 1000);
                    r.send(o);
                }
                return true;
            case "/settings":
                if (!r.s("mode").equals("load")) r.fill(m.setting, SETTING);
                JsonObject o = Req.ok();
                for (Map.Entry<String, com.google.gson.JsonElement> e : m.setting.entrySet()) o.add(e.getKey(), e.getValue());
                r.send(o);
                return true;
            case "/settoken":
                if (!r.has("token")) return r.answer(Req.fail("토큰이 없습니다."));
                m.token = r.s("token");
                r.send(Req.ok());
                return true;
            case "/v3/profile/add":
                r.fill(m.profile, "email", "name", "hp");
                r.send(Req.ok());
                return true;
            case "/idinfo":
                if (!m.passwd.equals(r.s("oldpw"))) return r.answer(Req.fail("현재 비밀번호가 일치하지 않습니다."));
                if (!r.has("newpw")) return r.answer(Req.fail("새 비밀번호를 입력해주세요."));
                m.passwd = r.s("newpw");
                r.send(Req.ok());
                return true;
            default: // /quit
                m.quit = true;
                r.send(Req.ok());
                return true;
        }
    }

    /** The login answer in the fields of the app's Account.Values. */
    JsonObject values(Member m) {
        JsonObject c = srv.companies.companyOf(m.buid);
        return Req.o("id", m.email, "muid", m.muid, "buid", m.buid, "bname", c == null ? "" : c.get("company"),
                "is_vip", 0, "states", m.states, "end_date", m.endDate, "demo_expire", m.demoExpire, "app_type", 0,
                "trial", 0, "partner_code", m.partnerNum, "auth_statem", 1, "auth_statep", 1,
                "creport_id", m.creportId, "creport_pw", m.creportPw, "creport_status", m.creportStatus);
    }

    List<Member> all() {
        List<Member> l = new ArrayList<>();
        for (Member m : byMuid.values()) if (!m.quit) l.add(m);
        return l;
    }
}
