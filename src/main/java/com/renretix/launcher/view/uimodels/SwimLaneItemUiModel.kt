/*
 * Describes one swim lane as an always-enabled option whose title is its name and whose subtitle
 * is empty.
 */
package com.renretix.launcher.view.uimodels

import com.renretix.baseui.components.adapters.OptionUiModel
import com.renretix.launcher.businesslogic.entities.SwimLaneType
import com.renretix.models.extensions.empty

data class SwimLaneItemUiModel(
    val id: Long,
    val name: String,
    val code: String,
    val type: String,
    val more: Boolean,
    private val _selected: Boolean
) : OptionUiModel(isEnable = true, selected = _selected) {
    /**
     * Generated equals and copy ignore these body fields; a copy starts them at their defaults,
     * and equality uses the initial _selected flag.
     */
    var count: Int = 0

    var personalized: Boolean = false

    var position: Int = 0

    var total: Int = 0

    var deepLink: String = String.empty()

    var strategy: String = String.empty()

    override val subTitle: String
        get() = String.empty()

    override val title: String
        get() = name

    /**
     * Calls SwimLaneType.fromValue on the raw type string on each read, without caching the
     * result.
     */
    internal val domainType: SwimLaneType
        get() = SwimLaneType.fromValue(type)
}
