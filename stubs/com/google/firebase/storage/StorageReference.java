/*
 * Stand-in for firebase-storage's StorageReference (not served here); see FirebaseStorage. A
 * reference is an object's path in the bucket folder.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Maps a reference to a file in the bucket; putBytes writes it before returning, so its task is
 * already done, unlike Firebase, which uploads in the background.
 */
public class StorageReference {
    private final File bucket;
    private final String path;

    StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /**
     * Stores the bytes as this object, replacing what was there.
     */
    public UploadTask putBytes(byte[] bytes) {
        TaskCompletionSource<UploadTask.TaskSnapshot> upload = new TaskCompletionSource<>();
        File object = new File(bucket, path);
        try {
            Files.createDirectories(object.getParentFile().toPath());
            Files.write(object.toPath(), bytes);
            upload.setResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            upload.setException(e);
        }
        return new UploadTask(upload.getTask());
    }

    public Task<Uri> getDownloadUrl() {
        File object = new File(bucket, path);
        if (!object.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location " + path));
        }
        return Tasks.forResult(Uri.fromFile(object));
    }
}
