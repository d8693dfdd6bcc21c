/*
 * Wraps one read-only greeting string, with no @SerializedName key given for it.
 */
package com.renretix.useraccount.v2.infrastructure.model

data class WelcomeEventV2(val greeting: String)
