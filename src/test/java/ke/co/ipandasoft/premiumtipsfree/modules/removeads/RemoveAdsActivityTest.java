/*
 * Checks the ad-removal subscription screen by feeding billing events straight into
 * onBillingEvent. Before each test a fresh activity is built, and its analyticsHelper is replaced
 * with a lambda that records "screen: event" strings in a list. The tests cover the product list
 * replacing the spinner, a tap reaching the billing helper, a completed purchase, and failed or
 * cancelled purchases.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.removeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import preferences.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {
    private static final String PRODUCTS = "[{\"productId\":\"futaa_scores_subscription_1month\",\"title\":\"One month\","
            + "\"description\":\"No ads for a month\",\"price\":\"KES 250.00\"},{\"productId\":\"futaa_scores_subscription_2months\","
            + "\"title\":\"Two months\",\"description\":\"No ads for two months\",\"price\":\"KES 450.00\"}]";
    private RemoveAdsActivity activity;
    private final List<String> analytics = new ArrayList<>();

    @Before
    public void open() {
        activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        // Because the helper is replaced after setup, only events caused by the test's own calls
        // are recorded.
        activity.analyticsHelper = (screen, event) -> analytics.add(screen + ": " + event);
    }

    @Test
    public void theProductsFillTheListAndHideTheSpinner() {
        assertEquals(View.VISIBLE, activity.getBinding().loadingProgress.getVisibility());
        activity.onBillingEvent(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE, PRODUCTS, 0);
        assertEquals(View.GONE, activity.getBinding().loadingProgress.getVisibility());
        assertEquals(2, activity.getBinding().removeAdsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aTapSubscribesToThatProductThroughTheHelper() {
        activity.onBillingEvent(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE, PRODUCTS, 0);
        RecyclerView list = activity.getBinding().removeAdsRecyclerView;
        // Laying the list out makes its row views exist before the second one is tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        // Idling lets any work the tap posted run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Play's billing service is not here: the helper reports that it has no details for that product.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("futaa_scores_subscription_2months"));
    }

    @Test
    public void aCompletedPurchaseShowsTheBannerStoresAdsRemovedLogsAndCloses() {
        // An empty purchase list still counts as completed here: the banner, the ads_removed flag
        // and a single analytics entry follow, and the screen finishes.
        activity.onBillingEvent(BillingEvent.PURCHASE_COMPLETE, "[]", 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Subscription successful"));
        assertTrue(new UserPreferences(activity).getEncryptedPrefs().getBoolean("ads_removed", false));
        assertEquals(List.of("RemoveAdsActivity: Subscription for ad removal"), analytics);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedOrCancelledPurchaseShowsTheErrorBanner() {
        activity.onBillingEvent(BillingEvent.PURCHASE_FAILED, "Item unavailable", 4);
        assertEquals("Error subscribing to the package\nItem unavailable", ShadowToast.getTextOfLatestToast());
        activity.onBillingEvent(BillingEvent.PURCHASE_CANCELLED, "User cancelled", 1);
        assertEquals("Error subscribing to the package\nUser cancelled", ShadowToast.getTextOfLatestToast());
        // Unlike a success, an error leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
