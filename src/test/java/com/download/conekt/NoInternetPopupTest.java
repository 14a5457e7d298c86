/*
 * On each of the three screens, the no-internet pop-up must follow connectivity changes while the
 * screen is open, and the dismiss button must hide it. setNetwork changes the active network and
 * sends the connectivity broadcast, so the screen's own receiver drives the pop-up.
 */
package com.download.conekt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.download.conekt.activities.Categories;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

public class NoInternetPopupTest extends AppTest {
    @Test
    public void popUpFollowsConnectivityOnEachScreenAndDismissHidesIt() {
        // SavedBooksActivity is set up with a user signed in.
        signIn("reader1");
        for (Class<? extends Activity> screen : Arrays.asList(books.class, Categories.class, SavedBooksActivity.class)) {
            // Going offline before setup tests the pop-up's first state. The toggles after setup
            // test the live broadcast handling.
            setNetwork(false);
            Activity activity = Robolectric.setupActivity(screen);
            View popUp = activity.findViewById(R.id.popUpLayout);
            assertEquals(screen.getSimpleName(), View.VISIBLE, popUp.getVisibility());

            setNetwork(true);
            assertEquals(screen.getSimpleName(), View.GONE, popUp.getVisibility());
            setNetwork(false);
            assertEquals(screen.getSimpleName(), View.VISIBLE, popUp.getVisibility());

            activity.findViewById(R.id.dismissButton).performClick();
            assertEquals(screen.getSimpleName(), View.GONE, popUp.getVisibility());
        }
    }

    /** Switches the network and sends the broadcast that Android sends then. */
    private static void setNetwork(boolean connected) {
        // A null active network means offline. Online is a connected Wi-Fi network.
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo network = connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        // Changing the shadow network alone tells no one. The broadcast lets registered receivers
        // react, and settle then runs them.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }
}
