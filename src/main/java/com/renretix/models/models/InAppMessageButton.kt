/*
 * Holds a button's label text and its uri.
 */
package com.renretix.models.models

import com.renretix.models.extensions.empty

class InAppMessageButton {
    var text : String = String.empty()
    val uri: String = String.empty()
}
