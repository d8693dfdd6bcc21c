/*
 * Returns the session for a configuration, reusing the current one when it exists and creating a
 * new one only when that lookup gives null.
 */
package com.renretix.quix.domain.actions

import com.renretix.quix.domain.entities.Config
import com.renretix.quix.domain.entities.Session
import com.renretix.quix.domain.services.CreateSession
import com.renretix.quix.domain.services.GetCurrentSession

class GetSession(private val getCurrentSession: GetCurrentSession, private val createSession: CreateSession) {

    operator fun invoke(config: Config): Session {
        return getCurrentSession(config) ?: createSession(config)
    }
}
