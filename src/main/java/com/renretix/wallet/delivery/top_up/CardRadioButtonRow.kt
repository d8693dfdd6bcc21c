/*
 * Lets a group read and set checked state and the card of any row.
 */
package com.renretix.wallet.delivery.top_up

import android.widget.Checkable
import com.renretix.wallet.domain.entities.Card

interface CardRadioButtonRow: Checkable {
    var card: Card
}
