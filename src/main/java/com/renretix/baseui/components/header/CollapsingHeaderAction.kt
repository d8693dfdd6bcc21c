package com.renretix.baseui.components.header

import com.renretix.baseui.components.header.action.HeaderAction

/**
 * Listener of a CollapsingHeaderLayout.
 */
interface CollapsingHeaderAction : HeaderAction
