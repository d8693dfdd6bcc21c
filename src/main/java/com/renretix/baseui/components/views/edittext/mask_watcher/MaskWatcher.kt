/*
 * TextWatcher that fills in mask characters as the user types; '#' marks a typed position and any
 * other character is a separator. The mask is applied only when the text grows: deletions set
 * isDeleting and skip it, and isRunning stops the watcher's own edits from reentering
 * afterTextChanged. Text longer than the mask is cut back to its length.
 */
package com.renretix.baseui.components.views.edittext.mask_watcher

import android.text.Editable
import android.text.TextWatcher

open class MaskWatcher(private val mask: String, private val callback: MaskCallback? = null) : TextWatcher {
    private var isRunning: Boolean = false
    private var isDeleting: Boolean = false

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // A change that removes more characters than it adds counts as a deletion.
        this.isDeleting = count > after
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(editable: Editable) {
        // Called on every change, including deletions and the watcher's own nested edits.
        callback?.onTextChanged()
        if (isRunning || isDeleting) {
            return
        }

        isRunning = true
        val length = editable.length

        if (length < mask.length) {
            // Example with mask "##/##": typing "12" gives length 2, mask[2] is '/', so the text
            // becomes "12/".
            if (mask[length] != '#') {
                editable.append(mask[length])
            } else if (length > 0 && mask[length - 1] != '#') {
                // Re-insert the separator that precedes the current placeholder
                val index = length - 1
                editable.insert(index, mask, index, length)
            }
        } else if (length > mask.length) {
            // Removes every character from mask.length on, so the text never exceeds the mask.
            editable.delete(mask.length, length)
        }

        isRunning = false
    }
}
