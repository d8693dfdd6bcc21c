/*
 * Inflates a fixed header layout and sets its title from the program type stored on the renderer,
 * not from the bound model. Call setProgramType before a bind for the new title to show. Views
 * that are already bound keep their old text until they are bound again.
 */
package com.renretix.loyalties

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.models.models.loyalty.ProgramType
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderViewModel

import javax.inject.Inject

class AllianceHeaderRenderer @Inject constructor() :
    ViewRenderer<ShopsHeaderViewModel, View>(ShopsHeaderViewModel::class) {

    /**
     * Starts as DISCOUNTS. A null value is allowed, and bind then falls back to the discounts
     * title, the same as for any type other than BENEFITS.
     */
    private var programType: ProgramType? = ProgramType.DISCOUNTS

    override fun create(parent: ViewGroup): View = inflate(
        R.layout.alliance_discount_header,
        parent
    )

    fun setProgramType(programType: ProgramType?) {
        this.programType = programType
    }

    override fun bind(view: View, model: ShopsHeaderViewModel, position: Int) {
        val titleTextView = view.findViewById<TextView>(R.id.restaurants_discounts)

        val stringId = when (programType) {
            ProgramType.DISCOUNTS -> view.context.getString(R.string.restaurant_with_discounts)
            ProgramType.BENEFITS -> view.context.getString(R.string.restaurants_with_benefits)
            else -> view.context.getString(R.string.restaurant_with_discounts)
        }

        titleTextView.text = stringId
    }
}
