/*
 * Connects a TermsAndConditionsFragment to its layout: the constructor finds the required WebView
 * by id and stores it in the fragment, and unbind later drops both that view and this binding's
 * hold on the fragment.
 */
package com.renretix.activities.terms;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

/**
 * Binds the terms web view. unbind clears it and may run only once.
 */
public class TermsAndConditionsFragment_ViewBinding implements Unbinder {
  private TermsAndConditionsFragment target;

  @UiThread
  public TermsAndConditionsFragment_ViewBinding(TermsAndConditionsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null when the id is missing or the view
    // is not a WebView.
    target.webViewTerms = Utils.findRequiredViewAsType(source, R.id.webViewTermsAndConditions, "field 'webViewTerms'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewTerms = null;
  }
}
