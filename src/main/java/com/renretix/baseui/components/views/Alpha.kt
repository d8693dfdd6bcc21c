package com.renretix.baseui.components.views

/**
 * Shared alpha values for views, as floats from 0 to 1.
 */
object Alpha {

    /**
     * Alpha of 40% (0.4f)
     */
    public const val ALPHA_04: Float = 0.4f

    /**
     * Alpha of 100% (1.0f)
     */
    public const val ALPHA_1: Float = 1.0f
}
