/*
 * Binds the layout views of FilterPaymentMethodButton, implementing ButterKnife's Unbinder. The
 * constructor finds the root layout and the label in source and fails if either is missing or has
 * the wrong type. It routes clicks on the root to onLayoutClick through a debouncing listener.
 * unbind clears both fields and the click listener; a second unbind throws.
 */
package com.renretix.shoplist.filters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;

public class FilterPaymentMethodButton_ViewBinding implements Unbinder {
  private FilterPaymentMethodButton target;

  private View mainLayoutView;

  @UiThread
  public FilterPaymentMethodButton_ViewBinding(FilterPaymentMethodButton target) {
    // The button itself is the view searched, which matches the button inflating its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public FilterPaymentMethodButton_ViewBinding(final FilterPaymentMethodButton target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llFilterPaymentMethodButtonMain, "field 'llFilterPaymentMethodButtonMain' and method 'onLayoutClick'");
    target.llFilterPaymentMethodButtonMain = Utils.castView(view, R.id.llFilterPaymentMethodButtonMain, "field 'llFilterPaymentMethodButtonMain'", LinearLayout.class);
    // Kept so unbind can still detach the click listener after the target's field has been
    // cleared.
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClick();
      }
    });
    target.tvFilterPaymentMethodName = Utils.findRequiredViewAsType(source, R.id.tvFilterPaymentMethodName, "field 'tvFilterPaymentMethodName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPaymentMethodButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterPaymentMethodButtonMain = null;
    target.tvFilterPaymentMethodName = null;

    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
