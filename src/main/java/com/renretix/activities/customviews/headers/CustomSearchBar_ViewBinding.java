/*
 * Connects CustomSearchBar to its inflated layout. It finds the EditText and the close ImageView
 * by id, stores them in the view, and sends debounced taps on the close icon to onClear. unbind
 * clears both fields and the listener and can run only once; a second call throws
 * IllegalStateException.
 */
package com.renretix.activities.customviews.headers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;

public class CustomSearchBar_ViewBinding implements Unbinder {
  private CustomSearchBar target;

  private View closeIconView;

  @UiThread
  public CustomSearchBar_ViewBinding(CustomSearchBar target) {
    this(target, target);
  }

  @UiThread
  public CustomSearchBar_ViewBinding(final CustomSearchBar target, View source) {
    this.target = target;

    View view;
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'searchInput'", EditText.class);
    // One lookup serves both the closeIcon field and the onClear click, so the description names
    // both for the error message. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivSearchBarClose, "field 'closeIcon' and method 'onClear'");
    target.closeIcon = Utils.castView(view, R.id.ivSearchBarClose, "field 'closeIcon'", ImageView.class);
    // The raw view is kept so unbind can remove its listener even after the target's field is
    // cleared.
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSearchBar target = this.target;
    // After the first unbind the target is null, so a repeat call fails here before touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.closeIcon = null;

    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
