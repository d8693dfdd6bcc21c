/*
 * Data class overriding Section's mutable properties; generated equals, hashCode and copy use
 * every constructor field.
 */
package com.renretix.orderstatus.view.uimodels

data class SectionDetail(
    override var type: Type? = null,
    override var tittle: String? = null,
    override var description: String? = null,
    override var imageUrl: String? = null,
    override var verticalPadding: Int? = null,
    override var action: Action? = null,
    override var orderId: Long = -1,
    override var actionEnable: Boolean? = true,
) : Section()
