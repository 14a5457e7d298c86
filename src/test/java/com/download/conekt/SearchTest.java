/*
 * Checks search. The search icon on both the home and Categories screens must start
 * SearchActivity. A search must list the books whose title contains the typed text, regardless of
 * letter case, and a result must open BooksProfile. A blank search must clear the list and show a
 * toast.
 */
package com.download.conekt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.download.conekt.activities.BooksProfile;
import com.download.conekt.activities.Categories;
import com.download.conekt.activities.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class SearchTest extends AppTest {
    @Test
    public void searchListsTheBooksWhoseTitleHoldsTheTextAndOpensThem() throws Exception {
        saveWithEditor(CategoriesUpdater.class, "fictionView1", "The Night Circus");
        saveWithEditor(CategoriesUpdater.class, "travelView1", "Night Train");
        saveWithEditor(CategoriesUpdater.class, "cookingView1", "Cooking Basics");

        // Each screen is set up fresh, and only the activity its icon starts is checked.
        for (Class<? extends Activity> screen : Arrays.asList(books.class, Categories.class)) {
            Activity activity = Robolectric.setupActivity(screen);
            activity.findViewById(R.id.ic_search).performClick();
            assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        // The lower-case "night" must match "Night Train" and "The Night Circus" but not "Cooking
        // Basics". "Night Train" is expected first.
        type(search, R.id.searchEditText, "night");
        search.findViewById(R.id.searchButton).performClick();
        assertEquals(Arrays.asList("Night Train", "The Night Circus"), titles(search, R.id.searchResultsRecyclerView));

        tap(search, R.id.searchResultsRecyclerView, "The Night Circus");
        assertEquals("The Night Circus", startedTitle(search, BooksProfile.class));
    }

    @Test
    public void anEmptySearchListsNothingAndSaysSo() throws Exception {
        saveWithEditor(CategoriesUpdater.class, "fictionView1", "The Night Circus");
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        // The first search fills the list, so the later blank search has results to clear.
        type(search, R.id.searchEditText, "circus");
        search.findViewById(R.id.searchButton).performClick();
        assertEquals(Collections.singletonList("The Night Circus"), titles(search, R.id.searchResultsRecyclerView));

        // Text made only of spaces counts as empty. It must clear the earlier results and not
        // search at all.
        type(search, R.id.searchEditText, "  ");
        search.findViewById(R.id.searchButton).performClick();
        assertEquals(Collections.emptyList(), titles(search, R.id.searchResultsRecyclerView));
        assertEquals("Please enter a title to search for.", ShadowToast.getTextOfLatestToast());
    }
}
