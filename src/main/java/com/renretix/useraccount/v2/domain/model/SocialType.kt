/*
 * Enum with two constants, declared Serializable for use in Java serialization.
 */
package com.renretix.useraccount.v2.domain.model

import java.io.Serializable

enum class SocialType : Serializable {
    FACEBOOK,
    GOOGLE,
}
