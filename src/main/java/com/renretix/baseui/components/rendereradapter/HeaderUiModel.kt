package com.renretix.baseui.components.rendereradapter

import android.view.View

/**
 * The adapter's header cell: it shows the view getLayout builds, if any.
 */
class HeaderUiModel {

    var getLayout: (() -> View)? = null
}
