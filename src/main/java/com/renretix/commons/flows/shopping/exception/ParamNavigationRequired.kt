/*
 * Exception raised when a navigation argument lacks its required parameters.
 */
package com.renretix.commons.flows.shopping.exception

class ParamNavigationRequired(message: String) : Exception(message)
