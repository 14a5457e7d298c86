/*
 * Admin menu screen: it draws behind transparent system bars and offers four handlers that each
 * start one editor activity, namely the content, terms, notifications and categories updaters.
 */
package com.download.conekt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class admin extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);

        // Lay out content behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Set the status bar color to transparent
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Reading back the flags just set and OR-ing in more keeps them, so the result is the
        // earlier layout flags plus HIDE_NAVIGATION, letting content also extend under the
        // navigation bar.
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();

        // Also lay out content behind the navigation bar
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Public, void and taking one View: the signature a layout onClick attribute needs to bind to
     * a handler, shared by the three methods below.
     */
    public void openContentUpdater(View view) {
        Intent intent = new Intent(this, ContentUpdater.class);
        startActivity(intent);
    }
    public void openTermsUpdater(View view) {
        Intent intent = new Intent(this, TermsUpdater.class);
        startActivity(intent);
    }
    public void openNotificationUpload(View view) {
        Intent intent = new Intent(this, NotificationsUpload.class);
        startActivity(intent);
    }
    public void openCategoriesUpdater(View view) {
        Intent intent = new Intent(this, CategoriesUpdater.class);
        startActivity(intent);
    }
}
