/*
 * Runs the app's main screen. It is a drawer activity whose bottom navigation switches between
 * three fragment sections, and whose left drawer shows account details and links to other screens.
 * onCreate builds the view binding by hand and wires the drawer views to onClick. It also starts
 * billing, the rating check and the messaging-token fetch, and shows the first section.
 * showSection hides and shows the sections and keeps the toolbar title and search item in step,
 * while updateAccountSection fills the drawer from the stored auth token. The selected section
 * survives recreation through onSaveInstanceState and onRestoreInstanceState, and onPause and
 * onResume together send the user to the splash screen after more than 15 minutes away.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.home;

import actions.ActionLauncher;

import analytics.AnalyticsHelper;
import analytics.FirebaseAnalyticsHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import alerts.AlertBanner;

import banners.BannerType;

import base.BaseActivity;

import bc.CreationFactoryProvider;
import bc.StoreProvider;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.gms.tasks.Task;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import databinding.ActivityHomeBinding;
import databinding.LeftNavigationBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import dialogbuttons.DialogButtonListener;

import dialogcancel.DialogCancelListener;

import dialogs.EmailUsDialog;
import dialogs.LogoutDialog;
import dialogs.ReportErrorDialog;

import fixtures.FixturesFragment;

import homescreen.AvatarUploadListener;
import homescreen.DrawerStateListener;
import homescreen.InitialDataLoader;
import homescreen.NavigationDrawerToggle;
import homescreen.TokenCallback;
import homescreen.TokenSuccessListener;
import homescreen.ViewModelFactoryProvider;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import imagepicker.ImagePicker;
import imagepicker.ImageSource;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingEvent;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingHelper;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.BillingListener;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.DataWrappers;
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.PurchaseTypes;
import ke.co.ipandasoft.premiumtipsfree.modules.coins.PurchaseCoinsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.faqs.FaqsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.mytips.MyTipsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.purchases.PurchasesActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.removeads.RemoveAdsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.search.SearchActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.settings.SettingsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.splash.SplashActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.useraccount.AccountActivity;

import kg.LogHolder;
import kg.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import listeners.NavigationItemListener;

import n8.ViewBinder;

import preferences.UserPreferences;

import rankings.RankingsFragment;

import rating.RatingDialog;
import rating.RatingDialogOptions;
import rating.RatingThreshold;

import runnables.DelayedRunnable;

import tips.TipsFragment;

import utils.DateUtils;

/**
 * Acts as the click listener for every drawer entry registered in onCreate. As the BillingListener
 * given to the BillingHelper built in onCreate, it receives purchase results through
 * onBillingEvent.
 */
public final class HomeActivity extends BaseActivity
implements View.OnClickListener, BillingListener
{

    /**
     * Assigned in onCreate before anything logs. Call sites cast the getter's result to
     * FirebaseAnalyticsHelper, so the object stored here must stay of that concrete type or those
     * casts throw ClassCastException.
     */
    public AnalyticsHelper analyticsHelper;

    /**
     * Created in onCreate as the first step after super, because updateAccountSection, onClick,
     * onPause and onResume all read the auth token, username, coin balance, tip-count date and
     * encrypted preferences through getUserPreferences.
     */
    public UserPreferences settings;

    /**
     * Built in onCreate after the toolbar becomes the action bar. onOptionsItemSelected checks it
     * for null, so a home tap that arrives before it exists falls through to the superclass.
     */
    public NavigationDrawerToggle drawerToggle;

    /**
     * Read by onCreateOptionsMenu to decide whether the search action is visible. showSection sets
     * it to false for the fixtures section and true for tips and rankings.
     */
    public boolean searchHidden;

    /**
     * Section index understood by showSection: 0 is fixtures, 1 tips, 2 rankings, and any other
     * value makes showSection throw. It starts at 0, so a fresh start shows fixtures, and it is
     * written to and read from the "bottom_nav_last_position" bundle key across recreation.
     */
    public int bottomNavLastPosition;

    /**
     * Each section stays null until showSection first adds it, and is then reused. After
     * recreation, onRestoreInstanceState looks the sections up again by their tags "fixtures",
     * "tips" and "rankings".
     */
    public FixturesFragment fixturesFragment;
    public TipsFragment tipsFragment;
    public RankingsFragment rankingsFragment;
    /**
     * Set in onCreate from the "extra_tipster_fcm_tip_id" intent extra, or "" when the extra is
     * absent, so it is never null after onCreate. A non-empty value schedules the delayed task at
     * the end of onCreate.
     */
    public String tipsterTipId;
    /**
     * Lazy holder for the UserDetailsViewModel, built from providers bound to this activity. The
     * ViewModel itself is only created on first access, not when the activity is constructed.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(UserDetailsViewModel.class),
        new StoreProvider(this, 6),
        new ViewModelFactoryProvider(this),
        new CreationFactoryProvider(this, 6)
    );

    /**
     * The field is expected to be assigned before use. When it is unset, the field name is passed
     * to Intrinsics.throwUninitializedPropertyAccessException, which throws.
     */
    public final AnalyticsHelper getAnalyticsHelper() {
        final AnalyticsHelper analyticsHelper = this.analyticsHelper;
        if (analyticsHelper != null) {
            return analyticsHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsHelper");
        return null;
    }

    /**
     * Each drawer branch of onClick calls this first, so the drawer is already closing when a new
     * screen, dialog or picker appears.
     */
    public final void closeDrawer() {
        final DrawerLayout drawer = ((ActivityHomeBinding)this.getBinding()).drawerLayout;
        drawer.closeDrawers();
    }

    /**
     * Same contract as getAnalyticsHelper: an unset field goes to
     * Intrinsics.throwUninitializedPropertyAccessException, which throws.
     */
    public final UserPreferences getUserPreferences() {
        final UserPreferences settings = this.settings;
        if (settings != null) {
            return settings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settings");
        return null;
    }

    /**
     * invalidateOptionsMenu makes the menu be rebuilt through onCreateOptionsMenu, which reads
     * searchHidden to show or hide the search action.
     */
    public final void setSearchHidden(final boolean searchHidden) {
        this.invalidateOptionsMenu();
        this.searchHidden = searchHidden;
    }

    /**
     * Builds one transaction that hides all existing sections and then adds or shows the requested
     * one, setting the toolbar title and search visibility to match. Example: a first call with 1
     * creates a TipsFragment, adds it under the tag "tips", hides search and sets the tips title.
     * A later call with 1 finds the field set and only shows that same instance.
     */
    public final void showSection(final int bottomNavLastPosition) {
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Every section that already exists is hidden before the chosen one is shown, so only
        // one section is visible at a time.
        final FixturesFragment fixturesFragment = this.fixturesFragment;
        if (fixturesFragment != null) {
            fragmentTransaction.hide(fixturesFragment);
        }
        final TipsFragment tipsFragment = this.tipsFragment;
        if (tipsFragment != null) {
            fragmentTransaction.hide(tipsFragment);
        }
        final RankingsFragment rankingsFragment = this.rankingsFragment;
        if (rankingsFragment != null) {
            fragmentTransaction.hide(rankingsFragment);
        }
        // Dispatch on the index: 0 goes to fixtures, 1 to tips, 2 to rankings. Any other value,
        // for example 3, throws IllegalStateException before commit, so the queued hides never
        // take effect.
        if (bottomNavLastPosition != 0) {
            if (bottomNavLastPosition != 1) {
                if (bottomNavLastPosition != 2) {
                    throw new IllegalStateException("Invalid Bottom Nav position");
                }
                // Sections are created on first visit and kept in fields. Later visits reuse the
                // same instance through show instead of adding a new one under the same tag.
                if (rankingsFragment == null) {
                    final RankingsFragment rankingsFragment2 = new RankingsFragment();
                    this.rankingsFragment = rankingsFragment2;
                    this.setSearchHidden(true);
                    ((ActivityHomeBinding)this.getBinding()).toolbarTitle.setText(
                        this.getString(R.string.ranking_section_title)
                    );
                    // The tag must match the findFragmentByTag lookup in onRestoreInstanceState,
                    // or a restored rankings section would not be found and a second one would be
                    // added.
                    fragmentTransaction.add(R.id.fragmentContainer, rankingsFragment2, "rankings");
                }
                else {
                    this.setSearchHidden(true);
                    fragmentTransaction.show(rankingsFragment);
                    ((ActivityHomeBinding)this.getBinding()).toolbarTitle.setText(
                        this.getString(R.string.ranking_section_title)
                    );
                }
            }
            else {
                if (tipsFragment == null) {
                    final TipsFragment tipsFragment2 = new TipsFragment();
                    this.tipsFragment = tipsFragment2;
                    this.setSearchHidden(true);
                    ((ActivityHomeBinding)this.getBinding()).toolbarTitle.setText(
                        this.getString(R.string.tips_section_title)
                    );
                    // The "tips" tag pairs with the lookup in onRestoreInstanceState in the same
                    // way.
                    fragmentTransaction.add(R.id.fragmentContainer, tipsFragment2, "tips");
                }
                else {
                    this.setSearchHidden(true);
                    fragmentTransaction.show(tipsFragment);
                    ((ActivityHomeBinding)this.getBinding()).toolbarTitle.setText(
                        this.getString(R.string.tips_section_title)
                    );
                }
            }
        }
        else {
            if (fixturesFragment == null) {
                final FixturesFragment fixturesFragment2 = new FixturesFragment();
                this.fixturesFragment = fixturesFragment2;
                this.setSearchHidden(false);
                ((ActivityHomeBinding)this.getBinding()).toolbarTitle.setText(
                    this.getString(R.string.all_matches_section_text)
                );
                // Fixtures is the only section that keeps the search action visible; the
                // "fixtures" tag is again what onRestoreInstanceState looks up.
                fragmentTransaction.add(R.id.fragmentContainer, fixturesFragment2, "fixtures");
            }
            else {
                this.setSearchHidden(false);
                fragmentTransaction.show(fixturesFragment);
                ((ActivityHomeBinding)this.getBinding()).toolbarTitle.setText(
                    this.getString(R.string.all_matches_section_text)
                );
            }
        }
        // Unlike commit, commitAllowingStateLoss does not throw when called after the state has
        // been saved. The transaction runs asynchronously, and it may be lost if the activity is
        // restored from the earlier saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Refreshes the drawer's account area from UserPreferences and resets the daily tip count when
     * the stored day has passed. It runs from onCreate and onResume, so every return to this
     * screen shows current name, coins and followers.
     */
    public final void updateAccountSection() {
        final String userToken = this.getUserPreferences().getAuthToken();
        // A token that is null or blank counts as logged out. The same
        // test gates the login screen in onClick.
        final boolean b = userToken == null || StringsKt.isBlank(userToken);
        // Logged-in branch: 0 is View.VISIBLE, so the six account-only entries are revealed. The
        // logged-out branch does not touch their visibility.
        if (!b) {
            ((ActivityHomeBinding)this.getBinding()).leftNavigation.followersCountTv.setVisibility(0);
            ((ActivityHomeBinding)this.getBinding()).leftNavigation.userCoinsTv.setVisibility(0);
            ((ActivityHomeBinding)this.getBinding()).leftNavigation.myPurchasesSection.setVisibility(0);
            ((ActivityHomeBinding)this.getBinding()).leftNavigation.userLogoutSection.setVisibility(0);
            ((ActivityHomeBinding)this.getBinding()).leftNavigation.loadCoinsSection.setVisibility(0);
            ((ActivityHomeBinding)this.getBinding()).leftNavigation.myTipsSection.setVisibility(0);
            // Avatar URL is the base from the string resource plus the stored file name. When no
            // name is stored, getString returns null and Java string concatenation appends the
            // text "null".
            final String concat = this.getString(R.string.user_avatars_image_storage_base_url_endpoint)
                + this.getUserPreferences().getEncryptedPrefs().getString("user_avatar_image", null);
            final CircleImageView avatarView = ((ActivityHomeBinding)this.getBinding()).leftNavigation.accountProfileAvatar;
            final ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
            final ImageRequest.Builder imageRequest = new ImageRequest.Builder(avatarView.getContext());
            imageRequest.data(concat);
            imageRequest.target(avatarView);
            imageRequest.error(R.drawable.user_logged_in_avatar);
            // Coil loads asynchronously into the avatar view and shows the user_logged_in_avatar
            // drawable if the request fails.
            imageLoader.enqueue(imageRequest.build());
            ((ActivityHomeBinding)this.getBinding()).leftNavigation.loginRegisterTv.setText(this.getUserPreferences().getUsername());
            ((ActivityHomeBinding)this.getBinding()).leftNavigation.followersCountTv.setText(this.getUserPreferences().getEncryptedPrefs().getString("current_user_followers_count", "0") + " " + this.getString(R.string.followers_text_left_nav));
            ((ActivityHomeBinding)this.getBinding()).leftNavigation.userCoinsTv.setText(this.getUserPreferences().getCoinBalance() + " " + this.getString(R.string.coins_count_text));
            // The tip-count date is compared as a string with today's date. If it holds an earlier
            // day, the count is reset to 0 and the date moved to today. The literal text "null" is
            // handled by the next branch, and a date equal to today leaves both values alone. The
            // stored format must therefore match what DateUtils.getTodayDate returns, or every
            // call would reset the count.
            if (!Intrinsics.areEqual(this.getUserPreferences().getTipsCountDate(), "null") && !Intrinsics.areEqual(this.getUserPreferences().getTipsCountDate(), DateUtils.getTodayDate())) {
                LogHolder.logger.log("New date Today update tips count $ " + DateUtils.getTodayDate() + " " + this.getUserPreferences().getTipsCountDate());
                this.getUserPreferences().setTipsCount(0);
                this.getUserPreferences().setTipsCountDate(DateUtils.getTodayDate());
            }
            else if (Intrinsics.areEqual(this.getUserPreferences().getTipsCountDate(), "null")) {
                this.getUserPreferences().setTipsCount(0);
                final UserPreferences userPreferences = this.getUserPreferences();
                String format;
                try {
                    // Formats the current time with the default time zone as four-digit year,
                    // month and day separated by dashes, the pattern written here.
                    format = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(new Date().getTime()));
                    Intrinsics.checkNotNull(format);
                }
                catch (Exception ex) {
                    format = ex.toString();
                }
                userPreferences.setTipsCountDate(format);
            }
        }
        else {
            ((FirebaseAnalyticsHelper)this.getAnalyticsHelper()).firebaseAnalytics.setUserProperty("user_logged_out", String.valueOf(true));
        }
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // -1 is Activity.RESULT_OK.
        if (n2 == -1) {
            Uri data;
            if (intent != null) {
                data = intent.getData();
            }
            else {
                data = null;
            }
            // Throws NullPointerException when the intent or its data Uri is missing, so the
            // upload below always has a Uri.
            Intrinsics.checkNotNull(data);
            final Logger logger = LogHolder.logger;
            logger.setTag("HomeActivity");
            logger.log("selected_image" + data.getPath());
            final CircleImageView avatarView = ((ActivityHomeBinding)this.getBinding()).leftNavigation.accountProfileAvatar;
            final String path = data.getPath();
            final ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
            final ImageRequest.Builder imageRequest = new ImageRequest.Builder(avatarView.getContext());
            // The avatar is first loaded from the local path of the picked file, so the drawer
            // updates before the upload finishes.
            imageRequest.data(path);
            imageRequest.target(avatarView);
            imageRequest.error(R.drawable.user_logged_in_avatar);
            imageLoader.enqueue(imageRequest.build());
            // Gets a storage instance for a specific bucket and its root reference; the object
            // path is built below.
            final FirebaseStorage instance = FirebaseStorage.getInstance("gs://images-bucket.example");
            final StorageReference reference = instance.getReference();
            final String username = this.getUserPreferences().getUsername();
            String string = null;
            if (username != null) {
                // The storage file name is the lowercased username without whitespace, followed
                // by ".jpg". The same user therefore always writes
                // to the same object.
                final String lowerCase = username.toLowerCase();
                final StringBuilder sb = new StringBuilder();
                for (int i = 0; i < lowerCase.length(); ++i) {
                    final char char1 = lowerCase.charAt(i);
                    if (!CharsKt.isWhitespace(char1)) {
                        sb.append(char1);
                    }
                }
                string = sb.toString();
            }
            // Uploads to "profile_avatars/<name>.jpg". Example: username "Top Tipster" becomes
            // "toptipster", giving profile_avatars/toptipster.jpg, and a null username gives
            // profile_avatars/null.jpg. The same listener class receives both the success and the
            // failure callbacks.
            reference.child("profile_avatars/" + string + ".jpg").putFile(data).addOnSuccessListener(new AvatarUploadListener(this)).addOnFailureListener(new AvatarUploadListener(this));
        }
        else {
            BannerType alertType;
            String string2;
            String s;
            // Every result other than OK and 64 is reported as a user cancellation with a warning
            // banner. Code 64 shows an error banner whose message comes from the "extra.error"
            // extra, or "Unknown Error!" when that is absent. Both banners last 2000 ms.
            if (n2 != 64) {
                string2 = this.getString(R.string.an_error_occurred_while_picking_image);
                s = this.getString(R.string.you_cancelled_set_profile_action);
                alertType = BannerType.WARNING;
            }
            else {
                string2 = this.getString(R.string.an_error_occurred_while_picking_image);
                if (intent != null) {
                    s = intent.getStringExtra("extra.error");
                }
                else {
                    s = null;
                }
                if (s == null) {
                    s = "Unknown Error!";
                }
                alertType = BannerType.ERROR;
            }
            AlertBanner.show(this, string2, s, alertType, 2000L, ResourcesCompat.getFont(this, R.font.roboto_light));
        }
    }

    @Override
    public final void onBackPressed() {
        final BottomNavigationView bottomNavigationView = ((ActivityHomeBinding)this.getBinding()).bottomNavigationView;
        Integer selectedItemId;
        if (bottomNavigationView != null) {
            selectedItemId = bottomNavigationView.getSelectedItemId();
        }
        else {
            selectedItemId = null;
        }
        // A null binding view counts as "not on matches", but the next step then does nothing, so
        // back is silently consumed.
        if (selectedItemId == null || selectedItemId != R.id.bottomNavigationItemMatches) {
            final BottomNavigationView bottomNavigationView2 = ((ActivityHomeBinding)this.getBinding()).bottomNavigationView;
            if (bottomNavigationView2 != null) {
                bottomNavigationView2.setSelectedItemId(R.id.bottomNavigationItemMatches);
            }
        }
        else {
            new ActionLauncher(this, 7).launch();
        }
    }

    @Override
    public void onClick(final View view) {
        Integer value;
        if (view != null) {
            value = view.getId();
        }
        else {
            value = null;
        }
        // Name label: a null or blank token opens AccountActivity with the LOGIN_USER action and
        // logs a transition event. A logged-in user falls through to the picker.
        if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.loginRegisterTv.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked " + view.getId());
            final String userToken = this.getUserPreferences().getAuthToken();
            if (userToken == null || StringsKt.isBlank(userToken)) {
                final Intent loginIntent = new Intent(this, AccountActivity.class).setAction("ke.co.ipandasoft.premiumtipsfree.action.LOGIN_USER");
                this.startActivity(loginIntent);
                ((FirebaseAnalyticsHelper)this.getAnalyticsHelper()).logEvent("HomeActivity", "Home to Sign In transition");
                return;
            }
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.accountProfileAvatar.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked " + view.getId());
            final String userToken2 = this.getUserPreferences().getAuthToken();
            if (userToken2 == null || StringsKt.isBlank(userToken2)) {
                final Intent loginIntent2 = new Intent(this, AccountActivity.class).setAction("ke.co.ipandasoft.premiumtipsfree.action.LOGIN_USER");
                this.startActivity(loginIntent2);
                return;
            }
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.navigationDrawerAccountSectionCl.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked " + view.getId());
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.followersCountTv.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked " + view.getId());
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.userCoinsTv.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked " + view.getId());
            if (this.getUserPreferences().getAuthToken() == null) {
                return;
            }
            this.startActivity(PurchaseCoinsActivity.Companion.newIntent(this));
            ((FirebaseAnalyticsHelper)this.getAnalyticsHelper()).logEvent("HomeActivity", "Home to Buy Coins transition");
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.removeAdsSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked removeAdsSection");
            this.startActivity(RemoveAdsActivity.Companion.newIntent(this));
            ((FirebaseAnalyticsHelper)this.getAnalyticsHelper()).logEvent("HomeActivity", "Home to Remove Ads transition");
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.myPurchasesSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked myPurchasesSection");
            this.startActivity(PurchasesActivity.Companion.newIntent(this));
            ((FirebaseAnalyticsHelper)this.getAnalyticsHelper()).logEvent("HomeActivity", "Home to Purchases transition");
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.emailUsSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked emailUsSection");
            final EmailUsDialog emailUsDialog = new EmailUsDialog(this, this.getUserPreferences());
            // Each dialog helper supplies the context for the builder. The positive button
            // forwards to DialogButtonListener with that helper, and the negative button goes to
            // DialogCancelListener.
            final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder((Context)emailUsDialog.context, R.style.FutaaAlertDialogTheme);
            dialogBuilder.setTitle(R.string.please_feel_free_to_contact_us);
            dialogBuilder.setMessage(R.string.please_feel_free_to_contact_message);
            dialogBuilder.setIcon(R.drawable.email_us);
            dialogBuilder.setPositiveButton(R.string.okay, new DialogButtonListener(emailUsDialog, 8));
            dialogBuilder.setNegativeButton(R.string.cancel_exit, new DialogCancelListener(5));
            // Not cancelable applies to this dialog only. The logout and report-error dialogs
            // set it the same way.
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.shareAppSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked shareAppSection");
            new ActionLauncher(this, 11).launch();
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.rateAppSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked rateAppSection");
            new ActionLauncher(this, 10).launch();
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.settingsSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked settingsSection");
            this.startActivity(SettingsActivity.Companion.newIntent(this));
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.faqSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked faqSection");
            this.startActivity(FaqsActivity.Companion.newIntent(this));
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.userLogoutSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked aboutAppSection");
            // Logout is confirmed through a dialog whose positive button hands the LogoutDialog
            // helper to DialogButtonListener; nothing is cleared until the user confirms.
            final LogoutDialog logoutDialog = new LogoutDialog(this, this.getUserPreferences());
            final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder((Context)logoutDialog.context, R.style.FutaaAlertDialogTheme);
            dialogBuilder.setTitle(R.string.logout_dialog_title);
            dialogBuilder.setMessage(R.string.logout_dialog_message);
            dialogBuilder.setIcon(R.drawable.logout_user_icon);
            dialogBuilder.setPositiveButton(R.string.yes_very_text, new DialogButtonListener(logoutDialog, 14));
            dialogBuilder.setNegativeButton(R.string.cancel_exit, new DialogCancelListener(11));
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.reportErrorSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked aboutAppSection");
            final ReportErrorDialog reportErrorDialog = new ReportErrorDialog(this, this.getUserPreferences());
            final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder((Context)reportErrorDialog.context, R.style.FutaaAlertDialogTheme);
            dialogBuilder.setTitle(R.string.please_feel_free_to_report_any_error);
            dialogBuilder.setMessage(R.string.please_feel_free_to_report_any_error_message);
            dialogBuilder.setIcon(R.drawable.error_icon);
            dialogBuilder.setPositiveButton(R.string.okay, new DialogButtonListener(reportErrorDialog, 12));
            dialogBuilder.setNegativeButton(R.string.cancel_exit, new DialogCancelListener(9));
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.soccerPoolsTipsSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked soccerPoolsTipsSection");
            new ActionLauncher(this, 9).launch();
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.loadCoinsSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked loadCoinsSection");
            // Same null-only token test as the coins count above.
            if (this.getUserPreferences().getAuthToken() == null) {
                return;
            }
            this.startActivity(PurchaseCoinsActivity.Companion.newIntent(this));
            ((FirebaseAnalyticsHelper)this.getAnalyticsHelper()).logEvent("HomeActivity", "Home to Buy Coins transition");
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.visitTelegramSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked visitTelegramSection");
            new ActionLauncher(this, 8).launch();
            return;
        }
        else if (value != null && value == ((ActivityHomeBinding)this.getBinding()).leftNavigation.myTipsSection.getId()) {
            this.closeDrawer();
            LogHolder.logger.log("View clicked myTipsSection");
            this.startActivity(MyTipsActivity.Companion.newIntent(this));
            ((FirebaseAnalyticsHelper)this.getAnalyticsHelper()).logEvent("HomeActivity", "Home to My tips transition");
            return;
        }
        else {
            return;
        }
        // A logged-in user tapped the name or avatar: pick a new profile image
        final ImagePicker imagePicker = new ImagePicker(this);
        // Gallery only, cropping at a 1:1 aspect (cropX equals cropY), png and jpeg types only.
        imagePicker.source = ImageSource.GALLERY;
        imagePicker.cropX = 1.0F;
        imagePicker.cropY = 1.0F;
        imagePicker.crop = true;
        imagePicker.mimeTypes = new String[] { "image/png", "image/jpg", "image/jpeg" };
        // Size limit 256 * 1024 = 262,144 bytes, and at most 400 by 400 pixels. The result arrives
        // in onActivityResult.
        imagePicker.maxSize = 256 * 1024L;
        imagePicker.maxWidth = 400;
        imagePicker.maxHeight = 400;
        imagePicker.start();
    }

    // Looks up a required child view and fails the same way generated view bindings do.
    private static View requireView(final View parent, final int id) {
        final View child = ViewBinder.findChildViewById(parent, id);
        if (child == null) {
            // getResourceName returns the full "package:type/name" form, so the exception names
            // the exact missing id.
            final String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.settings = new UserPreferences(this);
        this.analyticsHelper = new FirebaseAnalyticsHelper(this);
        // Inflated with no parent. The root must be a DrawerLayout, since it is cast below and a
        // different root type throws ClassCastException.
        final View view = this.getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Calls whose result is not kept still check that the view exists, so a layout missing any
        // listed id fails here with a NullPointerException naming it.
        requireView(view, R.id.appbar);
        final BottomNavigationView bottomNavigationView = (BottomNavigationView)requireView(view, R.id.bottomNavigationView);
        requireView(view, R.id.coordinator_layout);
        final DrawerLayout drawerLayout = (DrawerLayout)view;
        requireView(view, R.id.fragmentContainer);
        final View leftNavigation = requireView(view, R.id.leftNavigation);
        final CircleImageView accountProfileAvatar = (CircleImageView)requireView(leftNavigation, R.id.accountProfileAvatar);
        requireView(leftNavigation, R.id.appFaqsImg);
        requireView(leftNavigation, R.id.appFaqsText);
        requireView(leftNavigation, R.id.coinsFollowersLayout);
        requireView(leftNavigation, R.id.emailSectionText);
        requireView(leftNavigation, R.id.emailUsImg);
        final ConstraintLayout emailUsSection = (ConstraintLayout)requireView(leftNavigation, R.id.emailUsSection);
        final ConstraintLayout faqSection = (ConstraintLayout)requireView(leftNavigation, R.id.faqSection);
        final View faqsSeparator = requireView(leftNavigation, R.id.faqsSeparator);
        final TextView followersCountTv = (TextView)requireView(leftNavigation, R.id.followersCountTv);
        requireView(leftNavigation, R.id.loadCoinsImg);
        final ConstraintLayout loadCoinsSection = (ConstraintLayout)requireView(leftNavigation, R.id.loadCoinsSection);
        requireView(leftNavigation, R.id.loadCoinsSectionText);
        final TextView loginRegisterTv = (TextView)requireView(leftNavigation, R.id.loginRegisterTv);
        final View logoutSeparator = requireView(leftNavigation, R.id.logout_separator);
        requireView(leftNavigation, R.id.menuContentView);
        requireView(leftNavigation, R.id.myPurchasesImg);
        final ConstraintLayout myPurchasesSection = (ConstraintLayout)requireView(leftNavigation, R.id.myPurchasesSection);
        requireView(leftNavigation, R.id.myTipsImg);
        final ConstraintLayout myTipsSection = (ConstraintLayout)requireView(leftNavigation, R.id.myTipsSection);
        // The drawer content root must be a NavigationView for this cast to succeed.
        final NavigationView navigationView = (NavigationView)leftNavigation;
        requireView(leftNavigation, R.id.navigationDrawerAccountSection);
        final ConstraintLayout navigationDrawerAccountSectionCl = (ConstraintLayout)requireView(leftNavigation, R.id.navigationDrawerAccountSectionCl);
        requireView(leftNavigation, R.id.navigationDrawerView);
        requireView(leftNavigation, R.id.purchasesSectionText);
        requireView(leftNavigation, R.id.rateAppImg);
        final ConstraintLayout rateAppSection = (ConstraintLayout)requireView(leftNavigation, R.id.rateAppSection);
        requireView(leftNavigation, R.id.rateAppTv);
        requireView(leftNavigation, R.id.removeAdsImg);
        final ConstraintLayout removeAdsSection = (ConstraintLayout)requireView(leftNavigation, R.id.removeAdsSection);
        requireView(leftNavigation, R.id.removeAdsSectionText);
        requireView(leftNavigation, R.id.reportErrorImg);
        final ConstraintLayout reportErrorSection = (ConstraintLayout)requireView(leftNavigation, R.id.reportErrorSection);
        requireView(leftNavigation, R.id.reportErrorTv);
        requireView(leftNavigation, R.id.settingsImg);
        final ConstraintLayout settingsSection = (ConstraintLayout)requireView(leftNavigation, R.id.settingsSection);
        requireView(leftNavigation, R.id.settingsSectionText);
        final View settingsSeparator = requireView(leftNavigation, R.id.settings_separator);
        requireView(leftNavigation, R.id.shareAppImg);
        final ConstraintLayout shareAppSection = (ConstraintLayout)requireView(leftNavigation, R.id.shareAppSection);
        requireView(leftNavigation, R.id.shareAppSectionTv);
        requireView(leftNavigation, R.id.soccerPoolTipsApp);
        requireView(leftNavigation, R.id.soccerPoolTipsAppTv);
        final ConstraintLayout soccerPoolsTipsSection = (ConstraintLayout)requireView(leftNavigation, R.id.soccerPoolsTipsSection);
        requireView(leftNavigation, R.id.telegramSectionText);
        requireView(leftNavigation, R.id.tipsSectionText);
        final TextView userCoinsTv = (TextView)requireView(leftNavigation, R.id.userCoinsTv);
        requireView(leftNavigation, R.id.userLogoutImg);
        final ConstraintLayout userLogoutSection = (ConstraintLayout)requireView(leftNavigation, R.id.userLogoutSection);
        requireView(leftNavigation, R.id.userLogoutTv);
        requireView(leftNavigation, R.id.visitTelegramImg);
        final ConstraintLayout visitTelegramSection = (ConstraintLayout)requireView(leftNavigation, R.id.visitTelegramSection);
        // Arguments are positional; swapping two ConstraintLayout arguments would still compile
        // but wire clicks and visibility to the wrong drawer entries.
        final LeftNavigationBinding leftNavigationBinding = new LeftNavigationBinding(navigationView, accountProfileAvatar, emailUsSection,
            faqSection, faqsSeparator, followersCountTv, loadCoinsSection, loginRegisterTv,
            logoutSeparator, myPurchasesSection, myTipsSection, navigationDrawerAccountSectionCl,
            rateAppSection, removeAdsSection, reportErrorSection, settingsSection,
            settingsSeparator, shareAppSection, soccerPoolsTipsSection, userCoinsTv,
            userLogoutSection, visitTelegramSection);
        final MaterialToolbar toolbar = (MaterialToolbar)requireView(view, R.id.toolbar);
        final TextView toolbarTitle = (TextView)requireView(view, R.id.toolbarTitle);
        // The same DrawerLayout is passed both as the binding's root and as its drawerLayout
        // field.
        this.setBinding(new ActivityHomeBinding(drawerLayout, bottomNavigationView, drawerLayout, leftNavigationBinding, toolbar, toolbarTitle));
        final String stringExtra = this.getIntent().getStringExtra("extra_tipster_fcm_tip_id");
        String tipsterTipId;
        if (stringExtra == null) {
            tipsterTipId = "";
        }
        else {
            tipsterTipId = stringExtra;
        }
        this.tipsterTipId = tipsterTipId;
        // The built-in title is turned off because the toolbarTitle TextView, set by showSection,
        // carries the section name.
        this.setSupportActionBar(((ActivityHomeBinding)this.getBinding()).toolbar);
        final ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((FirebaseAnalyticsHelper)this.getAnalyticsHelper()).logEvent("HomeActivity", "Home Created");
        // Only a fresh creation starts the initial data load and shows a section. On recreation,
        // the saved position is read back here, and onRestoreInstanceState shows that section again.
        if (bundle == null) {
            final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
            // The initial load runs as a coroutine on the main dispatcher in the lifecycle scope,
            // so it is cancelled when the activity is destroyed.
            BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InitialDataLoader(this, null));
            this.showSection(this.bottomNavLastPosition);
        }
        else {
            this.bottomNavLastPosition = bundle.getInt("bottom_nav_last_position", 0);
        }
        final DrawerLayout drawer = ((ActivityHomeBinding)this.getBinding()).drawerLayout;
        // The toggle is added as a drawer listener below. Enabling home-as-up makes the toolbar
        // button arrive as android.R.id.home, which onOptionsItemSelected passes to the toggle.
        this.drawerToggle = new NavigationDrawerToggle(this, drawer);
        final ActionBar supportActionBar2 = this.getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        final ActionBar supportActionBar3 = this.getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setHomeButtonEnabled(true);
        }
        final NavigationDrawerToggle drawerToggle = this.drawerToggle;
        if (drawerToggle != null) {
            ((ActivityHomeBinding)this.getBinding()).drawerLayout.addDrawerListener(drawerToggle);
        }
        ((ActivityHomeBinding)this.getBinding()).drawerLayout.addDrawerListener(new DrawerStateListener());
        // Fills the drawer before the click listeners exist, so the first click already sees the
        // current account state.
        this.updateAccountSection();
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.accountProfileAvatar.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.navigationDrawerAccountSectionCl.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.loginRegisterTv.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.followersCountTv.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.userCoinsTv.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.removeAdsSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.myPurchasesSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.emailUsSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.shareAppSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.rateAppSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.settingsSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.faqSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.userLogoutSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.reportErrorSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.soccerPoolsTipsSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.loadCoinsSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.visitTelegramSection.setOnClickListener(this);
        ((ActivityHomeBinding)this.getBinding()).leftNavigation.myTipsSection.setOnClickListener(this);
        final BottomNavigationView bottomNavigation = ((ActivityHomeBinding)this.getBinding()).bottomNavigationView;
        if (bottomNavigation != null) {
            // Bottom tab selections, including the one that onBackPressed makes, go to
            // NavigationItemListener.
            bottomNavigation.setOnNavigationItemSelectedListener(new NavigationItemListener(this, 26));
        }
        final List<String> allSubscriptionTypes = PurchaseTypes.INSTANCE.getAllSubscriptionTypes();
        // The helper is not kept in a field. It receives an empty first list and all subscription
        // types, and it reports back through onBillingEvent.
        new BillingHelper(this, Collections.emptyList(), allSubscriptionTypes, false, this);
        // Rating prompt check. The four thresholds written below feed the comparisons, and each
        // preference file access uses mode 0, which is Context.MODE_PRIVATE.
        final RatingDialogOptions ratingOptions = new RatingDialogOptions();
        Log.v("awesome_app_rating", "Set minimum launch times to 5.");
        // The four thresholds are rewritten to 5 on every onCreate. The defaults in the reads
        // further down (14, 3 and 5) apply only when a key is missing from the "awesome_app_rate"
        // preferences.
        final SharedPreferences.Editor minimumLaunchTimesEditor = this.getSharedPreferences("awesome_app_rate", 0).edit();
        minimumLaunchTimesEditor.putInt("minimum_launch_times", 5);
        minimumLaunchTimesEditor.apply();
        Log.v("awesome_app_rating", "Set minimum days to 5.");
        final SharedPreferences.Editor minimumDaysEditor = this.getSharedPreferences("awesome_app_rate", 0).edit();
        minimumDaysEditor.putInt("minimum_days", 5);
        minimumDaysEditor.apply();
        Log.v("awesome_app_rating", "Set minimum launch times to show the dialog again to 5.");
        final SharedPreferences.Editor launchTimesAgainEditor = this.getSharedPreferences("awesome_app_rate", 0).edit();
        launchTimesAgainEditor.putInt("minimum_launch_times_to_show_again", 5);
        launchTimesAgainEditor.apply();
        Log.v("awesome_app_rating", "Set minimum days to show the dialog again to 5.");
        final SharedPreferences.Editor daysAgainEditor = this.getSharedPreferences("awesome_app_rate", 0).edit();
        daysAgainEditor.putInt("minimum_days_to_show_again", 5);
        daysAgainEditor.apply();
        // Stored in the options that are serialized into the dialog's arguments, so the dialog
        // reads it when shown.
        ratingOptions.threshold = RatingThreshold.FOUR;
        Log.d("awesome_app_rating", "Set rating threshold to 4.");
        // When a dialog with this tag is already attached, for example after recreation, the whole
        // check is skipped and the launch is not counted.
        if (this.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog") != null) {
            Log.i("awesome_app_rating", "Stop checking conditions, rating dialog is currently visible.");
        }
        else {
            // Every onCreate that reaches here adds one launch, including recreation after a
            // configuration change. Example: a stored 4 becomes 5, which then meets the minimum of
            // 5.
            if (ratingOptions.countAppLaunch) {
                Log.d("awesome_app_rating", "App launch will be counted: countAppLaunch is true.");
                final SharedPreferences sharedPreferences = this.getSharedPreferences("awesome_app_rate", 0);
                final int int1 = sharedPreferences.getInt("launch_times", 0);
                final SharedPreferences sharedPreferences2 = this.getSharedPreferences("awesome_app_rate", 0);
                final SharedPreferences.Editor edit = sharedPreferences2.edit();
                final int launchTimes = int1 + 1;
                edit.putInt("launch_times", launchTimes);
                edit.apply();
                final String s = "Increased launch times by 1. It's now " + launchTimes + ".";
                Log.v("awesome_app_rating", s);
            }
            else {
                Log.i("awesome_app_rating", "App launch not counted this time: countAppLaunch has been set to false.");
            }
            Log.i("awesome_app_rating", "Checking conditions.");
            final boolean boolean1 = this.getSharedPreferences("awesome_app_rate", 0).getBoolean("dialog_agreed", false);
            final boolean boolean2 = this.getSharedPreferences("awesome_app_rate", 0).getBoolean("dialog_do_not_show_again", false);
            // -1 marks the first start. The current time is stored, so the day difference that run
            // is 0 and the 5-day minimum cannot be met yet.
            long long1 = this.getSharedPreferences("awesome_app_rate", 0).getLong("timestamp", -1L);
            if (long1 == -1L) {
                Log.d("awesome_app_rating", "First app start. Set initial remind timestamp.");
                long1 = System.currentTimeMillis();
                final SharedPreferences.Editor edit2 = this.getSharedPreferences("awesome_app_rate", 0).edit();
                edit2.putLong("timestamp", long1);
                edit2.apply();
            }
            final boolean boolean3 = this.getSharedPreferences("awesome_app_rate", 0).getBoolean("dialog_show_later", false);
            final long currentTimeMillis = System.currentTimeMillis();
            // toDays truncates: 4 days and 23 hours counts as 4, which is still below 5.
            final long toDays = TimeUnit.MILLISECONDS.toDays(new Date(currentTimeMillis).getTime() - new Date(long1).getTime());
            final String s2 = "Is dialog agreed: " + boolean1 + ".";
            Log.v("awesome_app_rating", s2);
            final String s3 = "Do not show again: " + boolean2 + ".";
            Log.v("awesome_app_rating", s3);
            boolean b;
            // After "show later", the "again" thresholds apply; otherwise the first-time
            // thresholds do. Either way the dialog shows only if it was neither agreed to nor
            // refused for good. Example: not agreed, not refused, 6 days, 5 launches against
            // minimums of 5 and 5 gives true.
            if (boolean3) {
                Log.d("awesome_app_rating", "Show later button has already been clicked.");
                final String s4 = "Days between later button click and now: " + toDays + ".";
                Log.v("awesome_app_rating", s4);
                Log.d("awesome_app_rating", "No custom condition to show again was set.");
                b = (!boolean1 && !boolean2 && toDays >= this.getSharedPreferences("awesome_app_rate", 0).getInt("minimum_days_to_show_again", 14) && this.getSharedPreferences("awesome_app_rate", 0).getInt("launch_times", 0) >= this.getSharedPreferences("awesome_app_rate", 0).getInt("minimum_launch_times_to_show_again", 5));
            }
            else {
                Log.d("awesome_app_rating", "No custom condition was set.");
                final String s5 = "Days between first app start and now: " + toDays + ".";
                Log.v("awesome_app_rating", s5);
                Log.d("awesome_app_rating", "Show later button hasn't been clicked until now.");
                b = (!boolean1 && !boolean2 && toDays >= this.getSharedPreferences("awesome_app_rate", 0).getInt("minimum_days", 3) && this.getSharedPreferences("awesome_app_rate", 0).getInt("launch_times", 0) >= this.getSharedPreferences("awesome_app_rate", 0).getInt("minimum_launch_times", 5));
            }
            if (b) {
                Log.i("awesome_app_rating", "Show rating dialog now: Conditions met.");
                Log.d("awesome_app_rating", "In-app review from Google hasn't been activated. Showing library dialog now.");
                // Shown under the same tag that the check above looks for, so it will not be
                // stacked on a later onCreate.
                final RatingDialog ratingDialog = new RatingDialog();
                final Bundle bundle2 = new Bundle();
                bundle2.putSerializable("DialogOptions", ratingOptions);
                ratingDialog.setArguments(bundle2);
                ratingDialog.show(this.getSupportFragmentManager(), "AwesomeAppRatingDialog");
            }
            else {
                Log.i("awesome_app_rating", "Don't show rating dialog: Conditions not met.");
            }
        }

        // A token is requested only when an auth token is stored. TokenCallback receives it
        // through TokenSuccessListener on success, and no failure listener is added.
        if (this.getUserPreferences().getAuthToken() != null) {
            final Task<String> token = FirebaseMessaging.getInstance().getToken();
            final TokenCallback tokenCallback = new TokenCallback(this, 0);
            token.addOnSuccessListener(new TokenSuccessListener(0, tokenCallback));
        }
        final String tipsterTipId2 = this.tipsterTipId;
        boolean b2;
        // b2 is true for a null or empty id; only a non-empty id continues.
        if (tipsterTipId2 != null && tipsterTipId2.length() != 0) {
            b2 = false;
        }
        else {
            b2 = true;
        }
        if (!b2) {
            final Logger logger = LogHolder.logger;
            logger.setTag("HomeActivity");
            logger.log("Tipster tip ID " + this.tipsterTipId);
            // The task runs on the main thread 3000 ms later; the Handler is not kept in a field.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 26), 3000L);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.getMenuInflater().inflate(R.menu.home_menu, menu);
        Intrinsics.checkNotNull(menu);
        menu.findItem(R.id.actionInitSearch).setVisible(!this.searchHidden);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        final NavigationDrawerToggle drawerToggle = this.drawerToggle;
        boolean handledByToggle = false;
        if (drawerToggle != null && menuItem.getItemId() == android.R.id.home) {
            drawerToggle.toggle();
            handledByToggle = true;
        }
        boolean b = true;
        if (!handledByToggle) {
            if (menuItem.getItemId() == R.id.actionInitSearch) {
                this.startActivity(SearchActivity.Companion.newIntent(this));
            }
            else {
                b = super.onOptionsItemSelected(menuItem);
            }
        }
        return b;
    }

    @Override
    public final void onPause() {
        super.onPause();
        final String valueOf = String.valueOf(System.currentTimeMillis());
        final Logger logger = LogHolder.logger;
        logger.setTag("HomeActivity");
        logger.log("Current timestamp " + valueOf);
        final UserPreferences settings = this.getUserPreferences();
        final SharedPreferences encryptedPrefs = settings.getEncryptedPrefs();
        final SharedPreferences.Editor edit = encryptedPrefs.edit();
        edit.putString("last_app_open_timestamp", valueOf);
        edit.apply();
    }

    @Override
    public final void onRestoreInstanceState(final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        final Logger logger = LogHolder.logger;
        logger.setTag("HomeActivity");
        logger.log("ON RESTORE INSTANCE " + this.bottomNavLastPosition);
        Integer bottomNavLastPosition = null;
        if (bundle != null) {
            bottomNavLastPosition = bundle.getInt("bottom_nav_last_position", 0);
        }
        // Throws if the bundle was null; the framework's call always passes a bundle.
        Intrinsics.checkNotNull(bottomNavLastPosition);

        this.bottomNavLastPosition = bottomNavLastPosition;
        // The FragmentManager has restored the sections: put them back in their fields, so that
        // showSection can hide them, and show the saved one.
        this.fixturesFragment = (FixturesFragment) this.getSupportFragmentManager().findFragmentByTag("fixtures");
        this.tipsFragment = (TipsFragment) this.getSupportFragmentManager().findFragmentByTag("tips");
        this.rankingsFragment = (RankingsFragment) this.getSupportFragmentManager().findFragmentByTag("rankings");
        this.showSection(this.bottomNavLastPosition);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final Logger logger = LogHolder.logger;
        logger.setTag("HomeActivity");
        logger.log("Activity resuming onResume");
        // A missing key returns the default text "null", so no difference is computed before the
        // first pause. Any other stored value must parse as a long or parseLong throws.
        if (!Intrinsics.areEqual(String.valueOf(this.getUserPreferences().getEncryptedPrefs().getString("last_app_open_timestamp", "null")), "null")) {
            final long longValue = Long.parseLong(String.valueOf(this.getUserPreferences().getEncryptedPrefs().getString("last_app_open_timestamp", "null")));
            final long n = (System.currentTimeMillis() - longValue) / 1000 / 60;
            logger.setTag("HomeActivity");
            logger.log("Time diff min's " + n);
            if (n > 15L) {
                final Intent intent = new Intent(this, SplashActivity.class);
                // Starts the splash screen with FLAG_ACTIVITY_CLEAR_TOP; this method does not call
                // finish on the home screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
            }
            else {
                this.updateAccountSection();
            }
        }
        this.updateAccountSection();
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        final Logger logger = LogHolder.logger;
        logger.setTag("HomeActivity");
        logger.log("ON SAVE INSTANCE " + this.bottomNavLastPosition);
        bundle.putInt("bottom_nav_last_position", this.bottomNavLastPosition);
    }

    @Override
    public final void onBillingEvent(final BillingEvent billingEvent, final String s, final Integer n) {
        if (billingEvent == BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE) {
            final Logger logger = LogHolder.logger;
            logger.setTag("HomeActivity");
            logger.log("Subscription currently owned " + s);
            final Type type = new TypeToken<List<? extends DataWrappers.PurchaseInfo>>() {
            }.getType();
            // The TypeToken carries the generic list type to Gson. A null string makes Gson return
            // null, which checkNotNull then turns into a NullPointerException.
            final List list = (List)new Gson().fromJson(s, type);
            logger.setTag("HomeActivity");
            logger.log("Subscriptions list " + list);
            Intrinsics.checkNotNull(list);
            if (!list.isEmpty()) {
                // Each purchase overwrites the subscribed flag, so the last entry decides.
                // Example: auto-renew values true then false leave the flag false.
                for (final DataWrappers.PurchaseInfo info : (List<DataWrappers.PurchaseInfo>)list) {
                    this.getUserPreferences().setSubscribed(info.isAutoRenewing());
                }
            }
            else {
                // No owned purchases clears the subscribed flag.
                this.getUserPreferences().setSubscribed(false);
            }
        }
    }
}
