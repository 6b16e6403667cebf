// Stand-in server (test code): card-exchange rooms. Create, extend, delete, list, join and leave
// a room, list its members, and request/answer exchanges; an answered request gives each member
// the other's card (seen in the next biz_update).
package com.melrorio.nameq.stubs.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Rooms implements StandInServer.Area {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    private final StandInServer srv;
    final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    final Map<Integer, Set<Integer>> members = new LinkedHashMap<>();
    /** "from>to" for each exchange request sent, and "a<>b" (a < b) for each exchange made. */
    final Set<String> requests = new HashSet<>();

    Rooms(StandInServer srv) {
        this.srv = srv;
    }

    private JsonObject byTitle(String title) {
        for (JsonObject o : rooms.values()) if (o.get("room_title").getAsString().equals(title)) return o;
        return null;
    }

    private static boolean expired(JsonObject room) {
        return room.get("expire_date").getAsString().compareTo(new SimpleDateFormat(FORMAT).format(new Date())) < 0;
    }

    private static String plusDays(long days) {
        return new SimpleDateFormat(FORMAT).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    private JsonObject show(JsonObject room) {
        JsonObject o = room.deepCopy();
        o.addProperty("count", members.get(room.get("uid").getAsInt()).size());
        return o;
    }

    private boolean exchange(int a, int b) {
        requests.remove(a + ">" + b);
        requests.remove(b + ">" + a);
        requests.add(Math.min(a, b) + "<>" + Math.max(a, b));
        srv.cards.link(a, b);
        srv.cards.link(b, a);
        return true;
    }

    private void request(int from, int to) {
        if (requests.contains(Math.min(from, to) + "<>" + Math.max(from, to))) return;
        if (requests.contains(to + ">" + from)) exchange(from, to);
        else {
            requests.add(from + ">" + to);
            srv.shared.alarm(to, from, 5, "exchange_req", srv.members.field(from, "name"), "명함 교환 요청");
        }
    }

    @Override
    public boolean handle(Req r) {
        if (!r.path.startsWith("/v3/exchange/")) return false;
        int muid = r.i("muid");
        if (r.is("/v3/exchange/group/get/title")) {
            String title;
            do title = Integer.toString(100000 + new java.util.Random().nextInt(900000)); while (byTitle(title) != null);
            return r.answer(Req.ok("room_title", title));
        }
        Members.Member me = srv.members.get(muid);
        if (me == null) return r.answer(Req.fail("회원 정보가 없습니다."));
        if (r.is("/v3/exchange/one/delete")) {
            rooms.values().removeIf(o -> o.get("muid").getAsInt() == muid && expired(o));
            members.keySet().retainAll(rooms.keySet());
            return r.answer(Req.ok());
        }
        JsonObject room = byTitle(r.s("room_title"));
        if (room == null && r.is("/v3/exchange/group/extension")) // the app sends the room's title as uid
            room = byTitle(r.s("uid")) != null ? byTitle(r.s("uid")) : rooms.get(r.i("uid"));
        Set<Integer> in = room == null ? new LinkedHashSet<>() : members.get(room.get("uid").getAsInt());
        switch (r.path) {
            case "/v3/exchange/group/create": {
                // the app sends an empty room_num, so only the title and days are required
                if (!r.has("room_title") || r.i("days") <= 0) return r.answer(Req.fail("방 정보를 입력해주세요."));
                if (room != null) return r.answer(Req.fail("이미 있는 방입니다."));
                int uid = srv.nextId();
                rooms.put(uid, r.fill(Req.o("uid", uid, "muid", muid, "name", srv.members.field(muid, "name"),
                        "company", srv.members.field(muid, "company"), "extension", 0, "room_num", "", "expire_date", plusDays(r.i("days"))),
                        "room_title", "room_num", "description"));
                members.put(uid, new LinkedHashSet<>(List.of(muid)));
                return r.answer(Req.ok());
            }
            case "/v3/exchange/group/list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : rooms.values()) if (members.get(o.get("uid").getAsInt()).contains(muid)) l.add(show(o));
                return r.answer(Req.ok("data", l));
            }
        }
        if (room == null) return r.answer(Req.fail("방을 찾을 수 없습니다."));
        boolean owner = room.get("muid").getAsInt() == muid;
        switch (r.path) {
            case "/v3/exchange/group/extension":
                if (!owner || r.i("days") <= 0) return r.answer(Req.fail("연장할 수 없습니다."));
                String from = expired(room) ? StandInServer.now() : room.get("expire_date").getAsString();
                try {
                    long base = new SimpleDateFormat(FORMAT).parse(from).getTime();
                    room.addProperty("expire_date", new SimpleDateFormat(FORMAT).format(new Date(base + r.i("days") * 86400000L)));
                } catch (java.text.ParseException e) {
                    return r.answer(Req.fail("날짜를 읽을 수 없습니다."));
                }
                room.addProperty("extension", room.get("extension").getAsInt() + 1);
                return r.answer(Req.ok());
            case "/v3/exchange/group/delete":
                if (!owner) return r.answer(Req.fail("방장만 삭제할 수 있습니다."));
                members.remove(room.get("uid").getAsInt());
                rooms.remove(room.get("uid").getAsInt());
                return r.answer(Req.ok());
            case "/v3/exchange/group/member/delete":
                if (!in.remove(muid)) return r.answer(Req.fail("참여하지 않은 방입니다."));
                return r.answer(Req.ok());
            case "/v3/exchange/group/join":
                if (expired(room)) return r.answer(Req.fail("만료된 방입니다."));
                if (!room.get("room_num").getAsString().equals(r.s("room_num"))) return r.answer(Req.fail("비밀번호가 일치하지 않습니다."));
                in.add(muid);
                return r.answer(Req.ok("uid", room.get("uid"), "room_title", room.get("room_title")));
        }
        if (!in.contains(muid)) return r.answer(Req.fail("참여하지 않은 방입니다."));
        switch (r.path) {
            case "/v3/exchange/group/members": {
                List<JsonObject> l = new ArrayList<>();
                for (int other : in) {
                    if (other == muid) continue;
                    int status = requests.contains(Math.min(muid, other) + "<>" + Math.max(muid, other)) ? 3
                            : requests.contains(muid + ">" + other) ? 1 : requests.contains(other + ">" + muid) ? 2 : 0; // 1 waits, 2 to accept
                    l.add(Req.o("muid", other, "uid", room.get("uid"), "status", status, "name", srv.members.field(other, "name"),
                            "company", srv.members.field(other, "company"), "photo1", srv.members.field(other, "photo1")));
                }
                return r.answer(Req.ok("data", l));
            }
            case "/v3/exchange/group/request":
            case "/v3/exchange/group/response": {
                int other = r.i("fmuid");
                if (other == muid || !in.contains(other)) return r.answer(Req.fail("방의 회원이 아닙니다."));
                if (r.path.endsWith("response") && !requests.contains(other + ">" + muid)) return r.answer(Req.fail("받은 요청이 없습니다."));
                request(muid, other);
                return r.answer(Req.ok());
            }
            case "/v3/exchange/group/request_all":
                for (String s : r.s("muids").split("\\D+")) {
                    if (s.isEmpty()) continue;
                    int other = Integer.parseInt(s);
                    if (other != muid && in.contains(other)) request(muid, other);
                }
                return r.answer(Req.ok());
        }
        return r.answer(404, Req.fail("no such path: " + r.path));
    }
}
