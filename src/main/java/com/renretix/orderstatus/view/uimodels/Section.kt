/*
 * Abstract base with open, mutable, defaulted properties, so subclasses can be built without
 * arguments and override any of them.
 */
package com.renretix.orderstatus.view.uimodels

abstract class Section(
    open var type: Type? = null,
    open var tittle: String? = null,
    open var description: String? = null,
    open var imageUrl: String? = null,
    open var verticalPadding: Int? = null,
    open var action: Action? = null,
    open var actionEnable: Boolean? = false,
    open var orderId: Long = 0
) {
    /**
     * Same three names as Type, yet a distinct enum type.
     */
    enum class Action { RECEIPT,
        ADDRESS,
        PHONE }
    enum class Type { RECEIPT,
        ADDRESS,
        PHONE }
}
