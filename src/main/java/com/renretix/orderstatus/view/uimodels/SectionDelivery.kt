/*
 * Data class overriding Section's mutable properties; each field defaults to null except
 * actionEnable, which defaults to true.
 */
package com.renretix.orderstatus.view.uimodels

data class SectionDelivery(
    override var type: Type? = null,
    override var tittle: String? = null,
    override var description: String? = null,
    override var imageUrl: String? = null,
    override var verticalPadding: Int? = null,
    override var action: Action? = null,
    override var actionEnable: Boolean? = true,
) : Section()
