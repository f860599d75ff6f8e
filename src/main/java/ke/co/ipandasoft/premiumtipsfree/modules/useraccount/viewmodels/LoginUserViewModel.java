/*
 * Holds the login form's state as four separate FormField objects (email, password, loading and
 * error), each created new for every view model instance, along with the GraphQL repository passed
 * to the constructor.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.useraccount.viewmodels;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import nb.FormField;

import ub.GraphQLRepository;

public final class LoginUserViewModel extends ViewModel {
    public final GraphQLRepository graphQLRepository;
    public final FormField emailState;
    public final FormField passwordState;
    public final FormField loadingState;
    public final FormField errorState;

    public LoginUserViewModel(GraphQLRepository graphQLRepository) {
        super();
        // A null repository throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(graphQLRepository, "graphQLRepository");
        this.graphQLRepository = graphQLRepository;
        this.emailState = new FormField();
        this.passwordState = new FormField();
        this.loadingState = new FormField();
        this.errorState = new FormField();
    }
}
