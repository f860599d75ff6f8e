package ke.co.ipandasoft.premiumtipsfree.modules.removeads;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import databinding.ActivityRemoveAdsBinding;

import fonts.FontResources;

import alerts.AlertBanner;

import listeners.PurchaseClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import config.ScreenConfig;

import analytics.AnalyticsHelper;

import base.BaseActivity;

import adapters.BuySubscriptionAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingEvent;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingListener;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.DataWrappers;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.PurchaseTypes;

import logging.Logger;

import banners.BannerType;

import preferences.UserPreferences;

import billing.SubscriptionBillingHelper;

/**
 * Lists the subscription products, starts a purchase when one is tapped and records ad removal
 * once it completes.
 */
public final class RemoveAdsActivity extends BaseActivity<ActivityRemoveAdsBinding>
        implements BillingListener, PurchaseClickListener {

    @Inject
    public UserPreferences userPreferences;
    @Inject
    public AnalyticsHelper analyticsHelper;

    public SubscriptionBillingHelper subscriptionBillingHelper;

    public BuySubscriptionAdapter buySubscriptionAdapter;

    public static final ScreenConfig DEFAULT_CONFIG = new ScreenConfig(17, 0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBinding(ActivityRemoveAdsBinding.inflate(getLayoutInflater()));

        getBinding().removeAdsToolbar.setNavigationOnClickListener(v -> {
                    finish();
                }
        );

        // The spinner stays visible until the first product list arrives.
        getBinding().loadingProgress.setVisibility(View.VISIBLE);

        // Billing helper for all subscription product types
        subscriptionBillingHelper = new SubscriptionBillingHelper(
                this,
                PurchaseTypes.INSTANCE.getAllSubscriptionTypes(),
                this
        );

    }

    @Override
    public void onBillingEvent(@NonNull BillingEvent event, @Nullable String message, @Nullable Integer responseCode) {
        switch (event) {
            case QUERY_PRODUCT_DETAILS_COMPLETE: {
                // The tag is set before every log call because Logger is a shared instance that
                // other classes may retag.
                Logger.INSTANCE.setTag(getClass().getSimpleName());
                Logger.INSTANCE.log("Items Subscribe...  " + message);
                // The type token keeps the list's element type at runtime, which erasure would
                // otherwise drop; message is expected to hold the product list as JSON.
                Type type = new TypeToken<List<? extends DataWrappers.ProductDetails>>() {
                }.getType();
                List<DataWrappers.ProductDetails> items = new Gson().fromJson(message, type);
                getBinding().loadingProgress.setVisibility(View.GONE);
                Logger.INSTANCE.setTag(getClass().getSimpleName());
                Logger.INSTANCE.log("items. " + items);
                //Set list for adapter
                buySubscriptionAdapter = new BuySubscriptionAdapter(items, this);

                getBinding().removeAdsRecyclerView.setAdapter(buySubscriptionAdapter);
                break;
            }
            case PURCHASE_COMPLETE: {
                Logger.INSTANCE.setTag(getClass().getSimpleName());
                Logger.INSTANCE.log("Purchase complete...  " + message);
                //Show banner
                AlertBanner.show(
                        this,
                        getString(R.string.subscription_successful),
                        getString(R.string.subscription_successful_message),
                        BannerType.SUCCESS,
                        5000,
                        FontResources.getFont(this,R.font.roboto_light)
                );
                //Save
                userPreferences.setAdsRemoved(true);
                //Log Event
                analyticsHelper.logEvent(getClass().getSimpleName(), "Subscription for ad removal");
                //Close screen
                finish();
                break;
            }
            // Cancellation and failure share one error banner; String.valueOf shows a null message
            // as "null" rather than throwing.
            case PURCHASE_CANCELLED:
            case PURCHASE_FAILED: {
                Logger.INSTANCE.setTag(getClass().getSimpleName());
                Logger.INSTANCE.log("Error completing subscription...  " + message);
                //Show banner
                AlertBanner.show(
                        this,
                        getString(R.string.error_subscribing_to_package),
                        String.valueOf(message),
                        BannerType.ERROR,
                        5000,
                        FontResources.getFont(this,R.font.roboto_light)
                );
                break;
            }
            // Acknowledgement is only logged; the ad-removal flag was already set when the
            // purchase completed.
            case PURCHASE_ACKNOWLEDGE_SUCCESS: {
                Logger.INSTANCE.setTag(getClass().getSimpleName());
                Logger.INSTANCE.log("Purchase Acknowledged successfully...  " + message);
                break;
            }

            default: {
                Logger.INSTANCE.setTag(getClass().getSimpleName());
                Logger.INSTANCE.log("Something else happened...  " + message);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is created in onCreate, so it is set by the time the screen is destroyed.
        subscriptionBillingHelper.endConnection();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Product details are queried again on every resume, so each result replaces the adapter
        // and the list is rebuilt.
        if (subscriptionBillingHelper != null) {
            subscriptionBillingHelper.queryProductDetails(
                    subscriptionBillingHelper.getProductIds(),
                    0,
                    new ArrayList<>()
            );
        }
    }

    @Override
    public void launchPurchase(DataWrappers.ProductDetails productDetails) {
        Logger.INSTANCE.setTag(getClass().getSimpleName());
        Logger.INSTANCE.log("item clicked... " + productDetails);
        // The purchase result comes back through onBillingEvent, not as a return value.
        subscriptionBillingHelper.subscribe(productDetails);
    }
}
