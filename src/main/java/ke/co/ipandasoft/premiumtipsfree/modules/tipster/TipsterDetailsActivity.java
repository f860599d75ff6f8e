/*
 * Shows a tipster profile screen. onCreate binds the layout by hand and stores the tipster id from
 * the launching intent. It then loads the profile, or, when offline, shows a connection dialog
 * whose retry re-enters through onActionRequested. Loading asks TipsterDetailsViewModel to fetch
 * the profile and observes its details LiveData. Follow and unfollow go through
 * TipsterFollowerViewModel, whose followResult and unfollowResult are observed with FollowObserver
 * over the given TextViews. tipsterId and userPreferences are set only in onCreate, so
 * loadTipsterDetails, followTipster and getPreferences rely on onCreate having run first.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.tipster;

import ac.TipsterDetailsBinding;
import ac.TipsterDetailsUiBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import b6.ViewPagerHelper;

import bc.CreationFactoryProvider;
import bc.StoreProvider;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import dc.Companion;

import ec.ObserverAdapter;

import java.util.List;

import kg.LogHolder;
import kg.Logger;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels.TipsterDetailsViewModel;
import ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels.TipsterFollowerViewModel;

import n8.ViewBinder;

import rb.ConnectionErrorDialog;

import preferences.UserPreferences;

import sc.RetryListener;

import base.BaseActivity;

import homescreen.ViewModelFactoryProvider;

import qc.FollowObserver;
import qc.NavigationClickListener;

import u0.ClickHandler;

import ya.ViewUtils;

import yd.UnfollowTipsterAction;

/**
 * Shows one tipster with two tabs. As a RetryListener, it lets the no-network dialog report back
 * through onActionRequested and trigger a reload.
 */
public final class TipsterDetailsActivity extends BaseActivity implements RetryListener {
    public static final Companion Companion = new Companion(26, 0);
    /**
     * ViewModelLazy reads its store, factory and extras producers only on the first getValue and
     * caches the model after that. Building the delegates in the constructor, before the activity
     * is attached or onCreate runs, therefore creates no view model yet. The follower delegate
     * below works the same way.
     */
    public final ViewModelLazy detailsModel$delegate;
    public final ViewModelLazy followerModel$delegate;
    public final List<String> tabTitles = CollectionsKt.listOf(new String[]{"Tips", "Statistics"});
    /**
     * Set only in onCreate and read by loadTipsterDetails and followTipster; because of
     * String.valueOf it is never null once set.
     */
    public String tipsterId;
    public TabLayout tipsterTabs;
    public ViewPager2 tipsterViewPager;
    /**
     * Created in onCreate; until then getPreferences returns null, and followTipster would fail
     * when reading the user id through it.
     */
    public UserPreferences userPreferences;

    public TipsterDetailsActivity() {
        ViewModelFactoryProvider tipsterDetailsFactory = new ViewModelFactoryProvider(this);
        this.detailsModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TipsterDetailsViewModel.class), new StoreProvider(this, 9), tipsterDetailsFactory, new CreationFactoryProvider(this, 9));
        ViewModelFactoryProvider tipsterFollowerFactory = new ViewModelFactoryProvider(this);
        this.followerModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TipsterFollowerViewModel.class), new StoreProvider(this, 10), tipsterFollowerFactory, new CreationFactoryProvider(this, 10));
    }

    /**
     * Every call goes through the delegate, which returns the same cached view model after the
     * first call, so repeated calls here are cheap.
     */
    public final TipsterFollowerViewModel getFollowerModel() {
        return (TipsterFollowerViewModel) this.followerModel$delegate.getValue();
    }

    public final UserPreferences getPreferences() {
        return this.userPreferences;
    }

    /**
     * Starts the fetch before observing, and nothing is lost: LiveData keeps its latest value and
     * hands it to a new observer once this activity is at least started. The observer is bound to
     * this activity's lifecycle and removed on destroy, but each call, including every retry
     * through onActionRequested, adds one more.
     */
    public final void loadTipsterDetails() {
        Lazy delegate = this.detailsModel$delegate;
        ((TipsterDetailsViewModel) delegate.getValue()).loadDetails(this.tipsterId);
        LiveData details = ((TipsterDetailsViewModel) delegate.getValue()).details;
        details.observe(this, new ObserverAdapter(8, new ClickHandler(this, 16)));
    }

    /**
     * The activity passes tipsterId and the user id, with the given tipster last. Each call adds another
     * observer to followResult, which gets the given views.
     */
    public final void followTipster(String tipsterId, List<? extends TextView> views) {
        getFollowerModel().sendFollow(this.tipsterId, String.valueOf(getPreferences().getUserId()), tipsterId);
        getFollowerModel().followResult.observe(this, new FollowObserver(this, views, 1));
    }

    /**
     * Does nothing for an empty or whitespace-only id, or for the literal text "null", which is
     * what String.valueOf produces for a null reference. Otherwise the unfollow coroutine runs in
     * the follower model's viewModelScope, so it outlives a configuration change of this activity
     * and is cancelled only when that model is cleared. unfollowResult then gets an observer built
     * with 0, where followTipster uses 1.
     */
    public final void unfollowTipster(String followId, List<? extends TextView> views) {
        Logger logger = LogHolder.logger;
        logger.setTag("TipsterDetailsActivity");
        // Logging comes before the check, so rejected blank or "null" ids are logged too.
        logger.log("Follow Id ".concat(followId));
        if (StringsKt.isBlank(followId) || Intrinsics.areEqual(followId, "null")) {
            return;
        }
        TipsterFollowerViewModel model = getFollowerModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnfollowTipsterAction(model, followId, null));
        getFollowerModel().unfollowResult.observe(this, new FollowObserver(this, views, 0));
    }

    @Override
    public final void onActionRequested(int action) {
        if (action == 15) {
            if (ViewBinder.isConnected(ViewBinder.getNetworkInfo(this))) {
                loadTipsterDetails();
            } else {
                new ConnectionErrorDialog(this, this, 0).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.userPreferences = new UserPreferences(this);
        // The layout is bound by hand; the id of the first missing view is reported.
        View root = getLayoutInflater().inflate(R.layout.activity_tipster_details, null, false);
        // missingId is moved to the next id just before each lookup under root. When a lookup
        // returns null and control leaves the bind block, it therefore names the view that was not
        // found, and the first missing view stops the search.
        int missingId = R.id.appbarTipsterDetails;
        AppBarLayout appBar = (AppBarLayout) ViewBinder.findChildViewById(root, R.id.appbarTipsterDetails);
        // Leaving this labeled block, by a failed null check or by break bind, always leads to the
        // throw at the end of onCreate; the only normal exit is the return after a full binding.
        bind:
        {
            if (appBar != null) {
                missingId = R.id.tipsterDetailsCollapsingLayout;
                CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBinder.findChildViewById(root,
                        R.id.tipsterDetailsCollapsingLayout);
                if (collapsingLayout != null) {
                    missingId = R.id.tipsterDetailsTabs;
                    TabLayout tabs = (TabLayout) ViewBinder.findChildViewById(root, R.id.tipsterDetailsTabs);
                    if (tabs != null) {
                        missingId = R.id.tipsterDetailsToolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(root,
                                R.id.tipsterDetailsToolbar);
                        if (toolbar != null) {
                            missingId = R.id.tipsterDetailsUi;
                            // Views of the tipsterDetailsUi section are searched inside uiRoot and
                            // tracked by their own missingUiId. A failure among them throws from
                            // inside the block, not at the end.
                            View uiRoot = ViewBinder.findChildViewById(root, R.id.tipsterDetailsUi);
                            if (uiRoot != null) {
                                int missingUiId = R.id.followTipsterTv;
                                TextView followTipsterTv = (TextView) ViewBinder.findChildViewById(uiRoot,
                                        R.id.followTipsterTv);
                                if (followTipsterTv != null) {
                                    missingUiId = R.id.lastTenWinRate;
                                    TextView lastTenWinRate = (TextView) ViewBinder.findChildViewById(uiRoot,
                                            R.id.lastTenWinRate);
                                    if (lastTenWinRate != null) {
                                        missingUiId = R.id.lastTenWinRateTv;
                                        TextView lastTenWinRateTv = (TextView) ViewBinder.findChildViewById(uiRoot,
                                                R.id.lastTenWinRateTv);
                                        if (lastTenWinRateTv != null) {
                                            missingUiId = R.id.tipsterAvatarImage;
                                            CircleImageView avatarImage = (CircleImageView) ViewBinder.findChildViewById(uiRoot,
                                                    R.id.tipsterAvatarImage);
                                            if (avatarImage != null) {
                                                missingUiId = R.id.tipsterCountry;
                                                ImageView countryImage = (ImageView) ViewBinder.findChildViewById(uiRoot,
                                                        R.id.tipsterCountry);
                                                if (countryImage != null) {
                                                    missingUiId = R.id.tipsterDetailName;
                                                    TextView detailName = (TextView) ViewBinder.findChildViewById(uiRoot,
                                                            R.id.tipsterDetailName);
                                                    if (detailName != null) {
                                                        // The cast assumes tipsterDetailsUi is a
                                                        // ConstraintLayout and throws ClassCastException
                                                        // otherwise; the same view fills both the root slot
                                                        // and a layout slot of the UI binding.
                                                        ConstraintLayout uiLayout = (ConstraintLayout) uiRoot;
                                                        missingUiId = R.id.tipsterRatingLayout;
                                                        LinearLayout ratingLayout = (LinearLayout) ViewBinder.findChildViewById(uiRoot,
                                                                R.id.tipsterRatingLayout);
                                                        if (ratingLayout != null) {
                                                            missingUiId = R.id.tvTipsterFollowersCount;
                                                            TextView followersCount = (TextView) ViewBinder.findChildViewById(uiRoot,
                                                                    R.id.tvTipsterFollowersCount);
                                                            if (followersCount != null) {
                                                                TipsterDetailsUiBinding uiBinding = new TipsterDetailsUiBinding(uiLayout,
                                                                        followTipsterTv, lastTenWinRate, lastTenWinRateTv, avatarImage,
                                                                        countryImage, detailName, uiLayout, ratingLayout, followersCount);
                                                                // Searched only after the whole UI binding is built,
                                                                // so a missing view pager is reported only when
                                                                // every other view exists, through missingId and
                                                                // break bind.
                                                                ViewPager2 viewPager = (ViewPager2) ViewBinder.findChildViewById(root,
                                                                        R.id.tipsterDetailsViewPager);
                                                                if (viewPager != null) {
                                                                    // Must come before getBinding just below, which
                                                                    // reads this stored binding back and casts it.
                                                                    setBinding(new TipsterDetailsBinding((CoordinatorLayout) root, viewPager,
                                                                            appBar, collapsingLayout, toolbar, tabs, uiBinding));
                                                                    // Example: when the intent has no tipster_user_id
                                                                    // extra, getStringExtra returns null and
                                                                    // String.valueOf turns it into "null". That is a
                                                                    // non-null string, so the parameter check in
                                                                    // loadDetails lets it through and it is sent as the
                                                                    // id.
                                                                    this.tipsterId = String.valueOf(getIntent().getStringExtra("tipster_user_id"));
                                                                    TipsterDetailsBinding tipsterDetailsBinding = (TipsterDetailsBinding) getBinding();
                                                                    ViewPager2 viewPager2 = tipsterDetailsBinding.viewPager;
                                                                    Intrinsics.checkNotNullExpressionValue(viewPager2, "tipsterDetailsViewPager");
                                                                    this.tipsterViewPager = viewPager2;
                                                                    TabLayout tabLayout = tipsterDetailsBinding.tabs;
                                                                    Intrinsics.checkNotNullExpressionValue(tabLayout, "tipsterDetailsTabs");
                                                                    this.tipsterTabs = tabLayout;
                                                                    ViewPagerHelper.setup(ViewUtils.toPagerDelegate(this.tipsterViewPager));
                                                                    tipsterDetailsBinding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
                                                                    // With no network, the no-connection dialog is shown;
                                                                    // its retry loads through onActionRequested.
                                                                    if (ViewBinder.isConnected(ViewBinder.getNetworkInfo(this))) {
                                                                        loadTipsterDetails();
                                                                    } else {
                                                                        new ConnectionErrorDialog(this, this, 0).show();
                                                                    }
                                                                    return;
                                                                }
                                                                missingId = R.id.tipsterDetailsViewPager;
                                                                break bind;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Example: with followTipsterTv present and lastTenWinRate absent,
                                // missingUiId holds R.id.lastTenWinRate, and getResourceName gives
                                // its full name in package:id/lastTenWinRate form for the message.
                                String resourceName = uiRoot.getResources().getResourceName(missingUiId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                }
            }
        }
        // Example: if tipsterDetailsTabs is absent, missingId was set to R.id.tipsterDetailsTabs
        // just before its lookup, so the message ends with package:id/tipsterDetailsTabs. A
        // missing view pager also arrives here, through break bind.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
