/*
 * Installs StrictMode policies at app startup through the AndroidX Startup Initializer contract.
 * The thread policy logs violations, and the fragment policy becomes the default used by fragment
 * managers.
 */
package ke.co.ipandasoft.premiumtipsfree.core.initializers;

import android.content.Context;
import android.os.StrictMode;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.startup.Initializer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class StrictModeInitializer implements Initializer {
   @Override
   public final Object create(Context context) {
      // Applies only to the thread that runs create, and penaltyLog writes each violation to the
      // log instead of stopping the app.
      StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder()).detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().permitDiskReads().build());
      // Fragment strict mode: crash on any detected fragment misuse
      FragmentStrictMode.INSTANCE.setDefaultPolicy((new FragmentStrictMode.Policy.Builder()).penaltyDeath().detectFragmentReuse().detectWrongFragmentContainer().detectRetainInstanceUsage().detectSetUserVisibleHint().detectFragmentTagUsage().build());
      // Startup keeps this return value as the component, and Unit signals that there is nothing
      // useful to share.
      return Unit.INSTANCE;
   }

   @Override
   public final List<Class<? extends Initializer<?>>> dependencies() {
      // An empty list means no other initializer has to run before this one.
      return CollectionsKt.emptyList();
   }
}
