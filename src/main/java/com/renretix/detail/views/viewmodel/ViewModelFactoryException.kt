/*
 * Exception type that carries only a message string.
 */
package com.renretix.detail.views.viewmodel

class ViewModelFactoryException(message: String) : Exception(message)
