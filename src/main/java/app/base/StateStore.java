/*
 * Adds writes to a state source: dispatch sends an event, and updateState takes a reducer from the
 * current state to the next.
 */
package app.base;

import kotlin.jvm.functions.Function1;

public interface StateStore<STATE extends UiState, EVENT extends ViewEvent> extends StateEventSource<STATE, EVENT> {
  void dispatch(EVENT event);

  void updateState(Function1<? super STATE, ? extends STATE> reducer);
}
