/*
 * Gives typed access to one credit_card_item row: the card image, the card number text and a
 * selection radio button. It also declares two variables, the card shown and the listener notified
 * on clicks. Callers inflate or bind a row, then call setCreditCard and setListener. The
 * implementation turns these into the number text and a click handler on the row; the getters just
 * return what was last set.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public abstract class CreditCardItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cardImage;

  @NonNull
  public final android.widget.TextView cardNumber;

  @NonNull
  public final android.widget.RadioButton cardSelectedRadioButton;

  /**
   * The card shown in the row. A null card clears the number text at the next binding pass.
   */
  @Bindable
  protected com.renretix.models.models.payment.CreditCard mCreditCard;

  /**
   * Receives row clicks, together with the card that was captured in the last binding pass that
   * rebuilt the handler.
   */
  @Bindable
  protected com.renretix.plus.view.CreditCardActionsListener mListener;

  protected CreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cardImage,
      android.widget.TextView cardNumber,
      android.widget.RadioButton cardSelectedRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.cardSelectedRadioButton = cardSelectedRadioButton;
  }

  public abstract void setCreditCard(@Nullable com.renretix.models.models.payment.CreditCard creditCard);

  @Nullable
  public com.renretix.models.models.payment.CreditCard getCreditCard() {
    return mCreditCard;
  }

  public abstract void setListener(@Nullable com.renretix.plus.view.CreditCardActionsListener listener);

  @Nullable
  public com.renretix.plus.view.CreditCardActionsListener getListener() {
    return mListener;
  }

  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the row takes its layout params from root but is not
    // added to it.
    return ViewDataBinding.<CreditCardItemBinding>inflateInternal(inflater, R.layout.credit_card_item, root, attachToRoot, component);
  }

  public static CreditCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type. The view must be the root of a credit_card_item
    // layout.
    return (CreditCardItemBinding)bind(component, view, R.layout.credit_card_item);
  }
}
