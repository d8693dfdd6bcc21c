/*
 * Declares one method that returns a View for a given parent ViewGroup.
 */
package com.renretix.commons.view

import android.view.View
import android.view.ViewGroup

interface ProductUIComponent {

    fun deliveryFreeTag(parent: ViewGroup, attach: Boolean): View
}
