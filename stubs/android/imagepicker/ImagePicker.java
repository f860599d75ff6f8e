package imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for an image picker library that is not served here. start() asks the system for an
 * image of the given types from the gallery; the result comes back to the activity's
 * onActivityResult (-1 with the image's Uri as data). Cropping and resizing are the library's and
 * are left out: the limits are kept but not applied.
 */
public final class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    private final Activity activity;
    public ImageSource source = ImageSource.GALLERY;
    public float cropX;
    public float cropY;
    public boolean crop;
    public String[] mimeTypes = {"image/*"};
    public long maxSize;
    public int maxWidth;
    public int maxHeight;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        activity.startActivityForResult(pick, REQUEST_CODE);
    }
}
