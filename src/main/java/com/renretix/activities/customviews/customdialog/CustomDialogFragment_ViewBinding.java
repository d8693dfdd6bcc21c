/*
 * Connects a CustomDialogFragment's view fields to the views of an inflated layout and later
 * detaches them. The constructor looks up six views by id under source and writes them into the
 * fragment's fields. unbind clears the same six fields and may run only once. Every lookup is
 * required, so the dialog layout must contain all six ids.
 */
package com.renretix.activities.customviews.customdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class CustomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private CustomDialogFragment target;

  @UiThread
  public CustomDialogFragment_ViewBinding(CustomDialogFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is absent or the view has
    // another class, and the quoted text names the field in that message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.custom_dialog_image, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.custom_dialog_title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.custom_dialog_message, "field 'messageTextView'", TextView.class);
    // The separator is kept as a plain View, so no class is checked for it.
    target.separator = Utils.findRequiredView(source, R.id.separator_view, "field 'separator'");
    target.bodyLinearLayout = Utils.findRequiredViewAsType(source, R.id.relative_body, "field 'bodyLinearLayout'", LinearLayout.class);
    target.buttonsLinearLayout = Utils.findRequiredViewAsType(source, R.id.relative_buttons, "field 'buttonsLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialogFragment target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.messageTextView = null;
    target.separator = null;
    target.bodyLinearLayout = null;
    target.buttonsLinearLayout = null;
  }
}
