/*
 * Checks the home screen, the activity named books. The horizontal, vertical and bottom rows show
 * the books ContentUpdater writes under keys holding their token, and the top slider shows topView
 * books from CategoriesUpdater. Tapping a book opens BooksProfile, and books written while the
 * screen is open still arrive. The slider moves on one item every 3000 ms and wraps back to the
 * start. Destroying the screen must leave nothing scheduled and no listener logging.
 */
package com.download.conekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.download.conekt.activities.BooksProfile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HomeTest extends AppTest {
    @Test
    public void rowsShowTheBooksWrittenUnderTheirKeysAndOpenThem() throws Exception {
        saveWithEditor(ContentUpdater.class, "horizontalView1", "Dune");
        saveWithEditor(ContentUpdater.class, "verticalView1", "Emma");
        // The slider is fed from a key written through CategoriesUpdater, while the other rows are
        // fed through ContentUpdater.
        saveWithEditor(CategoriesUpdater.class, "topView1", "Ulysses");

        books home = Robolectric.setupActivity(books.class);
        assertEquals(Collections.singletonList("Dune"), titles(home, R.id.horizontalRecyclerView));
        assertEquals(Collections.singletonList("Emma"), titles(home, R.id.verticalRecyclerView));
        assertEquals(Collections.singletonList("Ulysses"), titles(home, R.id.topViewSliderRecyclerView));

        tap(home, R.id.horizontalRecyclerView, "Dune");
        assertEquals("Dune", startedTitle(home, BooksProfile.class));
        tap(home, R.id.verticalRecyclerView, "Emma");
        assertEquals("Emma", startedTitle(home, BooksProfile.class));
        tap(home, R.id.topViewSliderRecyclerView, "Ulysses");
        assertEquals("Ulysses", startedTitle(home, BooksProfile.class));
    }

    @Test
    public void aBookWrittenWhileHomeIsOpenShowsAndTheSliderKeepsItsBooks() throws Exception {
        saveWithEditor(CategoriesUpdater.class, "topView1", "Ulysses");
        books home = Robolectric.setupActivity(books.class);
        assertEquals(Collections.singletonList("Ulysses"), titles(home, R.id.topViewSliderRecyclerView));

        // Written after setup, these books can only arrive through a live listener. The slider
        // must still hold "Ulysses" afterwards.
        saveWithEditor(ContentUpdater.class, "bottomView1", "Persuasion");
        saveWithEditor(ContentUpdater.class, "bottomView2", "Middlemarch");
        // The expected order matches both the write order and the key order, with bottomView1
        // before bottomView2.
        assertEquals(Arrays.asList("Persuasion", "Middlemarch"), titles(home, R.id.bottomRecyclerView));
        assertEquals(Collections.singletonList("Ulysses"), titles(home, R.id.topViewSliderRecyclerView));
    }

    @Test
    public void theSliderAdvancesEveryThreeSecondsAndWrapsAround() throws Exception {
        for (String key : Arrays.asList("topView1", "topView2", "topView3")) {
            saveWithEditor(CategoriesUpdater.class, key, key);
        }
        books home = Robolectric.setupActivity(books.class);
        // The returned titles are ignored; the call is there so the slider holds its three items
        // before any position is read.
        titles(home, R.id.topViewSliderRecyclerView);
        LinearLayoutManager slider = (LinearLayoutManager) ((RecyclerView) home.findViewById(R.id.topViewSliderRecyclerView)).getLayoutManager();
        List<Integer> shown = new ArrayList<>();
        // With three items, four ticks of 3000 ms each should show positions 0, 1 and 2, then wrap
        // back to 0.
        for (int tick = 0; tick < 4; tick++) {
            shown.add(slider.findFirstCompletelyVisibleItemPosition());
            // Moves the main looper's clock forward by exactly one slider interval and runs the
            // work that falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            settle();
        }
        assertEquals(Arrays.asList(0, 1, 2, 0), shown);
    }

    @Test
    public void closingHomeStopsTheSliderAndTheListeners() {
        ActivityController<books> home = Robolectric.buildActivity(books.class).setup();
        assertTrue(logsAfterAChange() > 0);

        home.destroy();
        assertTrue(nothingScheduled());
        assertEquals(0, logsAfterAChange());
    }
}
