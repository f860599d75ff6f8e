/*
 * A base list adapter whose subclasses supply only each row's text and whether the row is a card.
 * The layout resource id serves as the view type, so onCreateViewHolder inflates whatever id
 * getItemViewType returned. Every row's root view must be a TextView for binding to work.
 */
package ib;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import ke.co.ipandasoft.premiumtipsfree.R;

/**
 * Rows of a tip: each a text. An expanded row shows its tip revealed; the tip card rows use a
 * settable layout.
 */
public abstract class TipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Positions of the rows shown revealed. They are stored by position, so an entry stays on its
     * index when rows are inserted or removed.
     */
    private final Set<Integer> expanded = new HashSet<>();
    private int cardLayout = R.layout.tip_details_fixture_card;

    /** The text of a row, revealed or not. */
    protected abstract CharSequence rowText(int position, boolean revealed);

    /** Whether a row is shown in the card layout. */
    protected abstract boolean isCard(int position);

    public void setItemExpanded(int position, boolean isExpanded) {
        if (isExpanded) {
            expanded.add(position);
        } else {
            expanded.remove(position);
        }
        notifyItemChanged(position);
    }

    public boolean isItemExpanded(int position) {
        return expanded.contains(position);
    }

    public void setCardLayout(int layout) {
        cardLayout = layout;
        // Any row's view type may change, so the whole list is rebound rather than a single item.
        notifyDataSetChanged();
    }

    /** Shows a row again, revealed. */
    public void refreshItem(int position) {
        // Marks the row expanded, which rebinds it through notifyItemChanged with its revealed
        // text.
        setItemExpanded(position, true);
    }

    @Override
    public int getItemViewType(int position) {
        return isCard(position) ? cardLayout : android.R.layout.simple_list_item_1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(rowText(position, isItemExpanded(position)));
    }
}
