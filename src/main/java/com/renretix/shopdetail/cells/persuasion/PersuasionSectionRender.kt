/*
 * Renders persuasion cells. create inflates the persuasion_section layout, and bind passes the
 * model's persuasion type and message to the CustomViewPersuasion inside it.
 */
package com.renretix.shopdetail.cells.persuasion

import android.view.View
import android.view.ViewGroup
import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.models.models.Session
import com.renretix.shopdetail.persuasion.CustomViewPersuasion
import javax.inject.Inject

class PersuasionSectionRender @Inject constructor(val session: Session): ViewRenderer<PersuasionSectionViewModel, View>(PersuasionSectionViewModel::class) {

    override fun bind(view: View, model: PersuasionSectionViewModel, position: Int) {
        // The view is looked up on every bind, so a recycled cell is reloaded with the new model's
        // values.
        val customViewPersuasion = view.findViewById<CustomViewPersuasion>(R.id.customViewPersuasion)
        customViewPersuasion.load(model.persuasionType, model.message)
    }

    override fun create(parent: ViewGroup) : View {
        return inflate(R.layout.persuasion_section, parent)
    }
}
