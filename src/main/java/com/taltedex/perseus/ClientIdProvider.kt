package com.taltedex.perseus

import com.taltedex.persistence.cache.LocalStorage

/**
 * The install's client id: made once and kept in the SDK's storage.
 */
class ClientIdProvider(private val perseusLocalStorage: LocalStorage) {

    @Synchronized
    fun getClientId(): String =
        perseusLocalStorage.getString(CLIENT_ID_KEY)
            ?: PerseusRandomIdGenerator.createUniqueIdentifier().also { perseusLocalStorage.putString(CLIENT_ID_KEY, it) }

    companion object {
        private const val CLIENT_ID_KEY = "perseus_client_id"
    }
}
