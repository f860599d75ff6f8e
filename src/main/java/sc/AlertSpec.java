/*
 * Holds the context, the listener for the chosen action and the kind, all as public final fields
 * that callers read directly.
 */
package sc;

import android.content.Context;

/** What a tip screen dialog is for: kind 0 the purchase error, any other kind the free tip. */
public final class AlertSpec {
    public final Context context;
    public final RetryListener listener;
    public final int kind;

    public AlertSpec(Context context, RetryListener listener, int kind) {
        this.context = context;
        this.listener = listener;
        this.kind = kind;
    }
}
