/*
 * Base layout that fills its child views from maps keyed by view id: text values, click actions
 * and list adapters. setDataView is the public entry point. Unless a subclass overrides it, it
 * forwards straight to setData, which handles texts first, then actions, then lists. Text values
 * may be string resource ids or character sequences, and getString resolves them.
 */
package com.renretix.ncr.joker.component.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.extensions.setVisible

abstract class JokerBaseCustomView : RelativeLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * An Int is taken as a string resource id, and any other value is cast to CharSequence, so
     * passing anything else throws ClassCastException.
     */
    fun getString(text: Any): CharSequence =
        if (text is Int) context.resources.getString(text) else text as CharSequence

    open fun setDataView(
        dataText: ArrayMap<Int, Any>? = null,
        dataAction: ArrayMap<Int, () -> Unit>? = null,
        dataList: ArrayMap<Int, RecyclerView.Adapter<RecyclerView.ViewHolder>>? = null
    ) {
        setData(dataText, dataAction, dataList)
    }

    protected fun setData(
        dataText: ArrayMap<Int, Any>? = null,
        dataAction: ArrayMap<Int, () -> Unit>? = null,
        dataList: ArrayMap<Int, RecyclerView.Adapter<RecyclerView.ViewHolder>>? = null
    ) {
        dataText?.entries?.map {
            val view = findViewById<View>(it.key)
            when (view) {
                is TextView -> {
                    view.text = getString(it.value)
                }
                is Button -> {
                    view.text = getString(it.value)
                }
            }
            view.setVisible()
        }

        dataAction?.entries?.map { entry ->
            val action = entry.value
            // Each listener captures its own entry's lambda, so every view id runs only the action
            // mapped to it.
            val view = findViewById<View>(entry.key).also { view ->
                view.setOnClickListener {
                    action.invoke()
                }
            }
            view.setVisible()
        }

        dataList?.entries?.map {
            findViewById<RecyclerView>(it.key).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = it.value
            }
        }
    }
}
