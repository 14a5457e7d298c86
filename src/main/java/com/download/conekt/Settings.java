/*
 * Reads the stored name once in onCreate; with no one signed in the key is absent and the view
 * shows an empty string.
 */
package com.download.conekt;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the signed-in username, which sign-in keeps in MyPrefs under "username".
 */
public class Settings extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        TextView usernameTextView = findViewById(R.id.usernameTextView);
        usernameTextView.setText(getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("username", ""));
    }
}
