/*
 * Shows one selectable choice row: a name and a tick icon that reflects the model's selected flag.
 * bindView wires a click handler that toggles the model, tells the listener and redraws the tick.
 * Because the handler and text are replaced on every bind, the same view can be rebound to
 * different models as it is recycled.
 */
package com.renretix.shopdetail.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.renretix.R
import com.renretix.extensions.ContextUtils

class ChoiceListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var view: View? = null
    private var itemChoiceClickListener: ItemChoiceClickListener? = null

    init {
        ContextUtils.getUiComponent(context).inject(this)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // With this as root, inflate attaches the layout and returns this FrameLayout, so view is
        // the whole row and a tap anywhere on it counts.
        view = inflate(context, R.layout.choice_item_view, this)

    }

    private fun showTick(viewModel: ChoiceListViewModel) {
        if(viewModel.selected) {
            findViewById<ImageView>(R.id.imageTick).visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so an unselected row keeps no space for the tick.
            findViewById<ImageView>(R.id.imageTick).visibility = View.GONE
        }
    }

    fun bindView(viewModel: ChoiceListViewModel, clickListener: ItemChoiceClickListener?) {
        this.itemChoiceClickListener = clickListener

        view?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A tap flips this model's selection before the listener runs; in single-choice
                // mode the listener then marks the tapped model selected again.
                viewModel.selected = !viewModel.selected
                clickListener?.onItemChoiceClick(viewModel)
                showTick(viewModel)
            }
        })

        findViewById<TextView>(R.id.choiceName).text = viewModel.name

        showTick(viewModel)
    }
}
