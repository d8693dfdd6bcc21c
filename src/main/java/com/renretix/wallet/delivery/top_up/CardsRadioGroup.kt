/*
 * Acts as a single-choice group of card rows. It records each row as it is added and wires its
 * click to enforce one checked row. It exposes the selection by card or by id.
 */
package com.renretix.wallet.delivery.top_up

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.renretix.wallet.domain.entities.Card

class CardsRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val _cards: MutableList<CardRadioButtonRow> = mutableListOf()
    val cards: List<CardRadioButtonRow>
        get() = _cards
    var onCardSelected: (() -> Unit)? = null

    /**
     * ViewGroup's other addView overloads route here, so every child gets registered. A child that
     * is not a CardRadioButtonRow throws IllegalArgumentException.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child?.let { parseChild(child) }
    }

    private fun parseChild(child: View) {
        if (child !is CardRadioButtonRow) {
            throw IllegalArgumentException("The child must be of type CardRadioButtonRow interface.")
        }

        _cards.add(child)

        // A tap checks only the tapped row and unchecks the rest, then calls onCardSelected. For
        // example, tapping the second of three rows leaves only it checked.
        child.setOnClickListener { view ->
            for (radioGroupItem in _cards) {
                radioGroupItem.isChecked = view == radioGroupItem
            }
            onCardSelected?.invoke()
        }
    }

    fun clear() {
        for (radioGroupItem in _cards) {
            radioGroupItem.isChecked = false
        }
    }

    fun getSelectedCard(): Card {
        // When no row is checked, this returns a new default Card, not null.
        return _cards.firstOrNull { it.isChecked }?.card ?: Card()
    }

    fun selectCard(cardId: Long) {
        for (radioGroupItem in _cards) {
            // Rows whose card id matches are checked and all others are unchecked. An id with no
            // match clears every row. This method and clear do not call onCardSelected.
            radioGroupItem.isChecked = cardId == radioGroupItem.card.id
        }
    }
}
