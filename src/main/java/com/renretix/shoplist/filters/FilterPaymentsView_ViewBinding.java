/*
 * Connects FilterPaymentsView's two annotated fields to views found by id inside a source view,
 * and clears both fields again on unbind.
 */
package com.renretix.shoplist.filters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.mobmedianet.appetito24.R;

public class FilterPaymentsView_ViewBinding implements Unbinder {
  private FilterPaymentsView target;

  @UiThread
  public FilterPaymentsView_ViewBinding(FilterPaymentsView target) {
    // The view itself is used as the tree to search, which matches how initView binds the layout
    // inflated into it.
    this(target, target);
  }

  @UiThread
  public FilterPaymentsView_ViewBinding(FilterPaymentsView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The
    // description string names the field in that error.
    target.fbFilterButtonsContainer = Utils.findRequiredViewAsType(source, R.id.fbFilterButtonsContainer, "field 'fbFilterButtonsContainer'", FlexboxLayout.class);
    target.tvFiltersPaymentModeTitle = Utils.findRequiredViewAsType(source, com.renretix.R.id.tvFiltersPaymentModeTitle, "field 'tvFiltersPaymentModeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPaymentsView target = this.target;
    // unbind works once only. It nulls target first, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbFilterButtonsContainer = null;
    target.tvFiltersPaymentModeTitle = null;
  }
}
