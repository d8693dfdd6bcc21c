/*
 * Collects optional resource ids and a click callback through chained setters, then show()
 * resolves the ids into an EmptyViewModel and adds a CustomEmptyView that fills root. The ids are
 * read only in show(), so the setters can be called in any order, and calling them later leaves a
 * view that is already shown unchanged.
 */
package com.renretix.activities.customviews.emptyview

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull

class EmptyView(val context: Context, val root: ViewGroup) {

    private lateinit var listener: () -> Unit

    @DrawableRes
    private var icon: Int? = null
    @StringRes
    private var title: Int? = null
    @StringRes
    private var description: Int? = null
    @StringRes
    private var action: Int? = null

    fun show() : CustomEmptyView {
        // The listener field is read only on a click, so listener() may be called after show(); if
        // it is still unset then, the lateinit access throws.
        val emptyView = CustomEmptyView(this, createModel()) {
            listener()
        }

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Root keeps its other children, so each show() adds another view.
        root.addView(emptyView, params)

        return emptyView
    }

    fun listener(listener : () -> Unit) : EmptyView {
        this.listener = listener
        return this
    }

    fun icon(@DrawableRes icon: Int) : EmptyView {
        this.icon = icon
        return this
    }

    fun title(@StringRes title: Int) : EmptyView {
        this.title = title
        return this
    }

    fun description(@StringRes description: Int) : EmptyView {
        this.description = description
        return this
    }

    fun action(@StringRes action: Int) : EmptyView {
        this.action = action
        return this
    }

    private fun createModel() : EmptyViewModel {
        // Each id is resolved only when notNull() holds; otherwise the icon is null and the text
        // is String.empty().
        val iconModel = if (icon.notNull()) ContextCompat.getDrawable(context, icon!!) else null
        val titleModel = if (title.notNull()) context.getString(title!!) else String.empty()
        val descriptionModel = if (description.notNull()) context.getString(description!!) else String.empty()
        val actionModel = if (action.notNull()) context.getString(action!!) else String.empty()

        return EmptyViewModel(iconModel, titleModel, descriptionModel, actionModel)
    }

}
