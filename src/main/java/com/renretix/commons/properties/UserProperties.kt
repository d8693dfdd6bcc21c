/*
 * User id and hash, a new-user flag, and saving personalization data.
 */
package com.renretix.commons.properties

interface UserProperties {
    fun userId(): Long?

    fun userHash(): String?

    fun hasUserHash(): Boolean

    fun isNew(): Boolean

    fun savePersonalizationData(data: Map<String, Any>)
}
