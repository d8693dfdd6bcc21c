/*
 * Binds a category heading row: the first category's name goes in the primary title and every
 * other category's name goes in the secondary title.
 */
package com.renretix.customercomms.newsfeed

import android.view.View
import android.view.ViewGroup

import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.extensions.ViewUtils
import com.renretix.models.extensions.empty

import kotlinx.android.synthetic.main.cardview_newsfeed_category_title.view.*

class NewsFeedCategoryRenderer : ViewRenderer<NewsFeedCategoryModel, View>(NewsFeedCategoryModel::class) {

    override fun create(parent: ViewGroup): View {
        return inflate(R.layout.cardview_newsfeed_category_title, parent)
    }

    override fun bind(view: View, model: NewsFeedCategoryModel, position: Int) {
        // The unused title is cleared and hidden, so a rebound view does not keep text or
        // visibility from an earlier model.
        if (model.isFirst) {
            view.newsfeed_category_title_primary.text = model.categoryName
            view.newsfeed_category_title_secondary.text = String.empty()
        } else {
            view.newsfeed_category_title_primary.text = String.empty()
            view.newsfeed_category_title_secondary.text = model.categoryName
        }
        ViewUtils.setVisible(view.newsfeed_category_title_primary, model.isFirst)
        ViewUtils.setVisible(view.newsfeed_category_title_secondary, !model.isFirst)
    }
}
