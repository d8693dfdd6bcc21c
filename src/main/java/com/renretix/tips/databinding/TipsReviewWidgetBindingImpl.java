/*
 * Binds a TipRiderReviewViewModel to the review tip widget. The title comes from the model's
 * reviewWidgetTitle, the count of values in tipOptions sets which of the five option buttons and
 * the custom button show, and customTipLabel is the custom button's text. Changes raise bits in
 * mDirtyFlags through setViewModel, invalidateAll and the LiveData callbacks in onFieldChange, and
 * requestRebind leads to executeBindings. executeBindings clears those bits and updates only the
 * dependent views. A click on the custom button goes through _internalCallbackOnClick to the view
 * model's onCustomTipSelected.
 */
package com.renretix.tips.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.tips.BR;
import com.renretix.tips.R;

public class TipsReviewWidgetBindingImpl extends TipsReviewWidgetBinding implements com.renretix.tips.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so this stays null.
        sIncludes = null;
        // Views that carry no expressions are mapped by id to slots 8, 9 and 10; slots 0 to 7 are
        // found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subtitle_text, 8);
        sViewsWithIds.put(R.id.horizontal_scroll_view, 9);
        sViewsWithIds.put(R.id.toggleGroup, 10);
    }
    /**
     * Bits: 0x1 is a tipOptions value change, 0x2 a customTipLabel value change, 0x4 a new
     * viewModel and 0x8 a full rebind. The constructor replaces the initial -1 with 0x8 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TipsReviewWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, matching slots 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TipsReviewWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 is tipOptions and slot 1 is customTipLabel. Slot 0 is
        // the root ConstraintLayout, slot 1 the title, slots 2 to 6 the options and slot 7 the
        // custom button; subtitleText at slot 8 gets no binding.
        super(bindingComponent, root, 2
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.renretix.tips.view.customviews.TipSelectionButton) bindings[2]
            , (com.renretix.tips.view.customviews.TipSelectionButton) bindings[3]
            , (com.renretix.tips.view.customviews.TipSelectionButton) bindings[4]
            , (com.renretix.tips.view.customviews.TipSelectionButton) bindings[5]
            , (com.renretix.tips.view.customviews.TipSelectionButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // These views were found through their binding tags, and each tag is cleared after lookup.
        this.tipReviewOption1.setTag(null);
        this.tipReviewOption2.setTag(null);
        this.tipReviewOption3.setTag(null);
        this.tipReviewOption4.setTag(null);
        this.tipReviewOption5.setTag(null);
        this.tipReviewOptionCustom.setTag(null);
        this.titleText.setTag(null);
        this.widgetLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.renretix.tips.generated.callback.OnClickListener(this, 1);
        // 0x8 is included in every mask of executeBindings, so the first pass sets all views and
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x8 already triggers every refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some change has not been applied by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false and leave the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.tips.businesslogic.viewmodels.TipRiderReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.tips.businesslogic.viewmodels.TipRiderReviewViewModel ViewModel) {
        // The model is stored before the flag is set so that the next pass sees it. Since 0x4 is
        // part of every mask, all reads and both LiveData registrations are redone.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateLiveDataRegistration; any other slot
        // yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipOptions((androidx.lifecycle.LiveData<com.renretix.tips.businesslogic.entities.TipsConfiguration>) object, fieldId);
            case 1 :
                return onChangeViewModelCustomTipLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipOptions(androidx.lifecycle.LiveData<com.renretix.tips.businesslogic.entities.TipsConfiguration> ViewModelTipOptions, int fieldId) {
        // Only BR._all counts as a change; true asks the caller to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomTipLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelCustomTipLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so updates that arrive during
        // binding leave bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.renretix.tips.businesslogic.entities.TipsConfiguration> viewModelTipOptions = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0 = 0;
        java.lang.String viewModelCustomTipLabelGetValue = null;
        com.renretix.tips.businesslogic.viewmodels.TipRiderReviewViewModel viewModel = this.viewModel;
        java.lang.String viewModelReviewWidgetTitle = null;
        com.renretix.tips.businesslogic.entities.TipsConfiguration viewModelTipOptionsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCustomTipLabel = null;
        java.util.List<java.lang.Integer> viewModelTipOptionsGetValueValues = null;
        int viewModelTipOptionsGetValueValuesSize = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int4 = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1|0x4|0x8: the options are recomputed on their own change, a new model
                // or a full rebind.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tipOptions
                            viewModelTipOptions = viewModel.getTipOptions();
                        }
                        // Slot 0 follows the current LiveData, null included, and routes its
                        // updates to onFieldChange with id 0.
                        updateLiveDataRegistration(0, viewModelTipOptions);


                        if (viewModelTipOptions != null) {
                            // read viewModel.tipOptions.getValue()
                            viewModelTipOptionsGetValue = viewModelTipOptions.getValue();
                        }


                        // A null at any step keeps the size at 0, which hides every option and the
                        // custom button.
                        if (viewModelTipOptionsGetValue != null) {
                            // read viewModel.tipOptions.getValue().values
                            viewModelTipOptionsGetValueValues = viewModelTipOptionsGetValue.getValues();
                        }


                        if (viewModelTipOptionsGetValueValues != null) {
                            // read viewModel.tipOptions.getValue().values.size()
                            viewModelTipOptionsGetValueValuesSize = viewModelTipOptionsGetValueValues.size();
                        }


                        // Option n shows when size > n-1. With 5 values, all five flags are true;
                        // with 2, only options 1 and 2 and the custom button show.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0 = viewModelTipOptionsGetValueValuesSize;
                    // read viewModel.tipOptions.getValue().values.size() > 2
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0) > (2);
                    // read viewModel.tipOptions.getValue().values.size() > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0) > (0);
                    // read viewModel.tipOptions.getValue().values.size() > 1
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0) > (1);
                    // read viewModel.tipOptions.getValue().values.size() > 3
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int3 = (androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0) > (3);
                    // read viewModel.tipOptions.getValue().values.size() > 4
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int4 = (androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0) > (4);
                }
                // 0xe is 0x2|0x4|0x8: the custom label's inputs.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customTipLabel
                            viewModelCustomTipLabel = viewModel.getCustomTipLabel();
                        }
                        // Slot 1 tracks customTipLabel the same way, reporting to onFieldChange
                        // with id 1.
                        updateLiveDataRegistration(1, viewModelCustomTipLabel);


                        if (viewModelCustomTipLabel != null) {
                            // read viewModel.customTipLabel.getValue()
                            viewModelCustomTipLabelGetValue = viewModelCustomTipLabel.getValue();
                        }
                }
                // 0xc is 0x4|0x8: the title is a plain getter, so only a new model or a full
                // rebind rereads it.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.reviewWidgetTitle
                            viewModelReviewWidgetTitle = viewModel.getReviewWidgetTitle();
                        }
                }
        }
        // This uses the same mask that computed the booleans, so they are never left at their
        // false defaults when applied.
        if ((dirtyFlags & 0xdL) != 0) {

            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipReviewOption1, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int0);
            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipReviewOption2, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int1);
            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipReviewOption3, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int2);
            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipReviewOption4, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int3);
            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipReviewOption5, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int4);
            // The custom button shares option 1's >0 flag.
            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipReviewOptionCustom, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int0);
        }
        // The listener never changes, so it is reattached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tipReviewOptionCustom.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The label is null when the model, the LiveData or its value is null, and it is
            // passed on unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipReviewOptionCustom, viewModelCustomTipLabelGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelReviewWidgetTitle);
        }
    }
    // listener impl
    @SuppressWarnings("unchecked")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renretix.tips.businesslogic.viewmodels.TipRiderReviewViewModel viewModel = this.viewModel;



        // The model is read once; with no model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCustomTipSelected();
        }
    }
}
