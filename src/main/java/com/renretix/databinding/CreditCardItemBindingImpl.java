/*
 * Pushes a CreditCard and a CreditCardActionsListener into a credit card row. Each setter stores
 * its value, sets its own dirty bit under the lock and requests a rebind. executeBindings formats
 * the card's name and suffix into the number text when the card changed, and rebuilds the row's
 * click handler when the card or the listener changed. The card image and radio button are only
 * located here; no binding expression writes to them.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CreditCardItemBindingImpl extends CreditCardItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 of the bindings array must match the cast order in the private constructor.
    sViewsWithIds.put(com.renretix.R.id.card_image, 1);
    sViewsWithIds.put(com.renretix.R.id.card_number, 2);
    sViewsWithIds.put(com.renretix.R.id.card_selected_radio_button, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CreditCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 4 covers the root plus three views with IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CreditCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit, and both binding masks include it.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.renretix.BR.creditCard == variableId) {
      setCreditCard((com.renretix.models.models.payment.CreditCard) variable);
    }
    else if (com.renretix.BR.listener == variableId) {
      setListener((com.renretix.plus.view.CreditCardActionsListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCreditCard(@Nullable com.renretix.models.models.payment.CreditCard CreditCard) {
    this.mCreditCard = CreditCard;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.renretix.BR.creditCard);
    // Several setters called in a row set several bits but lead to one pass, which then handles
    // all of them.
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.renretix.plus.view.CreditCardActionsListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.renretix.BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renretix.models.models.payment.CreditCard creditCard = mCreditCard;
    com.renretix.plus.view.CreditCardActionsListener listener = mListener;
    // 0x5 is the creditCard bit plus the full-refresh bit, so a listener change alone (0x2) leaves
    // the text alone. A null card sets the text to null, which clears it.
    if ((dirtyFlags & 0x5L) != 0) {
      // A saved card has no number: its name and last digits, as the other card rows show it ("Visa •••• 1111").
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, creditCard == null ? null : getRoot().getContext().getString(com.renretix.R.string.wallet_card_selected, creditCard.getCardName(), creditCard.getSuffix()));
    }
    // 0x7 covers both variables because the lambda captures creditCard at bind time. After
    // setCreditCard the handler must be rebuilt, or clicks would report the old card. For example,
    // setCreditCard sets 0x1, and 0x1 & 0x7 is nonzero, so a new lambda replaces the old one. A
    // null listener sets no handler.
    if ((dirtyFlags & 0x7L) != 0) {
      this.mboundView0.setOnClickListener(listener == null ? null : v -> listener.onCardClicked(creditCard, v));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): creditCard
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
  flag mapping end*/
}
