/*
 * Shows a horizontal row of tags that is rebuilt from a list on each call. setTags inflates a card
 * chip per tag, with background and text colours taken from the tag and an inverse flag.
 * setTextTags inflates plain text tags separated by dots and gives discount tags their own colour
 * and a bold font. Both calls start by clearing the old children and hide the row when the list is
 * empty.
 */
package com.renretix.productlist.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renretix.productlist.R
import com.renretix.productlist.businesslogic.entities.TypeOfTag
import com.renretix.productlist.databinding.LayoutTagViewBinding
import com.renretix.productlist.databinding.LayoutTextTagsBinding
import com.renretix.productlist.extensions.getBackgroundColor
import com.renretix.productlist.extensions.getTextColor
import com.renretix.productlist.view.uimodels.TagUiModel

internal class TagsView : LinearLayout {

    constructor(context: Context?) : super(context) {
        initComponent()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initComponent()
    }

    /**
     * GONE, not INVISIBLE, so an empty row takes no space; removing the children keeps repeated
     * calls from stacking tags.
     */
    private fun cleanView(tags: List<TagUiModel>) {
        visibility = when (tags.isNotEmpty()) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        removeAllViews()
    }

    @FontRes
    private fun TagUiModel.getFont() = when (this.type) {
        TypeOfTag.DISCOUNT -> R.font.lato_bold
        else -> R.font.lato_regular
    }

    private fun initComponent() {
        orientation = HORIZONTAL
    }

    private fun TextView.setTextTag(tag: TagUiModel) {
        setTextTagColor(tag)
        text = tag.text
        typeface = tag.getFont().let { font -> ResourcesCompat.getFont(context, font) }
    }

    private fun TextView.setTextTagColor(tag: TagUiModel) {
        // Only discount tags use their own text colour, read with inverse set to true and
        // secondary as the fallback; the rest are plain secondary.
        val secondary = ContextCompat.getColor(context, R.color.secondary)
        when (tag.type) {
            TypeOfTag.DISCOUNT -> setTextColor(tag.getTextColor(true, secondary))
            else -> setTextColor(secondary)
        }
    }

    fun setTags(tags: List<TagUiModel>, inverse: Boolean = false) {
        cleanView(tags)
        // Both fallback colours are resolved once per call rather than once per tag.
        val blue = ContextCompat.getColor(context, R.color.blue)
        val white = ContextCompat.getColor(context, R.color.white)
        tags.forEach {
            // The view is inflated unattached so its layout params come from this row, then it is
            // added explicitly.
            val tagView = LayoutTagViewBinding.inflate(LayoutInflater.from(context), this, false)

            tagView.cardTagContainer.setCardBackgroundColor(it.getBackgroundColor(inverse, blue))
            tagView.textTag.setTextColor(it.getTextColor(inverse, white))
            tagView.textTag.text = it.text

            addView(tagView.root)
        }
    }

    fun setTextTags(tags: List<TagUiModel>) {
        cleanView(tags)
        tags.forEachIndexed { index, it ->
            val tagView = LayoutTextTagsBinding.inflate(LayoutInflater.from(context), this, false)

            tagView.textTag.setTextTag(it)
            // The dot after the last tag is hidden. For example, with three tags, indices 0 and 1
            // show a dot and index 2 does not.
            tagView.textDotSeparator.visibility = when (index == tags.lastIndex) {
                true -> GONE
                false -> VISIBLE
            }
            addView(tagView.root)
        }
    }
}
