/*
 * Shows one terms-and-conditions entry read from the Realtime Database. onCreate makes the window
 * draw behind transparent system bars, binds the five views into fields, then starts a single
 * read. That read's callback fills the views with the title, author, description and paragraphs,
 * and Picasso loads the cover image. The node it reads is TermsAndConditions/termsandconditions,
 * which is where TermsUpdater writes when its save location is entered as termsandconditions.
 */
package com.download.conekt;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

public class TermsAndConditions extends AppCompatActivity {

    private TextView titleTextView;
    private TextView authorTextView;
    private ImageView coverImageView;
    private TextView descriptionTextView;
    private TextView paragraphsTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        // Lay out content behind transparent status and navigation bars
        View decorView = getWindow().getDecorView();
        // Starts from the current flags and ORs in the layout flags so any already set stay in
        // place; these let the layout extend under the status and navigation bars, and the two
        // colour calls make those bars see-through.
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        // Initialize UI components
        titleTextView = findViewById(R.id.titleTextView);
        authorTextView = findViewById(R.id.authorTextView);
        coverImageView = findViewById(R.id.coverImageView);
        descriptionTextView = findViewById(R.id.descriptionTextView);
        paragraphsTextView = findViewById(R.id.paragraphsTextView);

        // Load data from Firebase
        loadDataFromFirebase();
    }

    /**
     * Fetches the node once, so later edits in the database are not shown until the activity is
     * created again. If the node does not exist nothing is set, and the views keep whatever their
     * layout gives them.
     */
    private void loadDataFromFirebase() {
        // Get a reference to the Firebase database
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("TermsAndConditions/termsandconditions");

        // Add a ValueEventListener to fetch data from the database
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // Retrieve data from the snapshot
                    String title = dataSnapshot.child("title").getValue(String.class);
                    // A missing child reads as null, and setText with null leaves that TextView
                    // empty.
                    String author = dataSnapshot.child("author").getValue(String.class);
                    String description = dataSnapshot.child("description").getValue(String.class);
                    String paragraphs = dataSnapshot.child("paragraphs").getValue(String.class);
                    String coverResourceUrl = dataSnapshot.child("coverResource").getValue(String.class);

                    // Update UI with the fetched data
                    titleTextView.setText(title);
                    authorTextView.setText(author);
                    descriptionTextView.setText(description);
                    paragraphsTextView.setText(paragraphs);

                    // Load cover image using Picasso
                    Picasso.get().load(coverResourceUrl).into(coverImageView);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only a toast is shown; the views are left as they were.
                Toast.makeText(TermsAndConditions.this, "Error loading terms: " + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
