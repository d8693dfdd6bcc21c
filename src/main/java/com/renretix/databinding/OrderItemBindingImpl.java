/*
 * Binds one row of an order list from two inputs, a fragment and an order, and keeps a bit mask of
 * which of them changed since the last pass. The two setters set a bit and request a rebind.
 * executeBindings takes a copy of the mask and clears it, then reads the fragment type, the shop,
 * the shop name and the payment text, and sends them to the views through BindingAdapterUtils. A
 * view is updated only when one of its inputs changed. Four click listeners lead to the single
 * _internalCallbackOnClick, which reads the current fragment and order at click time and calls the
 * matching fragment handler.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderItemBindingImpl extends OrderItemBinding implements com.renretix.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views mapped by id alone, so mapBindings reaches all 14 views
     * through the tags that the constructor clears afterwards.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Each of these four listeners carries a source id that _internalCallbackOnClick switches on.
     * The field names do not follow the id order: mCallback31 has id 3 and mCallback32 has id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    // flag 0x1: fragment, flag 0x2: order, flag 0x4: initial binding
    private long mDirtyFlags = -1L;
    public OrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings has 14 slots. The constructor below casts each index from 0
        // to 13 exactly once, with index 0 as the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.renretix.baseui.components.views.imageview.RoundedImageView) bindings[2]
            , (com.renretix.baseui.components.views.imageview.RoundedImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            );
        // mapBindings needs the tags only to find the views. Clearing them leaves the views' tags
        // free.
        this.buttonsContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.imageViewClosedAlpha.setTag(null);
        this.imageViewLogo.setTag(null);
        this.orderStatusContainerInfoCard.setTag(null);
        this.repeatButton.setTag(null);
        this.reviewButton.setTag(null);
        this.textViewDate.setTag(null);
        this.textViewDiscount.setTag(null);
        this.textViewName.setTag(null);
        this.textViewPayment.setTag(null);
        this.textViewSeparator.setTag(null);
        this.textViewVip.setTag(null);
        this.trackButton.setTag(null);
        // Links the root view to this binding, so binding lookups on the root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback29 = new com.renretix.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.renretix.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.renretix.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.renretix.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough to refresh every view, because each check in
                // executeBindings includes bit 0x4: 0x7, 0x5, 0x6 and 0x4 all match it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. executeBindings resets the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable. A value of the
        // wrong type fails the cast.
        if (134 == variableId) {
            setFragment((com.renretix.userorders.view.fragments.BaseOrdersFragment) variable);
        }
        else if (94 == variableId) {
            setOrder((com.renretix.models.models.shopping.OrdersListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.renretix.userorders.view.fragments.BaseOrdersFragment Fragment) {
        // Only the dirty bit is guarded by the lock. The field itself is written before the lock
        // is taken.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        // requestRebind schedules a pass instead of binding now. Calling setFragment and then
        // setOrder therefore ORs their bits into 0x3 for one pass.
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.renretix.models.models.shopping.OrdersListData Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor receives 0 observable fields, so no field change ever causes a
        // rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids match the attachments made in executeBindings: 1 is the status card (detail), 2 the
        // review button (comment), 3 the repeat button and 4 the track button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // order
                com.renretix.models.models.shopping.OrdersListData order = null;
                // fragment
                com.renretix.userorders.view.fragments.BaseOrdersFragment fragment = null;

                fragment = mFragment;
                order = mOrder;

                // With no fragment set, the click does nothing. The order is passed as it is, so
                // handlers can receive null.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onDetailOrderClick(order);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // order
                com.renretix.models.models.shopping.OrdersListData order = null;
                // fragment
                com.renretix.userorders.view.fragments.BaseOrdersFragment fragment = null;

                fragment = mFragment;
                order = mOrder;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onCommentButtonItemClick(order);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // order
                com.renretix.models.models.shopping.OrdersListData order = null;
                // fragment
                com.renretix.userorders.view.fragments.BaseOrdersFragment fragment = null;

                fragment = mFragment;
                order = mOrder;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onTrackButtonItemClick(order);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // order
                com.renretix.models.models.shopping.OrdersListData order = null;
                // fragment
                com.renretix.userorders.view.fragments.BaseOrdersFragment fragment = null;

                fragment = mFragment;
                order = mOrder;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onRepeatButtonItemClick(order);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock. A setter running during the pass then
        // sets bits for the next pass instead of having them erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOrderPaymentMethodDescription = null;
        java.lang.String stringValueShopName = null;
        com.renretix.models.models.shopping.Shop orderShop = null;
        com.renretix.models.models.shopping.OrdersListData order = mOrder;
        com.renretix.userorders.view.fragments.BaseOrdersFragment fragment = mFragment;
        java.lang.String fragmentType = null;

        // Fragment type and shop feed the blocks below, so they are read on any bit. Example:
        // after only setFragment the mask is 0x1, so the 0x5 and 0x7 blocks run but the 0x6 block
        // is skipped, and the shop texts keep their old values.
        if ((dirtyFlags & 0x7L) != 0) {
                if (fragment != null) {
                    // read fragment.getType()
                    fragmentType = fragment.getType();
                }

                if (order != null) {
                    // read order.shop
                    orderShop = order.getShop();
                }

            // The shop name and payment description depend only on the order, so they are read
            // only for the order bit or the initial bit.
            if((dirtyFlags & 0x6L) != 0) {
                    // A null order or shop leaves these strings null, and setText receives null.
                    if (orderShop != null) {
                        // read order.shop.name
                        stringValueShopName = orderShop.getName();
                    }
                    if (order != null) {
                        // read order.paymentMethodDescription
                        stringValueOrderPaymentMethodDescription = order.getPaymentMethodDescription();
                    }
            }
        }
        // The buttons container depends on the fragment type alone, so the order bit is left out
        // of this mask.
        if ((dirtyFlags & 0x5L) != 0) {
            com.renretix.userorders.view.utils.BindingAdapterUtils.setTypeVisibility(this.buttonsContainer, fragmentType);
        }
        // These two views take both the order data and the fragment type, so any bit refreshes
        // them.
        if ((dirtyFlags & 0x7L) != 0) {
            com.renretix.userorders.view.utils.BindingAdapterUtils.setLoadInfo(this.contentLayout, order, fragmentType);
            com.renretix.userorders.view.utils.BindingAdapterUtils.setDiscountVisibility(this.textViewDiscount, orderShop, fragmentType);
        }
        // Every view here takes only the order or its shop. With a null order, the adapters
        // receive null for both.
        if ((dirtyFlags & 0x6L) != 0) {
            com.renretix.userorders.view.utils.BindingAdapterUtils.setIsVisible(this.imageViewClosedAlpha, orderShop);
            com.renretix.userorders.view.utils.BindingAdapterUtils.setImageUrl(this.imageViewLogo, orderShop);
            com.renretix.userorders.view.utils.BindingAdapterUtils.setRepeatButton(this.repeatButton, order);
            com.renretix.userorders.view.utils.BindingAdapterUtils.setCommentButton(this.reviewButton, order);
            com.renretix.userorders.view.utils.BindingAdapterUtils.setAlpha(this.textViewDate, orderShop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, stringValueShopName);
            com.renretix.userorders.view.utils.BindingAdapterUtils.setAlpha(this.textViewName, orderShop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPayment, stringValueOrderPaymentMethodDescription);
            com.renretix.userorders.view.utils.BindingAdapterUtils.setAlpha(this.textViewPayment, orderShop);
            com.renretix.userorders.view.utils.BindingAdapterUtils.setAlpha(this.textViewSeparator, orderShop);
            com.renretix.userorders.view.utils.BindingAdapterUtils.setStatus(this.textViewVip, orderShop);
            com.renretix.userorders.view.utils.BindingAdapterUtils.setTrackButton(this.trackButton, order);
        }
        // The listeners are attached only on a pass carrying the initial bit. They read mFragment
        // and mOrder when clicked, so a new order needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.orderStatusContainerInfoCard.setOnClickListener(mCallback29);
            this.repeatButton.setOnClickListener(mCallback31);
            this.reviewButton.setOnClickListener(mCallback30);
            this.trackButton.setOnClickListener(mCallback32);
        }
    }
}
