/*
 * Checks the three editor screens and the data each one writes. ContentUpdater writes under
 * Updates, CategoriesUpdater writes under Categories and also copies the book under Books, and
 * TermsUpdater writes under TermsAndConditions, which the TermsAndConditions screen then shows.
 * assertSavesTwoBooks saves "First" to location1 and "Second" to location2, reads back each text
 * field and decodes the cover from its stored URI. Saving without a location or without an image
 * must only show a toast and write nothing.
 */
package com.download.conekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditorsTest extends AppTest {
    @Test
    public void contentUpdaterSavesBooksUnderUpdates() throws Exception {
        assertSavesTwoBooks(ContentUpdater.class, "Updates");
    }

    @Test
    public void categoriesUpdaterSavesBooksUnderCategoriesAndBooks() throws Exception {
        // Besides its own node, CategoriesUpdater must store the book under Books with the same
        // paragraphs and the very same cover string.
        assertSavesTwoBooks(CategoriesUpdater.class, "Categories");
        assertEquals("Text of Second", read("Books/Second").child("paragraphs").getValue(String.class));
        assertEquals(read("Categories/location2/coverResource").getValue(String.class),
                read("Books/Second/coverResource").getValue(String.class));

        // The title holds a '.', which DatabaseReference.child refuses in a key, yet the book must
        // still appear under Books.
        saveWithEditor(CategoriesUpdater.class, "location3", "Dr. No");
        List<String> stored = new ArrayList<>();
        // getChildren walks a node's keys in sorted order, because the tree keeps each node in a
        // TreeMap, so the expected list also fixes the order of the keys the books get.
        for (DataSnapshot book : read("Books").getChildren()) {
            stored.add(book.child("title").getValue(String.class));
        }
        assertEquals(Arrays.asList("Dr. No", "First", "Second"), stored);
    }

    @Test
    public void termsUpdaterSavesUnderTermsAndTheTermsScreenShowsThem() throws Exception {
        assertSavesTwoBooks(TermsUpdater.class, "TermsAndConditions");
        // TermsUpdater writes under the key "termsandconditions", which the assertions below show
        // to be the key the terms screen reads.
        saveWithEditor(TermsUpdater.class, "termsandconditions", "Terms of use");

        TermsAndConditions terms = Robolectric.setupActivity(TermsAndConditions.class);
        // Runs the posted data deliveries so the screen has its values before its views are read.
        settle();
        assertEquals("Terms of use", text(terms, R.id.titleTextView));
        assertEquals("Author of Terms of use", text(terms, R.id.authorTextView));
        assertEquals("About Terms of use", text(terms, R.id.descriptionTextView));
        assertEquals("Text of Terms of use", text(terms, R.id.paragraphsTextView));
        awaitImage((ImageView) terms.findViewById(R.id.coverImageView));
    }

    @Test
    public void aMissingLocationOrImageWritesNothing() throws Exception {
        ContentUpdater editor = Robolectric.setupActivity(ContentUpdater.class);
        // A title alone, with no save location, must be refused with a toast.
        type(editor, R.id.inputNoteTitle, "Dune");
        editor.findViewById(R.id.imageSave).performClick();
        assertEquals("Please enter a save location.", ShadowToast.getTextOfLatestToast());

        type(editor, R.id.inputSaveLocation, "horizontalView1");
        editor.findViewById(R.id.imageSave).performClick();
        assertEquals("No image selected.", ShadowToast.getTextOfLatestToast());

        // Picking a cover shows the preview, and removing it hides both the preview and the remove
        // button. Saving after that must again report that no image is selected.
        pickCover(editor);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.imageNote).getVisibility());
        editor.findViewById(R.id.imageRemoveImage).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.imageNote).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.imageRemoveImage).getVisibility());
        editor.findViewById(R.id.imageSave).performClick();
        assertEquals("No image selected.", ShadowToast.getTextOfLatestToast());
        settle();
        // None of the refused saves may have created the Updates node.
        assertFalse(read("Updates").exists());

        editor.findViewById(R.id.imageBack).performClick();
        assertTrue(editor.isFinishing());
    }

    /** Saves two books to two locations and checks what stands there, cover included. */
    private static void assertSavesTwoBooks(Class<? extends Activity> editor, String node) throws Exception {
        saveWithEditor(editor, "location1", "First");
        // The second editor is kept so its content resolver can open the stored cover URIs.
        Activity second = saveWithEditor(editor, "location2", "Second");
        // The success toast names the location the book went to.
        assertTrue(ShadowToast.showedToast("Data saved to Firebase under location2"));

        for (String book : new String[] {"First", "Second"}) {
            // "First" is read from location1 and "Second" from location2, for example
            // "Categories/location2".
            DataSnapshot stored = read(node + "/location" + (book.equals("First") ? 1 : 2));
            assertEquals(book, stored.child("title").getValue(String.class));
            assertEquals("Author of " + book, stored.child("author").getValue(String.class));
            assertEquals("About " + book, stored.child("description").getValue(String.class));
            assertEquals("Text of " + book, stored.child("paragraphs").getValue(String.class));
            // The cover is stored as a URI string. Decoding a bitmap from it through the resolver
            // proves that it points at readable image data.
            Uri cover = Uri.parse(stored.child("coverResource").getValue(String.class));
            assertNotNull(BitmapFactory.decodeStream(second.getContentResolver().openInputStream(cover)));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
