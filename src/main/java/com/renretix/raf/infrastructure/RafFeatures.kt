package com.renretix.raf.infrastructure

/**
 * Holds the available feature flags
 */
object RafFeatures {
    /**
     * Feature flag key gating availability of refer-a-friend.
     */
    const val AVAILABILITY_FLAG = "android-raf"
}
