/*
 * Connects the order status sheet layout to an OrderStatusViewModel. It feeds the order state
 * LiveData into the delivery card, routes card and close-icon clicks to the view model, and passes
 * the view model down to the included bottom sheet binding. Setters and observers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and updates only the
 * views whose inputs changed. The included binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one.
 */
package com.renretix.orderstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renretix.orderstatus.BR;
import com.renretix.orderstatus.R;
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel;
import com.renretix.orderstatus.view.uimodels.OrderStateData;

public class OrderStatusFragmentSheetLayoutBindingImpl extends OrderStatusFragmentSheetLayoutBinding implements com.renretix.orderstatus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the bottom sheet layout, whose binding goes to slot 3. Slots
        // 1 and 2 hold the close icon and the delivery card, and the ids below fill slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"order_status_detail_bottom_sheet"},
            new int[] {3},
            new int[] {R.layout.order_status_detail_bottom_sheet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_sheet_map_container, 4);
        sViewsWithIds.put(R.id.fl_order_status_map_fragment, 5);
        sViewsWithIds.put(R.id.view_top_gradient, 6);
    }
    /**
     * Kept across rebinds, so the card gets the same listener object with only its view model
     * replaced, instead of a new one on each pass.
     */
    private OrderStatusFragmentSheetLayoutBindingImpl.DeliveryCardListenerImpl mViewModelOnDeliveryCardClickedComRenretixOrderstatusBusinesslogicHandlersDeliverycardDeliveryCardListener;
    @Nullable
    private final View.OnClickListener mCallback4;

    public OrderStatusFragmentSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderStatusFragmentSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the included bottom sheet binding and 1 is the order
        // state LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.renretix.orderstatus.databinding.OrderStatusDetailBottomSheetBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.renretix.orderstatus.view.customviews.deliverycard.DeliveryCardView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.clSheetMainContainer.setTag(null);
        this.icClose.setTag(null);
        this.viewDeliveryCard.setTag(null);
        setRootTag(root);
        // Reports source id 1 back to _internalCallbackOnClick, and executeBindings attaches it to
        // the close icon.
        mCallback4 = new com.renretix.orderstatus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still matches both the 0xe and 0xc masks in executeBindings, so
                // a full pass rebinds every view.
                mDirtyFlags = 0x8L;
        }
        clBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model itself. The next pass re-reads its LiveData, rebuilds the
            // card listener and updates the bottom sheet.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData expressions are observed under
        // the same lifecycle.
        clBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClBottomSheet((com.renretix.orderstatus.databinding.OrderStatusDetailBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeViewModelOrderStateData((androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.OrderStateData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClBottomSheet(com.renretix.orderstatus.databinding.OrderStatusDetailBottomSheetBinding ClBottomSheet, int fieldId) {
        // Only a change reported for all fields of the included binding sets flag 0x1.
        // executeBindings does not test 0x1, but each pass still ends by executing the included
        // binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStateData(androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.OrderStateData> ViewModelOrderStateData, int fieldId) {
        // A LiveData value change arrives as BR._all and sets 0x2, which in executeBindings
        // refreshes only the card's order state.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderStateData viewModelOrderStateDataGetValue = null;
        LiveData<OrderStateData> viewModelOrderStateData = null;
        OrderStatusViewModel viewModel = mViewModel;
        OrderStatusFragmentSheetLayoutBindingImpl.DeliveryCardListenerImpl viewModelOnDeliveryCardClickedListener = null;

        // Example: a LiveData update alone gives flags 0x2. Since 0x2 & 0xe is nonzero, the value
        // is read again, but 0x2 & 0xc is zero, so the listener and the bottom sheet view model
        // are left as they were.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel::onDeliveryCardClicked
                    viewModelOnDeliveryCardClickedListener = getViewModelOnDeliveryCardClickedComRenretixOrderstatusBusinesslogicHandlersDeliverycardDeliveryCardListener(viewModel);
                }
            }
            if (viewModel != null) {
                // read viewModel.orderStateData
                viewModelOrderStateData = viewModel.getOrderStateData();
            }
            // Called even when the LiveData is null, so switching to a null view model drops the
            // observer on the previous LiveData.
            updateLiveDataRegistration(1, viewModelOrderStateData);
            if (viewModelOrderStateData != null) {
                // read viewModel.orderStateData.getValue()
                viewModelOrderStateDataGetValue = viewModelOrderStateData.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.clBottomSheet.setViewModel(viewModel);
            // When the view model is null the listener stays null, so the card is given no click
            // handler.
            this.viewDeliveryCard.setOnCardClick(viewModelOnDeliveryCardClickedListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.icClose.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.viewDeliveryCard.setOrderState(viewModelOrderStateDataGetValue);
        }
        // Runs last, so the included binding picks up the view model passed to it above in the
        // same pass.
        executeBindingsOn(clBottomSheet);
    }
    /**
     * Adapts the card's click callback to the view model. A single instance is kept, and its
     * target is replaced on each bind.
     */
    public static class DeliveryCardListenerImpl implements com.renretix.orderstatus.businesslogic.handlers.deliverycard.DeliveryCardListener {
        private com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel value;
        @Override
        public void onCardClick(java.lang.String orderUuid, java.lang.String qrCodePindashUrl) { 
            this.value.onDeliveryCardClicked(orderUuid, qrCodePindashUrl); 
        }
        
        public DeliveryCardListenerImpl setValue(com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the card get no listener, rather than one
            // whose target is null.
            return value == null ? null : this;
        }
    }
    private OrderStatusFragmentSheetLayoutBindingImpl.DeliveryCardListenerImpl getViewModelOnDeliveryCardClickedComRenretixOrderstatusBusinesslogicHandlersDeliverycardDeliveryCardListener(com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel value) {
        if (mViewModelOnDeliveryCardClickedComRenretixOrderstatusBusinesslogicHandlersDeliverycardDeliveryCardListener == null) {
            mViewModelOnDeliveryCardClickedComRenretixOrderstatusBusinesslogicHandlersDeliverycardDeliveryCardListener = new OrderStatusFragmentSheetLayoutBindingImpl.DeliveryCardListenerImpl();
        }
        return mViewModelOnDeliveryCardClickedComRenretixOrderstatusBusinesslogicHandlersDeliverycardDeliveryCardListener.setValue(value);
    }
    /**
     * The view model is read when the click happens, so a click before any view model is set is
     * ignored. sourceId is not checked because this binding makes only one such callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCloseClicked();
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending before its first pass. The
     * constructor's invalidateAll then narrows the flags to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clBottomSheet
        flag 1 (0x2L): viewModel.orderStateData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
