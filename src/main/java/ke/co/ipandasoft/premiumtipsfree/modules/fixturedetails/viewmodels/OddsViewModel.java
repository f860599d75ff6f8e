/*
 * Stores the injected GraphQL repository and two observable states, odds and market, both seeded
 * in the constructor; nothing here updates them.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.fixturedetails.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ub.GraphQLRepository;

import xb.InitialState;

public final class OddsViewModel extends ViewModel {
    public final GraphQLRepository graphQLRepository;
    public final MutableLiveData oddsState;
    public final MutableLiveData marketState;

    public OddsViewModel(GraphQLRepository graphQLRepository) {
        super();
        this.graphQLRepository = graphQLRepository;
        // One InitialState reference seeds both states, so they start holding the same object.
        InitialState initial = InitialState.INSTANCE;
        oddsState = new MutableLiveData<>(initial);
        marketState = new MutableLiveData<>(initial);
    }
}
