package app.api

/** A non-2xx answer from the API: the status code and the body text. */
open class ApiException(val errorCode: Int?, val errorBody: String?, message: String?) : Exception(message)

/** A non-2xx answer on a client without expectSuccess (the token refresh). */
class HttpStatusException(status: Int) : ApiException(status, null, "HTTP $status")
