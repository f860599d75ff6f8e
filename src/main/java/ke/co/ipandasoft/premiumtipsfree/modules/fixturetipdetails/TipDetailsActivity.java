/*
 * Shows one tipster tip on a screen made of a collapsing header and a RecyclerView list, and
 * handles the actions a user can take on it. onCreate binds the views, reads the tip id from the
 * launching Intent and, when online, calls loadTipDetails, which starts a view-model coroutine and
 * observes its UI state. A tap on the fixture card goes through onItemClicked, which chooses
 * between a coin purchase check, a free-tip dialog, an error dialog, a refresh of the item or
 * posting a loading state for the ad flow. Numbered actions are then carried out in
 * onActionRequested: spending coins, showing a rewarded ad, opening the coin shop or login, or
 * retrying the load. The fields currentTipDetails, tipPrice, clickedPosition and the shared
 * preferences carry state between these steps.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails;

import ac.ActivityTipDetailsBinding;
import ac.TipDetailsHeaderBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cb.FixtureInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import cb.TipDetails;

import kotlin.text.StringsKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import ec.ObserverAdapter;

import kotlin.Lazy;
import kotlin.Unit;

import h2.TipPriceCalculator;

import ia.AlertClickListener;

import java.util.List;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.core.fixturesadapter.fastscroller.SmoothScrollLinearLayoutManager;
import ke.co.ipandasoft.premiumtipsfree.core.timer.Counter;
import ke.co.ipandasoft.premiumtipsfree.modules.coins.PurchaseCoinsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.viewmodels.PurchaseTipViewModel;
import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.viewmodels.TipDetailsViewModel;
import ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels.TipsterFollowerViewModel;
import ke.co.ipandasoft.premiumtipsfree.modules.useraccount.AccountActivity;

import kg.LogHolder;
import kg.Logger;

import mb.ItemActionListener;

import n8.ViewBinder;

import qc.FollowObserver;
import qc.NavigationClickListener;
import qc.PaymentResultCallback;
import qc.PurchaseStateObserver;
import qc.PurchaseTipObserver;
import qc.RewardAdCallback;
import qc.RewardAdLoadCallback;
import qc.TipDetailsCallback;

import r3.AdRequestOptions;

import rb.ConnectionErrorDialog;

import preferences.UserPreferences;

import sc.AlertSpec;
import sc.DismissClickListener;
import sc.RetryListener;

import uc.CheckPurchaseAction;
import uc.LoadTipDetailsAction;

import x4.AdLoadRequest;

import xb.UiState;

import yd.UnfollowTipsterAction;

import base.BaseActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import homescreen.ViewModelFactoryProvider;

import bc.CreationFactoryProvider;
import bc.StoreProvider;

import ce.TipStatus;
import ce.TipType;

import dc.Companion;

import gc.TipDetailsAdapter;

import ha.LayoutNoDataBinding;

import i5.InterstitialAdUnit;

import ib.TipsAdapter;

import nb.FormField;

import p5.RewardAd;

import kotlin.jvm.internal.Reflection;

/**
 * Receives list clicks through ItemActionListener.onItemClicked and numbered requests through
 * onActionRequested. Most fields are public, and the ones read through an initialization check
 * throw if code touches them before they are assigned.
 */
public final class TipDetailsActivity extends BaseActivity implements ItemActionListener, RetryListener {
    /**
     * Tip being shown. followTipster and onItemClicked read it only through an explicit null
     * check, which throws an uninitialized-property exception if it has not been set yet.
     */
    public TipDetails currentTipDetails;
    /**
     * Created and wired in onCreate. Every later read repeats the null check, so code that runs
     * before onCreate has built the adapter fails with an uninitialized-property exception.
     */
    public TipDetailsAdapter dataAdapter;
    /**
     * Taken from the "tipster_tip_id" Intent extra in onCreate. It is only set when that extra is
     * present, and loadTipDetails throws if it is still null.
     */
    public String tipsterTipId;
    /**
     * Adapter position of the last fixture-card tap. onItemClicked records it so the same row can
     * be refreshed later in the purchase branch.
     */
    public int clickedPosition;

    public static final Companion DEFAULT_ARGS = new Companion(8, 0);

    /**
     * Nothing is built until the first getValue(). The view model is therefore created only when
     * loadTipDetails first needs it, and it is kept in the store the StoreProvider supplies, so
     * later reads return the same instance.
     */
    public final ViewModelLazy tipDetailsViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(TipDetailsViewModel.class),
            new StoreProvider(this, 3),
            new ViewModelFactoryProvider(this),
            new CreationFactoryProvider(this, 3)
    );

    /**
     * Resolved lazily through getPurchaseTipViewModel. The purchase check in onItemClicked and the
     * coin deduction in onActionRequested share the one instance, so they see the same tipState
     * and purchaseState.
     */
    public final ViewModelLazy purchaseTipViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(PurchaseTipViewModel.class),
            new StoreProvider(this, 4),
            new ViewModelFactoryProvider(this),
            new CreationFactoryProvider(this, 4)
    );

    /**
     * Shared by followTipster and unfollowTipster. Both post to it and observe its followResult or
     * unfollowResult.
     */
    public final ViewModelLazy tipsterFollowerViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(TipsterFollowerViewModel.class),
            new StoreProvider(this, 5),
            new ViewModelFactoryProvider(this),
            new CreationFactoryProvider(this, 5)
    );

    /**
     * The cast is needed because the field is a raw ViewModelLazy. The first call builds the view
     * model.
     */
    public final TipsterFollowerViewModel getTipsterFollowerViewModel() {
        return (TipsterFollowerViewModel) tipsterFollowerViewModel.getValue();
    }

    public final PurchaseTipViewModel getPurchaseTipViewModel() {
        return (PurchaseTipViewModel) purchaseTipViewModel.getValue();
    }

    /**
     * Assigned at the very start of onCreate. Read it through getUserPreferences, which throws
     * until then.
     */
    public UserPreferences userPreferences;
    /**
     * Coin price as text, set by TipPriceCalculator in onItemClicked. Both the balance checks and
     * case 10 of onActionRequested parse it with Integer.parseInt, so any value that is not a
     * plain integer makes them throw NumberFormatException.
     */
    public String tipPrice;

    /**
     * Case 11 of onActionRequested shows this ad when it is non-null. When it is null, that case
     * posts a loading state instead. loadRewardedAd only attaches its content callback if this is
     * already set.
     */
    public RewardAd rewardedAd;
    public InterstitialAdUnit interstitialAd;

    /**
     * Gets UiState.Loading in case 11 of onActionRequested when no rewarded ad is available to
     * show.
     */
    public final FormField purchaseResultLiveData = new FormField();
    /**
     * Gets UiState.Loading when a fixture-card tap ends in the markLoading path of onItemClicked.
     */
    public final FormField adLoadedLiveData = new FormField();

    /**
     * Returns the preferences set in onCreate. Any call before that throws, so methods that run
     * earlier cannot use preferences.
     */
    public final UserPreferences getUserPreferences() {
        UserPreferences userPreferences = this.userPreferences;
        if (userPreferences != null) return userPreferences;
        Intrinsics.throwUninitializedPropertyAccessException("userPreferences");
        throw null;
    }

    /**
     * Sends a follow request with three ids: the fixture id, the user id and the given tipster id.
     * It then observes followResult with a FollowObserver that holds the tipsters list and flag 1,
     * the value unfollowTipster replaces with 0.
     */
    public final void followTipster(String tipsterId, List tipsters) {
        TipsterFollowerViewModel model = getTipsterFollowerViewModel();
        TipDetails tipDetails = this.currentTipDetails;
        if (tipDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTipDetails");
            throw null;
        }
        FixtureInfo fixture = tipDetails.fixture;
        model.sendFollow(
                String.valueOf(fixture != null ? fixture.id : null),
                String.valueOf(getUserPreferences().getUserId()),
                tipsterId
        );
        getTipsterFollowerViewModel().followResult.observe(this, new FollowObserver(this, tipsters, 1));
    }

    /**
     * Requests a rewarded ad for the ad-unit string resource and hands the result to
     * RewardAdLoadCallback.
     */
    public final void loadRewardedAd() {
        AdRequestOptions options = new AdRequestOptions(3);
        AdLoadRequest adRequest = new AdLoadRequest(options);
        RewardAd.load(this, getString(R.string.admob_view_free_tip_reward_ad_code), adRequest,
                new RewardAdLoadCallback(this));
        // The full-screen callback is attached only if rewardedAd is already non-null when this
        // line runs. When it is null, nothing is attached here.
        RewardAd ad = this.rewardedAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new RewardAdCallback(this, 1));
        }
    }

    /**
     * Logs the follow id. Only for a usable id does it launch an unfollow coroutine in the view
     * model's scope and observe unfollowResult with FollowObserver flag 0.
     */
    public final void unfollowTipster(String followId, List tipsters) {
        Logger followLogHolder = LogHolder.logger;

        followLogHolder.setTag("TipDetailsActivity");
        followLogHolder.debug("Follow Id ".concat(followId));

        // The literal "null" is rejected as well as blank text, because String.valueOf on a null
        // value, as used for ids in this class, produces exactly that string. Either case skips
        // both the request and the observer.
        if (!StringsKt.isBlank(followId) && !Intrinsics.areEqual(followId, "null")) {
            TipsterFollowerViewModel model = getTipsterFollowerViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new UnfollowTipsterAction(model, followId, null));
            getTipsterFollowerViewModel().unfollowResult.observe(this, new FollowObserver(this, tipsters, 0));
        }
    }

    /**
     * Starts LoadTipDetailsAction in the view model's scope for tipsterTipId, then observes
     * uiState through TipDetailsCallback kind 1. It is called from onCreate when online and from
     * action 15 as a retry.
     */
    public final void loadTipDetails() {
        Lazy delegate = tipDetailsViewModel;
        TipDetailsViewModel viewModel = (TipDetailsViewModel) delegate.getValue();
        String id = this.tipsterTipId;
        // Throws if onCreate never stored an id, so the coroutine is not launched for a null tip.
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tipsterTipId");
            throw null;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadTipDetailsAction(viewModel, id, null));

        // The same lazy delegate is read again, so this observes the instance the coroutine was
        // launched on.
        LiveData uiStateLiveData = ((TipDetailsViewModel) delegate.getValue()).uiState;
        TipDetailsCallback callback = new TipDetailsCallback(this, 1);
        uiStateLiveData.observe(this, new ObserverAdapter(2, callback));
    }

    @Override
    public final void onBackPressed() {
        // finish() runs after the default back handling, so the activity is always closed even if
        // super only pops a fragment or a transition.
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onItemClicked(int position, Object item, boolean isHeader, boolean fixtureCard) {
        Logger method = LogHolder.logger;
        final String TAG = "TipDetailsActivity";

        method.setTag(TAG);
        method.debug("item clicked");
        if (isHeader) {
            if (fixtureCard) {
                this.clickedPosition = position;

                TipDetails tipDetails = this.currentTipDetails;
                if (tipDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTipDetails");
                    throw null;
                }
                TipType tipType = tipDetails.type;
                TipStatus status = tipDetails.status;

                // The labels work as exits. Breaking markLoading skips the dialog and posts a
                // loading state. Breaking showAlert shows the dialog described by alertSpec. A
                // plain return ends the click without either.
                markLoading:
                {
                    AlertSpec alertSpec;
                    showAlert:
                    {
                        // A paid tip that is still pending goes into the purchase check. A paid
                        // tip in any other status breaks to markLoading. A free_bet tip falls
                        // through to the check after this block.
                        if (tipType != TipType.free_bet) {
                            if (status == TipStatus.pending) {
                                FixtureInfo fixture = tipDetails.fixture;
                                // A null fixture or team name becomes the text "null" before it is
                                // passed to the price calculator.
                                String homeTeam = String.valueOf(fixture != null ? fixture.homeTeam : null);
                                TipDetails details = this.currentTipDetails;
                                if (details == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("currentTipDetails");
                                    throw null;
                                }
                                FixtureInfo detailsFixture = details.fixture;
                                String awayTeam = String.valueOf(detailsFixture != null ? detailsFixture.awayTeam : null);
                                // Stores the price as a string. The branches below parse it as an
                                // integer and compare it with the stored coin balance.
                                this.tipPrice = TipPriceCalculator.calculate(tipDetails.price, homeTeam, awayTeam);

                                String authToken = this.getUserPreferences().getAuthToken();

                                // With no saved auth token, or only blank text, it shows
                                // ConnectionErrorDialog kind 1 and returns. No price check,
                                // purchase check or loading state happens in that case.
                                if (authToken == null || StringsKt.isBlank(authToken)) {
                                    ConnectionErrorDialog dg = new ConnectionErrorDialog(this, this, 1);
                                    dg.show();
                                    return;
                                }

                                // Set to 13 or 10 by the two checks below, then passed to
                                // PurchaseTipObserver after the purchase check coroutine is
                                // launched. In onActionRequested, 13 opens the coin shop and 10
                                // deducts coins.
                                int action;
                                checkPurchase:
                                {
                                    // Not enough coins: send the user to reload coins
                                    authToken = this.getUserPreferences().getAuthToken();
                                    if (authToken != null && !StringsKt.isBlank(authToken)) {
                                        String coinBalance = this.getUserPreferences().getCoinBalance();
                                        // A null stored balance makes checkNotNull throw. A
                                        // non-numeric balance makes parseInt throw
                                        // NumberFormatException.
                                        Integer balance = coinBalance != null ? Integer.parseInt(coinBalance) : null;
                                        Intrinsics.checkNotNull(balance);
                                        int coins = balance;
                                        String coinPrice = this.tipPrice;
                                        Intrinsics.checkNotNull(coinPrice);
                                        // Example: a balance of 5 and a price of 10 give 5 < 10,
                                        // so action becomes 13, provided the token text differs
                                        // from the fixture id text.
                                        if (coins < Integer.parseInt(coinPrice)) {
                                            String userToken = String.valueOf(this.getUserPreferences().getAuthToken());
                                            TipDetails current = this.currentTipDetails;
                                            if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("currentTipDetails");
                                                throw null;
                                            }
                                            FixtureInfo currentFixture = current.fixture;
                                            if (!Intrinsics.areEqual(userToken,
                                                    String.valueOf(currentFixture != null ? currentFixture.id : null))) {
                                                action = 13;
                                                break checkPurchase;
                                            }
                                        }
                                    }

                                    // Enough coins: proceed with the purchase
                                    authToken = this.getUserPreferences().getAuthToken();
                                    if (authToken != null && !StringsKt.isBlank(authToken)) {
                                        String coinBalance = this.getUserPreferences().getCoinBalance();
                                        Integer balance = coinBalance != null ? Integer.parseInt(coinBalance) : null;
                                        Intrinsics.checkNotNull(balance);
                                        int coins = balance;
                                        String coinPrice = this.tipPrice;
                                        Intrinsics.checkNotNull(coinPrice);
                                        // Example: a balance of 10 and a price of 10 give 10 >=
                                        // 10, so action becomes 10 under the same token and
                                        // fixture-id comparison.
                                        if (coins >= Integer.parseInt(coinPrice)) {
                                            String userToken = String.valueOf(this.getUserPreferences().getAuthToken());
                                            TipDetails current = this.currentTipDetails;
                                            if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("currentTipDetails");
                                                throw null;
                                            }
                                            FixtureInfo currentFixture = current.fixture;
                                            if (!Intrinsics.areEqual(userToken,
                                                    String.valueOf(currentFixture != null ? currentFixture.id : null))) {
                                                action = 10;
                                                break checkPurchase;
                                            }
                                        }
                                    }

                                    // Reached only when neither check picked an action. If the
                                    // token text equals the fixture id text, the clicked row is
                                    // redrawn and nothing else happens. Otherwise it falls through
                                    // to the kind 0 alert.
                                    authToken = this.getUserPreferences().getAuthToken();
                                    if (authToken != null && !StringsKt.isBlank(authToken)) {
                                        String userToken = String.valueOf(this.getUserPreferences().getAuthToken());
                                        TipDetails current = this.currentTipDetails;
                                        if (current == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("currentTipDetails");
                                            throw null;
                                        }
                                        FixtureInfo currentFixture = current.fixture;
                                        if (Intrinsics.areEqual(userToken,
                                                String.valueOf(currentFixture != null ? currentFixture.id : null))) {
                                            TipsAdapter adapter = this.dataAdapter;
                                            if (adapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
                                                throw null;
                                            }
                                            // Redraws the row recorded in clickedPosition at the
                                            // start of this branch.
                                            adapter.refreshItem(this.clickedPosition);
                                            return;
                                        }
                                    }
                                    alertSpec = new AlertSpec(this, this, 0);
                                    break showAlert;
                                }

                                // Runs only after action was set to 13 or 10. It launches
                                // CheckPurchaseAction with the auth token text in the purchase
                                // view model's scope.
                                PurchaseTipViewModel tipViewModel = this.getPurchaseTipViewModel();
                                String userName = String.valueOf(this.getUserPreferences().getAuthToken());
                                BuildersKt.launch(ViewModelKt.getViewModelScope(tipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new CheckPurchaseAction(tipViewModel, userName, null));
                                LiveData tipState = this.getPurchaseTipViewModel().tipState;
                                PurchaseTipObserver observer = new PurchaseTipObserver(this, action);
                                // Clearing this activity's existing observers first means repeated
                                // taps leave a single PurchaseTipObserver with the latest action,
                                // not several firing at once.
                                tipState.removeObservers(this);
                                tipState.observe(this, new ObserverAdapter(2, observer));
                                return;
                            }
                            // Paid tips that are no longer pending skip every dialog and go on to
                            // post the loading state.
                            break markLoading;
                        }
                        // A free_bet tip shows the free-tip dialog only while it is pending and
                        // the stored flag says no free bet has been used. In every other case it
                        // goes to the loading path.
                        if (status != TipStatus.pending || this.getUserPreferences().isFreeBetUsed()) {
                            break markLoading;
                        }
                        alertSpec = new AlertSpec(this, this, 1);
                    }

                    // Kind 0 is the purchase error dialog, any other kind the free tip dialog
                    int kind = alertSpec.kind;
                    // The context is the activity, because both AlertSpec objects in this method
                    // are built with this.
                    Context context = alertSpec.context;
                    switch (kind) {
                        case 0: {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.FutaaAlertDialogTheme);
                            builder.setTitle(R.string.error_purchase_dialog_title);
                            builder.setMessage(R.string.error_purchase_dialog_message);
                            builder.setIcon(R.drawable.error_purchase);
                            builder.setPositiveButton(R.string.okay, new AlertClickListener(alertSpec, 3));
                            // setCancelable(false) stops back presses and outside taps from
                            // closing the dialog, so it only closes through its button.
                            builder.setCancelable(false);
                            builder.create().show();
                            return;
                        }
                        default: {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.FutaaAlertDialogTheme);
                            builder.setTitle(R.string.free_tip_title);
                            builder.setMessage(R.string.free_tip_message);
                            builder.setIcon(R.drawable.free_tip);
                            // The positive button's listener gets the same AlertSpec, with code 6
                            // as opposed to the 3 used on the error dialog.
                            builder.setPositiveButton(R.string.okay, new AlertClickListener(alertSpec, 6));
                            // Only the free-tip dialog has a second, closing button, through
                            // DismissClickListener.
                            builder.setNegativeButton(R.string.close, new DismissClickListener(3));
                            builder.setCancelable(false);
                            builder.create().show();
                            return;
                        }
                    }
                }

                // Reached when the tip needs no purchase check. It posts Loading to
                // adLoadedLiveData for TipDetailsCallback kind 0 to handle.
                UiState loading = UiState.Loading;
                FormField adLoaded = this.adLoadedLiveData;
                adLoaded.postValue(loading);

                TipDetailsCallback observer = new TipDetailsCallback(this, 0);

                // Because of the hasObservers guard, the first tap registers the observer and
                // later taps only post a new value, so observers do not pile up.
                if (!adLoaded.hasObservers()) adLoaded.observe(this, new ObserverAdapter(2, observer));
            } else {
                TipsAdapter adapterWrongCond = this.dataAdapter;
                if (adapterWrongCond == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
                    throw null;
                }
                // Marks the row at position as expanded, then switches the adapter to the fixture
                // card layout.
                adapterWrongCond.setItemExpanded(position, true);
                TipsAdapter hapter1 = this.dataAdapter;
                if (hapter1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
                    throw null;
                }
                hapter1.setCardLayout(R.layout.tip_details_fixture_card);
            }
        } else if (!isHeader) {
            // Non-header clicks take no action beyond this debug log.
            method.setTag(TAG);
            method.debug("details clicked");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because getUserPreferences throws until this field is set, and the
        // click and action handlers depend on it.
        this.userPreferences = new UserPreferences(this);
        View view = getLayoutInflater().inflate(R.layout.activity_tip_details, null, false);

        // Top-level views are found under the inflated root. The header's own children are found
        // under the header view further down.
        View noDataView = ViewBinder.findChildViewById(view, R.id.layoutNoData);
        if (noDataView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.layoutNoData)));
        }
        LayoutNoDataBinding noDataBinding = LayoutNoDataBinding.bind(noDataView);
        // refreshingLayout, and lastTenWinRate below, are only checked for presence. Neither is
        // passed into a binding object.
        if ((SwipeRefreshLayout) ViewBinder.findChildViewById(view, R.id.refreshingLayout) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.refreshingLayout)));
        }
        AppBarLayout appBar = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.tipDetailsAppBar);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tipDetailsAppBar)));
        }
        CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBinder.findChildViewById(view,
                R.id.tipDetailsCollapsingLayout);
        if (collapsingLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tipDetailsCollapsingLayout)));
        }
        View header = ViewBinder.findChildViewById(view, R.id.tipDetailsHeader);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tipDetailsHeader)));
        }

        TextView followTipsterTv = (TextView) ViewBinder.findChildViewById(header, R.id.followTipsterTv);
        if (followTipsterTv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.followTipsterTv)));
        }
        CircleImageView imgTeamAway = (CircleImageView) ViewBinder.findChildViewById(header, R.id.imgTeamAway);
        if (imgTeamAway == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.imgTeamAway)));
        }
        CircleImageView imgTeamHome = (CircleImageView) ViewBinder.findChildViewById(header, R.id.imgTeamHome);
        if (imgTeamHome == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.imgTeamHome)));
        }
        if ((TextView) ViewBinder.findChildViewById(header, R.id.lastTenWinRate) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.lastTenWinRate)));
        }
        TextView lastTenWinRateText = (TextView) ViewBinder.findChildViewById(header, R.id.lastTenWinRateText);
        if (lastTenWinRateText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.lastTenWinRateText)));
        }
        CircleImageView tipsterAvatar = (CircleImageView) ViewBinder.findChildViewById(header, R.id.tipsterAvatar);
        if (tipsterAvatar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.tipsterAvatar)));
        }
        ImageView tipsterCountry = (ImageView) ViewBinder.findChildViewById(header, R.id.tipsterCountry);
        if (tipsterCountry == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.tipsterCountry)));
        }
        TextView tipsterName = (TextView) ViewBinder.findChildViewById(header, R.id.tipsterName);
        if (tipsterName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.tipsterName)));
        }
        LinearLayout tipsterRatingLayout = (LinearLayout) ViewBinder.findChildViewById(header,
                R.id.tipsterRatingLayout);
        if (tipsterRatingLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.tipsterRatingLayout)));
        }
        TextView tvTipsterFollowersCount = (TextView) ViewBinder.findChildViewById(header,
                R.id.tvTipsterFollowersCount);
        if (tvTipsterFollowersCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.tvTipsterFollowersCount)));
        }
        TextView txtAwayTeam = (TextView) ViewBinder.findChildViewById(header, R.id.txtAwayTeam);
        if (txtAwayTeam == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.txtAwayTeam)));
        }
        Counter txtCountdown = (Counter) ViewBinder.findChildViewById(header, R.id.txtCountdown);
        if (txtCountdown == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.txtCountdown)));
        }
        TextView txtHomeTeam = (TextView) ViewBinder.findChildViewById(header, R.id.txtHomeTeam);
        if (txtHomeTeam == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.txtHomeTeam)));
        }
        TextView txtMatchResultsFt = (TextView) ViewBinder.findChildViewById(header, R.id.txtMatchResultsFt);
        if (txtMatchResultsFt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.txtMatchResultsFt)));
        }
        TextView txtTime = (TextView) ViewBinder.findChildViewById(header, R.id.txtTime);
        if (txtTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.txtTime)));
        }
        TextView txtTournamentName = (TextView) ViewBinder.findChildViewById(header, R.id.txtTournamentName);
        if (txtTournamentName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(header.getResources().getResourceName(R.id.txtTournamentName)));
        }
        // The header root is cast to ConstraintLayout, so the tipDetailsHeader view in the layout
        // must be one, or this throws ClassCastException.
        TipDetailsHeaderBinding headerBinding = new TipDetailsHeaderBinding((ConstraintLayout) header,
                followTipsterTv, imgTeamAway, imgTeamHome, lastTenWinRateText, tipsterAvatar,
                tipsterCountry, tipsterName, tipsterRatingLayout, tvTipsterFollowersCount, txtAwayTeam,
                txtCountdown, txtHomeTeam, txtMatchResultsFt, txtTime, txtTournamentName);

        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, R.id.tipDetailsToolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tipDetailsToolbar)));
        }
        ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(view, R.id.tipsDetailsProgress);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tipsDetailsProgress)));
        }
        RecyclerView detailsRecyclerView = (RecyclerView) ViewBinder.findChildViewById(view,
                R.id.tipsDetailsRecyclerView);
        if (detailsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tipsDetailsRecyclerView)));
        }

        // The binding has to be stored before the getBinding() calls below. The root is cast to
        // CoordinatorLayout, so the layout's root must be one.
        this.setBinding(new ActivityTipDetailsBinding((CoordinatorLayout) view, noDataBinding, appBar,
                collapsingLayout, headerBinding, toolbar, progressBar, detailsRecyclerView));

        // Without the id extra, the activity closes straight away and returns. No adapter is set
        // up and nothing is loaded.
        String id_ = this.getIntent().getStringExtra("tipster_tip_id");
        if (id_ == null) {
            this.finishAfterTransition();
            return;
        }
        this.tipsterTipId = id_;
        Logger log = LogHolder.logger;
        log.setTag("TipDetailsActivity");
        id_ = this.tipsterTipId;
        if (id_ == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tipsterTipId");
            throw null;
        }
        log.debug(id_);

        ActivityTipDetailsBinding binding = (ActivityTipDetailsBinding) this.getBinding();
        // The toolbar's navigation button gets NavigationClickListener kind 0.
        NavigationClickListener navigationCommand = new NavigationClickListener(this, 0);
        binding.tipDetailsToolbar.setNavigationOnClickListener(navigationCommand);

        (this.dataAdapter = new TipDetailsAdapter(this)).setItemActionListener(this);
        TipDetailsAdapter adapter = this.dataAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
            throw null;
        }
        // The header, fixture card, details and footer are set up, then the listeners, all before
        // the adapter is attached to the RecyclerView.
        adapter.setupHeader();
        adapter.setupFixtureCard();
        adapter.setupDetails();
        adapter.setupFooter();
        adapter.setupListeners();

        // The layout manager is set before the adapter, so the list uses
        // SmoothScrollLinearLayoutManager from its first layout pass.
        RecyclerView recyclerView = ((ActivityTipDetailsBinding) this.getBinding()).tipsDetailsRecyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        }
        recyclerView = ((ActivityTipDetailsBinding) this.getBinding()).tipsDetailsRecyclerView;
        if (recyclerView != null) {
            TipDetailsAdapter recyclerAdapter = this.dataAdapter;
            if (recyclerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
                throw null;
            }
            recyclerView.setAdapter(recyclerAdapter);
        }

        // When offline, it shows ConnectionErrorDialog kind 0 in place of loading. Action 15 in
        // onActionRequested checks the connection and tries the load again.
        if (ViewBinder.isConnected(ViewBinder.getNetworkInfo(this))) {
            this.loadTipDetails();
        } else {
            ConnectionErrorDialog connectionBlock = new ConnectionErrorDialog(this, this, 0);
            connectionBlock.show();
        }
    }

    @Override
    public final void onActionRequested(int action) {
        Logger logger;
        Intent intent1;
        switch (action) {
            case 10: {
                logger = LogHolder.logger;
                logger.setTag("TipDetailsActivity");
                logger.debug("Init reduce user coins");
                PurchaseTipViewModel viewModel = this.getPurchaseTipViewModel();
                // The auth token is sent as the user argument, and the wallet id comes from the
                // "user_coin_wallet_id" key in encrypted preferences. A missing value becomes the
                // text "null".
                String userId = String.valueOf(this.getUserPreferences().getAuthToken());
                String walletId = String.valueOf(this.getUserPreferences().getEncryptedPrefs()
                        .getString("user_coin_wallet_id", null));
                String coinBalance = this.getUserPreferences().getCoinBalance();
                Object remaining = null;
                if (coinBalance != null) {
                    int balance = Integer.parseInt(coinBalance);
                    Integer price = null;
                    String coinPrice = this.tipPrice;
                    if (coinPrice != null) {
                        price = Integer.parseInt(coinPrice);
                        remaining = price;
                    }
                    Intrinsics.checkNotNull(remaining);
                    // The new balance is the stored balance minus the tip price. Example: a
                    // balance of 50 and a price of 20 give 30, which is sent as "30".
                    remaining = balance - price.intValue();
                }
                viewModel.purchaseTip(userId, walletId, String.valueOf(remaining));

                // Watches the result of the coin deduction through PurchaseStateObserver kind 0.
                this.getPurchaseTipViewModel().purchaseState.observe(this, new PurchaseStateObserver(this, 0));
                return;
            }
            case 11: {
                // shown becomes non-null only when an ad was available and shown. A null value
                // means no rewarded ad was loaded.
                Object shown = null;
                RewardAd ad = this.rewardedAd;
                if (ad != null) {
                    ad.show(this, new PaymentResultCallback(this, 0));
                    shown = Unit.INSTANCE;
                }
                if (shown == null) {
                    UiState loading = UiState.Loading;
                    FormField purchaseResult = this.purchaseResultLiveData;
                    purchaseResult.postValue(loading);
                    TipDetailsCallback lamFunc = new TipDetailsCallback(this, 2);
                    // Like the ad-loaded path in onItemClicked, the hasObservers guard keeps
                    // repeated requests from adding more TipDetailsCallback kind 2 observers.
                    if (!purchaseResult.hasObservers()) purchaseResult.observe(this, new ObserverAdapter(2, lamFunc));
                }
                return;
            }
            case 13:
                logger = LogHolder.logger;
                logger.setTag("TipDetailsActivity");
                logger.debug("Proceed with reload");
                // Opens the coin purchase screen. The activity then finishes below.
                intent1 = PurchaseCoinsActivity.Companion.newIntent(this);
                break;
            case 14:
                logger = LogHolder.logger;
                logger.setTag("TipDetailsActivity");
                logger.debug("Redirect to Login");
                // Opens AccountActivity with the login action string, so that screen can tell this
                // request apart from a plain launch.
                intent1 = new Intent(this, AccountActivity.class)
                        .setAction("ke.co.ipandasoft.premiumtipsfree.action.LOGIN_USER");
                break;
            case 15:
                // Retries loadTipDetails when connected. When still offline it shows the same
                // connection dialog as onCreate, so the user can try again.
                if (ViewBinder.isConnected(ViewBinder.getNetworkInfo(this))) {
                    loadTipDetails();
                    return;
                }
                ConnectionErrorDialog dialog = new ConnectionErrorDialog(this, this, 0);
                dialog.show();
                return;
            default:
                return;
        }
        // Reached only from cases 13 and 14. Finishing after the start means back navigation from
        // the new screen skips this one.
        this.startActivity(intent1);
        this.finish();
    }
}
