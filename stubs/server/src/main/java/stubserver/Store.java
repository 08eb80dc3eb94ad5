/*
 * Stand-in for the tracking server (a host this machine lacks): the in-memory data it serves,
 * loaded at start from a JSON file (or string), the links between objects and who may see what.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The data: named lists of JSON objects (users, devices, positions, ...), single objects (server,
 * appInfo, thirdPartyUsefulLinks), link pairs ("permissions", e.g. {"userId":1,"deviceId":2}) and
 * stored files. Times in the file may be ISO instants or offsets from load time ("-2h", "+30d").
 */
class Store {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC);
    /** List name to the key the app's permission maps use for it. */
    static final Map<String, String> KEYS = Map.of("devices", "deviceId", "users", "userId", "groups", "groupId",
            "geofences", "geofenceId", "drivers", "driverId", "notifications", "notificationId",
            "calendars", "calendarId", "attributes", "attributeId", "commands", "commandId");

    final JsonObject root;
    final Map<String, List<JsonObject>> lists = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final long loaded = System.currentTimeMillis();

    Store(String fileOrJson) throws IOException {
        String text = fileOrJson.trim().startsWith("{") ? fileOrJson : Files.readString(Path.of(fileOrJson));
        root = JsonParser.parseString(text).getAsJsonObject();
        resolveTimes(root, null);
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = list(e.getKey());
                e.getValue().getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
            }
        }
        if (root.has("files")) {
            root.getAsJsonObject("files").entrySet().forEach(e ->
                    files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
        }
        for (String name : lists.keySet()) {
            for (JsonObject o : lists.get(name)) if (!o.has("id") && !name.equals("permissions")) o.addProperty("id", nextId(name));
        }
        List<JsonObject> positions = list("positions");
        positions.sort(Comparator.comparingLong((JsonObject p) -> num(p, "deviceId")).thenComparingLong(p -> ms(str(p, "fixTime"))));
        JsonObject previous = null;
        for (JsonObject p : positions) {
            fill(p, previous != null && num(previous, "deviceId") == num(p, "deviceId") ? previous : null);
            previous = p;
        }
    }

    /** Completes a position: times, validity, motion and the running distance from the one before. */
    void fill(JsonObject p, JsonObject previous) {
        if (!p.has("fixTime")) p.addProperty("fixTime", iso(System.currentTimeMillis()));
        for (String k : new String[]{"deviceTime", "serverTime"}) if (!p.has(k)) p.add(k, p.get("fixTime"));
        if (!p.has("valid")) p.addProperty("valid", true);
        JsonObject a = obj(p, "attributes");
        if (!a.has("motion")) a.addProperty("motion", dbl(p, "speed") > 1);
        if (!a.has("totalDistance")) {
            double before = previous == null ? 0 : dbl(obj(previous, "attributes"), "totalDistance");
            a.addProperty("totalDistance", previous == null ? 0 : before + Tracks.distance(previous, p));
        }
        if (!p.has("course") && previous != null) p.addProperty("course", Tracks.bearing(previous, p));
    }

    /** Turns "-2h" / "+30d" style values of *time / *date keys into ISO instants from load time. */
    private void resolveTimes(JsonElement e, String key) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                JsonElement v = x.getValue();
                if (v.isJsonPrimitive() && x.getKey().toLowerCase().matches(".*(time|date)")
                        && v.getAsString().matches("[+-]\\d+[smhd]")) {
                    x.setValue(new JsonPrimitive(iso(loaded + offset(v.getAsString()))));
                } else {
                    resolveTimes(v, x.getKey());
                }
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> resolveTimes(x, key));
        }
    }

    List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject single(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    JsonObject find(String list, long id) {
        for (JsonObject o : list(list)) if (num(o, "id") == id) return o;
        return null;
    }

    JsonObject first(String list, Predicate<JsonObject> test) {
        for (JsonObject o : list(list)) if (test.test(o)) return o;
        return null;
    }

    long nextId(String list) {
        long max = 0;
        for (JsonObject o : list(list)) max = Math.max(max, num(o, "id"));
        return max + 1;
    }

    /** Adds o to the list under a new id and returns it. */
    JsonObject add(String list, JsonObject o) {
        o.addProperty("id", nextId(list));
        list(list).add(o);
        return o;
    }

    // ---- links ("permissions") ----

    List<JsonObject> links() {
        return list("permissions");
    }

    /** Ids under propKey linked to ownerKey = ownerId. */
    Set<Long> linked(String ownerKey, long ownerId, String propKey) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject l : links()) {
            if (l.has(ownerKey) && l.has(propKey) && num(l, ownerKey) == ownerId) ids.add(num(l, propKey));
        }
        return ids;
    }

    void link(String k1, long v1, String k2, long v2) {
        JsonObject l = new JsonObject();
        l.addProperty(k1, v1);
        l.addProperty(k2, v2);
        if (!links().contains(l)) links().add(l);
    }

    void unlinkAll(String key, long id) {
        links().removeIf(l -> l.has(key) && num(l, key) == id);
    }

    /** The users a user manages, all levels down. */
    Set<Long> managed(long userId) {
        Set<Long> all = new LinkedHashSet<>();
        List<Long> todo = new ArrayList<>(List.of(userId));
        while (!todo.isEmpty()) {
            for (long id : linked("userId", todo.remove(0), "managedUserId")) if (id != userId && all.add(id)) todo.add(id);
        }
        return all;
    }

    /** The user that manages the given one, or null. */
    JsonObject manager(long userId) {
        for (JsonObject l : links()) {
            if (l.has("managedUserId") && l.has("userId") && num(l, "managedUserId") == userId) return find("users", num(l, "userId"));
        }
        return null;
    }

    static boolean admin(JsonObject user) {
        return bool(user, "administrator");
    }

    static boolean isManager(JsonObject user) {
        return admin(user) || num(user, "userLimit") != 0 || bool(user, "distributor");
    }

    /** Ids of a list the user may see: all for an administrator, else those linked to the user or
     * to a user below it (for "users": those users and the user itself). */
    Set<Long> visible(JsonObject user, String list) {
        Set<Long> ids = new LinkedHashSet<>();
        long me = num(user, "id");
        if (admin(user)) {
            for (JsonObject o : list(list)) ids.add(num(o, "id"));
            return ids;
        }
        Set<Long> users = managed(me);
        if (list.equals("users")) {
            ids.add(me);
            ids.addAll(users);
            return ids;
        }
        users.add(me);
        for (long u : users) ids.addAll(linked("userId", u, KEYS.get(list)));
        return ids;
    }

    // ---- JSON and time helpers ----

    static long num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsLong();
        } catch (NumberFormatException x) {
            return (long) dbl(o, k);
        }
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    /** The object under k, made (and stored) when missing. */
    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static JsonArray array(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement ? (JsonElement) i : i instanceof Number ? new JsonPrimitive((Number) i) : new JsonPrimitive(String.valueOf(i)));
        return a;
    }

    static String iso(long ms) {
        return ISO.format(Instant.ofEpochMilli(ms));
    }

    /** Epoch milliseconds of an ISO date-time, a date, epoch digits or a "-2h" offset; 0 when empty. */
    static long ms(String s) {
        if (s == null || s.isBlank()) return 0;
        s = s.trim().replaceAll(" (\\d\\d:?\\d\\d)$", "+$1").replace(' ', 'T');
        if (s.matches("[+-]\\d+[smhd]")) return System.currentTimeMillis() + offset(s);
        if (s.matches("\\d{9,}")) return Long.parseLong(s);
        try {
            return OffsetDateTime.parse(s).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            try {
                return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (RuntimeException e2) {
                return LocalDate.parse(s.substring(0, Math.min(10, s.length()))).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
            }
        }
    }

    /** Milliseconds of an offset like "-2h" (units s, m, h, d). */
    static long offset(String s) {
        long unit = Map.of('s', 1000L, 'm', 60_000L, 'h', 3_600_000L, 'd', 86_400_000L).get(s.charAt(s.length() - 1));
        return Long.parseLong(s.substring(0, s.length() - 1)) * unit;
    }

    /** Copy of o without the given keys. */
    static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) c.remove(k);
        return c;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
