/*
 * Binds MyAccountFragment's view fields to views in its inflated layout and connects the
 * add-subscription click, then undoes all of it in unbind. The constructor looks up each id in
 * source and fails with an error naming the field if a view is missing or of the wrong type, so
 * the layout and the field types must agree. unbind works only once: it clears the target, nulls
 * every bound field and removes the click listener.
 */
package com.renretix.loyalties.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renretix.R;
import com.renretix.activities.customviews.note.CustomViewNote;
import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.baseui.components.views.imageview.RoundedImageView;

public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and that is how a second unbind is detected.
   */
  private MyAccountFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View addSubscriptionView;

  @UiThread
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    // The two separators are looked up as plain views, while every other field is checked against
    // its declared class.
    target.separatorLoyaltyView = Utils.findRequiredView(source, R.id.loyalty_separator_view, "field 'separatorLoyaltyView'");
    target.headerPhoto = Utils.findRequiredViewAsType(source, R.id.my_account_photo_header_ImageView, "field 'headerPhoto'", RoundedImageView.class);
    target.headerFullName = Utils.findRequiredViewAsType(source, R.id.my_account_name_header_text_view, "field 'headerFullName'", TextView.class);
    target.headerEmail = Utils.findRequiredViewAsType(source, R.id.my_account_email_header_text_view, "field 'headerEmail'", TextView.class);
    target.separatorView = Utils.findRequiredView(source, R.id.separatorLoyalty, "field 'separatorView'");
    target.loyaltiesSection = Utils.findRequiredViewAsType(source, R.id.my_account_loyalties_section, "field 'loyaltiesSection'", ConstraintLayout.class);
    target.userDataName = Utils.findRequiredViewAsType(source, R.id.my_account_name_text_view, "field 'userDataName'", LabeledEditText.class);
    target.userDataLastName = Utils.findRequiredViewAsType(source, R.id.my_account_lastname_text_view, "field 'userDataLastName'", LabeledEditText.class);
    target.userDataNickName = Utils.findRequiredViewAsType(source, R.id.my_account_nickname_text_view, "field 'userDataNickName'", LabeledEditText.class);
    target.configurations = Utils.findRequiredViewAsType(source, R.id.my_account_configuration_button, "field 'configurations'", TextView.class);
    target.changeEmail = Utils.findRequiredViewAsType(source, R.id.my_account_change_email_button, "field 'changeEmail'", TextView.class);
    target.changePassword = Utils.findRequiredViewAsType(source, R.id.my_account_change_password_button, "field 'changePassword'", TextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", ConstraintLayout.class);
    target.saveChanges = Utils.findRequiredViewAsType(source, R.id.my_account_save_changes_button, "field 'saveChanges'", Button.class);
    target.customViewNote = Utils.findRequiredViewAsType(source, R.id.my_account_customVieNote, "field 'customViewNote'", CustomViewNote.class);
    target.alliancesBanner = Utils.findRequiredViewAsType(source, R.id.loyalty_banner_image, "field 'alliancesBanner'", ImageView.class);
    // The description names the method this view triggers, so a failed lookup points at the click
    // handler.
    addSubscriptionView = Utils.findRequiredView(source, R.id.my_account_add_subscription, "method 'onAddSubscriptionClick'");
    // The debouncing listener drops rapid repeat clicks before they reach onAddSubscriptionClick.
    addSubscriptionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddSubscriptionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountFragment target = this.target;
    // A second unbind throws instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code must not use them after
    // unbind.
    target.separatorLoyaltyView = null;
    target.headerPhoto = null;
    target.headerFullName = null;
    target.headerEmail = null;
    target.separatorView = null;
    target.loyaltiesSection = null;
    target.userDataName = null;
    target.userDataLastName = null;
    target.userDataNickName = null;
    target.configurations = null;
    target.changeEmail = null;
    target.changePassword = null;
    target.logout = null;
    target.saveChanges = null;
    target.customViewNote = null;
    target.alliancesBanner = null;

    // Removing the listener stops the view from holding a reference back to the fragment.
    addSubscriptionView.setOnClickListener(null);
    addSubscriptionView = null;
  }
}
