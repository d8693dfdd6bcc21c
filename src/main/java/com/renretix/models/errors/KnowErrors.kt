/*
 * HTTP status codes and app-level codes in the 600s; ConnectionError's predicates compare its code
 * against three of the HTTP ones.
 */
package com.renretix.models.errors

object KnowErrors {
    // Http status codes
    const val HTTP_BAD_REQUEST = 400
    const val HTTP_UNAUTHORIZED = 401
    const val HTTP_NOT_FOUND = 404
    const val HTTP_PRECON_FAILED = 412
    const val HTTP_INTERNAL_ERROR = 500
    const val HTTP_UNAVAILABLE = 503

    // App error codes
    const val APP_UNHANDLED_ERROR = 600
    const val APP_NO_NETWORK = 601
    const val APP_UNAVAILABLE_CONNECTION = 602

}
