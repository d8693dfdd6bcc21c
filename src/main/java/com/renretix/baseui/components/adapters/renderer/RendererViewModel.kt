package com.renretix.baseui.components.adapters.renderer

/**
 * Item of a RendererAdapter that may name its renderer by type instead of by its class.
 */
abstract class RendererViewModel {

    open val type: String? = null
}
