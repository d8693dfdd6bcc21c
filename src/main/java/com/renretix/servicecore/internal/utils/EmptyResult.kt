package com.renretix.servicecore.internal.utils

/**
 * Reported through the error callback when a service answers with no items.
 */
class EmptyResult : RuntimeException()
