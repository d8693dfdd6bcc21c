/*
 * Binds a checkout price summary layout to a CheckOutHeaderModel by finding the layout's views and
 * listening to ten observable slots: the model itself plus nine observable fields on it. It then
 * pushes amounts, labels, backgrounds and visibilities into the views. Each change sets a bit in a
 * 64-bit dirty mask while holding the instance lock. A later executeBindings pass snapshots and
 * clears that mask, reads only the model values whose bits are set, and updates only the views
 * whose masks match. Bit 31 means a full rebind and is part of every mask, so invalidateAll
 * refreshes everything. Until setHeader supplies a model, a pass writes null texts and default
 * visibilities.
 */
package com.renretix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renretix.R;
import com.renretix.presenters.checkout.header.CheckOutHeaderModel;

/**
 * Holds the two views that the base class does not expose, and implements the dirty-bit
 * bookkeeping. setVariable, setHeader and onFieldChange only mark bits and schedule work.
 * executeBindings is the one place that reads the model and touches views.
 */
public class CheckoutHeaderPanamaBindingImpl extends CheckoutHeaderPanamaBinding  {

    /**
     * Null because the layout passes no included layouts to mapBindings, so no slot in the
     * bindings array is filled from an included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the bindings array so that mapBindings can place views that
     * no binding expression touches. Slots 35 to 50 come from here. Slots 0 to 34 are filled from
     * view tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key is a resource id and each value a slot index that the constructor reads back,
        // for example slot 41 is cast to the Lottie animation view. Two ids sharing a slot would
        // make the constructor see only one view.
        sViewsWithIds.put(R.id.myCartCostCell, 35);
        sViewsWithIds.put(R.id.textViewMyCartCostHeader, 36);
        sViewsWithIds.put(R.id.textViewShippingHeader, 37);
        sViewsWithIds.put(R.id.textViewSubTotalHeader, 38);
        sViewsWithIds.put(R.id.textITBMSHeader, 39);
        sViewsWithIds.put(R.id.textViewStampHeader, 40);
        // This id comes from the checkout module's R class rather than the app's own R. A layout
        // change in either module can therefore affect this mapping.
        sViewsWithIds.put(com.renretix.checkout.R.id.animation_view, 41);
        sViewsWithIds.put(R.id.txt_add_coupon, 42);
        sViewsWithIds.put(R.id.checkout_total_separator, 43);
        sViewsWithIds.put(R.id.totalPriceHeaderCell, 44);
        sViewsWithIds.put(R.id.total_text_view, 45);
        sViewsWithIds.put(R.id.cashback_icon, 46);
        sViewsWithIds.put(R.id.cashback_description, 47);
        sViewsWithIds.put(R.id.banner_logo_plus, 48);
        sViewsWithIds.put(R.id.banner_diamond_plus, 49);
        sViewsWithIds.put(R.id.banner_button_plus, 50);
    }
    // views
    @NonNull
    private final RelativeLayout jokerDiscountHeaderCell;
    /**
     * Filled from slots 11 and 31 in the private constructor. jokerDiscountHeaderCell gets its
     * visibility from isShowJokerDiscount, and plusBannerText gets the formatted monthly fee text.
     */
    @NonNull
    private final TextView plusBannerText;

    /**
     * Asks mapBindings to walk the root's view tree into an array of 51 slots, indices 0 to 50,
     * using view tags and sViewsWithIds. The array is then handed to the private constructor,
     * which casts each slot to its view type.
     */
    public CheckoutHeaderPanamaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views, passes them to the base class, keeps two of them locally, clears
     * their tags, ties this binding to the root view and schedules the first full bind.
     */
    private CheckoutHeaderPanamaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable slots that updateRegistration and onFieldChange
        // use, ids 0 to 9. The casts depend on the layout: a slot holding a different view type
        // throws ClassCastException here.
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[41]
            , (android.widget.Button) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[43]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // Clears the tag that marked this view for mapBindings now that the view sits in its
        // field. The same step repeats for each bound view below.
        this.addVoucherHeaderCell.setTag(null);
        this.bannerPlusReBrandSubscription.setTag(null);
        this.bannerPlusSubscription.setTag(null);
        this.billHeader.setTag(null);
        this.binHeaderCell.setTag(null);
        this.cashbackAmount.setTag(null);
        this.cashbackHeaderCell.setTag(null);
        this.checkoutHeaderFooter.setTag(null);
        this.discountLogoPlus.setTag(null);
        this.discountPlusAmount.setTag(null);
        this.discountPlusTextView.setTag(null);
        this.itbmsHeaderCell.setTag(null);
        this.linearLayoutActionAdd.setTag(null);
        // Slot 11 is taken from the array here because this view is a field of this class rather
        // than of the base class.
        this.jokerDiscountHeaderCell = (android.widget.RelativeLayout) bindings[11];
        this.jokerDiscountHeaderCell.setTag(null);
        this.plusBannerText = (android.widget.TextView) bindings[31];
        this.plusBannerText.setTag(null);
        this.plusBannerPromotionText.setTag(null);
        this.plusDiscountHeaderCell.setTag(null);
        this.shippingHeaderCell.setTag(null);
        this.shippingModificatedNotificationMessage.setTag(null);
        this.stampHeaderCell.setTag(null);
        this.textViewActionEdit.setTag(null);
        this.textViewBinDiscount.setTag(null);
        this.textViewBinHeader.setTag(null);
        this.textViewCheckOutHeader.setTag(null);
        this.textViewITBMSCost.setTag(null);
        this.textViewJokerDiscount.setTag(null);
        this.textViewMyCartCost.setTag(null);
        this.textViewPlusSubscription.setTag(null);
        this.textViewShippingPrice.setTag(null);
        this.textViewStampDiscount.setTag(null);
        this.textViewSubTotalPrice.setTag(null);
        this.totalPriceTextView.setTag(null);
        this.voucherCodeTextView.setTag(null);
        this.voucherDiscountTextView.setTag(null);
        this.voucherHeaderCell.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit set, so every view gets its initial
        // value before any model change is reported.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with bit 31 alone rather than adding to them. Nothing is lost
     * because bit 31 is in every mask in executeBindings, so the next pass recomputes and rewrites
     * every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
        }
        // Rebinding is scheduled, not run here, so several changes made before the next pass are
        // merged into one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit, low or high, is still set. The read is done under the same
     * lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 105, the one setHeader also notifies, to setHeader. Any other id returns
     * false so the caller can tell the variable does not belong to this layout. A non-null object
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (105 == variableId) {
            setHeader((CheckOutHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable CheckOutHeaderModel Header) {
        // Registers a listener on the new model in slot 3 before storing it, which also drops the
        // listener on any earlier model. A null model just leaves slot 3 unregistered.
        updateRegistration(3, Header);
        this.mHeader = Header;
        synchronized(this) {
            // Bit 3 is part of every header-related mask in executeBindings, so replacing the
            // model re-reads every value taken from it.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its header variable changed, then asks for a
        // rebind.
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * Dispatches a change from one of the ten registered observables to its handler by slot id. A
     * true result means a dirty bit was set and a rebind is needed. An id outside 0 to 9 is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderAddVoucherVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeHeaderCashBackVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeHeaderCheckoutFooterVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeHeader((CheckOutHeaderModel) object, fieldId);
            case 4 :
                return onChangeHeaderPlusDiscountFeeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeHeaderPlusReBrand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeHeaderBannerPlusReBrandVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeHeaderLinkPlusVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeHeaderBannerPlusVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeHeaderPlusMonthlyFee((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    /**
     * Observable primitives report a value change with fieldId 0, so only that id marks bit 0. Bit
     * 0 drives only the add-voucher cell's visibility.
     */
    private boolean onChangeHeaderAddVoucherVisibility(androidx.databinding.ObservableInt HeaderAddVoucherVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the cash-back visibility observable, marking bit 1, which only the
     * cashbackHeaderCell visibility update reads.
     */
    private boolean onChangeHeaderCashBackVisibility(androidx.databinding.ObservableInt HeaderCashBackVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2, which gates only the checkout footer's visibility.
     */
    private boolean onChangeHeaderCheckoutFooterVisibility(androidx.databinding.ObservableInt HeaderCheckoutFooterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // fieldId is the id of the header's changed bindable property (0 means all of them)
    private boolean onChangeHeader(CheckOutHeaderModel Header, int fieldId) {
        // Id 0 means every property of the model may have changed, so bit 3 is set and all
        // header-derived values are recomputed. For example, a change to totalAmount with id 101
        // sets only 0x10000000, which matches mask 0x90000008 so that only the total text is
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 117) {
            // restaurantName
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 133) {
            // subtotalAmount
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 104) {
            // showShipping
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 98) {
            // shippingCostAmount
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            // subTotalIncludingShippingCost
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 90) {
            // showJokerDiscount
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 95) {
            // jokerDiscount
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 114) {
            // showITBMS
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 129) {
            // totalTaxes
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 113) {
            // showStamps
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 102) {
            // stampsDiscountAmount
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 106) {
            // showVoucher
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 123) {
            // showActionTextEdit
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 103) {
            // voucherDiscountAmount
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            // showBinDiscount
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 127) {
            // binHeader
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 125) {
            // binDiscount
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            // showActionTextAdd
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 101) {
            // totalAmount
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // cashBackAmount
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 92) {
            // shippingModificatedMessage
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // Any other property id of the model does not feed this layout, so it marks nothing and
        // causes no rebind.
        return false;
    }
    /**
     * Marks bit 4 for the Plus discount cell's visibility when that observable's value changes.
     */
    private boolean onChangeHeaderPlusDiscountFeeVisibility(androidx.databinding.ObservableInt HeaderPlusDiscountFeeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 5. In executeBindings that bit recomputes the Plus cell background, the Plus logo
     * visibility and the Plus discount label together.
     */
    private boolean onChangeHeaderPlusReBrand(androidx.databinding.ObservableBoolean HeaderPlusReBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 6, used only by the rebranded Plus banner's visibility.
     */
    private boolean onChangeHeaderBannerPlusReBrandVisibility(androidx.databinding.ObservableInt HeaderBannerPlusReBrandVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 7, used only by the Plus subscription link's visibility.
     */
    private boolean onChangeHeaderLinkPlusVisibility(androidx.databinding.ObservableInt HeaderLinkPlusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 8, used only by the Plus banner's visibility.
     */
    private boolean onChangeHeaderBannerPlusVisibility(androidx.databinding.ObservableInt HeaderBannerPlusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 9, which re-formats the monthly fee into both banner texts.
     */
    private boolean onChangeHeaderPlusMonthlyFee(androidx.databinding.ObservableDouble HeaderPlusMonthlyFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads from the model every value whose dirty bits are set and
     * computes derived visibilities and strings. Then it writes to each view whose mask matches.
     * Each value is read only if at least one of its bits is set, and each view is written with
     * the same mask used to compute its value.
     */
    @Override
    protected void executeBindings() {
        // A local copy is used so that changes arriving while views are updated set fresh bits in
        // mDirtyFlags and lead to another pass, instead of being cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the model or one of its observables is null:
        // null strings, false booleans and 0 for visibility ints. 0 equals View.VISIBLE, so
        // observable-driven views stay visible when their observable is missing.
        java.lang.String headerVoucherDiscountAmount = null;
        int headerAddVoucherVisibilityGet = 0;
        // The model is read once, so a setHeader call racing this pass affects only the next pass.
        com.renretix.presenters.checkout.header.CheckOutHeaderModel header = mHeader;
        int headerCashBackVisibilityGet = 0;
        java.lang.String headerJokerDiscount = null;
        int headerCheckoutFooterVisibilityGet = 0;
        java.lang.String headerShippingModificatedMessage = null;
        int headerShippingModificatedMessageVisibility = 0;
        androidx.databinding.ObservableInt headerAddVoucherVisibility = null;
        androidx.databinding.ObservableInt headerCashBackVisibility = null;
        androidx.databinding.ObservableInt headerCheckoutFooterVisibility = null;
        int headerPlusDiscountFeeVisibilityGet = 0;
        boolean headerShippingModificatedMessageEmpty = false;
        androidx.databinding.ObservableInt headerPlusDiscountFeeVisibility = null;
        int headerBannerPlusReBrandVisibilityGet = 0;
        boolean headerPlusReBrandGet = false;
        int headerShow = 0;
        boolean headerShowVoucher = false;
        int headerShowVoucherViewVisibleViewGone = 0;
        int headerLinkPlusVisibilityGet = 0;
        androidx.databinding.ObservableInt headerBannerPlusVisibility = null;
        double headerPlusMonthlyFeeGet = 0.0;
        int headerBannerPlusVisibilityGet = 0;
        java.lang.String headerBinDiscount = null;
        java.lang.String headerRestaurantName = null;
        boolean headerRestaurantNameIsNull = false;
        int headerRestaurantNameIsNullViewGoneViewVisible = 0;
        java.lang.String headerDiscountPlusAmount = null;
        boolean headerShowStamps = false;
        int headerShowStampsViewVisibleViewGone = 0;
        java.lang.String headerShippingCostAmount = null;
        boolean headerShowITBMS = false;
        int headerShowITBMSViewVisibleViewGone = 0;
        boolean headerShowJokerDiscount = false;
        int headerShowJokerDiscountViewVisibleViewGone = 0;
        java.lang.String headerBinHeader = null;
        androidx.databinding.ObservableBoolean headerPlusReBrand = null;
        android.graphics.drawable.Drawable headerPlusDiscountHeaderCellPlusReBrandAndroidDrawablePlusGradientHorizontalHeaderPlusReBrandGetAndroidDrawableBlueGradient = null;
        int headerDiscountLogoPlusPlusReBrandViewGoneViewVisibilityHeaderPlusReBrandGetViewGoneViewVisible = 0;
        java.lang.String headerDiscountPlusTextViewPlusReBrandDiscountPlusTextViewGetResourcesGetStringRStringPlusDiscountReBrandDiscountPlusTextViewGetResourcesGetStringRStringPlusDiscount = null;
        java.lang.String headerStampsDiscountAmount = null;
        androidx.databinding.ObservableInt headerBannerPlusReBrandVisibility = null;
        java.lang.String headerTotalAmount = null;
        java.lang.String headerSubTotalIncludingShippingCost = null;
        java.lang.String headerCashBackAmount = null;
        java.lang.String headerSubtotalAmount = null;
        java.lang.String headerTotalTaxes = null;
        boolean headerShowActionTextAdd = false;
        int headerShowActionTextAddViewVisibleViewGone = 0;
        androidx.databinding.ObservableInt headerLinkPlusVisibility = null;
        boolean headerShowActionTextEdit = false;
        int headerShowActionTextEditViewVisibleViewGone = 0;
        androidx.databinding.ObservableDouble headerPlusMonthlyFee = null;
        java.lang.String headerPlusBannerPromotionTextResourcesGetStringPlusBannerTextHeaderPlusMonthlyFeeGet = null;
        java.lang.String headerPlusMonthlyFeeGetMBoundView31AndroidStringPlusBannerTextHeaderPlusMonthlyFeeGet = null;
        boolean headerShowShipping = false;
        int headerShowShippingViewVisibleViewGone = 0;
        boolean headerIsShowBinDiscount = false;

        // Values are computed only when one of the low 32 bits is set. The higher bits are added
        // to the local copy only inside this block.
        if ((dirtyFlags & 0xffffffffL) != 0) {


            // Each mask is bit 31, bit 3 and the property's own bit. For example, 0x80800008 is
            // the full rebind, a new model, or a change to voucherDiscountAmount.
            if ((dirtyFlags & 0x80800008L) != 0) {

                    if (header != null) {
                        // read header.voucherDiscountAmount
                        headerVoucherDiscountAmount = header.getVoucherDiscountAmount();
                    }
            }
            if ((dirtyFlags & 0x80000009L) != 0) {

                    if (header != null) {
                        // read header.addVoucherVisibility
                        headerAddVoucherVisibility = header.addVoucherVisibility;
                    }
                    // Re-registers slot 0 on every matching pass, so a new model's ObservableInt
                    // replaces the old listener. When the model or field is null, the slot is
                    // cleared.
                    updateRegistration(0, headerAddVoucherVisibility);


                    // With no observable the visibility stays 0, which is View.VISIBLE.
                    if (headerAddVoucherVisibility != null) {
                        // read header.addVoucherVisibility.get()
                        headerAddVoucherVisibilityGet = headerAddVoucherVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x80010008L) != 0) {

                    if (header != null) {
                        // read header.jokerDiscount
                        headerJokerDiscount = header.getJokerDiscount();
                    }
            }
            // 0x8000000a combines the full rebind, a new model and bit 1 for cashBackVisibility.
            if ((dirtyFlags & 0x8000000aL) != 0) {

                    if (header != null) {
                        // read header.cashBackVisibility
                        headerCashBackVisibility = header.cashBackVisibility;
                    }
                    updateRegistration(1, headerCashBackVisibility);


                    if (headerCashBackVisibility != null) {
                        // read header.cashBackVisibility.get()
                        headerCashBackVisibilityGet = headerCashBackVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x8000000cL) != 0) {

                    if (header != null) {
                        // read header.checkoutFooterVisibility
                        headerCheckoutFooterVisibility = header.checkoutFooterVisibility;
                    }
                    updateRegistration(2, headerCheckoutFooterVisibility);


                    if (headerCheckoutFooterVisibility != null) {
                        // read header.checkoutFooterVisibility.get()
                        headerCheckoutFooterVisibilityGet = headerCheckoutFooterVisibility.get();
                    }
            }
            // The same string sets both the notification text and its visibility, so both are
            // recomputed under one mask.
            if ((dirtyFlags & 0xc0000008L) != 0) {

                    if (header != null) {
                        // read header.shippingModificatedMessage
                        headerShippingModificatedMessage = header.getShippingModificatedMessage();
                    }


                    // read header.shippingModificatedMessage.isEmpty()
                    headerShippingModificatedMessageEmpty = (headerShippingModificatedMessage != null ? headerShippingModificatedMessage.length() : 0) == 0;
                // Records in the local copy which branch of the emptiness test was taken, using
                // bits 50 and 51 of the flag mapping.
                if((dirtyFlags & 0xc0000008L) != 0) {
                    if(headerShippingModificatedMessageEmpty) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // read header.shippingModificatedMessage.isEmpty() ? View.GONE : View.VISIBLE
                headerShippingModificatedMessageVisibility = ((headerShippingModificatedMessageEmpty) ? (8) : (0));
            }
            // 0x81000008 ties the bin cell's visibility to showBinDiscount changes, a new model or
            // a full rebind. With a null model the boolean stays false and the cell becomes GONE.
            if ((dirtyFlags & 0x81000008L) != 0) {

                    if (header != null) {
                        // read header.isShowBinDiscount()
                        headerIsShowBinDiscount = header.isShowBinDiscount();
                    }
                if((dirtyFlags & 0x81000008L) != 0) {
                    if(headerIsShowBinDiscount) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // read header.isShowBinDiscount() ? View.VISIBLE : View.GONE
                headerShow = ((headerIsShowBinDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 4 follows the model's plusDiscountFeeVisibility observable, re-registered on
            // each matching pass.
            if ((dirtyFlags & 0x80000018L) != 0) {

                    if (header != null) {
                        // read header.plusDiscountFeeVisibility
                        headerPlusDiscountFeeVisibility = header.plusDiscountFeeVisibility;
                    }
                    updateRegistration(4, headerPlusDiscountFeeVisibility);


                    if (headerPlusDiscountFeeVisibility != null) {
                        // read header.plusDiscountFeeVisibility.get()
                        headerPlusDiscountFeeVisibilityGet = headerPlusDiscountFeeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x84000008L) != 0) {

                    if (header != null) {
                        // read header.binDiscount
                        headerBinDiscount = header.getBinDiscount();
                    }
            }
            // One boolean drives three outputs computed below: the background drawable, the logo
            // visibility and the label string. A null model or observable counts as false, giving
            // the blue gradient, a visible logo and the plain Plus discount text.
            if ((dirtyFlags & 0x80000028L) != 0) {

                    if (header != null) {
                        // read header.plusReBrand
                        headerPlusReBrand = header.plusReBrand;
                    }
                    updateRegistration(5, headerPlusReBrand);


                    if (headerPlusReBrand != null) {
                        // read header.plusReBrand.get()
                        headerPlusReBrandGet = headerPlusReBrand.get();
                    }
                // Sets one of three bit pairs per branch, 34/35, 42/43 and 56/57, one pair for
                // each of the three values derived from the boolean.
                if((dirtyFlags & 0x80000028L) != 0) {
                    if(headerPlusReBrandGet) {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                // read header.plusReBrand.get() ? @drawable/plus_gradient_horizontal : @drawable/blue_gradient
                headerPlusDiscountHeaderCellPlusReBrandAndroidDrawablePlusGradientHorizontalHeaderPlusReBrandGetAndroidDrawableBlueGradient = ((headerPlusReBrandGet) ? (getDrawableFromResource(plusDiscountHeaderCell, R.drawable.plus_gradient_horizontal)) : (getDrawableFromResource(plusDiscountHeaderCell, R.drawable.blue_gradient)));
                // read header.plusReBrand.get() ? View.GONE : View.VISIBLE
                headerDiscountLogoPlusPlusReBrandViewGoneViewVisibilityHeaderPlusReBrandGetViewGoneViewVisible = ((headerPlusReBrandGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read header.plusReBrand.get() ? discountPlusTextView.getResources().getString(R.string.plus_discount_re_brand) : discountPlusTextView.getResources().getString(R.string.plus_discount)
                headerDiscountPlusTextViewPlusReBrandDiscountPlusTextViewGetResourcesGetStringRStringPlusDiscountReBrandDiscountPlusTextViewGetResourcesGetStringRStringPlusDiscount = ((headerPlusReBrandGet) ? (discountPlusTextView.getResources().getString(R.string.plus_discount_re_brand)) : (discountPlusTextView.getResources().getString(R.string.plus_discount)));
            }
            // Only a null restaurant name hides the header title. An empty string still counts as
            // present and leaves the title VISIBLE with empty text.
            if ((dirtyFlags & 0x80000408L) != 0) {

                    if (header != null) {
                        // read header.restaurantName
                        headerRestaurantName = header.getRestaurantName();
                    }


                    // read header.restaurantName.isNull()
                    headerRestaurantNameIsNull = (headerRestaurantName) == (null);
                // Bits 54 and 55 record which branch of the null test applied.
                if((dirtyFlags & 0x80000408L) != 0) {
                    if(headerRestaurantNameIsNull) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                // read header.restaurantName.isNull() ? View.GONE : View.VISIBLE
                headerRestaurantNameIsNullViewGoneViewVisible = ((headerRestaurantNameIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // One visibility value computed here is later applied to three views: the voucher
            // code, the voucher discount text and the voucher cell.
            if ((dirtyFlags & 0x80200008L) != 0) {

                    if (header != null) {
                        // read header.isShowVoucher()
                        headerShowVoucher = header.isShowVoucher();
                    }
                if((dirtyFlags & 0x80200008L) != 0) {
                    if(headerShowVoucher) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                // read header.isShowVoucher() ? View.VISIBLE : View.GONE
                headerShowVoucherViewVisibleViewGone = ((headerShowVoucher) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x90000008 is the full rebind, a new model, or bit 28 for totalAmount.
            if ((dirtyFlags & 0x90000008L) != 0) {

                    if (header != null) {
                        // read header.totalAmount
                        headerTotalAmount = header.getTotalAmount();
                    }
            }
            // Reads the tax total shown in the ITBMS row. Whether that row is visible depends on
            // showITBMS through its own mask.
            if ((dirtyFlags & 0x80040008L) != 0) {

                    if (header != null) {
                        // read header.totalTaxes
                        headerTotalTaxes = header.getTotalTaxes();
                    }
            }
            // Reads the subtotal that includes shipping, shown in the subtotal row.
            if ((dirtyFlags & 0x80004008L) != 0) {

                    if (header != null) {
                        // read header.subTotalIncludingShippingCost
                        headerSubTotalIncludingShippingCost = header.getSubTotalIncludingShippingCost();
                    }
            }
            // Reads the cart subtotal shown in the my-cart cost row.
            if ((dirtyFlags & 0x80000808L) != 0) {

                    if (header != null) {
                        // read header.subtotalAmount
                        headerSubtotalAmount = header.getSubtotalAmount();
                    }
            }
            // Stamps cell visibility follows isShowStamps, and a null model gives false and GONE.
            if ((dirtyFlags & 0x80080008L) != 0) {

                    if (header != null) {
                        // read header.isShowStamps()
                        headerShowStamps = header.isShowStamps();
                    }
                if((dirtyFlags & 0x80080008L) != 0) {
                    if(headerShowStamps) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // read header.isShowStamps() ? View.VISIBLE : View.GONE
                headerShowStampsViewVisibleViewGone = ((headerShowStamps) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 6 tracks the model's bannerPlusReBrandVisibility observable.
            if ((dirtyFlags & 0x80000048L) != 0) {

                    if (header != null) {
                        // read header.bannerPlusReBrandVisibility
                        headerBannerPlusReBrandVisibility = header.bannerPlusReBrandVisibility;
                    }
                    updateRegistration(6, headerBannerPlusReBrandVisibility);


                    if (headerBannerPlusReBrandVisibility != null) {
                        // read header.bannerPlusReBrandVisibility.get()
                        headerBannerPlusReBrandVisibilityGet = headerBannerPlusReBrandVisibility.get();
                    }
            }
            // The shipping amount feeds two views: shown as is in the shipping price, and with a
            // "- " prefix in discountPlusAmount. For example "2.50" becomes "- 2.50". A null
            // amount makes Java string concatenation yield "- null".
            if ((dirtyFlags & 0x80002008L) != 0) {

                    if (header != null) {
                        // read header.shippingCostAmount
                        headerShippingCostAmount = header.getShippingCostAmount();
                    }


                    // read ("- ") + (header.shippingCostAmount)
                    headerDiscountPlusAmount = ("- ") + (headerShippingCostAmount);
            }
            // Reads the bin header label, which binDiscount accompanies in the bin row.
            if ((dirtyFlags & 0x82000008L) != 0) {

                    if (header != null) {
                        // read header.binHeader
                        headerBinHeader = header.getBinHeader();
                    }
            }
            // Controls whether the add-action layout is shown. Bits 40 and 41 record the branch.
            if ((dirtyFlags & 0x88000008L) != 0) {

                    if (header != null) {
                        // read header.isShowActionTextAdd()
                        headerShowActionTextAdd = header.isShowActionTextAdd();
                    }
                if((dirtyFlags & 0x88000008L) != 0) {
                    if(headerShowActionTextAdd) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // read header.isShowActionTextAdd() ? View.VISIBLE : View.GONE
                headerShowActionTextAddViewVisibleViewGone = ((headerShowActionTextAdd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Drives jokerDiscountHeaderCell, the cell held in this class, with bits 44 and 45
            // recording the branch.
            if ((dirtyFlags & 0x80008008L) != 0) {

                    if (header != null) {
                        // read header.isShowJokerDiscount()
                        headerShowJokerDiscount = header.isShowJokerDiscount();
                    }
                if((dirtyFlags & 0x80008008L) != 0) {
                    if(headerShowJokerDiscount) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                // read header.isShowJokerDiscount() ? View.VISIBLE : View.GONE
                headerShowJokerDiscountViewVisibleViewGone = ((headerShowJokerDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xa0000008 is the full rebind, a new model, or bit 29 for cashBackAmount. The
            // cash-back cell's visibility has its own observable in slot 1.
            if ((dirtyFlags & 0xa0000008L) != 0) {

                    if (header != null) {
                        // read header.cashBackAmount
                        headerCashBackAmount = header.getCashBackAmount();
                    }
            }
            // Reads the stamps discount text for the stamps row.
            if ((dirtyFlags & 0x80100008L) != 0) {

                    if (header != null) {
                        // read header.stampsDiscountAmount
                        headerStampsDiscountAmount = header.getStampsDiscountAmount();
                    }
            }
            // Controls the edit action's visibility, with bits 52 and 53 recording the branch.
            if ((dirtyFlags & 0x80400008L) != 0) {

                    if (header != null) {
                        // read header.isShowActionTextEdit()
                        headerShowActionTextEdit = header.isShowActionTextEdit();
                    }
                if((dirtyFlags & 0x80400008L) != 0) {
                    if(headerShowActionTextEdit) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                // read header.isShowActionTextEdit() ? View.VISIBLE : View.GONE
                headerShowActionTextEditViewVisibleViewGone = ((headerShowActionTextEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // ITBMS cell visibility, with bits 32 and 33 recording the branch.
            if ((dirtyFlags & 0x80020008L) != 0) {

                    if (header != null) {
                        // read header.isShowITBMS()
                        headerShowITBMS = header.isShowITBMS();
                    }
                if((dirtyFlags & 0x80020008L) != 0) {
                    if(headerShowITBMS) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // read header.isShowITBMS() ? View.VISIBLE : View.GONE
                headerShowITBMSViewVisibleViewGone = ((headerShowITBMS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 7 tracks linkPlusVisibility, used only for textViewPlusSubscription.
            if ((dirtyFlags & 0x80000088L) != 0) {

                    if (header != null) {
                        // read header.linkPlusVisibility
                        headerLinkPlusVisibility = header.linkPlusVisibility;
                    }
                    updateRegistration(7, headerLinkPlusVisibility);


                    if (headerLinkPlusVisibility != null) {
                        // read header.linkPlusVisibility.get()
                        headerLinkPlusVisibilityGet = headerLinkPlusVisibility.get();
                    }
            }
            // Shipping cell visibility follows isShowShipping. Bits 46 and 47 record the branch.
            if ((dirtyFlags & 0x80001008L) != 0) {

                    if (header != null) {
                        // read header.isShowShipping()
                        headerShowShipping = header.isShowShipping();
                    }
                if((dirtyFlags & 0x80001008L) != 0) {
                    if(headerShowShipping) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                // read header.isShowShipping() ? View.VISIBLE : View.GONE
                headerShowShippingViewVisibleViewGone = ((headerShowShipping) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 8 tracks bannerPlusVisibility, used only for bannerPlusSubscription.
            if ((dirtyFlags & 0x80000108L) != 0) {

                    if (header != null) {
                        // read header.bannerPlusVisibility
                        headerBannerPlusVisibility = header.bannerPlusVisibility;
                    }
                    updateRegistration(8, headerBannerPlusVisibility);


                    if (headerBannerPlusVisibility != null) {
                        // read header.bannerPlusVisibility.get()
                        headerBannerPlusVisibilityGet = headerBannerPlusVisibility.get();
                    }
            }
            // The monthly fee is formatted as the argument of the plus_banner_text string
            // resource. With a null model or observable the fee defaults to 0.0 and is still
            // formatted.
            if ((dirtyFlags & 0x80000208L) != 0) {

                    if (header != null) {
                        // read header.plusMonthlyFee
                        headerPlusMonthlyFee = header.plusMonthlyFee;
                    }
                    // Re-registers slot 9 so later set calls on the fee observable mark bit 9.
                    updateRegistration(9, headerPlusMonthlyFee);


                    // The same format string and value are resolved twice, once through each
                    // banner text view's resources, so the two texts match unless those resources
                    // differ.
                    if (headerPlusMonthlyFee != null) {
                        // read header.plusMonthlyFee.get()
                        headerPlusMonthlyFeeGet = headerPlusMonthlyFee.get();
                    }


                    // read @string/plus_banner_text, header.plusMonthlyFee.get()
                    headerPlusBannerPromotionTextResourcesGetStringPlusBannerTextHeaderPlusMonthlyFeeGet = plusBannerPromotionText.getResources().getString(R.string.plus_banner_text, headerPlusMonthlyFeeGet);


                    // read @string/plus_banner_text, header.plusMonthlyFee.get()
                    headerPlusMonthlyFeeGetMBoundView31AndroidStringPlusBannerTextHeaderPlusMonthlyFeeGet = plusBannerText.getResources().getString(R.string.plus_banner_text, headerPlusMonthlyFeeGet);
            }
        }
        // View phase: each block rewrites a view only when its value's mask matches, so views
        // whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x80000009L) != 0) {

            // The model's int value is applied directly as the visibility, so it must be one of
            // View.VISIBLE, INVISIBLE or GONE.
            this.addVoucherHeaderCell.setVisibility(headerAddVoucherVisibilityGet);
        }
        if ((dirtyFlags & 0x80000048L) != 0) {

            this.bannerPlusReBrandSubscription.setVisibility(headerBannerPlusReBrandVisibilityGet);
        }
        if ((dirtyFlags & 0x80000108L) != 0) {

            this.bannerPlusSubscription.setVisibility(headerBannerPlusVisibilityGet);
        }
        if ((dirtyFlags & 0x81000008L) != 0) {

            // headerShow holds the visibility derived from isShowBinDiscount.
            this.binHeaderCell.setVisibility(headerShow);
        }
        if ((dirtyFlags & 0xa0000008L) != 0) {

            // Setting text through the adapter lets an unchanged value avoid a redundant text
            // update.
            TextViewBindingAdapter.setText(this.cashbackAmount, headerCashBackAmount);
        }
        if ((dirtyFlags & 0x8000000aL) != 0) {

            // Cash-back cell visibility comes straight from the observable in slot 1.
            this.cashbackHeaderCell.setVisibility(headerCashBackVisibilityGet);
        }
        if ((dirtyFlags & 0x8000000cL) != 0) {

            this.checkoutHeaderFooter.setVisibility(headerCheckoutFooterVisibilityGet);
        }
        if ((dirtyFlags & 0x80000028L) != 0) {

            // These three writes share the plusReBrand mask, so the logo, label and background
            // always switch together.
            this.discountLogoPlus.setVisibility(headerDiscountLogoPlusPlusReBrandViewGoneViewVisibilityHeaderPlusReBrandGetViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.discountPlusTextView, headerDiscountPlusTextViewPlusReBrandDiscountPlusTextViewGetResourcesGetStringRStringPlusDiscountReBrandDiscountPlusTextViewGetResourcesGetStringRStringPlusDiscount);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.plusDiscountHeaderCell, headerPlusDiscountHeaderCellPlusReBrandAndroidDrawablePlusGradientHorizontalHeaderPlusReBrandGetAndroidDrawableBlueGradient);
        }
        if ((dirtyFlags & 0x80002008L) != 0) {

            // Both texts come from the shipping cost read under mask 0x80002008, so they update
            // together.
            TextViewBindingAdapter.setText(this.discountPlusAmount, headerDiscountPlusAmount);
            TextViewBindingAdapter.setText(this.textViewShippingPrice, headerShippingCostAmount);
        }
        if ((dirtyFlags & 0x80020008L) != 0) {

            this.itbmsHeaderCell.setVisibility(headerShowITBMSViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x88000008L) != 0) {

            this.linearLayoutActionAdd.setVisibility(headerShowActionTextAddViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x80008008L) != 0) {

            this.jokerDiscountHeaderCell.setVisibility(headerShowJokerDiscountViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x80000208L) != 0) {

            // plusBannerText is the field held in this class and plusBannerPromotionText is a
            // base-class view. Both get the formatted fee string.
            TextViewBindingAdapter.setText(this.plusBannerText, headerPlusMonthlyFeeGetMBoundView31AndroidStringPlusBannerTextHeaderPlusMonthlyFeeGet);
            TextViewBindingAdapter.setText(this.plusBannerPromotionText, headerPlusBannerPromotionTextResourcesGetStringPlusBannerTextHeaderPlusMonthlyFeeGet);
        }
        if ((dirtyFlags & 0x80000018L) != 0) {

            // The Plus discount cell's visibility comes from the observable in slot 4, independent
            // of the background chosen by plusReBrand.
            this.plusDiscountHeaderCell.setVisibility(headerPlusDiscountFeeVisibilityGet);
        }
        if ((dirtyFlags & 0x80001008L) != 0) {

            this.shippingHeaderCell.setVisibility(headerShowShippingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {

            // The text and its visibility come from the same read, so an empty or null message is
            // hidden.
            TextViewBindingAdapter.setText(this.shippingModificatedNotificationMessage, headerShippingModificatedMessage);
            this.shippingModificatedNotificationMessage.setVisibility(headerShippingModificatedMessageVisibility);
        }
        if ((dirtyFlags & 0x80080008L) != 0) {

            this.stampHeaderCell.setVisibility(headerShowStampsViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x80400008L) != 0) {

            this.textViewActionEdit.setVisibility(headerShowActionTextEditViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x84000008L) != 0) {

            TextViewBindingAdapter.setText(this.textViewBinDiscount, headerBinDiscount);
        }
        if ((dirtyFlags & 0x82000008L) != 0) {

            TextViewBindingAdapter.setText(this.textViewBinHeader, headerBinHeader);
        }
        if ((dirtyFlags & 0x80000408L) != 0) {

            // The title's text and visibility share one mask, so a null name both clears the text
            // and hides the view.
            TextViewBindingAdapter.setText(this.textViewCheckOutHeader, headerRestaurantName);
            this.textViewCheckOutHeader.setVisibility(headerRestaurantNameIsNullViewGoneViewVisible);
        }
        // The mask is bit 31 alone because the font argument is a constant, so the font is applied
        // only on a full rebind and never on model changes.
        if ((dirtyFlags & 0x80000000L) != 0) {

            com.renretix.presenters.checkout.header.CheckOutHeaderModel.setFont(this.textViewCheckOutHeader, "regular");
        }
        if ((dirtyFlags & 0x80040008L) != 0) {

            TextViewBindingAdapter.setText(this.textViewITBMSCost, headerTotalTaxes);
        }
        if ((dirtyFlags & 0x80010008L) != 0) {

            TextViewBindingAdapter.setText(this.textViewJokerDiscount, headerJokerDiscount);
        }
        if ((dirtyFlags & 0x80000808L) != 0) {

            TextViewBindingAdapter.setText(this.textViewMyCartCost, headerSubtotalAmount);
        }
        if ((dirtyFlags & 0x80000088L) != 0) {

            // Visibility of the Plus subscription link comes from the slot 7 observable.
            this.textViewPlusSubscription.setVisibility(headerLinkPlusVisibilityGet);
        }
        if ((dirtyFlags & 0x80100008L) != 0) {

            TextViewBindingAdapter.setText(this.textViewStampDiscount, headerStampsDiscountAmount);
        }
        if ((dirtyFlags & 0x80004008L) != 0) {

            TextViewBindingAdapter.setText(this.textViewSubTotalPrice, headerSubTotalIncludingShippingCost);
        }
        if ((dirtyFlags & 0x90000008L) != 0) {

            // The total is set under mask 0x90000008, so totalAmount changes refresh only this
            // view among the texts.
            TextViewBindingAdapter.setText(this.totalPriceTextView, headerTotalAmount);
        }
        if ((dirtyFlags & 0x80200008L) != 0) {

            // All three voucher views share one visibility, so they appear or disappear together.
            this.voucherCodeTextView.setVisibility(headerShowVoucherViewVisibleViewGone);
            this.voucherDiscountTextView.setVisibility(headerShowVoucherViewVisibleViewGone);
            this.voucherHeaderCell.setVisibility(headerShowVoucherViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x80800008L) != 0) {

            // Uses a separate mask from the visibility above, so a voucher amount change rewrites
            // this text without touching the three voucher visibilities.
            TextViewBindingAdapter.setText(this.voucherDiscountTextView, headerVoucherDiscountAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header.addVoucherVisibility
        flag 1 (0x2L): header.cashBackVisibility
        flag 2 (0x4L): header.checkoutFooterVisibility
        flag 3 (0x8L): header
        flag 4 (0x10L): header.plusDiscountFeeVisibility
        flag 5 (0x20L): header.plusReBrand
        flag 6 (0x40L): header.bannerPlusReBrandVisibility
        flag 7 (0x80L): header.linkPlusVisibility
        flag 8 (0x100L): header.bannerPlusVisibility
        flag 9 (0x200L): header.plusMonthlyFee
        flag 10 (0x400L): header.restaurantName
        flag 11 (0x800L): header.subtotalAmount
        flag 12 (0x1000L): header.showShipping
        flag 13 (0x2000L): header.shippingCostAmount
        flag 14 (0x4000L): header.subTotalIncludingShippingCost
        flag 15 (0x8000L): header.showJokerDiscount
        flag 16 (0x10000L): header.jokerDiscount
        flag 17 (0x20000L): header.showITBMS
        flag 18 (0x40000L): header.totalTaxes
        flag 19 (0x80000L): header.showStamps
        flag 20 (0x100000L): header.stampsDiscountAmount
        flag 21 (0x200000L): header.showVoucher
        flag 22 (0x400000L): header.showActionTextEdit
        flag 23 (0x800000L): header.voucherDiscountAmount
        flag 24 (0x1000000L): header.showBinDiscount
        flag 25 (0x2000000L): header.binHeader
        flag 26 (0x4000000L): header.binDiscount
        flag 27 (0x8000000L): header.showActionTextAdd
        flag 28 (0x10000000L): header.totalAmount
        flag 29 (0x20000000L): header.cashBackAmount
        flag 30 (0x40000000L): header.shippingModificatedMessage
        flag 31 (0x80000000L): full rebind
        flags 32/33: header.isShowITBMS() false/true
        flags 34/35, 42/43, 56/57: header.plusReBrand.get() false/true
        flags 36/37: header.isShowStamps() false/true
        flags 38/39: header.isShowBinDiscount() false/true
        flags 40/41: header.isShowActionTextAdd() false/true
        flags 44/45: header.isShowJokerDiscount() false/true
        flags 46/47: header.isShowShipping() false/true
        flags 48/49: header.isShowVoucher() false/true
        flags 50/51: header.shippingModificatedMessage.isEmpty() false/true
        flags 52/53: header.isShowActionTextEdit() false/true
        flags 54/55: header.restaurantName.isNull() false/true
    flag mapping end*/
}
