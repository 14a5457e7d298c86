package com.download.conekt;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.download.conekt.activities.BooksProfile;
import com.download.conekt.activities.SearchActivity;
import com.download.conekt.adapters.BottomAdapter;
import com.download.conekt.adapters.HorizontalAdapter;
import com.download.conekt.adapters.TopViewSliderAdapter;
import com.download.conekt.adapters.VerticalAdapter;
import com.download.conekt.entities.Book2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class books extends AppCompatActivity implements HorizontalAdapter.OnItemClickListener, NetworkChangeReceiver.NetworkChangeListener  {

    private RecyclerView horizontalRecyclerView;
    private HorizontalAdapter horizontalAdapter;

    private RecyclerView verticalRecyclerView;
    private VerticalAdapter verticalAdapter;

    private RecyclerView bottomRecyclerView; // Bottom RecyclerView
    private BottomAdapter bottomAdapter; // Adapter for the bottom RecyclerView

    private RecyclerView topViewSliderRecyclerView; // Top view slider RecyclerView
    private TopViewSliderAdapter topViewSliderAdapter; // Adapter for the top view slider

    private List<Book2> horizontalBookList = new ArrayList<>();
    private List<Book2> verticalBookList = new ArrayList<>();
    private List<Book2> bottomBookList = new ArrayList<>(); // Books for the bottom list
    private List<Book2> topViewSliderBookList = new ArrayList<>(); // Books for the top view slider
    /**
     * Created during activity construction on the main thread, so the runnable's view calls run on
     * the UI thread.
     */
    private Handler autoScrollHandler = new Handler();

    private NetworkChangeReceiver networkChangeReceiver;
    private ValueEventListener updatesListener;
    private ValueEventListener categoriesListener;
    /**
     * Runs on the main thread through autoScrollHandler and re-posts itself every 3000 ms, so the
     * slider advances one item every 3 s. With 5 items, position 2 goes to 3 and position 4 wraps
     * to 0. With one item, 0 < 0 is false, so it keeps scrolling to 0.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Get the current position of the top view slider RecyclerView
            int currentPosition = ((LinearLayoutManager) topViewSliderRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();

            // Smoothly scroll to the next position
            int itemCount = topViewSliderAdapter.getItemCount();
            if (currentPosition < itemCount - 1) {
                topViewSliderRecyclerView.smoothScrollToPosition(currentPosition + 1);
            } else {
                // If reached the last item, scroll back to the first item
                topViewSliderRecyclerView.smoothScrollToPosition(0);
            }

            // Continue auto-scrolling
            autoScrollHandler.postDelayed(this, 3000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books);
        // Runs before the FirebaseDatabase.getInstance() calls in the two fetch methods at the end
        // of onCreate.
        FirebaseApp.initializeApp(this);

        // Lays content out under the status and navigation bars. LAYOUT_STABLE keeps the insets
        // fixed when the bars change. Combined with the transparent colours below, the layout
        // draws edge to edge.
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // Make status bar and navbar transparent
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        // Initial check for network availability when the activity is created
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Network is available, hide the pop-up
            hideNoInternetPopup();
        } else {
            // Network is not available, show the pop-up
            showNoInternetPopup();
        }

        // Register receiver to listen for network changes
        networkChangeReceiver = new NetworkChangeReceiver(this);
        // Registered here and unregistered in onDestroy; the two must stay paired, since
        // unregisterReceiver on a receiver that was never registered throws
        // IllegalArgumentException.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, intentFilter);

        // Dismiss only hides the popup; the next disconnect reported to onNetworkChanged shows it
        // again.
        ImageView dismissButton = findViewById(R.id.dismissButton);

        // Set click listener for the dismiss button
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide the pop-up
                hideNoInternetPopup();
            }
        });


        horizontalRecyclerView = findViewById(R.id.horizontalRecyclerView);
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter gets the same list instance that the Firebase listener later clears and
        // refills.
        horizontalAdapter = new HorizontalAdapter(horizontalBookList, this); // Pass context directly
        horizontalRecyclerView.setAdapter(horizontalAdapter);
        horizontalAdapter.setOnItemClickListener(this);  // Pass this as the listener

        verticalRecyclerView = findViewById(R.id.verticalRecyclerView);
        verticalRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        verticalAdapter = new VerticalAdapter(verticalBookList, this); // Pass context directly
        verticalRecyclerView.setAdapter(verticalAdapter);
        // Set item click listener directly here
        verticalAdapter.setOnItemClickListener(new VerticalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                // Handle item click event for vertical RecyclerView
                Intent intent = new Intent(books.this, BooksProfile.class);
                // Pass book information to the next activity
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });

        // Initialize the bottom RecyclerView and its adapter
        bottomRecyclerView = findViewById(R.id.bottomRecyclerView);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bottomAdapter = new BottomAdapter(bottomBookList, this); // Pass context directly
        bottomRecyclerView.setAdapter(bottomAdapter);

        // Set item click listener for the bottom adapter
        bottomAdapter.setOnItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                // Handle item click event for bottom RecyclerView
                Intent intent = new Intent(books.this, BooksProfile.class);
                // Pass book information to the next activity
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });

        // Initialize the top view slider RecyclerView and its adapter
        topViewSliderRecyclerView = findViewById(R.id.topViewSliderRecyclerView);
        topViewSliderRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        topViewSliderAdapter = new TopViewSliderAdapter(topViewSliderBookList, this);
        topViewSliderRecyclerView.setAdapter(topViewSliderAdapter);

        // Set the item click listener for the top view slider adapter
        topViewSliderAdapter.setOnItemClickListener(new TopViewSliderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Book2 book) {
                Intent intent = new Intent(books.this, BooksProfile.class);
                // Pass book information to the next activity
                intent.putExtra("title", book.getTitle());
                intent.putExtra("coverResource", book.getCoverResource());
                intent.putExtra("author", book.getAuthor());
                intent.putExtra("description", book.getDescription());
                intent.putExtra("paragraphs", book.getParagraphs());
                startActivity(intent);
            }
        });

        // Start auto-scrolling
        autoScrollHandler.postDelayed(autoScrollRunnable, 3000);

        // Both fetches attach listeners that run until onDestroy; their callbacks arrive later on
        // the main thread and fill the lists.
        fetchDataFromFirebase();
        fetchDataFromFirebaseCategories();
    }

        /**
         * Fills the horizontal, vertical and bottom lists from children of "Updates", sorting each
         * child by the marker text in its key.
         */
        private void fetchDataFromFirebase() {
            // Initialize Firebase Database reference
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("Updates");

            // Retrieve data from Firebase
            updatesListener = databaseReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Clear existing data
                    horizontalBookList.clear();
                    verticalBookList.clear();
                    bottomBookList.clear(); // Clear the bottom book list

                    // Iterate through dataSnapshot to extract book information
                    for (DataSnapshot bookSnapshot : snapshot.getChildren()) {
                        // Check if the key contains "horizontalView" indicating it's for the horizontal RecyclerView
                        if (bookSnapshot.getKey() != null && bookSnapshot.getKey().contains("horizontalView")) {
                            // Extract book information
                            String title = bookSnapshot.child("title").getValue(String.class);
                            String coverResource = bookSnapshot.child("coverResource").getValue(String.class);
                            String author = bookSnapshot.child("author").getValue(String.class);
                            String description = bookSnapshot.child("description").getValue(String.class);
                            String paragraphs = bookSnapshot.child("paragraphs").getValue(String.class);

                            // Create Book object
                            Book2 book = new Book2(title, coverResource, author, description, paragraphs);

                            // Add book to the horizontal list
                            horizontalBookList.add(book);
                        }
                        // Check if the key contains "verticalView" indicating it's for the vertical RecyclerView
                        if (bookSnapshot.getKey() != null && bookSnapshot.getKey().contains("verticalView")) {
                            // Extract book information
                            String title = bookSnapshot.child("title").getValue(String.class);
                            String coverResource = bookSnapshot.child("coverResource").getValue(String.class);
                            String author = bookSnapshot.child("author").getValue(String.class);
                            String description = bookSnapshot.child("description").getValue(String.class);
                            String paragraphs = bookSnapshot.child("paragraphs").getValue(String.class);

                            // Create Book object
                            Book2 book = new Book2(title, coverResource, author, description, paragraphs);

                            // Add book to the vertical list
                            verticalBookList.add(book);
                        }
                        // Check if the key contains "bottomView" indicating it's for the bottom RecyclerView
                        if (bookSnapshot.getKey() != null && bookSnapshot.getKey().contains("bottomView")) {
                            // Extract book information
                            String title = bookSnapshot.child("title").getValue(String.class);
                            String coverResource = bookSnapshot.child("coverResource").getValue(String.class);
                            String author = bookSnapshot.child("author").getValue(String.class);
                            String description = bookSnapshot.child("description").getValue(String.class);
                            String paragraphs = bookSnapshot.child("paragraphs").getValue(String.class);

                            // Create Book object
                            Book2 book = new Book2(title, coverResource, author, description, paragraphs);

                            // Add book to the bottom list
                            bottomBookList.add(book);
                        }
                    }

                    // Counts are logged after the whole snapshot is processed, before the adapters
                    // are given the data.
                    Log.d("books", "Number of horizontal books retrieved: " + horizontalBookList.size());
                    Log.d("books", "Number of vertical books retrieved: " + verticalBookList.size());
                    Log.d("books", "Number of bottom books retrieved: " + bottomBookList.size());

                    // Notify adapters of data changes
                    horizontalAdapter.setData(horizontalBookList);
                    verticalAdapter.setData(verticalBookList);
                    bottomAdapter.setData(bottomBookList); // Set data for the bottom adapter
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // On cancel the lists keep whatever the last successful update put in them.
                    Log.e("books", "Firebase data retrieval error: " + error.getMessage());
                }
            });
        }

    /**
     * Fills the top view slider list from children of "Categories" whose key contains "topView".
     */
    private void fetchDataFromFirebaseCategories() {
        // Initialize Firebase Database reference
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("Categories");

        // Retrieve data from Firebase
        categoriesListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clear existing data
                topViewSliderBookList.clear(); // Clear the top view slider book list

                // Iterate through dataSnapshot to extract book information
                for (DataSnapshot bookSnapshot : snapshot.getChildren()) {
                    // Check if the key contains "topView" indicating it's for the top view slider RecyclerView
                    if (bookSnapshot.getKey() != null && bookSnapshot.getKey().contains("topView")) {
                        // Extract book information
                        String title = bookSnapshot.child("title").getValue(String.class);
                        String coverResource = bookSnapshot.child("coverResource").getValue(String.class);
                        String author = bookSnapshot.child("author").getValue(String.class);
                        String description = bookSnapshot.child("description").getValue(String.class);
                        String paragraphs = bookSnapshot.child("paragraphs").getValue(String.class);

                        // Create Book object
                        Book2 book = new Book2(title, coverResource, author, description, paragraphs);

                        // Add book to the top view slider list
                        topViewSliderBookList.add(book);
                    }
                }

                Log.d("books", "Number of horizontal books retrieved: " + topViewSliderBookList.size());


                // Notify top view slider adapter of data changes
                topViewSliderAdapter.setData(topViewSliderBookList);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("books", "Firebase data retrieval error: " + error.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(Book2 book) {
        // Open the book profile for the clicked book
        Intent intent = new Intent(this, BooksProfile.class);

        // Pass book information to the next activity
        intent.putExtra("title", book.getTitle());
        intent.putExtra("coverResource", book.getCoverResource());
        intent.putExtra("author", book.getAuthor());
        intent.putExtra("description", book.getDescription());
        intent.putExtra("paragraphs", book.getParagraphs());

        startActivity(intent);
    }
    /**
     * Looks the view up on each call, so it only works after setContentView.
     */
    private void hideNoInternetPopup() {
        // Hide the pop-up interface
        View popUpLayout = findViewById(R.id.popUpLayout);
        popUpLayout.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart to the registration in onCreate.
        unregisterReceiver(networkChangeReceiver); // Unregister the receiver when the activity is destroyed
        // Stop the slider and detach the two listeners that onCreate started
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        FirebaseDatabase.getInstance().getReference().child("Updates").removeEventListener(updatesListener);
        FirebaseDatabase.getInstance().getReference().child("Categories").removeEventListener(categoriesListener);
    }

    /**
     * Called by NetworkChangeReceiver on every connectivity broadcast, so the popup follows the
     * current state.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
        // Update UI based on network status
        if (isConnected) {
            // Network is available, hide Pop Up
            hideNoInternetPopup();
        } else {
            // No network available, show Pop Up
            showNoInternetPopup();
        }
    }

    private void showNoInternetPopup() {
        // Show the pop-up interface
        View popUpLayout = findViewById(R.id.popUpLayout);
        popUpLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a View so it fits the android:onClick method shape; the view itself is not used.
     */
    public void openSearchActivity(View view) {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }
}
