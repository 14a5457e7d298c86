/*
 * Checks that the package's launch intent resolves to the books activity, and that starting it
 * that way shows the home layout with the no-internet pop-up hidden.
 */
package com.download.conekt;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends AppTest {
    @Test
    public void theLauncherOpensBooksOnItsOwnLayout() {
        // The package manager answers from the manifest's launcher entry, so this checks which
        // activity the manifest declares for launch.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.download.conekt");
        assertEquals(books.class.getName(), launch.getComponent().getClassName());

        // The activity is built with the launch intent itself, not a bare intent.
        Activity home = Robolectric.buildActivity(books.class, launch).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.horizontalRecyclerView).getVisibility());
        // Online, the no-internet pop-up stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.popUpLayout).getVisibility());
    }
}
