package app.network

/**
 * Loading and Failure are Result<Nothing>, so covariance lets them stand for any Result<T>.
 */
sealed class Result<out T> {
    class Success<T>(val data: T) : Result<T>()
    object Loading : Result<Nothing>()
    class Failure(val exception: Throwable) : Result<Nothing>()
}
