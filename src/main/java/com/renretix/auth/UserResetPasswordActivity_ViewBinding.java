/*
 * ButterKnife binding that assigns the activity's eleven annotated view fields and later clears
 * them. The one-argument constructor uses the window's decor view as the root, so the content view
 * must already be set, as onCreate does before calling ButterKnife.bind. Each lookup finds the
 * view by id and casts it to the field's type, failing with the quoted field name if the view is
 * absent. unbind nulls every field once and throws if it is called a second time.
 */
package com.renretix.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class UserResetPasswordActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UserResetPasswordActivity target;

  @UiThread
  public UserResetPasswordActivity_ViewBinding(UserResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserResetPasswordActivity_ViewBinding(UserResetPasswordActivity target, View source) {
    this.target = target;

    target.buttonResetPassword = Utils.findRequiredViewAsType(source, R.id.buttonResetPassword,
        "field 'buttonResetPassword'", Button.class);
    // The field editTextNewPassword is bound to the id editTextResetNewPassword, and the two names
    // differ, so layout changes must keep this id.
    target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editTextResetNewPassword,
        "field 'editTextNewPassword'", EditText.class);
    target.btnSeeNewPassword = Utils.findRequiredViewAsType(source, R.id.imageViewSeeNewPassword,
        "field 'btnSeeNewPassword'", ImageButton.class);
    target.btnSeeRepeatPassword = Utils.findRequiredViewAsType(source, R.id.imageViewSeeRepeatPassword,
        "field 'btnSeeRepeatPassword'", ImageButton.class);
    target.successNewTick = Utils.findRequiredViewAsType(source, R.id.successNewTick,
        "field 'successNewTick'", ImageView.class);
    target.successRepeatTick = Utils.findRequiredViewAsType(source, R.id.successRepeatTick,
        "field 'successRepeatTick'", ImageView.class);
    target.textViewNewPasswordAlert = Utils.findRequiredViewAsType(source, R.id.textViewNewPasswordAlert,
        "field 'textViewNewPasswordAlert'", TextView.class);
    target.textViewRepeatPasswordAlert = Utils.findRequiredViewAsType(source, R.id.textViewRepeatPasswordAlert,
        "field 'textViewRepeatPasswordAlert'", TextView.class);
    // The repeat field is likewise bound to editTextResetRepeatPassword rather than an id matching
    // its field name.
    target.editTextRepeatPassword = Utils.findRequiredViewAsType(source, R.id.editTextResetRepeatPassword,
        "field 'editTextRepeatPassword'", EditText.class);
    target.textViewNewPasswordError = Utils.findRequiredViewAsType(source, R.id.textViewNewPasswordError,
        "field 'textViewNewPasswordError'", TextView.class);
    target.textViewRepeatPasswordError = Utils.findRequiredViewAsType(source, R.id.textViewRepeatPasswordError,
        "field 'textViewRepeatPasswordError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target and nulls it first, so a second unbind throws instead of clearing the
    // fields again.
    UserResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonResetPassword = null;
    target.editTextNewPassword = null;
    target.btnSeeNewPassword = null;
    target.btnSeeRepeatPassword = null;
    target.successNewTick = null;
    target.successRepeatTick = null;
    target.textViewNewPasswordAlert = null;
    target.textViewRepeatPasswordAlert = null;
    target.editTextRepeatPassword = null;
    target.textViewNewPasswordError = null;
    target.textViewRepeatPasswordError = null;
  }
}
