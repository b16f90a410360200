/*
 * Holds optional failure, success and loading callbacks; each stays null until assigned.
 */
package app.network

class StateBuilder<T>(
    var onFail: ((Throwable) -> Unit)? = null,
    var onSuccess: ((T) -> Unit)? = null,
    var onLoading: (() -> Unit)? = null
)
