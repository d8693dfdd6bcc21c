/*
 * Lazily reads the dev and production session tokens from the generated build configuration.
 */
package com.renretix.chat.services.network

import com.renretix.chat.BuildConfig

object SessionManager {
    val SESSION_TOKEN_DEV: String by lazy { BuildConfig.TOKEN_DEV }
    val SESSION_TOKEN: String by lazy { BuildConfig.TOKEN }
}
