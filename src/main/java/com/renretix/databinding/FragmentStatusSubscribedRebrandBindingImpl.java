/*
 * Connects the rebranded status layout to two models: a StatusSubscribedViewModel that supplies
 * the greeting and status texts, and a PlusStatusViewModel that receives the three button clicks.
 * Setters only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the object lock, writes the two texts from plain getters, and attaches listeners only
 * on a full rebind. No values are observed, so text changes inside the status model show only
 * after setStatusViewModel or invalidateAll runs again.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;
import com.renretix.generated.callback.OnClickListener;

/**
 * Implements the click Listener so each callback routes back here with its source id.
 */
public class FragmentStatusSubscribedRebrandBindingImpl extends FragmentStatusSubscribedRebrandBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 11 are views found by id with no bound values; slots 0 to 5 are the views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plusOnboardingCenterInfo, 6);
        sViewsWithIds.put(R.id.statusSubscribedMessage, 7);
        sViewsWithIds.put(R.id.guidelineCenterHorizontal, 8);
        sViewsWithIds.put(R.id.guidelineLeftMargin, 9);
        sViewsWithIds.put(R.id.guidelineRightMargin, 10);
        sViewsWithIds.put(R.id.guidelineBottomMargin, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Source ids are 1 for close, 2 for terms and 3 for cancel; they differ from the ids in
     * FragmentStatusSubscribedBindingImpl, so each switch must match its own constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentStatusSubscribedRebrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentStatusSubscribedRebrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed field slots: neither model's values are watched, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Slot 2 has no public field; it is kept here to receive the greeting text.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.statusSubscribedCancelButton.setTag(null);
        this.statusSubscribedCloseButton.setTag(null);
        this.statusSubscribedReBrandLayout.setTag(null);
        this.statusSubscribedStatusMessage.setTag(null);
        this.statusSubscribedTermsAndConditions.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        mCallback19 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 3);
        // Must follow the callback assignments so the first pass, with the full-rebind bit set,
        // attaches them and writes both texts.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 status model replaced, 0x2 click model replaced, 0x4 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts variable ids 118 and 6, the ids the two setters pass to notifyPropertyChanged;
        // any other id returns false.
        if (118 == variableId) {
            setStatusViewModel((com.renretix.plus.viewmodel.StatusSubscribedViewModel) variable);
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
    public void setStatusViewModel(@Nullable com.renretix.plus.viewmodel.StatusSubscribedViewModel StatusViewModel) {
        this.statusViewModel = StatusViewModel;
        synchronized(this) {
            // Bit 0x1 falls within mask 0x5, so the next pass re-reads both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renretix.plus.viewmodel.PlusStatusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so the pass changes no view; clicks
            // still use the new model because they read this.viewModel when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notice is reported as no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter call made during this pass from being
        // lost; its bit schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renretix.plus.viewmodel.StatusSubscribedViewModel statusViewModel = this.statusViewModel;
        java.lang.String statusViewModelHelloUserText = null;
        com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = this.viewModel;
        java.lang.CharSequence statusViewModelSubscribedMessage = null;

        // 0x5 is status model replaced or full rebind. Example: after only setViewModel the flags
        // are 0x2, and 0x2 & 0x5 is 0, so neither text is touched.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null status model both texts stay null and both views are set to null text.
            if (statusViewModel != null) {
                // read statusViewModel.subscribedMessage
                statusViewModelSubscribedMessage = statusViewModel.getSubscribedMessage();
                // read statusViewModel.helloUserText
                statusViewModelHelloUserText = statusViewModel.getHelloUserText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statusViewModelHelloUserText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusSubscribedStatusMessage, statusViewModelSubscribedMessage);
        }
        // Listeners attach only on the full-rebind bit; the callbacks read the model at click
        // time, so replacing it needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.statusSubscribedCancelButton.setOnClickListener(mCallback20);
            this.statusSubscribedCloseButton.setOnClickListener(mCallback18);
            this.statusSubscribedTermsAndConditions.setOnClickListener(mCallback19);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = this.viewModel;



        // Each case checks the local copy of viewModel, so a click with no model set does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUnsubscribeClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTermsAndConditionsClick();
                }
                break;
            }
        }
    }
}
