/*
 * Clickable search bar that inflates its own layout, shows a description from an XML attribute or
 * from later code, and sends clicks on the whole bar to a replaceable callback.
 */
package com.renretix.activities.customviews.customsearch

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.renretix.R

class CustomSearchBar : RelativeLayout {
    private var textSearchDescription: String? = null
    /**
     * Starts as a no-op, so clicks before setListener is called do nothing.
     */
    private var onClick: () -> Unit = {}

    /**
     * Without attributes the description stays null until setTextSearchDescription is called.
     */
    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun getAttribute(attrs: AttributeSet?) {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomViewSearchBar)
            textSearchDescription = attributes.getString(titleIndex)
            attributes.recycle()
        }
    }

    private fun loadText(text: String?) {
        val textViewDescription = findViewById<TextView>(R.id.textViewSearch)
        textViewDescription.text = text
    }

    private fun setOnClickListener() {
        // The lambda reads onClick at click time, so a callback set later through setListener
        // still takes effect.
        setOnClickListener { onClick() }
    }

    fun initView(attrs: AttributeSet?) {
        // Inflation has to come first because loadText looks up textViewSearch, which exists only
        // once the layout is attached.
        inflate(context, R.layout.custom_view_search_bar, this)
        getAttribute(attrs)
        loadText(textSearchDescription)
        setOnClickListener()
    }

    fun setListener(onClick: () -> Unit) {
        this.onClick = onClick
    }

    fun setTextSearchDescription(textSearchDescription: String) {
        this.textSearchDescription = textSearchDescription
        loadText(textSearchDescription)
    }

    private companion object {
        private const val titleIndex = 0
    }
}
