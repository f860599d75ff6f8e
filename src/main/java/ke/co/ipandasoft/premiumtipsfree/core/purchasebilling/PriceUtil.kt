package ke.co.ipandasoft.premiumtipsfree.core.purchasebilling

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/**
 * Get the formatted price to display to the user for a given product.
 *
 * @return a string containing the formatted price or null if no price is available
 */
fun ProductDetails.getFormattedPrice(
    subscriptionIndex: Int = 0,
    offerIndex: Int = 0
): String? =

    // If this is an in-app purchase
    if (isInAppPurchase) {

        // Return the formatted price if available, return null if not.
        oneTimePurchaseOfferDetails?.formattedPrice

    } else {

        // Any exception while reading prices results in null.
        try {
            // If this is a subscription
            @Suppress("KotlinConstantConditions")
            if (isSubscription) {

                // Out-of-range indexes give null instead of throwing. For example,
                // subscriptionIndex 2 with one offer returns null.
                subscriptionOfferDetails?.
                // Pick the subscription offer at the given index
                elementAtOrNull(subscriptionIndex)?.pricingPhases?.pricingPhaseList?.
                // Return the formatted price of the pricing phase if available
                elementAtOrNull(offerIndex)?.formattedPrice

            } else null
        } catch (e: Exception) {

            // The error is logged only when enabled. Null is returned either way.
            if (PriceUtil.enableLogging) {
                Log.e("BillingHelper/PriceUtil", e.message.orEmpty())
            }

            // Return null if the price could not be read
            null
        }
    }

/** Switches the logging of the price reads above; BillingHelper sets it. */
object PriceUtil {
    var enableLogging = false
}

val ProductDetails.isInAppPurchase: Boolean
    get() = productType == BillingClient.ProductType.INAPP

val ProductDetails.isSubscription: Boolean
    get() = productType == BillingClient.ProductType.SUBS
