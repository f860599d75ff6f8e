/*
 * Wraps one BillingClient whose connection starts in the constructor. Successful setup triggers
 * the product-details and owned-purchase queries, and details are cached by id so that
 * launchPurchaseFlow works only after they arrive. New purchases must pass the signature check;
 * they are then reported as PURCHASE_COMPLETE JSON and settled, with in-app products consumed and
 * others acknowledged. Every outcome goes to the single BillingListener from within billing
 * callbacks.
 */
package ke.co.ipandasoft.premiumtipsfree.core.purchasebilling

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.google.gson.Gson
import ke.co.ipandasoft.premiumtipsfree.R

/**
 * Runs Play Billing for one screen: connects, queries the details of its in-app (coin) and
 * subscription products and the purchases owned, launches purchases, consumes bought coins and
 * acknowledges subscriptions. Every outcome goes to [billingListener] as a BillingEvent, with
 * JSON of DataWrappers or the billing message, and the response code. A purchase counts only when
 * its signature holds for the app's Play licence key (the play_licence_key string, which ships
 * empty, so until it is set every purchase is refused).
 */
class BillingHelper(
    context: Context,
    private val inAppProductIds: List<String>,
    private val subscriptionProductIds: List<String>,
    enableLogging: Boolean = false,
    private val billingListener: BillingListener
) : BillingClientStateListener, ProductDetailsResponseListener, PurchasesUpdatedListener {
    private val gson = Gson()
    /**
     * Read once at construction; every signature check uses this key.
     */
    private val licenceKey = context.getString(R.string.play_licence_key)
    /**
     * Filled by onProductDetailsResponse and keyed by product id, then read by launchPurchaseFlow.
     * A later response for the same id replaces the entry.
     */
    private val productDetails = mutableMapOf<String, ProductDetails>()
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        // The flags are set on PriceUtil and the Security instance rather than per helper, so the
        // helper built last decides them for all.
        PriceUtil.enableLogging = enableLogging
        Security.INSTANCE.enableLogging = enableLogging
        // Connecting is asynchronous and its result arrives in onBillingSetupFinished, so no query
        // runs before then.
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingResponseCode.OK) {
            queryProductDetails()
            // Both queries start together, and their answers can arrive in either order.
            initQueryOwnedPurchases()
        } else {
            report(BillingEvent.BILLING_ERROR, result)
        }
    }

    override fun onBillingServiceDisconnected() {
        // The code is null because a disconnect brings no BillingResult.
        billingListener.onBillingEvent(BillingEvent.BILLING_ERROR, "Billing service disconnected", null)
    }

    /** Queries the details of this helper's products; each product type answers in its own event. */
    fun queryProductDetails() {
        for ((type, ids) in listOf(ProductType.INAPP to inAppProductIds, ProductType.SUBS to subscriptionProductIds)) {
            // A type with no ids is skipped and sends no event. With both lists empty, no details
            // event ever arrives.
            if (ids.isEmpty()) continue
            val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
            billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), this)
        }
    }

    override fun onProductDetailsResponse(result: BillingResult, details: QueryProductDetailsResult) {
        if (result.responseCode != BillingResponseCode.OK) {
            report(BillingEvent.BILLING_ERROR, result)
            return
        }
        // Details are cached before the event is sent, so a listener reacting to it can launch a
        // purchase at once.
        details.productDetailsList.forEach { productDetails[it.productId] = it }
        val wrapped = details.productDetailsList.map {
            DataWrappers.ProductDetails(it.productId, it.productType, it.title, it.description, it.getFormattedPrice())
        }
        billingListener.onBillingEvent(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE, gson.toJson(wrapped), result.responseCode)
    }

    /** Starts Play's purchase screen for a product whose details were queried. */
    fun launchPurchaseFlow(activity: Activity, productId: String) {
        // An unknown or not-yet-queried id reports PURCHASE_FAILED with a null code instead of
        // launching.
        val details = productDetails[productId]
        if (details == null) {
            billingListener.onBillingEvent(BillingEvent.PURCHASE_FAILED, "No details for product $productId", null)
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Subscriptions use their first offer's token; one-time products have no offer details, so
        // no token is set.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        // A refused launch also reaches onPurchasesUpdated, which reports it.
        billingClient.launchBillingFlow(
            activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when {
            // Cancellation is checked first because it is also a non-OK code and would otherwise
            // be reported as a failure.
            result.responseCode == BillingResponseCode.USER_CANCELED -> report(BillingEvent.PURCHASE_CANCELLED, result)
            result.responseCode != BillingResponseCode.OK || purchases == null -> report(BillingEvent.PURCHASE_FAILED, result)
            else -> {
                // Pending purchases and those failing the signature check are dropped; each failed
                // check also sends its own PURCHASE_FAILED.
                val bought = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && verified(it) }
                // If nothing survives the filter, no PURCHASE_COMPLETE is sent; for example, a
                // single pending purchase produces no event at all.
                if (bought.isEmpty()) return
                billingListener.onBillingEvent(BillingEvent.PURCHASE_COMPLETE, gson.toJson(bought.map(::wrap)), result.responseCode)
                // Settling runs after the report, so the listener hears PURCHASE_COMPLETE before
                // any consume or acknowledge event.
                bought.forEach(::settle)
            }
        }
    }

    /** Coins are consumed so they can be bought again; subscriptions are acknowledged. */
    private fun settle(purchase: Purchase) {
        // A purchase is consumed when any of its products is in the in-app id list; every other
        // purchase is handled as a subscription.
        if (purchase.products.any { it in inAppProductIds }) {
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { result, _ ->
                val event = if (result.responseCode == BillingResponseCode.OK) BillingEvent.CONSUME_PURCHASE_SUCCESS else BillingEvent.CONSUME_PURCHASE_FAILED
                report(event, result)
            }
        } else if (!purchase.isAcknowledged) {
            // Runs only for subscriptions not yet acknowledged, so an already acknowledged one
            // sends no event. A failed acknowledgement is reported as BILLING_ERROR.
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { result ->
                report(if (result.responseCode == BillingResponseCode.OK) BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS else BillingEvent.BILLING_ERROR, result)
            }
        }
    }

    /** Queries the purchases owned of this helper's product types; each type answers in its own event. */
    fun initQueryOwnedPurchases() {
        // One listener serves both product-type queries, so each answer arrives as a separate
        // QUERY_OWNED_PURCHASES_COMPLETE.
        val listener = PurchasesResponseListener { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) {
                // Owned purchases are filtered only by signature, not by state, and are neither
                // consumed nor acknowledged here.
                billingListener.onBillingEvent(BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE, gson.toJson(purchases.filter(::verified).map(::wrap)), result.responseCode)
            } else {
                report(BillingEvent.BILLING_ERROR, result)
            }
        }
        if (inAppProductIds.isNotEmpty()) billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build(), listener)
        if (subscriptionProductIds.isNotEmpty()) billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build(), listener)
    }

    /** Checks the purchase's signature; a refused one is reported as PURCHASE_FAILED. */
    private fun verified(purchase: Purchase): Boolean {
        // Each refused purchase sends its own PURCHASE_FAILED with its order id and a null code,
        // besides whatever event its caller sends next.
        if (Security.INSTANCE.verifyPurchase(licenceKey, purchase.originalJson, purchase.signature)) return true
        billingListener.onBillingEvent(BillingEvent.PURCHASE_FAILED, "Purchase signature refused: ${purchase.orderId}", null)
        return false
    }

    fun endClientConnection() = billingClient.endConnection()

    /**
     * Copies a purchase into the JSON record; the argument order follows PurchaseInfo's
     * constructor.
     */
    private fun wrap(purchase: Purchase) = DataWrappers.PurchaseInfo(
        purchase.orderId, purchase.products, purchase.purchaseToken, purchase.purchaseTime, purchase.isAutoRenewing, purchase.isAcknowledged
    )

    /**
     * Used for every outcome that carries a BillingResult, passing on its debug message and
     * response code.
     */
    private fun report(event: BillingEvent, result: BillingResult) =
        billingListener.onBillingEvent(event, result.debugMessage, result.responseCode)
}
