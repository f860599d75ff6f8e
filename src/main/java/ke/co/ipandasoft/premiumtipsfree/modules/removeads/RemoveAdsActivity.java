/*
 * This activity lists the subscription products that remove ads and lets the user buy one.
 * onCreate inflates the layout, shows a spinner and builds a billing helper for all subscription
 * types, with this activity receiving its events. onResume asks the helper for product details;
 * the resulting QUERY_PRODUCT_DETAILS_COMPLETE event carries a JSON list that is parsed and handed
 * to the adapter. Tapping an item calls launchPurchase, and a later PURCHASE_COMPLETE event stores
 * the ads-removed flag, logs analytics and closes the screen. onDestroy ends the billing
 * connection.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.removeads;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import databinding.ActivityRemoveAdsBinding;

import androidx.core.content.res.ResourcesCompat;

import alerts.AlertBanner;

import listeners.PurchaseClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dc.Companion;

import analytics.AnalyticsHelper;

import base.BaseActivity;

import adapters.BuySubscriptionAdapter;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingEvent;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingListener;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.DataWrappers;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.PurchaseTypes;

import kg.LogHolder;

import banners.BannerType;

import preferences.UserPreferences;

import analytics.FirebaseAnalyticsHelper;

import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingHelper;

public final class RemoveAdsActivity extends BaseActivity<ActivityRemoveAdsBinding>
        implements BillingListener, PurchaseClickListener {

    @Inject
    public UserPreferences userPreferences;
    @Inject
    public AnalyticsHelper analyticsHelper;

    /**
     * Created in onCreate; onResume checks it for null, while onDestroy and launchPurchase call it
     * directly.
     */
    public BillingHelper subscriptionBillingHelper;

    /**
     * Rebuilt on every product-details event, so each resume that queries again replaces the
     * adapter and its list.
     */
    public BuySubscriptionAdapter buySubscriptionAdapter;

    public static final Companion Companion = new Companion(17, 0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are assigned here directly, before any billing event or purchase branch can
        // use them.
        userPreferences = new UserPreferences(this);
        analyticsHelper = new FirebaseAnalyticsHelper(this);

        setBinding(ActivityRemoveAdsBinding.inflate(getLayoutInflater()));

        getBinding().removeAdsToolbar.setNavigationOnClickListener(v -> {
                    finish();
                }
        );

        // The spinner stays visible until the first product-details event hides it.
        getBinding().loadingProgress.setVisibility(View.VISIBLE);

        // Billing helper for all subscription product types
        subscriptionBillingHelper = new BillingHelper(
                this,
                Collections.emptyList(),
                PurchaseTypes.INSTANCE.getAllSubscriptionTypes(),
                false,
                this
        );

    }

    @Override
    public void onBillingEvent(@NonNull BillingEvent event, @Nullable String message, @Nullable Integer responseCode) {
        switch (event) {
            // The message is expected to be a JSON array of product details.
            case QUERY_PRODUCT_DETAILS_COMPLETE: {
                LogHolder.logger.setTag(getClass().getSimpleName());
                LogHolder.logger.log("Items Subscribe...  " + message);
                // An anonymous TypeToken subclass keeps the generic list type at runtime, so Gson
                // can build each element as ProductDetails rather than a raw map.
                Type type = new TypeToken<List<? extends DataWrappers.ProductDetails>>() {
                }.getType();
                List<DataWrappers.ProductDetails> items = new Gson().fromJson(message, type);
                getBinding().loadingProgress.setVisibility(View.GONE);
                LogHolder.logger.setTag(getClass().getSimpleName());
                LogHolder.logger.log("items. " + items);
                //Set list for adapter
                buySubscriptionAdapter = new BuySubscriptionAdapter(items, this);

                getBinding().removeAdsRecyclerView.setAdapter(buySubscriptionAdapter);
                break;
            }
            // The flag is saved and the event logged before finish, and finish only schedules the
            // close, so the rest of this branch still runs.
            case PURCHASE_COMPLETE: {
                LogHolder.logger.setTag(getClass().getSimpleName());
                LogHolder.logger.log("Purchase complete...  " + message);
                //Show banner
                AlertBanner.show(
                        this,
                        getString(R.string.subscription_successful),
                        getString(R.string.subscription_successful_message),
                        BannerType.SUCCESS,
                        5000,
                        ResourcesCompat.getFont(this,R.font.roboto_light)
                );
                //Save
                userPreferences.setAdsRemoved(true);
                //Log Event
                analyticsHelper.logEvent(getClass().getSimpleName(), "Subscription for ad removal");
                //Close screen
                finish();
                break;
            }
            // Cancelled and failed purchases share this branch, so a cancellation also shows the
            // error banner; String.valueOf turns a null message into the text "null" rather than
            // throwing.
            case PURCHASE_CANCELLED:
            case PURCHASE_FAILED: {
                LogHolder.logger.setTag(getClass().getSimpleName());
                LogHolder.logger.log("Error completing subscription...  " + message);
                //Show banner
                AlertBanner.show(
                        this,
                        getString(R.string.error_subscribing_to_package),
                        String.valueOf(message),
                        BannerType.ERROR,
                        5000,
                        ResourcesCompat.getFont(this,R.font.roboto_light)
                );
                break;
            }
            // Acknowledgement only logs here; the ads-removed flag was already set on
            // PURCHASE_COMPLETE.
            case PURCHASE_ACKNOWLEDGE_SUCCESS: {
                LogHolder.logger.setTag(getClass().getSimpleName());
                LogHolder.logger.log("Purchase Acknowledged successfully...  " + message);
                break;
            }

            // Any other billing event is only logged, with no change to the screen.
            default: {
                LogHolder.logger.setTag(getClass().getSimpleName());
                LogHolder.logger.log("Something else happened...  " + message);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the billing client connection when the activity is torn down.
        subscriptionBillingHelper.endClientConnection();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first product query is issued here and
        // repeats each time the screen returns to the foreground.
        if (subscriptionBillingHelper != null) {
            subscriptionBillingHelper.queryProductDetails();
        }
    }

    @Override
    public void launchPurchase(DataWrappers.ProductDetails productDetails) {
        LogHolder.logger.setTag(getClass().getSimpleName());
        LogHolder.logger.log("item clicked... " + productDetails);
        // Only the product id is passed; the outcome arrives later through onBillingEvent, not as
        // a return value.
        subscriptionBillingHelper.launchPurchaseFlow(this, productDetails.getProductId());
    }
}
