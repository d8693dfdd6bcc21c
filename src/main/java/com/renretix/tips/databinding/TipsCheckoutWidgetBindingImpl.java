/*
 * Binds a TipCheckOutViewModel to the checkout tip widget. The view model's title drives the title
 * text, the size of its tipOptions list drives which of the five option buttons and the custom
 * button are visible, and its customTipLabel drives the custom button's text. setViewModel,
 * invalidateAll and the LiveData callbacks in onFieldChange record what changed as bits in
 * mDirtyFlags and call requestRebind. executeBindings then takes those bits, clears them and
 * refreshes only the views whose inputs changed. A click on the custom button arrives at
 * _internalCallbackOnClick, which forwards it to the view model.
 */
package com.renretix.tips.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.tips.BR;
import com.renretix.tips.R;

public class TipsCheckoutWidgetBindingImpl extends TipsCheckoutWidgetBinding implements com.renretix.tips.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included into this one, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no expressions to slots 8, 9 and 10 of the bindings
        // array; slots 0 to 7 are found through the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerLayout, 8);
        sViewsWithIds.put(R.id.horizontal_scroll_view, 9);
        sViewsWithIds.put(R.id.toggleGroup, 10);
    }
    /**
     * Dirty bits: 0x1 means the tipOptions value changed, 0x2 the customTipLabel value changed,
     * 0x4 the viewModel was replaced and 0x8 a full rebind. The constructor's invalidateAll
     * overwrites the initial -1 with 0x8 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public TipsCheckoutWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, holding slots 0 to 10 as cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TipsCheckoutWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is tipOptions and slot 1 is
        // customTipLabel, matching the onFieldChange cases and the updateLiveDataRegistration
        // calls. Slot 0 is the root LinearLayout, slot 1 the title, slots 2 to 6 the option
        // buttons and slot 7 the custom button.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (com.renretix.tips.view.customviews.TipSelectionButton) bindings[2]
            , (com.renretix.tips.view.customviews.TipSelectionButton) bindings[3]
            , (com.renretix.tips.view.customviews.TipSelectionButton) bindings[4]
            , (com.renretix.tips.view.customviews.TipSelectionButton) bindings[5]
            , (com.renretix.tips.view.customviews.TipSelectionButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[10]
            );
        // These views were located through their binding tags, and the tags are cleared once the
        // references are held.
        this.checkoutWidgetLayout.setTag(null);
        this.tipCheckoutOption1.setTag(null);
        this.tipCheckoutOption2.setTag(null);
        this.tipCheckoutOption3.setTag(null);
        this.tipCheckoutOption4.setTag(null);
        this.tipCheckoutOption5.setTag(null);
        this.tipCheckoutOptionCustom.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.renretix.tips.generated.callback.OnClickListener(this, 1);
        // Sets 0x8, and every mask in executeBindings includes 0x8, so the first pass fills every
        // view and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x8 alone already selects every refresh that the
                // other bits could select.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a change that executeBindings has not yet taken.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing,
        // and a variable of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.tips.businesslogic.viewmodels.TipCheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.tips.businesslogic.viewmodels.TipCheckOutViewModel ViewModel) {
        // The field is stored before the flag is raised so that the next executeBindings reads the
        // new model. Bit 0x4 is part of every mask, so the title, tipOptions and customTipLabel
        // are all read again and both LiveData slots are re-registered.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any other slot
        // returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipOptions((androidx.lifecycle.LiveData<com.renretix.tips.businesslogic.entities.TipsConfiguration>) object, fieldId);
            case 1 :
                return onChangeViewModelCustomTipLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipOptions(androidx.lifecycle.LiveData<com.renretix.tips.businesslogic.entities.TipsConfiguration> ViewModelTipOptions, int fieldId) {
        // Only a whole-value change (BR._all) is acted on; returning true tells the caller to
        // schedule a rebind.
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
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0 = 0;
        java.lang.String viewModelCustomTipLabelGetValue = null;
        com.renretix.tips.businesslogic.viewmodels.TipCheckOutViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<com.renretix.tips.businesslogic.entities.TipsConfiguration> viewModelTipOptions = null;
        java.lang.String viewModelCheckoutWidgetTitle = null;
        com.renretix.tips.businesslogic.entities.TipsConfiguration viewModelTipOptionsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCustomTipLabel = null;
        java.util.List<java.lang.Integer> viewModelTipOptionsGetValueValues = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int0 = false;
        int viewModelTipOptionsGetValueValuesSize = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int4 = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xc is 0x4|0x8: the title is not backed by LiveData, so only a new model or a
                // full rebind rereads it.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.checkoutWidgetTitle
                            viewModelCheckoutWidgetTitle = viewModel.getCheckoutWidgetTitle();
                        }
                }
                // 0xd is 0x1|0x4|0x8: a new tipOptions value, a new model or a full rebind.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tipOptions
                            viewModelTipOptions = viewModel.getTipOptions();
                        }
                        // Slot 0 is pointed at the current LiveData, even when it is null, so that
                        // later updates to it come back through onFieldChange with id 0.
                        updateLiveDataRegistration(0, viewModelTipOptions);


                        if (viewModelTipOptions != null) {
                            // read viewModel.tipOptions.getValue()
                            viewModelTipOptionsGetValue = viewModelTipOptions.getValue();
                        }


                        // Any null along viewModel, LiveData, value or values leaves the size at
                        // 0.
                        if (viewModelTipOptionsGetValue != null) {
                            // read viewModel.tipOptions.getValue().values
                            viewModelTipOptionsGetValueValues = viewModelTipOptionsGetValue.getValues();
                        }


                        if (viewModelTipOptionsGetValueValues != null) {
                            // read viewModel.tipOptions.getValue().values.size()
                            viewModelTipOptionsGetValueValuesSize = viewModelTipOptionsGetValueValues.size();
                        }


                        // Option n is shown when size > n-1. Example: a size of 3 makes the >0, >1
                        // and >2 flags true and the >3 and >4 flags false, so options 1 to 3 show
                        // and options 4 and 5 don't. A size of 0 makes all five flags false.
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
                // 0xe is 0x2|0x4|0x8: the custom label is reread on its own LiveData change, a new
                // model or a full rebind.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.customTipLabel
                            viewModelCustomTipLabel = viewModel.getCustomTipLabel();
                        }
                        // Slot 1 is handled like slot 0, so customTipLabel updates return through
                        // onFieldChange with id 1.
                        updateLiveDataRegistration(1, viewModelCustomTipLabel);


                        if (viewModelCustomTipLabel != null) {
                            // read viewModel.customTipLabel.getValue()
                            viewModelCustomTipLabelGetValue = viewModelCustomTipLabel.getValue();
                        }
                }
        }
        // This is the same mask as the one that computed the flags, so stale defaults are never
        // applied. The custom button reuses the >0 flag, so it shows exactly when option 1 does.
        if ((dirtyFlags & 0xdL) != 0) {

            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipCheckoutOption1, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int0);
            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipCheckoutOption2, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int1);
            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipCheckoutOption3, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int2);
            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipCheckoutOption4, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int3);
            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipCheckoutOption5, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int4);
            com.renretix.tips.view.extensions.BindingAdaptersKt.setVisibilityKt(this.tipCheckoutOptionCustom, androidxDatabindingViewDataBindingSafeUnboxViewModelTipOptionsGetValueSizeInt0Int0);
        }
        // Only 0x8 applies here: the listener object never changes, so it is attached on a full
        // rebind alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tipCheckoutOptionCustom.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The label is passed on as-is, and it is null when the model, the LiveData or its
            // value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipCheckoutOptionCustom, viewModelCustomTipLabelGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCheckoutWidgetTitle);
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
        com.renretix.tips.businesslogic.viewmodels.TipCheckOutViewModel viewModel = this.viewModel;



        // viewModel is read once into a local; when it is null, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCustomTipSelected();
        }
    }
}
