/*
 * Acts as a Kotlin Lazy whose store is built eagerly in the constructor and handed out unchanged
 * by every getValue call.
 */
package app.base;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;

public final class StoreDelegate<STATE extends UiState, EVENT extends ViewEvent> implements Lazy<StateStore<STATE, EVENT>> {
    public RealContainer<STATE, EVENT> delegate;
    public final StateStore<STATE, EVENT> store;

    public StoreDelegate(STATE initialState, CoroutineScope coroutineScope) {
        // In a new instance delegate is still null, so this branch always builds a RealContainer
        // from the given state and scope.
        RealContainer<STATE, EVENT> existingDelegate = this.delegate;
        if (existingDelegate == null) {
            existingDelegate = new RealContainer<>(initialState, coroutineScope);
            this.delegate = existingDelegate;
        }
        this.store = existingDelegate;
    }

    @Override
    public StateStore<STATE, EVENT> getValue() {
        return this.store;
    }

    @Override
    public boolean isInitialized() {
        // True because the store already exists once construction ends.
        return true;
    }
}
