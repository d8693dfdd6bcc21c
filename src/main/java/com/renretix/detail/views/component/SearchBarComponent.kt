/*
 * Wraps a data-bound search input that turns typing into filter callbacks. The text watcher,
 * registered in bind when the model enables it, filters on trimmed queries that are empty or at
 * least MIN_FILTER_LENGTH long. It filters at once, or after FILTER_DELAY_MILLISECONDS when
 * auto-search is on. filterDelayHandler is shared by the watcher and the IME search action, so
 * either path cancels a pending delayed filter. Callbacks default to no-ops until set through the
 * add methods, and showing or hiding the keyboard is left to those callbacks.
 */
package com.renretix.detail.views.component

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.detail.R
import com.renretix.detail.databinding.LayoutSearchInputBinding
import com.renretix.detail.entities.ui.header.search.SearchBarUiModel
import com.renretix.models.extensions.empty

class SearchBarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDataBindingComponent<SearchBarUiModel, SearchBarUiModel, LayoutSearchInputBinding>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * When true, the next text change is ignored for filtering and the flag resets; the close icon
     * is still updated.
     */
    private var onSetText: Boolean = false

    /**
     * Holds delayed filter runnables; removeCallbacksAndMessages(null) drops every pending one.
     */
    private val filterDelayHandler = Handler()

    private var onFilter: (query: String, autoSearch: Boolean) -> Unit = { _, _ -> }

    private var onHideKeyBoard: (view: View) -> Unit = {}

    private var onOpenKeyBoard: (view: View) -> Unit = {}

    private var onSearchFocus: () -> Unit = {}

    private val headerTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {}

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            val query = charSequence.toString().trim()
            if (onSetText) {
                onSetText = false
            } else if (query.length >= MIN_FILTER_LENGTH || query.isEmpty()) {
                // Debounces: each qualifying change cancels the previous pending filter, so typing
                // abc then abcd within two seconds fires only abcd.
                filterDelayHandler.removeCallbacksAndMessages(null)
                if (model?.enableAutoSearch.toNotNullable()) {
                    filterDelayHandler.postDelayed(object : Runnable {
                        override fun run() {
                            onFilter.invoke(query, true)
                        }
                    }, FILTER_DELAY_MILLISECONDS)
                } else {
                    onFilter.invoke(query, false)
                }
            }
            // Runs on every change, so the clear icon tracks the trimmed text even when filtering
            // is skipped.
            binding.ivSearchBarClose.setVisible(query.isNotEmpty())
        }
    }

    private val editTextOnFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (view.id == R.id.edit_text_search) {
                if (!hasFocus) {
                    onHideKeyBoard(view)
                }
                // Fires on both gaining and losing focus.
                onSearchFocus()
            }
        }
    }

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun inflateLayout(from: LayoutInflater): LayoutSearchInputBinding {
        return LayoutSearchInputBinding.inflate(from, this, true)
    }

    /**
     * Clearing the text also goes through the text watcher when it is registered, which filters on
     * the empty query.
     */
    fun addOnClean(onClean: () -> Unit) {
        binding.onClear = View.OnClickListener {
            binding.editTextSearch.setText(String.empty())
            onHideKeyBoard(binding.editTextSearch)
            onClean()
        }
    }

    fun addOnFilter(onFilter: (query: String, autoSearch: Boolean) -> Unit) {
        this.onFilter = onFilter
    }

    fun addOnHideKeyBoard(onHideKeyBoard: (view: View) -> Unit) {
        this.onHideKeyBoard = onHideKeyBoard
    }

    fun addOnOpenKeyBoard(onOpenKeyBoard: (view: View) -> Unit) {
        this.onOpenKeyBoard = onOpenKeyBoard
    }

    fun addOnSearchFocus(onSearchFocus: () -> Unit) {
        this.onSearchFocus = onSearchFocus
    }

    fun setSuggestionSearchText(query: String) {
        // Goes through the text watcher like typing; the cursor is then placed after the last
        // character.
        binding.editTextSearch.setText(query)
        binding.editTextSearch.setSelection(binding.editTextSearch.text.length)
    }

    override fun bind(model: SearchBarUiModel) {
        super.bind(model)
        with(binding.editTextSearch) {
            onFocusChangeListener = editTextOnFocusChangeListener
            if (model.enableTextWatcher) {
                addTextChangedListener(headerTextWatcher)
            }
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    var handled = false
                    // The search action filters immediately with the untrimmed text and autoSearch
                    // true, cancelling any delayed filter; on empty text it returns false so
                    // default IME handling applies.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (text.isNotEmpty()) {
                            filterDelayHandler.removeCallbacksAndMessages(null)
                            onFilter(text.toString(), true)
                            handled = true
                        }
                    }
                    return handled
                }
            })
            if (model.focusOn) {
                requestFocus()
                onOpenKeyBoard(this)
            }
        }
    }

    companion object {
        const val MIN_FILTER_LENGTH = 3

        const val FILTER_DELAY_MILLISECONDS = 2000L
    }
}
