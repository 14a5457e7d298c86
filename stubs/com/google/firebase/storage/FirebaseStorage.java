/*
 * Stand-in for the Firebase Storage client and its server: firebase-storage is served by no
 * registry here. The bucket is a folder of this process's temporary directory, each object a file
 * in it, and an object's download URL is that file's URL, which Picasso loads. Only the members
 * that the app calls are here.
 */
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final File bucket;

    private FirebaseStorage() {
        try {
            bucket = Files.createTempDirectory("firebase-storage").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(bucket, "");
    }
}
