package com.renretix.logger.commons.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the data-binding layout named by getResourceId, its LiveData observed while the view lives.
 */
abstract class BindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    abstract fun getResourceId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getResourceId(), container, false)
        // The layout's LiveData bindings follow the fragment's view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
