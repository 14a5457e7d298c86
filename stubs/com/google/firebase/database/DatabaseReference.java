/*
 * Stand-in for firebase-database's DatabaseReference (not served here); see FirebaseDatabase. A
 * reference is a path in the in-process tree. Writes change the tree at once; every value listener
 * whose path is above, at or below the written path then gets a copy of its data, on the main
 * thread.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private static long lastPushTime;
    private static int pushCount;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * The reference at a path below this one. As in the real client, a null path and a path with
     * one of the characters that keys forbid ('.', '#', '$', '[' or ']') are refused.
     */
    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        if (pathString.matches(".*[.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid Firebase Database path: " + pathString);
        }
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.append(childPath.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new DatabaseReference(database, childPath.toString());
    }

    /**
     * A child with a new key that sorts after the keys pushed before it.
     */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        pushCount = now == lastPushTime ? pushCount + 1 : 0;
        lastPushTime = now;
        return child(String.format("-%013d%04d", now, pushCount));
    }

    public Task<Void> setValue(Object value) {
        Object tree = toTree(value);
        String[] segments = path.isEmpty() ? new String[0] : path.split("/");
        Map<String, Object> node = database.root();
        if (segments.length == 0) {
            node.clear();
            if (tree instanceof Map) {
                node.putAll(asMap(tree));
            }
        } else {
            write(node, segments, 0, tree);
        }
        for (Registration registration : database.registrations()) {
            if (overlaps(registration.reference.path, path)) {
                registration.reference.deliver(registration.listener);
            }
        }
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.registrations().add(new Registration(this, listener));
        deliver(listener);
        return listener;
    }

    /**
     * Stops calling a listener that addValueEventListener attached at this path.
     */
    public void removeEventListener(ValueEventListener listener) {
        database.registrations().removeIf(registration ->
                registration.listener == listener && registration.reference.path.equals(path));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    /**
     * Sends the listener a snapshot of the data here as it is now.
     */
    private void deliver(ValueEventListener listener) {
        DataSnapshot here = new DataSnapshot(null, database.root()).child(path);
        DataSnapshot snapshot = new DataSnapshot(here.getKey(), copy(here.getValue(Object.class)));
        database.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /**
     * Puts the value at segments[index..] below node, dropping nodes that are left empty, since the
     * database holds no empty node.
     */
    private static void write(Map<String, Object> node, String[] segments, int index, Object value) {
        String key = segments[index];
        if (index == segments.length - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof Map)) {
            if (value == null) {
                return;
            }
            child = new TreeMap<String, Object>();
            node.put(key, child);
        }
        write(asMap(child), segments, index + 1, value);
        if (asMap(child).isEmpty()) {
            node.remove(key);
        }
    }

    /**
     * Turns a value the app writes into tree form: strings, numbers and booleans stay, a map
     * becomes a node, and any other object becomes a node of its getters' values.
     */
    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putIfPresent(node, String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String name = getter.getName();
                if (name.startsWith("get") && name.length() > 3 && getter.getParameterCount() == 0
                        && getter.getDeclaringClass() != Object.class) {
                    try {
                        putIfPresent(node, Character.toLowerCase(name.charAt(3)) + name.substring(4), toTree(getter.invoke(value)));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Cannot read " + name + " of " + value.getClass(), e);
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putIfPresent(Map<String, Object> node, String key, Object value) {
        if (value != null) {
            node.put(key, value);
        }
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> node = new TreeMap<>();
        for (Map.Entry<String, Object> entry : asMap(value).entrySet()) {
            node.put(entry.getKey(), copy(entry.getValue()));
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    /**
     * Whether a write at one path changes the data at the other: one lies at or below the other.
     */
    private static boolean overlaps(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    static class Registration {
        final DatabaseReference reference;
        final ValueEventListener listener;

        Registration(DatabaseReference reference, ValueEventListener listener) {
            this.reference = reference;
            this.listener = listener;
        }
    }
}
