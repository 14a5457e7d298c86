/*
 * Lets a user pick a gallery image, enter a save location and several text fields, and publish
 * them to Firebase. Tapping save checks that a location was entered and an image picked, decodes
 * the image into a Bitmap and passes it to the upload method. The upload stores a JPEG in Storage
 * under categories/<location>/cover.jpg. Once the download URL is fetched, it writes that URL and
 * four text fields under Categories and, through saveBookToFirebase, a second copy under Books
 * keyed by title. The picked image URI is set by onActivityResult and cleared by removeImage, so
 * save goes ahead only after a successful pick.
 */
package com.download.conekt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CategoriesUpdater extends AppCompatActivity {

    /**
     * These inputs are read again inside the async callbacks, so edits made while an upload is
     * running end up in the written records.
     */
    private EditText inputNoteTitle, inputNote, inputNoteSubtitle, inputBookDescription, inputSaveLocation;
    private ImageView imageNote, imageRemoveImage;
    private ImageButton buttonAddImage;
    /**
     * Content URI of the picked image; null means no image, and the save handler then refuses to
     * upload.
     */
    private Uri selectedImageUri;
    /**
     * Passed to the picker and checked in onActivityResult to recognise that picker's result.
     */
    private static final int PICK_IMAGE = 1001;
    private DatabaseReference categoriesRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_updater);

        imageNote = findViewById(R.id.imageNote);
        imageRemoveImage = findViewById(R.id.imageRemoveImage);
        buttonAddImage = findViewById(R.id.buttonAddImage);
        inputNoteTitle = findViewById(R.id.inputNoteTitle);
        inputBookDescription = findViewById(R.id.inputBookDescription);
        inputSaveLocation = findViewById(R.id.inputSaveLocation);
        inputNote = findViewById(R.id.inputNote);
        inputNoteSubtitle = findViewById(R.id.inputNoteSubtitle);

        ImageView imageBack = findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        categoriesRef = FirebaseDatabase.getInstance().getReference("Categories");

        buttonAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImagePicker();
            }
        });

        imageRemoveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeImage();
            }
        });

        ImageView imageSave = findViewById(R.id.imageSave);
        imageSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String saveLocation = inputSaveLocation.getText().toString(); // Get the save location from EditText

                // Only an empty string fails this check, so a location made of spaces passes. Each
                // missing input gets its own toast and nothing is uploaded.
                if (!TextUtils.isEmpty(saveLocation)) {
                    if (selectedImageUri != null) {
                        // Get the cover image bitmap
                        try {
                            // Decodes the full image through the content resolver; if the URI
                            // can't be read, the IOException is caught below and shown in a toast.
                            Bitmap coverBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                            // Upload the image to Firebase Storage under the specified location
                            uploadCoverImageToFirebase(saveLocation, coverBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(CategoriesUpdater.this, "Failed to load image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CategoriesUpdater.this, "No image selected.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CategoriesUpdater.this, "Please enter a save location.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The chosen image comes back through onActivityResult with PICK_IMAGE as its request code.
     */
    private void openImagePicker() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, PICK_IMAGE);
    }

    /**
     * Returns the screen to the no-image state, which the save handler rejects, by clearing both
     * the preview and selectedImageUri.
     */
    private void removeImage() {
        imageNote.setImageURI(null);
        selectedImageUri = null;

        imageNote.setVisibility(View.GONE);
        imageRemoveImage.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from this picker that carries data replaces the selection; a
        // cancel keeps any earlier pick.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            imageNote.setImageURI(selectedImageUri);

            imageNote.setVisibility(View.VISIBLE);
            imageRemoveImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chains three asynchronous steps: upload the bytes, fetch the download URL, then write to the
     * database. Each step starts only from the previous step's success listener, so a failed
     * upload never reaches the database.
     */
    private void uploadCoverImageToFirebase(String saveLocation, Bitmap coverBitmap) {
        // Prepare the path in Firebase Storage where the image will be saved.
        // This will save the image at "categories/{saveLocation}/cover.jpg".
        String imagePath = "categories/" + saveLocation + "/cover.jpg";

        // Get a reference to Firebase Storage.
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        // The raw location goes into the Storage path, so "sci.fi" stores its image at
        // categories/sci.fi/cover.jpg, and a slash in it nests folders.
        StorageReference imageRef = storageRef.child(imagePath);

        // Convert the bitmap to a byte array for upload.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes the image as JPEG at quality 100 whatever its original format, holding all
        // the bytes in memory before upload.
        coverBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageData = baos.toByteArray();

        // Upload the image to Firebase Storage.
        UploadTask uploadTask = imageRef.putBytes(imageData);

        // Listen for success or failure of the image upload.
        uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // Get the download URL after successful upload.
                imageRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    // Database keys can't contain . # $ [ ], so these become underscores: location
                    // "sci.fi#1" is stored under key "sci_fi_1" while its image keeps the
                    // unchanged name in Storage. A slash is kept and nests the record one level
                    // deeper.
                    @Override
                    public void onSuccess(Uri downloadUri) {
                        // Now, save the other data to the Realtime Database under the same location.
                        DatabaseReference categoryDatabaseRef = FirebaseDatabase.getInstance().getReference("Categories").child(saveLocation.replaceAll("[.#$\\[\\]]", "_"));

                        // Save the download URL into the database, using "coverResource".
                        categoryDatabaseRef.child("coverResource").setValue(downloadUri.toString());  // Save the image URL in the coverResource field

                        // Save the title, subtitle, description, and paragraphs data
                        categoryDatabaseRef.child("title").setValue(inputNoteTitle.getText().toString());
                        // Each field is its own setValue call with no listener, so the writes
                        // complete independently; "author" takes the subtitle input.
                        categoryDatabaseRef.child("author").setValue(inputNoteSubtitle.getText().toString());
                        categoryDatabaseRef.child("description").setValue(inputBookDescription.getText().toString());
                        categoryDatabaseRef.child("paragraphs").setValue(inputNote.getText().toString());

                        // Save the book data to the "Books" node with the title as the key
                        String bookTitle = inputNoteTitle.getText().toString();
                        // Reuses the same download URL so both records point at one stored image;
                        // it reports its own result in a second toast.
                        saveBookToFirebase(bookTitle, downloadUri.toString());

                        // Display success message.
                        Toast.makeText(CategoriesUpdater.this, "Data saved to Firebase under " + saveLocation, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).addOnFailureListener(new OnFailureListener() {
            // Runs only when the byte upload fails, in which case nothing is written to the
            // database.
            @Override
            public void onFailure(@NonNull Exception e) {
                // Handle errors during the upload.
                Toast.makeText(CategoriesUpdater.this, "Failed to upload cover image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Here a slash is also replaced, so title "Vol. 1/2" gives key "Vol_ 1_2" while the stored
     * title keeps the original text. Titles that map to the same key share one record, and later
     * writes replace earlier fields.
     */
    private void saveBookToFirebase(String bookTitle, String coverDownloadUrl) {
        // Save the book to Firebase under the "Books" node
        DatabaseReference booksRef = FirebaseDatabase.getInstance().getReference("Books");
        DatabaseReference bookTitleRef = booksRef.child(bookTitle.replaceAll("[.#$\\[\\]/]", "_"));  // Set book title as the key, '_' for what keys forbid

        // Save the book's data under the key
        bookTitleRef.child("title").setValue(bookTitle);
        bookTitleRef.child("author").setValue(inputNoteSubtitle.getText().toString());
        bookTitleRef.child("description").setValue(inputBookDescription.getText().toString());
        bookTitleRef.child("paragraphs").setValue(inputNote.getText().toString());
        // Only this last write has listeners, so its toast reflects this field alone, not the four
        // writes before it.
        bookTitleRef.child("coverResource").setValue(coverDownloadUrl) // Store the cover image URL
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toast.makeText(CategoriesUpdater.this, "Book saved to Firebase under " + bookTitle, Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(CategoriesUpdater.this, "Failed to save book to Firebase: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
