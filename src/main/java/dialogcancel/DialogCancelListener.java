/*
 * A cancel-button listener whose whole behaviour comes from DismissClickListener, which receives
 * its kind.
 */
package dialogcancel;

import sc.DismissClickListener;

/** The cancel button of a home dialog: closes it. */
public final class DialogCancelListener extends DismissClickListener {
    public DialogCancelListener(int kind) {
        super(kind);
    }
}
