/*
 * Finds each BillingFragment view in the given root, casts it to the field's type and stores it on
 * the fragment. It also connects the accept button to onClickButtonAccept through a debouncing
 * listener. unbind reverses this: it sets every field to null, removes the click listener, and
 * throws if called twice. The root must contain every id, since each lookup is required.
 */
package com.renretix.activities.billing;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.renretix.R;

public class BillingFragment_ViewBinding implements Unbinder {
  private BillingFragment target;

  /**
   * Holds the accept button so that unbind can detach its click listener.
   */
  private View view7f0a017f;

  @UiThread
  public BillingFragment_ViewBinding(final BillingFragment target, View source) {
    this.target = target;

    View view;
    target.checkBoxBilling = Utils.findRequiredViewAsType(source, R.id.checkBoxBilling, "field 'checkBoxBilling'", CheckBox.class);
    target.companyNameField = Utils.findRequiredViewAsType(source, R.id.companyNameField, "field 'companyNameField'", TextInputLayout.class);
    target.companyNumberField = Utils.findRequiredViewAsType(source, R.id.companyNumberField, "field 'companyNumberField'", TextInputLayout.class);
    target.editTextCompanyName = Utils.findRequiredViewAsType(source, R.id.editTextCompanyName, "field 'editTextCompanyName'", EditText.class);
    target.editTextCompanyNumber = Utils.findRequiredViewAsType(source, R.id.editTextCompanyNumber, "field 'editTextCompanyNumber'", EditText.class);
    // The accept button's id comes from a different R class than the other views, the same one the
    // fragment's @BindView uses.
    view = Utils.findRequiredView(source, com.renretix.checkout.R.id.buttonAccept, "field 'buttonAccept' and method 'onClickButtonAccept'");
    target.buttonAccept = Utils.castView(view, com.renretix.checkout.R.id.buttonAccept, "field 'buttonAccept'", Button.class);
    view7f0a017f = view;
    // The debouncing listener ignores repeat clicks that arrive close together, so a quick burst
    // of taps submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonAccept();
      }
    });
    target.relativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relativeLayoutContent, "field 'relativeLayoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingFragment target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxBilling = null;
    target.companyNameField = null;
    target.companyNumberField = null;
    target.editTextCompanyName = null;
    target.editTextCompanyNumber = null;
    target.buttonAccept = null;
    target.relativeLayoutContent = null;

    view7f0a017f.setOnClickListener(null);
    view7f0a017f = null;
  }
}
