/*
 * Stand-in for the Firebase Realtime Database client and its server: firebase-database is served by
 * no registry here. It keeps the database as a JSON-like tree in this process (maps of child key
 * to value, strings, numbers and booleans at the leaves) and calls its listeners on the main thread,
 * as the real client does. Only the members that the app calls are here.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    private final List<DatabaseReference.Registration> registrations = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    Map<String, Object> root() {
        return root;
    }

    List<DatabaseReference.Registration> registrations() {
        return registrations;
    }

    void post(Runnable event) {
        mainThread.post(event);
    }
}
