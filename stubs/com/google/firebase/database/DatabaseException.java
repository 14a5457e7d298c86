/*
 * Stand-in for firebase-database's DatabaseException (not served here); see FirebaseDatabase. The
 * stand-in throws it, as the real client does, for a path that database keys forbid.
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
