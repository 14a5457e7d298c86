package com.download.conekt;

import static org.junit.Assert.assertEquals;

import com.download.conekt.activities.BooksProfile;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

public class HomeTest extends AppTest {
    @Test
    public void rowsShowTheBooksWrittenUnderTheirKeysAndOpenThem() throws Exception {
        saveWithEditor(ContentUpdater.class, "horizontalView1", "Dune");
        saveWithEditor(ContentUpdater.class, "verticalView1", "Emma");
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

        saveWithEditor(ContentUpdater.class, "bottomView1", "Persuasion");
        saveWithEditor(ContentUpdater.class, "bottomView2", "Middlemarch");
        assertEquals(Arrays.asList("Persuasion", "Middlemarch"), titles(home, R.id.bottomRecyclerView));
        assertEquals(Collections.singletonList("Ulysses"), titles(home, R.id.topViewSliderRecyclerView));
    }
}
