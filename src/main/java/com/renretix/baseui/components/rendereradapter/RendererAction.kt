package com.renretix.baseui.components.rendereradapter

/**
 * Listener that a BaseViewRenderer forwards the events of its items of type C to.
 */
interface RendererAction<C>
