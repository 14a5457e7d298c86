package com.download.conekt;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherOpensOnItsOwnLayout() {
        books activity = Robolectric.setupActivity(books.class);
        assertNotNull(activity.findViewById(R.id.horizontalRecyclerView));
    }
}
