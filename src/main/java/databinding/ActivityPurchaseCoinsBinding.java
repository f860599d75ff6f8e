/*
 * Inflates activity_purchase_coins and finds its views by id, including the balance and
 * last-update texts inside the top card. inflate is the only way to build it. PurchaseObserver
 * writes the card's two texts after each wallet credit.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import ke.co.ipandasoft.premiumtipsfree.R;

import n8.ViewBinder;

/** View binding of activity_purchase_coins, with its included top card. */
public final class ActivityPurchaseCoinsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar buyCoinsToolbar;
    public final TopCard coinDetailsTopCard;
    public final ProgressBar loadingProgress;
    public final RecyclerView buyCoinsRecyclerView;

    /**
     * Each view is looked up once, here, under the root through ViewBinder.findChildViewById.
     */
    private ActivityPurchaseCoinsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        buyCoinsToolbar = ViewBinder.findChildViewById(rootView, R.id.buyCoinsToolbar);
        // The card's view is found first, and then its two texts are searched for under it.
        coinDetailsTopCard = new TopCard(ViewBinder.findChildViewById(rootView, R.id.coinDetailsTopCard));
        loadingProgress = ViewBinder.findChildViewById(rootView, R.id.loadingProgress);
        buyCoinsRecyclerView = ViewBinder.findChildViewById(rootView, R.id.buyCoinsRecyclerView);
    }

    public static ActivityPurchaseCoinsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so whoever shows it attaches the root later. The cast
        // requires the layout's root to be a LinearLayout.
        return new ActivityPurchaseCoinsBinding((LinearLayout) inflater.inflate(R.layout.activity_purchase_coins, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The top card: the coin balance and its last update. */
    public static final class TopCard {
        public final TextView txtCoinsBalance;
        public final TextView txtCoinsLastUpdated;

        /**
         * Package-private, so only this binding creates a card.
         */
        TopCard(View card) {
            txtCoinsBalance = ViewBinder.findChildViewById(card, R.id.txtCoinsBalance);
            txtCoinsLastUpdated = ViewBinder.findChildViewById(card, R.id.txtCoinsLastUpdated);
        }
    }
}
