/*
 * Drives the coins purchase screen under Robolectric with the TestBackend rule, and logs a user in
 * before each test. Each test feeds billing events straight into onBillingEvent rather than going
 * through a billing service. It then checks the list, the toasts, the locally stored coin balance
 * and the backend wallet. productsShown is the shared first step: it delivers two products, waits
 * for the list to get its adapter and lays the list out so that rows can be tapped.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.coins;

import static ke.co.ipandasoft.premiumtipsfree.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.TestBackend;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import preferences.UserPreferences;

import ub.GraphQLRepository;

@RunWith(RobolectricTestRunner.class)
public class PurchaseCoinsActivityTest {
    private static final String PRODUCTS = "[{\"productId\":\"ke.co.ipandasoft.premiumtipsfree.iap.100coins\",\"title\":\"100 Coins\","
            + "\"description\":\"100 coins\",\"price\":\"KES 100.00\"},{\"productId\":\"ke.co.ipandasoft.premiumtipsfree.iap.300coins\","
            + "\"title\":\"300 Coins\",\"description\":\"300 coins\",\"price\":\"KES 280.00\"}]";
    @Rule
    public final TestBackend backend = new TestBackend();
    private PurchaseCoinsActivity activity;

    @Before
    public void openLoggedIn() throws Exception {
        // Logging in before the activity is built means its startup sees a signed-in user, whose
        // wallet the first test expects to hold 120 coins.
        TestBackend.logIn("amina@example.com", "goal-2026");
        activity = Robolectric.buildActivity(PurchaseCoinsActivity.class).setup().get();
    }

    private RecyclerView productsShown() throws Exception {
        // The adapter is set asynchronously, once the user's details have loaded, so the wait
        // below is needed before the list is read.
        activity.onBillingEvent(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE, PRODUCTS, 0);
        RecyclerView list = activity.getBinding().buyCoinsRecyclerView;
        until(() -> list.getAdapter() != null);
        // A RecyclerView creates its row views only during layout, so without this measure and
        // layout pass getChildAt would find no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void productDetailsLoadTheUsersDetailsThenShowTheList() throws Exception {
        // Straight after setup the spinner shows, and it stays up until product details arrive.
        assertEquals(View.VISIBLE, activity.getBinding().loadingProgress.getVisibility());
        assertEquals(2, productsShown().getAdapter().getItemCount());
        assertEquals(View.GONE, activity.getBinding().loadingProgress.getVisibility());
        assertEquals(Integer.valueOf(120), activity.latestUserDetails.getUser().getWallet().getBalance());
    }

    @Test
    public void aTapLaunchesThePurchaseFlowForThatProduct() throws Exception {
        productsShown().getChildAt(1).performClick();
        assertEquals("ke.co.ipandasoft.premiumtipsfree.iap.300coins", activity.currentOfferingPurchase.getProductId());
        // Play's billing service is not here: the helper reports that it has no details for that product.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("ke.co.ipandasoft.premiumtipsfree.iap.300coins"));
    }

    @Test
    public void eachCompletedPurchaseAddsItsCoinsToTheWalletAsItStandsThen() throws Exception {
        RecyclerView list = productsShown();
        // Worked example: the wallet starts at 120, the 100-coin row brings it to 220 and the
        // 300-coin row to 520. Each credit is added to the balance left by the previous purchase.
        list.getChildAt(0).performClick();
        // The purchase JSON names no product, so the amount credited follows the row tapped just
        // before.
        activity.onBillingEvent(BillingEvent.PURCHASE_COMPLETE, "[{\"orderId\":\"GPA.1\",\"purchaseToken\":\"p-1\"}]", 0);
        UserPreferences preferences = new UserPreferences(activity);
        until(() -> "220".equals(preferences.getCoinBalance()));
        list.getChildAt(1).performClick();
        activity.onBillingEvent(BillingEvent.PURCHASE_COMPLETE, "[{\"orderId\":\"GPA.2\",\"purchaseToken\":\"p-2\"}]", 0);
        until(() -> "520".equals(preferences.getCoinBalance()));
        String balance = activity.getBinding().coinDetailsTopCard.txtCoinsBalance.getText().toString();
        assertEquals(activity.getString(R.string.available_balance_buy_coins) + " 520 coins", balance);
        // Besides the balance, the encrypted store records when the coins were last updated.
        assertTrue(preferences.getEncryptedPrefs().contains("last_coins_update_timestamp"));
        // Reading the wallet back from the backend shows the 520 was saved remotely as well as in
        // preferences.
        GraphQLRepository repository = new GraphQLRepository(activity.getString(R.string.graphql_endpoint));
        assertEquals(Integer.valueOf(520), repository.userDetails("u1").getUser().getWallet().getBalance());
    }

    @Test
    public void aFailedOrCancelledPurchaseShowsTheErrorBanner() {
        // The second argument becomes the line under the fixed heading in the toast, and the
        // trailing number does not appear in it.
        activity.onBillingEvent(BillingEvent.PURCHASE_FAILED, "Item unavailable", 4);
        assertEquals("Error completing the coins reload\nItem unavailable", ShadowToast.getTextOfLatestToast());
        activity.onBillingEvent(BillingEvent.PURCHASE_CANCELLED, "User cancelled", 1);
        assertEquals("Error completing the coins reload\nUser cancelled", ShadowToast.getTextOfLatestToast());
    }
}
