package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executors;

/** Stand-in for a Firebase Storage reference (see FirebaseStorage): a file in the bucket's folder. */
public final class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    /** Copies the content of a Uri to this file, off the main thread; listeners hear on the main thread. */
    public Task<File> putFile(Uri uri) {
        // This task yields the local File, whereas Firebase's putFile gives an UploadTask whose
        // result is a TaskSnapshot.
        return Tasks.call(Executors.newSingleThreadExecutor(), () -> {
            file.getParentFile().mkdirs();
            try (InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return file;
        });
    }
}
