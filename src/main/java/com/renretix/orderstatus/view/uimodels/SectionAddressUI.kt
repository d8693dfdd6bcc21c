/*
 * Data class whose six mutable properties override Section's and all default to null, so an empty
 * instance is valid.
 */
package com.renretix.orderstatus.view.uimodels

data class SectionAddressUI(
    override var type: Type? = null,
    override var tittle: String? = null,
    override var description: String? = null,
    override var imageUrl: String? = null,
    override var verticalPadding: Int? = null,
    override var action: Action? = null,
) : Section()
