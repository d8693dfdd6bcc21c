/*
 * The social providers that a login through UserRegistry can name.
 */
package com.renretix.useraccount.v1.domain.model

enum class SocialProvider {
    FACEBOOK,
    GOOGLE
}
