/*
 * Stand-in for firebase-database's DatabaseError (not served here); see FirebaseDatabase. The
 * in-process tree never cancels a listener, so nothing creates one yet.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
