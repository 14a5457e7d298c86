/*
 * A tap on the upload button reads the three fields and rejects an empty title with a toast.
 * Otherwise it sends one map of strings to the database. The content and web link are not checked
 * and are stored as typed, even when empty. Each upload goes under its own generated key.
 */
package com.download.conekt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * Admin form that writes a notification (title, content, web link) as a new child of
 * "Notifications".
 */
public class NotificationsUpload extends AppCompatActivity {

    /**
     * Looked up once in onCreate; uploadNotification reads all three on every tap.
     */
    private EditText notificationTitle, notificationContent, notificationWebLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_upload);

        notificationTitle = findViewById(R.id.notificationTitle);
        notificationContent = findViewById(R.id.notificationContent);
        notificationWebLink = findViewById(R.id.notificationWebLink);

        Button btnUploadNotification = findViewById(R.id.btnUploadNotification);
        btnUploadNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadNotification();
            }
        });
    }

    private void uploadNotification() {
        String title = notificationTitle.getText().toString();
        // TextUtils.isEmpty checks only for length zero, so a title made of spaces still passes.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "Please enter a title.", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> notification = new HashMap<>();
        notification.put("title", title);
        notification.put("content", notificationContent.getText().toString());
        notification.put("webLink", notificationWebLink.getText().toString());
        // push() makes a fresh key for each upload, so two notifications never overwrite each
        // other. The keys sort by creation time, so the children read back in upload order.
        FirebaseDatabase.getInstance().getReference("Notifications").push().setValue(notification)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toast.makeText(NotificationsUpload.this, "Notification uploaded.", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
