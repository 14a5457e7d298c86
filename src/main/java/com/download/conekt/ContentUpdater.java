/*
 * Lets a user pick a gallery image, enter a save location and text fields, and publish them under
 * the Updates node. The save button checks for a non-empty location and a picked image, decodes it
 * to a Bitmap and hands it to the upload method. That method stores a JPEG at
 * updates/<location>/cover.jpg in Storage, fetches its download URL, then writes the URL and four
 * text inputs under Updates with a sanitised location as the key. selectedImageUri is the state
 * shared by the picker result, the remove button and the save handler.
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

public class ContentUpdater extends AppCompatActivity {

    /**
     * Read again inside the upload callbacks, so the values written are the ones present when the
     * upload finishes.
     */
    private EditText inputNoteTitle, inputNote, inputNoteSubtitle, inputBookDescription, inputSaveLocation;
    private ImageView imageNote, imageRemoveImage;
    private ImageButton buttonAddImage;
    /**
     * Null until a pick succeeds and again after removeImage; a null value makes save show "No
     * image selected.".
     */
    private Uri selectedImageUri;
    /**
     * Links the picker launch to its result in onActivityResult.
     */
    private static final int PICK_IMAGE = 1001;
    private DatabaseReference updatesRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_updater);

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

        updatesRef = FirebaseDatabase.getInstance().getReference("Updates");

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

                // Only an empty location is rejected; whitespace passes. Missing inputs end the
                // click with a toast and no upload.
                if (!TextUtils.isEmpty(saveLocation)) {
                    if (selectedImageUri != null) {
                        // Get the cover image bitmap
                        try {
                            // A URI that can't be read throws IOException, handled below with a
                            // toast.
                            Bitmap coverBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                            // Upload the image to Firebase Storage under the specified location
                            uploadCoverImageToFirebase(saveLocation, coverBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(ContentUpdater.this, "Failed to load image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ContentUpdater.this, "No image selected.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ContentUpdater.this, "Please enter a save location.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void openImagePicker() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, PICK_IMAGE);
    }

    /**
     * Hides the preview and its remove button and clears the URI, so the next save is refused
     * until a new pick.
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
        // A cancelled or empty result leaves any earlier selection as it was.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();
            imageNote.setImageURI(selectedImageUri);

            imageNote.setVisibility(View.VISIBLE);
            imageRemoveImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Upload, URL fetch and database writes run in sequence, each started from the previous
     * success listener.
     */
    private void uploadCoverImageToFirebase(String saveLocation, Bitmap coverBitmap) {
        // Prepare the path in Firebase Storage where the image will be saved.
        // This will save the image at "updates/{saveLocation}/cover.jpg".
        String imagePath = "updates/" + saveLocation + "/cover.jpg";

        // Get a reference to Firebase Storage.
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        // The unsanitised location forms the Storage path, so slashes in it create nested folders.
        StorageReference imageRef = storageRef.child(imagePath);

        // Convert the bitmap to a byte array for upload.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Always re-encoded as full-quality JPEG, whatever the picked file's format.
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
                    // Replaces . # $ [ ] with underscores because database keys forbid them;
                    // "news.1" becomes "news_1" while Storage keeps "news.1". A slash stays and
                    // nests the record.
                    @Override
                    public void onSuccess(Uri downloadUri) {
                        // Now, save the other data to the Realtime Database under the same location.
                        DatabaseReference databaseRef = FirebaseDatabase.getInstance().getReference("Updates").child(saveLocation.replaceAll("[.#$\\[\\]]", "_"));

                        // Save the download URL into the database, using "coverResource".
                        databaseRef.child("coverResource").setValue(downloadUri.toString());  // Save the image URL in the coverResource field

                        // Save the title, subtitle, description, and paragraphs data
                        databaseRef.child("title").setValue(inputNoteTitle.getText().toString());
                        // Separate writes with no listeners, so the success toast below only
                        // confirms that the image uploaded.
                        databaseRef.child("author").setValue(inputNoteSubtitle.getText().toString());
                        databaseRef.child("description").setValue(inputBookDescription.getText().toString());
                        databaseRef.child("paragraphs").setValue(inputNote.getText().toString());

                        // Display success message.
                        Toast.makeText(ContentUpdater.this, "Data saved to Firebase under " + saveLocation, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).addOnFailureListener(new OnFailureListener() {
            // Runs when the byte upload fails; no database write happens then.
            @Override
            public void onFailure(@NonNull Exception e) {
                // Handle errors during the upload.
                Toast.makeText(ContentUpdater.this, "Failed to upload cover image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
