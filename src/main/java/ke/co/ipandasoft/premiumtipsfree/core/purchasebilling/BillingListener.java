/*
 * Receives billing outcomes as an event, with an optional message and numeric code.
 */
package ke.co.ipandasoft.premiumtipsfree.core.purchasebilling;

public interface BillingListener {
   void onBillingEvent(BillingEvent event, String message, Integer code);
}
