package com.renretix.commons.util.mapper

/**
 * Thrown when MapperFactory holds no mapper between the two requested types.
 */
class NullMapException(message: String) : RuntimeException(message)
