/*
 * A plain LinearLayoutManager, vertical by default, that adds no behaviour; its smooth scrolling
 * is inherited unchanged.
 */
package ke.co.ipandasoft.premiumtipsfree.core.fixturesadapter.fastscroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical layout of the tips lists; LinearLayoutManager's smooth scroll is the one they use. */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
