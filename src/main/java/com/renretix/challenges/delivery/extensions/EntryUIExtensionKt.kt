/*
 * Maps a domain Entry to its UI model, copying content, title and image unchanged.
 */
package com.renretix.challenges.delivery.extensions

import com.renretix.challenges.delivery.model.EntryUI
import com.renretix.challenges.domain.entities.Entry

fun Entry.toEntryUI() = EntryUI(
    content = content,
    title = title,
    image = image
)
