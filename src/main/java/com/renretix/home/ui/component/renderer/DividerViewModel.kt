package com.renretix.home.ui.component.renderer

/**
 * A divider row of the shop list.
 */
class DividerViewModel
