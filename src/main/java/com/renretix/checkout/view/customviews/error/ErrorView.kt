/*
 * A custom ConstraintLayout that shows an error with an icon, a title, a description and up to two
 * buttons. Construction inflates the layout, fills the children from XML attributes and hides the
 * secondary button. Callers then overwrite the content either in one call from an ErrorDataConfig
 * or through chained setters that each return the view. The secondary button stays hidden until a
 * non-null secondary action is set, and show and hide toggle the whole view.
 */
package com.renretix.checkout.view.customviews.error

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.renretix.checkout.R

class ErrorView : ConstraintLayout {

    private lateinit var errorIcon: ImageView
    private lateinit var errorTitle: TextView
    private lateinit var errorDescription: TextView
    private lateinit var primaryButton: Button
    private lateinit var secondaryButton: Button
    private var secondaryAction: ErrorViewAction? = null

    /**
     * The only constructor takes an AttributeSet, so the view is built with attributes, as when
     * inflated from XML. Inflation must run first because loadAttributes finds the children by id.
     */
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        inflate(context, R.layout.error_view, this) as View
        loadAttributes(attributes)
        configureView()
    }

    private fun configureView() {
        // secondaryAction is still null at this point in construction, so the secondary button
        // always starts hidden even when XML gave it text.
        if (secondaryAction == null) hideSecondaryCtaVisibility()
    }

    private fun loadAttributes(attr: AttributeSet){
        // An attribute missing from the XML yields a null string or drawable, which leaves that
        // child empty.
        val array = context.obtainStyledAttributes(attr, R.styleable.ErrorView)
        errorIcon = findViewById(R.id.errorIcon)
        errorIcon.setImageDrawable(array.getDrawable(R.styleable.ErrorView_errorIcon))
        errorTitle = findViewById(R.id.errorTitle)
        errorTitle.text = array.getString(R.styleable.ErrorView_errorTitle)
        errorDescription = findViewById(R.id.errorMessage)
        errorDescription.text = array.getString(R.styleable.ErrorView_errorDescription)
        primaryButton = findViewById(R.id.primaryButton)
        primaryButton.text = array.getString(R.styleable.ErrorView_primaryCTA)
        secondaryButton = findViewById(R.id.secondaryButton)
        secondaryButton.text = array.getString(R.styleable.ErrorView_secondaryCTA)

        // The typed array is returned only after every attribute has been read from it.
        array.recycle()
    }

    /**
     * Replaces the title, the description, both button texts and both actions, but keeps the icon
     * set from XML or setErrorImage. A null secondaryAction hides the secondary button.
     */
    fun buildViewByErrorDataConfig(errorDataConfig: ErrorDataConfig): ErrorView {
        errorTitle.text = errorDataConfig.title
        errorDescription.text = errorDataConfig.description
        primaryButton.text = errorDataConfig.primaryCta
        setPrimaryAction(errorDataConfig.primaryAction)
        secondaryButton.text = errorDataConfig.secondaryCta
        setSecondaryAction(errorDataConfig.secondaryAction)
        return this
    }

    fun hide() {
        visibility = GONE
    }

    fun setErrorDescriptionText(@StringRes description: Int): ErrorView {
        errorDescription.setText(description)
        return this
    }

    fun setErrorImage(@DrawableRes image: Int): ErrorView {
        errorIcon.setImageDrawable(context.getDrawable(image))
        return this
    }

    fun setErrorTitleText(@StringRes title: Int): ErrorView {
        errorTitle.setText(title)
        return this
    }

    fun setPrimaryAction(errorAction: ErrorViewAction): ErrorView {
        primaryButton.setOnClickListener { errorAction.action() }
        return this
    }

    fun setPrimaryText(@StringRes primaryCTA: Int): ErrorView {
        primaryButton.setText(primaryCTA)
        return this
    }

    fun setSecondaryAction(errorAction: ErrorViewAction?): ErrorView {
        secondaryAction = errorAction
        if (errorAction != null) {
            showSecondaryCtaVisibility()
            secondaryButton.setOnClickListener { errorAction.action() }
        } else {
            hideSecondaryCtaVisibility()
        }
        return this
    }

    fun setSecondaryText(@StringRes secondaryCTA: Int): ErrorView {
        secondaryButton.setText(secondaryCTA)
        return this
    }

    fun show() {
        visibility = VISIBLE
    }

    private fun hideSecondaryCtaVisibility() {
        secondaryButton.visibility = GONE
    }

    private fun showSecondaryCtaVisibility() {
        secondaryButton.visibility = VISIBLE
    }

}
