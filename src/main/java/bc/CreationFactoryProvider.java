/*
 * Hands a ViewModelLazy the owner's default CreationExtras each time it is invoked.
 */
package bc;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/** The owner's default CreationExtras, for a ViewModelLazy. */
public final class CreationFactoryProvider implements Function0<CreationExtras> {
    private final HasDefaultViewModelProviderFactory owner;

    public CreationFactoryProvider(HasDefaultViewModelProviderFactory owner, int kind) {
        this.owner = owner;
    }

    @Override
    public CreationExtras invoke() {
        // Read at invoke time, not at construction, so the extras are the ones the owner has when
        // the ViewModel is first made.
        return owner.getDefaultViewModelCreationExtras();
    }
}
