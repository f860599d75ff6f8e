/*
 * Stores the injected GraphQL repository alongside one observable UI state; no method here reads
 * the repository or changes the state.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.fixturedetails.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ub.GraphQLRepository;

import xb.InitialState;

public final class FixtureDetailsViewModel extends ViewModel {
    public final GraphQLRepository graphQLRepository;
    public final MutableLiveData uiState;

    public FixtureDetailsViewModel(GraphQLRepository graphQLRepository) {
        super();
        this.graphQLRepository = graphQLRepository;
        // Seeded with InitialState, so a new observer gets a value at once instead of null.
        uiState = new MutableLiveData<>(InitialState.INSTANCE);
    }
}
