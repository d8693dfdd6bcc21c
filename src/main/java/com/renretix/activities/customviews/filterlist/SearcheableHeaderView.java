/*
 * A header that shows a title and, on demand, a search field whose trimmed text goes to a
 * SearchFilterAction. Each constructor inflates searcheable_header into this layout and binds its
 * views before anything else. Constructors given an AttributeSet then read the title from XML. The
 * search icon reveals the search container and opens the keyboard. The close icon hides the
 * container, empties the field, sends an empty filter and closes the keyboard. Key presses and the
 * close tap call the filter action directly, so it has to be set before either can happen.
 */
package com.renretix.activities.customviews.filterlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.baseui.utils.KeyboardUtils;

public class SearcheableHeaderView extends RelativeLayout {

  @BindView(R.id.search_container)
  RelativeLayout searchContainerRelativeLayout;

  @BindView(R.id.actionbar_search_editText)
  AutoCompleteTextView autoCompleteTextView;

  @BindView(R.id.close_fragment_header)
  TextView closeHeaderTextView;

  private SearchFilterAction filterAction;

  /**
   * This constructor sets no title, so the header keeps whatever text the layout gives it.
   */
  public SearcheableHeaderView(Context context) {
    super(context);
    init();
  }

  public SearcheableHeaderView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
    setTitle(attrs);
  }

  public SearcheableHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
    setTitle(attrs);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public SearcheableHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
    setTitle(attrs);
  }

  /**
   * Android calls this before the field handles the key and for both key down and key up. The text
   * read here can therefore lag the key just typed, and one press filters twice. Returning false
   * still lets the field process the key.
   */
  private View.OnKeyListener getKeyListener() {
    return new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        filterAction.onFilter(autoCompleteTextView.getText().toString().trim());
        return false;
      }
    };
  }

  private void init() {
    // Inflating with this as the root attaches the layout to this view. The bound fields stay null
    // until ButterKnife.bind runs, so the listeners can only be attached after it.
    final View view = inflate(getContext(), R.layout.searcheable_header, this);
    ButterKnife.bind(this, view);
    autoCompleteTextView.setOnKeyListener(getKeyListener());
    autoCompleteTextView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Soft keyboards commit text without key events, so text changes are forwarded here too.
        if (filterAction != null) {
          filterAction.onFilter(s.toString().trim());
        }
      }
    });
  }

  private void setTitle(AttributeSet attrs) {
    // Both default style arguments are 0, so no default style supplies the title.
    TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SearcheableHeaderView, 0, 0);

    try {
      // first attribute of the SearcheableHeaderView styleable holds the title
      String title = a.getString(0);
      // An unset attribute gives null, which leaves the header text empty.
      closeHeaderTextView.setText(title);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // recycle runs in finally so the TypedArray goes back to the pool even when reading fails.
      // It must not be used after this.
      a.recycle();
    }
  }

  @OnClick(R.id.close_search_image)
  public void onCloseSearchClick(View v) {
    searchContainerRelativeLayout.setVisibility(View.GONE);
    closeHeaderTextView.setClickable(true);
    // Clearing the text already runs afterTextChanged, which sends onFilter("") when an action is
    // set. With the explicit call below, a close tap filters with "" twice.
    autoCompleteTextView.setText("");
    filterAction.onFilter("");
    KeyboardUtils.forceCloseKeyboard(getContext(), autoCompleteTextView.getWindowToken());
  }

  @OnClick(R.id.search_icon_image)
  public void onSearchClick(View v) {
    searchContainerRelativeLayout.setVisibility(View.VISIBLE);
    autoCompleteTextView.requestFocus();
    // The title stays unclickable while the search is open, until onCloseSearchClick makes it
    // clickable again.
    closeHeaderTextView.setClickable(false);
    KeyboardUtils.forceOpenKeyboard(getContext());
  }

  public void setFilterAction(SearchFilterAction filterAction) {
    // This replaces any earlier action. Only one action is held at a time.
    this.filterAction = filterAction;
  }

  /**
   * Overrides any title read from XML.
   */
  public void setTitle(String title) {
    closeHeaderTextView.setText(title);
  }

}
