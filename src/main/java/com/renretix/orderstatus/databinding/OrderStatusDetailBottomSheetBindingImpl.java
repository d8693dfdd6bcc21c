/*
 * Binds an OrderStatusViewModel to the order status bottom sheet. It maps the inflated view tree
 * into typed fields, watches nine LiveData sources plus the nested help layout binding, and pushes
 * their current values into the views. Each source change or setter sets one bit in mDirtyFlags
 * under this object's lock. executeBindings later takes and clears that mask and updates only the
 * views whose masks intersect it. Setting the view model or invalidating sets bits contained in
 * every read mask, which forces a full re-read and re-registration. Clicks on the close icon and
 * on the three section views are routed back to the view model.
 */
package com.renretix.orderstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.orderstatus.BR;
import com.renretix.orderstatus.R;

/**
 * Also acts as the click target: the OnClickListener built with id 1 in the constructor forwards
 * clicks to _internalCallbackOnClick here.
 */
public class OrderStatusDetailBottomSheetBindingImpl extends OrderStatusDetailBottomSheetBinding implements com.renretix.orderstatus.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout. The LinearLayout at binding slot 5 (kept as
     * mboundView5) contains the help layout, whose binding is stored at slot 13. The 19 passed
     * below is the total slot count, the same count given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(5, 
            new String[] {"order_status_online_help_layout"},
            new int[] {13},
            new int[] {com.renretix.orderstatus.R.layout.order_status_online_help_layout});
        // Views that have ids but no binding expressions are found by id and placed at slots 14 to
        // 18 of the bindings array. The private constructor casts those slots into the matching
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header_drag, 14);
        sViewsWithIds.put(R.id.separator_line, 15);
        sViewsWithIds.put(R.id.nsc_order_status_detail, 16);
        sViewsWithIds.put(R.id.shadow, 17);
        sViewsWithIds.put(R.id.challengeEntryPoint, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // variables
    private SectionInfoClickListenerImpl mViewModelSetOnSectionInfoClickComRenretixOrderstatusViewCustomviewsSectioninfoSectionInfoClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit mask of pending work. Bits 0x1 to 0x200 follow source ids 0 to 9 of onFieldChange, 0x400
     * marks a new view model and 0x800 a full invalidation. The -1 start value is replaced by
     * 0x800 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the root once and fills a 19-slot array, which the
     * private constructor below unpacks.
     */
    public OrderStatusDetailBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private OrderStatusDetailBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching cases 0 to 9 in onFieldChange. Each
        // bindings[i] cast must agree with the view type at that slot, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 10
            , (com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo) bindings[11]
            , (com.renretix.orderstatus.view.customviews.challenges.ChallengeEntryPointContentView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.renretix.orderstatus.databinding.OrderStatusOnlineHelpLayoutBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo) bindings[10]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (com.renretix.baseui.components.views.ShimmerFrameLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo) bindings[9]
            , (android.view.View) bindings[1]
            , (com.renretix.orderstatus.view.customviews.orderprogress.OrderProgressView) bindings[6]
            , (com.renretix.orderstatus.view.customviews.ordertimeline.OrderTimeLineView) bindings[7]
            );
        // Clears the tag on each bound view after mapping; the root view gets its own tag through
        // setRootTag instead.
        this.addressInfo.setTag(null);
        this.clBottomSheet.setTag(null);
        this.clTitle.setTag(null);
        this.flChatRiderCard.setTag(null);
        this.ivCloseDown.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.paymentInfo.setTag(null);
        this.shimmerSheetViewLoading.setTag(null);
        this.tvTitle.setTag(null);
        this.viewDeliveryInfo.setTag(null);
        this.viewDrag.setTag(null);
        this.viewOrderProgressView.setTag(null);
        this.viewOrderTimeLineView.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find the binding from the
        // root.
        setRootTag(root);
        // listeners
        mCallback1 = new com.renretix.orderstatus.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is assigned: the first pass it schedules attaches that
        // callback under bit 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask rather than ORing into it. 0x800 appears in every mask tested by
        // executeBindings, so one pass refreshes every view and reattaches the close listener.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The included help layout keeps its own dirty state, so it has to be invalidated
        // separately.
        clHelpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding still has unconsumed bits, or if the nested help binding still
        // has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clHelpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves state unchanged and returns false, so
        // callers can tell the variable does not belong to this layout.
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
        // Bit 0x400 is part of every read mask, so the next pass re-reads all LiveData from the
        // new view model and moves the observer registrations to them. With a null view model, the
        // views receive null data and false flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the help layout's LiveData observers follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        clHelpLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; slot 3
        // is the nested help binding. A true return means a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBottomSheetToolbar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderTimeLine((androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.OrderTimeLine>) object, fieldId);
            case 2 :
                return onChangeViewModelDeliveryInfoData((androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section>) object, fieldId);
            case 3 :
                return onChangeClHelpLayout((com.renretix.orderstatus.databinding.OrderStatusOnlineHelpLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelOrderAddressData((androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section>) object, fieldId);
            case 5 :
                return onChangeViewModelShowDeliveryInfo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBottomSheetTittle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowStepsArrow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelOrderDetailData((androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section>) object, fieldId);
            case 9 :
                return onChangeViewModelShowChatCard((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0x1; any other field id is ignored and returns
     * false. The helpers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelShowBottomSheetToolbar(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowBottomSheetToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the data of both the progress view and the timeline view.
     */
    private boolean onChangeViewModelOrderTimeLine(androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.OrderTimeLine> ViewModelOrderTimeLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes viewDeliveryInfo data only; that view's visibility comes from bit 0x20.
     */
    private boolean onChangeViewModelDeliveryInfoData(androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> ViewModelDeliveryInfoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is not tested by any mask in executeBindings; the help layout is refreshed by the
     * executeBindingsOn call that closes every pass.
     */
    private boolean onChangeClHelpLayout(com.renretix.orderstatus.databinding.OrderStatusOnlineHelpLayoutBinding ClHelpLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates the addressInfo section data.
     */
    private boolean onChangeViewModelOrderAddressData(androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> ViewModelOrderAddressData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 switches viewDeliveryInfo between VISIBLE and GONE.
     */
    private boolean onChangeViewModelShowDeliveryInfo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDeliveryInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the tvTitle text.
     */
    private boolean onChangeViewModelBottomSheetTittle(androidx.lifecycle.LiveData<java.lang.String> ViewModelBottomSheetTittle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates the arrow flag on the timeline view.
     */
    private boolean onChangeViewModelShowStepsArrow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowStepsArrow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 updates the paymentInfo section data.
     */
    private boolean onChangeViewModelOrderDetailData(androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> ViewModelOrderDetailData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 switches flChatRiderCard between VISIBLE and GONE.
     */
    private boolean onChangeViewModelShowChatCard(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowChatCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the mask under the lock. Changes that arrive during this
        // pass then set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null or false) when the view model or its LiveData is
        // null, so the views then receive null data and the false branch of each visibility
        // choice.
        int viewModelShowBottomSheetToolbarViewGONE = 0;
        java.lang.String viewModelBottomSheetTittleGet = null;
        boolean viewModelShowBottomSheetToolbarGetValue = false;
        com.renretix.orderstatus.view.uimodels.OrderTimeLine viewModelOrderTimeLineGetValue = null;
        SectionInfoClickListenerImpl viewModelSetOnSectionInfoClickComRenretixOrderstatusViewCustomviewsSectioninfoSectionInfoClickListener = null;
        // Read once into a local so the whole pass works with one view model, even if setViewModel
        // runs meanwhile.
        com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel viewModel = mViewModel;
        com.renretix.orderstatus.view.uimodels.Section viewModelDeliveryInfoDataGetValue = null;
        androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> viewModelDeliveryInfoData = null;
        int viewModelShowBottomSheetToolbarViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> viewModelOrderAddressData = null;
        boolean viewModelShowStepsArrowGetValue = false;
        boolean viewModelShowChatCardGetValue = false;
        boolean viewModelShowDeliveryInfoGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBottomSheetTittle = null;
        androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> viewModelOrderDetailData = null;
        com.renretix.orderstatus.view.uimodels.Section viewModelOrderDetailDataGetValue = null;
        androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.OrderTimeLine> viewModelOrderTimeLine = null;
        int viewModelShowDeliveryInfoViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowStepsArrow = null;
        com.renretix.orderstatus.view.uimodels.Section viewModelOrderAddressDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDeliveryInfo = null;
        int viewModelShowChatCardViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBottomSheetToolbar = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowChatCard = null;

        // 0xff7 covers every bit from 0x1 to 0x800 except 0x8, so this read phase is skipped when
        // only the help layout changed.
        if ((dirtyFlags & 0xff7L) != 0) {


            // 0xc01 = 0x800 | 0x400 | 0x1: re-read on invalidation, on a new view model, or on a
            // change of this LiveData. Every mask below follows the same pattern, with its low
            // bits naming the source bit.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBottomSheetToolbar
                        viewModelShowBottomSheetToolbar = viewModel.getShowBottomSheetToolbar();
                    }
                    // Moves the slot 0 observer onto the current LiveData, or drops it when null,
                    // so the next emission reaches onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelShowBottomSheetToolbar);


                    // safeUnbox turns a null Boolean value into false.
                    if (viewModelShowBottomSheetToolbar != null) {
                        // read viewModel.showBottomSheetToolbar.getValue()
                        viewModelShowBottomSheetToolbarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBottomSheetToolbar.getValue());
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelShowBottomSheetToolbarGetValue) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read viewModel.showBottomSheetToolbar.getValue() ? View.VISIBLE : View.GONE
                viewModelShowBottomSheetToolbarViewGONE = ((viewModelShowBottomSheetToolbarGetValue) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.showBottomSheetToolbar.getValue() ? View.INVISIBLE : View.VISIBLE
                viewModelShowBottomSheetToolbarViewINVISIBLEViewVISIBLE = ((viewModelShowBottomSheetToolbarGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
            }


            // One OrderTimeLine value from slot 1 feeds two views at the end of the pass.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderTimeLine
                        viewModelOrderTimeLine = viewModel.getOrderTimeLine();
                    }
                    updateLiveDataRegistration(1, viewModelOrderTimeLine);


                    if (viewModelOrderTimeLine != null) {
                        // read viewModel.orderTimeLine.getValue()
                        viewModelOrderTimeLineGetValue = viewModelOrderTimeLine.getValue();
                    }
            }


            // Runs only on invalidation or a new view model. The listener holder is created on
            // first use and then reused, with setValue pointing it at the current view model. When
            // the view model is null the local stays null, and all three sections receive a null
            // listener.
            if ((dirtyFlags & 0xc00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::setOnSectionInfoClick
                        viewModelSetOnSectionInfoClickComRenretixOrderstatusViewCustomviewsSectioninfoSectionInfoClickListener = (((mViewModelSetOnSectionInfoClickComRenretixOrderstatusViewCustomviewsSectioninfoSectionInfoClickListener == null) ? (mViewModelSetOnSectionInfoClickComRenretixOrderstatusViewCustomviewsSectioninfoSectionInfoClickListener = new SectionInfoClickListenerImpl()) : mViewModelSetOnSectionInfoClickComRenretixOrderstatusViewCustomviewsSectioninfoSectionInfoClickListener).setValue(viewModel));
                    }
            }


            // Delivery info data (slot 2) is read separately from its visibility flag (slot 5), so
            // either one can change without re-reading the other.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryInfoData
                        viewModelDeliveryInfoData = viewModel.getDeliveryInfoData();
                    }
                    updateLiveDataRegistration(2, viewModelDeliveryInfoData);


                    if (viewModelDeliveryInfoData != null) {
                        // read viewModel.deliveryInfoData.getValue()
                        viewModelDeliveryInfoDataGetValue = viewModelDeliveryInfoData.getValue();
                    }
            }


            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderAddressData
                        viewModelOrderAddressData = viewModel.getOrderAddressData();
                    }
                    updateLiveDataRegistration(4, viewModelOrderAddressData);


                    if (viewModelOrderAddressData != null) {
                        // read viewModel.orderAddressData.getValue()
                        viewModelOrderAddressDataGetValue = viewModelOrderAddressData.getValue();
                    }
            }


            // Example: a false or null showDeliveryInfo yields View.GONE, which removes
            // viewDeliveryInfo from the layout instead of leaving an empty gap.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDeliveryInfo
                        viewModelShowDeliveryInfo = viewModel.getShowDeliveryInfo();
                    }
                    updateLiveDataRegistration(5, viewModelShowDeliveryInfo);


                    if (viewModelShowDeliveryInfo != null) {
                        // read viewModel.showDeliveryInfo.getValue()
                        viewModelShowDeliveryInfoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDeliveryInfo.getValue());
                    }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelShowDeliveryInfoGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.showDeliveryInfo.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowDeliveryInfoViewVISIBLEViewGONE = ((viewModelShowDeliveryInfoGetValue) ? (View.VISIBLE) : (View.GONE));
            }


            // A null LiveData or null value leaves the title local null, and that null is passed
            // to the text adapter below.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomSheetTittle
                        viewModelBottomSheetTittle = viewModel.getBottomSheetTittle();
                    }
                    updateLiveDataRegistration(6, viewModelBottomSheetTittle);


                    if (viewModelBottomSheetTittle != null) {
                        // read viewModel.bottomSheetTittle.getValue()
                        viewModelBottomSheetTittleGet = viewModelBottomSheetTittle.getValue();
                    }
            }


            // A null steps-arrow value becomes false before it reaches showArrow.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStepsArrow
                        viewModelShowStepsArrow = viewModel.getShowStepsArrow();
                    }
                    updateLiveDataRegistration(7, viewModelShowStepsArrow);


                    if (viewModelShowStepsArrow != null) {
                        // read viewModel.showStepsArrow.getValue()
                        viewModelShowStepsArrowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStepsArrow.getValue());
                    }
            }


            // 0xd00 = 0x800 | 0x400 | 0x100, the payment section's source bit.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderDetailData
                        viewModelOrderDetailData = viewModel.getOrderDetailData();
                    }
                    updateLiveDataRegistration(8, viewModelOrderDetailData);


                    if (viewModelOrderDetailData != null) {
                        // read viewModel.orderDetailData.getValue()
                        viewModelOrderDetailDataGetValue = viewModelOrderDetailData.getValue();
                    }
            }


            // 0xe00 = 0x800 | 0x400 | 0x200, the chat card's source bit.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showChatCard
                        viewModelShowChatCard = viewModel.getShowChatCard();
                    }
                    updateLiveDataRegistration(9, viewModelShowChatCard);


                    if (viewModelShowChatCard != null) {
                        // read viewModel.showChatCard.getValue()
                        viewModelShowChatCardGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowChatCard.getValue());
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelShowChatCardGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.showChatCard.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowChatCardViewVISIBLEViewGONE = ((viewModelShowChatCardGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Write phase: each view is touched only when its mask intersects the snapshot. Worked
        // case: if only showChatCard emits, the snapshot is 0x200, which matches only 0xe00 in
        // both phases. flChatRiderCard visibility is then the only view update apart from the help
        // layout pass.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.addressInfo.setOnSectionInfoClickListener(viewModelSetOnSectionInfoClickComRenretixOrderstatusViewCustomviewsSectioninfoSectionInfoClickListener);
            this.clHelpLayout.setViewModel(viewModel);
            this.paymentInfo.setOnSectionInfoClickListener(viewModelSetOnSectionInfoClickComRenretixOrderstatusViewCustomviewsSectioninfoSectionInfoClickListener);
            this.viewDeliveryInfo.setOnSectionInfoClickListener(viewModelSetOnSectionInfoClickComRenretixOrderstatusViewCustomviewsSectioninfoSectionInfoClickListener);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.addressInfo.setData(viewModelOrderAddressDataGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // When the toolbar flag is true, the title row is VISIBLE and the drag handle
            // INVISIBLE. When it is false, the title is GONE and the handle VISIBLE, so exactly
            // one of the two shows.
            this.clTitle.setVisibility(viewModelShowBottomSheetToolbarViewGONE);
            this.viewDrag.setVisibility(viewModelShowBottomSheetToolbarViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.flChatRiderCard.setVisibility(viewModelShowChatCardViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets bit 0x800, so the close listener is attached on the first pass
        // and after each full invalidation, not on every view model change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.ivCloseDown.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.paymentInfo.setData(viewModelOrderDetailDataGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelBottomSheetTittleGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.viewDeliveryInfo.setVisibility(viewModelShowDeliveryInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.viewDeliveryInfo.setData(viewModelDeliveryInfoDataGetValue);
        }
        // Both views share the one OrderTimeLine value read above.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.viewOrderProgressView.setData(viewModelOrderTimeLineGetValue);
            this.viewOrderTimeLineView.setData(viewModelOrderTimeLineGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.viewOrderTimeLineView.showArrow(viewModelShowStepsArrowGetValue);
        }
        // Flushes the nested help binding's own pending work at the end of every pass, including a
        // view model just set above.
        executeBindingsOn(clHelpLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback1, with id 1, is the only callback. A click
        // that arrives while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.collapseBottomSheet();
        }
    }
    // Listener Stub Implementations
    public static class SectionInfoClickListenerImpl implements com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfoClickListener {
        /**
         * The view model that section clicks are forwarded to; setValue replaces it on each pass
         * that rebuilds the listener.
         */
        private com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel value;
        @Override
        public void onSectionInfoClickListener(com.renretix.orderstatus.view.uimodels.Section.Action action) {
            // Forwards the clicked section's action unchanged to the current view model.
            value.setOnSectionInfoClick(action);
        }

        public SectionInfoClickListenerImpl setValue(com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel value) {
            this.value = value;
            // Returns null for a null view model, so callers install no listener instead of one
            // with no target.
            return value == null ? null : this;
        }
    }
}
