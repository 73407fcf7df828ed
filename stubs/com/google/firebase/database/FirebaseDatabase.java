// Stand-in for Firebase Realtime Database: one in-memory tree of maps, strings, longs, doubles and
// booleans. References read and write it; value listeners are told of the data on the main thread
// when they are added and again after each write that touches their path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    static final Gson GSON = new Gson();

    private final List<Object[]> listeners = new ArrayList<>(); // {path, ValueEventListener}
    private Object root;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    static String join(String path, String child) {
        List<String> parts = new ArrayList<>(segments(path));
        parts.addAll(segments(child));
        return String.join("/", parts);
    }

    static List<String> segments(String path) {
        List<String> parts = new ArrayList<>(Arrays.asList(path.split("/")));
        parts.removeIf(String::isEmpty);
        return parts;
    }

    /** A plain copy of any value: maps, lists and objects become maps, numbers Long or Double. */
    static Object plain(Object value) {
        return plain(GSON.toJsonTree(value));
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            BigDecimal number = p.getAsBigDecimal();
            return number.stripTrailingZeros().scale() <= 0 ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        Map<String, Object> map = new LinkedHashMap<>();
        // Arrays are stored as maps keyed "0", "1" and so on, with null items dropped. Reads
        // always give these maps back, unlike the real database, which can return index-keyed data
        // as a list.
        if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                Object v = plain(e.getAsJsonArray().get(i));
                if (v != null) map.put(String.valueOf(i), v);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                Object v = plain(entry.getValue());
                if (v != null) map.put(entry.getKey(), v);
            }
        }
        return map.isEmpty() ? null : map;
    }

    synchronized DataSnapshot read(String path) {
        Object node = root;
        for (String key : segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(node == null ? null : plain(node));
    }

    void write(String path, Object value) {
        List<Object[]> told = new ArrayList<>();
        synchronized (this) {
            root = put(root, segments(path), 0, value == null ? null : plain(value));
            for (Object[] l : listeners) {
                String other = (String) l[0];
                if (overlaps(path, other)) told.add(l);
            }
        }
        for (Object[] l : told) tell((String) l[0], (ValueEventListener) l[1]);
    }

    private static boolean overlaps(String a, String b) {
        List<String> x = segments(a), y = segments(b);
        int n = Math.min(x.size(), y.size());
        return x.subList(0, n).equals(y.subList(0, n));
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> keys, int i, Object value) {
        if (i == keys.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new LinkedHashMap<>();
        Object child = put(map.get(keys.get(i)), keys, i + 1, value);
        if (child == null) map.remove(keys.get(i));
        else map.put(keys.get(i), child);
        return map.isEmpty() ? null : map;
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        listeners.removeIf(l -> l[0].equals(path) && l[1] == listener);
    }

    void tell(String path, ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(read(path)));
    }
}
