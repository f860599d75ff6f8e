/*
 * Holds the product ids sold through in-app billing, split into coin packs and subscriptions. A
 * single shared instance exposes one list for each group.
 */
package ke.co.ipandasoft.premiumtipsfree.core.purchasebilling;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PurchaseTypes {
   /**
    * The constructor is private, so the getters are reached through this shared instance.
    */
   public static final PurchaseTypes INSTANCE = new PurchaseTypes();
   public static final String FUTAA_SCORES_1MONTH_SUBSCRIPTION = "futaa_scores_subscription_1month";
   public static final String FUTAA_SCORES_2MONTHS_SUBSCRIPTION = "futaa_scores_subscription_2months";
   public static final String PURCHASE_100_COINS = "ke.co.ipandasoft.premiumtipsfree.iap.100coins";
   public static final String PURCHASE_300_COINS = "ke.co.ipandasoft.premiumtipsfree.iap.300coins";
   public static final String PURCHASE_500_COINS = "ke.co.ipandasoft.premiumtipsfree.iap.500coins";
   public static final String PURCHASE_800_COINS = "ke.co.ipandasoft.premiumtipsfree.iap.800coins";
   public static final String PURCHASE_1000_COINS = "ke.co.ipandasoft.premiumtipsfree.iap.1000coins";
   /**
    * Lists the five coin ids in ascending order, written out again rather than built from the
    * constants. A changed id must be edited here as well as in its constant, or lookups against
    * this list will miss it.
    */
   private static final List<String> allCoinPurchaseTypes = CollectionsKt.listOf(new String[]{"ke.co.ipandasoft.premiumtipsfree.iap.100coins", "ke.co.ipandasoft.premiumtipsfree.iap.300coins", "ke.co.ipandasoft.premiumtipsfree.iap.500coins", "ke.co.ipandasoft.premiumtipsfree.iap.800coins", "ke.co.ipandasoft.premiumtipsfree.iap.1000coins"});
   /**
    * Holds the one-month id, then the two-month id, matching the two subscription constants above.
    */
   private static final List<String> allSubscriptionTypes = CollectionsKt.listOf(new String[]{"futaa_scores_subscription_1month", "futaa_scores_subscription_2months"});

   private PurchaseTypes() {
   }

   /**
    * Returns the stored list itself, so every caller gets the same instance.
    */
   public final List<String> getAllCoinPurchaseTypes() {
      return allCoinPurchaseTypes;
   }

   public final List<String> getAllSubscriptionTypes() {
      return allSubscriptionTypes;
   }
}
