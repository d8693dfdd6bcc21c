/*
 * Supplies the Google server client id by reading the default_web_client_id string resource
 * through ResourceProvider on every access.
 */
package com.renretix.auth

import com.renretix.R
import com.renretix.repository.ResourceProvider
import com.renretix.useraccount.v1.infrastructure.services.GoogleLoginHelper

class GoogleLoginHelperImpl : GoogleLoginHelper {
    override val googleServerClientId: String
        get() = ResourceProvider.getString(R.string.default_web_client_id)
}
