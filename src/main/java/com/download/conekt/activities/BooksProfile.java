/*
 * Rebuilds a Book2 from the intent extras that the opening screen (SearchActivity, for one) puts
 * there. It fills the text views and lets Picasso load the cover from its URL. A tap on save hands
 * that same book object to saveBook, which needs a signed-in username before it writes anything.
 */
package com.download.conekt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.download.conekt.R;
import com.download.conekt.entities.Book2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

/**
 * One book, from the extras title, coverResource, author, description and paragraphs. The save
 * button keeps it among the signed-in user's saved books.
 */
public class BooksProfile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_profile);

        Intent intent = getIntent();
        // A missing extra leaves that field null; the local is effectively final, so the click
        // listener below can capture it.
        Book2 book = new Book2(intent.getStringExtra("title"), intent.getStringExtra("coverResource"),
                intent.getStringExtra("author"), intent.getStringExtra("description"), intent.getStringExtra("paragraphs"));

        TextView titleTextView = findViewById(R.id.bookTitleTextView);
        TextView authorTextView = findViewById(R.id.bookAuthorTextView);
        TextView descriptionTextView = findViewById(R.id.BookDescriptionTextView);
        TextView paragraphsTextView = findViewById(R.id.BookParagraphsTextView);
        ImageView coverImageView = findViewById(R.id.bookCoverImageView);
        titleTextView.setText(book.getTitle());
        authorTextView.setText(book.getAuthor());
        descriptionTextView.setText(book.getDescription());
        paragraphsTextView.setText(book.getParagraphs());
        // Picasso loads in the background, so the cover view stays empty until the download
        // finishes.
        Picasso.get().load(book.getCoverResource()).into(coverImageView);

        Button saveBookButton = findViewById(R.id.saveBookButton);
        saveBookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBook(book);
            }
        });
    }

    /**
     * Writes the book under users/<username>/saved_books/<title>, the node SavedBooksActivity
     * lists, with the username that sign-in left in MyPrefs. The title's characters that keys
     * forbid become '_' in the key.
     */
    private void saveBook(Book2 book) {
        // The default is null rather than the empty string that Settings uses, so an absent name
        // can be told apart and the save refused.
        String username = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("username", null);
        if (username == null) {
            Toast.makeText(BooksProfile.this, "Sign in to save books", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: the title "Dune 2.0/Part [1]" becomes the key "Dune 2_0_Part _1_". Saving the
        // same title again replaces the earlier entry, because setValue writes over whatever is at
        // that path.
        FirebaseDatabase.getInstance().getReference("users").child(username).child("saved_books")
                .child(book.getTitle().replaceAll("[.#$\\[\\]/]", "_"))
                .setValue(book)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toast.makeText(BooksProfile.this, "Book saved", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
