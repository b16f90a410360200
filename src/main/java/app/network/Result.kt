package app.network

/**
 * Loading and Failure are Result<Nothing>, so covariance lets them stand for any Result<T>.
 * hasMore defaults to true; equal data with a different hasMore does not count as equal.
 */
sealed class Result<out T> {
    data class Success<T>(@JvmField val data: T, @JvmField val hasMore: Boolean = true) : Result<T>()
    object Loading : Result<Nothing>()
    data class Failure(@JvmField val exception: Throwable) : Result<Nothing>()
}
