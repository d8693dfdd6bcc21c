/*
 * Keeps personalization attributes in Preferences: setup wipes them and asks the repository for
 * fresh data, while the other methods read, remove or list stored values directly.
 */
package com.renretix.global

import com.renretix.servicecore.repositories.PersonalizationRepository
import com.renretix.utils.Preferences

internal class PersonalizationManager(private val repository: PersonalizationRepository): PersonalizationManagerI {
    /**
     * Wiping before the fetch keeps old attributes from staying alongside new ones.
     */
    override fun setupPersonalization() {
        clearData()
        repository.getPersonalizationData()
    }

    override fun clearData() {
        Preferences.cleanPersonalizationData()
    }

    override fun <T> getAttribute(key: String): T? {
        return Preferences.getPersonalizationValue(key)
    }

    override fun removeAttribute(key: String) {
        Preferences.removePersonalizationAttribute(key)
    }

    override fun getAll(): Map<String, Any?> {
        return Preferences.getAllPersonalization()
    }
}
