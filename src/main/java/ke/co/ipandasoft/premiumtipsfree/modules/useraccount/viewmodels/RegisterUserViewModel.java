/*
 * Keeps the registration screen's state in a single LiveData together with the GraphQL repository
 * given to the constructor.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.useraccount.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import ub.GraphQLRepository;

import xb.UiState;

public final class RegisterUserViewModel extends ViewModel {
    public final GraphQLRepository graphQLRepository;
    public final MutableLiveData uiState;

    public RegisterUserViewModel(GraphQLRepository graphQLRepository) {
        super();
        // Fails fast on a null repository.
        Intrinsics.checkNotNullParameter(graphQLRepository, "graphQLRepository");
        this.graphQLRepository = graphQLRepository;
        // Starting at INITIAL gives observers a value as soon as they subscribe, before any
        // request has run.
        this.uiState = new MutableLiveData(UiState.INITIAL);
    }
}
