/*
 * Stores the injected GraphQL repository and exposes a tips LiveData that stays null until code
 * outside the constructor assigns it.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.fixturedetails.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ub.GraphQLRepository;

public final class TipsViewModel extends ViewModel {
    public LiveData tips;
    public final GraphQLRepository graphQLRepository;

    public TipsViewModel(GraphQLRepository graphQLRepository) {
        super();
        this.graphQLRepository = graphQLRepository;
    }
}
