/*
 * Two-way binds four LabeledEditText digit fields to the four MutableLiveData<String> digits of a
 * PhoneValidationViewModel. Model to view: executeBindings takes and clears mDirtyFlags, and for
 * each digit it checks that digit's own bit (0x1 to 0x8), the model bit 0x10 and the full-pass bit
 * 0x20. When any is set, it fetches that LiveData through digitOf, registers it as local field 0
 * to 3 and copies a changed non-null value into the view. View to model: on a full pass,
 * ValidateNumberFragment.setListener attaches a listener from textAttrChanged that writes the
 * field's text back to the current model. onFieldChange and setVm only set bits that the next
 * executeBindings reads.
 */
package com.renretix.useraccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel;
import com.renretix.useraccount.v1.delivery.phoneValidation.ValidateNumberFragment;

public class ComponentFourDigitCodeV1BindingImpl extends ComponentFourDigitCodeV1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold digit_1 to digit_4, and slot 0 is the root, which makes the five slots
    // requested by the constructor.
    sViewsWithIds.put(com.renretix.useraccount.R.id.digit_1, 1);
    sViewsWithIds.put(com.renretix.useraccount.R.id.digit_2, 2);
    sViewsWithIds.put(com.renretix.useraccount.R.id.digit_3, 3);
    sViewsWithIds.put(com.renretix.useraccount.R.id.digit_4, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Writes the text typed into each digit back to its LiveData of vm (firstDigit to fourthDigit);
   * with no vm the text never reaches the model.
   */
  private InverseBindingListener textAttrChanged(final int digit) {
    // Builds a new listener object on each call, bound to one digit index from 0 to 3.
    return new InverseBindingListener() {
      @Override
      public void onChange() {
        // mVm is read when the text changes, not when the listener is built, so after setVm the
        // same listener writes into the new model.
        MutableLiveData<String> value = digitOf(mVm, digit);
        if (value != null) {
          // digits() builds a fresh array on each call, and the index picks the field that fired.
          // For example, digit 2 reads digit3.
          value.setValue(ValidateNumberFragment.getText(digits()[digit]));
        }
      }
    };
  }

  @Nullable
  private static MutableLiveData<String> digitOf(@Nullable PhoneValidationViewModel vm, int digit) {
    if (vm == null) return null;
    // Indexes 0 to 2 map to the first, second and third digit. Every other index, including 3 and
    // values such as 7 or -1, falls to getFourthDigit.
    switch (digit) {
      case 0: return vm.getFirstDigit();
      case 1: return vm.getSecondDigit();
      case 2: return vm.getThirdDigit();
      default: return vm.getFourthDigit();
    }
  }

  private LabeledEditText[] digits() {
    // Array order matches the digit index used by digitOf and by the flag bits: index 0 is digit1,
    // and index 3 is digit4.
    return new LabeledEditText[] {digit1, digit2, digit3, digit4};
  }

  public ComponentFourDigitCodeV1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ComponentFourDigitCodeV1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields, one LiveData slot per digit. executeBindings registers each slot by its
    // digit index.
    super(bindingComponent, root, 4
        , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[1]
        , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[2]
        , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[3]
        , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.digit1.setTag(null);
    this.digit2.setTag(null);
    this.digit3.setTag(null);
    this.digit4.setTag(null);
    setRootTag(root);
    // Leaves only 0x20 set, so the first pass registers all four LiveData and attaches the text
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops pending digit or model bits. 0x20 alone still rereads all four
      // digits, because the loop tests against 0x30.
      mDirtyFlags = 0x20L;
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
    if (com.renretix.useraccount.BR.vm == variableId) {
      // The cast accepts null and throws on another type. Any id but BR.vm returns false.
      setVm((com.renretix.useraccount.v1.delivery.phoneValidation.PhoneValidationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable PhoneValidationViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x10 makes the next pass reread every digit from the new model and move each
      // registration to it. The listeners are not reattached, because they read mVm when fired.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.renretix.useraccount.BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the digit's index (0 to 3), as registered in executeBindings.
    if (fieldId == com.renretix.useraccount.BR._all && localFieldId >= 0 && localFieldId < 4) {
      // Example: a change on local field 2, the third digit, sets 1L << 2 = 0x4, so only that
      // digit is reread.
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      // Returning true makes the library schedule a rebind for the bit just set.
      return true;
    }
    // Any other field id, or a local id outside 0 to 3, is ignored and triggers no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once, so the whole pass uses the same model even if setVm runs meanwhile.
    PhoneValidationViewModel vm = mVm;
    LabeledEditText[] digits = digits();
    for (int digit = 0; digit < 4; digit++) {
      // A new vm (0x10) or a full pass (0x20) rereads every digit and moves the observer to it.
      if ((dirtyFlags & ((1L << digit) | 0x30L)) != 0) {
        MutableLiveData<String> value = digitOf(vm, digit);
        // With a null model, digitOf returns null, so this slot's registration is dropped and the
        // view keeps its text.
        updateLiveDataRegistration(digit, value);
        // A LiveData that holds no value yet also yields null, and the view is left as it is.
        String text = value == null ? null : value.getValue();
        // Only a changed text is set, so the watcher does not write the same value back.
        if (text != null && !text.equals(digits[digit].getText())) {
          digits[digit].setText(text);
        }
      }
      // Listeners are attached only on a full pass, after construction or invalidateAll.
      if ((dirtyFlags & 0x20L) != 0) {
        // Each full pass hands fresh listener objects to all four fields.
        ValidateNumberFragment.setListener(digits[digit], textAttrChanged(digit));
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flags 0 to 3 (0x1L to 0x8L): vm.firstDigit to vm.fourthDigit
      flag 4 (0x10L): vm
      flag 5 (0x20L): null
  flag mapping end*/
}
