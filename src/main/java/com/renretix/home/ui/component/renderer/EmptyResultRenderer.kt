/*
 * Renders the empty search result row. create inflates the layout and keeps its binding in a
 * field, so create must run before bind. bind then sets a message built from the search query and
 * a button action that calls the handler given to onClick.
 */
package com.renretix.home.ui.component.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.R
import com.renretix.home.databinding.LayoutEmptyResultBinding

internal class EmptyResultRenderer : ViewRenderer<EmptyResultViewModel, View>(EmptyResultViewModel::class) {

    override fun create(parent: ViewGroup): View {
        _binding = LayoutEmptyResultBinding.inflate(LayoutInflater.from(parent.context))
        return _binding.root
    }

    private lateinit var _binding: LayoutEmptyResultBinding
    /**
     * Stays a no-op until onClick supplies a handler.
     */
    private var onButtonClicked: () -> Unit = { }

    fun onClick(onClick: () -> Unit) {
        onButtonClicked = onClick
    }

    override fun bind(view: View, model: EmptyResultViewModel, position: Int) {
        _binding.message = view.context.getString(R.string.text_empty_result, model.searchQuery)
        _binding.onAction = View.OnClickListener { onButtonClicked() }
    }
}
