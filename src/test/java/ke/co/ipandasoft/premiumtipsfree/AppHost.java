/*
 * Stands in for app start-up under Robolectric and undoes it. installProviders creates the
 * Firebase and androidx startup providers under their manifest authorities, which runs their
 * initialization. reset clears the static state they leave behind, which would otherwise carry
 * over into the next test in the same process.
 */
package ke.co.ipandasoft.premiumtipsfree;

import android.os.StrictMode;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

import timber.log.Timber;

/**
 * Plays the host's part that Robolectric leaves out: installs the manifest's content providers
 * at application start, and resets the singletons they leave behind.
 */
public final class AppHost {
    private AppHost() {
    }

    public static void installProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "ke.co.ipandasoft.premiumtipsfree.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "ke.co.ipandasoft.premiumtipsfree.androidx-startup");
    }

    public static void reset() {
        try {
            // AppInitializer keeps its singleton in a private static field. Setting it to null
            // through reflection lets a later installProviders run the initializers again.
            java.lang.reflect.Field instance = AppInitializer.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The Firebase apps, the planted log trees and both strict-mode policies are process-wide.
        // The policies go back to LAX because the initializers tighten them, as InitializersTest
        // checks.
        FirebaseApp.clearInstancesForTest();
        Timber.uprootAll();
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        FragmentStrictMode.INSTANCE.setDefaultPolicy(FragmentStrictMode.Policy.LAX);
    }
}
