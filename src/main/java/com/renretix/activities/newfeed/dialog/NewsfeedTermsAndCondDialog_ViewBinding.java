/*
 * Wires NewsfeedTermsAndCondDialog's views. The constructor looks up the description TextView and
 * the accept button in the inflated view, assigns the TextView to the dialog's field, and routes
 * button clicks through a debouncing listener to onClickAccept. unbind clears these references,
 * and a second unbind throws because target is already null.
 */
package com.renretix.activities.newfeed.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.home.R;

public class NewsfeedTermsAndCondDialog_ViewBinding implements Unbinder {
  private NewsfeedTermsAndCondDialog target;

  private View btnAccept;

  @UiThread
  public NewsfeedTermsAndCondDialog_ViewBinding(NewsfeedTermsAndCondDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in its message.
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    view = Utils.findRequiredView(source, com.renretix.R.id.btnAccept, "method 'onClickAccept'");
    btnAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccept();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsfeedTermsAndCondDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDescription = null;

    btnAccept.setOnClickListener(null);
    btnAccept = null;
  }
}
