/*
 * Observes a UiState and acts only on Success, so loading and errors leave the views as they are.
 * The success data is taken as a Follow. The list must hold the follow text at index 0 and the
 * count at index 1. The tag set here is what the follow click handlers in the tip and tipster
 * headers test to choose between follow and unfollow.
 */
package qc;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import ke.co.ipandasoft.premiumtipsfree.R;

import ub.Follow;

import xb.UiState;

/**
 * Puts a follow (kind 1) or unfollow (kind 0) result into its views: the follow text, which keeps
 * the follow's id as its tag while following, and the followers count.
 */
public final class FollowObserver implements Observer<Object> {
    private final Context context;
    private final List<? extends TextView> views;
    private final int kind;

    public FollowObserver(Context context, List<? extends TextView> views, int kind) {
        this.context = context;
        this.views = views;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object state) {
        if (state instanceof UiState.Success) {
            Follow follow = (Follow) ((UiState.Success) state).data;
            views.get(0).setText(kind == 1 ? R.string.unfollow_text : R.string.follow_text);
            // After an unfollow the tag is cleared, so the next tap on the text follows again
            // instead of unfollowing.
            views.get(0).setTag(kind == 1 ? follow.getId() : null);
            views.get(1).setText(followersText(context, follow.getFollowersCount()));
        }
    }

    public static String followersText(Context context, Integer count) {
        // Example: a count of 12 gives "12 " followed by the followers label. A null count is
        // written as the text null.
        return count + " " + context.getString(R.string.followers_text_left_nav);
    }
}
