package com.renretix.baseui.components.adapters.pager

/**
 * A page of a BasePagerAdapter; firstTime stays true until the page is first reported as shown.
 */
abstract class PagerItemUiModel {

    var firstTime: Boolean = true
}
