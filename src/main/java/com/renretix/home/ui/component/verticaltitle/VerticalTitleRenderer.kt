package com.renretix.home.ui.component.verticaltitle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.databinding.LayoutVerticalTitleBinding

class VerticalTitleRenderer : ViewRenderer<VerticalTitleViewModel, View>(VerticalTitleViewModel::class) {

    /**
     * Holds the binding from the latest create call; bind writes the title through the binding of
     * the view it receives.
     */
    private lateinit var _binding: LayoutVerticalTitleBinding

    override fun create(parent: ViewGroup): View {
        // Passing false keeps the inflated root detached; the parent only supplies layout params.
        _binding = LayoutVerticalTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return _binding.root
    }

    override fun bind(view: View, model: VerticalTitleViewModel, position: Int) {
        DataBindingUtil.bind<LayoutVerticalTitleBinding>(view)!!.title = model.title
    }
}
