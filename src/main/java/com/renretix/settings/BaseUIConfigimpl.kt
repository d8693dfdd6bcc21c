/*
 * Implements BaseUIConfig by returning a fixed string for castleKey.
 */
package com.renretix.settings

import com.renretix.baseui.di.BaseUIConfig

class BaseUIConfigimpl : BaseUIConfig {
    override fun castleKey(): String {
        return "CASTLE_PUBLISHABLE_KEY_PLACEHOLDER"
    }
}
