/*
 * Loads one tipster's profile. loadDetails launches a FetchTipsterDetailsAction coroutine given
 * this view model and the id. The details LiveData, starting at UiState.INITIAL, is the value the
 * activity observes for the result.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ub.GraphQLRepository;

import xb.UiState;

import yd.FetchTipsterDetailsAction;

public final class TipsterDetailsViewModel extends ViewModel {
    public final MutableLiveData details;
    public final GraphQLRepository repository;

    public TipsterDetailsViewModel(GraphQLRepository graphQLRepository) {
        Intrinsics.checkNotNullParameter(graphQLRepository, "graphQLRepository");
        this.repository = graphQLRepository;
        this.details = new MutableLiveData<>(UiState.INITIAL);
    }

    public final void loadDetails(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Runs in viewModelScope, so the fetch survives configuration changes and is cancelled
        // when this view model is cleared. Each call launches a separate coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchTipsterDetailsAction(this, userId, null));
    }
}
