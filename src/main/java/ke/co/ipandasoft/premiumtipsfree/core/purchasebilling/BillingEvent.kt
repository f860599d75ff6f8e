/*
 * The kinds of billing outcome. Each is sent with either JSON or a message and, where one exists,
 * the billing response code.
 */
package ke.co.ipandasoft.premiumtipsfree.core.purchasebilling

/** What BillingHelper reports to its BillingListener. */
enum class BillingEvent {
    /**
     * Sent once for each product type queried, so a helper with both coins and subscriptions
     * reports it twice.
     */
    QUERY_PRODUCT_DETAILS_COMPLETE,
    QUERY_OWNED_PURCHASES_COMPLETE,
    PURCHASE_COMPLETE,
    PURCHASE_CANCELLED,
    PURCHASE_FAILED,
    PURCHASE_ACKNOWLEDGE_SUCCESS,
    CONSUME_PURCHASE_SUCCESS,
    CONSUME_PURCHASE_FAILED,

    /** Billing can't be used (not set up, disconnected, or a query refused); the message says why. */
    BILLING_ERROR
}
