/*
 * Holds the text shown as the title of a vertical section.
 */
package com.renretix.home.ui.component.verticaltitle

class VerticalTitleViewModel(val title: String)
