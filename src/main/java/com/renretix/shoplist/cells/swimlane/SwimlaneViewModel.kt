/*
 * Data for one swimlane row: its code, texts, items, link flags, type, tracking object and grid
 * span count. Only the secondary constructor sets swimlaneExtraData; the primary one leaves it
 * null. type exposes swimlaneType.value to the renderer framework.
 */
package com.renretix.shoplist.cells.swimlane

import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import com.renretix.home.model.SwimlaneExtraData
import com.renretix.models.enums.SwimlaneViewModelType
import com.renretix.models.tracking.TrackingSwimlane

@Deprecated("Migrate to specific swimLane")
class SwimlaneViewModel(
    val code: String,
    val title: String,
    description: String?,
    val item: List<*>,
    val viewAll: Boolean,
    val female: Boolean,
    val swimlaneType: SwimlaneViewModelType,
    val trackingSwimlane: TrackingSwimlane,
    val gridSpanCount: Int) : RendererViewModel() {

    /**
     * Can be changed only from inside this class.
     */
    var description: String? = description
        private set

    var swimlaneExtraData: SwimlaneExtraData? = null
        private set
    /**
     * Unlike the primary constructor, this one requires a non-null description and extra data.
     */
    constructor(code: String,
                title: String,
                description: String,
                item: List<*>, viewAll: Boolean,
                female: Boolean,
                type: SwimlaneViewModelType,
                swimlaneExtraData: SwimlaneExtraData,
                trackingSwimlane: TrackingSwimlane,
                gridSpanCount: Int) : this(code, title, description, item, viewAll, female,type,trackingSwimlane, gridSpanCount) {
        this.swimlaneExtraData = swimlaneExtraData
    }

    /**
     * Exact string comparison against the row's code.
     */
    fun isTheCodeType(code: String) = this.code == code

    override val type: String
        get() = swimlaneType.value
}
