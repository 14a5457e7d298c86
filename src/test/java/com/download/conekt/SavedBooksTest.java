/*
 * Checks the saved-books flow for a signed-in user: open each book from the home row, check its
 * page, save it, then find both books in the saved grid with their covers. With nobody signed in,
 * the grid must stay empty and saving must be refused, writing nothing under users. A grid
 * destroyed before a write must not receive it. The grid's add icon must open Categories, and the
 * username and profile image must open Settings showing the username.
 */
package com.download.conekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.download.conekt.activities.BooksProfile;
import com.download.conekt.activities.Categories;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class SavedBooksTest extends AppTest {
    @Test
    public void booksSavedFromTheirPagesShowInTheSavedGrid() throws Exception {
        signIn("reader1");
        saveWithEditor(ContentUpdater.class, "horizontalView1", "Dune");
        saveWithEditor(ContentUpdater.class, "horizontalView2", "Dr. Zhivago");
        books home = Robolectric.setupActivity(books.class);
        // Called so the row holds its books before they are tapped.
        titles(home, R.id.horizontalRecyclerView);

        for (String title : Arrays.asList("Dune", "Dr. Zhivago")) {
            tap(home, R.id.horizontalRecyclerView, title);
            // The intent the tap started is used to build a real BooksProfile page.
            Intent opened = shadowOf(home).getNextStartedActivity();
            BooksProfile page = Robolectric.buildActivity(BooksProfile.class, opened).setup().get();
            assertEquals(title, ((TextView) page.findViewById(R.id.bookTitleTextView)).getText().toString());
            assertEquals("Author of " + title, ((TextView) page.findViewById(R.id.bookAuthorTextView)).getText().toString());
            assertEquals("Text of " + title, ((TextView) page.findViewById(R.id.BookParagraphsTextView)).getText().toString());
            awaitImage(page.findViewById(R.id.bookCoverImageView));
            page.findViewById(R.id.saveBookButton).performClick();
            settle();
            // The save toast is checked after settle so that the posted work has run first.
            assertEquals("Book saved", ShadowToast.getTextOfLatestToast());
        }

        SavedBooksActivity saved = Robolectric.setupActivity(SavedBooksActivity.class);
        assertEquals("reader1", ((TextView) saved.findViewById(R.id.textViewUsername)).getText().toString());
        // The grid lists the books in the reverse of the order they were saved in.
        assertEquals(Arrays.asList("Dr. Zhivago", "Dune"), titles(saved, R.id.savedRecyclerView));
        RecyclerView grid = saved.findViewById(R.id.savedRecyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            awaitImage((ImageView) grid.getChildAt(i).findViewById(R.id.book_cover));
        }
    }

    @Test
    public void withNobodySignedInNothingIsListedOrSavedAndAClosedGridStopsListening() {
        SavedBooksActivity guest = Robolectric.setupActivity(SavedBooksActivity.class);
        assertEquals(Collections.emptyList(), titles(guest, R.id.savedRecyclerView));
        // The page is opened directly, with only a title extra.
        Intent page = new Intent(guest, BooksProfile.class).putExtra("title", "Dune");
        Robolectric.buildActivity(BooksProfile.class, page).setup().get().findViewById(R.id.saveBookButton).performClick();
        settle();
        assertEquals("Sign in to save books", ShadowToast.getTextOfLatestToast());
        // The refused save must not have created the users node.
        assertFalse(read("users").exists());

        signIn("reader1");
        // This grid is set up and destroyed before the write below. Its adapter must stay empty,
        // showing that it stopped listening.
        ActivityController<SavedBooksActivity> closed = Robolectric.buildActivity(SavedBooksActivity.class).setup().destroy();
        // Writes straight to the signed-in user's saved_books path, bypassing the page's save
        // button.
        FirebaseDatabase.getInstance().getReference("users/reader1/saved_books/Dune/title").setValue("Dune");
        settle();
        assertEquals(0, ((RecyclerView) closed.get().findViewById(R.id.savedRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theAddIconOpensCategoriesAndTheProfileOpensSettingsWithTheUsername() {
        signIn("reader1");
        SavedBooksActivity saved = Robolectric.setupActivity(SavedBooksActivity.class);

        saved.findViewById(R.id.imageAddBook).performClick();
        assertEquals(Categories.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        saved.findViewById(R.id.textViewUsername).performClick();
        assertEquals(Settings.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        saved.findViewById(R.id.profileImage).performClick();
        Intent settings = shadowOf(saved).getNextStartedActivity();
        assertEquals(Settings.class.getName(), settings.getComponent().getClassName());

        Settings screen = Robolectric.buildActivity(Settings.class, settings).setup().get();
        assertEquals("reader1", ((TextView) screen.findViewById(R.id.usernameTextView)).getText().toString());
    }
}
