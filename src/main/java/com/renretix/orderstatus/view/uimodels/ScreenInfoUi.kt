/*
 * Screen text trio; each field defaults to String.empty(), so callers may pass any subset.
 */
package com.renretix.orderstatus.view.uimodels

import com.renretix.models.extensions.empty

data class ScreenInfoUi (
    val title: String = String.empty(),
    val subtitle: String = String.empty(),
    val description:String = String.empty()
    )
