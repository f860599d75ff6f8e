/*
 * A single-method callback: the list hands over the tapped product's details, and the implementer
 * starts its purchase.
 */
package listeners;

import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.DataWrappers;

/** Told when a product of a store screen's list is tapped. */
public interface PurchaseClickListener {
    void launchPurchase(DataWrappers.ProductDetails productDetails);
}
