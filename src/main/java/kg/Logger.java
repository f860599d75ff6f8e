/*
 * Every call tags its Timber message with the current tag. The tag starts as "App", and setTag
 * changes it for all later calls. log writes at info level and debug at debug level.
 */
package kg;

import timber.log.Timber;

/** The screens' shared logger over Timber: a tag, then the messages logged under it. */
public final class Logger {
    private String tag = "App";

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Timber.tag(tag).i(message);
    }

    public void debug(String message) {
        Timber.tag(tag).d(message);
    }
}
