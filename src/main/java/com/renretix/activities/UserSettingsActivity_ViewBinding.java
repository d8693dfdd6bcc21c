/*
 * Sets the activity's view fields to views found by id, and clears them again. The one-argument
 * constructor searches the window's decor view, so the layout must already be in place. Each
 * lookup uses findRequiredViewAsType, which throws when the id is absent or the view has another
 * type, and puts the quoted field name in the message. unbind works once: it drops the target and
 * nulls every field, and a second call throws IllegalStateException.
 */
package com.renretix.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.R;

public class UserSettingsActivity_ViewBinding implements Unbinder {
  private UserSettingsActivity target;

  @UiThread
  public UserSettingsActivity_ViewBinding(UserSettingsActivity target) {
    // The decor view is the search root, so this must run after setContentView, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingsActivity_ViewBinding(UserSettingsActivity target, View source) {
    // The target is kept only so unbind can clear the same fields later.
    this.target = target;

    target.relativeSettingsChangePassword = Utils.findRequiredViewAsType(source, R.id.relativeSettingsChangePassword, "field 'relativeSettingsChangePassword'", RelativeLayout.class);
    target.relativeSettingsChangeEmail = Utils.findRequiredViewAsType(source, R.id.relativeSettingsChangeEmail, "field 'relativeSettingsChangeEmail'", RelativeLayout.class);
    // This id comes from a different R class than the other lookups; the quoted field name only
    // appears in the failure message.
    target.phoneField = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.phoneField, "field 'phoneField'", RelativeLayout.class);
    target.phoneLegacyOption = Utils.findRequiredViewAsType(source, R.id.phone_legacy, "field 'phoneLegacyOption'", RelativeLayout.class);
    target.phoneNewOption = Utils.findRequiredViewAsType(source, R.id.phone_new, "field 'phoneNewOption'", RelativeLayout.class);
    target.phoneInfoTextLegacy = Utils.findRequiredViewAsType(source, R.id.infoTextLegacy, "field 'phoneInfoTextLegacy'", TextView.class);
    target.phoneInfoTextNew = Utils.findRequiredViewAsType(source, R.id.infoTextNew, "field 'phoneInfoTextNew'", TextView.class);
    target.validatedIcon = Utils.findRequiredViewAsType(source, R.id.validatedIcon, "field 'validatedIcon'", ImageView.class);
    target.phoneCTA = Utils.findRequiredViewAsType(source, R.id.cta, "field 'phoneCTA'", TextView.class);
    target.textViewSettingsNotificationsSelector = Utils.findRequiredViewAsType(source, R.id.textViewSettingsNotificationsSelector, "field 'textViewSettingsNotificationsSelector'", TextView.class);
    target.checkBoxSettingsNewsletter = Utils.findRequiredViewAsType(source, R.id.checkBoxSettingsNewsletter, "field 'checkBoxSettingsNewsletter'", SwitchCompat.class);
    target.checkBoxSettingsCommentReminder = Utils.findRequiredViewAsType(source, R.id.checkBoxSettingsCommentReminder, "field 'checkBoxSettingsCommentReminder'", SwitchCompat.class);
    target.checkBoxSettingsNewsAndPromo = Utils.findRequiredViewAsType(source, R.id.checkBoxSettingsNewsAndPromo, "field 'checkBoxSettingsNewsAndPromo'", SwitchCompat.class);
    target.checkBoxSettingsCommentReminderDevice = Utils.findRequiredViewAsType(source, R.id.checkBoxSettingsCommentReminderDevice, "field 'checkBoxSettingsCommentReminderDevice'", SwitchCompat.class);
    target.checkBoxSettingsAutomaticPublish = Utils.findRequiredViewAsType(source, R.id.checkBoxSettingsAutomaticPublish, "field 'checkBoxSettingsAutomaticPublish'", SwitchCompat.class);
    target.relativeSettingsAutomaticPublish = Utils.findRequiredViewAsType(source, R.id.relativeSettingsAutomaticPublish, "field 'relativeSettingsAutomaticPublish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingsActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once, instead of acting on
    // an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views so the activity no longer holds the old view tree; any later use
    // of these fields throws NullPointerException.
    target.relativeSettingsChangePassword = null;
    target.relativeSettingsChangeEmail = null;
    target.phoneField = null;
    target.phoneLegacyOption = null;
    target.phoneNewOption = null;
    target.phoneInfoTextLegacy = null;
    target.phoneInfoTextNew = null;
    target.validatedIcon = null;
    target.phoneCTA = null;
    target.textViewSettingsNotificationsSelector = null;
    target.checkBoxSettingsNewsletter = null;
    target.checkBoxSettingsCommentReminder = null;
    target.checkBoxSettingsNewsAndPromo = null;
    target.checkBoxSettingsCommentReminderDevice = null;
    target.checkBoxSettingsAutomaticPublish = null;
    target.relativeSettingsAutomaticPublish = null;
  }
}
