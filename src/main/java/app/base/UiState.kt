package app.base

/** Marker for the state types that a [StateStore] holds. */
interface UiState

/** Marker for the one-off events that a [StateStore] sends. */
interface ViewEvent
