/*
 * Checks that installing the manifest's startup provider runs the app's initializers. Afterwards
 * exactly one logging tree is planted, and both strict-mode policies have moved away from LAX. The
 * test starts from lax policies and an empty forest, so the checks can only pass through the
 * provider.
 */
package ke.co.ipandasoft.premiumtipsfree.core.initializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import android.os.StrictMode;

import androidx.fragment.app.strictmode.FragmentStrictMode;

import ke.co.ipandasoft.premiumtipsfree.AppHost;
import logging.AppLogTree;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class InitializersTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void theManifestsStartupProviderRunsBothInitializers() {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        Timber.uprootAll();

        AppHost.installProviders();

        assertEquals(1, Timber.treeCount());
        assertEquals(AppLogTree.class, Timber.forest().get(0).getClass());
        // Thread policies are compared by their text.
        assertNotEquals(StrictMode.ThreadPolicy.LAX.toString(), StrictMode.getThreadPolicy().toString());
        assertNotSame(FragmentStrictMode.Policy.LAX, FragmentStrictMode.INSTANCE.getDefaultPolicy());
    }
}
