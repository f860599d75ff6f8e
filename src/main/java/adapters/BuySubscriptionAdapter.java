/*
 * Shows billing's products in a RecyclerView, one item_product row per entry, and reports a tap on
 * a row to the PurchaseClickListener with that row's product. The list is held as given, not
 * copied, so a change to it shows only after its owner notifies the adapter.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.DataWrappers;

import listeners.PurchaseClickListener;

/** The product list of both store screens: title, description and price; a tap asks to buy. */
public class BuySubscriptionAdapter extends RecyclerView.Adapter<BuySubscriptionAdapter.ProductHolder> {
    private final List<DataWrappers.ProductDetails> items;
    private final PurchaseClickListener listener;

    public BuySubscriptionAdapter(List<DataWrappers.ProductDetails> items, PurchaseClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        DataWrappers.ProductDetails item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        holder.price.setText(item.getPrice());
        // Set on every bind and replaces the last listener, so a recycled row reports the product
        // now at its position.
        holder.itemView.setOnClickListener(v -> listener.launchPurchase(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ProductHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;
        final TextView price;

        /**
         * Each row's three views are found once here, not on every bind.
         */
        ProductHolder(View view) {
            super(view);
            title = view.findViewById(R.id.productTitle);
            description = view.findViewById(R.id.productDescription);
            price = view.findViewById(R.id.productPrice);
        }
    }
}
