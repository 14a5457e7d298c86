package com.download.conekt;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.download.conekt.activities.Categories;
import com.download.conekt.adapters.Book2ListAdapter;
import com.download.conekt.entities.Book2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the books saved under the current user's "saved_books" node in a two-column staggered
 * grid. A no-internet pop-up is shown or hidden as connectivity changes.
 */
public class SavedBooksActivity extends AppCompatActivity implements NetworkChangeReceiver.NetworkChangeListener {

    private RecyclerView recyclerView;
    private List<Book2> savedBooks = new ArrayList<>();
    private NetworkChangeReceiver networkChangeReceiver;
    private DatabaseReference userBooksRef;
    private ValueEventListener savedBooksListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_books);
        // Check network connectivity
        if (NetworkUtils.isNetworkAvailable(this)) {
            // If connected to the internet, hide the pop-up layout
            hideNoInternetPopup();
        } else {
            // If not connected to the internet, show the pop-up layout
            showNoInternetPopup();
        }

        // Register network change receiver
        networkChangeReceiver = new NetworkChangeReceiver(this);
        // The connectivity check above sets the pop-up only once. This receiver keeps it in step
        // with later changes by calling onNetworkChanged.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);

        // Find the ImageView for dismiss button
        ImageView dismissButton = findViewById(R.id.dismissButton);

        // Set onClickListener for dismiss button
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide the popup layout when dismiss button is clicked
                hideNoInternetPopup();
            }
        });

        ImageView addBook = findViewById(R.id.imageAddBook);
        addBook.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View v){
                Intent intent = new Intent(SavedBooksActivity.this, Categories.class);
                startActivity(intent);
            }
        });
        // Uses the same "MyPrefs" file and "username" key that getUsername reads. Here a missing
        // name shows as an empty label.
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String username = prefs.getString("username", "");
        TextView textViewUsername = findViewById(R.id.textViewUsername);
        textViewUsername.setText(username);

        recyclerView = findViewById(R.id.savedRecyclerView);
        // The adapter is given the savedBooks list itself, so the listener below refills that same
        // list instead of building a new one.
        Book2ListAdapter adapter = new Book2ListAdapter(this, savedBooks);
        recyclerView.setAdapter(adapter);

        // Initialize LayoutManager
        final int NUM_COLUMNS = 2;
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(NUM_COLUMNS, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // This runs only after the adapter is set, because onDataChange calls notifyDataSetChanged
        // on the RecyclerView's adapter.
        retrieveSavedBooksFromFirebase();

        ImageView profileImage = findViewById(R.id.profileImage);
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SavedBooksActivity.this, Settings.class);
                startActivity(intent);

            }
        });

        TextView profileUsername = findViewById(R.id.textViewUsername);
        profileUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open Settings when the username is clicked
                Intent intent = new Intent(SavedBooksActivity.this, Settings.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Subscribes to users/<username>/saved_books. The listener stays attached until onDestroy, so
     * every later change to that node rebuilds the list. With nobody signed in, the grid stays
     * empty.
     */
    private void retrieveSavedBooksFromFirebase() {
        String username = getUsername();
        if (username == null) {
            return;
        }
        userBooksRef = FirebaseDatabase.getInstance().getReference("users")
                .child(username)
                .child("saved_books"); // Reference to saved books under the user's node

        // Add ValueEventListener to the reference
        savedBooksListener = userBooksRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each snapshot holds the whole node, so the list is cleared and refilled rather
                // than appended to. Children that deserialize to null are skipped.
                savedBooks.clear();
                for (DataSnapshot bookSnapshot : dataSnapshot.getChildren()) {
                    Book2 book = bookSnapshot.getValue(Book2.class);
                    if (book != null) {
                        savedBooks.add(book);
                    }
                }
                // Notify the adapter of changes in the dataset
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("FirebaseError", "Error fetching saved books: " + databaseError.getMessage());
                Toast.makeText(SavedBooksActivity.this, "Error fetching saved books", Toast.LENGTH_SHORT).show();
            }
        });
    }
    // Reads the stored username from shared preferences
    private String getUsername() {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Unlike the lookup in onCreate, the default here is null rather than "".
        return sharedPreferences.getString("username", null); // Default value is null if the username is not found
    }
    private void hideNoInternetPopup() {
        // Hide the pop-up layout
        findViewById(R.id.popUpLayout).setVisibility(View.GONE);
    }

    /**
     * Pairs with the single registerReceiver call in onCreate, and detaches the saved-books
     * listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister network change receiver
        unregisterReceiver(networkChangeReceiver);
        if (userBooksRef != null) {
            userBooksRef.removeEventListener(savedBooksListener);
        }
    }

    /**
     * Called by NetworkChangeReceiver and follows the same show/hide rule as onCreate.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
        if (isConnected) {
            // If connected to the internet, hide the pop-up layout
            hideNoInternetPopup();
        } else {
            // If not connected to the internet, show the pop-up layout
            showNoInternetPopup();
        }
    }

    private void showNoInternetPopup() {
        // Show the pop-up layout
        findViewById(R.id.popUpLayout).setVisibility(View.VISIBLE);
    }
}
