/*
 * The one Logger is created when the class loads, and the private constructor keeps anyone from
 * making a LogHolder.
 */
package kg;

/** Holds the one Logger the screens share. */
public final class LogHolder {
    public static final Logger logger = new Logger();

    private LogHolder() {
    }
}
