/*
 * Stores the injected GraphQL repository and creates a new FormField for preferences, so each
 * instance of this view model owns its own field.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.home;

import androidx.lifecycle.ViewModel;

import nb.FormField;

import ub.GraphQLRepository;

public final class UserDetailsViewModel extends ViewModel {
    public final GraphQLRepository graphQLRepository;
    public final FormField preferences;

    public UserDetailsViewModel(GraphQLRepository graphQLRepository) {
        super();
        this.graphQLRepository = graphQLRepository;
        preferences = new FormField();
    }
}
