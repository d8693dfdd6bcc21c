/*
 * Shows the home filter help layout as a list row and runs a caller-supplied action when that row
 * is tapped.
 */
package com.renretix.shoplist.cells.filterhelp

import android.view.View
import android.view.ViewGroup
import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import javax.inject.Inject

class FilterHelpRenderer @Inject constructor() : ViewRenderer<FilterHelpModel, View>(
    FilterHelpModel::class
){


    /**
     * Must be set through setOnClick before a bound row is tapped, or invoking the unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onClick: () -> Unit
    override fun create(parent: ViewGroup): View {
        return inflate(R.layout.home_filter_help, parent)
    }

    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    override fun bind(view: View, model: FilterHelpModel, position: Int) {
        view.setOnClickListener { onClick.invoke()  }
    }

}
