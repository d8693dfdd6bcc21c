/*
 * Chooses whether ItemVerticalView loads a remote image or shows the more icon.
 */
package com.renretix.home.ui.component.verticals

enum class ItemVerticalType {
    DEFAULT,
    MORE
}
