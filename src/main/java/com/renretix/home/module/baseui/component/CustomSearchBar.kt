/*
 * Wraps a search text field and reports searches and clears to one optional
 * SearchBarActionsListener. The bar registers itself as the field's text watcher, focus listener
 * and editor-action listener, so all input passes through its own overrides. Typing shows or hides
 * the clear button. Submitting clears focus, which hides the keyboard, then writes the trimmed
 * text back and passes it to onSearch. The clear button empties the field, refocuses it to show
 * the keyboard and calls onClear.
 */
package com.renretix.home.module.baseui.component

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.renretix.home.R
import com.renretix.home.databinding.LayoutCustomSearchBarBinding

class CustomSearchBar : FrameLayout, TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {
    
    private lateinit var _binding: LayoutCustomSearchBarBinding
    private var searchBarActionsListener: SearchBarActionsListener? = null
    
    interface SearchBarActionsListener {
        fun onSearch(text: String)
        fun onClear()
    }
    
    constructor(context: Context) : super(context) {
        init()
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }
    
    private fun init() {
        _binding = LayoutCustomSearchBarBinding.inflate(LayoutInflater.from(context), this, true)
        _binding.setHint(context.getString(R.string.text_search_hint))
        
        _binding.onClearAction = object : OnClickListener {
            override fun onClick(v: View) {
                onClear()
            }
        }
        
        // Because these listeners are registered here, every later change to txtSearch, including
        // the setText call inside onEditorAction, passes through afterTextChanged.
        with(_binding.txtSearch) {
            onFocusChangeListener = this@CustomSearchBar
            addTextChangedListener(this@CustomSearchBar)
            setOnEditorActionListener(this@CustomSearchBar)
        }
    }
    
    private fun onClear() {
        with(_binding.txtSearch) {
            text!!.clear()
            requestFocus()
        }
        
        // This runs after the field is emptied, so afterTextChanged has already hidden the clear
        // button by the time the listener is told.
        if (searchBarActionsListener != null) {
            searchBarActionsListener!!.onClear()
        }
    }
    
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    
    override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    
    override fun afterTextChanged(editable: Editable) {
        _binding.setShowClear(!TextUtils.isEmpty(editable.toString()))
    }
    
    override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        val handled = false
        // && binds tighter than ||, so this fires on the search IME action or on any key event
        // whose code is Enter. Other actions, such as Done with no event, fall through and return
        // false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
            _binding.txtSearch.clearFocus()
            // Trims control characters and spaces from both ends
            val query = with(_binding.txtSearch) { text.toString() }.trim { it <= ' ' }
            // Writing the trimmed text back re-runs afterTextChanged, so the clear button follows
            // the trimmed value. For example, "  shoes " becomes "shoes", and "   " becomes empty
            // and hides the button.
            val text = with(_binding.txtSearch) { text.toString().trim { it <= ' ' } }
            with(_binding.txtSearch) {
                setText(text)
            }
            if (searchBarActionsListener != null) {
                searchBarActionsListener!!.onSearch(query)
            }
            // Returning true tells the framework that the action was consumed.
            return true
        }
        return handled
    }
    
    override fun onFocusChange(view: View, focused: Boolean) {
        val imm: InputMethodManager = getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (focused) {
            imm.showSoftInput(_binding.txtSearch, 0)
        } else {
            imm.hideSoftInputFromWindow(_binding.txtSearch.windowToken, 0)
        }
    }
    
    fun setHint(text: String) {
        _binding.setHint(text)
    }
    
    fun setSearchBarActionsListener(listener: SearchBarActionsListener) {
        this.searchBarActionsListener = listener
    }
    
    fun setText(text: String) {
        _binding.setQuery(text)
    }
}
