/*
 * Builds each spinner row through ArrayAdapter's default views, then sets the regular font on it.
 * This applies to both the closed spinner and its drop-down list.
 */
package com.renretix.listadapters.payment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.renretix.baseui.utils.ui.FontsUtil

/**
 * The card form's month and year spinners: one text row per value, in the app's regular font.
 */
class YearSpinnerAdapter(
    context: Context,
    @LayoutRes resource: Int,
    values: ArrayList<String>,
    private val fontsUtil: FontsUtil
) : ArrayAdapter<String>(context, resource, values) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        withFont(super.getView(position, convertView, parent))

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        withFont(super.getDropDownView(position, convertView, parent))

    private fun withFont(view: View): View {
        (view as? TextView)?.typeface = fontsUtil.regular
        return view
    }
}
