/*
 * Stand-in for the tracking server (a host this machine lacks): what it computes from the stored
 * positions (last positions, device states, events, stops, trips, summaries, durations, routes).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.bool;
import static stubserver.Store.dbl;
import static stubserver.Store.ms;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * Track computations. Speeds are knots, distances metres, durations milliseconds. A position
 * moves when its "motion" attribute says so; "ignition" and "ac" attributes give engine and AC time.
 */
class Tracks {
    static final long DAY = 86_400_000L;
    /** The event types computed here (also the notification types offered). */
    static final List<String> TYPES = List.of("ignitionOn", "ignitionOff", "deviceMoving", "deviceStopped",
            "deviceOverspeed", "alarm", "geofenceEnter", "geofenceExit");
    private final Store store;

    Tracks(Store store) {
        this.store = store;
    }

    /** A device's positions with from <= fixTime <= to (to 0 = no end), in time order. */
    List<JsonObject> positions(long deviceId, long from, long to) {
        List<JsonObject> ps = new ArrayList<>();
        for (JsonObject p : store.list("positions")) {
            long t = time(p);
            if (num(p, "deviceId") == deviceId && t >= from && (to == 0 || t <= to)) ps.add(p);
        }
        ps.sort((a, b) -> Long.compare(time(a), time(b)));
        return ps;
    }

    JsonObject last(long deviceId) {
        List<JsonObject> ps = positions(deviceId, 0, 0);
        return ps.isEmpty() ? null : ps.get(ps.size() - 1);
    }

    static long time(JsonObject p) {
        return ms(str(p, "fixTime"));
    }

    static boolean moving(JsonObject p) {
        return bool(obj(p, "attributes"), "motion");
    }

    static boolean attr(JsonObject p, String k) {
        return bool(obj(p, "attributes"), k);
    }

    static double distance(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(dbl(a, "latitude")), la2 = Math.toRadians(dbl(b, "latitude"));
        double dLa = la2 - la1, dLo = Math.toRadians(dbl(b, "longitude") - dbl(a, "longitude"));
        double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    static double bearing(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(dbl(a, "latitude")), la2 = Math.toRadians(dbl(b, "latitude"));
        double dLo = Math.toRadians(dbl(b, "longitude") - dbl(a, "longitude"));
        double y = Math.sin(dLo) * Math.cos(la2), x = Math.cos(la1) * Math.sin(la2) - Math.sin(la1) * Math.cos(la2) * Math.cos(dLo);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static double pathLength(List<JsonObject> ps) {
        double d = 0;
        for (int i = 1; i < ps.size(); i++) d += distance(ps.get(i - 1), ps.get(i));
        return d;
    }

    /** Speed limit in knots from the device, then the server settings; 0 = none. */
    double speedLimit(JsonObject device) {
        double l = dbl(obj(device, "attributes"), "speedLimit");
        return l > 0 ? l : dbl(obj(store.single("server"), "attributes"), "speedLimit");
    }

    /** Minutes after which a device without news counts as inactive (user, then server, then 60). */
    long inactiveMinutes(JsonObject user) {
        long m = num(obj(user, "attributes"), "deviceInactiveTime");
        if (m == 0) m = num(obj(store.single("server"), "attributes"), "deviceInactiveTime");
        return m == 0 ? 60 : m;
    }

    /** The device as answered: stored fields plus status, lastUpdate and positionId. */
    JsonObject device(JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonObject p = last(num(d, "id"));
        long timeout = num(obj(store.single("server"), "attributes"), "onlineTimeout") * 1000;
        if (timeout == 0) timeout = 600_000;
        o.addProperty("status", p == null ? "unknown" : System.currentTimeMillis() - ms(str(p, "serverTime")) < timeout ? "online" : "offline");
        if (p != null) {
            o.addProperty("lastUpdate", str(p, "serverTime"));
            o.addProperty("positionId", num(p, "id"));
        }
        return o;
    }

    String nameWithDriver(JsonObject d) {
        for (long id : store.linked("deviceId", num(d, "id"), "driverId")) {
            JsonObject driver = store.find("drivers", id);
            if (driver != null) return str(d, "name") + " (" + str(driver, "name") + ")";
        }
        return str(d, "name");
    }

    /** A copy of a last position with the figures of its day up to it (todayDistance ...), as the
     * summary, ignition and AC reports compute them, and the mileage fuel of its odometer. */
    JsonObject withToday(JsonObject p) {
        JsonObject o = p.deepCopy(), a = obj(o, "attributes");
        long t = time(p);
        JsonObject device = store.find("devices", num(p, "deviceId"));
        JsonObject s = summaries(device, t / DAY * DAY, t, null, 0).get(0);
        String[] k = ("todayDistance distance todayMaxSpeed maxSpeed todayRunningTime runningHours todayIdleTime idleHours"
                + " todayStoppedTime stoppedHours todayIgnitionOnTime onDuration todayIgnitionOffTime offDuration"
                + " todayAcOnTime airConditionerHours todayFuel spentFuel todayMileageFuelConsumed mileageFuelConsumed").split(" ");
        for (int i = 0; i < k.length; i += 2) a.add(k[i], s.get(k[i + 1]));
        a.addProperty("todayAcOffTime", num(s, "duration") - num(s, "airConditionerHours"));
        a.addProperty("mileageFuelConsumed", mileageFuel(device, dbl(a, "totalDistance")));
        return o;
    }

    /** Litres for a distance in metres at the device's fuelMileage (km per litre); 0 without one. */
    static double mileageFuel(JsonObject device, double metres) {
        double mileage = dbl(obj(device, "attributes"), "fuelMileage");
        return mileage > 0 ? metres / 1000 / mileage : 0;
    }

    JsonObject cumPosition(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(d, "id"));
        o.add("device", device(d));
        JsonObject p = last(num(d, "id"));
        if (p != null) o.add("position", withToday(p));
        o.addProperty("deviceNameWithDriver", nameWithDriver(d));
        return o;
    }

    /** One of expired, noData, inactive, running, idle, stopped. */
    String state(JsonObject d, JsonObject user) {
        String exp = str(d, "expirationTime");
        if (exp != null && ms(exp) < System.currentTimeMillis()) return "expired";
        JsonObject p = last(num(d, "id"));
        if (p == null) return "noData";
        if (System.currentTimeMillis() - ms(str(p, "serverTime")) > inactiveMinutes(user) * 60_000) return "inactive";
        if (moving(p)) return "running";
        return attr(p, "ignition") ? "idle" : "stopped";
    }

    // ---- events ----

    /** Events between consecutive positions: ignition, motion, overspeed, alarms, geofences. */
    List<JsonObject> events(JsonObject device, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        long id = num(device, "id");
        List<JsonObject> ps = positions(id, from, to);
        double limit = speedLimit(device);
        List<JsonObject> fences = new ArrayList<>();
        for (long g : store.linked("deviceId", id, "geofenceId")) if (store.find("geofences", g) != null) fences.add(store.find("geofences", g));
        for (int i = 1; i < ps.size(); i++) {
            JsonObject a = ps.get(i - 1), b = ps.get(i);
            if (attr(a, "ignition") != attr(b, "ignition")) out.add(event(b, attr(b, "ignition") ? "ignitionOn" : "ignitionOff", 0));
            if (moving(a) != moving(b)) out.add(event(b, moving(b) ? "deviceMoving" : "deviceStopped", 0));
            if (limit > 0 && dbl(b, "speed") > limit && dbl(a, "speed") <= limit) {
                JsonObject e = event(b, "deviceOverspeed", 0);
                obj(e, "attributes").addProperty("speed", dbl(b, "speed"));
                obj(e, "attributes").addProperty("speedLimit", limit);
                out.add(e);
            }
            String alarm = str(obj(b, "attributes"), "alarm");
            if (alarm != null) {
                JsonObject e = event(b, "alarm", 0);
                obj(e, "attributes").addProperty("alarm", alarm);
                out.add(e);
            }
            for (JsonObject g : fences) {
                boolean in = inside(str(g, "area"), b), was = inside(str(g, "area"), a);
                if (in != was) {
                    JsonObject e = event(b, in ? "geofenceEnter" : "geofenceExit", num(g, "id"));
                    obj(e, "attributes").addProperty("geofenceName", str(g, "name"));
                    out.add(e);
                }
            }
        }
        for (JsonObject e : out) obj(e, "attributes").addProperty("deviceName", str(device, "name"));
        return out;
    }

    private JsonObject event(JsonObject p, String type, long geofenceId) {
        JsonObject e = new JsonObject();
        e.addProperty("id", num(p, "id") * 100 + TYPES.indexOf(type) * 10 + geofenceId % 10);
        e.addProperty("type", type);
        String name = type.replaceAll("([A-Z])", " $1").replaceFirst("^device ", "").toLowerCase();
        e.addProperty("showName", Character.toUpperCase(name.charAt(0)) + name.substring(1));
        e.addProperty("deviceId", num(p, "deviceId"));
        e.addProperty("positionId", num(p, "id"));
        e.addProperty("geofenceId", geofenceId);
        e.add("serverTime", p.get("fixTime"));
        e.add("eventTime", p.get("fixTime"));
        e.add("attributes", new JsonObject());
        return e;
    }

    // ---- runs, stops and trips ----

    /** Runs of moving / still positions as index pairs [start, end, moving?1:0]; still runs shorter
     * than minStop are folded into the moving ones around them. */
    static List<int[]> runs(List<JsonObject> ps, long minStop) {
        List<int[]> runs = new ArrayList<>();
        for (int i = 0; i < ps.size(); i++) {
            int m = moving(ps.get(i)) ? 1 : 0;
            if (!runs.isEmpty() && runs.get(runs.size() - 1)[2] == m) runs.get(runs.size() - 1)[1] = i;
            else runs.add(new int[]{i, i, m});
        }
        List<int[]> merged = new ArrayList<>();
        for (int k = 0; k < runs.size(); k++) {
            int[] r = runs.get(k);
            boolean inner = k > 0 && k < runs.size() - 1;
            if (r[2] == 0 && inner && stillTime(ps, runs, k) < minStop) r[2] = 1;
            if (!merged.isEmpty() && merged.get(merged.size() - 1)[2] == r[2]) merged.get(merged.size() - 1)[1] = r[1];
            else merged.add(r);
        }
        return merged;
    }

    /** How long a still run lasts: from its first position to the next run's first (or its last). */
    private static long stillTime(List<JsonObject> ps, List<int[]> runs, int k) {
        int[] r = runs.get(k);
        int end = k + 1 < runs.size() ? runs.get(k + 1)[0] : r[1];
        return time(ps.get(end)) - time(ps.get(r[0]));
    }

    List<JsonObject> stops(JsonObject device, long from, long to, long minStop) {
        List<JsonObject> ps = positions(num(device, "id"), from, to), out = new ArrayList<>();
        List<int[]> runs = runs(ps, minStop);
        for (int k = 0; k < runs.size(); k++) {
            int[] r = runs.get(k);
            if (r[2] == 1 || stillTime(ps, runs, k) < Math.max(1, minStop)) continue;
            int end = k + 1 < runs.size() ? runs.get(k + 1)[0] : r[1];
            JsonObject s = span(device, ps, r[0], end);
            JsonObject p = ps.get(r[0]);
            s.addProperty("positionId", num(p, "id"));
            s.addProperty("latitude", dbl(p, "latitude"));
            s.addProperty("longitude", dbl(p, "longitude"));
            s.addProperty("address", str(p, "address"));
            s.addProperty("duration", s.get("duration").getAsLong());
            out.add(s);
        }
        return out;
    }

    List<JsonObject> trips(JsonObject device, long from, long to, double minDistance, long minDuration, long minParking) {
        List<JsonObject> ps = positions(num(device, "id"), from, to), out = new ArrayList<>();
        List<int[]> runs = runs(ps, minParking);
        for (int k = 0; k < runs.size(); k++) {
            int[] r = runs.get(k);
            if (r[2] == 0) continue;
            int start = k > 0 ? runs.get(k - 1)[1] : r[0], end = k + 1 < runs.size() ? runs.get(k + 1)[0] : r[1];
            JsonObject t = span(device, ps, start, end);
            if (end > start && dbl(t, "distance") >= minDistance && num(t, "duration") >= minDuration) out.add(t);
        }
        return out;
    }

    /** The figures for positions start..end of one device: times, addresses, distance, speeds,
     * fuel, engine / running / idle / stopped / AC / overspeed time. */
    JsonObject span(JsonObject device, List<JsonObject> ps, int start, int end) {
        JsonObject s = new JsonObject();
        s.addProperty("deviceId", num(device, "id"));
        s.addProperty("deviceName", str(device, "name"));
        if (ps.isEmpty()) return s;
        JsonObject a = ps.get(start), b = ps.get(end);
        s.add("startTime", a.get("fixTime"));
        s.add("endTime", b.get("fixTime"));
        s.addProperty("startAddress", str(a, "address"));
        s.addProperty("endAddress", str(b, "address"));
        s.addProperty("startPositionId", num(a, "id"));
        s.addProperty("endPositionId", num(b, "id"));
        s.addProperty("startOdometer", dbl(obj(a, "attributes"), "totalDistance"));
        s.addProperty("endOdometer", dbl(obj(b, "attributes"), "totalDistance"));
        double limit = speedLimit(device), distance = 0, maxSpeed = 0, overDistance = 0, fuelUsed = 0;
        long engine = 0, running = 0, idle = 0, stopped = 0, ac = 0, over = 0;
        for (int i = start; i <= end; i++) {
            JsonObject p = ps.get(i);
            maxSpeed = Math.max(maxSpeed, dbl(p, "speed"));
            if (i == start) continue;
            JsonObject q = ps.get(i - 1);
            long dt = time(p) - time(q);
            double dd = distance(q, p);
            distance += dd;
            if (attr(q, "ignition")) engine += dt;
            if (moving(q)) running += dt;
            else if (attr(q, "ignition")) idle += dt;
            else stopped += dt;
            if (attr(q, "ac")) ac += dt;
            if (limit > 0 && dbl(q, "speed") > limit) {
                over += dt;
                overDistance += dd;
            }
            double f = dbl(obj(q, "attributes"), "fuel") - dbl(obj(p, "attributes"), "fuel");
            if (f > 0) fuelUsed += f;
        }
        long duration = time(b) - time(a);
        s.addProperty("distance", distance);
        s.addProperty("duration", duration);
        s.addProperty("maxSpeed", maxSpeed);
        s.addProperty("averageSpeed", duration > 0 ? distance / (duration / 1000.0) * 1.943844 : 0);
        s.addProperty("spentFuel", fuelUsed);
        s.addProperty("mileageFuelConsumed", mileageFuel(device, distance));
        s.addProperty("engineHours", engine);
        s.addProperty("runningHours", running);
        s.addProperty("idleHours", idle);
        s.addProperty("stoppedHours", stopped);
        s.addProperty("airConditionerHours", ac);
        s.addProperty("overspeedDuration", over);
        s.addProperty("overspeedDistance", overDistance);
        s.addProperty("onDuration", engine);
        s.addProperty("offDuration", duration - engine);
        return s;
    }

    /** [from, to] split into whole days when the slot names a day, else kept whole. */
    static List<long[]> slots(long from, long to, String slot) {
        List<long[]> out = new ArrayList<>();
        if (slot == null || !slot.toLowerCase().contains("day")) {
            out.add(new long[]{from, to});
            return out;
        }
        for (long s = from; s < to; s = (s / DAY + 1) * DAY) out.add(new long[]{s, Math.min(to, (s / DAY + 1) * DAY - 1)});
        return out;
    }

    /** Summary-style rows (summary, ignition, AC, offline) of a device, one per slot with data. */
    List<JsonObject> summaries(JsonObject device, long from, long to, String slot, long minOffline) {
        List<JsonObject> out = new ArrayList<>();
        for (long[] s : slots(from, to, slot)) {
            List<JsonObject> ps = positions(num(device, "id"), s[0], s[1]);
            JsonObject row = span(device, ps, 0, Math.max(0, ps.size() - 1));
            if (ps.isEmpty()) continue;
            long offline = 0;
            int gaps = 0;
            for (int i = 1; i < ps.size(); i++) {
                long gap = ms(str(ps.get(i), "serverTime")) - ms(str(ps.get(i - 1), "serverTime"));
                if (gap > (minOffline > 0 ? minOffline : 600_000)) {
                    offline += gap;
                    gaps++;
                }
            }
            row.addProperty("offlineDuration", offline);
            row.addProperty("onlineDuration", num(row, "duration") - offline);
            row.addProperty("offlineCount", gaps);
            out.add(row);
        }
        return out;
    }

    /** The route of a device with its stops, the events on it and the figures the playback shows. */
    JsonObject routeWithStops(JsonObject device, long from, long to, long minStop, List<String> types) {
        List<JsonObject> ps = positions(num(device, "id"), from, to);
        List<int[]> runs = runs(ps, minStop);
        JsonArray moving = new JsonArray(), stops = new JsonArray();
        int n = 0;
        for (int k = 0; k < runs.size(); k++) {
            int[] r = runs.get(k);
            if (r[2] == 1) {
                for (int i = r[0]; i <= r[1]; i++) moving.add(ps.get(i));
                continue;
            }
            moving.add(ps.get(r[0]));
            if (stillTime(ps, runs, k) < Math.max(1, minStop)) continue;
            JsonObject s = new JsonObject();
            s.addProperty("stopIndex", ++n);
            s.add("stopPosition", ps.get(r[0]));
            s.add("startPosition", ps.get(k + 1 < runs.size() ? runs.get(k + 1)[0] : r[1]));
            s.addProperty("stopDuration", stillTime(ps, runs, k));
            stops.add(s);
        }
        JsonObject settings = obj(store.single("server"), "attributes");
        boolean spatial = !settings.has("useSpacialDistance") || bool(settings, "useSpacialDistance");
        double total = ps.size() < 2 ? 0 : spatial ? pathLength(ps)
                : dbl(obj(ps.get(ps.size() - 1), "attributes"), "totalDistance") - dbl(obj(ps.get(0), "attributes"), "totalDistance");
        JsonArray events = new JsonArray();
        JsonObject against = new JsonObject();
        for (JsonObject e : events(device, from, to)) {
            if (types != null && !types.isEmpty() && !types.contains("allEvents") && !types.contains(str(e, "type"))) continue;
            events.add(e);
            JsonObject p = store.find("positions", num(e, "positionId")), m = new JsonObject();
            for (String k : new String[]{"latitude", "longitude", "address", "course", "speed"}) if (p.has(k)) m.add(k, p.get(k));
            against.add(String.valueOf(num(p, "id")), m);
        }
        JsonObject o = new JsonObject();
        o.add("onlyMovingPositionList", moving);
        o.add("stopDataList", stops);
        o.add("events", events);
        o.add("positionsAgainstEvents", against);
        if (!ps.isEmpty()) {
            o.add("firstPosition", ps.get(0));
            o.add("lastPosition", ps.get(ps.size() - 1));
        }
        o.addProperty("totalDistanceTravelled", total);
        o.addProperty("dm", num(settings, "distanceMargin"));
        o.addProperty("useSpacialDistance", spatial);
        return o;
    }

    /** Whether a position lies in a WKT area: "CIRCLE (lat lon, radius)" or "POLYGON ((lat lon, ...))". */
    static boolean inside(String area, JsonObject p) {
        if (area == null) return false;
        String[] nums = area.replaceAll("[^0-9.\\- ]", " ").trim().split("\\s+");
        double la = dbl(p, "latitude"), lo = dbl(p, "longitude");
        if (area.trim().toUpperCase().startsWith("CIRCLE")) {
            JsonObject c = new JsonObject();
            c.addProperty("latitude", Double.parseDouble(nums[0]));
            c.addProperty("longitude", Double.parseDouble(nums[1]));
            return distance(c, p) <= Double.parseDouble(nums[2]);
        }
        boolean in = false;
        for (int i = 0, j = nums.length - 2; i + 1 < nums.length; j = i, i += 2) {
            double yi = Double.parseDouble(nums[i]), xi = Double.parseDouble(nums[i + 1]);
            double yj = Double.parseDouble(nums[j]), xj = Double.parseDouble(nums[j + 1]);
            if ((yi > la) != (yj > la) && lo < (xj - xi) * (la - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }
}
