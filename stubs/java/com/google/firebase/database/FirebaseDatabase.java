// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which no
// registry serves here. It holds the JSON tree of the local file that the system property
// "firebase.database.file" names (read afresh for every listener), with path lookup and the value and
// child events that the app and the served FirebaseUI adapter listen for.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The database's order of keys: keys that are 32-bit integers first, by value, then the rest as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a), ib = asInt(b);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    private FirebaseDatabase() { }

    public static FirebaseDatabase getInstance() {
        // Needs no initialized FirebaseApp, unlike the real getInstance, which throws when there
        // is no default app.
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** The whole tree: a Map for an object, or a String, Long, Double or Boolean; null when empty. */
    Object readTree() throws DatabaseException {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            throw new DatabaseException("No database: the system property " + FILE_PROPERTY + " is not set");
        }
        try {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            return toNode(new JSONTokener(text).nextValue());
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Cannot read database file " + file + ": " + e.getMessage());
        }
    }

    /** The value at path (segments split by '/'), or null where nothing is stored. */
    static Object lookup(Object tree, String path) {
        Object node = tree;
        for (String key : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    static String[] segments(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    // JSON as the database stores it: arrays become objects keyed "0", "1", ...; nulls and empty
    // objects are not stored; whole numbers are Longs.
    private static Object toNode(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                putChild(map, key, toNode(object.get(key)));
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (int i = 0; i < array.length(); i++) {
                putChild(map, String.valueOf(i), toNode(array.get(i)));
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            double d = number.doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.0E18) return number.longValue();
            return d;
        }
        if (json == JSONObject.NULL) return null;
        return json;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        if (value != null) map.put(key, value);
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?[0-9]{1,10}") || key.matches("-?0[0-9]+") || key.equals("-0")) return null;
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    static String join(String path, String child) {
        List<String> parts = new ArrayList<>(Arrays.asList(segments(path)));
        parts.addAll(Arrays.asList(segments(child)));
        return String.join("/", parts);
    }
}
