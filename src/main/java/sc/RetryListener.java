/*
 * A single-method callback: dialogs pass a numeric action code, and the implementer decides what
 * each code does.
 */
package sc;

/** Told which action a dialog's button asks for (15 retry the load, 14 log in, ...). */
public interface RetryListener {
    void onActionRequested(int action);
}
