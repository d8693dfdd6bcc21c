/*
 * Wires the plus card list layout to a PlusSubscribeViewModel. The model's isReBrandPlus LiveData
 * decides which of the header logo and header name is visible. Two click listeners forward
 * add-card and subscribe taps to the model. Setting the model, or a change in the observed
 * LiveData, sets a dirty bit and requests a rebind. executeBindings then re-reads the LiveData,
 * re-registers it as local field 0 and applies the visibilities. Bit 0x1 means the LiveData
 * changed, 0x2 means the model was replaced, and 0x4 means a full invalidate, which is the only
 * bit that attaches the click listeners.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.generated.callback.OnClickListener;

public class FragmentPlusCardListBindingImpl extends FragmentPlusCardListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags.
        sIncludes = null;
        // Slots 5 to 14 hold views referenced only by id. Slots 1 to 4 hold views that receive
        // bindings or listeners, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plusCardListAppBarLayout, 5);
        sViewsWithIds.put(R.id.plusCardListHeaderLayout, 6);
        sViewsWithIds.put(R.id.plusCardListCustomToolbar, 7);
        sViewsWithIds.put(R.id.plusCardListFragmentContainer, 8);
        sViewsWithIds.put(R.id.plusCardListChangeCardHeaderText, 9);
        sViewsWithIds.put(R.id.plusCardListDescriptionText, 10);
        sViewsWithIds.put(R.id.plusCardListRecyclerView, 11);
        sViewsWithIds.put(R.id.plusCardListChangeCardButtonText, 12);
        sViewsWithIds.put(R.id.plusCardListChangeCardSeparator, 13);
        sViewsWithIds.put(R.id.plusCardListButtonConfirmLayout, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Both listeners are built once in the constructor. Source id 1 (mCallback36) handles add card
     * and source id 2 (mCallback37) handles subscribe, and both are dispatched in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public FragmentPlusCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, one more than the highest index used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPlusCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the isReBrandPlus LiveData, registered as field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find the views in slots 0 to 4.
        this.plusCardListAddCardButton.setTag(null);
        this.plusCardListButtonSubscribe.setTag(null);
        this.plusCardListHeaderLogoPlus.setTag(null);
        this.plusCardListHeaderNamePlus.setTag(null);
        this.plusCardListRelativeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 2);
        // Created before invalidateAll, so the listeners already exist when the first full bind
        // attaches them.
        mCallback36 = new OnClickListener(this, 1);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-invalidate bit; the field starts as
                // all ones until this first call.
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
        // Id 6 is the only variable this binding accepts, and it is routed to setViewModel. Other
        // ids return false. A value of another type throws ClassCastException at the cast.
        if (6 == variableId) {
            setViewModel((com.renretix.plus.viewmodel.PlusSubscribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.plus.viewmodel.PlusSubscribeViewModel ViewModel) {
        // Stores the model, marks bit 0x2 and notifies property 6 so its observers hear of the
        // change, then schedules a rebind.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked. Local field 0 is always the LiveData registered in
                // executeBindings.
                return onChangeViewModelIsReBrandPlus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsReBrandPlus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsReBrandPlus, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change.
        if (fieldId == 0) {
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
        int viewModelIsReBrandPlusViewGONEViewVISIBLE = 0;
        int viewModelIsReBrandPlusViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReBrandPlus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsReBrandPlusGetValue = false;
        java.lang.Boolean viewModelIsReBrandPlusGetValue = null;
        // Reads the model into a local once, so a concurrent setViewModel cannot swap it partway
        // through this pass.
        com.renretix.plus.viewmodel.PlusSubscribeViewModel viewModel = this.viewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any of bits 0x1, 0x2 or 0x4 causes the LiveData to be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isReBrandPlus
                    viewModelIsReBrandPlus = viewModel.isReBrandPlus();
                }
                // Registering on every pass moves observation to the current LiveData. Passing
                // null, when there is no model, drops the earlier observation.
                updateLiveDataRegistration(0, viewModelIsReBrandPlus);


                // safeUnbox turns null into false, so a missing model, a missing LiveData or an
                // unset value all count as not rebranded. Example: a value of true gives the logo
                // GONE and the name VISIBLE, while null gives the logo VISIBLE and the name GONE.
                if (viewModelIsReBrandPlus != null) {
                    // read viewModel.isReBrandPlus.getValue()
                    viewModelIsReBrandPlusGetValue = viewModelIsReBrandPlus.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReBrandPlus.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsReBrandPlusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReBrandPlusGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsReBrandPlusGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReBrandPlus.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsReBrandPlusViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsReBrandPlusGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReBrandPlus.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsReBrandPlusViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsReBrandPlusGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidate. They read this.viewModel at click
        // time, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.plusCardListAddCardButton.setOnClickListener(mCallback36);
            this.plusCardListButtonSubscribe.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two views always get opposite visibilities, so exactly one header element shows.
            this.plusCardListHeaderLogoPlus.setVisibility(viewModelIsReBrandPlusViewGONEViewVISIBLE);
            this.plusCardListHeaderNamePlus.setVisibility(viewModelIsReBrandPlusViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with in the constructor. A click
        // with no model set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.renretix.plus.viewmodel.PlusSubscribeViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddCardClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.renretix.plus.viewmodel.PlusSubscribeViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAcceptButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
