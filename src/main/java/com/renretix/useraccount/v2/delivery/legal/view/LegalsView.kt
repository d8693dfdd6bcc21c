/*
 * Shows text with tappable terms-and-conditions and privacy-policy phrases that open the matching
 * legal page in WebViewActivity. A tap goes to LegalsViewModel, which publishes a LegalUrl on
 * legalUrl. The view observes that value and starts the web screen with a localized title. The
 * view model and observer are wired only while the view is attached and its context is a
 * LifecycleOwner, and the observer is removed on detach.
 */
package com.renretix.useraccount.v2.delivery.legal.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renretix.baseui.views.WebViewActivity
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.delivery.legal.LegalType
import com.renretix.useraccount.v2.delivery.legal.LegalUrl
import com.renretix.useraccount.v2.delivery.spannable.SpannableTextView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LegalsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : SpannableTextView(context, attributeSet) {

    private var viewModel: LegalsViewModel? = null
    @ColorInt private var spannableColor: Int = 0
    private val legalUrlObserver = Observer<LegalUrl> { legalUrl -> openLegalUrl(legalUrl) }

    init {
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.LegalsView, 0, 0)
            .run {
                try {

                    // Falls back to the white color resource when the layout gives no
                    // spannableColor. It must be read before setupLegalLinks, which passes the
                    // current value to each span.
                    spannableColor = getColor(
                        R.styleable.LegalsView_spannableColor,
                        ResourcesCompat.getColor(resources, R.color.white, null)
                    )

                } finally {
                    recycle()
                }
            }
        setupLegalLinks()
    }

    private fun findTitle(type: LegalType): String {
        return when (type) {
            LegalType.TERMS_AND_CONDITIONS -> context.getString(R.string.span_terms_and_conditions)
            LegalType.PRIVACY_POLICY -> context.getString(R.string.span_privacy_policy)
        }
    }

    /**
     * Returns null in the layout editor or when the context is not a LifecycleOwner, which leaves
     * viewModel null and makes the links do nothing.
     */
    private fun geLifecycleOwnerOrThrow(): LifecycleOwner? {
        return when {
            isInEditMode -> null
            context is LifecycleOwner -> context as LifecycleOwner
            else -> null
        }
    }

    private fun observeLegalUrl(lifecycleOwner: LifecycleOwner) = viewModel?.legalUrl?.observe(lifecycleOwner, legalUrlObserver)

    private fun openLegalUrl(legalUrl: LegalUrl) {
        // The web screen's title comes from the legal type, using the same string as the tappable
        // phrase.
        WebViewActivity.getIntent(context, findTitle(legalUrl.type), legalUrl.url).also(context::startActivity)
    }

    private fun setupLegalLinks() {
        setupTermsAndConditions()
        setupPrivacyPolicy()
        applySpans()
    }

    private fun setupPrivacyPolicy() {
        addClickableSpan(
            context.getString(R.string.span_privacy_policy),
            { viewModel?.onLegalClick(LegalType.PRIVACY_POLICY) },
            spannableColor
        )
    }

    private fun setupTermsAndConditions() {
        addClickableSpan(
            context.getString(R.string.span_terms_and_conditions),
            { viewModel?.onLegalClick(LegalType.TERMS_AND_CONDITIONS) },
            spannableColor
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Until this runs, the span lambdas see a null viewModel, so taps before attachment are
        // ignored.
        viewModel = geLifecycleOwnerOrThrow()?.getViewModel()
        geLifecycleOwnerOrThrow()?.let(::observeLegalUrl)
    }

    override fun onDetachedFromWindow() {
        viewModel?.legalUrl?.removeObserver(legalUrlObserver)
        super.onDetachedFromWindow()
    }
}
