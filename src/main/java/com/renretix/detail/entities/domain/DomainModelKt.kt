@file:JvmName("DomainModelKt")

package com.renretix.detail.entities.domain

import com.renretix.models.results.GetProductOptionsByProductIDResult

/**
 * Number of product options, or 0 when the result or its options are missing.
 */
fun GetProductOptionsByProductIDResult?.safeCount(): Int {
    // Works on a null receiver, so callers need no safe call.
    return this?.productOptions.orEmpty().size
}
