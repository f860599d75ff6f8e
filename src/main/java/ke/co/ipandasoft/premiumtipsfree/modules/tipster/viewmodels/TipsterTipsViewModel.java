/*
 * Keeps the GraphQLRepository it is given and exposes a tips LiveData field that starts as null.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import ub.GraphQLRepository;

public final class TipsterTipsViewModel extends ViewModel {
    public final GraphQLRepository repository;
    public LiveData tips;

    public TipsterTipsViewModel(GraphQLRepository graphQLRepository) {
        // Fails at once on a null repository, so repository is never null after construction.
        Intrinsics.checkNotNullParameter(graphQLRepository, "graphQLRepository");
        this.repository = graphQLRepository;
    }
}
