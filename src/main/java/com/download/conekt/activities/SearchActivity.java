/*
 * A tap on the search button trims the text and runs searchBooks. That method empties the list,
 * reads all of "Books" once and filters the books in memory. The adapter wraps the same results
 * list that the search fills, so every change to it is followed by notifyDataSetChanged. A tap on
 * a result passes the book's five fields to BooksProfile as extras.
 */
package com.download.conekt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.download.conekt.R;
import com.download.conekt.adapters.AllCategoriesAdapter;
import com.download.conekt.entities.Book2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the books under "Books" (the copies CategoriesUpdater writes) whose title contains the
 * typed text, ignoring case. A tap opens BooksProfile.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list by reference. It is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing it.
     */
    private final List<Book2> results = new ArrayList<>();
    private AllCategoriesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        RecyclerView searchResultsRecyclerView = findViewById(R.id.searchResultsRecyclerView);
        searchResultsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // item_search_book replaces the adapter's default card layout for this list.
        adapter = new AllCategoriesAdapter(results, this, R.layout.item_search_book);
        searchResultsRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AllCategoriesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(SearchActivity.this, BooksProfile.class);
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });

        EditText searchEditText = findViewById(R.id.searchEditText);
        Button searchButton = findViewById(R.id.searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBooks(searchEditText.getText().toString().trim());
            }
        });
    }

    private void searchBooks(String query) {
        // Clearing before the empty check means an empty search also removes old results from the
        // screen.
        results.clear();
        adapter.notifyDataSetChanged();
        if (query.isEmpty()) {
            Toast.makeText(this, "Please enter a title to search for.", Toast.LENGTH_SHORT).show();
            return;
        }
        String lowerCaseQuery = query.toLowerCase();
        // A single read, so later changes in the database do not show until the next search.
        FirebaseDatabase.getInstance().getReference("Books").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Two quick searches can both be pending; clearing here keeps their hits from
                // being appended together, and the reply that arrives last wins.
                results.clear();
                for (DataSnapshot bookSnapshot : snapshot.getChildren()) {
                    Book2 book = bookSnapshot.getValue(Book2.class);
                    // Example: the query "DUNE" becomes "dune" and matches the title "Dune
                    // Messiah"; a child without a title is skipped.
                    if (book != null && book.getTitle() != null && book.getTitle().toLowerCase().contains(lowerCaseQuery)) {
                        results.add(book);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On failure the list stays cleared and only a log line is written.
                Log.e("SearchActivity", "Firebase data retrieval error: " + error.getMessage());
            }
        });
    }
}
