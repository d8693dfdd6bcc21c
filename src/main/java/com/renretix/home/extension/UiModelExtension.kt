package com.renretix.home.extension

import com.renretix.home.ui.component.verticals.VerticalsUiModel
import com.renretix.models.extensions.empty

/**
 * Yields one entry per hidden vertical; verticals without extra data give an empty name.
 */
fun VerticalsUiModel.getHideVerticalsNames(): List<String> = this.verticals.filter { !it.isVisible }.map { it.extra?.businessType ?: String.empty() }

fun VerticalsUiModel.getVerticalsNames(): List<String> = this.verticals.map { it.extra?.businessType ?: String.empty() }
