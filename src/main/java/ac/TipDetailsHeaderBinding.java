/*
 * Gives typed references to the views of the tip screen's header, which ActivityTipDetailsBinding
 * holds as tipDetailsHeader. The constructor stores views found elsewhere. getRoot returns the
 * header's ConstraintLayout, so the whole header can be shown or hidden as one view.
 */
package ac;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ke.co.ipandasoft.premiumtipsfree.core.timer.Counter;

/** View binding of the tip screen's header (tipDetailsHeader). */
public final class TipDetailsHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView followTipsterTv;
    /**
     * CircleImageView, from the hdodenhof library, draws its image cropped to a circle; both team
     * images and the tipster avatar use it.
     */
    public final CircleImageView imgTeamAway;
    public final CircleImageView imgTeamHome;
    public final TextView lastTenWinRateText;
    public final CircleImageView tipsterAvatar;
    public final ImageView tipsterCountry;
    public final TextView tipsterName;
    public final LinearLayout tipsterRatingLayout;
    public final TextView tvTipsterFollowersCount;
    public final TextView txtAwayTeam;
    /**
     * Typed as the app's Counter rather than TextView, so callers reach Counter's own methods
     * without a cast.
     */
    public final Counter txtCountdown;
    public final TextView txtHomeTeam;
    public final TextView txtMatchResultsFt;
    public final TextView txtTime;
    public final TextView txtTournamentName;

    /**
     * Nine of the fifteen views are TextViews, so only the call site's argument order keeps each
     * text in its field. A swap compiles and puts text in the wrong field.
     */
    public TipDetailsHeaderBinding(ConstraintLayout rootView, TextView followTipsterTv, CircleImageView imgTeamAway,
            CircleImageView imgTeamHome, TextView lastTenWinRateText, CircleImageView tipsterAvatar, ImageView tipsterCountry,
            TextView tipsterName, LinearLayout tipsterRatingLayout, TextView tvTipsterFollowersCount, TextView txtAwayTeam,
            Counter txtCountdown, TextView txtHomeTeam, TextView txtMatchResultsFt, TextView txtTime, TextView txtTournamentName) {
        this.rootView = rootView;
        this.followTipsterTv = followTipsterTv;
        this.imgTeamAway = imgTeamAway;
        this.imgTeamHome = imgTeamHome;
        this.lastTenWinRateText = lastTenWinRateText;
        this.tipsterAvatar = tipsterAvatar;
        this.tipsterCountry = tipsterCountry;
        this.tipsterName = tipsterName;
        this.tipsterRatingLayout = tipsterRatingLayout;
        this.tvTipsterFollowersCount = tvTipsterFollowersCount;
        this.txtAwayTeam = txtAwayTeam;
        this.txtCountdown = txtCountdown;
        this.txtHomeTeam = txtHomeTeam;
        this.txtMatchResultsFt = txtMatchResultsFt;
        this.txtTime = txtTime;
        this.txtTournamentName = txtTournamentName;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returned as ConstraintLayout rather than View, so callers need no cast.
        return rootView;
    }
}
