// Generated code from Butter Knife. Do not modify!
package com.renretix.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renretix.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the credit-card chooser screen's views to fields of the activity. The constructor looks up
 * each view by id inside a source view, checks its type and stores it in the matching field, and
 * unbind sets those fields back to null. The one-argument constructor searches the activity's
 * whole window through its decor view, so the layout must already be set by then. Seven views are
 * bound, and every one of them is required.
 */
public class CreditCardChooserActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private CreditCardChooserActivity target;

  @UiThread
  public CreditCardChooserActivity_ViewBinding(CreditCardChooserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardChooserActivity_ViewBinding(CreditCardChooserActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the id is absent from the source or the view is not a ListView; the
    // quoted text names the field in that error.
    target.listViewPaymentMethodOnlineCreditCardChooser = Utils.findRequiredViewAsType(source, R.id.listViewPaymentMethodOnlineCreditCardChooser, "field 'listViewPaymentMethodOnlineCreditCardChooser'", ListView.class);
    // The field called parent receives the chooser's linear layout, typed only as a ViewGroup.
    target.parent = Utils.findRequiredViewAsType(source, R.id.linearLayoutPaymentMethodOnlineCreditCardChooser, "field 'parent'", ViewGroup.class);
    target.textViewPaymentMethodOnlineCreditCardChooserHeader = Utils.findRequiredViewAsType(source, R.id.textViewPaymentMethodOnlineCreditCardChooserHeader, "field 'textViewPaymentMethodOnlineCreditCardChooserHeader'", TextView.class);
    target.textViewPaymentMethodOnlineCreditCardChooserHowItWorks = Utils.findRequiredViewAsType(source, R.id.textViewPaymentMethodOnlineCreditCardChooserHowItWorks, "field 'textViewPaymentMethodOnlineCreditCardChooserHowItWorks'", TextView.class);
    target.textViewPaymentMethodOnlineCreditCardChooserHowItWorks1 = Utils.findRequiredViewAsType(source, R.id.textViewPaymentMethodOnlineCreditCardChooserHowItWorks1, "field 'textViewPaymentMethodOnlineCreditCardChooserHowItWorks1'", TextView.class);
    target.textViewPaymentMethodOnlineCreditCardChooserHowItWorks2 = Utils.findRequiredViewAsType(source, R.id.textViewPaymentMethodOnlineCreditCardChooserHowItWorks2, "field 'textViewPaymentMethodOnlineCreditCardChooserHowItWorks2'", TextView.class);
    target.textViewPaymentMethodOnlineCreditCardChooserHowItWorks3 = Utils.findRequiredViewAsType(source, R.id.textViewPaymentMethodOnlineCreditCardChooserHowItWorks3, "field 'textViewPaymentMethodOnlineCreditCardChooserHowItWorks3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardChooserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity; any later unbind call
    // fails at the check above.
    this.target = null;

    target.listViewPaymentMethodOnlineCreditCardChooser = null;
    target.parent = null;
    target.textViewPaymentMethodOnlineCreditCardChooserHeader = null;
    target.textViewPaymentMethodOnlineCreditCardChooserHowItWorks = null;
    target.textViewPaymentMethodOnlineCreditCardChooserHowItWorks1 = null;
    target.textViewPaymentMethodOnlineCreditCardChooserHowItWorks2 = null;
    target.textViewPaymentMethodOnlineCreditCardChooserHowItWorks3 = null;
  }
}
