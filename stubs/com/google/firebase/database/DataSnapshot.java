/*
 * Stand-in for firebase-database's DataSnapshot (not served here); see FirebaseDatabase. It holds a
 * copy of the data at one path, taken when the event was raised.
 */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String childKey = key;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                node = node instanceof Map ? DatabaseReference.asMap(node).get(segment) : null;
                childKey = segment;
            }
        }
        return new DataSnapshot(childKey, node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : DatabaseReference.asMap(value).entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /**
     * The data as the given class: a leaf as itself, a node as an object made with the class's
     * no-argument constructor and filled through its setters. Missing data gives null.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Cannot convert " + value.getClass().getName() + " to " + valueType.getName());
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Method setter : valueType.getMethods()) {
                String name = setter.getName();
                if (name.startsWith("set") && name.length() > 3 && setter.getParameterCount() == 1) {
                    DataSnapshot field = child(Character.toLowerCase(name.charAt(3)) + name.substring(4));
                    if (field.exists()) {
                        setter.invoke(object, field.getValue(setter.getParameterTypes()[0]));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make a " + valueType.getName() + " from " + key, e);
        }
    }
}
