/*
 * Callback for a tap on a section's info, passing that section's Section.Action.
 */
package com.renretix.orderstatus.view.customviews.sectioninfo

import com.renretix.orderstatus.view.uimodels.Section

interface SectionInfoClickListener {
    fun onSectionInfoClickListener(action: Section.Action)
}
