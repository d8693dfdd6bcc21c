/*
 * Renders a dismissable note banner whose text and background come from XML attributes or
 * setDescription. Both constructors run initView, which inflates the layout, reads attributes,
 * applies them and wires close clicks to the listener unless the note is blocked.
 */
package com.renretix.activities.customviews.note

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

import com.renretix.R

import kotlinx.android.synthetic.main.custom_view_note.view.*

class CustomViewNote : LinearLayout {

    // Set from the description attribute or setDescription, and stays null when no attributes are
    // given.
    private var description: String? = null

    private var backgroundColor: Drawable? = null

    // While true, taps on the close icon or the whole view are ignored.
    private var blocked = false

    var listener: CustomViewNoteListener? = null

    constructor(context: Context?) : super(context) {
        // Passing null attrs skips attribute reading, so the view starts with no text and the
        // layout's own background.
        initView(null)
    }

    constructor(ctx: Context?, attrs: AttributeSet?) : super(ctx, attrs) {
        initView(attrs)
    }

    private fun getAttribute(attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.CustomViewNote)
            description = ta.getString(R.styleable.CustomViewNote_description)
            backgroundColor = ta.getDrawable(R.styleable.CustomViewNote_color_background)
            // The typed array must be recycled after its values are copied out.
            ta.recycle()
        }
    }

    private fun loadButtonClose() {
        imageViewClose.setOnClickListener {
            if (!blocked) listener?.onCloseClick()
        }

        // Tapping anywhere on the note counts as a close, the same as the icon.
        this.setOnClickListener {
            if (!blocked) listener?.onCloseClick()
        }
    }

    private fun loadColor(colorId: Drawable?) {
        // A null drawable leaves the inflated container's background unchanged.
        colorId?.let {
            customViewContainer.background = it
        }
    }

    private fun loadDescription(description: String?) {
        textViewDescription.text = description
    }

    fun initView(attrs: AttributeSet?) {
        // Inflation must come first, because the synthetic view references below only resolve once
        // the children exist.
        inflate(context, R.layout.custom_view_note, this)
        getAttribute(attrs)

        loadDescription(description)
        loadColor(backgroundColor)
        loadButtonClose()
    }

    fun setBlocked(blocked: Boolean) {
        this.blocked = blocked
    }

    fun setDescription(description: String) {
        this.description = description
        loadDescription(description)
    }
}
