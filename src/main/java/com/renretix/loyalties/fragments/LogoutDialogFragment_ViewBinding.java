/*
 * Connects LogoutDialogFragment's header and body TextViews and its cancel and accept Buttons to
 * views in an inflated layout, and later clears them. The constructor looks up each id in the
 * given root view and checks the view's type, failing with the quoted field name when a view is
 * missing or mismatched. unbind nulls all four fields and throws if it is called again.
 */
package com.renretix.loyalties.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class LogoutDialogFragment_ViewBinding implements Unbinder {
  private LogoutDialogFragment target;

  @UiThread
  public LogoutDialogFragment_ViewBinding(LogoutDialogFragment target, View source) {
    this.target = target;

    // Any layout bound here must contain all four ids with these view types, or binding fails
    // immediately.
    target.header = Utils.findRequiredViewAsType(source, R.id.textView_CartDeleting_Header, "field 'header'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.textViewCartDeletingWarning, "field 'body'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.buttonCancelarCartDeleting, "field 'cancel'", Button.class);
    target.accept = Utils.findRequiredViewAsType(source, R.id.buttonAceptarCartDeleting, "field 'accept'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutDialogFragment target = this.target;
    // target is cleared just below, so a repeated unbind is rejected here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.body = null;
    target.cancel = null;
    target.accept = null;
  }
}
