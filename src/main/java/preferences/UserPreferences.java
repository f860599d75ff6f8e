/*
 * Wraps one private SharedPreferences file with typed getters and setters keyed by fixed strings.
 * Every write goes through apply(), so it is visible in memory at once and reaches disk in the
 * background. Getters fall back to null for identity values, "0" for coins and false for flags.
 * saveSession writes the identity keys and then calls saveUserDetails, and clearSession removes
 * those keys and the detail keys; the ads, subscription, free-bet, tips-count and messaging-token
 * keys survive it.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import models.LatestUserDetails;

/**
 * The app's stored session and settings. Plain SharedPreferences: no key store runs under the
 * host here. Some keys are also read directly by the screens through getEncryptedPrefs().
 */
public class UserPreferences {
    private final SharedPreferences prefs;

    public UserPreferences(Context context) {
        // Every instance opens the same named file, so a value written through one instance is
        // read back through any other.
        prefs = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Gives out the underlying store itself, so a screen that reads keys directly must use the
     * same key strings as this class.
     */
    public SharedPreferences getEncryptedPrefs() {
        return prefs;
    }

    public String getAuthToken() {
        return prefs.getString("user_auth_token", null);
    }

    public String getUserId() {
        return prefs.getString("user_id", null);
    }

    public String getUsername() {
        return prefs.getString("user_name", null);
    }

    public String getPhoneNumber() {
        return prefs.getString("user_phone_number", null);
    }

    public String getCoinBalance() {
        // The balance is kept as text, and before any balance is stored the text "0" comes back.
        return prefs.getString("user_coins_balance", "0");
    }

    public void setCoinBalance(String balance) {
        prefs.edit().putString("user_coins_balance", balance).apply();
    }

    public void setAdsRemoved(boolean adsRemoved) {
        prefs.edit().putBoolean("ads_removed", adsRemoved).apply();
    }

    public boolean isFreeBetUsed() {
        return prefs.getBoolean("free_bet_used", false);
    }

    public void setFreeBetUsed(boolean used) {
        prefs.edit().putBoolean("free_bet_used", used).apply();
    }

    public String getTipsCountDate() {
        // Before any date is stored this returns the four-letter text "null", not a null
        // reference.
        return prefs.getString("tips_count_date", "null");
    }

    public void setTipsCountDate(String date) {
        prefs.edit().putString("tips_count_date", date).apply();
    }

    public void setTipsCount(int count) {
        prefs.edit().putInt("tips_count", count).apply();
    }

    public void setSubscribed(boolean subscribed) {
        prefs.edit().putBoolean("user_subscribed", subscribed).apply();
    }

    public void setFcmToken(String token) {
        prefs.edit().putString("fcm_token", token).apply();
    }

    /** Forgets the kept messaging token, so that the home screen fetches and keeps the new one. */
    public void onFcmTokenRefreshed() {
        prefs.edit().remove("fcm_token").apply();
    }

    /** Forgets the session and the user's stored details. */
    public void clearSession() {
        // One editor and one apply: all eight keys go in a single edit, so no reader sees a
        // session that is only half cleared.
        prefs.edit().remove("user_auth_token").remove("user_id").remove("user_name").remove("user_phone_number")
                .remove("user_coin_wallet_id").remove("user_coins_balance").remove("current_user_followers_count")
                .remove("user_avatar_image").apply();
    }

    /** Keeps a logged-in session: its token, and the user's id, name, phone, wallet and details. */
    public void saveSession(String token, LatestUserDetails.User user) {
        // The user must not be null, since its wallet is read first. A missing wallet passes a
        // null wallet id, and putString with null removes that key.
        LatestUserDetails.Wallet wallet = user.getWallet();
        prefs.edit().putString("user_auth_token", token).putString("user_id", user.getId())
                .putString("user_name", user.getName()).putString("user_phone_number", user.getPhone())
                .putString("user_coin_wallet_id", wallet == null ? null : wallet.getId()).apply();
        // This is a second apply after the first, so the identity keys and the detail keys land in
        // two separate edits.
        saveUserDetails(user);
    }

    /** Keeps the user's coins, followers count and avatar, which the drawer shows; a missing number is kept as "0". */
    public void saveUserDetails(LatestUserDetails.User user) {
        LatestUserDetails.Wallet wallet = user.getWallet();
        // Example: a wallet balance of 250 is stored as "250", and 12 followers as "12". A null
        // avatar passes null to putString, which removes the avatar key.
        prefs.edit().putString("user_coins_balance", wallet == null || wallet.getBalance() == null ? "0" : String.valueOf(wallet.getBalance()))
                .putString("current_user_followers_count", user.getFollowersCount() == null ? "0" : String.valueOf(user.getFollowersCount()))
                .putString("user_avatar_image", user.getAvatar()).apply();
    }
}
