/*
 * Pairs a raw response, typed only as Any, with the ReadParams that say how it should be read.
 */
package app.http

import app.params.ReadParams

data class HttpResponseContainer(
    val expectedType: ReadParams,
    val response: Any,
)
