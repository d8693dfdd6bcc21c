/*
 * Binds the cancelled-status layout to a PlusStatusViewModel. Header and info text come from two
 * LiveData values, and the close and terms-and-conditions views send clicks back to the view
 * model. The setter and the LiveData change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose bits are set. The constructor ends with invalidateAll so that the first pass also
 * attaches both click listeners, which depend on bit 0x8 alone.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public class FragmentStatusCancelledBindingImpl extends FragmentStatusCancelledBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 5 to 11 of the bindings
     * array. Slots 0 to 4 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusCancelledHeaderLayout, 5);
        sViewsWithIds.put(R.id.statusCancelledDiamondIcon, 6);
        sViewsWithIds.put(R.id.statusCancelledHeaderContent, 7);
        sViewsWithIds.put(R.id.statusCancelledLogo, 8);
        sViewsWithIds.put(R.id.statusCancelledContentLayout, 9);
        sViewsWithIds.put(R.id.statusCancelledMainImage, 10);
        sViewsWithIds.put(R.id.statusCancelledTooltipReference, 11);
    }
    /**
     * Created with source id 1, which _internalCallbackOnClick treats as the close action.
     * mCallback35 uses id 2, the terms action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public FragmentStatusCancelledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, matching indices 0 through 11 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentStatusCancelledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 tracks headerText and slot 1 tracks infoText,
        // through updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[11]
            );
        this.statusCancelledCloseButton.setTag(null);
        this.statusCancelledHeaderText.setTag(null);
        this.statusCancelledInfoText.setTag(null);
        this.statusCancelledLinearLayout.setTag(null);
        this.statusCancelledTermsAndConditions.setTag(null);
        // Associates this binding with the root view so the data binding library can find it from
        // that view later.
        setRootTag(root);
        // listeners
        mCallback34 = new com.renretix.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.renretix.generated.callback.OnClickListener(this, 2);
        // Field initializers run before this body, so this replaces the all-ones start value with
        // exactly 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x8 is inside both masks 0xd and 0xe, so every text
                // binding and the listener setup rerun.
                mDirtyFlags = 0x8L;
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
        // Only variable id 6 is accepted, matching notifyPropertyChanged(6) in setViewModel. Any
        // other id returns false and sets nothing.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model makes executeBindings re-read
            // both LiveData values and move both observers to the new instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true means a
        // dirty bit was set and a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderText((androidx.lifecycle.LiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoText((androidx.lifecycle.LiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(androidx.lifecycle.LiveData<CharSequence> ViewModelHeaderText, int fieldId) {
        // Only fieldId 0 marks the header dirty. Any other id is ignored and reported as no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoText(androidx.lifecycle.LiveData<CharSequence> ViewModelInfoText, int fieldId) {
        if (fieldId == 0) {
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
        // The bits are snapshotted and cleared inside the lock, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<CharSequence> viewModelHeaderText = null;
        com.renretix.plus.viewmodel.PlusStatusViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<CharSequence> viewModelInfoText = null;
        java.lang.CharSequence viewModelHeaderTextGetValue = null;
        java.lang.CharSequence viewModelInfoTextGetValue = null;

        // 0xf is the union of all four flag bits, so this skips both reads when nothing relevant
        // is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a header change (0x1), a new view model (0x4) and a full invalidate
            // (0x8). For example, an infoText change gives 0x2, and 0x2 & 0xd is 0, so the header
            // is not reread.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.getHeaderText();
                    }
                    // Runs even when the LiveData is null, so slot 0 stops following whatever it
                    // observed before.
                    updateLiveDataRegistration(0, viewModelHeaderText);


                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.getValue()
                        viewModelHeaderTextGetValue = viewModelHeaderText.getValue();
                    }
            }
            // 0xe covers an info change (0x2), a new view model (0x4) and a full invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoText
                        viewModelInfoText = viewModel.getInfoText();
                    }
                    updateLiveDataRegistration(1, viewModelInfoText);


                    if (viewModelInfoText != null) {
                        // read viewModel.infoText.getValue()
                        viewModelInfoTextGetValue = viewModelInfoText.getValue();
                    }
            }
        }
        // Listeners are set only on a full invalidate. This is enough because the click handler
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.statusCancelledCloseButton.setOnClickListener(mCallback34);
            this.statusCancelledTermsAndConditions.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusCancelledHeaderText, viewModelHeaderTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusCancelledInfoText, viewModelInfoTextGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when mCallback34 (1) or mCallback35 (2) was created.
        switch(sourceId) {
            case 1: {
                // Reads the current view model at click time. A click before any view model is set
                // does nothing.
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
        flag 0 (0x1L): viewModel.headerText
        flag 1 (0x2L): viewModel.infoText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
