/*
 * Gives typed references to the views of the tipster screen's header, which TipsterDetailsBinding
 * holds as tipsterDetailsUi. The constructor stores views already found, and getRoot returns the
 * header's root ConstraintLayout.
 */
package ac;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding of the tipster screen's header (tipsterDetailsUi). */
public final class TipsterDetailsUiBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView followTipsterTv;
    /**
     * lastTenWinRate and lastTenWinRateTv are two separate TextViews; setting one leaves the other
     * unchanged.
     */
    public final TextView lastTenWinRate;
    public final TextView lastTenWinRateTv;
    public final CircleImageView tipsterAvatarImage;
    public final ImageView tipsterCountry;
    public final TextView tipsterDetailName;
    /**
     * Held beside rootView with the same type. The constructor takes them as two arguments, and
     * nothing here requires them to be different views.
     */
    public final ConstraintLayout tipsterDetailsUi;
    public final LinearLayout tipsterRatingLayout;
    public final TextView tvTipsterFollowersCount;

    /**
     * Five arguments are TextViews, so only their order at the call site keeps each text in its
     * field; a swap still compiles.
     */
    public TipsterDetailsUiBinding(ConstraintLayout rootView, TextView followTipsterTv, TextView lastTenWinRate,
            TextView lastTenWinRateTv, CircleImageView tipsterAvatarImage, ImageView tipsterCountry, TextView tipsterDetailName,
            ConstraintLayout tipsterDetailsUi, LinearLayout tipsterRatingLayout, TextView tvTipsterFollowersCount) {
        this.rootView = rootView;
        this.followTipsterTv = followTipsterTv;
        this.lastTenWinRate = lastTenWinRate;
        this.lastTenWinRateTv = lastTenWinRateTv;
        this.tipsterAvatarImage = tipsterAvatarImage;
        this.tipsterCountry = tipsterCountry;
        this.tipsterDetailName = tipsterDetailName;
        this.tipsterDetailsUi = tipsterDetailsUi;
        this.tipsterRatingLayout = tipsterRatingLayout;
        this.tvTipsterFollowersCount = tvTipsterFollowersCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
