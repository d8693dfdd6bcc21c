/*
 * Error screen with a title, description, image and up to two buttons, all filled in through
 * setters after construction. Every constructor inflates the same layout and wires both button
 * clicks once; each click reads the callback field at that moment, so the callback can be set at
 * any time and clicks before that do nothing. Setting a button's text also makes that button
 * visible, and the primary button additionally reveals the spacer between the buttons.
 */
package com.renretix.baseui.components.views.error

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renretix.baseui.R
import com.renretix.baseui.components.views.error.ButtonTouchedCallback.ButtonType
import com.renretix.baseui.extensions.setVisible

class CustomErrorView : FrameLayout {

    private var callback: ButtonTouchedCallback? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Inflated with no parent and then added as the single child of this FrameLayout.
        addView(inflate(context, R.layout.custom_error, null))

        // Looked up after addView, so the ids resolve inside the inflated layout.
        findViewById<Button>(R.id.btn_primary).setOnClickListener {
            this.callback?.onTouch(ButtonType.PRIMARY)
        }

        findViewById<Button>(R.id.btn_secondary).setOnClickListener {
            this.callback?.onTouch(ButtonType.SECONDARY)
        }
    }

    fun setDescription(@StringRes resource: Int) {
        findViewById<TextView>(R.id.tv_description).setText(resource)
    }

    fun setDescription(description: String) {
        findViewById<TextView>(R.id.tv_description).text = description
    }

    fun setImageResource(@DrawableRes resource: Int) {
        findViewById<ImageView>(R.id.iv_image).setImageResource(resource)
    }

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    fun setOnButtonTouchedCallback(callback: ButtonTouchedCallback) {
        this.callback = callback
    }

    fun setPrimaryButtonText(@StringRes resource: Int) {
        findViewById<Button>(R.id.btn_primary).setVisible()
        // The spacer is shown only together with the primary button, never by the secondary
        // setters.
        findViewById<Space>(R.id.buttons_spacer).setVisible()
        findViewById<Button>(R.id.btn_primary).setText(resource)
    }

    fun setPrimaryButtonText(text: String) {
        findViewById<Button>(R.id.btn_primary).setVisible()
        findViewById<Space>(R.id.buttons_spacer).setVisible()
        findViewById<Button>(R.id.btn_primary).text = text
    }

    fun setSecondaryButtonText(@StringRes resource: Int) {
        findViewById<Button>(R.id.btn_secondary).setVisible()
        findViewById<Button>(R.id.btn_secondary).setText(resource)
    }

    fun setSecondaryButtonText(text: String) {
        findViewById<Button>(R.id.btn_secondary).setVisible()
        findViewById<Button>(R.id.btn_secondary).text = text
    }

    fun setTitle(@StringRes resource: Int) {
        findViewById<TextView>(R.id.tv_title).setText(resource)
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }
}
