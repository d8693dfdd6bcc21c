/*
 * Data-class exception that passes its private message straight to Exception.
 */
package com.renretix.productlist.view.exception

data class ArgumentRequired(private val _message: String) : Exception(_message)
