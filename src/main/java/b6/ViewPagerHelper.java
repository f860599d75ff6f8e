/*
 * Gives the tipster screen's ViewPager2 two pages, and both show the no-data layout. setup only
 * sets the adapter, because the adapter carries its own pager.
 */
package b6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ke.co.ipandasoft.premiumtipsfree.R;

/** Sets the tipster pager's pages: "Tips" and "Statistics", each with nothing to show yet. */
public final class ViewPagerHelper {
    /**
     * Holds only static members and is never instantiated.
     */
    private ViewPagerHelper() {
    }

    public static void setup(Pages pages) {
        pages.pager.setAdapter(pages);
    }

    /** Two pages, each the no-data layout. */
    public static final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ViewPager2 pager;

        public Pages(ViewPager2 pager) {
            this.pager = pager;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewPager2 requires every page to fill it in both directions, so this layout's root
            // must stay match_parent. attachToRoot is false because the pager adds the page
            // itself.
            View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_data, parent, false);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
