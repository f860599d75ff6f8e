/*
 * Only Success is handled, and its data must be a LatestUserDetails with a user present. A tap on
 * the follow text tests the view's tag: with no tag it follows the activity's tipsterId, and
 * otherwise it unfollows by the follow id held in the tag. FollowObserver keeps that tag and the
 * count current through the two views listed here, and it relies on their order.
 */
package u0;

import android.widget.TextView;

import ac.TipsterDetailsBinding;
import ac.TipsterDetailsUiBinding;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import ke.co.ipandasoft.premiumtipsfree.modules.tipster.TipsterDetailsActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import models.LatestUserDetails;

import qc.FollowObserver;

import xb.UiState;

/**
 * Kind 16: puts the tipster screen's details state into its header (name, country, last-ten win
 * rate, followers), makes its follow text follow or unfollow, and titles the pager's tabs.
 */
public final class ClickHandler implements Function1<Object, Unit> {
    private final TipsterDetailsActivity activity;

    public ClickHandler(TipsterDetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object state) {
        if (state instanceof UiState.Success) {
            LatestUserDetails.User user = ((LatestUserDetails) ((UiState.Success) state).data).getUser();
            TipsterDetailsUiBinding header = ((TipsterDetailsBinding) activity.getBinding()).tipsterDetailsUi;
            header.tipsterDetailName.setText(user.getName());
            header.tipsterCountry.setContentDescription(user.getCountry());
            header.lastTenWinRateTv.setText(user.getLastTenWinRate());
            header.tvTipsterFollowersCount.setText(FollowObserver.followersText(activity, user.getFollowersCount()));
            List<TextView> views = CollectionsKt.listOf(header.followTipsterTv, header.tvTipsterFollowersCount);
            header.followTipsterTv.setOnClickListener(v -> {
                if (v.getTag() == null) {
                    activity.followTipster(activity.tipsterId, views);
                } else {
                    activity.unfollowTipster(v.getTag().toString(), views);
                }
            });
            // attach builds the tabs from the pager's adapter, so the adapter must already be set
            // and tabTitles must hold a title for every page position.
            new TabLayoutMediator(activity.tipsterTabs, activity.tipsterViewPager,
                    (tab, position) -> tab.setText(activity.tabTitles.get(position))).attach();
        }
        return Unit.INSTANCE;
    }
}
