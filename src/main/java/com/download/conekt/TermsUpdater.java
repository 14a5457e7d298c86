/*
 * Admin form that publishes a terms entry: the user picks a cover from the gallery, fills in
 * title, author, description and body text, and names a save location. On save, the chosen image
 * is decoded to a bitmap, JPEG-encoded and uploaded to Firebase Storage. Only after the upload
 * succeeds and its download URL is fetched are the five fields written under
 * TermsAndConditions/<location> in the Realtime Database. selectedImageUri is the state shared
 * between picking, removing and saving: onActivityResult sets it, removeImage clears it, and it
 * must be non-null for a save to go ahead.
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

public class TermsUpdater extends AppCompatActivity {
    /**
     * Matched in onActivityResult so only results from the gallery pick are treated as an image
     * choice.
     */
    private static final int PICK_IMAGE = 1001; // Request code for image picker


    private ImageView imageNote;
    private ImageView imageRemoveImage;
    private EditText inputNoteTitle;
    private EditText inputNote;
    private ImageButton buttonAddImage;
    private EditText inputSaveLocation;
    private DatabaseReference termsRef;
    /**
     * Null until a picture is picked and again after removal; the save handler refuses to upload
     * while it is null.
     */
    private Uri selectedImageUri;
    private EditText inputBookDescription;
    private EditText inputNoteSubtitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_updater);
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
            public void onClick (View v){
                onBackPressed();
            }
        });
        termsRef = FirebaseDatabase.getInstance().getReference("TermsAndConditions");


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
                // Validate and save data
                String saveLocation = inputSaveLocation.getText().toString();

                // Location is checked first, then the image, so an empty location reports its own
                // message even when no image is chosen; neither check looks at the other text
                // fields, which may be saved empty.
                if (!TextUtils.isEmpty(saveLocation)) {
                    // Check if an image is selected
                    if (selectedImageUri != null) {
                        // Upload selected image to Firebase Storage
                        try {
                            // Decoding throws IOException when the content URI cannot be read;
                            // that case only shows a toast and nothing is uploaded.
                            Bitmap coverBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                            uploadCoverImageToFirebase(saveLocation, coverBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(TermsUpdater.this, "Failed to load image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(TermsUpdater.this, "No image selected.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TermsUpdater.this, "Please enter a save location.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void openImagePicker() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, PICK_IMAGE);
    }
    /**
     * Clears both the preview and the stored URI, so a later save reports that no image is
     * selected.
     */
    private void removeImage() {
        // Clear the selected image
        imageNote.setImageURI(null);
        selectedImageUri = null;

        // Hide the image preview and the remove button
        imageNote.setVisibility(View.GONE);
        imageRemoveImage.setVisibility(View.GONE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without an Intent leaves the previous selection and preview
        // untouched.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            // Image picked successfully
            selectedImageUri = data.getData();
            // Display the selected image in imageNote ImageView
            imageNote.setImageURI(selectedImageUri);
            // Make the ImageView visible
            imageNote.setVisibility(View.VISIBLE);
            // Show the remove image button
            imageRemoveImage.setVisibility(View.VISIBLE);
        }
    }

    private void uploadCoverImageToFirebase(String saveLocation, Bitmap coverBitmap) {
        // For a location of terms the object goes to TermsAndConditions/terms/cover.jpg, so saving
        // again to the same location replaces the previous cover.
        String imagePath = "TermsAndConditions/" + saveLocation + "/cover.jpg";

        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        StorageReference imageRef = storageRef.child(imagePath);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting; the whole encoded image is held in memory as
        // one byte array before upload.
        coverBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageData = baos.toByteArray();

        UploadTask uploadTask = imageRef.putBytes(imageData);

        uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // Image uploaded successfully, get the download URL
                imageRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri downloadUri) {
                        // Save other data to Firebase Realtime Database
                        DatabaseReference databaseRef = FirebaseDatabase.getInstance().getReference("TermsAndConditions").child(saveLocation.replaceAll("[.#$\\[\\]]", "_"));
                        // Each field is a separate setValue on its own child, so the fields are
                        // written individually rather than as one update.
                        databaseRef.child("coverResource").setValue(downloadUri.toString());
                        databaseRef.child("title").setValue(inputNoteTitle.getText().toString());
                        databaseRef.child("author").setValue(inputNoteSubtitle.getText().toString());
                        databaseRef.child("description").setValue(inputBookDescription.getText().toString());
                        databaseRef.child("paragraphs").setValue(inputNote.getText().toString());

                        Toast.makeText(TermsUpdater.this, "Data saved to Firebase under " + saveLocation, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Handle unsuccessful uploads
                Toast.makeText(TermsUpdater.this, "Failed to upload cover image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
