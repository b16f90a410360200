/*
 * Exposes a store's UI state as a StateFlow and its events as a Flow.
 */
package app.base;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface StateEventSource<STATE extends UiState, EVENT extends ViewEvent> {
  StateFlow<STATE> stateFlow();

  Flow<EVENT> eventFlow();
}
