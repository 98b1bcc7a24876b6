/*
 * Suspends to read the result saved from the response's converter.
 */
package app.http.body

import app.request.RequestParams

suspend fun ApiResponse.readBody() = RequestParams.save(converter()).readResult()
