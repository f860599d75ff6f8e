/*
 * Holds follow state for a tipster screen. There are three LiveData fields, each starting at
 * UiState.INITIAL, for follow, unfollow and follower-count results, plus the two repositories.
 * sendFollow launches FollowTipsterAction in this model's viewModelScope. Unfollow is launched by
 * the activity with UnfollowTipsterAction on that same scope, so both kinds of request end when
 * this model is cleared.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ub.FollowersRepository;
import ub.GraphQLRepository;

import xb.UiState;

import yd.FollowTipsterAction;

public final class TipsterFollowerViewModel extends ViewModel {
    public final FollowersRepository followersRepository;
    public final MutableLiveData followResult;
    public final MutableLiveData followersCount;
    public final GraphQLRepository repository;
    public final MutableLiveData unfollowResult;

    public TipsterFollowerViewModel(GraphQLRepository graphQLRepository, FollowersRepository followersRepository) {
        Intrinsics.checkNotNullParameter(graphQLRepository, "graphQLRepository");
        Intrinsics.checkNotNullParameter(followersRepository, "followersRepository");
        this.repository = graphQLRepository;
        this.followersRepository = followersRepository;
        this.followResult = new MutableLiveData<>(UiState.INITIAL);
        this.unfollowResult = new MutableLiveData<>(UiState.INITIAL);
        this.followersCount = new MutableLiveData<>(UiState.INITIAL);
    }

    /**
     * FollowTipsterAction takes the tipster before the user, so the last two swap places.
     * Unlike loadDetails, nothing here rejects null arguments.
     */
    public final void sendFollow(String origin, String userId, String tipsterId) {
        // Each call launches its own coroutine, so two calls start two follow requests, and both
        // can post to followResult.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowTipsterAction(this, origin, tipsterId, userId, null));
    }
}
