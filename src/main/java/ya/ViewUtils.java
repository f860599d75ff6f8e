/*
 * Wraps the tipster screen's ViewPager2 in a new ViewPagerHelper.Pages on every call, without
 * holding on to the pager.
 */
package ya;

import androidx.viewpager2.widget.ViewPager2;

import b6.ViewPagerHelper;

/** View helpers of the tipster screen. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The pages of the tipster pager, for ViewPagerHelper.setup. */
    public static ViewPagerHelper.Pages toPagerDelegate(ViewPager2 pager) {
        return new ViewPagerHelper.Pages(pager);
    }
}
