/*
 * Records screen events behind an interface, so callers need not depend on one analytics library.
 */
package analytics;

/** Records what the user does on a screen. */
public interface AnalyticsHelper {
    void logEvent(String screen, String event);
}
