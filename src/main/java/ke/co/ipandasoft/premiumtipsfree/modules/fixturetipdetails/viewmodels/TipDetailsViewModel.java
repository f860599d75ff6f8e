/*
 * Stores the injected GraphQL repository and one observable UI state; no method here reads the
 * repository or updates the state.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ub.GraphQLRepository;

import xb.InitialState;

public final class TipDetailsViewModel extends ViewModel {
    public final GraphQLRepository graphQLRepository;
    public final MutableLiveData uiState;

    public TipDetailsViewModel(GraphQLRepository graphQLRepository) {
        super();
        this.graphQLRepository = graphQLRepository;
        // Starts at InitialState rather than null, so observers receive a value as soon as they
        // subscribe.
        uiState = new MutableLiveData<>(InitialState.INSTANCE);
    }
}
