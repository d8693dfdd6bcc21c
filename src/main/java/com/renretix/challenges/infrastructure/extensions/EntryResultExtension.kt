/*
 * Converts an entry result into the domain Entry, copying content, image and title unchanged.
 */
package com.renretix.challenges.infrastructure.extensions

import com.renretix.challenges.domain.entities.Entry
import com.renretix.challenges.infrastructure.models.EntryResult

fun EntryResult.toDomain() = Entry(content = content, image = image, title = title)
