/*
 * Stand-in for the tracking server (a host this machine lacks): one handler per group of the
 * app's endpoints (GpsTrackerApi), each answer computed from the request and the held data.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

import static stubserver.Store.admin;
import static stubserver.Store.bool;
import static stubserver.Store.dbl;
import static stubserver.Store.iso;
import static stubserver.Store.ms;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.duplicate;
import static stubserver.StubServer.illegal;
import static stubserver.StubServer.security;

/**
 * Routes a request by its first path segment. Unknown paths answer 404, calls without a valid
 * session or token 401, refusals 400 with the bodies the app's ApiCallback parses.
 */
class Api {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long YEAR = 365 * Tracks.DAY;
    private final StubServer server;
    private final Store st;
    private final Tracks tr;

    Api(StubServer server) {
        this.server = server;
        this.st = server.store;
        this.tr = server.tracks;
    }

    Object handle(Req r) {
        String top = r.seg(0), sub = r.seg(1);
        switch (top) {
            case "session":
                if (r.method.equals("POST")) return session(r);
                break;
            case "files":
                return file(r);
            case "share":
                return share(r);
            case "vendors":
                if ("getVendorDetailsByCode".equals(sub)) return vendorOut(r, st.first("vendors", v -> String.valueOf(str(v, "code")).equalsIgnoreCase(r.q("code"))));
                break;
            case "users":
                if ("getOtpForgotPassword".equals(sub) || "changePasswordWithEmailOtp".equals(sub)) return forgotPassword(r);
                break;
            case "server":
                if (sub == null && r.method.equals("GET")) return st.single("server");
                break;
            case "android":
                if ("updateInfo".equals(sub)) return updateInfo(r);
                break;
            default:
        }
        if (r.user == null || bool(r.user, "disabled")) throw new Fail(401, "");
        switch (top) {
            case "devices": return devices(r);
            case "users": return users(r);
            case "groups": case "geofences": case "drivers": case "notifications": case "calendars": case "attributes": case "commands":
                return objects(r);
            case "positions": return positions(r);
            case "reports": return reports(r);
            case "permissions": return permissions(r);
            case "android": return android(r);
            case "server": return serverSettings(r);
            case "vendors": return vendors(r);
            case "vendorAccount": return vendorAccount(r);
            case "vendorAccountTransaction": case "vendorBillingScheduler": case "vendorBillingSchedulerTransaction":
            case "pointsTransactions": case "deviceShifts":
                return ledger(r);
            case "reportSchedulers": return schedulers(r);
            case "stub": return stub(r);
            default: throw new Fail(404, "Not found");
        }
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis();
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** Copies body fields into o, skipping the given keys; a JSON null removes the field. */
    static void merge(JsonObject o, JsonObject body, String... skip) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (List.of(skip).contains(e.getKey())) continue;
            if (e.getValue().isJsonNull()) o.remove(e.getKey());
            else o.add(e.getKey(), e.getValue());
        }
    }

    static JsonObject userOut(JsonObject u) {
        JsonObject o = Store.without(u, "password");
        obj(o, "attributes");
        return o;
    }

    JsonObject userFor(Req r, long id) {
        JsonObject u = st.find("users", id);
        if (u == null) throw illegal("User " + id + " not found");
        if (!st.visible(r.user, "users").contains(id)) throw security("User access denied");
        return u;
    }

    JsonObject deviceFor(Req r, long id) {
        JsonObject d = st.find("devices", id);
        if (d == null) throw illegal("Device " + id + " not found");
        if (!st.visible(r.user, "devices").contains(id)) throw security("Device access denied");
        return d;
    }

    static void writable(Req r) {
        if (bool(r.user, "readonly") && !admin(r.user)) throw security("Account is readonly");
    }

    static void needManager(Req r) {
        if (!Store.isManager(r.user)) throw security("Manager access required");
    }

    static void needAdmin(Req r) {
        if (!admin(r.user)) throw security("Administrator access required");
    }

    long from(Req r) {
        return ms(r.q("from"));
    }

    long to(Req r) {
        long t = ms(r.q("to"));
        return t == 0 ? now() : t;
    }

    JsonObject login(String name, String password) {
        if (name == null || password == null) return null;
        return st.first("users", u -> (name.equalsIgnoreCase(str(u, "email")) || name.equals(str(u, "username")))
                && password.equals(str(u, "password")));
    }

    /** The vendor of a user: the first vendor owned by the user or a manager above it. */
    JsonObject vendorOf(JsonObject u) {
        for (JsonObject x = u; x != null; x = st.manager(num(x, "id"))) {
            long id = num(x, "id");
            JsonObject v = st.first("vendors", o -> num(o, "userId") == id);
            if (v != null) return v;
        }
        return null;
    }

    /** Vendor details as the app shows them, image paths made into URLs on the host asked. */
    JsonObject vendorOut(Req r, JsonObject v) {
        if (v == null) throw illegal("No vendor with code " + r.q("code"));
        JsonObject o = v.deepCopy();
        for (String k : new String[]{"logo", "banner", "splash"}) if (str(o, k) != null) o.addProperty(k, url(r, str(o, k)));
        return o;
    }

    static String url(Req r, String path) {
        return path.startsWith("http") ? path : "http://" + r.host + "/api/" + path;
    }

    /** Records a points movement as the points screens list it. */
    void pointsLog(JsonObject user, JsonObject by, String type, String purpose, long points, double rate, JsonObject device, String remarks, long old) {
        JsonObject t = new JsonObject();
        t.addProperty("userId", num(user, "id"));
        t.addProperty("actionById", num(by, "id"));
        t.addProperty("type", type);
        t.addProperty("purpose", purpose);
        t.addProperty("points", points);
        t.addProperty("rate", rate);
        t.addProperty("transactionTime", iso(now()));
        JsonObject a = obj(t, "attributes");
        a.addProperty("userName", str(user, "name"));
        a.addProperty("userUniqueId", str(user, "username") != null ? str(user, "username") : str(user, "email"));
        a.addProperty("oldPoints", old);
        if (remarks != null) a.addProperty("remarks", remarks);
        if (device != null) {
            t.addProperty("deviceId", num(device, "id"));
            a.addProperty("deviceName", str(device, "name"));
            a.addProperty("deviceUniqueId", str(device, "uniqueId"));
        }
        st.add("pointsTransactions", t);
    }

    /** Takes one point of the kind ("deviceMaiden", ...) from a prepaid non-admin caller. */
    void spendPoint(Req r, String kind, String purpose, JsonObject device) {
        if (admin(r.user) || !bool(r.user, "prepaid")) return;
        long have = num(r.user, kind + "Points");
        if (have < 1) throw security("Not enough " + words(kind) + " points");
        r.user.addProperty(kind + "Points", have - 1);
        pointsLog(r.user, r.user, "DEDUCT", purpose, 1, 0, device, null, have);
    }

    static String words(String kind) {
        return kind.replaceAll("([A-Z])", " $1").toLowerCase();
    }

    /** The new expiration: the one asked, else a year past the current one (or now). */
    static String extended(JsonObject o, JsonObject body) {
        if (str(body, "expirationTime") != null) return str(body, "expirationTime");
        return iso(Math.max(now(), ms(str(o, "expirationTime"))) + YEAR);
    }

    static List<JsonObject> page(List<JsonObject> all, JsonObject q) {
        int size = (int) num(q, "size"), page = (int) num(q, "page");
        if (size <= 0) return all;
        return all.subList(Math.min(all.size(), page * size), Math.min(all.size(), page * size + size));
    }

    static boolean ofType(JsonObject u, String type) {
        boolean manager = num(u, "userLimit") != 0 && !admin(u), distributor = bool(u, "distributor");
        switch (type == null ? "ALL" : type) {
            case "CUSTOMER": return !manager && !distributor && !admin(u);
            case "MANAGER": return manager && !distributor;
            case "DISTRIBUTOR": return distributor;
            case "DISTRIBUTOR_OR_MANAGER": return manager || distributor;
            default: return true;
        }
    }

    static boolean contains(JsonObject o, String text, String... keys) {
        if (text == null || text.isBlank()) return true;
        for (String k : keys) if (str(o, k) != null && str(o, k).toLowerCase().contains(text.toLowerCase())) return true;
        return false;
    }

    // ---- session, password ----

    private Object session(Req r) {
        Map<String, String> f = r.form();
        JsonObject u = login(f.get("username"), f.get("password"));
        if (u == null) throw new Fail(401, "Invalid user name or password");
        if (bool(u, "disabled")) throw new Fail(401, "Account is disabled");
        if (str(u, "expirationTime") != null && ms(str(u, "expirationTime")) < now()) throw new Fail(401, "Account has expired");
        if (str(u, "token") == null) u.addProperty("token", token(24));
        String sid = token(18);
        server.sessions.put(sid, num(u, "id"));
        Raw json = StubServer.json(200, userOut(u));
        return new Raw(200, json.type(), json.body(), Map.of("Set-Cookie", "JSESSIONID=" + sid + "; Path=/; HttpOnly"));
    }

    private Object forgotPassword(Req r) {
        JsonObject body = r.obj();
        String email = String.valueOf(str(body, "email"));
        JsonObject u = st.first("users", x -> email.equalsIgnoreCase(str(x, "email")) || email.equals(str(x, "username")));
        if (u == null) throw illegal("No user is registered with " + email);
        JsonObject out = new JsonObject();
        out.addProperty("email", email);
        out.addProperty("success", true);
        if (r.seg(1).equals("getOtpForgotPassword")) {
            String otp = String.valueOf(100_000 + RANDOM.nextInt(900_000));
            server.otps.put(email.toLowerCase(), otp);
            server.mail(str(u, "email"), "Password reset", "Your OTP is " + otp);
            out.addProperty("message", "OTP sent to " + str(u, "email"));
            return out;
        }
        if (!String.valueOf(str(body, "otp")).equals(server.otps.get(email.toLowerCase()))) throw security("Invalid OTP");
        if (str(body, "password") == null || str(body, "password").isBlank()) throw illegal("Password required");
        u.addProperty("password", str(body, "password"));
        server.otps.remove(email.toLowerCase());
        out.addProperty("message", "Password changed successfully");
        return out;
    }

    // ---- devices ----

    private Object devices(Req r) {
        String sub = r.seg(1);
        if (sub == null && r.method.equals("GET")) {
            Set<Long> ids = st.visible(r.n("userId") > 0 ? userFor(r, r.n("userId")) : r.user, "devices");
            List<Long> only = r.ids("id");
            List<String> uids = r.qs("uniqueId");
            long from = ms(r.q("fromCreationTime")), to = ms(r.q("toCreationTime"));
            JsonArray out = new JsonArray();
            for (JsonObject d : st.list("devices")) {
                long created = ms(str(d, "creationTime"));
                if (ids.contains(num(d, "id")) && (only.isEmpty() || only.contains(num(d, "id")))
                        && (uids.isEmpty() || uids.contains(str(d, "uniqueId")))
                        && (from == 0 || created >= from) && (to == 0 || created <= to)) out.add(tr.device(d));
            }
            return out;
        }
        if (sub == null && r.method.equals("POST")) return createDevice(r, r.obj());
        switch (sub) {
            case "deviceCumPositions": {
                Set<Long> ids = st.visible(r.user, "devices");
                List<Long> asked = new ArrayList<>();
                r.json().getAsJsonArray().forEach(e -> asked.add(e.getAsLong()));
                JsonArray out = new JsonArray();
                for (JsonObject d : st.list("devices")) {
                    if (ids.contains(num(d, "id")) && (asked.isEmpty() || asked.contains(num(d, "id")))) out.add(tr.cumPosition(d));
                }
                return out;
            }
            case "changeDeviceOwner": {
                needManager(r);
                JsonObject body = r.obj(), d = deviceFor(r, num(body, "deviceId")), u = userFor(r, num(body, "newUserId"));
                st.links().removeIf(l -> l.has("userId") && l.has("deviceId") && l.size() == 2 && num(l, "deviceId") == num(d, "id"));
                st.link("userId", num(u, "id"), "deviceId", num(d, "id"));
                return tr.device(d);
            }
            case "extendDeviceExpirationTime": {
                writable(r);
                JsonObject body = r.obj(), d = deviceFor(r, num(body, "deviceId"));
                if (bool(d, "prepaid")) spendPoint(r, "deviceRevival", "DEVICE_REVIVAL", d);
                d.addProperty("expirationTime", extended(d, body));
                return tr.device(d);
            }
            case "deleteExpiredDevicesOlderThanProvidedDays":
                return deleteExpired(r, "devices");
            default:
        }
        JsonObject d = deviceFor(r, r.id(1));
        long id = num(d, "id");
        String action = r.seg(2) == null ? r.method : r.seg(2);
        switch (action) {
            case "PUT": {
                writable(r);
                if (bool(r.user, "deviceReadonly") && !admin(r.user)) throw security("Account is device readonly");
                JsonObject body = r.obj();
                String uid = str(body, "uniqueId");
                if (uid != null && st.first("devices", o -> uid.equals(str(o, "uniqueId")) && num(o, "id") != id) != null) throw duplicate(uid, "uk_device_uniqueid");
                // The app sends the whole device (no nulls): a field it left out is cleared.
                for (String k : new ArrayList<>(d.keySet())) if (!body.has(k) && !List.of("id", "status", "lastUpdate", "positionId", "creationTime").contains(k)) d.remove(k);
                merge(d, body, "id", "status", "lastUpdate", "positionId", "creationTime");
                return tr.device(d);
            }
            case "DELETE":
                writable(r);
                if (bool(r.user, "deviceReadonly") && !admin(r.user)) throw security("Account is device readonly");
                st.list("devices").remove(d);
                st.list("positions").removeIf(p -> num(p, "deviceId") == id);
                st.unlinkAll("deviceId", id);
                return Raw.empty();
            case "parkingMode":
                obj(d, "attributes").addProperty("parkingMode", r.b("enable"));
                return tr.device(d);
            case "deviceLastPosition": {
                List<JsonObject> ps = tr.positions(id, 0, 0);
                if (ps.isEmpty()) throw illegal("Device has sent no position yet");
                JsonObject p = tr.withToday(ps.get(ps.size() - 1));
                if (r.b("firstFetch") && ps.size() > 1) {
                    JsonObject q = ps.get(ps.size() - 2), a = obj(p, "attributes");
                    a.addProperty("oldLat", dbl(q, "latitude"));
                    a.addProperty("oldLng", dbl(q, "longitude"));
                    a.addProperty("oldCourse", dbl(q, "course"));
                    a.addProperty("oldSpeed", dbl(q, "speed"));
                }
                int i = ps.size() - 1;
                while (i > 0 && !Tracks.moving(ps.get(i - 1)) && Tracks.attr(ps.get(i - 1), "ignition")) i--;
                if (!Tracks.moving(p) && Tracks.attr(p, "ignition")) p.add("idleAtTime", ps.get(i).get("fixTime"));
                return p;
            }
            case "accumulators": {
                JsonObject body = r.obj(), p = tr.last(id);
                if (p == null) throw illegal("Device has sent no position yet");
                if (body.has("totalDistance")) obj(p, "attributes").add("totalDistance", body.get("totalDistance"));
                if (body.has("hours")) obj(p, "attributes").add("hours", body.get("hours"));
                return Raw.empty();
            }
            case "deleteAllPositionsAndEvents":
                writable(r);
                st.list("positions").removeIf(p -> num(p, "deviceId") == id);
                return tr.device(d);
            default:
                throw new Fail(404, "Not found");
        }
    }

    private Object createDevice(Req r, JsonObject d) {
        writable(r);
        if (bool(r.user, "deviceReadonly") && !admin(r.user)) throw security("Account is device readonly");
        String uid = str(d, "uniqueId");
        if (uid == null || uid.isBlank()) throw illegal("Device IMEI (uniqueId) required");
        if (st.first("devices", o -> uid.equals(str(o, "uniqueId"))) != null) throw duplicate(uid, "uk_device_uniqueid");
        long limit = r.user.has("deviceLimit") ? num(r.user, "deviceLimit") : -1;
        if (!admin(r.user) && limit >= 0 && st.linked("userId", num(r.user, "id"), "deviceId").size() >= limit) throw security("Manager device limit reached");
        for (String k : new String[]{"id", "status", "lastUpdate", "positionId"}) d.remove(k);
        d.addProperty("creationTime", iso(now()));
        obj(d, "attributes");
        d.addProperty("id", st.nextId("devices"));
        if (bool(r.user, "prepaid")) spendPoint(r, "deviceMaiden", "DEVICE_MAIDEN", d);
        st.list("devices").add(d);
        st.link("userId", num(r.user, "id"), "deviceId", num(d, "id"));
        return tr.device(d);
    }

    private Object deleteExpired(Req r, String list) {
        needAdmin(r);
        long cutoff = now() - r.n("days") * Tracks.DAY;
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject o : st.list(list)) {
            String exp = str(o, "expirationTime");
            if (exp != null && ms(exp) < cutoff && !admin(o)) ids.add(num(o, "id"));
        }
        if (!r.b("dryRun")) {
            String key = Store.KEYS.get(list);
            st.list(list).removeIf(o -> ids.contains(num(o, "id")));
            for (long id : ids) {
                st.unlinkAll(key, id);
                if (list.equals("users")) st.unlinkAll("managedUserId", id);
                else st.list("positions").removeIf(p -> num(p, "deviceId") == id);
            }
        }
        return Store.array(ids);
    }

    // ---- users ----

    private Object users(Req r) {
        String sub = r.seg(1);
        if (sub == null && r.method.equals("GET")) {
            long of = r.n("userId") > 0 ? r.n("userId") : num(r.user, "id");
            userFor(r, of);
            Set<Long> ids = admin(r.user) && r.n("userId") == 0 ? st.visible(r.user, "users") : st.managed(of);
            JsonArray out = new JsonArray();
            for (JsonObject u : st.list("users")) {
                if (ids.contains(num(u, "id")) && num(u, "id") != of && ofType(u, r.q("userType"))) out.add(userOut(u));
            }
            return out;
        }
        if (sub == null && r.method.equals("POST")) return createUser(r, r.obj());
        switch (sub) {
            case "updateUserPointsV2":
                return points(r, r.obj());
            case "updateExpirationTime": {
                needManager(r);
                JsonObject body = r.obj(), u = userFor(r, num(body, "userId"));
                if (str(body, "expirationTime") == null) throw illegal("Expiration time required");
                u.add("expirationTime", body.get("expirationTime"));
                return userOut(u);
            }
            case "extendUserExpirationTime": {
                needManager(r);
                JsonObject body = r.obj(), u = userFor(r, num(body, "userId"));
                spendPoint(r, "userRevival", "USER_REVIVAL", null);
                u.addProperty("expirationTime", extended(u, body));
                return userOut(u);
            }
            case "deleteExpiredUsersOlderThanProvidedDays":
                return deleteExpired(r, "users");
            case "updateProfileImage": {
                Object[] part = StubServer.firstPart(r);
                String name = "profile-" + num(r.user, "id") + ext((String) part[0]);
                st.files.put(name, (byte[]) part[1]);
                obj(r.user, "attributes").addProperty("profile.image.link", "files/" + name);
                return userOut(r.user);
            }
            default:
        }
        JsonObject u = userFor(r, r.id(1));
        long id = num(u, "id");
        boolean self = id == num(r.user, "id");
        String action = r.seg(2) == null ? r.method : r.seg(2);
        switch (action) {
            case "PUT":
                return updateUser(r, u, r.obj());
            case "DELETE":
                writable(r);
                needManager(r);
                if (self) throw security("Cannot delete own account");
                st.list("users").remove(u);
                st.unlinkAll("userId", id);
                st.unlinkAll("managedUserId", id);
                server.sessions.values().removeIf(v -> v == id);
                return Raw.empty();
            case "userDevicesState":
                return devicesState(r, u);
            case "updateFcmToken": {
                JsonObject body = r.obj(), data = obj(body, "fcmTokenData");
                JsonArray list = obj(obj(u, "attributes"), "fcmDetails").has("data")
                        ? obj(obj(u, "attributes"), "fcmDetails").getAsJsonArray("data") : new JsonArray();
                JsonArray kept = new JsonArray();
                for (JsonElement e : list) {
                    String t = str(e.getAsJsonObject(), "token");
                    if (t != null && !t.equals(str(body, "oldToken")) && !t.equals(str(data, "token"))) kept.add(e);
                }
                if (str(data, "token") != null) kept.add(data);
                obj(obj(u, "attributes"), "fcmDetails").add("data", kept);
                return userOut(u);
            }
            case "supportNumber": {
                JsonObject m = st.manager(id), v = vendorOf(u);
                String n = m != null && str(m, "phone") != null ? str(m, "phone") : v != null && str(v, "helpline") != null
                        ? str(v, "helpline") : str(obj(st.single("server"), "attributes"), "supportNumber");
                if (n == null) throw illegal("No support number available");
                return n;
            }
            case "getUserManager": {
                JsonObject m = st.manager(id);
                if (m == null) throw illegal("User has no manager");
                return userOut(m);
            }
            case "totalDevicesCount":
                return st.linked("userId", id, "deviceId").size();
            case "generatePublicApiKey": {
                if (!self) needManager(r);
                String key = token(24);
                obj(u, "attributes").addProperty("publicApiKey", key);
                JsonObject o = new JsonObject();
                o.addProperty("token", key);
                return o;
            }
            case "validatePasswordWhilePinCreation": {
                JsonObject body = r.obj();
                if (!self || !String.valueOf(str(body, "password")).equals(str(u, "password"))) throw security("Invalid password");
                JsonObject o = new JsonObject();
                o.addProperty("securePin", str(body, "securePin"));
                return o;
            }
            case "resetOwnPassword": {
                JsonObject body = r.obj();
                if (!self) throw security("Only the own password can be reset");
                if (!String.valueOf(str(body, "password")).equals(str(u, "password"))) throw security("Current password is wrong");
                if (str(body, "newPassword") == null || str(body, "newPassword").isBlank()) throw illegal("New password required");
                u.addProperty("password", str(body, "newPassword"));
                return userOut(u);
            }
            default:
                throw new Fail(404, "Not found");
        }
    }

    private void uniqueUser(JsonObject body, long id) {
        String email = str(body, "email"), name = str(body, "username");
        if (email != null && st.first("users", o -> email.equalsIgnoreCase(str(o, "email")) && num(o, "id") != id) != null) throw duplicate(email, "uk_user_email");
        if (name != null && st.first("users", o -> name.equals(str(o, "username")) && num(o, "id") != id) != null) throw duplicate(name, "uk_user_username");
    }

    private Object createUser(Req r, JsonObject u) {
        writable(r);
        needManager(r);
        if (bool(u, "administrator") && !admin(r.user)) throw security("Administrator access required");
        if (str(u, "email") == null && str(u, "username") == null) throw illegal("E-mail or user name required");
        uniqueUser(u, 0);
        long limit = num(r.user, "userLimit");
        if (!admin(r.user) && limit > 0 && st.managed(num(r.user, "id")).size() >= limit) throw security("Manager user limit reached");
        spendPoint(r, "userMaiden", "USER_MAIDEN", null);
        for (String k : new String[]{"id", "token"}) u.remove(k);
        u.addProperty("creationTime", iso(now()));
        obj(u, "attributes");
        st.add("users", u);
        st.link("userId", num(r.user, "id"), "managedUserId", num(u, "id"));
        return userOut(u);
    }

    private Object updateUser(Req r, JsonObject u, JsonObject body) {
        boolean self = num(u, "id") == num(r.user, "id");
        writable(r);
        if (!self) needManager(r);
        if (bool(body, "administrator") && !admin(r.user)) throw security("Administrator access required");
        uniqueUser(body, num(u, "id"));
        merge(u, body, "id", "token", "password", "creationTime");
        if (str(body, "password") != null && !str(body, "password").isBlank()) u.addProperty("password", str(body, "password"));
        return userOut(u);
    }

    private Object devicesState(Req r, JsonObject u) {
        String[] states = {"running", "idle", "stopped", "inactive", "noData", "expired", "expiringSoon"};
        Map<String, List<Long>> by = new java.util.HashMap<>();
        for (String s : states) by.put(s, new ArrayList<>());
        Set<Long> ids = st.visible(u, "devices");
        long soon = num(obj(st.single("server"), "attributes"), "expiringSoonDays");
        if (soon == 0) soon = 7;
        JsonArray cum = new JsonArray();
        List<Long> all = new ArrayList<>();
        for (JsonObject d : st.list("devices")) {
            if (!ids.contains(num(d, "id"))) continue;
            all.add(num(d, "id"));
            String state = tr.state(d, u);
            by.get(state).add(num(d, "id"));
            String exp = str(d, "expirationTime");
            if (!state.equals("expired") && exp != null && ms(exp) < now() + soon * Tracks.DAY) by.get("expiringSoon").add(num(d, "id"));
            if (!r.b("pieChartOnly")) cum.add(tr.cumPosition(d));
        }
        JsonObject o = new JsonObject();
        o.add("user", userOut(u));
        o.add("settings", st.single("server"));
        for (String s : states) o.add(s, idsWithCount(by.get(s)));
        o.add("totalDevices", idsWithCount(all));
        o.add("deviceCumPositionList", cum);
        JsonObject m = st.manager(num(u, "id")), v = vendorOf(u);
        o.addProperty("managerDisabled", m != null && bool(m, "disabled"));
        if (v != null) {
            JsonObject details = vendorOut(r, v);
            o.add("serviceProvider", details);
            if (details.has("logo")) o.add("ll", details.get("logo"));
            if (details.has("banner")) o.add("bl", details.get("banner"));
        }
        JsonObject account = st.first("vendorAccounts", a -> num(a, "userId") == num(u, "id") || v != null && num(a, "userId") == num(v, "userId"));
        if (account != null) o.add("vendorAccount", account);
        return o;
    }

    static JsonObject idsWithCount(List<Long> ids) {
        JsonObject o = new JsonObject();
        o.addProperty("count", ids.size());
        o.add("deviceIds", Store.array(ids));
        return o;
    }

    private Object points(Req r, JsonObject body) {
        needManager(r);
        JsonObject u = userFor(r, num(body, "userId"));
        if (num(u, "id") == num(r.user, "id") && !admin(r.user)) throw security("Cannot give points to oneself");
        String[] kinds = {"deviceMaiden", "deviceRevival", "userMaiden", "userRevival"};
        for (String k : kinds) {
            long change = num(body, k + "PointsChange");
            if (change > 0 && !admin(r.user) && num(r.user, k + "Points") < change) {
                throw security("Not enough " + words(k) + " points: " + num(r.user, k + "Points") + " left");
            }
            if (change < 0 && num(u, k + "Points") < -change) throw security("User has only " + num(u, k + "Points") + " " + words(k) + " points");
        }
        String remarks = str(obj(body, "attributes"), "remarks");
        for (String k : kinds) {
            long change = num(body, k + "PointsChange"), old = num(u, k + "Points");
            if (change == 0) continue;
            u.addProperty(k + "Points", old + change);
            if (!admin(r.user)) r.user.addProperty(k + "Points", num(r.user, k + "Points") - change);
            String purpose = k.replaceAll("([A-Z])", "_$1").toUpperCase() + "_POINTS";
            pointsLog(u, r.user, change > 0 ? "ADD" : "DEDUCT", purpose, Math.abs(change), dbl(body, k + "Rate"), null, remarks, old);
        }
        return userOut(u);
    }

    // ---- groups, geofences, drivers, notifications, calendars, computed attributes, commands ----

    private Object objects(Req r) {
        String list = r.seg(0);
        int at = list.equals("attributes") ? 2 : 1;
        String key = Store.KEYS.get(list);
        if (list.equals("commands") && "send".equals(r.seg(1))) return sendCommand(r);
        if (list.equals("notifications") && "types".equals(r.seg(1))) {
            JsonArray out = new JsonArray();
            for (String t : Tracks.TYPES) {
                JsonObject o = new JsonObject();
                o.addProperty("type", t);
                out.add(o);
            }
            return out;
        }
        if (r.seg(at) == null && r.method.equals("GET")) {
            Set<Long> ids = r.n("deviceId") > 0 ? st.linked("deviceId", num(deviceFor(r, r.n("deviceId")), "id"), key)
                    : r.n("groupId") > 0 ? st.linked("groupId", r.n("groupId"), key)
                    : r.n("userId") > 0 && !r.b("all") ? st.linked("userId", num(userFor(r, r.n("userId")), "id"), key)
                    : st.visible(r.user, list);
            Set<Long> mine = st.visible(r.user, list);
            JsonArray out = new JsonArray();
            for (JsonObject o : st.list(list)) if (ids.contains(num(o, "id")) && mine.contains(num(o, "id"))) out.add(o);
            return out;
        }
        writable(r);
        if (r.seg(at) == null && r.method.equals("POST")) {
            JsonObject o = r.obj();
            o.remove("id");
            st.add(list, o);
            st.link("userId", num(r.user, "id"), key, num(o, "id"));
            return o;
        }
        long id = r.id(at);
        JsonObject o = st.find(list, id);
        if (o == null || !st.visible(r.user, list).contains(id)) throw security("Access denied to " + key.replace("Id", "") + " " + id);
        if (r.method.equals("PUT")) {
            merge(o, r.obj(), "id");
            return o;
        }
        if (r.method.equals("DELETE")) {
            st.list(list).remove(o);
            st.unlinkAll(key, id);
            return Raw.empty();
        }
        throw new Fail(404, "Not found");
    }

    private Object sendCommand(Req r) {
        if (r.method.equals("GET")) {
            JsonObject d = deviceFor(r, r.n("deviceId"));
            Set<Long> ids = st.linked("deviceId", num(d, "id"), "commandId");
            ids.addAll(st.linked("userId", num(r.user, "id"), "commandId"));
            JsonArray out = new JsonArray();
            for (JsonObject c : st.list("commands")) if (ids.contains(num(c, "id"))) out.add(c);
            return out;
        }
        writable(r);
        JsonObject c = r.obj(), d = deviceFor(r, num(c, "deviceId"));
        JsonObject saved = num(c, "id") > 0 ? st.find("commands", num(c, "id")) : null;
        if (saved == null && bool(r.user, "limitCommands") && !admin(r.user)) throw security("Account has limited commands");
        String type = str(saved != null ? saved : c, "type");
        JsonObject sent = c.deepCopy();
        sent.addProperty("type", type);
        sent.addProperty("userId", num(r.user, "id"));
        sent.addProperty("sentTime", iso(now()));
        st.add("sentCommands", sent.deepCopy());
        JsonObject last = tr.last(num(d, "id"));
        if (last != null && ("engineStop".equals(type) || "engineResume".equals(type))) {
            JsonObject p = Store.without(last, "id", "fixTime", "deviceTime", "serverTime");
            obj(p, "attributes").addProperty("blocked", "engineStop".equals(type));
            server.addPosition(p.toString());
        }
        return sent;
    }

    // ---- positions and reports ----

    private Object positions(Req r) {
        List<Long> ids = r.ids("id");
        JsonArray out = new JsonArray();
        if (!ids.isEmpty()) {
            Set<Long> devices = st.visible(r.user, "devices");
            for (JsonObject p : st.list("positions")) if (ids.contains(num(p, "id")) && devices.contains(num(p, "deviceId"))) out.add(p);
        } else if (r.n("deviceId") > 0) {
            tr.positions(num(deviceFor(r, r.n("deviceId")), "id"), from(r), to(r)).forEach(out::add);
        } else {
            for (long d : st.visible(r.user, "devices")) if (tr.last(d) != null) out.add(tr.withToday(tr.last(d)));
        }
        return out;
    }

    /** The devices a report covers: those asked and those in the groups asked (else all visible). */
    private List<JsonObject> reportDevices(Req r) {
        Set<Long> groups = new LinkedHashSet<>(r.ids("groupId"));
        for (boolean more = true; more; ) {
            more = false;
            for (JsonObject g : st.list("groups")) if (groups.contains(num(g, "groupId")) && groups.add(num(g, "id"))) more = true;
        }
        List<Long> asked = r.ids("deviceId");
        List<JsonObject> out = new ArrayList<>();
        Set<Long> visible = st.visible(r.user, "devices");
        for (long id : asked) out.add(deviceFor(r, id));
        for (JsonObject d : st.list("devices")) {
            if (visible.contains(num(d, "id")) && !out.contains(d) && (groups.contains(num(d, "groupId")) || asked.isEmpty() && groups.isEmpty())) out.add(d);
        }
        return out;
    }

    private Object reports(Req r) {
        String kind = String.valueOf(r.seg(1));
        long from = from(r), to = to(r);
        if (kind.equals("routeWithStops")) {
            return tr.routeWithStops(deviceFor(r, r.n("deviceId")), from, to, r.n("stopTime"), r.qs("eventType"));
        }
        if (kind.equals("routeForGeofence")) {
            JsonObject o = new JsonObject();
            o.add("positions", arr(tr.positions(num(deviceFor(r, r.n("deviceId")), "id"), from, to)));
            return o;
        }
        List<JsonObject> rows = new ArrayList<>();
        if (List.of("usersAndDevicesBasic", "usersBasicReport", "deviceBaseReport").contains(kind)) {
            accountRows(r, kind, rows);
            return answer(r, kind, rows);
        }
        for (JsonObject d : reportDevices(r)) {
            long id = num(d, "id");
            switch (kind) {
                case "route":
                case "positions": {
                    long gap = r.n("minimalPingDuration"), lastKept = Long.MIN_VALUE / 2;
                    for (JsonObject p : tr.positions(id, from, to)) {
                        if (Tracks.time(p) - lastKept >= gap) {
                            rows.add(p);
                            lastKept = Tracks.time(p);
                        }
                    }
                    break;
                }
                case "events": {
                    List<String> types = r.qs("type");
                    for (JsonObject e : tr.events(d, from, to)) {
                        if (types.isEmpty() || types.contains("allEvents") || types.contains(str(e, "type"))) rows.add(e);
                    }
                    break;
                }
                case "stops":
                    rows.addAll(tr.stops(d, from, to, r.n("minimalStopDuration")));
                    break;
                case "trips":
                    rows.addAll(tr.trips(d, from, to, Double.parseDouble(r.q("minimalTripDistance") == null ? "0" : r.q("minimalTripDistance")),
                            r.n("minimalTripDuration"), r.n("minimalParkingDuration")));
                    break;
                case "summary":
                case "ignitionDuration":
                case "offlineDuration":
                    rows.addAll(tr.summaries(d, from, to, r.q("timeSlot"), r.n("minimumTimeToConsiderForOffline")));
                    break;
                case "acDuration":
                    for (JsonObject s : tr.summaries(d, from, to, r.q("timeSlot"), 0)) {
                        s.addProperty("onDuration", num(s, "airConditionerHours"));
                        s.addProperty("offDuration", num(s, "duration") - num(s, "airConditionerHours"));
                        rows.add(s);
                    }
                    break;
                default:
                    throw new Fail(404, "Not found");
            }
        }
        return answer(r, kind, rows);
    }

    /** Users / devices account reports of a user (all = every level below it, else direct ones). */
    private void accountRows(Req r, String kind, List<JsonObject> rows) {
        JsonObject of = userFor(r, r.n("userId") > 0 ? r.n("userId") : num(r.user, "id"));
        Set<Long> users = r.b("all") ? st.managed(num(of, "id")) : st.linked("userId", num(of, "id"), "managedUserId");
        long from = ms(r.q("from")), to = ms(r.q("to"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : st.list("users")) if (users.contains(num(u, "id"))) list.add(u);
        if (kind.equals("deviceBaseReport")) {
            Set<Long> ids = r.b("all") ? st.visible(of, "devices") : st.linked("userId", num(of, "id"), "deviceId");
            for (JsonObject d : st.list("devices")) {
                long c = ms(str(d, "creationTime"));
                if (ids.contains(num(d, "id")) && (from == 0 || c == 0 || c >= from) && (to == 0 || c <= to)) rows.add(tr.device(d));
            }
            return;
        }
        for (JsonObject u : list) {
            long c = ms(str(u, "creationTime"));
            if (from != 0 && c != 0 && c < from || to != 0 && c > to) continue;
            JsonObject row = Store.without(u, "password", "token", "attributes");
            row.addProperty("deviceCount", st.linked("userId", num(u, "id"), "deviceId").size());
            if (kind.equals("usersBasicReport")) {
                rows.add(row);
                continue;
            }
            for (long id : st.linked("userId", num(u, "id"), "deviceId")) {
                JsonObject d = st.find("devices", id), x = row.deepCopy();
                if (d == null) continue;
                x.addProperty("deviceId", id);
                x.addProperty("deviceName", str(d, "name"));
                x.addProperty("deviceUniqueId", str(d, "uniqueId"));
                x.addProperty("deviceExpirationTime", str(d, "expirationTime"));
                rows.add(x);
            }
            if (st.linked("userId", num(u, "id"), "deviceId").isEmpty()) rows.add(row);
        }
    }

    /** mail=true: mailed to the caller, 204; an xlsx Accept: the sheet; else the JSON rows. */
    private Object answer(Req r, String kind, List<JsonObject> rows) {
        try {
            if (r.b("mail")) {
                server.mail(str(r.user, "email"), "Report " + kind, rows.size() + " rows, sheet of " + StubServer.xlsx(rows).length + " bytes");
                return Raw.empty();
            }
            String accept = r.headers.getFirst("Accept");
            if (accept != null && accept.contains("spreadsheetml")) {
                return new Raw(200, StubServer.XLSX, StubServer.xlsx(rows), Map.of("Content-Disposition", "attachment; filename=" + kind + ".xlsx"));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return arr(rows);
    }

    // ---- transactions, shifts and billing lists ----

    private Object ledger(Req r) {
        String list = Map.of("vendorAccountTransaction", "vendorAccountTransactions", "vendorBillingScheduler", "vendorBillingSchedulers",
                "vendorBillingSchedulerTransaction", "vendorBillingSchedulerTransactions", "pointsTransactions", "pointsTransactions",
                "deviceShifts", "deviceShifts").get(r.seg(0));
        boolean adminOnly = list.startsWith("vendorBilling") && r.n("userId") == 0;
        if (adminOnly) needAdmin(r);
        long from = from(r), to = ms(r.q("to")), user = r.n("userId");
        if (user > 0) userFor(r, user);
        Set<Long> users = st.visible(r.user, "users");
        List<String> types = r.qs("transactionType"), purposes = r.qs("transactionPurpose");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.list(list)) {
            String timeKey = o.has("transactionTime") ? "transactionTime" : o.has("startTime") ? "startTime" : "creationTime";
            long t = ms(str(o, timeKey)), owner = num(o, r.b("actionBy") ? "actionById" : "userId");
            if (!adminOnly && !users.contains(num(o, "userId")) && num(o, "actionById") != num(r.user, "id")) continue;
            if (user > 0 && owner != user) continue;
            if (r.n("deviceId") > 0 && num(o, "deviceId") != r.n("deviceId")) continue;
            if (!types.isEmpty() && !types.contains(str(o, "type")) && !types.contains(str(o, "transactionType"))) continue;
            if (!purposes.isEmpty() && !purposes.contains(str(o, "purpose"))) continue;
            if (r.q("transactionStatus") != null && !r.q("transactionStatus").equals(str(o, "transactionStatus"))) continue;
            if (r.n("vendorBillingSchedulerId") > 0 && num(o, "vendorBillingSchedulerId") != r.n("vendorBillingSchedulerId")) continue;
            if (list.equals("deviceShifts") && r.query.containsKey("old") && r.b("old") != (str(o, "endTime") != null && ms(str(o, "endTime")) < now())) continue;
            if (t != 0 && (t < from || to != 0 && t > to)) continue;
            rows.add(o);
        }
        return list.equals("deviceShifts") ? arr(rows) : answer(r, r.seg(0), rows);
    }

    // ---- vendors and their accounts ----

    private Object vendors(Req r) {
        if ("getVendorDetails".equals(r.seg(1))) {
            JsonObject body = r.obj();
            JsonObject v = body.has("id") ? vendorOf(userFor(r, num(body, "id")))
                    : body.has("code") ? st.first("vendors", o -> String.valueOf(str(o, "code")).equals(str(body, "code"))) : vendorOf(r.user);
            if (v == null) throw illegal("No vendor found");
            boolean owner = admin(r.user) || num(v, "userId") == num(r.user, "id");
            for (String k : new String[]{"name", "helpline", "email", "address", "website"}) {
                if (body.has(k) && !body.get(k).isJsonNull()) {
                    if (!owner) throw security("Only the vendor's owner may change its details");
                    v.add(k, body.get(k));
                }
            }
            return vendorOut(r, v);
        }
        if ("uploadVendorImage".equals(r.seg(1))) {
            JsonObject u = r.n("userId") > 0 ? userFor(r, r.n("userId")) : r.user, v = vendorOf(u);
            if (v == null) throw illegal("No vendor found");
            if (!admin(r.user) && num(v, "userId") != num(r.user, "id")) throw security("Only the vendor's owner may change its images");
            String type = String.valueOf(r.q("imageType")).toLowerCase();
            if (!List.of("logo", "banner", "splash").contains(type)) throw illegal("Unknown image type " + r.q("imageType"));
            Object[] part = StubServer.firstPart(r);
            String name = "vendor-" + num(v, "id") + "-" + type + ext((String) part[0]);
            st.files.put(name, (byte[]) part[1]);
            v.addProperty(type, "files/" + name);
            return vendorOut(r, v);
        }
        throw new Fail(404, "Not found");
    }

    private Object vendorAccount(Req r) {
        String sub = String.valueOf(r.seg(1));
        if (sub.equals("getByUser")) {
            JsonObject u = userFor(r, r.id(2)), v = vendorOf(u);
            JsonObject a = st.first("vendorAccounts", o -> num(o, "userId") == num(u, "id") || v != null && num(o, "userId") == num(v, "userId"));
            if (a == null) throw illegal("User has no vendor account");
            return a;
        }
        needAdmin(r);
        JsonObject body = r.obj();
        JsonObject a = st.find("vendorAccounts", sub.matches("\\d+") ? Long.parseLong(sub) : num(body, "id"));
        if (a == null) throw illegal("Vendor account not found");
        switch (sub) {
            case "operateOnAccount":
                a.addProperty("blocked", bool(body, "blocked"));
                return a;
            case "transactAccount": {
                double amount = dbl(body, "amount"), balance = dbl(a, "accountBalance");
                boolean debit = "DEBIT".equals(str(body, "transactionType"));
                if (amount <= 0) throw illegal("Amount must be more than 0");
                if (bool(a, "blocked")) throw security("Vendor account is blocked");
                if (debit && amount > balance) throw security("Insufficient balance: " + balance + " available");
                a.addProperty("accountBalance", balance + (debit ? -amount : amount));
                JsonObject t = new JsonObject();
                t.addProperty("accountId", num(a, "id"));
                t.addProperty("userId", num(a, "userId"));
                t.addProperty("actionById", num(r.user, "id"));
                t.addProperty("amount", amount);
                t.addProperty("transactionType", debit ? "DEBIT" : "CREDIT");
                t.addProperty("remarks", str(body, "remarks"));
                t.addProperty("openingBalance", balance);
                t.addProperty("closingBalance", dbl(a, "accountBalance"));
                t.addProperty("transactionTime", iso(now()));
                st.add("vendorAccountTransactions", t);
                return a;
            }
            default:
                merge(a, body, "id", "accountBalance", "userId");
                return a;
        }
    }

    // ---- android/* ----

    private Object android(Req r) {
        String sub = String.valueOf(r.seg(1));
        switch (sub) {
            case "searchDevice": {
                JsonObject q = r.obj();
                Set<Long> ids = st.visible(r.user, "devices");
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject d : st.list("devices")) {
                    if (ids.contains(num(d, "id")) && contains(d, str(q, "search"), "name", "uniqueId", "phone", "contact", "model")) hits.add(tr.device(d));
                }
                return arr(page(hits, q));
            }
            case "searchUser": {
                JsonObject q = r.obj();
                Set<Long> ids = st.visible(r.user, "users");
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject u : st.list("users")) {
                    if (ids.contains(num(u, "id")) && num(u, "id") != num(r.user, "id") && ofType(u, str(q, "userSearchType"))
                            && contains(u, str(q, "search"), "name", "email", "username", "phone")) hits.add(userOut(u));
                }
                return arr(page(hits, q));
            }
            case "deviceUsers": {
                JsonObject d = deviceFor(r, r.n("deviceId"));
                Set<Long> mine = st.visible(r.user, "users");
                JsonArray out = new JsonArray();
                for (JsonObject l : st.links()) {
                    if (l.has("userId") && num(l, "deviceId") == num(d, "id") && mine.contains(num(l, "userId"))) out.add(userOut(st.find("users", num(l, "userId"))));
                }
                return out;
            }
            case "fcmSwitchData":
            case "logoutWithData": {
                JsonObject body = r.obj(), fcm = obj(obj(r.user, "attributes"), "fcmDetails");
                String t = sub.equals("fcmSwitchData") ? str(body, "token") : str(body, "fcmToken");
                JsonArray kept = new JsonArray();
                for (JsonElement e : fcm.has("data") ? fcm.getAsJsonArray("data") : new JsonArray()) {
                    JsonObject x = e.getAsJsonObject();
                    if (t != null && t.equals(str(x, "token"))) {
                        if (sub.equals("logoutWithData")) continue;
                        x.addProperty("disabled", bool(body, "disable"));
                    }
                    kept.add(x);
                }
                fcm.add("data", kept);
                if (sub.equals("fcmSwitchData")) {
                    obj(r.user, "attributes").addProperty("fcm.enable", !bool(body, "disable"));
                    return Raw.empty();
                }
                String cookie = String.valueOf(r.headers.getFirst("Cookie"));
                server.sessions.keySet().removeIf(cookie::contains);
                return new Raw(204, null, new byte[0], Map.of("Set-Cookie", "JSESSIONID=; Path=/; Max-Age=0"));
            }
            case "getDevicesLocationShareLink": {
                JsonObject body = r.obj(), share = body.deepCopy();
                JsonArray ids = body.has("deviceIds") ? body.getAsJsonArray("deviceIds") : new JsonArray();
                if (ids.size() == 0) throw illegal("No device to share");
                for (JsonElement e : ids) deviceFor(r, e.getAsLong());
                long minutes = num(body, "time");
                long until = str(body, "expirationTime") != null ? ms(str(body, "expirationTime")) : now() + Math.max(1, minutes) * 60_000;
                share.addProperty("token", token(12));
                share.addProperty("expirationTime", iso(until));
                share.addProperty("userId", num(r.user, "id"));
                st.add("shares", share);
                JsonObject o = new JsonObject();
                o.addProperty("title", "Live location of " + str(st.find("devices", ids.get(0).getAsLong()), "name"));
                o.addProperty("message", "Track live until " + iso(until) + ": " + url(r, "share/" + str(share, "token")));
                return o;
            }
            case "updateFuelReadingsAttribute": {
                writable(r);
                JsonObject d = deviceFor(r, r.n("deviceId"));
                obj(d, "attributes").add("fuelReadings", r.obj());
                return tr.device(d);
            }
            case "deviceUpdateAttributesByEndUser": {
                writable(r);
                JsonObject body = r.obj(), d = deviceFor(r, body.has("deviceId") ? num(body, "deviceId") : num(body, "id"));
                merge(obj(d, "attributes"), obj(body, "attributes"));
                for (String k : new String[]{"name", "contact", "category"}) if (body.has(k)) d.add(k, body.get(k));
                if (body.has("attributesToRemove")) body.getAsJsonArray("attributesToRemove").forEach(k -> obj(d, "attributes").remove(k.getAsString()));
                return tr.device(d);
            }
            case "calculateFuelReadings":
                return fuelExpression(r);
            default:
                throw new Fail(404, "Not found");
        }
    }

    /** A computed-attribute expression (Base64) turning the sensor value "key" into litres by linear
     * steps between the readings sent, each {sensor value, volume}. */
    private Object fuelExpression(Req r) {
        needAdmin(r);
        String key = r.q("key");
        if (key == null || key.isBlank()) throw illegal("Sensor key required");
        List<double[]> points = new ArrayList<>();
        for (JsonElement e : r.json().getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            double volume = o.has("volume") ? dbl(o, "volume") : dbl(o, "intVolume");
            double value = Double.NaN;
            for (Map.Entry<String, JsonElement> x : o.entrySet()) {
                if (Double.isNaN(value) && !x.getKey().toLowerCase().contains("volume") && x.getValue().isJsonPrimitive()) value = x.getValue().getAsDouble();
            }
            points.add(new double[]{value, volume});
        }
        points.removeIf(p -> Double.isNaN(p[0]));
        points.sort((a, b) -> Double.compare(a[0], b[0]));
        if (r.b("filterRandomReading")) {
            List<double[]> kept = new ArrayList<>();
            for (double[] p : points) if (kept.isEmpty() || p[1] >= kept.get(kept.size() - 1)[1] && p[0] > kept.get(kept.size() - 1)[0]) kept.add(p);
            points = kept;
        }
        if (points.size() < 2) throw illegal("At least two readings are needed");
        StringBuilder s = new StringBuilder();
        for (int i = 1; i < points.size(); i++) {
            double[] a = points.get(i - 1), b = points.get(i);
            s.append(key).append(" <= ").append(b[0]).append(" ? ").append(a[1]).append(" + (").append(key).append(" - ").append(a[0])
                    .append(") * ").append((b[1] - a[1]) / (b[0] - a[0])).append(" : ");
        }
        s.append(points.get(points.size() - 1)[1]);
        JsonObject o = new JsonObject();
        o.addProperty("value", Base64.getEncoder().encodeToString(s.toString().getBytes(StandardCharsets.UTF_8)));
        return o;
    }

    private Object updateInfo(Req r) {
        JsonObject info = st.single("appInfo").deepCopy();
        if (str(info, "packageName") != null && r.q("packageName") != null && !r.q("packageName").equals(str(info, "packageName"))) {
            throw illegal("No update for " + r.q("packageName"));
        }
        if (str(info, "link") != null) info.addProperty("link", url(r, str(info, "link")));
        return info;
    }

    private Object serverSettings(Req r) {
        String sub = r.seg(1);
        if ("supportedPorts".equals(sub)) return arr(st.list("supportedPorts"));
        if ("getAllThirdPartyUsefulLinks".equals(sub)) return st.single("thirdPartyUsefulLinks");
        if (sub == null && r.method.equals("PUT")) {
            needAdmin(r);
            merge(st.single("server"), r.obj(), "id");
            return st.single("server");
        }
        throw new Fail(404, "Not found");
    }

    // ---- links, schedulers, files, test access ----

    private Object permissions(Req r) {
        writable(r);
        JsonObject l = r.obj();
        if (l.size() != 2) throw illegal("A permission links exactly two objects");
        for (Map.Entry<String, JsonElement> e : l.entrySet()) {
            String list = e.getKey().equals("managedUserId") ? "users" : Store.KEYS.entrySet().stream()
                    .filter(k -> k.getValue().equals(e.getKey())).map(Map.Entry::getKey).findFirst().orElseThrow(() -> illegal("Unknown key " + e.getKey()));
            if (!st.visible(r.user, list).contains(e.getValue().getAsLong())) throw security("Access denied to " + e.getKey() + " " + e.getValue());
        }
        if (r.method.equals("POST")) {
            if (!st.links().contains(l)) st.links().add(l);
        } else {
            st.links().remove(l);
        }
        return Raw.empty();
    }

    private Object schedulers(Req r) {
        if ("getByCreatedByAndUserId".equals(r.seg(1))) {
            long by = r.n("createdById"), user = r.n("userId");
            Set<Long> mine = st.visible(r.user, "users");
            JsonArray out = new JsonArray();
            for (JsonObject s : st.list("reportSchedulers")) {
                if ((by == 0 || num(s, "createdById") == by) && (user == 0 || num(s, "userId") == user)
                        && (mine.contains(num(s, "userId")) || num(s, "createdById") == num(r.user, "id"))) out.add(s);
            }
            return out;
        }
        writable(r);
        if (r.seg(1) == null && r.method.equals("POST")) {
            JsonObject s = r.obj();
            if (num(s, "userId") > 0) userFor(r, num(s, "userId"));
            s.addProperty("createdById", num(r.user, "id"));
            s.addProperty("creationTime", iso(now()));
            return st.add("reportSchedulers", s);
        }
        JsonObject s = st.find("reportSchedulers", r.id(1));
        if (s == null || !admin(r.user) && num(s, "createdById") != num(r.user, "id")) throw security("Report scheduler access denied");
        if (r.method.equals("DELETE")) {
            st.list("reportSchedulers").remove(s);
            return Raw.empty();
        }
        merge(s, r.obj(), "id", "createdById", "creationTime");
        return s;
    }

    static String ext(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot).toLowerCase();
    }

    private Object file(Req r) {
        String name = String.join("/", List.of(r.seg).subList(1, r.seg.length));
        byte[] b = st.files.get(name);
        if (b == null) throw new Fail(404, "No file " + name);
        String type = Map.of(".png", "image/png", ".jpg", "image/jpeg", ".jpeg", "image/jpeg", ".apk", "application/vnd.android.package-archive")
                .getOrDefault(ext(name), "application/octet-stream");
        return new Raw(200, type, b, Map.of());
    }

    private Object share(Req r) {
        JsonObject s = st.first("shares", o -> String.valueOf(r.seg(1)).equals(str(o, "token")));
        if (s == null || ms(str(s, "expirationTime")) < now()) throw new Fail(404, "This link has expired");
        JsonArray out = new JsonArray();
        for (JsonElement id : s.getAsJsonArray("deviceIds")) {
            JsonObject d = st.find("devices", id.getAsLong());
            if (d != null) out.add(tr.cumPosition(d));
        }
        return out;
    }

    private Object stub(Req r) {
        needAdmin(r);
        if ("otp".equals(r.seg(1))) {
            JsonObject o = new JsonObject();
            o.addProperty("email", r.q("email"));
            o.addProperty("otp", server.otp(String.valueOf(r.q("email"))));
            return o;
        }
        if ("mails".equals(r.seg(1))) return arr(server.outbox);
        throw new Fail(404, "Not found");
    }
}
