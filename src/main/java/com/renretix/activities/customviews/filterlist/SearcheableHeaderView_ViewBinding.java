/*
 * Connects SearcheableHeaderView to its layout for ButterKnife. The constructor finds the three
 * required views by id, stores them in the view's fields, and attaches debounced click listeners
 * that call onSearchClick and onCloseSearchClick. unbind undoes all of this once: it clears the
 * fields and listeners and drops its own target, so a second call throws. The one-argument
 * constructor searches the view itself for the ids.
 */
package com.renretix.activities.customviews.filterlist;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;

public class SearcheableHeaderView_ViewBinding implements Unbinder {
  private SearcheableHeaderView target;

  /**
   * These views have no field on the target. They are kept here only so unbind can detach their
   * click listeners.
   */
  private View searchIconImageView;

  private View closeSearchImageView;

  @UiThread
  public SearcheableHeaderView_ViewBinding(SearcheableHeaderView target) {
    this(target, target);
  }

  @UiThread
  public SearcheableHeaderView_ViewBinding(final SearcheableHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message. A layout that loses one of these views therefore fails
    // at bind time, not on first use.
    target.searchContainerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainerRelativeLayout'", RelativeLayout.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.actionbar_search_editText, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.closeHeaderTextView = Utils.findRequiredViewAsType(source, R.id.close_fragment_header, "field 'closeHeaderTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_icon_image, "method 'onSearchClick'");
    searchIconImageView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after each click, so a quick double tap runs onSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_search_image, "method 'onCloseSearchClick'");
    closeSearchImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseSearchClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearcheableHeaderView target = this.target;
    // A null target marks a finished unbind. Throwing here keeps a second call from touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContainerRelativeLayout = null;
    target.autoCompleteTextView = null;
    target.closeHeaderTextView = null;

    // The listeners are removed from the views themselves, so the views no longer hold the target
    // through the anonymous listeners.
    searchIconImageView.setOnClickListener(null);
    searchIconImageView = null;
    closeSearchImageView.setOnClickListener(null);
    closeSearchImageView = null;
  }
}
