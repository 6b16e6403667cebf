// Stand-in server (test code): a small working replacement, in memory, for the back ends the app
// calls (its own server, the works/association API, company search, locations, Naver's URL
// shortener and profile, the transfer page). Written from the app's calls and response classes.
// Tests use it as a JUnit rule; main() runs it alone. While it runs, the system property
// nameq.server (common.ServerSetting) points the app's base URLs at it.
package com.melrorio.nameq.stubs.server;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Runs a loopback HTTP server whose single context passes each request, under the server's lock,
 * to the areas in fixed order until one claims it. An unclaimed path gets 404. A 3xx status sends
 * the body as the Location header and no body. Any exception becomes a 500 JSON failure. As a
 * JUnit rule, before() starts the server, sets the property to its base URL and reuses the first
 * run's port afterwards. after() stops it outside the lock and clears the property. The
 * synchronized test-only methods change member, coupon, company and notice state directly. stamp()
 * and nextId() give every area the same rising watermarks and ids.
 */
public class StandInServer extends ExternalResource {
    /** The property common.ServerSetting reads. */
    public static final String PROPERTY = "nameq.server";

    interface Area {
        /** Answers r and returns true when the path is this area's. */
        boolean handle(Req r) throws Exception;
    }

    final Members members = new Members(this);
    final Cards cards = new Cards(this);
    final Shared shared = new Shared(this);
    final Rooms rooms = new Rooms(this);
    final Companies companies = new Companies(this);
    final Associations associations = new Associations(this);
    final Works works = new Works(this);
    final Files files = new Files(this);
    private final List<Area> areas = List.of(members, cards, shared, rooms, companies, associations, works, files);

    private HttpServer http;
    private long lastStamp;
    private int lastId = 1000;

    /** Starts on the loopback address; port 0 takes a free one. Returns the base URL. */
    public synchronized String start(int port) throws java.io.IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            try {
                Req r = new Req(ex);
                boolean done = false;
                synchronized (this) {
                    for (Area a : areas) if (done = a.handle(r)) break;
                }
                if (!done) r.send(404, Req.fail("no such path: " + r.path));
                ex.getResponseHeaders().set("Content-Type", r.type);
                if (r.status / 100 == 3) ex.getResponseHeaders().set("Location", new String(r.out, "UTF-8"));
                byte[] out = r.status / 100 == 3 || r.out == null ? new byte[0] : r.out;
                ex.sendResponseHeaders(r.status, out.length == 0 ? -1 : out.length);
                if (out.length > 0) ex.getResponseBody().write(out);
            } catch (Exception e) {
                byte[] out = Req.GSON.toJson(Req.fail(String.valueOf(e))).getBytes("UTF-8");
                ex.sendResponseHeaders(500, out.length);
                ex.getResponseBody().write(out);
            } finally {
                ex.close();
            }
        });
        http.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Stops outside the lock: a request still being answered waits for it, and stop waits for that request. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = http;
            http = null;
        }
        if (running != null) running.stop(0);
    }

    /** One port for the whole test run: the app's Retrofit singletons keep the first base URL. */
    private static int port;

    @Override
    protected void before() throws Throwable {
        System.setProperty(PROPERTY, start(port));
        port = http.getAddress().getPort();
    }

    @Override
    protected void after() {
        stop();
        System.clearProperty(PROPERTY);
    }

    /** java ... StandInServer [port]: runs until killed, and prints the value for nameq.server. */
    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer();
        System.out.println(PROPERTY + "=" + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    // Calls for tests only: no endpoint reaches them. ------------------------------------------

    /** Makes the member paid: service state 1 (paid) until endDate ("yyyy-MM-dd"). */
    public synchronized void makePaid(String email, String endDate) {
        Members.Member m = members.byEmail(email);
        m.states = 1;
        m.endDate = endDate;
        if (m.buid >= 1000) companies.companyOf(m.buid).addProperty("states", 1);
        if (m.buid >= 1000) companies.companyOf(m.buid).addProperty("end_date", endDate);
    }

    /** Gives the member a login of the risk-report service (made on that service's side, not in the app). */
    public synchronized void riskLogin(String email, String id, String password, int status) {
        Members.Member m = members.byEmail(email);
        m.creportId = id;
        m.creportPw = password;
        m.creportStatus = status;
    }

    /** Gives the member an active coupon (status 3) lasting until expire ("yyyy-MM-dd HH:mm:ss"). */
    public synchronized void giveCoupon(String email, String goodsName, String expire) {
        companies.addCoupon(members.byEmail(email), goodsName, expire);
    }

    /** Makes the member staff of the company the owner registered (the app has no call for it). */
    public synchronized void joinCompany(String email, String ownerEmail) {
        members.byEmail(email).buid = members.byEmail(ownerEmail).buid;
    }

    /** Publishes a notice of the given type (/v2/notification/{type}, the main summary). */
    public synchronized void publishNotice(String type, String title, String contents) {
        works.publish(type, title, contents);
    }

    /** Publishes a notice with one attachment, which /files/ then serves. */
    public synchronized void publishNotice(String type, String title, String contents, String attachName, byte[] attachment) {
        com.google.gson.JsonObject n = works.publish(type, title, contents);
        String saved = nextId() + "_" + attachName;
        files.stored.put(saved, attachment);
        n.getAsJsonArray("files").add(Req.o("idx", nextId(), "nt_idx", n.get("idx"), "attach_name", attachName, "attach_file", url() + "/files/" + saved));
    }

    /** The code /member/password/sms "sent" to the member's phone. */
    public synchronized String smsCode(String email) {
        return members.byEmail(email).smsCode;
    }

    /** An account of the outside sign-in service, as its access token would show it. */
    public synchronized void naverAccount(String accessToken, String id, String email, String name) {
        members.naver.put(accessToken, Req.o("id", id, "email", email, "name", name));
    }

    // Shared helpers ----------------------------------------------------------------------------

    /** Seconds since the epoch, strictly rising, for the sync watermarks (signdate). */
    long stamp() {
        lastStamp = Math.max(System.currentTimeMillis() / 1000, lastStamp + 1);
        return lastStamp;
    }

    int nextId() {
        return ++lastId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
