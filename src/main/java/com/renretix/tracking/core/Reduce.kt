package com.renretix.tracking.core

/**
 * This holds only the conversion function. It keeps no state and runs nothing until block is
 * invoked.
 */
class Reduce<T, W>(val block: (T) -> W)  // reduce from T to W
