/*
 * Binds FilterSortButton's three view fields by id and routes clicks on the main container to
 * onLayoutClick. unbind reverses both steps.
 */
package com.renretix.shoplist.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;

public class FilterSortButton_ViewBinding implements Unbinder {
  private FilterSortButton target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View filterButtonMainView;

  @UiThread
  public FilterSortButton_ViewBinding(FilterSortButton target) {
    // The button searches its own inflated children, matching the bind call in its initView.
    this(target, target);
  }

  @UiThread
  public FilterSortButton_ViewBinding(final FilterSortButton target, View source) {
    this.target = target;

    View view;
    target.llFilterOrderCircleHolder = Utils.findRequiredViewAsType(source, R.id.llFilterOrderCircleHolder, "field 'llFilterOrderCircleHolder'", LinearLayout.class);
    target.ivFilterOrderIcon = Utils.findRequiredViewAsType(source, R.id.ivFilterOrderIcon, "field 'ivFilterOrderIcon'", ImageView.class);
    target.tvFilterOrderTitle = Utils.findRequiredViewAsType(source, R.id.tvFilterOrderTitle, "field 'tvFilterOrderTitle'", TextView.class);
    // findRequiredView throws if filterButtonMain is missing. The string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.filterButtonMain, "method 'onLayoutClick'");
    filterButtonMainView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a quick double tap runs onLayoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSortButton target = this.target;
    // Single-use: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterOrderCircleHolder = null;
    target.ivFilterOrderIcon = null;
    target.tvFilterOrderTitle = null;

    // Removing the listener stops later clicks from reaching a button whose fields have just been
    // nulled.
    filterButtonMainView.setOnClickListener(null);
    filterButtonMainView = null;
  }
}
