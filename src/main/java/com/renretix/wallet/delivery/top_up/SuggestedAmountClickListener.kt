package com.renretix.wallet.delivery.top_up

import com.renretix.wallet.R
import java.util.Queue

internal class SuggestedAmountClickListener(
    private val amount: Int,
    private val activity: TopUpActivity,
    val list: Queue<Any?>?
) : android.view.View.OnClickListener {
    // Puts the suggested amount in the input and moves the cursor to its end
    override fun onClick(view: android.view.View) {
        activity.findViewById<android.widget.EditText>(R.id.topUpAmount)
            .setText(amount.toString())
        // Runs after setText so the index fits the new text; e.g. 250 puts the cursor at 3.
        activity.findViewById<android.widget.EditText>(R.id.topUpAmount)
            .setSelection(amount.toString().length)
    }
}
