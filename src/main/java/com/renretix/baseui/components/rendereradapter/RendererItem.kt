package com.renretix.baseui.components.rendereradapter

/**
 * An item as the RendererAdapter holds it: whether it still has to be animated in, and whether it
 * was added as an extra at a fixed position.
 */
class RendererItem<T>(val viewModel: T, var animate: Boolean = true, val isExtra: Boolean = false)
