package rating;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Stand-in for an app-rating dialog library that is not served here. Shows stars with Rate,
 * Later and Never. Its answers go to the "awesome_app_rate" preferences the app reads: Rate at or
 * above the threshold opens the store page and marks the dialog agreed; lower marks it never to
 * show again, as Never does; Later restarts the day and launch counts.
 */
public final class RatingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RatingDialogOptions options = (RatingDialogOptions) requireArguments().getSerializable("DialogOptions");
        SharedPreferences prefs = requireContext().getSharedPreferences("awesome_app_rate", 0);
        RatingBar stars = new RatingBar(requireContext());
        stars.setNumStars(5);
        stars.setStepSize(1);
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle("Rate this app")
                .setView(stars)
                .setPositiveButton("Rate", (dialog, which) -> {
                    boolean liked = stars.getRating() >= options.threshold.stars;
                    prefs.edit().putBoolean(liked ? "dialog_agreed" : "dialog_do_not_show_again", true).apply();
                    if (liked) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
                    }
                })
                .setNeutralButton("Later", (dialog, which) -> prefs.edit().putBoolean("dialog_show_later", true)
                        .putLong("timestamp", System.currentTimeMillis()).putInt("launch_times", 0).apply())
                .setNegativeButton("Never", (dialog, which) -> prefs.edit().putBoolean("dialog_do_not_show_again", true).apply())
                .create();
    }
}
