/*
 * Robolectric tests of TipsterDetailsActivity run against TestBackend with a user logged in before
 * each test. Each test builds the activity with a tipster id in the intent, then waits through
 * header() for the loaded name before it reads anything. The tests check the header fields and tab
 * titles, and the follow toggle's text and follower count. They also check that the no-connection
 * dialog's retry loads the details, and that a missing id sends neither a follow nor an unfollow.
 * The helpers open and header are used in that order.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.tipster;

import static ke.co.ipandasoft.premiumtipsfree.TestBackend.await;
import static ke.co.ipandasoft.premiumtipsfree.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import ac.TipsterDetailsBinding;
import ac.TipsterDetailsUiBinding;

import ke.co.ipandasoft.premiumtipsfree.TestBackend;
import ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels.TipsterDetailsViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import xb.UiState;

@RunWith(RobolectricTestRunner.class)
public class TipsterDetailsActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own TestBackend
     * rule object.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void loggedIn() throws Exception {
        // AccountActivityTest logs in as u1 with these same credentials, so tipster u2, opened
        // below, is a different user from the one following.
        TestBackend.logIn("amina@example.com", "goal-2026");
    }

    private static TipsterDetailsActivity open(String tipsterId) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipsterDetailsActivity.class).putExtra("tipster_user_id", tipsterId);
        return Robolectric.buildActivity(TipsterDetailsActivity.class, intent).setup().get();
    }

    private static TipsterDetailsUiBinding header(TipsterDetailsActivity activity) throws Exception {
        TipsterDetailsUiBinding header = ((TipsterDetailsBinding) activity.getBinding()).tipsterDetailsUi;
        // Returns only after TestBackend.until has been given the condition that the name has
        // text, so callers read the header once the details have filled it.
        until(() -> header.tipsterDetailName.getText().length() > 0);
        return header;
    }

    @Test
    public void theHeaderShowsTheTipsterAndTheTabsAreTitled() throws Exception {
        TipsterDetailsActivity activity = open("u2");
        TipsterDetailsUiBinding header = header(activity);
        assertEquals("Brian Kiptoo", header.tipsterDetailName.getText().toString());
        assertEquals("KE", header.tipsterCountry.getContentDescription());
        assertEquals("80%", header.lastTenWinRateTv.getText().toString());
        // The expected text keeps the plural even at one follower.
        assertEquals("1 followers", header.tvTipsterFollowersCount.getText().toString());
        assertEquals("Tips", activity.tipsterTabs.getTabAt(0).getText());
        assertEquals("Statistics", activity.tipsterTabs.getTabAt(1).getText());
    }

    @Test
    public void theFollowTextFollowsThenUnfollows() throws Exception {
        TipsterDetailsUiBinding header = header(open("u2"));
        // Each click's outcome is awaited through the toggle's text, and the count is read right
        // after, so both must come from the same answer: 1 becomes 2 on follow and goes back to 1
        // on unfollow.
        header.followTipsterTv.performClick();
        until(() -> header.followTipsterTv.getText().toString().equals("Unfollow"));
        assertEquals("2 followers", header.tvTipsterFollowersCount.getText().toString());
        header.followTipsterTv.performClick();
        until(() -> header.followTipsterTv.getText().toString().equals("Follow"));
        assertEquals("1 followers", header.tvTipsterFollowersCount.getText().toString());
    }

    @Test
    public void withoutAConnectionTheDialogsRetryLoadsAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so that it can be put back before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TipsterDetailsActivity activity = open("u2");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No connection", shadowOf(dialog).getTitle().toString());
        // The network is restored before the click so that the retry finds a connection. The name
        // then showing proves the retry loaded the details.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Brian Kiptoo", header(activity).tipsterDetailName.getText().toString());
    }

    @Test
    public void aMissingExtraLoadsNothingAndFollowsNothing() throws Exception {
        // A null extra reaches the activity as the text "null" rather than as null, and the
        // activity keeps that text as its id.
        TipsterDetailsActivity activity = open(null);
        assertEquals("null", activity.tipsterId);
        TipsterDetailsViewModel details = (TipsterDetailsViewModel) activity.detailsModel$delegate.getValue();
        // Awaited before the name is read, so the empty name reflects the finished load rather
        // than one not yet done.
        await(details.details);
        TipsterDetailsUiBinding header = ((TipsterDetailsBinding) activity.getBinding()).tipsterDetailsUi;
        assertEquals("", header.tipsterDetailName.getText().toString());
        header.followTipsterTv.performClick();
        // unfollowTipster is called directly because the click takes the follow path. Both results
        // still being INITIAL afterwards shows that no request was made for the id "null".
        activity.unfollowTipster(activity.tipsterId, java.util.List.of(header.followTipsterTv, header.tvTipsterFollowersCount));
        assertSame(UiState.INITIAL, activity.getFollowerModel().followResult.getValue());
        assertSame(UiState.INITIAL, activity.getFollowerModel().unfollowResult.getValue());
    }
}
