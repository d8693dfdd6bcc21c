package com.renretix.baseui.components.views.edittext.mask_watcher

/**
 * Told by a MaskWatcher after every change of the masked text.
 */
interface MaskCallback {

    fun onTextChanged()
}
