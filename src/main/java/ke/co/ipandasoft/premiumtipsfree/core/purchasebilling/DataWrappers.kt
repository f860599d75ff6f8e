/*
 * Plain records that Gson turns into the JSON BillingHelper sends. Every field has a default, so
 * Gson can read them back even when a key is missing.
 */
package ke.co.ipandasoft.premiumtipsfree.core.purchasebilling

/** What BillingHelper hands its listener as JSON, and the screens read back with Gson. */
class DataWrappers {
    data class ProductDetails(
        val productId: String? = null,
        val productType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val price: String? = null
    )

    data class PurchaseInfo(
        val orderId: String? = null,
        val products: List<String>? = null,
        val purchaseToken: String? = null,
        val purchaseTime: Long = 0,
        val isAutoRenewing: Boolean = false,
        val isAcknowledged: Boolean = false
    )
}
