package com.renretix.servicecore.internal.utils

/**
 * Reported through the error callback when a reply breaks a business rule.
 */
class BusinessLogicException : RuntimeException()
