package com.renretix.location.utils

/**
 * Base of the adapters that put an SDK object behind a commons interface; original is the SDK
 * object.
 */
abstract class Wrapper<T>(
    open val original: T
)
