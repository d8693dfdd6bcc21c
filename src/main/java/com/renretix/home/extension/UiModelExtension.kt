/*
 * Derives business-type names from a VerticalsUiModel's verticals, either all of them or only the
 * non-visible ones, and uses String.empty() when extra is null.
 */
package com.renretix.home.extension

import com.renretix.home.ui.component.verticals.VerticalsUiModel
import com.renretix.models.extensions.empty

val VerticalsUiModel.hideVerticalsNames: List<String> get() = this.verticals.filter { !it.isVisible }.map { it.extra?.businessType ?: String.empty() }

val VerticalsUiModel.verticalsNames: List<String> get() = this.verticals.map { it.extra?.businessType ?: String.empty() }
