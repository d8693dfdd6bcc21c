/*
 * Loads the app's font resources lazily and applies them to TextViews, either directly or through
 * a font name stored in a view's tag. Each typeface property is loaded by ResourcesCompat.getFont
 * on first access and then reused. getFontFromString maps case-insensitive names onto those
 * properties. The applyTagFont overloads walk a view tree and restyle each TextView whose tag
 * names a font, keeping that view's current style.
 */
package com.renretix.baseui.utils.ui

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.renretix.baseui.R
import com.renretix.models.extensions.equalsIgnoreCase

import javax.inject.Inject

class FontsUtil @Inject constructor(private val context: Context) {

    /**
     * Each lazy property loads on its first read and stays cached for the life of this instance;
     * Kotlin's default lazy mode synchronizes that first load.
     */
    val black: Typeface? by lazy {
        getFontBlack()
    }

    val extraBold: Typeface? by lazy {
        getFontExtraBold()
    }

    val bold: Typeface? by lazy {
        getFontBold()
    }

    val semiBold: Typeface? by lazy {
        getFontSemiBold()
    }

    val regular: Typeface? by lazy {
        getFontRegular()
    }

    val muliRegular: Typeface? by lazy {
        getFontMuliRegular()
    }

    val light: Typeface? by lazy {
        getFontLight()
    }

    val tabitha: Typeface? by lazy {
        getFontTabitha()
    }

    val tabithaLollipop: Typeface? by lazy {
        getFontTabithaLollipop()
    }

    private fun getFontBlack(): Typeface? = ResourcesCompat.getFont(context, BLACK_FILE_NAME)

    private fun getFontBold(): Typeface? = ResourcesCompat.getFont(context, BOLD_FILE_NAME)

    private fun getFontExtraBold(): Typeface? = ResourcesCompat.getFont(context, EXTRA_BOLD_FILE_NAME)

    private fun getFontLight(): Typeface? = ResourcesCompat.getFont(context, LIGHT_FILE_NAME)

    private fun getFontMuliRegular(): Typeface? = ResourcesCompat.getFont(context, MULI_REGULAR_FILE_NAME)

    private fun getFontRegular(): Typeface? = ResourcesCompat.getFont(context, REGULAR_FILE_NAME)

    private fun getFontSemiBold(): Typeface? = ResourcesCompat.getFont(context, SEMI_BOLD_FILE_NAME)

    private fun getFontTabitha(): Typeface? = ResourcesCompat.getFont(context, TABITHA_FILE_NAME)

    private fun getFontTabithaLollipop(): Typeface? = ResourcesCompat.getFont(context, TABITHA_COMPACT_FILE_NAME)

    /**
     * Only String tags are looked up; any other tag, including null, yields null, so the view
     * keeps its typeface.
     */
    private fun getTypeFaceFromTag(tag: Any?): Typeface? {
        return when (tag) {
            is String -> getFontFromString(tag)
            else -> null
        }
    }

    /**
     * Views that are not ViewGroups are ignored, so a TextView passed in as a View is not
     * restyled; the smart cast sends a ViewGroup to the more specific ViewGroup overload.
     */
    fun applyTagFont(view: View?) {
        if (view != null && view is ViewGroup) {
            applyTagFont(view)
        }
    }

    /**
     * Sets the same typeface, null included, on every given view; with no views it does nothing.
     */
    fun applyTypeFace(typeface: Typeface?, vararg textViews: TextView) {
        textViews.forEach { it.typeface = typeface }
    }

    /**
     * The enum texts equal the companion name constants, so each FontName resolves to its matching
     * typeface.
     */
    fun getFont(font: FontName): Typeface? {
        return getFontFromString(font.text)
    }

    /**
     * Names are compared ignoring case, in order, and any unmatched name falls back to regular;
     * for example, "Bold" gives bold and "heavy" gives regular.
     */
    fun getFontFromString(font: String?) =
        when {
            BLACK.equalsIgnoreCase(font) -> black
            EXTRA_BOLD.equalsIgnoreCase(font) -> extraBold
            BOLD.equalsIgnoreCase(font) -> bold
            SEMI_BOLD.equalsIgnoreCase(font) -> semiBold
            REGULAR.equalsIgnoreCase(font) -> regular
            MULI_REGULAR.equalsIgnoreCase(font) -> muliRegular
            LIGHT.equalsIgnoreCase(font) -> light
            TABITHA.equalsIgnoreCase(font) -> tabitha
            TABITHA_LOLIPOP.equalsIgnoreCase(font) -> tabithaLollipop
            else -> regular
        }

    fun setTypefaceBold(vararg textViews: TextView) {
        applyTypeFace(bold, *textViews)
    }

    fun setTypefaceLight(vararg textViews: TextView) {
        applyTypeFace(light, *textViews)
    }

    fun setTypefaceRegular(vararg textViews: TextView) {
        applyTypeFace(regular, *textViews)
    }

    fun applyTagFont(textView: TextView?) {
        // Typeface.create combines the tagged font with the view's current style, such as bold or
        // italic; if the view has no typeface yet, it is left unchanged.
        val tf = getTypeFaceFromTag(textView?.tag)
        val typeFaceStyle = textView?.typeface?.style
        if (tf != null && typeFaceStyle != null) {
            textView?.typeface = Typeface.create(tf, typeFaceStyle)
        }
    }

    /**
     * Recurses depth-first through nested ViewGroups; TextView subclasses go to the TextView
     * overload, and other leaf views are skipped.
     */
    fun applyTagFont(viewGroup: ViewGroup?) {
        viewGroup?.let { viewGroup ->
            for (i in 0 until viewGroup.childCount) {
                val child: View = viewGroup.getChildAt(i)
                if (child is TextView) {
                    applyTagFont(child)
                } else if (child is ViewGroup) {
                    applyTagFont(child)
                }
            }
        }
    }

    enum class FontName(val text: String) {
        BLACK("black"),
        EXTRA_BOLD("extra-bold"),
        BOLD("bold"),
        SEMI_BOLD("semi-bold"),
        REGULAR("regular"),
        MULI_REGULAR("muli-regular"),
        LIGHT("light"),
        TABITHA("tabitha"),
        TABITHA_LOLIPOP("tabitha-lolipop")
    }

    companion object {

        private const val BLACK = "black"
        private const val EXTRA_BOLD = "extra-bold"
        private const val BOLD = "bold"
        private const val SEMI_BOLD = "semi-bold"
        private const val REGULAR = "regular"
        private const val MULI_REGULAR = "muli-regular"
        private const val LIGHT = "light"
        private const val TABITHA = "tabitha"
        private const val TABITHA_LOLIPOP = "tabitha-lolipop"

        /**
         * Font resource ids used by the private loaders.
         */
        val BLACK_FILE_NAME = R.font.lato_black
        val EXTRA_BOLD_FILE_NAME = R.font.muli_extra_bold
        val BOLD_FILE_NAME = R.font.lato_bold
        val SEMI_BOLD_FILE_NAME = R.font.muli_semi_bold
        val REGULAR_FILE_NAME = R.font.lato_regular
        val MULI_REGULAR_FILE_NAME = R.font.muli_regular
        val LIGHT_FILE_NAME = R.font.lato_light
        val TABITHA_FILE_NAME = R.font.tabitha
        val TABITHA_COMPACT_FILE_NAME = R.font.tabitha_compat
    }
}
