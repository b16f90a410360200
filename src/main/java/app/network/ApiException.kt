/*
 * Carries the response code and message of a failed API call as an exception.
 */
package app.network

class ApiException(val code: Int, override val message: String?) : Exception(message)
