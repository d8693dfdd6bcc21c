package com.renretix.shoplist.services.datasource

/**
 * Holds an enabled or disabled state per flag name. clean drops every entry at once.
 */
interface ShopListFwfLocalDataSource {
    /**
     * Adds a feature flag entry.
     */
    suspend fun add(flagName: String, enable: Boolean)

    /**
     * Checks if a feature flag is enabled.
     */
    suspend fun isEnableFlag(flagName: String): Boolean

    /**
     * Removes a feature flag entry.
     */
    suspend fun remove(flagName:String):Boolean

    /**
     * Clears all entries.
     */
    suspend fun clean()
}
