/*
 * Builds a search bar whose widgets report input to a SearchViewHelper taken from Koin, and which
 * receives the helper's decisions back through SearchViewActions. Text edits, clicks and focus go
 * from this view to the helper. The helper then calls onClickSearch, searchText, onClearSearch and
 * the show methods here, which update widgets and forward events to the SearchViewActionClick
 * given to load. load must be called after construction to wire the listeners.
 */
package com.renretix.ncr_banners.businesslogic.customviews

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.ncr_banners.R
import org.koin.core.KoinComponent

class SearchView : LinearLayout,
    KoinComponent, SearchViewActions {

    /**
     * Host listener set by load; until then every forwarded event is dropped by the safe calls.
     */
    private var actions:SearchViewActionClick?=null

    /**
     * Resolved from the Koin root scope on first use, which is the init call in load.
     */
    private val searchViewHelper:SearchViewHelper by lazy {
        getKoin().rootScope.get<SearchViewHelper>()
    }

    constructor(context: Context?) : super(context) {
        inflate()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate()
    }

    private fun inflate() {
        View.inflate(context, com.renretix.ncr_banners.R.layout.search_view, this)
    }

    private fun setupClearSearchAction() {
        findViewById<ImageView>(R.id.imageViewClearSearch).setOnClickListener {
                searchViewHelper.onClickClearSearch()
        }
    }

    private fun setupOnBackPress() {
        findViewById<ImageView>(R.id.imageViewBack).setOnClickListener {
                actions?.onBackPress()
        }
    }

    private fun setupSearch() {
        // Plain text without suggestions, and the keyboard offers a search action key.
        findViewById<EditText>(R.id.editTextSearch).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        findViewById<EditText>(R.id.editTextSearch).imeOptions = EditorInfo.IME_ACTION_SEARCH

        // Gaining focus and clicking both route to the helper's onClickSearch, which calls back
        // onClickSearch here and then the host.
        findViewById<EditText>(R.id.editTextSearch).setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                searchViewHelper.onClickSearch()
            }
        }

        findViewById<EditText>(R.id.editTextSearch).setOnClickListener {
            searchViewHelper.onClickSearch()
        }

        findViewById<EditText>(R.id.editTextSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Text is trimmed before the helper checks its length, so surrounding spaces don't
                // count toward the minimum.
                searchViewHelper.textChange(editable.toString().trim())
            }

            override fun beforeTextChanged(charSequence: CharSequence,
                                           start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * The helper gets this view as its callback before the listeners that call it are attached.
     */
    fun load(actions:SearchViewActionClick) {
        this.actions = actions
        searchViewHelper.init(this)
        setupSearch()
        setupOnBackPress()
        setupClearSearchAction()
    }

    /**
     * Called by the helper for the clear button and when the text becomes empty; it tells the
     * host, empties the field and shows textViewSearch again.
     */
    override fun onClearSearch() {
        actions?.onClearSearchClick()
        findViewById<EditText>(R.id.editTextSearch).text.clear()
        findViewById<TextView>(R.id.textViewSearch).setVisible()
    }

    override fun onClickSearch() {
        actions?.onClickSearch()
    }

    override fun searchText(searchText: String) {
        actions?.onSearch(searchText)
    }

    /**
     * textViewSearch is hidden whatever the value of show.
     */
    override fun showClearTextAction(show:Boolean) {
        findViewById<ImageView>(R.id.imageViewClearSearch).setVisible(show)
        findViewById<TextView>(R.id.textViewSearch).setGone()
    }

    override fun showSearchEmptyMessage(show:Boolean) {
        findViewById<SearchEmptyView>(R.id.searchViewEmpty).showMessage(show)
    }

    /**
     * Callbacks the host receives; onSearch gets the trimmed text.
     */
    interface SearchViewActionClick {
        fun onClickSearch()
        fun onSearch(search: String)
        fun onClearSearchClick()
        fun onBackPress()
    }

}
