/*
 * Hands a ViewModelLazy the owner's ViewModelStore, so the ViewModel lives as long as that store.
 */
package bc;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** The owner's ViewModelStore, for a ViewModelLazy. */
public final class StoreProvider implements Function0<ViewModelStore> {
    private final ViewModelStoreOwner owner;

    public StoreProvider(ViewModelStoreOwner owner, int kind) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        // Looked up on each invoke, not cached at construction.
        return owner.getViewModelStore();
    }
}
