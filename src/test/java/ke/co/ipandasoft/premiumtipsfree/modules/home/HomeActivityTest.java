/*
 * Drives the home screen as a device would, launching it through the splash screen under the
 * TestBackend rule. AppHost providers are installed before each test and reset after it. Tests
 * cover section switching through the bottom bar and back, recreation, the drawer's login, details
 * and entries, the daily tip-count reset and the resume timeout. They also cover subscription
 * state from owned purchases, confirmation dialogs, avatar upload and the rating dialog. The
 * helpers idle the main looper or poll with until, because menus, fragments, dialogs and started
 * activities appear only after queued or background work has run.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.home;

import static ke.co.ipandasoft.premiumtipsfree.TestBackend.logIn;
import static ke.co.ipandasoft.premiumtipsfree.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.appbar.MaterialToolbar;

import databinding.ActivityHomeBinding;
import databinding.LeftNavigationBinding;

import java.io.File;
import java.nio.file.Files;

import ke.co.ipandasoft.premiumtipsfree.AppHost;
import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.TestBackend;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingEvent;
import ke.co.ipandasoft.premiumtipsfree.modules.coins.PurchaseCoinsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.removeads.RemoveAdsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.splash.SplashActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.useraccount.AccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import preferences.UserPreferences;

import ub.GraphQLRepository;

import utils.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    private final Context app = RuntimeEnvironment.getApplication();
    private final UserPreferences preferences = new UserPreferences(app);

    @Before
    public void startLikeADevice() throws Exception {
        AppHost.installProviders();
    }

    @After
    public void stop() {
        AppHost.reset();
    }

    /** The launcher, which opens the home screen. */
    private static ActivityController<HomeActivity> launch() {
        // The splash finishes at once and queues the intent for home, and building home from that
        // intent starts it exactly as the launcher leaves it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    private static HomeActivity start() {
        return launch().get();
    }

    private static ActivityHomeBinding binding(HomeActivity home) {
        return (ActivityHomeBinding) home.getBinding();
    }

    private static LeftNavigationBinding drawer(HomeActivity home) {
        return binding(home).leftNavigation;
    }

    private static boolean searchVisible(HomeActivity home) {
        // Idling runs queued menu updates, so the item's visibility reflects the section just
        // selected.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getOptionsMenu().findItem(R.id.actionInitSearch).isVisible();
    }

    private static Intent started(Activity activity) throws Exception {
        // The target activity is started after background work, so the next started intent is
        // polled for and then consumed.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void confirm(View entry) {
        // The tap opens a confirmation dialog, and the line below presses its positive button.
        entry.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets whatever the confirm posted run before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLauncherOpensHomeOnTheMatchesSectionWithSearch() {
        HomeActivity home = start();
        assertEquals("All matches", binding(home).toolbarTitle.getText().toString());
        // Home opens on the matches fragment.
        assertTrue(home.fixturesFragment.isVisible());
        assertTrue(searchVisible(home));
    }

    @Test
    public void theBottomBarSwitchesSectionsAndBackReturnsToMatches() {
        HomeActivity home = start();
        binding(home).bottomNavigationView.setSelectedItemId(R.id.bottomNavigationItemTips);
        assertEquals("Top tips", binding(home).toolbarTitle.getText().toString());
        // Of the three sections, search is offered only on matches.
        assertFalse(searchVisible(home));
        binding(home).bottomNavigationView.setSelectedItemId(R.id.bottomNavigationItemRankings);
        assertEquals("Rankings", binding(home).toolbarTitle.getText().toString());
        assertFalse(searchVisible(home));
        // Fragment changes are applied on the main looper, so it is idled before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.rankingsFragment.isVisible());
        assertFalse(home.tipsFragment.isVisible());
        // Back from another section returns to matches instead of finishing the activity.
        home.onBackPressed();
        assertEquals("All matches", binding(home).toolbarTitle.getText().toString());
        assertTrue(searchVisible(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void recreatedOnRankingsItShowsRankingsAndThenOneSectionAtATime() {
        ActivityController<HomeActivity> controller = launch();
        binding(controller.get()).bottomNavigationView.setSelectedItemId(R.id.bottomNavigationItemRankings);
        // Recreation keeps the chosen section, so the restored screen shows rankings without
        // search.
        HomeActivity home = controller.recreate().get();
        assertEquals("Rankings", binding(home).toolbarTitle.getText().toString());
        assertFalse(searchVisible(home));
        binding(home).bottomNavigationView.setSelectedItemId(R.id.bottomNavigationItemMatches);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.fixturesFragment.isVisible());
        // After switching, only one section fragment is visible.
        assertFalse(home.rankingsFragment.isVisible());
    }

    @Test
    public void theDrawerShowsTheUserLoggedInThroughItAndTheBackendsDetailsAtTheNextLaunch() throws Exception {
        ActivityController<HomeActivity> controller = launch();
        HomeActivity home = controller.get();
        // Logged out, the drawer hides the followers and coins rows.
        assertEquals(View.GONE, drawer(home).followersCountTv.getVisibility());
        assertEquals(View.GONE, drawer(home).userCoinsTv.getVisibility());
        drawer(home).loginRegisterTv.performClick();
        Intent login = started(home);
        assertEquals(AccountActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("ke.co.ipandasoft.premiumtipsfree.action.LOGIN_USER", login.getAction());
        // Home is paused while the account screen is in front and resumed after it, so resuming
        // refreshes the drawer with the new login.
        controller.pause();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, login).setup().get();
        ((EditText) account.findViewById(R.id.accountEmail)).setText("brian@example.com");
        ((EditText) account.findViewById(R.id.accountPassword)).setText("tips-2026");
        account.findViewById(R.id.accountSubmit).performClick();
        // The login is sent in the background, and the account screen finishes once it succeeds.
        until(account::isFinishing);
        controller.resume();
        assertEquals(View.VISIBLE, drawer(home).followersCountTv.getVisibility());
        assertEquals("1 followers", drawer(home).followersCountTv.getText().toString());
        assertEquals("Brian Kiptoo", drawer(home).loginRegisterTv.getText().toString());
        assertEquals("40 coins", drawer(home).userCoinsTv.getText().toString());
        assertEquals(View.VISIBLE, drawer(home).userLogoutSection.getVisibility());

        // The backend wallet is changed after login to show that a fresh launch takes coins from
        // the backend details rather than only from preferences.
        new GraphQLRepository(app.getString(R.string.graphql_endpoint)).setWalletBalance("w2", 55);
        LeftNavigationBinding drawer = drawer(start());
        until(() -> drawer.userCoinsTv.getText().toString().equals("55 coins"));
    }

    @Test
    public void aUserWithoutAWalletHasNoCoinsOnceTheBackendsDetailsLoad() throws Exception {
        logIn("chao@example.com", "derby-2026");
        // A stale local balance of 7 is seeded. The drawer shows it until the backend details
        // arrive and then shows 0, because this user has no wallet.
        preferences.setCoinBalance("7");
        LeftNavigationBinding drawer = drawer(start());
        until(() -> !drawer.userCoinsTv.getText().toString().equals("7 coins"));
        assertEquals("0 coins", drawer.userCoinsTv.getText().toString());
        assertEquals("0 followers", drawer.followersCountTv.getText().toString());
    }

    @Test
    public void searchAndEachDrawerEntryOpenWhatTheyName() throws Exception {
        logIn("amina@example.com", "goal-2026");
        HomeActivity home = start();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.actionInitSearch));
        assertEquals("Search", screenTitle(started(home)));
        String store = "https://play.google.com/store/apps/details?id=";
        // Each row pairs a drawer view with its target. A class is matched against the started
        // component, and a string against the intent's data URI or, when there is none, the opened
        // screen's toolbar title.
        Object[][] entries = {
                {drawer(home).loadCoinsSection, PurchaseCoinsActivity.class},
                {drawer(home).userCoinsTv, PurchaseCoinsActivity.class},
                {drawer(home).removeAdsSection, RemoveAdsActivity.class},
                {drawer(home).myTipsSection, "My tips"},
                {drawer(home).myPurchasesSection, "My purchases"},
                {drawer(home).settingsSection, "Settings"},
                {drawer(home).faqSection, "FAQs"},
                {drawer(home).visitTelegramSection, "https://t.me/example_tips_channel"},
                {drawer(home).soccerPoolsTipsSection, store + "com.example.poolstips"},
                {drawer(home).rateAppSection, store + "ke.co.ipandasoft.premiumtipsfree"}};
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            Intent opened = started(home);
            if (entry[1] instanceof Class) {
                assertEquals(((Class<?>) entry[1]).getName(), opened.getComponent().getClassName());
            } else {
                assertEquals(entry[1], opened.getData() != null ? opened.getData().toString() : screenTitle(opened));
            }
        }
        drawer(home).shareAppSection.performClick();
        // Sharing starts a chooser, and the share intent it wraps sits in EXTRA_INTENT, with text
        // ending in the app's store link.
        Intent share = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store + "ke.co.ipandasoft.premiumtipsfree"));
    }

    /** The toolbar title of a screen that shows only its title and the no-data layout. */
    @SuppressWarnings("unchecked")
    private static String screenTitle(Intent intent) throws Exception {
        // The started screen is built from its own intent so that the title it sets can be read
        // from the no-data toolbar.
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        return ((MaterialToolbar) screen.findViewById(R.id.noDataToolbar)).getTitle().toString();
    }

    @Test
    public void aTipsCountDateOfAnotherDayResetsTheCount() {
        logIn("amina@example.com", "goal-2026");
        // A count of 3 dated on another day must drop to 0, with its date moved to today, when
        // home starts.
        preferences.setTipsCount(3);
        preferences.setTipsCountDate("2020-01-01");
        start();
        // The -1 default tells a missing key apart from a stored 0.
        assertEquals(0, preferences.getEncryptedPrefs().getInt("tips_count", -1));
        assertEquals(DateUtils.getTodayDate(), preferences.getTipsCountDate());
    }

    @Test
    public void resumingMoreThanFifteenMinutesAfterThePauseGoesToTheSplashScreen() throws Exception {
        preferences.getEncryptedPrefs().edit()
                .putString("last_app_open_timestamp", String.valueOf(System.currentTimeMillis() - 16 * 60 * 1000)).apply();
        HomeActivity home = start();
        assertEquals(SplashActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void theLastOwnedSubscriptionDecidesWhetherTheUserIsSubscribed() {
        HomeActivity home = start();
        SharedPreferences prefs = preferences.getEncryptedPrefs();
        home.onBillingEvent(BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE, "[{\"isAutoRenewing\":true}]", 0);
        // One auto-renewing purchase sets the flag.
        assertTrue(prefs.getBoolean("user_subscribed", false));
        // When the last purchase is not auto-renewing the flag turns false, and the true default
        // makes a missing key fail the check.
        home.onBillingEvent(BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE, "[{\"isAutoRenewing\":true},{\"isAutoRenewing\":false}]", 0);
        assertFalse(prefs.getBoolean("user_subscribed", true));
    }

    @Test
    public void eachDialogsConfirmDoesItsAction() throws Exception {
        logIn("amina@example.com", "goal-2026");
        HomeActivity home = start();
        confirm(drawer(home).emailUsSection);
        Intent mail = started(home);
        // The email entry's confirm starts a SENDTO intent carrying the support mailto address and
        // a Contact subject.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:support@example.com"), mail.getData());
        assertEquals("Contact", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        confirm(drawer(home).reportErrorSection);
        assertEquals("Error report", started(home).getStringExtra(Intent.EXTRA_SUBJECT));
        confirm(drawer(home).userLogoutSection);
        // Logout clears both the auth token and the username.
        assertNull(preferences.getAuthToken());
        assertNull(preferences.getUsername());
    }

    @Test
    public void aPickedAvatarIsUploadedAndACancelledPickWarns() throws Exception {
        logIn("amina@example.com", "goal-2026");
        HomeActivity home = start();
        drawer(home).accountProfileAvatar.performClick();
        Intent pick = started(home);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(app.getCacheDir(), "picked.png");
        // The picked image is a three-byte file, so the uploaded copy can be checked by its
        // length.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The upload runs in the background, and the stored avatar name appears once it finishes.
        until(() -> "aminaotieno.jpg".equals(preferences.getEncryptedPrefs().getString("user_avatar_image", null)));
        File stored = new File(app.getFilesDir(), "storage/images-bucket.example/profile_avatars/aminaotieno.jpg");
        // The uploaded copy lands under the bucket path in the app's files directory and keeps all
        // three bytes.
        assertEquals(3, stored.length());

        // A cancelled pick shows a warning toast instead of uploading.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("Profile image\nYou cancelled setting your profile image.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRatingDialogShowsOnceItsConditionsHold() {
        // A first launch with no stored rating state shows no rating dialog.
        assertNull(start().getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog"));
        app.getSharedPreferences("awesome_app_rate", 0).edit()
                .putLong("timestamp", System.currentTimeMillis() - 6L * 24 * 60 * 60 * 1000).putInt("launch_times", 4).apply();
        HomeActivity home = start();
        // The dialog fragment is added through the main looper, so the looper is idled before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog"));
    }
}
