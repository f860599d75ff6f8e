/*
 * Lets the user buy coin packs through an in-app billing helper and then credit the bought coins
 * to their wallet. onCreate fills the balance card from stored preferences and creates the
 * BillingHelper with this activity as its listener, so every billing result comes back through
 * onBillingEvent. A product-details event loads the user's details and hands the product list to a
 * PurchaseObserver. A click on a product runs launchPurchase, which records the chosen offer
 * before the purchase flow starts. PURCHASE_COMPLETE reads both that offer and latestUserDetails
 * to work out the new balance, so both must be assigned by the time it arrives.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.coins

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import adapters.BuySubscriptionAdapter
import alerts.AlertBanner
import androidx.core.content.res.ResourcesCompat
import banners.BannerType
import base.BaseActivity
import com.google.gson.Gson
import common.PurchaseObserver
import databinding.ActivityPurchaseCoinsBinding
import homescreen.ViewModelFactoryProvider
import kg.LogHolder
import models.LatestUserDetails
import listeners.PurchaseClickListener
import preferences.UserPreferences
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import com.google.gson.reflect.TypeToken
import ke.co.ipandasoft.premiumtipsfree.R
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingEvent
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingHelper
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingListener
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.DataWrappers.ProductDetails
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.DataWrappers.PurchaseInfo
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.PurchaseTypes
import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.viewmodels.PurchaseTipViewModel
import ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels.TipsterDetailsViewModel

class PurchaseCoinsActivity : BaseActivity<ActivityPurchaseCoinsBinding>(), PurchaseClickListener, BillingListener {

    var presenter: BuySubscriptionAdapter? = null
    lateinit var billingHelper: BillingHelper
    lateinit var userPreferences: UserPreferences
    /**
     * Set in launchPurchase and read on PURCHASE_COMPLETE; reading it before any purchase was
     * launched throws UninitializedPropertyAccessException.
     */
    lateinit var currentOfferingPurchase: ProductDetails

    private val purchaseTipViewModel: PurchaseTipViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))
    private val tipsterDetailsViewModel: TipsterDetailsViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    /**
     * Read on PURCHASE_COMPLETE for the current wallet balance; as a lateinit it throws if read
     * before it has been assigned.
     */
    lateinit var latestUserDetails: LatestUserDetails

    override fun launchPurchase(details: ProductDetails) {
        val logger = LogHolder.logger
        logger.setTag("PurchaseCoinsActivity")
        logger.log("item clicked... $details")
        // Stored before the flow starts because the completion event carries no offer of its own,
        // and the balance calculation needs this description.
        currentOfferingPurchase = details
        billingHelper.launchPurchaseFlow(
            this,
            details.productId.toString()
        )
    }

    /**
     * For query and purchase events s holds a JSON list that is parsed below; for failure and
     * cancellation it holds the message shown in the banner.
     */
    override fun onBillingEvent(event: BillingEvent, s: String?, integer: Int?) {
        val logger = LogHolder.logger
        logger.setTag("PurchaseCoinsActivity")
        logger.log("Billing Event... $event $s $integer")
        when (event) {
            BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE -> {
                logger.setTag("PurchaseCoinsActivity")
                logger.log("Items Purchasable...  $s")
                // The TypeToken keeps the generic element type so Gson builds ProductDetails
                // objects rather than maps.
                val listType = object : TypeToken<List<ProductDetails>>() {}.type
                // The !! makes a null parse result, such as one from a null payload, throw
                // NullPointerException.
                val productDetailsList = Gson().fromJson<List<ProductDetails>>(s, listType)!!
                // Each product-details event loads the details again and adds another observer on
                // the same LiveData.
                tipsterDetailsViewModel.loadDetails(userPreferences.getPhoneNumber().toString())
                tipsterDetailsViewModel.details.observe(
                    this@PurchaseCoinsActivity,
                    PurchaseObserver(this, productDetailsList, 1)
                )
            }

            BillingEvent.PURCHASE_FAILED -> {
                logger.setTag("PurchaseCoinsActivity")
                logger.log("Error consuming purchased item.  $s")
                // The banner stays for 5000 ms; if s is null, its toString gives the literal text
                // "null".
                AlertBanner.show(
                    this,
                    getString(R.string.error_completing_coins_reload),
                    s.toString(),
                    BannerType.ERROR,
                    5000L,
                    ResourcesCompat.getFont(this, R.font.roboto_light)
                )
            }

            // Cancellation shows the same error banner as a failed purchase.
            BillingEvent.PURCHASE_CANCELLED -> {
                AlertBanner.show(
                    this,
                    getString(R.string.error_completing_coins_reload),
                    s.toString(),
                    BannerType.ERROR,
                    5000L,
                    ResourcesCompat.getFont(this, R.font.roboto_light)
                )
            }

            BillingEvent.PURCHASE_COMPLETE -> {
                logger.setTag("PurchaseCoinsActivity")
                logger.log("Purchases.  ${s}")
                val listType = object : TypeToken<List<PurchaseInfo>>() {}.type
                // The result is nullable and is only used through safe calls, so a null payload
                // reaches PurchaseObserver as null.
                val loadsOfDataWeGotBackFromBilling = Gson().fromJson<List<PurchaseInfo>>(s, listType)

                logger.setTag("PurchaseCoinsActivity")
                logger.log("Purchase info.  " + loadsOfDataWeGotBackFromBilling?.firstOrNull().toString())

                val phoneNumMpesa = userPreferences.getPhoneNumber().toString()
                // When no wallet id is stored, toString turns the null default into the text
                // "null".
                val appUserCoinsWalletId = userPreferences.getEncryptedPrefs().getString(
                    "user_coin_wallet_id",
                    null
                ).toString()

                // new balance: current wallet balance plus the coins in the bought offer
                var newCoinsBalance: Int? = null
                // The sum is computed only when the balance chain is non-null; otherwise
                // newCoinsBalance stays null.
                latestUserDetails.user?.wallet?.balance?.let { balance ->
                    val currentBalance = balance.toInt()
                    // Every digit in the description is kept, so "500 Coins" gives 500, and with a
                    // balance of 120 the sum is 620. "2 x 500" would give 2500. A null description
                    // makes the !! below throw, and a description with no digits makes toInt
                    // throw.
                    val coinsBought = currentOfferingPurchase.description
                        ?.filter { it.isDigit() }
                        ?.trim()
                        ?.toInt()
                    newCoinsBalance = coinsBought!! + currentBalance
                }

                // A missing balance turns this into the text "null".
                val toTips = newCoinsBalance.toString()

                purchaseTipViewModel.purchaseTip(
                    phoneNumMpesa,
                    appUserCoinsWalletId,

                    toTips
                )

                // The observer receives the parsed purchases and mode 0, while the product-details
                // observer gets mode 1.
                purchaseTipViewModel.purchaseState.observe(
                    this,
                    PurchaseObserver(this, loadsOfDataWeGotBackFromBilling, 0)
                )
            }

            // Acknowledge and consume results are only logged.
            BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS -> {
                logger.setTag("PurchaseCoinsActivity")
                logger.log("Purchase Acknowledged.  $s")
            }

            BillingEvent.CONSUME_PURCHASE_SUCCESS -> {
                logger.setTag("PurchaseCoinsActivity")
                logger.log("Purchase Consumed successfully.  $s")
            }

            BillingEvent.CONSUME_PURCHASE_FAILED -> {
                logger.setTag("PurchaseCoinsActivity")
                logger.log("Error consuming purchased item.  $s")
            }

            else -> {
                logger.setTag("PurchaseCoinsActivity")
                logger.log("Something else happened.  $s")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first because the balance and timestamp text below read from it.
        userPreferences = UserPreferences(this)

        binding = ActivityPurchaseCoinsBinding.inflate(layoutInflater)

        binding.buyCoinsToolbar.setNavigationOnClickListener {
            finish()
        }

        // This shows the cached balance from preferences, not a fresh one from the server.
        binding.coinDetailsTopCard.txtCoinsBalance.text =
            getString(R.string.available_balance_buy_coins) + " ${userPreferences.getCoinBalance()} ${getString(R.string.coins_count_text)}"

        // shown when no coins update has been stored yet
        val format: DateFormat = SimpleDateFormat("dd MMM HH:mm")
        // Instant.EPOCH.epochSecond is 0, so this formats time zero in the device's time zone. It
        // is used only as the fallback when no update timestamp is stored.
        val epochText = try {
            format.format(Date(Instant.EPOCH.epochSecond.toString().toLong() * 1000))
        } catch (e: Exception) {
            e.toString()
        }

        binding.coinDetailsTopCard.txtCoinsLastUpdated.text = getString(R.string.updated_on_purchase_coins) +
                " ${
                    userPreferences.getEncryptedPrefs().getString(
                        "last_coins_update_timestamp",
                        epochText
                    )
                }"

        // The progress indicator is shown before the billing client is created.
        binding.loadingProgress.visibility = View.VISIBLE

        // Created last, with the coin product types and an empty second list. Passing this as
        // billingListener routes all events to onBillingEvent.
        billingHelper = BillingHelper(
            this,
            PurchaseTypes.INSTANCE.allCoinPurchaseTypes,
            emptyList(),
            enableLogging = true,
            billingListener = this
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // release the billing client when the activity is destroyed
        billingHelper.endClientConnection()
    }

    override fun onResume() {
        super.onResume()

        val logger = LogHolder.logger
        logger.setTag("PurchaseCoinsActivity")
        logger.log("Querying on Resume...")

        // The guard avoids an UninitializedPropertyAccessException if billingHelper was never
        // assigned. Owned purchases are queried again on each resume.
        if (::billingHelper.isInitialized) {
            billingHelper.initQueryOwnedPurchases()
        }
    }

    companion object {
        /**
         * Builds the explicit intent that other screens use to open this activity.
         */
        fun newIntent(context: Context) = Intent(context, PurchaseCoinsActivity::class.java)
    }
}
