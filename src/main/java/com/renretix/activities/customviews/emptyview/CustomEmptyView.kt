/*
 * Inflates the empty-state layout into this frame, binds the given model to it and forwards clicks
 * on its button to the supplied callback.
 */
package com.renretix.activities.customviews.emptyview

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.renretix.R
import com.renretix.databinding.CustomEmptyViewBinding

class CustomEmptyView(emptyView: EmptyView, model: EmptyViewModel, listener: () -> Unit) : FrameLayout(emptyView.context) {

    var binding: CustomEmptyViewBinding

    init {
        // Passing this frame with attach set to true makes the inflated layout its child.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.custom_empty_view, this, true
        )

        binding.viewModel = model

        binding.emptyViewButton.setOnClickListener {
            listener()
        }
    }

}
