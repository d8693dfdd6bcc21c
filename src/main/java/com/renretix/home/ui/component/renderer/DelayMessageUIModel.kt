/*
 * Data for one delay message row: a type, a title and body text.
 */
package com.renretix.home.ui.component.renderer

class DelayMessageUIModel(val type: String, val title: String, val text: String)
