/*
 * Shows a title and a description for an empty search, built on the data-binding base component
 * that handles inflation and model binding. A model marked default is swapped for the message from
 * the injected SuggestionSearchText before anything is bound, and empty strings hide their text
 * view.
 */
package com.renretix.home.ui.component.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.home.databinding.LayoutEmptySuggestionViewBinding
import com.renretix.home.helper.SuggestionSearchText
import org.koin.core.KoinComponent
import org.koin.core.inject

class EmptySuggestionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDataBindingComponent<EmptySearchUiModel, EmptySearchUiModel, LayoutEmptySuggestionViewBinding>(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Resolved from Koin lazily, on first use in bind.
     */
    private val suggestionSearchText: SuggestionSearchText by inject()

    init {
        // Fills the parent's width and wraps its height; set before defaultConfiguration runs.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        defaultConfiguration()
    }

    override fun inflateLayout(from: LayoutInflater): LayoutEmptySuggestionViewBinding {
        return LayoutEmptySuggestionViewBinding.inflate(from, this, true)
    }

    private fun TextView.setContent(content: String) {
        // Only a zero-length string hides the view; a string of spaces stays visible.
        visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        text = content
    }

    override fun bind(model: EmptySearchUiModel) {
        // The replacement is also passed to super.bind, so the base class holds the substituted
        // model, not the default one.
        val useModel = if (model.isDefault) suggestionSearchText.getEmptyMessage() else model

        super.bind(useModel)
        with(binding) {
            textTitleEmptySearchWithSuggestion.setContent(useModel.title)
            textDescriptionEmptySearchWithSuggestion.setContent(useModel.description)
        }
    }

}
