/*
 * Receives both outcomes of the avatar upload task, storing the result or showing a banner.
 */
package homescreen;

import androidx.core.content.res.ResourcesCompat;

import alerts.AlertBanner;

import banners.BannerType;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.modules.home.HomeActivity;

/** The avatar upload's end: success keeps the stored file's name as the avatar; failure shows why. */
public final class AvatarUploadListener implements OnSuccessListener<File>, OnFailureListener {
    private final HomeActivity activity;

    public AvatarUploadListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        // Only the file name is stored, under user_avatar_image in the encrypted preferences;
        // apply() writes it asynchronously.
        activity.getUserPreferences().getEncryptedPrefs().edit().putString("user_avatar_image", file.getName()).apply();
    }

    @Override
    public void onFailure(Exception e) {
        // String.valueOf turns a null exception message into "null". The message is shown for 2000
        // ms in an error banner set in Roboto Light.
        AlertBanner.show(activity, activity.getString(R.string.an_error_occurred_while_picking_image), String.valueOf(e.getMessage()),
                BannerType.ERROR, 2000L, ResourcesCompat.getFont(activity, R.font.roboto_light));
    }
}
