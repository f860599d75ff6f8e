/*
 * Kinds 0 and 2 ignore the state passed in, and every kind other than 0 or 2 takes the details
 * path. The details path stores the loaded tip in the activity's currentTipDetails before it
 * touches the header, so later code sees the tip on screen. The progress and no-data visibilities
 * are reset on every state, so a Loading that follows an Error hides the error layout again.
 */
package qc;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import ac.ActivityTipDetailsBinding;
import ac.TipDetailsHeaderBinding;

import alerts.AlertBanner;

import banners.BannerType;

import cb.TipDetails;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.TipDetailsActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import xb.UiState;

/**
 * The tip screen's callbacks. Kind 1: the tip details state into the progress, the no-data
 * layout, the header (with its follow text) and the rows, which show (and take taps) only once a
 * tip has loaded. Kind 0: reveals the tapped tip. Kind 2:
 * no rewarded ad came for a free tip, so it stays locked and the user is told.
 */
public final class TipDetailsCallback implements Function1<Object, Unit> {
    private final TipDetailsActivity activity;
    private final int kind;

    public TipDetailsCallback(TipDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object state) {
        if (kind == 0) {
            activity.dataAdapter.refreshItem(activity.clickedPosition);
        } else if (kind == 2) {
            AlertBanner.show(activity, activity.getString(R.string.no_reward_ad_title), activity.getString(R.string.no_reward_ad_message),
                    BannerType.WARNING, 3000, ResourcesCompat.getFont(activity, R.font.roboto_light));
        } else {
            showDetails(state);
        }
        return Unit.INSTANCE;
    }

    private void showDetails(Object state) {
        ActivityTipDetailsBinding binding = (ActivityTipDetailsBinding) activity.getBinding();
        binding.tipsDetailsProgress.setVisibility(state == UiState.Loading ? View.VISIBLE : View.GONE);
        binding.layoutNoData.getRoot().setVisibility(state instanceof UiState.Error ? View.VISIBLE : View.GONE);
        // Loading and Error stop here and leave the header and rows as they were. The list is made
        // visible only on Success.
        if (!(state instanceof UiState.Success)) {
            return;
        }
        TipDetails tip = (TipDetails) ((UiState.Success) state).data;
        activity.currentTipDetails = tip;
        TipDetailsHeaderBinding header = binding.tipDetailsHeader;
        // Parsing happens before any header field is set. A startTime that is not an ISO-8601
        // instant throws here, after currentTipDetails is stored but before the header changes.
        Instant start = Instant.parse(tip.fixture.startTime);
        header.txtHomeTeam.setText(tip.fixture.homeTeam);
        header.txtAwayTeam.setText(tip.fixture.awayTeam);
        header.txtTournamentName.setText(tip.fixture.tournament);
        // The time is shown in the device's time zone as day, short month, hours and minutes. The
        // countdown gets the same instant in epoch milliseconds.
        header.txtTime.setText(DateTimeFormatter.ofPattern("dd MMM HH:mm").withZone(ZoneId.systemDefault()).format(start));
        header.txtCountdown.countDownTo(start.toEpochMilli());
        header.txtMatchResultsFt.setText(tip.fixture.fullTimeResult);
        header.tipsterName.setText(tip.tipster.getName());
        // The country goes only into the content description, which accessibility services read
        // aloud.
        header.tipsterCountry.setContentDescription(tip.tipster.getCountry());
        header.lastTenWinRateText.setText(tip.tipster.getLastTenWinRate());
        header.tvTipsterFollowersCount.setText(FollowObserver.followersText(activity, tip.tipster.getFollowersCount()));
        // The order matters, because FollowObserver writes the follow text at index 0 and the
        // count at index 1.
        List<TextView> views = CollectionsKt.listOf(header.followTipsterTv, header.tvTipsterFollowersCount);
        // The tag holds the follow state. With no tag, a tap follows the tipster by id. Otherwise
        // the tag is the follow id that unfollow needs. This path never sets the tag; only a
        // follow result does.
        header.followTipsterTv.setOnClickListener(v -> {
            if (v.getTag() == null) {
                activity.followTipster(tip.tipster.getId(), views);
            } else {
                activity.unfollowTipster(v.getTag().toString(), views);
            }
        });
        // The rows are redrawn only after currentTipDetails is set, and only then is the list
        // revealed.
        activity.dataAdapter.notifyDataSetChanged();
        binding.tipsDetailsRecyclerView.setVisibility(View.VISIBLE);
    }
}
