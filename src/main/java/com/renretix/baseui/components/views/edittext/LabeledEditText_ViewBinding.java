/*
 * Wires a LabeledEditText's child views and click handler, then undoes that wiring. The
 * constructor finds each required child under the source view and fails if one is missing or has
 * the wrong type. It stores each child in the target's fields and sends debounced clicks on the
 * clear button to onCLearClicked(). unbind() works only once: it nulls those fields and removes
 * the listener.
 */
package com.renretix.baseui.components.views.edittext;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretix.baseui.R;

public class LabeledEditText_ViewBinding implements Unbinder {
  private LabeledEditText target;

  /**
   * Keeps the clear button so unbind() can remove its click listener after the target's fields are
   * cleared.
   */
  private View view7f0b0095;

  @UiThread
  public LabeledEditText_ViewBinding(LabeledEditText target) {
    // With one argument, the target view is also the root that is searched for its children.
    this(target, target);
  }

  @UiThread
  public LabeledEditText_ViewBinding(final LabeledEditText target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.labeledEditText, "field 'editText'", TextInputEditText.class);
    target.tilInputWrapper = Utils.findRequiredViewAsType(source, R.id.tilInputWrapper, "field 'tilInputWrapper'", TextInputLayout.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    // The button is found as a plain View first so the same reference can hold the listener, and
    // is then cast for the field.
    view = Utils.findRequiredView(source, R.id.btnClearText, "field 'btnClearText' and method 'onCLearClicked'");
    target.btnClearText = Utils.castView(view, R.id.btnClearText, "field 'btnClearText'", ImageView.class);
    view7f0b0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLearClicked();
      }
    });
    target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pbProgressBar, "field 'pbProgressBar'", ProgressBar.class);
    target.tvUserMessage = Utils.findRequiredViewAsType(source, R.id.tvUserMessage, "field 'tvUserMessage'", TextView.class);
    target.tvCharacterCount = Utils.findRequiredViewAsType(source, R.id.tvCharacterCount, "field 'tvCharacterCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabeledEditText target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tilInputWrapper = null;
    target.separator = null;
    target.btnClearText = null;
    target.pbProgressBar = null;
    target.tvUserMessage = null;
    target.tvCharacterCount = null;

    view7f0b0095.setOnClickListener(null);
    view7f0b0095 = null;
  }
}
