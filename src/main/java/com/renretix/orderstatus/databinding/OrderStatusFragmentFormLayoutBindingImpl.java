/*
 * Binds an order status form layout to an OrderStatusViewModel, turning its LiveData values into
 * view data, visibility and click listeners. Setting the view model or a LiveData change sets bits
 * in a dirty mask under a lock and requests a rebind. executeBindings later takes and clears that
 * mask, re-reads only the affected LiveData, re-registers their observers and pushes the values
 * into the views. Two included layouts, a title binding and an online-help binding, are
 * invalidated, given the lifecycle owner and checked for pending work along with this one, and are
 * bound after it on each pass. Clicks go through two reusable listener objects that forward to
 * whichever view model is current.
 */
package com.renretix.orderstatus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.orderstatus.BR;
import com.renretix.orderstatus.R;

public class OrderStatusFragmentFormLayoutBindingImpl extends OrderStatusFragmentFormLayoutBinding  {

    /**
     * Maps included layouts into the 16-slot bindings array: the view in slot 0 includes the title
     * layout into slot 9, and the view in slot 1 includes the online-help layout into slot 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource ids whose views fill slots 11 to 15 of the same bindings array when mapBindings
     * builds it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"order_status_title_layout"},
            new int[] {9},
            new int[] {R.layout.order_status_title_layout});
        sIncludes.setIncludes(1, 
            new String[] {"order_status_online_help_layout"},
            new int[] {10},
            new int[] {R.layout.order_status_online_help_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 11);
        sViewsWithIds.put(R.id.nestedScroll, 12);
        sViewsWithIds.put(R.id.iv_step_background, 13);
        sViewsWithIds.put(R.id.shadow, 14);
        sViewsWithIds.put(R.id.challengeEntryPoint, 15);
    }
    // views
    @NonNull
    private final com.renretix.orderstatus.view.customviews.deliverycard.DeliveryCardView deliveryCardView;
    // bindings
    @Nullable
    private final com.renretix.orderstatus.databinding.OrderStatusOnlineHelpLayoutBinding onlineHelpLayout;
    // listeners
    private com.renretix.orderstatus.databinding.OrderStatusFragmentFormLayoutBindingImpl.DeliveryCardListenerImpl deliveryCardListenerImpl;
    /**
     * Both listener holders start null. Each is created on the first pass that has a non-null view
     * model, then reused and pointed at the current model on later passes.
     */
    private com.renretix.orderstatus.databinding.OrderStatusFragmentFormLayoutBindingImpl.SectionInfoClickListenerImpl sectionInfoClickListenerImpl;

    /**
     * mapBindings walks the root view hierarchy once and returns 16 slots filled with views and
     * included bindings according to the two static tables. The private constructor then unpacks
     * that array.
     */
    public OrderStatusFragmentFormLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 8 as the local field count, one for each observed field id 0 to 7 handled in
     * onFieldChange. Slots 9 and 10 are the included bindings, and slots 11 to 15 come from the id
     * table.
     */
    private OrderStatusFragmentFormLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo) bindings[8]
            , (com.renretix.orderstatus.view.customviews.challenges.ChallengeEntryPointContentView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renretix.orderstatus.databinding.OrderStatusTitleLayoutBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo) bindings[7]
            , (android.view.View) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfo) bindings[6]
            , (com.renretix.orderstatus.view.customviews.orderprogress.OrderProgressView) bindings[3]
            , (com.renretix.orderstatus.view.customviews.ordertimeline.OrderTimeLineView) bindings[4]
            );
        // Clears the tags that were used to locate each bound view in the array, so later tag
        // reads on these views return null.
        this.addressInfo.setTag(null);
        this.clOrderStatusFormContent.setTag(null);
        this.flChatRiderCard.setTag(null);
        this.layoutContent.setTag(null);
        this.onlineHelpLayout = (com.renretix.orderstatus.databinding.OrderStatusOnlineHelpLayoutBinding) bindings[10];
        // Registers the online-help binding as a child of this binding; the title binding is
        // handed to the superclass constructor instead.
        setContainedBinding(this.onlineHelpLayout);
        this.deliveryCardView = (com.renretix.orderstatus.view.customviews.deliverycard.DeliveryCardView) bindings[2];
        this.deliveryCardView.setTag(null);
        this.paymentInfo.setTag(null);
        this.viewDeliveryInfo.setTag(null);
        this.viewOrderProgressView.setTag(null);
        this.viewOrderTimeLineView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs only after every view field is assigned, so the first pass can bind them all; the
        // invalidate-all bit 0x200 is part of every mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x200 alone. Because that bit is in every test mask, the
                // next pass re-reads every LiveData and sets every view.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own masks, so they must be invalidated separately.
        clOrderStatusTitle.invalidateAll();
        onlineHelpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding's own mask is non-zero or either included
            // binding still has work pending; the lock covers only the read of this binding's
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clOrderStatusTitle.hasPendingBindings()) {
            return true;
        }
        if (onlineHelpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id leaves the state unchanged and
        // returns false, and a value of the wrong type fails the cast with a ClassCastException.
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
        // The field is written before the bit is set, so the rebind triggered by the bit reads the
        // new model. Bit 0x100 is in every mask tested by executeBindings, so a new or null view
        // model causes every LiveData to be fetched and registered again. With null, each
        // registration is cleared and the views receive null data, null listeners and GONE
        // visibility.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged tells listeners on this observable binding that viewModel has
        // changed. requestRebind only schedules executeBindings; it does not run it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included layouts so their LiveData are observed under the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        clOrderStatusTitle.setLifecycleOwner(lifecycleOwner);
        onlineHelpLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings and is
        // also the bit index in the dirty mask. For example, id 6 (orderStateData) sets bit 0x40.
        // Unknown ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDeliveryInfo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderDetailData((androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section>) object, fieldId);
            case 2 :
                return onChangeViewModelShowChatCard((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeClOrderStatusTitle((com.renretix.orderstatus.databinding.OrderStatusTitleLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelOrderTimeLine((androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.OrderTimeLine>) object, fieldId);
            case 5 :
                return onChangeViewModelDeliveryInfoData((androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section>) object, fieldId);
            case 6 :
                return onChangeViewModelOrderStateData((androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.OrderStateData>) object, fieldId);
            case 7 :
                return onChangeViewModelOrderAddressData((androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its own bit only when fieldId is BR._all and then returns true to
     * ask for a rebind. Any other fieldId leaves the mask unchanged and returns false.
     */
    private boolean onChangeViewModelShowDeliveryInfo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDeliveryInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetailData(androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> ViewModelOrderDetailData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowChatCard(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowChatCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The title binding maps to bit 0x8, the only bit whose source is not a view model property.
     */
    private boolean onChangeClOrderStatusTitle(com.renretix.orderstatus.databinding.OrderStatusTitleLayoutBinding ClOrderStatusTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderTimeLine(androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.OrderTimeLine> ViewModelOrderTimeLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryInfoData(androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> ViewModelDeliveryInfoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStateData(androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.OrderStateData> ViewModelOrderStateData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderAddressData(androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> ViewModelOrderAddressData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside one lock. A change that arrives while the views are
        // being set therefore marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDeliveryInfoGetValue = null;
        int viewModelShowDeliveryInfoVisibility = 0;
        androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> viewModelOrderDetailDataGetValue = null;
        com.renretix.orderstatus.view.uimodels.Section viewModelOrderDetailDataValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowChatCardGetValue = null;
        int viewModelShowChatCardVisibility = 0;
        androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.OrderTimeLine> viewModelOrderTimeLineGetValue = null;
        com.renretix.orderstatus.view.uimodels.OrderTimeLine viewModelOrderTimeLineValue = null;
        androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> viewModelDeliveryInfoDataGetValue = null;
        com.renretix.orderstatus.view.uimodels.Section viewModelDeliveryInfoDataValue = null;
        androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.OrderStateData> viewModelOrderStateDataGetValue = null;
        com.renretix.orderstatus.view.uimodels.OrderStateData viewModelOrderStateDataValue = null;
        androidx.lifecycle.LiveData<com.renretix.orderstatus.view.uimodels.Section> viewModelOrderAddressDataGetValue = null;
        com.renretix.orderstatus.view.uimodels.Section viewModelOrderAddressDataValue = null;
        com.renretix.orderstatus.businesslogic.handlers.deliverycard.DeliveryCardListener viewModelDeliveryCardListeners = null;
        com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel viewModel = mViewModel;
        com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfoClickListener viewModelSectionListeners = null;

        // 0x3f7 covers bits 0 to 9 except 0x8, so the read phase is skipped when only that bit is
        // set. For example, an orderStateData change leaves 0x40; 0x40 & 0x3f7 is non-zero, but
        // only the 0x340 block matches. As a result only orderStateData is read and only
        // deliveryCardView.setOrderState runs.
        if ((dirtyFlags & 0x3f7L) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDeliveryInfo
                        viewModelShowDeliveryInfoGetValue = viewModel.getShowDeliveryInfo();
                    }
                    // Registration runs even when the LiveData is null, which drops the observer
                    // held for slot 0 from a previous view model. Each later block does the same
                    // for its own slot.
                    updateLiveDataRegistration(0, viewModelShowDeliveryInfoGetValue);


                    // safeUnbox turns a null LiveData or a null value into false, so a missing
                    // flag hides the view. Null or FALSE gives View.GONE, and TRUE gives
                    // View.VISIBLE.
                    boolean viewModelShowDeliveryInfoGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDeliveryInfoGetValue != null ? viewModelShowDeliveryInfoGetValue.getValue() : null);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelShowDeliveryInfoGetValueBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    if(viewModelShowDeliveryInfoGetValueBoolean) {
                        viewModelShowDeliveryInfoVisibility = android.view.View.VISIBLE;
                    } else {
                        viewModelShowDeliveryInfoVisibility = android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0x300L) != 0) {

                    // Listeners are built only for a non-null view model; otherwise both locals
                    // stay null and the views below are given no listener.
                    if (viewModel != null) {
                        // read viewModel::onDeliveryCardClicked
                        viewModelDeliveryCardListeners = (((deliveryCardListenerImpl == null) ? (deliveryCardListenerImpl = new com.renretix.orderstatus.databinding.OrderStatusFragmentFormLayoutBindingImpl.DeliveryCardListenerImpl()) : deliveryCardListenerImpl).setValue(viewModel));
                        // read viewModel::onSectionInfoClick
                        viewModelSectionListeners = (((sectionInfoClickListenerImpl == null) ? (sectionInfoClickListenerImpl = new com.renretix.orderstatus.databinding.OrderStatusFragmentFormLayoutBindingImpl.SectionInfoClickListenerImpl()) : sectionInfoClickListenerImpl).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderDetailData
                        viewModelOrderDetailDataGetValue = viewModel.getOrderDetailData();
                    }
                    updateLiveDataRegistration(1, viewModelOrderDetailDataGetValue);


                    // The value is read only through a non-null LiveData. A missing view model or
                    // an unset LiveData leaves null, which setData below receives unchanged.
                    if (viewModelOrderDetailDataGetValue != null) {
                        // read viewModel.orderDetailData.getValue()
                        viewModelOrderDetailDataValue = viewModelOrderDetailDataGetValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showChatCard
                        viewModelShowChatCardGetValue = viewModel.getShowChatCard();
                    }
                    updateLiveDataRegistration(2, viewModelShowChatCardGetValue);


                    boolean viewModelShowChatCardGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowChatCardGetValue != null ? viewModelShowChatCardGetValue.getValue() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelShowChatCardGetValueBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    if(viewModelShowChatCardGetValueBoolean) {
                        viewModelShowChatCardVisibility = android.view.View.VISIBLE;
                    } else {
                        viewModelShowChatCardVisibility = android.view.View.GONE;
                    }
            }
            // One LiveData feeds two views, so a timeline change updates both the progress view
            // and the timeline view.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderTimeLine
                        viewModelOrderTimeLineGetValue = viewModel.getOrderTimeLine();
                    }
                    updateLiveDataRegistration(4, viewModelOrderTimeLineGetValue);


                    if (viewModelOrderTimeLineGetValue != null) {
                        // read viewModel.orderTimeLine.getValue()
                        viewModelOrderTimeLineValue = viewModelOrderTimeLineGetValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryInfoData
                        viewModelDeliveryInfoDataGetValue = viewModel.getDeliveryInfoData();
                    }
                    updateLiveDataRegistration(5, viewModelDeliveryInfoDataGetValue);


                    if (viewModelDeliveryInfoDataGetValue != null) {
                        // read viewModel.deliveryInfoData.getValue()
                        viewModelDeliveryInfoDataValue = viewModelDeliveryInfoDataGetValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderStateData
                        viewModelOrderStateDataGetValue = viewModel.getOrderStateData();
                    }
                    updateLiveDataRegistration(6, viewModelOrderStateDataGetValue);


                    if (viewModelOrderStateDataGetValue != null) {
                        // read viewModel.orderStateData.getValue()
                        viewModelOrderStateDataValue = viewModelOrderStateDataGetValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderAddressData
                        viewModelOrderAddressDataGetValue = viewModel.getOrderAddressData();
                    }
                    updateLiveDataRegistration(7, viewModelOrderAddressDataGetValue);


                    if (viewModelOrderAddressDataGetValue != null) {
                        // read viewModel.orderAddressData.getValue()
                        viewModelOrderAddressDataValue = viewModelOrderAddressDataGetValue.getValue();
                    }
            }
        }
        // The apply phase tests the same masks as the read phase, so each view setter runs only
        // when the value it uses was recomputed above. One section listener serves all three
        // SectionInfo views, and the online-help binding receives the same view model.
        if ((dirtyFlags & 0x300L) != 0) {

            this.addressInfo.setOnSectionInfoClickListener(viewModelSectionListeners);
            this.onlineHelpLayout.setViewModel(viewModel);
            this.deliveryCardView.setOnCardClick(viewModelDeliveryCardListeners);
            this.paymentInfo.setOnSectionInfoClickListener(viewModelSectionListeners);
            this.viewDeliveryInfo.setOnSectionInfoClickListener(viewModelSectionListeners);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.addressInfo.setData(viewModelOrderAddressDataValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.flChatRiderCard.setVisibility(viewModelShowChatCardVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.deliveryCardView.setOrderState(viewModelOrderStateDataValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.paymentInfo.setData(viewModelOrderDetailDataValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.viewDeliveryInfo.setVisibility(viewModelShowDeliveryInfoVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.viewDeliveryInfo.setData(viewModelDeliveryInfoDataValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.viewOrderProgressView.setData(viewModelOrderTimeLineValue);
            this.viewOrderTimeLineView.setData(viewModelOrderTimeLineValue);
        }
        // The included bindings run after this one, so the online-help binding already holds the
        // view model set above when it binds.
        executeBindingsOn(clOrderStatusTitle);
        executeBindingsOn(onlineHelpLayout);
    }
    // Listener Stub Implementations
    public static class DeliveryCardListenerImpl implements com.renretix.orderstatus.businesslogic.handlers.deliverycard.DeliveryCardListener {
        /**
         * Set by setValue, which returns null for a null model. A view is therefore only given
         * this instance while the field holds a model.
         */
        private com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel value;
        /**
         * Forwards the card's title and info unchanged to onDeliveryCardClicked on the current
         * view model.
         */
        @Override
        public void onCardClick(java.lang.String title,java.lang.String info) {
            value.onDeliveryCardClicked(title, info);
        }

        /**
         * Returns null for a null model, so callers install no listener rather than one with
         * nothing to forward to.
         */
        public com.renretix.orderstatus.databinding.OrderStatusFragmentFormLayoutBindingImpl.DeliveryCardListenerImpl setValue(com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Follows the same pattern as the card listener: it holds the current view model and forwards
     * each section action to setOnSectionInfoClick.
     */
    public static class SectionInfoClickListenerImpl implements com.renretix.orderstatus.view.customviews.sectioninfo.SectionInfoClickListener {
        private com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel value;
        @Override
        public void onSectionInfoClickListener(com.renretix.orderstatus.view.uimodels.Section.Action action) {
            value.setOnSectionInfoClick(action);
        }

        public com.renretix.orderstatus.databinding.OrderStatusFragmentFormLayoutBindingImpl.SectionInfoClickListenerImpl setValue(com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showDeliveryInfo
        flag 1 (0x2L): viewModel.orderDetailData
        flag 2 (0x4L): viewModel.showChatCard
        flag 3 (0x8L): clOrderStatusTitle
        flag 4 (0x10L): viewModel.orderTimeLine
        flag 5 (0x20L): viewModel.deliveryInfoData
        flag 6 (0x40L): viewModel.orderStateData
        flag 7 (0x80L): viewModel.orderAddressData
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): viewModel.showDeliveryInfo==true?View.VISIBLE:View.GONE
        flag 11 (0x800L): viewModel.showDeliveryInfo==true?View.VISIBLE:View.GONE
        flag 12 (0x1000L): viewModel.showChatCard==true?View.VISIBLE:View.GONE
        flag 13 (0x2000L): viewModel.showChatCard==true?View.VISIBLE:View.GONE
    flag mapping end*/
}
