/*
 * Keeps a GraphQLRepository and a topTips LiveData for a top-tips view.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.tips.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import ub.GraphQLRepository;

import xb.UiState;

public final class TopTipsViewModel extends ViewModel {
    public final GraphQLRepository repository;
    public final MutableLiveData topTips;

    public TopTipsViewModel(GraphQLRepository graphQLRepository) {
        Intrinsics.checkNotNullParameter(graphQLRepository, "graphQLRepository");
        this.repository = graphQLRepository;
        // Starting at UiState.INITIAL rather than null means an observer gets that state first,
        // before any later value is posted.
        this.topTips = new MutableLiveData<>(UiState.INITIAL);
    }
}
