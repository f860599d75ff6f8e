/*
 * Builds the tip screen's list from row codes added in call order, so the order of the setup calls
 * is the order on screen. TipsAdapter inflates and binds the rows and asks this class which rows
 * are cards and what each row says. Row text is read from the activity's current tip at every
 * bind. Taps are wired only after setupListeners, and only on rows bound after that call.
 */
package gc;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cb.TipDetails;

import ce.TipType;

import ib.TipsAdapter;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.TipDetailsActivity;

import mb.ItemActionListener;

/**
 * The tip screen's rows, from its current tip: a header, the tip card (locked until revealed),
 * the tip's details and a footer. A tap reports the row to the item action listener.
 */
public final class TipDetailsAdapter extends TipsAdapter {
    private static final int HEADER = 0;
    private static final int FIXTURE_CARD = 1;
    private static final int DETAILS = 2;
    private static final int FOOTER = 3;
    private final TipDetailsActivity activity;
    /**
     * Row codes in display order; a position indexes this list. Each setup call only appends, so
     * calling one twice adds a duplicate row.
     */
    private final List<Integer> rows = new ArrayList<>();
    private ItemActionListener itemActionListener;
    private boolean listening;

    public TipDetailsAdapter(TipDetailsActivity activity) {
        this.activity = activity;
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setupHeader() {
        rows.add(HEADER);
    }

    public void setupFixtureCard() {
        rows.add(FIXTURE_CARD);
    }

    public void setupDetails() {
        rows.add(DETAILS);
    }

    public void setupFooter() {
        rows.add(FOOTER);
    }

    /** From here on, taps on the rows reach the item action listener. */
    public void setupListeners() {
        listening = true;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    protected boolean isCard(int position) {
        return rows.get(position) == FIXTURE_CARD;
    }

    @Override
    protected CharSequence rowText(int position, boolean revealed) {
        TipDetails tip = activity.currentTipDetails;
        switch (rows.get(position)) {
            case HEADER:
                return activity.getString(R.string.tip_header);
            case FIXTURE_CARD:
                // With no tip loaded yet, the card stays blank instead of reading a null tip.
                if (tip == null) {
                    return "";
                }
                if (revealed) {
                    return tip.prediction;
                }
                // Locked text: a free_bet tip gets the free wording, and any other type shows its
                // price.
                return tip.type == TipType.free_bet ? activity.getString(R.string.tip_locked_free)
                        : activity.getString(R.string.tip_locked, tip.price);
            case DETAILS:
                return tip == null ? "" : activity.getString(R.string.tip_details_row, String.valueOf(tip.type), String.valueOf(tip.status));
            default:
                return activity.getString(R.string.tip_footer);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(!listening ? null : v -> {
            // The position is read at tap time rather than bind time, so it stays correct after
            // rows move.
            int row = holder.getBindingAdapterPosition();
            boolean card = rows.get(row) == FIXTURE_CARD;
            // The third argument is true for the header and the card (codes 0 and 1). The last is
            // true only for a card not yet expanded, e.g. the first tap on a locked card.
            itemActionListener.onItemClicked(row, activity.currentTipDetails, rows.get(row) <= FIXTURE_CARD, card && !isItemExpanded(row));
        });
    }
}
