/*
 * Answers user questions from the Session, with Preferences supplying the new-user flag and
 * holding personalization data.
 */
package com.renretix.global.properties

import com.renretix.commons.properties.UserProperties
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.utils.Preferences

class UserPropertiesImpl(private val session: Session) : UserProperties {

    override fun userId() = session.userId

    /**
     * Falls back in order: the session hash, then the hash in Preferences, then an empty string.
     */
    override fun userHash() = session.userHash ?: Preferences.userHash ?: String.empty()

    override fun hasUserHash() = session.hasUserHash()

    override fun isNew() = Preferences.isNewUser

    override fun savePersonalizationData(data: Map<String, Any>) {
        Preferences.savePersonalizationData(data)
    }
}
