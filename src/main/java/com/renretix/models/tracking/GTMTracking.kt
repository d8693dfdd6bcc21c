package com.renretix.models.tracking

import java.io.Serializable

/**
 * The campaign tracking that earlier versions stored; Preferences reads it into the current type.
 */
class GTMTracking : Serializable {
    var utm_source: String? = null
    var utm_campaign: String? = null
    var utm_medium: String? = null
}
