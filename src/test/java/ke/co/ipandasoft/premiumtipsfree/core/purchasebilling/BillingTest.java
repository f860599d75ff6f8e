package ke.co.ipandasoft.premiumtipsfree.core.purchasebilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private static final String COINS = "{\"productId\":\"ke.co.ipandasoft.premiumtipsfree.iap.100coins\",\"type\":\"inapp\","
            + "\"title\":\"100 Coins\",\"name\":\"100 Coins\",\"description\":\"100 coins\",\"oneTimePurchaseOfferDetails\":"
            + "{\"priceAmountMicros\":100000000,\"priceCurrencyCode\":\"KES\",\"formattedPrice\":\"KES 100.00\"}}";
    private static final String MONTH = "{\"productId\":\"futaa_scores_subscription_1month\",\"type\":\"subs\",\"title\":\"No ads\","
            + "\"name\":\"No ads\",\"description\":\"No ads for a month\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"month\","
            + "\"offerIdToken\":\"token-1\",\"offerTags\":[],\"pricingPhases\":[{\"priceAmountMicros\":250000000,"
            + "\"priceCurrencyCode\":\"KES\",\"formattedPrice\":\"KES 250.00\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1}]}]}";

    private final List<Object[]> events = new ArrayList<>();

    private static ProductDetails product(String json) throws Exception {
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(json);
    }

    private BillingHelper helper(List<String> inApp, List<String> subscriptions) {
        BillingHelper helper = new BillingHelper(RuntimeEnvironment.getApplication(), inApp, subscriptions, true,
                (event, message, code) -> events.add(new Object[]{event, message, code}));
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    @Test
    public void formattedPriceOfAnInAppProductASubscriptionOfferAndOutOfRangeIndexes() throws Exception {
        assertEquals("KES 100.00", PriceUtilKt.getFormattedPrice(product(COINS), 0, 0));
        ProductDetails month = product(MONTH);
        assertEquals("KES 250.00", PriceUtilKt.getFormattedPrice(month, 0, 0));
        assertNull(PriceUtilKt.getFormattedPrice(month, 1, 0));
        assertNull(PriceUtilKt.getFormattedPrice(month, 0, 2));
    }

    @Test
    public void unavailableBillingIsReportedToTheListener() {
        helper(PurchaseTypes.INSTANCE.getAllCoinPurchaseTypes(), List.of());
        assertEquals(BillingEvent.BILLING_ERROR, events.get(0)[0]);
        assertEquals(3, events.get(0)[2]);
    }

    @Test
    public void productAndPurchasePayloadsParseBackAsTheScreensParseThem() throws Exception {
        BillingHelper helper = helper(PurchaseTypes.INSTANCE.getAllCoinPurchaseTypes(), List.of());
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();

        helper.onProductDetailsResponse(ok, QueryProductDetailsResult.create(List.of(product(COINS)), List.of()));
        Object[] details = events.get(events.size() - 1);
        assertEquals(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE, details[0]);
        List<DataWrappers.ProductDetails> products = new Gson().fromJson((String) details[1],
                new TypeToken<List<DataWrappers.ProductDetails>>() {}.getType());
        assertEquals("ke.co.ipandasoft.premiumtipsfree.iap.100coins", products.get(0).getProductId());
        assertEquals("100 coins", products.get(0).getDescription());
        assertEquals("KES 100.00", products.get(0).getPrice());

        helper.onPurchasesUpdated(ok, List.of(new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"ke.co.ipandasoft.premiumtipsfree.iap.100coins\"],"
                + "\"purchaseToken\":\"purchase-1\",\"purchaseState\":0,\"purchaseTime\":1700000000000,\"autoRenewing\":true}", "")));
        Object[] purchase = events.stream().filter(e -> e[0] == BillingEvent.PURCHASE_COMPLETE).findFirst().get();
        List<DataWrappers.PurchaseInfo> infos = new Gson().fromJson((String) purchase[1],
                new TypeToken<List<? extends DataWrappers.PurchaseInfo>>() {}.getType());
        assertEquals("GPA.1", infos.get(0).getOrderId());
        assertEquals(List.of("ke.co.ipandasoft.premiumtipsfree.iap.100coins"), infos.get(0).getProducts());
        assertTrue(infos.get(0).isAutoRenewing());
    }
}
