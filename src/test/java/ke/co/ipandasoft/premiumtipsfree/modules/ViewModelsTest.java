/*
 * Runs the view models against the seeded local backend. Each test creates a model through the
 * app's factory and starts a request, either through the model's own method or by launching an
 * action on the model's viewModelScope. It then blocks on the resulting stream with
 * TestBackend.data or await. Some tests chain a write with a later read, so a purchase is checked
 * by reading the user's details, and a follow by undoing it.
 */
package ke.co.ipandasoft.premiumtipsfree.modules;

import static ke.co.ipandasoft.premiumtipsfree.TestBackend.await;
import static ke.co.ipandasoft.premiumtipsfree.TestBackend.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import cb.TipDetails;
import ce.TipStatus;
import ce.TipType;

import homescreen.ViewModelFactoryProvider;

import java.util.List;

import ke.co.ipandasoft.premiumtipsfree.TestBackend;
import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.viewmodels.PurchaseTipViewModel;
import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.viewmodels.TipDetailsViewModel;
import ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels.TipsterDetailsViewModel;
import ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels.TipsterFollowerViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import models.LatestUserDetails;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ub.Follow;

import uc.CheckPurchaseAction;
import uc.LoadTipDetailsAction;

import xb.UiState;

import yd.UnfollowTipsterAction;

@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    private static <T extends ViewModel> T model(Class<T> type) {
        // Each call builds a new factory from the application and a new model, so models are never
        // shared between calls.
        return new ViewModelFactoryProvider(RuntimeEnvironment.getApplication()).invoke().create(type);
    }

    private static void launch(ViewModel model, Function2 action) {
        // The action classes are suspend functions of a scope, which Java calls as a Function2
        // that also takes a continuation. DEFAULT schedules the action at once on the scope's
        // dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
    }

    @Test
    public void purchaseTipSetsTheWalletBalanceThatLoadDetailsReads() throws Exception {
        PurchaseTipViewModel purchase = model(PurchaseTipViewModel.class);
        purchase.purchaseTip("0711000001", "w1", "95");
        // The balance goes in as the text "95" and comes back on the wallet as the integer 95.
        assertEquals(Integer.valueOf(95), TestBackend.<LatestUserDetails.Wallet>data(purchase.purchaseState).getBalance());

        TipsterDetailsViewModel details = model(TipsterDetailsViewModel.class);
        details.loadDetails("0711000001");
        LatestUserDetails.User user = TestBackend.<LatestUserDetails>data(details.details).getUser();
        assertEquals("u1", user.getId());
        // The user is looked up by phone number and comes back as u1 with the balance the purchase
        // set, so the two view models see the same backend state.
        assertEquals(Integer.valueOf(95), user.getWallet().getBalance());
    }

    @Test
    public void followThenUnfollowMovesTheFollowersCountUpAndBack() throws Exception {
        TipsterFollowerViewModel followers = model(TipsterFollowerViewModel.class);
        followers.sendFollow("f1", "u2", "u1");
        Follow follow = data(followers.followResult);
        // The follow moves the count to 1, and the unfollow below moves it back to 0.
        assertEquals(Integer.valueOf(1), follow.getFollowersCount());

        // The unfollow action is launched directly, with the id taken from the follow result.
        launch(followers, new UnfollowTipsterAction(followers, follow.getId(), null));
        assertEquals(Integer.valueOf(0), TestBackend.<Follow>data(followers.unfollowResult).getFollowersCount());
    }

    @Test
    public void tipLoadGivesTheTipWithItsFixtureTypeStatusAndPrice() throws Exception {
        TipDetailsViewModel tips = model(TipDetailsViewModel.class);
        launch(tips, new LoadTipDetailsAction(tips, "t1", null));
        TipDetails tip = data(tips.uiState);
        assertEquals("Gor Mahia", tip.fixture.homeTeam);
        assertEquals("AFC Leopards", tip.fixture.awayTeam);
        // Type and status are compared by identity, because they are enum constants.
        assertSame(TipType.premium_bet, tip.type);
        assertSame(TipStatus.pending, tip.status);
        assertEquals(Integer.valueOf(50), tip.price);
        assertEquals("Brian Kiptoo", tip.tipster.getName());
    }

    @Test
    public void purchaseCheckFindsARecordedPurchaseAndNotAnother() throws Exception {
        PurchaseTipViewModel purchase = model(PurchaseTipViewModel.class);
        // The purchase is recorded through the repository on the test thread, before the check is
        // launched.
        purchase.graphQLRepository.recordPurchase("u1", "t1");
        launch(purchase, new CheckPurchaseAction(purchase, "u1", null));
        List<String> bought = data(purchase.tipState);
        assertTrue(bought.contains("t1"));
        // Containing t1 but not t3 shows the check gives the recorded tips and not every tip.
        assertFalse(bought.contains("t3"));
    }

    @Test
    public void unknownIdAndStoppedServerEndInAnErrorWithAMessage() throws Exception {
        TipDetailsViewModel tips = model(TipDetailsViewModel.class);
        launch(tips, new LoadTipDetailsAction(tips, "t404", null));
        // An unknown id ends in an Error whose message is the backend's text, here "No tip t404".
        assertEquals("No tip t404", ((UiState.Error) await(tips.uiState)).message);

        backend.server.stop();
        TipsterDetailsViewModel details = model(TipsterDetailsViewModel.class);
        details.loadDetails("u1");
        // Once the server is stopped, the request fails to connect. Only a non-empty message is
        // asserted, because load falls back to the exception's toString when there is no message.
        assertFalse(((UiState.Error) await(details.details)).message.isEmpty());
    }
}
