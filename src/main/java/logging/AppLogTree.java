package logging;

import timber.log.Timber;

/** The app's Timber tree: every log call goes to android.util.Log, tagged with the caller's class. */
public class AppLogTree extends Timber.DebugTree {
}
