/*
 * Each call builds one GraphQLRepository on the configured endpoint and a factory that shares it
 * among all the view models it creates.
 */
package homescreen;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels.TipsterFollowerViewModel;

import kotlin.jvm.functions.Function0;

import ub.FollowersRepository;
import ub.GraphQLRepository;

/**
 * The factory of every view model of the app, built with the backend's repositories. Asked for
 * lazily, so an activity can create it before it is attached.
 */
public final class ViewModelFactoryProvider implements Function0<ViewModelProvider.Factory> {
    private final Context context;

    public ViewModelFactoryProvider(Context context) {
        this.context = context;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        GraphQLRepository repository = new GraphQLRepository(context.getString(R.string.graphql_endpoint));
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // TipsterFollowerViewModel is the only model that needs a second repository, so it
                // is built by hand with a FollowersRepository over the same GraphQLRepository.
                if (modelClass == TipsterFollowerViewModel.class) {
                    return (T) new TipsterFollowerViewModel(repository, new FollowersRepository(repository));
                }
                try {
                    // Every other model is built by reflection and needs a public constructor that
                    // takes only a GraphQLRepository. Otherwise creation throws
                    // IllegalArgumentException carrying the cause.
                    return modelClass.getConstructor(GraphQLRepository.class).newInstance(repository);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("No view model " + modelClass.getName(), e);
                }
            }
        };
    }
}
