/*
 * Runs the real launch path once and reports on the home screen. A seeded user's session is saved
 * first. The splash screen's recorded next intent then builds HomeActivity, and the run waits for
 * the backend-filled follower count before reading any views. Results go to standard output and a
 * PNG, and AppHost.reset runs in finally so later tests in the same process start clean.
 */
package ke.co.ipandasoft.premiumtipsfree;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ActivityHomeBinding;

import java.io.File;
import java.io.FileOutputStream;

import ke.co.ipandasoft.premiumtipsfree.modules.home.HomeActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would, under Robolectric: the stand-in backend with its seed data, the
 * manifest's providers, a seeded user's login, then the launcher. Prints what the home screen
 * shows and writes target/home.png. Not part of the tests; run it with
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The rule starts the backend before start runs and stops it after, even when start throws.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void start() throws Exception {
        AppHost.installProviders();
        // Everything after the providers are installed sits inside try, so their singletons are
        // cleared whether the run passes or fails.
        try {
            // Saving the session before the splash is built makes the run start as a logged-in
            // user. The credentials come from the seed data.
            TestBackend.logIn("brian@example.com", "tips-2026");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Robolectric records the activity the splash asks for but does not start it. That
            // intent is replayed here, and visible() attaches the window so the views get laid out
            // and drawn.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
            ActivityHomeBinding binding = (ActivityHomeBinding) home.getBinding();
            // The follower count is filled in from a backend reply on another thread. until pumps
            // the main looper until the text is non-empty, or fails after at least ten seconds.
            TestBackend.until(() -> binding.leftNavigation.followersCountTv.getText().length() > 0);
            System.out.println("Title:   " + binding.toolbarTitle.getText());
            // The tag of the fragment in the container tells which home section is showing.
            System.out.println("Section: " + home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getTag());
            System.out.println("Drawer:  " + binding.leftNavigation.loginRegisterTv.getText() + " | "
                    + binding.leftNavigation.followersCountTv.getText() + " | " + binding.leftNavigation.userCoinsTv.getText());
            // Only visible ConstraintLayout rows count as menu entries. Each row's second child is
            // read as its label, so a row laid out differently throws ClassCastException.
            ViewGroup entries = home.findViewById(R.id.menuContentView);
            for (int i = 0; i < entries.getChildCount(); i++) {
                View entry = entries.getChildAt(i);
                if (entry instanceof ConstraintLayout && entry.getVisibility() == View.VISIBLE) {
                    System.out.println("  - " + ((TextView) ((ViewGroup) entry).getChildAt(1)).getText());
                }
            }
            View root = home.getWindow().getDecorView();
            // createBitmap throws on a zero width or height, so the decor view must already be
            // laid out, which visible() above ensures.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so 100 only fills the quality argument. The target directory
                // must already exist, or FileOutputStream throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            AppHost.reset();
        }
    }
}
