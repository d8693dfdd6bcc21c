/*
 * Binds the rebrand cancelled layout to two variables. StatusCancelledViewModel provides the
 * greeting and cancelled-message text through plain getters, and PlusStatusViewModel handles the
 * close and terms clicks. Nothing is observed (0 local fields, empty onFieldChange), so the text
 * changes only when setStatusViewModel runs again or the binding is invalidated. Setters OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes and clears them under the lock and
 * uses masks to choose what to update.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public class FragmentStatusCancelledRebrandBindingImpl extends FragmentStatusCancelledRebrandBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views with no binding expression, mapped to slots 5 to 11. Slots 0 to 4 are the views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusCancelledCenterInfo, 5);
        sViewsWithIds.put(R.id.statusCancelledMessage, 6);
        sViewsWithIds.put(R.id.statusCancelledTooltipReference, 7);
        sViewsWithIds.put(R.id.guidelineCenterHorizontal, 8);
        sViewsWithIds.put(R.id.guidelineLeftMargin, 9);
        sViewsWithIds.put(R.id.guidelineRightMargin, 10);
        sViewsWithIds.put(R.id.guidelineBottomMargin, 11);
    }
    /**
     * The slot-2 text view has no field in the base class, so it is kept here; it shows the
     * greeting text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public FragmentStatusCancelledRebrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, covering indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentStatusCancelledRebrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no LiveData or observable is ever registered for change callbacks.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.statusCancelledCloseButton.setTag(null);
        this.statusCancelledReBrandLayout.setTag(null);
        this.statusCancelledStatusInfo.setTag(null);
        this.statusCancelledTermsAndConditions.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.renretix.generated.callback.OnClickListener(this, 1);
        mCallback39 = new com.renretix.generated.callback.OnClickListener(this, 2);
        // Runs last so the first executeBindings attaches the listeners and fills the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x4 listener mask and the 0x5 text mask, so a full
                // invalidate redoes everything.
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
        // Ids 118 and 6 match the notifyPropertyChanged calls in the two setters. Any other id
        // returns false.
        if (118 == variableId) {
            setStatusViewModel((com.renretix.plus.viewmodel.StatusCancelledViewModel) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.renretix.plus.viewmodel.PlusStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusViewModel(@Nullable com.renretix.plus.viewmodel.StatusCancelledViewModel StatusViewModel) {
        this.mStatusViewModel = StatusViewModel;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x5, so a new StatusCancelledViewModel re-reads both texts on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renretix.plus.viewmodel.PlusStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in neither 0x5 nor 0x4, so this pass updates no view. That is enough
            // because the click handler reads mViewModel when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots there is nothing to match, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence statusViewModelCancelledMessage = null;
        com.renretix.plus.viewmodel.StatusCancelledViewModel statusViewModel = mStatusViewModel;
        com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = mViewModel;
        java.lang.String statusViewModelHelloUserText = null;

        // 0x5 is the statusViewModel bit (0x1) plus the full-invalidate bit (0x4). If
        // statusViewModel is null, both texts stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (statusViewModel != null) {
                        // read statusViewModel.cancelledMessage
                        statusViewModelCancelledMessage = statusViewModel.getCancelledMessage();
                        // read statusViewModel.helloUserText
                        statusViewModelHelloUserText = statusViewModel.getHelloUserText();
                    }
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.statusCancelledCloseButton.setOnClickListener(mCallback38);
            this.statusCancelledTermsAndConditions.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statusViewModelHelloUserText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusCancelledStatusInfo, statusViewModelCancelledMessage);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback38 (close) and 2 from mCallback39 (terms). Each case
        // reads mViewModel at click time and skips the call while it is null.
        switch(sourceId) {
            case 1: {
                com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTermsAndConditionsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
