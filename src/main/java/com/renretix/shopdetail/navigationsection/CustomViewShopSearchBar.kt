/*
 * Provides a search bar that switches between an idle look (search icon and placeholder text) and
 * an active look (cancel action shown), and reports typing, focus and cancel events through
 * callbacks. Both constructors inflate the layout and wire the listeners in loadView, and loadData
 * supplies the callbacks later, so events before loadData reach no one. Typing and gaining focus
 * lead to onSearchEnable, while cancel and losing focus lead to onSearchDisable, and those two
 * methods own the visibility of the cancel action, icon and placeholder.
 */
package com.renretix.shopdetail.navigationsection

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import com.renretix.R
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.extensions.ViewUtils
import kotlinx.android.synthetic.main.custom_view_shop_search_bar.view.*

class CustomViewShopSearchBar : RelativeLayout {
    enum class Mode {
        CLICK_ONLY,
        SEARCH
    }

    // Each callback stays null until loadData runs, and every use goes through a safe call.
    private var onFilterText: ((text: String) -> Unit)? = null
    private var onFocusSearchBarChange: ((Boolean) -> Unit)? = null
    private var onSearchClick: (() -> Unit)? = null
    private var onClickCancelAction: (() -> Unit)? = null
    private var onTextChange: (() -> Unit)? = null
    private var mode: Mode? = null

    constructor(context: Context?) : super(context) {
        View.inflate(this.context, R.layout.custom_view_shop_search_bar, this)
        loadView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(this.context, R.layout.custom_view_shop_search_bar, this)
        loadView()
    }

    fun loadData(
        mode: Mode,
        onFilterText: (((text: String) -> Unit))? = null,
        onClickCancelAction: (() -> Unit)? = null,
        onFocusSearchBarChange: ((Boolean) -> Unit)? = null,
        onSearchClick: (() -> Unit)? = null,
        onTextChange: (() -> Unit)? = null,
    ) {
        this.mode = mode
        this.onFilterText = onFilterText
        this.onClickCancelAction = onClickCancelAction
        this.onFocusSearchBarChange = onFocusSearchBarChange
        this.onSearchClick = onSearchClick
        this.onTextChange = onTextChange
    }

    private fun loadView() {
        ViewUtils.setVisible(editTextSearch)

        with(editTextSearch) {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            imeOptions = EditorInfo.IME_ACTION_SEARCH
        }

        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // The text is trimmed before the length check, so "  ab " counts as two characters
                // and does not filter, while "abc" filters and an all-blank field filters with an
                // empty query.
                val search = charSequence.toString().trim()
                // Filter only once the query is long enough, or when it has been cleared
                if (search.length >= MIN_LENGTH || search.isEmpty()) {
                    onFilterText?.invoke(search)
                }
                // This runs on every change, including the clear done by onSearchDisable, so that
                // method must set its visibilities after clearing.
                onSearchEnable()
                onTextChange?.invoke()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
        // Gaining focus notifies onSearchClick before switching to the active look, losing focus
        // resets the bar, and onFocusSearchBarChange is told last in both cases.
        editTextSearch.onFocusChangeListener = View.OnFocusChangeListener { _: View?, b: Boolean ->
            if (b) {
                onSearchClick?.invoke()
                onSearchEnable()
            } else {
                onSearchDisable()
            }

            onFocusSearchBarChange?.invoke(b)
        }
        textViewActionCancel.setOnClickListener {
            onClickCancelAction?.invoke()
            // The reset clears the text, so onFilterText also receives an empty query after
            // onClickCancelAction.
            onSearchDisable()
        }
    }

    private fun onSearchDisable() {
        with(editTextSearch) {
            // Clearing fires the text watcher, which calls onFilterText with an empty query and
            // then onSearchEnable, so the visibility changes below must come after this to leave
            // the idle look.
            text.clear()
            clearFocus()
        }

        ViewUtils.setGone(textViewActionCancel)
        ViewUtils.setVisible(ic_header_search_icon)
        ViewUtils.setVisible(textViewSearch)

        textViewSearch.requestFocus()
        KeyboardUtils.hideKeyboard(editTextSearch)
    }

    private fun onSearchEnable() {
        ViewUtils.setVisible(textViewActionCancel)
        ViewUtils.setGone(ic_header_search_icon)
        ViewUtils.setGone(textViewSearch)
    }

    companion object {
        private const val MIN_LENGTH = 3
    }
}
