/*
 * A search input with a clear icon that reports typing, submitted searches and clearing to one
 * SearchBarActionsListener. The view is its own TextWatcher, focus listener and editor-action
 * listener for the EditText, all registered in init after inflating and binding. Each edit goes to
 * the listener untrimmed and toggles the clear icon. A search action drops focus, which hides the
 * keyboard through onFocusChange, then trims the field and reports the trimmed text. Every
 * listener call is null-checked, so the bar works with no listener set.
 */
package com.renretix.activities.customviews.headers;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appboy.support.StringUtils;
import com.renretix.R;

public class CustomSearchBar extends FrameLayout implements TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {
  @BindView(R.id.txtSearch)
  protected EditText searchInput;

  @BindView(R.id.ivSearchBarClose)
  protected ImageView closeIcon;

  private SearchBarActionsListener searchBarActionsListener;

	/**
	 * Every constructor calls init, so the views are bound and the listeners attached however the
	 * bar is created.
	 */
	public CustomSearchBar(Context context) {
		super(context);
		init();
	}

	public CustomSearchBar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomSearchBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		final View view = inflate(getContext(), R.layout.custom_search_bar, this);
		ButterKnife.bind(this, view);

    // The listeners can only be attached after binding, because searchInput is null until
    // ButterKnife.bind fills it.
    searchInput.setOnFocusChangeListener(this);
    searchInput.addTextChangedListener(this);
    searchInput.setOnEditorActionListener(this);
	}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // do not implement
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // This fires on each edit with the whole untrimmed text, before afterTextChanged updates the
    // icon.
    if (searchBarActionsListener != null) {
      searchBarActionsListener.onTextChange(s.toString());
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {
	  // INVISIBLE keeps the icon's space when there is no text, so the input does not resize as
	  // text comes and goes.
	  if (StringUtils.isNullOrEmpty(editable.toString())) {
	    closeIcon.setVisibility(INVISIBLE);
    } else {
      closeIcon.setVisibility(VISIBLE);
    }
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
	  final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	  // getSystemService can return null; the keyboard is then left as it is.
	  if (imm != null) {
      if (hasFocus) {
        imm.showSoftInput(searchInput, 0);
      } else {
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
      }
    }
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    // This handles the keyboard's search action and Enter from a key event. event can be null for
    // editor actions, hence the null check.
    if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
      // Clearing focus first hides the keyboard through onFocusChange.
      searchInput.clearFocus();
      if (searchBarActionsListener != null) {
        // Writing the trimmed text back runs onTextChanged, so the listener gets onTextChange just
        // before onSearch. For example, "  rome " gives onTextChange("rome") and then
        // onSearch("rome").
        searchInput.setText(searchInput.getText().toString().trim());
        searchBarActionsListener.onSearch(searchInput.getText().toString());
      }
      // A search counts as handled even with no listener set. Other actions return false and get
      // the default handling.
      return true;
    }
    return false;
  }

  @OnClick(R.id.ivSearchBarClose)
  public void onClear() {
	  // Clearing runs the watcher, which reports onTextChange("") and hides the icon. The focus
	  // request then opens the keyboard if the field lacked focus, and only after that is onClear
	  // reported.
	  searchInput.getText().clear();
    searchInput.requestFocus();
	  if (searchBarActionsListener != null) {
	    searchBarActionsListener.onClear();
    }
  }


  /**
   * This returns the live Editable, so changes made through it run the same watchers as typing.
   */
  public Editable getText() {
    return searchInput.getText();
  }

  public void setHint(String hint) {
    searchInput.setHint(hint);
  }

  public void setSearchBarActionsListener(SearchBarActionsListener searchBarActionsListener) {
    this.searchBarActionsListener = searchBarActionsListener;
  }

  public void setText(String text) {
    // setText also runs the TextWatcher, so it reports onTextChange and updates the clear icon
    // just as typing does.
    searchInput.setText(text);
  }

  public interface SearchBarActionsListener {
    void onTextChange(String text);

    void onSearch(String text);

    void onClear();

  }
}
