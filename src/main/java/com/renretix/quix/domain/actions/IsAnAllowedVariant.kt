/*
 * Accepts only the two exact variant names; matching is case-sensitive.
 */
package com.renretix.quix.domain.actions

class IsAnAllowedVariant {

    operator fun invoke(variant: String): Boolean =
        variant == "quix" || variant == "quix_multiple"
}
