/*
 * Finds the feedback dialog's text field, positive button and close button in a given view,
 * assigns them to the dialog's fields and nulls them on unbind. There is only a source-view
 * constructor, so the caller supplies the dialog's root view.
 */
package com.renretix.app.rating;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class AppRatingFeedbackDialog_ViewBinding implements Unbinder {
  private AppRatingFeedbackDialog target;

  @UiThread
  public AppRatingFeedbackDialog_ViewBinding(AppRatingFeedbackDialog target, View source) {
    this.target = target;

    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
    target.buttonPositive = Utils.findRequiredViewAsType(source, R.id.buttonPositive, "field 'buttonPositive'", TextView.class);
    // This id comes from the com.mobmedianet.appetito24 R class, not com.renretix.R, and the view
    // is bound as a plain View with no type check.
    target.buttonClose = Utils.findRequiredView(source, com.mobmedianet.appetito24.R.id.buttonClose, "field 'buttonClose'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppRatingFeedbackDialog target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback = null;
    target.buttonPositive = null;
    target.buttonClose = null;
  }
}
