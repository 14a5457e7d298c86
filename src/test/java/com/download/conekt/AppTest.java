package com.download.conekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app under Robolectric as Android would, with empty Firebase stand-ins for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startApp() throws ReflectiveOperationException {
        // Each test is a new app run: the servers start empty.
        for (Class<?> server : new Class<?>[] {FirebaseDatabase.class, FirebaseStorage.class}) {
            java.lang.reflect.Field instance = server.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Android creates the content providers that the manifest declares; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs what the main thread has due, frames included. */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the add-image button and answers the gallery's pick with a new image file. */
    static void pickCover(Activity activity) throws IOException {
        activity.findViewById(R.id.buttonAddImage).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        File image = File.createTempFile("picked", ".png");
        Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** Saves a book with one of the admin editors, as the admin does it. */
    static Activity saveWithEditor(Class<? extends Activity> editor, String location, String title) throws IOException {
        Activity activity = Robolectric.setupActivity(editor);
        type(activity, R.id.inputNoteTitle, title);
        type(activity, R.id.inputNoteSubtitle, "Author of " + title);
        type(activity, R.id.inputBookDescription, "About " + title);
        type(activity, R.id.inputNote, "Text of " + title);
        type(activity, R.id.inputSaveLocation, location);
        pickCover(activity);
        activity.findViewById(R.id.imageSave).performClick();
        settle();
        return activity;
    }

    /** The titles a list shows. */
    static List<String> titles(Activity activity, int recyclerViewId) {
        settle();
        RecyclerView list = activity.findViewById(recyclerViewId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.book_title)).getText().toString());
        }
        return titles;
    }

    /** Waits for Picasso to put an image into the view. */
    static void awaitImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
            settle();
            Thread.sleep(10);
        }
        assertNotNull("no image loaded", view.getDrawable());
    }

    /** The data at a path, read as the app reads it. */
    static DataSnapshot read(String path) {
        DataSnapshot[] data = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                data[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                throw new AssertionError(error.getMessage());
            }
        });
        settle();
        return data[0];
    }

    /**
     * Writes a book under both nodes the lists read and counts the lines that the open screens log
     * under "books" as their listeners take it.
     */
    static int logsAfterAChange() {
        ShadowLog.clear();
        FirebaseDatabase.getInstance().getReference("Updates/horizontalView1/title").setValue("Dune");
        FirebaseDatabase.getInstance().getReference("Categories/topView1/title").setValue("Dune");
        settle();
        return ShadowLog.getLogsForTag("books").size();
    }

    /** Whether the main thread, once past the work it had in hand, has nothing left to run. */
    static boolean nothingScheduled() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().equals(Duration.ZERO);
    }

    static void signIn(String username) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putString("username", username).commit();
    }

    /** Taps the shown book with this title. */
    static void tap(Activity activity, int recyclerViewId, String title) {
        RecyclerView list = activity.findViewById(recyclerViewId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.book_title)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError(title + " is not shown");
    }

    /** The activity that the given one started last, and the title it was given. */
    static String startedTitle(Activity activity, Class<? extends Activity> expected) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started.getStringExtra("title");
    }
}
