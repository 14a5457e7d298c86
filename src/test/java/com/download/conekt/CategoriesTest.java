/*
 * Checks the Categories screen against books written through CategoriesUpdater. Each book must
 * appear in the row whose token its key holds and in no other row. Tapping a book must start
 * BooksProfile with its title. The screen's listeners and scheduled work must stop once it is
 * destroyed. assertRows compares every row in ROWS with a map of expected single titles, so a book
 * that leaks into an extra row fails as surely as one that is missing.
 */
package com.download.conekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.download.conekt.activities.BooksProfile;
import com.download.conekt.activities.Categories;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoriesTest extends AppTest {
    /**
     * Every row assertRows checks. A row left out here goes unchecked, so a book wrongly shown in
     * it would not fail any test.
     */
    private static final int[] ROWS = {R.id.topViewSliderRecyclerView, R.id.haalthRecyclerView, R.id.technologyRecyclerView,
            R.id.cookingRecyclerView, R.id.fictionRecyclerView, R.id.childrenRecyclerView, R.id.mysteryRecyclerView,
            R.id.dramaRecyclerView, R.id.poetryRecyclerView, R.id.religionRecyclerView, R.id.selfHelpRecyclerView,
            R.id.romanceRecyclerView, R.id.travelRecyclerView, R.id.historyRecyclerView, R.id.diyRecyclerView,
            R.id.parentingRecyclerView};

    @Test
    public void eachBookShowsInItsCategoryRowOnlyAndOpensOnTap() throws Exception {
        // These writes happen before setup, so the books are already in the tree when the screen
        // first loads.
        saveWithEditor(CategoriesUpdater.class, "healthView1", "Healthy Habits");
        saveWithEditor(CategoriesUpdater.class, "fictionView1", "Dune");
        saveWithEditor(CategoriesUpdater.class, "topView1", "Ulysses");

        // The key "healthView1" is expected in the row with the id haalthRecyclerView, spelled as
        // it stands in the layout.
        Categories screen = Robolectric.setupActivity(Categories.class);
        Map<Integer, String> expected = new HashMap<>();
        expected.put(R.id.haalthRecyclerView, "Healthy Habits");
        expected.put(R.id.fictionRecyclerView, "Dune");
        expected.put(R.id.topViewSliderRecyclerView, "Ulysses");
        assertRows(screen, expected);

        tap(screen, R.id.haalthRecyclerView, "Healthy Habits");
        assertEquals("Healthy Habits", startedTitle(screen, BooksProfile.class));
        tap(screen, R.id.topViewSliderRecyclerView, "Ulysses");
        assertEquals("Ulysses", startedTitle(screen, BooksProfile.class));
    }

    @Test
    public void aKeyLandsInEveryRowWhoseTokenItHoldsAndAKeyWithNoTokenNowhere() throws Exception {
        // The screen is set up first here, so the three writes that follow can only reach it
        // through its live listeners.
        Categories screen = Robolectric.setupActivity(Categories.class);
        // "topView_fictionView" holds two tokens, so it must show in both the top slider and the
        // fiction row. "featured" holds none, so it must show nowhere, and "diyView7" must show
        // only in the DIY row.
        saveWithEditor(CategoriesUpdater.class, "topView_fictionView", "Dune");
        saveWithEditor(CategoriesUpdater.class, "featured", "Nowhere");
        saveWithEditor(CategoriesUpdater.class, "diyView7", "Shelves");

        Map<Integer, String> expected = new HashMap<>();
        expected.put(R.id.topViewSliderRecyclerView, "Dune");
        expected.put(R.id.fictionRecyclerView, "Dune");
        expected.put(R.id.diyRecyclerView, "Shelves");
        assertRows(screen, expected);
    }

    @Test
    public void eachRefreshKeepsOneListenerAndClosingTheScreenStopsItsWork() {
        ActivityController<Categories> screen = Robolectric.buildActivity(Categories.class).setup();
        // This log count for one change is the baseline. If a periodic refresh added a listener
        // without dropping the old one, the count after three idle minutes would be larger.
        int linesForOneChange = logsAfterAChange();
        assertTrue(linesForOneChange > 0);
        // Advances the main looper's clock by three minutes, running whatever the screen scheduled
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(linesForOneChange, logsAfterAChange());

        // After destroy, nothing may remain scheduled on the looper and a data change must log
        // nothing.
        screen.destroy();
        assertTrue(nothingScheduled());
        assertEquals(0, logsAfterAChange());
    }

    /**
     * For each row, the expected value is a one-item list or an empty list. The row's resource
     * entry name is the assertion message, so a failure names the row that went wrong.
     */
    private static void assertRows(Categories screen, Map<Integer, String> expected) {
        for (int row : ROWS) {
            List<String> shown = expected.containsKey(row) ? Collections.singletonList(expected.get(row)) : Collections.emptyList();
            assertEquals(screen.getResources().getResourceEntryName(row), shown, titles(screen, row));
        }
    }
}
