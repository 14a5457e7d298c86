/*
 * Drives the admin screens on AppTest's setup. The first test taps each child of the admin menu's
 * root in turn and records which activity each tap starts. The second test checks that
 * NotificationsUpload refuses a notification with no title. It then checks that two uploads in a
 * row are stored as separate children.
 */
package com.download.conekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdminTest extends AppTest {
    @Test
    public void eachAdminButtonOpensItsScreen() {
        admin menu = Robolectric.setupActivity(admin.class);
        // The first child of android.R.id.content is the root of the admin layout; the assertion
        // needs its direct children to be exactly the four buttons, in that order.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each tap's intent is read
            // once and the next pass sees only its own.
            opened.add(shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(Arrays.asList(ContentUpdater.class.getName(), TermsUpdater.class.getName(),
                NotificationsUpload.class.getName(), CategoriesUpdater.class.getName()), opened);
    }

    @Test
    public void notificationsUploadedOneAfterTheOtherBothStand() {
        NotificationsUpload upload = Robolectric.setupActivity(NotificationsUpload.class);
        type(upload, R.id.notificationContent, "No title here");
        upload.findViewById(R.id.btnUploadNotification).performClick();
        settle();
        assertEquals("Please enter a title.", ShadowToast.getTextOfLatestToast());
        // Proves the rejected upload wrote nothing, not even an empty node.
        assertFalse(read("Notifications").exists());

        for (String title : Arrays.asList("New books", "Maintenance")) {
            type(upload, R.id.notificationTitle, title);
            type(upload, R.id.notificationContent, "About " + title);
            // The links end in the title's length: 9 for "New books" and 11 for "Maintenance".
            type(upload, R.id.notificationWebLink, "https://example.org/" + title.length());
            upload.findViewById(R.id.btnUploadNotification).performClick();
            settle();
            assertEquals("Notification uploaded.", ShadowToast.getTextOfLatestToast());
        }

        List<String> stored = new ArrayList<>();
        for (DataSnapshot notification : read("Notifications").getChildren()) {
            stored.add(notification.child("title").getValue(String.class) + " | " + notification.child("content").getValue(String.class)
                    + " | " + notification.child("webLink").getValue(String.class));
        }
        // Order matters: push keys sort by creation time, so the children come back in upload
        // order.
        assertEquals(Arrays.asList("New books | About New books | https://example.org/9",
                "Maintenance | About Maintenance | https://example.org/11"), stored);
    }
}
