/*
 * Exercises the tip details screen with Robolectric and the TestBackend rule. It covers loading a
 * tip by the id in the intent, the header and locked card, the no-connection dialog, and the
 * unlock paths a tap on the card can take. start only builds the screen, while open also waits on
 * the view model's uiState, and card lays the list out to reach the tip row. Which path a tap
 * takes depends on the login, the wallet balance against the tip's price, and the tip itself: t1
 * costs 50 coins, t2 is a free tip and t3 has a final score.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails;

import static ke.co.ipandasoft.premiumtipsfree.TestBackend.await;
import static ke.co.ipandasoft.premiumtipsfree.TestBackend.logIn;
import static ke.co.ipandasoft.premiumtipsfree.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ac.ActivityTipDetailsBinding;
import ac.TipDetailsHeaderBinding;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.TestBackend;
import ke.co.ipandasoft.premiumtipsfree.modules.coins.PurchaseCoinsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.viewmodels.TipDetailsViewModel;
import ke.co.ipandasoft.premiumtipsfree.modules.useraccount.AccountActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import preferences.UserPreferences;

import qc.PaymentResultCallback;

import ub.GraphQLRepository;

@RunWith(RobolectricTestRunner.class)
public class TipDetailsActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    private final Context app = RuntimeEnvironment.getApplication();
    private final GraphQLRepository repository = new GraphQLRepository(app.getString(R.string.graphql_endpoint));

    /**
     * The tip id travels in the tipster_tip_id extra, and a null id stores a null extra, which the
     * no-id test relies on.
     */
    private TipDetailsActivity start(String tipId) {
        Intent intent = new Intent(app, TipDetailsActivity.class).putExtra("tipster_tip_id", tipId);
        return Robolectric.buildActivity(TipDetailsActivity.class, intent).setup().get();
    }

    /** Starts the screen and waits for its tip. */
    private TipDetailsActivity open(String tipId) throws Exception {
        TipDetailsActivity activity = start(tipId);
        // Assertions that follow read views filled only after this state is delivered.
        await(((TipDetailsViewModel) activity.tipDetailsViewModel.getValue()).uiState);
        return activity;
    }

    private static ActivityTipDetailsBinding binding(TipDetailsActivity activity) {
        return (ActivityTipDetailsBinding) activity.getBinding();
    }

    /** The tip card row, laid out. */
    private static TextView card(TipDetailsActivity activity) {
        RecyclerView list = binding(activity).tipsDetailsRecyclerView;
        // The list makes its child views only during layout, and 3000 px of height leaves room for
        // the row that getChildAt(1) reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // The tap target and its text are the list's second child, the same position that
        // isItemExpanded(1) checks.
        return (TextView) list.getChildAt(1);
    }

    private static Intent started(TipDetailsActivity activity) throws Exception {
        // Activities start after asynchronous work, so this polls until one is queued and then
        // removes it from the queue.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void openingWithAnIdShowsTheHeaderAndTheRows() throws Exception {
        TipDetailsActivity activity = open("t1");
        TipDetailsHeaderBinding header = binding(activity).tipDetailsHeader;
        assertEquals(View.GONE, binding(activity).tipsDetailsProgress.getVisibility());
        assertEquals("Gor Mahia", header.txtHomeTeam.getText().toString());
        assertEquals("AFC Leopards", header.txtAwayTeam.getText().toString());
        assertEquals("Premier League", header.txtTournamentName.getText().toString());
        // The countdown is checked by shape only, days and then hh:mm:ss, because its value moves
        // with the current time.
        assertTrue(header.txtTime.getText().toString().startsWith("10 Jan"));
        assertTrue(header.txtCountdown.getText().toString().matches("\\d+d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Brian Kiptoo", header.tipsterName.getText().toString());
        assertEquals("1 followers", header.tvTipsterFollowersCount.getText().toString());
        assertEquals("Locked: tap to unlock for 50 coins", card(activity).getText().toString());
        // A tip with a result also shows its full-time score in the header.
        assertEquals("2 - 1", binding(open("t3")).tipDetailsHeader.txtMatchResultsFt.getText().toString());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void noIdClosesTheScreenAndAnUnknownIdShowsTheNoDataLayoutWhereTapsOpenNothing() throws Exception {
        // With no id the screen finishes at once instead of loading.
        assertTrue(start(null).isFinishing());
        TipDetailsActivity activity = open("t404");
        assertEquals(View.VISIBLE, binding(activity).layoutNoData.getRoot().getVisibility());
        // A user's taps down the middle of the screen, where a loaded tip's card shows.
        View screen = activity.getWindow().getDecorView();
        // The taps step 10 px at a time down the full height, which the h1000dp qualifier sets.
        // Each is a down and an up 50 ms later at mid-width, and the looper is idled so any click
        // handler runs before the next tap.
        for (int y = 0; y < screen.getHeight(); y += 10) {
            long now = SystemClock.uptimeMillis();
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screen.getWidth() / 2f, y, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screen.getWidth() / 2f, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Any tap that had closed the screen would fail this check.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAConnectionTheDialogsRetryLoadsAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so that it can be restored before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The screen reads a null active network as no connection, so the dialog appears during
        // start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TipDetailsActivity activity = start("t1");
        assertEquals("No connection", shadowOf(dialog()).getTitle().toString());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The connection is back before retry is pressed, so the reload succeeds and the header
        // fills.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(((TipDetailsViewModel) activity.tipDetailsViewModel.getValue()).uiState);
        assertEquals("Gor Mahia", binding(activity).tipDetailsHeader.txtHomeTeam.getText().toString());
    }

    @Test
    public void aLoggedOutTapAsksToLogInAndItsButtonOpensTheLoginPage() throws Exception {
        TipDetailsActivity activity = open("t1");
        // Logged out, the tap stops at the login prompt whatever the tip costs.
        card(activity).performClick();
        assertEquals("Log in needed", shadowOf(dialog()).getTitle().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = started(activity);
        assertEquals(AccountActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("ke.co.ipandasoft.premiumtipsfree.action.LOGIN_USER", login.getAction());
    }

    @Test
    public void fewerCoinsThanThePriceOpenTheCoinsScreen() throws Exception {
        logIn("brian@example.com", "tips-2026");
        TipDetailsActivity activity = open("t1");
        card(activity).performClick();
        // 40 coins is below the 50-coin price, so the tap opens the coins screen instead of
        // charging.
        assertEquals(PurchaseCoinsActivity.class.getName(), started(activity).getComponent().getClassName());
        // The wallet keeps its 40 coins because nothing was debited for the refused purchase.
        assertEquals(Integer.valueOf(40), repository.userDetails("u2").getUser().getWallet().getBalance());
    }

    @Test
    public void enoughCoinsDebitTheWalletRecordThePurchaseAndRevealTheTip() throws Exception {
        logIn("amina@example.com", "goal-2026");
        TipDetailsActivity activity = open("t1");
        card(activity).performClick();
        // The reveal follows an asynchronous debit and purchase record, so the test polls for the
        // expanded row.
        until(() -> activity.dataAdapter.isItemExpanded(1));
        assertEquals("Home win", card(activity).getText().toString());
        // Worked example: 120 coins minus the 50-coin price leaves 70, both in local preferences
        // and in the backend wallet.
        assertEquals("70", new UserPreferences(app).getCoinBalance());
        assertEquals(Integer.valueOf(70), repository.userDetails("u1").getUser().getWallet().getBalance());
        assertTrue(repository.purchasedTips("u1").contains("t1"));
    }

    @Test
    public void aTipAlreadyBoughtIsRevealedWithoutPayingAgain() throws Exception {
        logIn("amina@example.com", "goal-2026");
        // Recording the purchase before opening makes the tap skip payment.
        repository.recordPurchase("u1", "t1");
        TipDetailsActivity activity = open("t1");
        card(activity).performClick();
        until(() -> activity.dataAdapter.isItemExpanded(1));
        // The balance stays at 120 because nothing was charged.
        assertEquals("120", new UserPreferences(app).getCoinBalance());
        assertEquals(Integer.valueOf(120), repository.userDetails("u1").getUser().getWallet().getBalance());
    }

    @Test
    public void anUnusedFreeTipNeedsARewardedAdAndItsRewardRevealsIt() throws Exception {
        logIn("amina@example.com", "goal-2026");
        TipDetailsActivity activity = open("t2");
        card(activity).performClick();
        // An unused free tip asks the user to watch an ad before it is revealed.
        assertEquals("Free tip", shadowOf(dialog()).getTitle().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // No ad can load here, so the screen says so, and the tip stays locked with the free tip
        // unused.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No ad available"));
        assertEquals("Free tip: tap to unlock", card(activity).getText().toString());
        assertFalse(new UserPreferences(app).isFreeBetUsed());

        // Calling the callback's reward method directly runs the path an earned reward takes: the
        // tip is revealed and the free tip is marked used.
        new PaymentResultCallback(activity, 0).onUserEarnedReward(1);
        assertEquals("Over 2.5 goals", card(activity).getText().toString());
        assertTrue(new UserPreferences(app).isFreeBetUsed());
    }

    @Test
    public void aFinishedTipIsRevealedOnTap() throws Exception {
        logIn("amina@example.com", "goal-2026");
        TipDetailsActivity activity = open("t3");
        // This test asserts only that the finished tip's pick is shown, not the wallet balance.
        card(activity).performClick();
        until(() -> activity.dataAdapter.isItemExpanded(1));
        assertEquals("Home win", card(activity).getText().toString());
    }

    @Test
    public void theHeadersFollowTextFollowsAndUnfollowsTheTipster() throws Exception {
        logIn("amina@example.com", "goal-2026");
        TipDetailsHeaderBinding header = binding(open("t1")).tipDetailsHeader;
        // Each tap toggles the follow state through the backend: the count goes from 1 to 2 and
        // back to 1 while the label flips between Unfollow and Follow.
        header.followTipsterTv.performClick();
        until(() -> header.followTipsterTv.getText().toString().equals("Unfollow"));
        assertEquals("2 followers", header.tvTipsterFollowersCount.getText().toString());
        header.followTipsterTv.performClick();
        until(() -> header.followTipsterTv.getText().toString().equals("Follow"));
        assertEquals("1 followers", header.tvTipsterFollowersCount.getText().toString());
    }
}
