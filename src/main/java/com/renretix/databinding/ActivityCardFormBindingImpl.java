/*
 * Keeps the card form views in step with the view model. It observes the view model's
 * form-validated and confirm-layout-visibility LiveData, enables the accept button and sets the
 * confirm layout's visibility from them, and forwards button clicks to onButtonClicked. Each
 * change sets a bit in mDirtyFlags under a lock and asks for a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. invalidateAll, called at
 * the end of construction, sets the bit that makes the first pass refresh everything and attach
 * the click listener.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.R;
import com.renretix.generated.callback.OnClickListener;

public class ActivityCardFormBindingImpl extends ActivityCardFormBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions map to binding slots 3 to 5. Slots 0 to 2
        // (root, confirm layout, button) are not listed here and come from their view tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardFormLayout, 3);
        sViewsWithIds.put(com.mobmedianet.appetito24.R.id.custom_primary_toolbar, 4);
        sViewsWithIds.put(R.id.cardFormContainer, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public ActivityCardFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, indices 0 to 5, which the private constructor
        // then casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for formIsValidated and 1 for
        // confirmLayoutVisibility.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.renretix.baseui.components.views.CustomPrimaryToolbar) bindings[4]
            );
        // Clears the lookup tags on the views that were found by tag, now that they are held in
        // fields.
        this.buttonAcceptOnlinePayment.setTag(null);
        this.confirmLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet it falls inside both masks 0xd and 0xe in executeBindings.
                // The next pass therefore rereads both LiveData values, and this bit alone
                // attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a view update is still owed.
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
            setViewModel((com.renretix.checkout.cardform.viewmodel.CardContainerViewModel) variable);
        }
        else {
            // Any other id is reported as not set, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.checkout.cardform.viewmodel.CardContainerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xd and 0xe, so a new view model refreshes the button
            // state and the confirm layout visibility but does not reattach the click listener.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's viewModel property react before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormIsValidated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmLayoutVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormIsValidated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFormIsValidated, int fieldId) {
        // LiveData updates arrive with fieldId 0, so only those set bit 0x1. Returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmLayoutVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelConfirmLayoutVisibility, int fieldId) {
        // Same handling for slot 1, setting bit 0x2.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made while this pass
            // runs sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renretix.checkout.cardform.viewmodel.CardContainerViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelFormIsValidated = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFormIsValidated1 = null;
        boolean viewModelFormIsValidatedViewModelConfirmLayoutVisibilityViewModelIsFormValidGetValueBoolean1 = false;
        java.lang.Integer viewModelConfirmLayoutVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelConfirmLayoutVisibility1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmLayoutVisibility0 = 0;

        // 0xf covers all four flag bits, so any pending change enters this block.
        if ((dirtyFlags &  0xfL) != 0) {



                // For example, a formIsValidated change sets 0x1. Then 0x1 & 0xd is nonzero, so
                // this branch runs, while 0x1 & 0xe is zero and the confirm layout is left
                // untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.formIsValidated
                            viewModelFormIsValidated1 = viewModel.getFormIsValidated();
                        }
                        // Points slot 0 at the current LiveData, or at none when there is no view
                        // model or it returned null.
                        updateLiveDataRegistration(0, viewModelFormIsValidated1);


                        // A null view model, LiveData or value leaves the Boolean null, which
                        // safeUnbox turns into false, so the button ends up disabled.
                        if (viewModelFormIsValidated1 != null) {
                            // read viewModel.formIsValidated.getValue()
                            viewModelFormIsValidated = viewModelFormIsValidated1.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.formIsValidated.getValue())
                        viewModelFormIsValidatedViewModelConfirmLayoutVisibilityViewModelIsFormValidGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormIsValidated);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.confirmLayoutVisibility
                            viewModelConfirmLayoutVisibility1 = viewModel.getConfirmLayoutVisibility();
                        }
                        // Points slot 1 at the current visibility LiveData, or at none when it is
                        // absent.
                        updateLiveDataRegistration(1, viewModelConfirmLayoutVisibility1);


                        // A missing value unboxes to 0, which equals View.VISIBLE, so the confirm
                        // layout is shown when no view model or value is present.
                        if (viewModelConfirmLayoutVisibility1 != null) {
                            // read viewModel.confirmLayoutVisibility.getValue()
                            viewModelConfirmLayoutVisibility = viewModelConfirmLayoutVisibility1.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.confirmLayoutVisibility.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmLayoutVisibility0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmLayoutVisibility);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.buttonAcceptOnlinePayment.setEnabled(viewModelFormIsValidatedViewModelConfirmLayoutVisibilityViewModelIsFormValidGetValueBoolean1);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the 0x8 bit from invalidateAll reaches here, so the listener is set once per
            // full invalidation.
            this.buttonAcceptOnlinePayment.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.confirmLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmLayoutVisibility0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads mViewModel once into a local, so a concurrent setViewModel cannot turn it null
        // between the check and the call.
        com.renretix.checkout.cardform.viewmodel.CardContainerViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is ignored. sourceId isn't checked because 1 is the
        // only callback id created here.
        if (viewModelJavaLangObjectNull) {



            viewModel.onButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formIsValidated
        flag 1 (0x2L): viewModel.confirmLayoutVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
