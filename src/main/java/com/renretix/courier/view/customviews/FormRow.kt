/*
 * A full-width row that shows a title, an optional selection text and a button whose label depends
 * on whether a selection is present. XML attributes can set the title, selection, both button
 * labels and button visibility. Every setter that changes the button's inputs ends by calling
 * updateButton, so the label always matches the current selection text. onTap attaches the
 * caller's action to the button.
 */
package com.renretix.courier.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.renretix.baseui.extensions.setVisible
import com.renretix.courier.R

class FormRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var showButton = true

    /**
     * Defaults come from string resources; XML attributes or the setters can replace them.
     */
    private var buttonSelectText: String = context.resources.getString(R.string.option_cell_select)
    private var buttonEditText: String = context.resources.getString(R.string.option_cell_edit)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.courier_form_row_layout, this)
        // A row built in code without attributes keeps the default labels and a visible button.
        attrs?.let { initAttrs(it) }
    }

    private fun initAttrs(attrs: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.FormRow, 0, 0)

        setTitle(a.getString(R.styleable.FormRow_title))

        // This runs before the custom labels are read, so the button first gets a default label;
        // the later setters call updateButton again, so the final label reflects any override.
        setSelection(a.getString(R.styleable.FormRow_selection))
        a.getString(R.styleable.FormRow_buttonSelectText)?.let { setButtonSelectText(it) }
        a.getString(R.styleable.FormRow_buttonEditText)?.let { setButtonEditText(it) }

        // When the attribute is absent, the button stays visible.
        setButtonVisible(a.getBoolean(R.styleable.FormRow_buttonVisible, true))
        a.recycle()
    }

    fun setTitle(text: String?) {
        findViewById<TextView>(R.id.title).text = text
    }

    fun setSelection(text: String?) {
        // Null or blank text hides the selection view; for example, "  " hides it.
        findViewById<TextView>(R.id.selection).setVisible(!text.isNullOrBlank())
        findViewById<TextView>(R.id.selection).text = text
        updateButton()
    }

    fun setButtonVisible(visible: Boolean) {
        showButton = visible
        updateButton()
    }

    fun setButtonSelectText(text: String) {
        buttonSelectText = text
        updateButton()
    }

    fun setButtonEditText(text: String) {
        buttonEditText = text
        updateButton()
    }

    fun updateButton() {
        findViewById<TextView>(R.id.button).setVisible(showButton)
        // The label is read from the selection view, so setSelection must set that text before
        // calling this; "" gives buttonSelectText and "Visa" gives buttonEditText.
        findViewById<TextView>(R.id.button).text = if (findViewById<TextView>(R.id.selection).text.isNullOrBlank()) buttonSelectText else buttonEditText
    }

    fun onTap(function: () -> Unit) {
        // Each call replaces the previous click listener.
        findViewById<TextView>(R.id.button).setOnClickListener { function() }
    }
}
