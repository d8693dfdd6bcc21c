package com.renretix.cart.service.repository.models

/**
 * File-private, so only code inside this file can read this key.
 */
private const val CAPACITY_CONTROL = "controlCapacity"
