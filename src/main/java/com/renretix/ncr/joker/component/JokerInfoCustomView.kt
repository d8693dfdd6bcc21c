/*
 * A body view that inflates its layout on construction. Once loadData is called, it wires the back
 * button to a caller-supplied callback and fills its list with every JokerInfoEnum value, in
 * declaration order, through an adapter injected by Koin.
 */
package com.renretix.ncr.joker.component

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.ncr.joker.adapters.JokerInfoAdapter
import com.renretix.ncr.joker.enums.JokerInfoEnum
import org.koin.core.KoinComponent
import org.koin.core.inject

class JokerInfoCustomView : LinearLayout, KoinComponent {
    private val jokerInfoAdapter: JokerInfoAdapter by inject()

    private var onClickBack: (() -> Unit)? = null

    constructor(context: Context?) : super(context) {
        inflate(getContext(), R.layout.custom_joker_body, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.custom_joker_body, this)
    }

    /**
     * Calling this again replaces the stored callback and binds the list again. With a null
     * callback, the back button does nothing.
     */
    fun loadData(onClickBack: (() -> Unit)?) {
        this.onClickBack = onClickBack
        loadView()
    }

    private fun loadView() {
        findViewById<Button>(R.id.buttonJokerBack).setOnClickListener {
            onClickBack?.invoke()
        }
        loadList()
    }

    private fun loadList() {
        findViewById<RecyclerView>(R.id.recyclerViewJokerInfo).also {
            it.adapter = jokerInfoAdapter
            jokerInfoAdapter.setData(JokerInfoEnum.values().toList())
        }
    }
}
