package com.renretix.baseui.components.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.renretix.baseui.R

/**
 * Add the functionality of truncating the error text and allow just one line.
 */
class PeyaTextInputLayout(
    context: Context,
    private val attrs: AttributeSet? = null
) :
    TextInputLayout(context, attrs) {

    /**
     * Flag that indicates if the element should truncate the error text
     */
    private var truncateErrorText = false

    /**
     * attrs is null when the view is built in code, and truncation then stays off.
     */
    init {
        attrs?.let {
            initView(it)
        }
        if (isErrorEnabled) setErrorEnabled(true)
    }

    /**
     * Initialize the view with properties defined in the XML file.
     */
    private fun initView(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PeyaTextInputLayout, 0, 0)
        try {
            truncateErrorText = typedArray.getBoolean(R.styleable.PeyaTextInputLayout_truncateError, false)
        } catch (ignored: Exception) {
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            typedArray.recycle()
        }
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        // Disabling the error leaves the error view untouched.
        if (!enabled) return
        try {
            if (truncateErrorText) {
                // textinput_error is the id Material gives the error TextView; it is looked up
                // only after super has enabled the error.
                findViewById<TextView>(R.id.textinput_error).apply {
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
        } catch (ed: Exception) {
        }
    }
}
