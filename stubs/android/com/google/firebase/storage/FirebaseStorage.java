package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

/**
 * Stand-in for Firebase Storage, which is not served here: a bucket is a folder in the app's
 * files ("storage/<bucket>"), and uploads copy the file there (see StorageReference).
 */
public final class FirebaseStorage {
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    /** The bucket of a "gs://bucket" address, for the default FirebaseApp. */
    public static FirebaseStorage getInstance(String url) {
        File files = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
        return new FirebaseStorage(new File(files, "storage/" + Uri.parse(url).getHost()));
    }

    public StorageReference getReference() {
        return new StorageReference(root);
    }
}
