/*
 * Exercises the billing helper without Play. Product details are built from JSON, the helper is
 * created on the Robolectric application, and its callbacks are called directly to simulate
 * responses. Every event the helper reports lands in events as {event, message, code}, which each
 * test reads in order. Creating the helper idles the main looper, so the result of the connection
 * attempt is already in events when a test starts.
 */
package ke.co.ipandasoft.premiumtipsfree.core.purchasebilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * A one-time product. 100000000 micros is 100 KES, shown as KES 100.00.
     */
    private static final String COINS = "{\"productId\":\"ke.co.ipandasoft.premiumtipsfree.iap.100coins\",\"type\":\"inapp\","
            + "\"title\":\"100 Coins\",\"name\":\"100 Coins\",\"description\":\"100 coins\",\"oneTimePurchaseOfferDetails\":"
            + "{\"priceAmountMicros\":100000000,\"priceCurrencyCode\":\"KES\",\"formattedPrice\":\"KES 100.00\"}}";
    /**
     * A subscription with one offer holding one pricing phase. 250000000 micros is 250 KES.
     */
    private static final String MONTH = "{\"productId\":\"futaa_scores_subscription_1month\",\"type\":\"subs\",\"title\":\"No ads\","
            + "\"name\":\"No ads\",\"description\":\"No ads for a month\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"month\","
            + "\"offerIdToken\":\"token-1\",\"offerTags\":[],\"pricingPhases\":[{\"priceAmountMicros\":250000000,"
            + "\"priceCurrencyCode\":\"KES\",\"formattedPrice\":\"KES 250.00\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1}]}]}";

    /**
     * A field, so each test starts with an empty list.
     */
    private final List<Object[]> events = new ArrayList<>();

    private static ProductDetails product(String json) throws Exception {
        // ProductDetails has no public constructor, so the one that takes the JSON text is opened
        // through reflection.
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(json);
    }

    private BillingHelper helper(List<String> inApp, List<String> subscriptions) {
        BillingHelper helper = new BillingHelper(RuntimeEnvironment.getApplication(), inApp, subscriptions, true,
                (event, message, code) -> events.add(new Object[]{event, message, code}));
        // Idling lets the helper's connection callback post its result before the helper is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    @Test
    public void formattedPriceOfAnInAppProductASubscriptionOfferAndOutOfRangeIndexes() throws Exception {
        assertEquals("KES 100.00", PriceUtilKt.getFormattedPrice(product(COINS), 0, 0));
        ProductDetails month = product(MONTH);
        assertEquals("KES 250.00", PriceUtilKt.getFormattedPrice(month, 0, 0));
        // For the subscription, the first index picks the offer and the second the pricing phase.
        // (1,0) and (0,2) go past the single offer and the single phase, and give null instead of
        // throwing.
        assertNull(PriceUtilKt.getFormattedPrice(month, 1, 0));
        assertNull(PriceUtilKt.getFormattedPrice(month, 0, 2));
    }

    @Test
    public void unavailableBillingIsReportedToTheListener() {
        helper(PurchaseTypes.INSTANCE.getAllCoinPurchaseTypes(), List.of());
        assertEquals(BillingEvent.BILLING_ERROR, events.get(0)[0]);
        // Without a Play service the connection fails, so the first event is BILLING_ERROR and the
        // helper passes on code 3.
        assertEquals(3, events.get(0)[2]);
    }

    @Test
    public void productPayloadsParseBackAsTheScreensParseThem() throws Exception {
        BillingHelper helper = helper(PurchaseTypes.INSTANCE.getAllCoinPurchaseTypes(), List.of());
        // The product callback is called directly, as the billing client would call it after a
        // query.
        helper.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(),
                QueryProductDetailsResult.create(List.of(product(COINS)), List.of()));
        // The last event is read, because the earlier connection error is still in the list.
        Object[] details = events.get(events.size() - 1);
        assertEquals(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE, details[0]);
        // Parsing with Gson into the screens' wrapper type checks that the payload's field names
        // match that type.
        List<DataWrappers.ProductDetails> products = new Gson().fromJson((String) details[1],
                new TypeToken<List<DataWrappers.ProductDetails>>() {}.getType());
        assertEquals("ke.co.ipandasoft.premiumtipsfree.iap.100coins", products.get(0).getProductId());
        assertEquals("100 coins", products.get(0).getDescription());
        assertEquals("KES 100.00", products.get(0).getPrice());
    }

    private static Purchase purchase(String orderId, int state, String signature) throws Exception {
        // Builds a purchase from minimal JSON. The order id also forms the token, so GPA.1 gets
        // token-GPA.1.
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"productIds\":[\"ke.co.ipandasoft.premiumtipsfree.iap.100coins\"],"
                + "\"purchaseToken\":\"token-" + orderId + "\",\"purchaseState\":" + state + "}", signature);
    }

    @Test
    public void unsignedWronglySignedOrPendingPurchasesNeverCompleteAndARefusedLaunchIsReportedOnce() throws Exception {
        BillingHelper helper = helper(PurchaseTypes.INSTANCE.getAllCoinPurchaseTypes(), List.of());
        helper.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(),
                QueryProductDetailsResult.create(List.of(product(COINS)), List.of()));
        // Product details are delivered first and their events cleared, so only events from the
        // purchases are counted.
        events.clear();
        helper.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                List.of(purchase("GPA.1", 0, ""), purchase("GPA.2", 0, "d3Jvbmc="), purchase("GPA.3", 4, "")));
        shadowOf(Looper.getMainLooper()).idle();
        // The pending one waits, unreported, until Play hands it over paid.
        assertEquals(2, events.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(BillingEvent.PURCHASE_FAILED, events.get(i)[0]);
            // Failures arrive in purchase order, and each message names its order: i=0 gives
            // GPA.1, i=1 gives GPA.2.
            assertEquals("Purchase signature refused: GPA." + (i + 1), events.get(i)[1]);
        }

        events.clear();
        // A plain activity is enough here, because the launch is refused before any billing
        // screen.
        helper.launchPurchaseFlow(Robolectric.buildActivity(Activity.class).setup().get(), "ke.co.ipandasoft.premiumtipsfree.iap.100coins");
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one PURCHASE_FAILED event comes from the refused launch.
        assertEquals(1, events.size());
        assertEquals(BillingEvent.PURCHASE_FAILED, events.get(0)[0]);
    }
}
