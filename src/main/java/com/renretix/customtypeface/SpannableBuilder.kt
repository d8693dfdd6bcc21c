/*
 * Builds SpannableStrings that give parts of a message different typefaces and text appearances.
 * Each method joins or takes its text, then sets spans over index ranges. Those ranges are
 * measured either from the string pieces or from string resource lengths, so text passed in must
 * be at least as long as those ranges. The methods share no state, and all are exposed as static
 * for Java callers.
 */
package com.renretix.customtypeface

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan

import com.renretix.R
import com.renretix.baseui.utils.CustomTypefaceSpan

object SpannableBuilder {

    @JvmStatic
    fun createSpannableTerms(context: Context, regular: Typeface?, semiBold: Typeface?): SpannableString {
        // The split point is terms.length. With terms of 5 and conditions of 4 characters, the
        // text is 10 long. The first style covers 0 to 5 and the second covers 5 to 10, so the
        // joining space takes the second style.
        val terms = context.getString(R.string.term_and_conditions_one)
        val conditions = context.getString(R.string.term_and_conditions_two)
        val disclaimer = "$terms $conditions"
        val spannablePoster = SpannableString(disclaimer)
        // Typeface spans are skipped for a null typeface, but the text appearance spans below are
        // applied regardless.
        if (regular != null) spannablePoster.setSpan(CustomTypefaceSpan("", regular), 0, terms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (semiBold != null) spannablePoster.setSpan(CustomTypefaceSpan("", semiBold), terms.length, disclaimer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannablePoster.setSpan(TextAppearanceSpan(context, R.style.text_view_primary_regular_twelve), 0, terms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannablePoster.setSpan(TextAppearanceSpan(context, R.style.text_view_red_semi_bold_twelve), terms.length, disclaimer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannablePoster
    }

    @JvmStatic
    fun createSpannableMinimumNotReached(text1: String, regular: Typeface): SpannableString {
        val spannable = SpannableString(text1)
        spannable.setSpan(
            CustomTypefaceSpan("", regular),
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    @JvmStatic
    fun createSpannableOptions(
        text1: String,
        text2: String,
        robotoRegularSpan: TypefaceSpan,
        robotoLightSpan: TypefaceSpan
    ): SpannableString {
        val lineJump = "\n"
        // The newline belongs to the second range. With text1 of 3 and text2 of 2 characters, the
        // length is 6, with the regular span over 0 to 3 and the light span over 3 to 6.
        val spannable = SpannableString(text1 + lineJump + text2)
        spannable.setSpan(
            robotoRegularSpan,
            0,
            text1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            robotoLightSpan,
            text1.length,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

    @JvmStatic
    fun createSpannableRestoInformation(
        context: Context,
        text1: String,
        robotoBoldSpan: TypefaceSpan,
        robotoLightSpan: TypefaceSpan,
        init: Int
    ): SpannableString {
        val spannable = SpannableString(text1)
        // Both ranges come from the information_body resource length, not from text1. With a
        // resource length of 20 and init of 4, bold covers 16 to 20 and light covers 0 to 15.
        // text1 must be at least that long, or setSpan throws IndexOutOfBoundsException.
        spannable.setSpan(
            robotoBoldSpan,
            context.getString(R.string.information_body).length - init,
            context.getString(R.string.information_body).length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            robotoLightSpan,
            0,
            context.getString(R.string.information_body).length - init - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

    @JvmStatic
    fun createSpannableRestoName(
        context: Context,
        restoName: String,
        sponsoringText: String,
        robotoMidiumSpan: TypefaceSpan,
        robotoLightSpan: TypefaceSpan
    ): SpannableString {
        // Two spaces separate the name and the sponsoring text. Both spaces fall in the second
        // range, which runs from restoName.length to the end.
        val model = "$restoName  $sponsoringText"
        val spannable = SpannableString(model)
        spannable.setSpan(
            robotoMidiumSpan,
            0,
            restoName.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            robotoLightSpan,
            restoName.length,
            model.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            TextAppearanceSpan(context, R.style.style_home_resto_name),
            0,
            restoName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            TextAppearanceSpan(context, R.style.style_home_resto_sponsoring),
            restoName.length,
            model.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    @JvmStatic
    fun createSpannableStampFreeOrderRest(
        context: Context,
        text1: String,
        text2: String,
        robotoRegularSpan: TypefaceSpan,
        robotoBoldSpan: TypefaceSpan
    ): SpannableString {
        val spannable = SpannableString(text1 + text2)
        spannable.setSpan(
            robotoRegularSpan,
            0,
            text1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            robotoBoldSpan,
            text1.length,
            (text1 + text2).length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Both parts get the same text appearance style, so only the typeface spans differ between
        // them.
        spannable.setSpan(
            TextAppearanceSpan(context, R.style.stamp_free_order_rest),
            0, text1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            TextAppearanceSpan(context, R.style.stamp_free_order_rest),
            text1.length, (text1 + text2).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    @JvmStatic
    fun createSpannableMinimumSign(context: Context, text1: String): SpannableString {
        val spannable = SpannableString(text1)
        // The bold style covers as many leading characters as the min_amount_note resource has,
        // and the rest gets the plain style. text1 must be at least that long.
        spannable.setSpan(
            TextAppearanceSpan(context, R.style.NotesStyleBold),
            0, context.getString(R.string.min_amount_note).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            TextAppearanceSpan(context, R.style.NotesStyle),
            context.getString(R.string.min_amount_note).length, spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }
}
