/*
 * Renders one delivery-time option: initializeComponents caches the option's TextView,
 * loadInformationInLayout writes the schedule text and switches colour and typeface by selection,
 * and cleanLayout blanks the text. initializeComponents must run first, since the other two
 * dereference the view with !!.
 */
package com.renretix.checkout.view.customviews

import android.view.View
import android.widget.TextView

import com.renretix.baseui.deprecated.pager.IComponent
import com.renretix.baseui.deprecated.pager.IViewHolderModel
import com.renretix.checkout.R

class DeliveryTimeViewHolder : IComponent {

    private var deliveryName: TextView? = null

    override fun cleanLayout() {
        deliveryName!!.text = ""
    }

    override fun initializeComponents(itemView: View) {
        deliveryName = itemView.findViewById<View>(R.id.textViewDeliveryOption) as TextView
    }

    override fun loadInformationInLayout(models: IViewHolderModel) {
        (models as DeliveryTimeCard).run {
            deliveryName!!.text = item.deliveryDate.scheduleToShow
            if (item.isSelected) {
                deliveryName!!.setTextColor(selectedColor)
                deliveryName!!.typeface = medium
            } else {
                deliveryName!!.setTextColor(normalColor)
                deliveryName!!.typeface = regular
            }
        }
    }
}
