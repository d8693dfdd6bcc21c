package com.renretix.baseui.components.spinner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.renretix.baseui.R

/**
 *   Spinner but with 2 customized properties:
 *   Color: by default, the spinner takes the color of the form (.styles) with which is defined.
 *          After the change of state (drawableStateChanged), you will take the default color
 *   Selection: selecting the already selected position notifies the item selected listener again
 * */
class CustomSpinner : AppCompatSpinner {

  private var mListener: OnSpinnerEventsListener? = null
  private var mOpenInitiated = false

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

  /**
   * Delegates to the two-argument overload without animation, so a repeated position also
   * re-notifies the listener.
   */
  override fun setSelection(position: Int) {
    setSelection(position, false)
  }

  override fun drawableStateChanged() {
    super.drawableStateChanged()
    // Tint the color of the spinner as default appearance
    val colorStateList = ContextCompat.getColorStateList(context, R.color.spinner_common_selector)
    // Tint is reapplied on every state change so the colour follows the selector for the current
    // state.
    val drawable = DrawableCompat.wrap(background)
    DrawableCompat.setTintList(drawable, colorStateList)
    ViewCompat.setBackground(this, drawable)
  }

  override fun performClick(): Boolean {
    mOpenInitiated = true
    // Fires before super.performClick, which opens the dropdown.
    mListener?.onSpinnerOpened()

    return super.performClick()
  }

  override fun setSelection(position: Int, animate: Boolean) {
    // Captured before super.setSelection changes selectedItemPosition; afterwards it could not
    // tell a repeat from a new choice.
    val sameSelected = position == selectedItemPosition
    super.setSelection(position, animate)
    // Manually notify listener if there is no user real selection
    if (sameSelected) {
      onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
    }
  }

  fun setSpinnerEventsListener(onSpinnerEventsListener: OnSpinnerEventsListener) {
    mListener = onSpinnerEventsListener
  }
}
