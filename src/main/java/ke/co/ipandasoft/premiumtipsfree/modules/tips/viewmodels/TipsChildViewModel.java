/*
 * Keeps the GraphQLRepository it is given and exposes a tips LiveData field that starts as null.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.tips.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import ub.GraphQLRepository;

public final class TipsChildViewModel extends ViewModel {
    public final GraphQLRepository repository;
    public LiveData tips;

    public TipsChildViewModel(GraphQLRepository graphQLRepository) {
        // Fails at once on a null repository, before the field is set, so repository is never null
        // once construction succeeds.
        Intrinsics.checkNotNullParameter(graphQLRepository, "graphQLRepository");
        this.repository = graphQLRepository;
    }
}
