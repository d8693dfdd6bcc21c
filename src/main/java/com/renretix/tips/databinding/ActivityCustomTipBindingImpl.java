/*
 * Binds a CustomTipViewModel to the custom-tip form. The amount field gets the model's amount and
 * a neutral message built from its currency symbol and limits. The accept button is enabled from
 * the model's acceptedValue LiveData and forwards clicks to onAcceptAction. setViewModel, LiveData
 * change callbacks and invalidateAll each set a bit in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under a lock and updates only the views the
 * bits cover.
 */
package com.renretix.tips.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renretix.tips.BR;
import com.renretix.tips.R;
import com.renretix.tips.businesslogic.viewmodels.CustomTipViewModel;

public class ActivityCustomTipBindingImpl extends ActivityCustomTipBinding implements com.renretix.tips.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 (root, amount field, button) are filled by mapBindings without an entry
        // here. Only the container and toolbar are listed, as slots 3 and 4, which matches the
        // array size 5.
        sViewsWithIds.put(R.id.coordinator_container, 3);
        sViewsWithIds.put(R.id.custom_primary_toolbar, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityCustomTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCustomTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the acceptedValue LiveData in slot 0.
        super(bindingComponent, root, 1
            , (com.renretix.baseui.components.views.edittext.LabeledEditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.amountEditText.setTag(null);
        this.buttonAccept.setTag(null);
        this.customTipRelativeLayout.setTag(null);
        setRootTag(root);
        // Created once; id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback2 = new com.renretix.tips.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. That bit falls inside the 0x7 and 0x6 masks, so every branch of
                // executeBindings runs, and it is the only bit that attaches the click listener.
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
        // Returns false for any id other than viewModel, so callers can tell the variable was not
        // taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.tips.businesslogic.viewmodels.CustomTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.tips.businesslogic.viewmodels.CustomTipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced, which recomputes the form text and also
            // re-registers acceptedValue.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds only the acceptedValue LiveData registered in executeBindings,
                // which is what makes this cast hold.
                return onChangeViewModelAcceptedValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAcceptedValue(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAcceptedValue, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true lets the base class schedule
        // a rebind for bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCustomTipAmount = null;
        int viewModelMaxAmount = 0;
        LiveData<java.lang.Boolean> viewModelAcceptedValue = null;
        CustomTipViewModel viewModel = this.viewModel;
        boolean viewModelAcceptedValueGetValue = false;
        int viewModelMinAmount = 0;
        java.lang.String viewModelCurrencySymbol = null;
        java.lang.String amountEditTextNeutralMessage = null;

        // 0x7 means any change at all. The inner 0x6 mask skips rereading the model's text values
        // when only acceptedValue fired.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelMaxAmount = viewModel.getMaxAmount();
                    viewModelCustomTipAmount = viewModel.getCustomTipAmount();
                    viewModelMinAmount = viewModel.getMinAmount();
                    viewModelCurrencySymbol = viewModel.getCurrencySymbol();
                }

                // Formatted even with a null model, which gives a null symbol and 0 for both
                // limits. For example, symbol "$", min 1 and max 100 fill the string's three
                // arguments in that order.
                amountEditTextNeutralMessage = amountEditText.getResources().getString(R.string.tips_custom_form_neutral_message, viewModelCurrencySymbol, viewModelMinAmount, viewModelMaxAmount);
            }

            if (viewModel != null) {
                viewModelAcceptedValue = viewModel.getAcceptedValue();
            }
            // Replaces whatever was observed in slot 0 with the current model's LiveData, so
            // swapping models moves the observation to the new one.
            updateLiveDataRegistration(0, viewModelAcceptedValue);
            // safeUnbox turns a null model, a null LiveData or a null value into false, which
            // leaves the button disabled.
            viewModelAcceptedValueGetValue = ViewDataBinding.safeUnbox(viewModelAcceptedValue != null ? viewModelAcceptedValue.getValue() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.amountEditText.setNeutralMessage(amountEditTextNeutralMessage);
            this.amountEditText.setText(viewModelCustomTipAmount);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.buttonAccept.setEnabled(viewModelAcceptedValueGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on invalidate-all.
            this.buttonAccept.setOnClickListener(mCallback2);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // copy the field into a local for thread safety
        CustomTipViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click while no model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAcceptAction();
        }
    }
    /* dirty flags:
        0x1L: viewModel.acceptedValue
        0x2L: viewModel
        0x4L: invalidate all
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
