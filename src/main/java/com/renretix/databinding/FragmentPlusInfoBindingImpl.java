/*
 * Binds a PlusStatusViewModel to the fragment_plus_info views: four LiveData texts go to four text
 * views, and two click listeners forward to the model. All pending work is tracked in the
 * mDirtyFlags bitmask. Bits 0 to 3 stand for headerText, conditionOffer3, conditionOffer2 and
 * conditionOffer1, bit 4 for the model itself and bit 5 for a full refresh. setViewModel,
 * invalidateAll and LiveData change callbacks set bits and request a rebind. executeBindings takes
 * and clears the mask under the lock, re-reads and re-observes only the LiveData whose bits are
 * set, and then writes the texts. Clicks reach _internalCallbackOnClick with source id 1 or 2.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

/**
 * The two callbacks built in the constructor receive this object together with an id, 1 or 2, and
 * _internalCallbackOnClick switches on that id.
 */
public class FragmentPlusInfoBindingImpl extends FragmentPlusInfoBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to array slots 7 to 16 for views that executeBindings never writes; for
        // example, plusInfoLogo lands in bindings[10] and is passed on as the plusInfoLogo field.
        // Slots 0 to 6 are not listed because those are the views the constructor clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plusInfoHeaderLayout, 7);
        sViewsWithIds.put(R.id.plusInfoDiamondIcon, 8);
        sViewsWithIds.put(R.id.plusInfoHeaderContent, 9);
        sViewsWithIds.put(R.id.plusInfoLogo, 10);
        sViewsWithIds.put(R.id.plusInfoHeaderText, 11);
        sViewsWithIds.put(R.id.plusInfoContentLayout, 12);
        sViewsWithIds.put(R.id.plusInfoSubtitle, 13);
        sViewsWithIds.put(R.id.plusInfoOfferLineOne, 14);
        sViewsWithIds.put(R.id.plusInfoOfferLineTwo, 15);
        sViewsWithIds.put(R.id.plusInfoOfferLineThree, 16);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Slot-4 text view, which has no public field; executeBindings shows conditionOffer2 in it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Listener with source id 2; it is attached to plusInfoTermsAndConditions and leads to
     * onTermsAndConditionsClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    /**
     * mapBindings walks root and fills a 17-slot array. The private constructor reads every slot
     * by a fixed index up to 16, so the size must cover that index.
     */
    public FragmentPlusInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPlusInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here matches the observer slots 0 to 3 used by updateLiveDataRegistration and by
        // the cases in onFieldChange. bindings[0] becomes plusInfoLinearLayout.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        // Tags are reset on each view that a binding or listener writes to. setRootTag then links
        // root to this binding, so later lookups from that view find it.
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.plusInfoCloseButton.setTag(null);
        this.plusInfoLinearLayout.setTag(null);
        this.plusInfoMovText.setTag(null);
        this.plusInfoTermsAndConditions.setTag(null);
        this.plusInfoTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.renretix.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.renretix.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with the full-refresh bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, and each mask tested in executeBindings (0x31, 0x32, 0x34, 0x38
                // and 0x20) contains it. The full pass therefore rewrites all four texts and
                // attaches both listeners, which is why assigning instead of OR-ing loses nothing.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules a pending bind rather than running it at once, so several
        // changes in a row collapse into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still shows an old value until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.renretix.plus.viewmodel.PlusStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.plus.viewmodel.PlusStatusViewModel ViewModel) {
        // The model is stored before its bit is raised, so the next pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is in masks 0x31, 0x32, 0x34 and 0x38 but not in 0x20. A new model
            // re-reads and re-observes all four LiveData, but does not reattach the listeners.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the bindable viewModel property under the same id 6 that
        // setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for headerText, 1 for
        // conditionOffer3, 2 for conditionOffer2 and 3 for conditionOffer1. Returning true tells
        // ViewDataBinding to schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelConditionOffer3((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelConditionOffer2((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelConditionOffer1((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelHeaderText(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelHeaderText, int fieldId) {
        // Sets bit 0 so that only the plusInfoTitle block (mask 0x31) runs; any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConditionOffer3(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelConditionOffer3, int fieldId) {
        // Bit 1 selects only the plusInfoMovText update (mask 0x32).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConditionOffer2(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelConditionOffer2, int fieldId) {
        // Bit 2 selects only the mboundView4 update (mask 0x34).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConditionOffer1(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelConditionOffer1, int fieldId) {
        // Bit 3 selects only the mboundView3 update (mask 0x38).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it in one locked step means a change that arrives during
        // this pass sets new bits and triggers another pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelHeaderTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelHeaderText = null;
        // Read once into a local so the whole pass works with one model, even if setViewModel runs
        // meanwhile.
        com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelConditionOffer3GetValue = null;
        java.lang.CharSequence viewModelConditionOffer2GetValue = null;
        java.lang.CharSequence viewModelConditionOffer1GetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelConditionOffer3 = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelConditionOffer2 = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelConditionOffer1 = null;

        // 0x3f covers all six bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after setViewModel alone dirtyFlags is 0x10, and 0x10 & 0x31 is non-zero,
            // so this block runs. After a headerText change alone it is 0x1, which enters only
            // this block.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.headerText : null
                    viewModelHeaderText = ((viewModel != null) ? viewModel.getHeaderText() : null);

                    // Moves observer slot 0 to the current LiveData, or clears it when that is
                    // null. This means a replaced model's LiveData no longer marks bit 0.
                    updateLiveDataRegistration(0, viewModelHeaderText);


                    // With no model or no LiveData, the value stays null and the later setText
                    // clears plusInfoTitle.
                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.getValue()
                        viewModelHeaderTextGetValue = viewModelHeaderText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel != null ? viewModel.conditionOffer3 : null
                    viewModelConditionOffer3 = ((viewModel != null) ? viewModel.getConditionOffer3() : null);

                    // Same slot handling for conditionOffer3, in observer slot 1.
                    updateLiveDataRegistration(1, viewModelConditionOffer3);


                    if (viewModelConditionOffer3 != null) {
                        // read viewModel.conditionOffer3.getValue()
                        viewModelConditionOffer3GetValue = viewModelConditionOffer3.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel != null ? viewModel.conditionOffer2 : null
                    viewModelConditionOffer2 = ((viewModel != null) ? viewModel.getConditionOffer2() : null);

                    // Same slot handling for conditionOffer2, in observer slot 2.
                    updateLiveDataRegistration(2, viewModelConditionOffer2);


                    if (viewModelConditionOffer2 != null) {
                        // read viewModel.conditionOffer2.getValue()
                        viewModelConditionOffer2GetValue = viewModelConditionOffer2.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel != null ? viewModel.conditionOffer1 : null
                    viewModelConditionOffer1 = ((viewModel != null) ? viewModel.getConditionOffer1() : null);

                    // Same slot handling for conditionOffer1, in observer slot 3.
                    updateLiveDataRegistration(3, viewModelConditionOffer1);


                    if (viewModelConditionOffer1 != null) {
                        // read viewModel.conditionOffer1.getValue()
                        viewModelConditionOffer1GetValue = viewModelConditionOffer1.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text matches what the
            // view already shows, so re-running a block is cheap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelConditionOffer1GetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelConditionOffer2GetValue);
        }
        // Listeners are attached only on a full refresh. They read mViewModel at click time, so
        // swapping the model does not require reattaching them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.plusInfoCloseButton.setOnClickListener(mCallback27);
            this.plusInfoTermsAndConditions.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // conditionOffer3 goes to plusInfoMovText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusInfoMovText, viewModelConditionOffer3GetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // headerText goes to plusInfoTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusInfoTitle, viewModelHeaderTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelIsNotNull = false;

        // sourceId is the id each callback was built with, 1 for the close button and 2 for the
        // terms text; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = viewModel != null;

                // viewModel != null
                if (viewModelIsNotNull) {


                    // Reached only when a model is set; clicks made while mViewModel is null are
                    // dropped.
                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelIsNotNull = viewModel != null;

                // viewModel != null
                if (viewModelIsNotNull) {


                    // Same null check as case 1, here for the terms text.
                    viewModel.onTermsAndConditionsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerText
        flag 1 (0x2L): viewModel.conditionOffer3
        flag 2 (0x4L): viewModel.conditionOffer2
        flag 3 (0x8L): viewModel.conditionOffer1
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
