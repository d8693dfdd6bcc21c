/*
 * Binds a checkout header layout to a CheckOutHeaderModel by copying the model's text amounts and
 * show flags onto the layout's rows, labels and banners. setHeader stores the model, registers it
 * in listener slot 3 and raises dirty bit 0x8. Later property changes reach onFieldChange, which
 * routes by listener slot to a handler that ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those flags under the lock, reads only the model values
 * whose bit, the header bit 0x8 or the full-refresh bit 0x80000000 is set, and writes them to the
 * matching views. The model's ObservableInt, ObservableBoolean and ObservableDouble fields are
 * re-registered in slots 0–2 and 4–9 on each pass, so the listeners follow whichever model is
 * current.
 */
package com.renretix.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renretix.R;
import com.renretix.presenters.checkout.header.CheckOutHeaderModel;

/**
 * Concrete binding for the header variant. Most view references are fields of the superclass,
 * filled through its constructor. The three views with no superclass field are held here, and the
 * per-property dirty bits live in mDirtyFlags, which every access guards by synchronizing on this.
 */
public class CheckoutHeaderVariantBindingImpl extends CheckoutHeaderVariantBinding  {

    /**
     * The layout pulls in no included layouts, so mapBindings gets nothing to resolve for
     * includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array for views that carry no binding expression
     * but still need a reference. Slots 35–48 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once per class and shared by every instance, because the id-to-slot mapping
        // depends only on the layout. For example, the animation_view id lands in slot 40, which
        // the private constructor casts to LottieAnimationView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewSubTotalHeader, 35);
        sViewsWithIds.put(R.id.checkout_subtotal_separator, 36);
        sViewsWithIds.put(R.id.textViewShippingHeader, 37);
        sViewsWithIds.put(R.id.textITBMSHeader, 38);
        sViewsWithIds.put(R.id.textViewStampHeader, 39);
        // This id comes from the checkout module's R class rather than the app's own R, so that
        // module's resources must be on the classpath for this entry to resolve.
        sViewsWithIds.put(com.renretix.checkout.R.id.animation_view, 40);
        sViewsWithIds.put(R.id.txt_add_coupon, 41);
        sViewsWithIds.put(R.id.totalPriceHeaderCell, 42);
        sViewsWithIds.put(R.id.total_text_view, 43);
        sViewsWithIds.put(R.id.cashback_icon, 44);
        sViewsWithIds.put(R.id.cashback_description, 45);
        sViewsWithIds.put(R.id.banner_logo_plus, 46);
        sViewsWithIds.put(R.id.banner_diamond_plus, 47);
        sViewsWithIds.put(R.id.banner_button_plus, 48);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout totalPriceRow;
    /**
     * Receives the same formatted plus_banner_text string as plusBannerPromotionText whenever
     * plusMonthlyFee changes.
     */
    @NonNull
    private final TextView plusBannerTextView;
    /**
     * Shown or hidden from showJokerDiscount, while the joker amount itself goes to
     * textViewJokerDiscount.
     */
    @NonNull
    private final android.widget.RelativeLayout jokerDiscountRow;

    /**
     * mapBindings walks the root's view tree once and returns a 49-element array, indices 0–48.
     * Views with bindings fill the lower slots, and the id-only views from sViewsWithIds fill
     * slots 35–48. Callers normally reach this through the data binding inflate helpers rather
     * than directly.
     */
    public CheckoutHeaderVariantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the number of listener slots, matching slots 0–9 used by
     * updateRegistration and dispatched in onFieldChange. Each casting argument picks one array
     * slot, so a changed slot layout breaks with a ClassCastException here.
     */
    private CheckoutHeaderVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[40]
            , (android.widget.Button) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // Once each bound view is captured, its tag is cleared so that the tags used by
        // mapBindings to find it do not stay on the view.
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
        // These three views have no field in the superclass, so they are taken directly from slots
        // 2, 31 and 4 and kept in the final fields of this class.
        this.totalPriceRow = (android.widget.RelativeLayout) bindings[2];
        this.totalPriceRow.setTag(null);
        this.plusBannerTextView = (android.widget.TextView) bindings[31];
        this.plusBannerTextView.setTag(null);
        this.jokerDiscountRow = (android.widget.RelativeLayout) bindings[4];
        this.jokerDiscountRow.setTag(null);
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
        this.textViewPlusSubscription.setTag(null);
        this.textViewShippingPrice.setTag(null);
        this.textViewStampDiscount.setTag(null);
        this.textViewSubTotalPrice.setTag(null);
        this.totalPriceTextView.setTag(null);
        this.voucherCodeTextView.setTag(null);
        this.voucherDiscountTextView.setTag(null);
        this.voucherHeaderCell.setTag(null);
        // Attaches this binding to the root view so that the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so every view gets its initial
        // value even before setHeader is called. With a null header, text views get null and
        // flag-driven views become GONE.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flag 0x80000000, because every mask tested in executeBindings
     * includes that bit. This single bit forces every value to be reread and every view to be
     * rewritten, which makes all other pending bits redundant. It also replaces the initial -1L
     * value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
        }
        // Runs after the lock is released, so the scheduled pass can take the lock itself without
        // contention from this thread.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. executeBindings zeroes the flags at the
     * start of its pass, so this returns false once a pass has begun, even before the views are
     * written.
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
     * Generic entry used by code that knows only variable ids. Id 105 is routed to setHeader, and
     * any other id returns false with no change. A non-null value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 105: header
        if (105 == variableId) {
            setHeader((com.renretix.presenters.checkout.header.CheckOutHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters here. The listener is moved to the new model first, then the field is stored,
     * then the header bit is set. Bit 0x8 appears in every header-derived mask, so replacing the
     * model rereads all of its values in the next pass.
     */
    @Override
    public void setHeader(@Nullable com.renretix.presenters.checkout.header.CheckOutHeaderModel Header) {
        // Slot 3 moves its property listener from the previous model to this one, so later changes
        // reach onChangeHeader. A null model leaves slot 3 with nothing to observe.
        updateRegistration(3, Header);
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding itself that the header variable changed, using the same
        // id that setVariable accepts.
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration, so each case must stay in step
     * with the slots used in executeBindings and setHeader. Returning true makes the base class
     * schedule a rebind, and an unknown slot returns false so nothing happens.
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
                return onChangeHeader((com.renretix.presenters.checkout.header.CheckOutHeaderModel) object, fieldId);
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
     * Same pattern for each observable field handler. Only fieldId 0, the observable's own value
     * change, counts, and it sets the single bit owned by that slot; here 0x1 is for
     * addVoucherVisibility. Any other fieldId is ignored and returns false.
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
     * Bit 0x2 is tested only with 0x80000008 in mask 0x8000000a, which guards both the read and
     * the write of cashbackHeaderCell's visibility.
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
     * Bit 0x4 covers only checkoutFooterVisibility, through mask 0x8000000c.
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
    /**
     * fieldId 0 means every property of the model changed, so it raises the same bit 0x8 as
     * replacing the model, which rereads everything. Each named property has its own bit from
     * 0x400 up to 0x40000000, so one property change rereads and rewrites only the views tied to
     * it. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeHeader(com.renretix.presenters.checkout.header.CheckOutHeaderModel Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // restaurantName
        else if (fieldId == 117) {
            // Bit 0x400 is tested by mask 0x80000408, which drives both the header text and its
            // visibility, because both are computed from the restaurant name.
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // showTotalPrice
        else if (fieldId == 131) {
            synchronized(this) {
                // Bit 0x800 affects only the visibility of totalPriceRow.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // subtotalAmount
        else if (fieldId == 133) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // showJokerDiscount
        else if (fieldId == 90) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // jokerDiscount
        else if (fieldId == 95) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // showShipping
        else if (fieldId == 104) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // shippingCostAmount
        else if (fieldId == 98) {
            // Bit 0x10000 rereads the shipping cost once and feeds two views:
            // textViewShippingPrice and the prefixed text in discountPlusAmount.
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // showITBMS
        else if (fieldId == 114) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // totalTaxes
        else if (fieldId == 129) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // showStamps
        else if (fieldId == 113) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // stampsDiscountAmount
        else if (fieldId == 102) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // showVoucher
        else if (fieldId == 106) {
            // Bit 0x200000 drives one visibility value shared by voucherCodeTextView,
            // voucherDiscountTextView and voucherHeaderCell.
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // showActionTextEdit
        else if (fieldId == 123) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // voucherDiscountAmount
        else if (fieldId == 103) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // showBinDiscount
        else if (fieldId == 85) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // binHeader
        else if (fieldId == 127) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // binDiscount
        else if (fieldId == 125) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // showActionTextAdd
        else if (fieldId == 87) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // totalAmount
        else if (fieldId == 101) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        // cashBackAmount
        else if (fieldId == 122) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        // shippingModificatedMessage
        else if (fieldId == 92) {
            synchronized(this) {
                // 0x40000000 is the highest property bit. The next bit, 0x80000000, is the
                // full-refresh bit set by invalidateAll, so all 32 low bits are spoken for, and a
                // new property would need a bit above them.
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // Property ids this layout does not bind fall through to here, and changes to them trigger
        // no pass.
        return false;
    }
    /**
     * Bit 0x10 controls only plusDiscountHeaderCell's visibility. Its background and label are
     * driven separately by plusReBrand.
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
     * plusReBrand is the only ObservableBoolean. Its bit 0x20 drives three outputs together: the
     * background, the logo visibility and the discount label.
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
     * Bit 0x40 is for bannerPlusReBrandVisibility, which sets bannerPlusReBrandSubscription's
     * visibility.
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
     * Bit 0x80 is for linkPlusVisibility, which sets textViewPlusSubscription's visibility.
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
     * Bit 0x100 is for bannerPlusVisibility, which sets bannerPlusSubscription's visibility.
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
     * Bit 0x200 is for plusMonthlyFee, which rebuilds both banner texts.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while this pass is
        // running then sets a fresh bit and schedules another pass instead of being lost or
        // cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so the whole pass works against one model even if
        // setHeader replaces it meanwhile.
        CheckOutHeaderModel header = mHeader;
        // These defaults apply whenever a value is skipped or the model is null. Ints start at 0,
        // which equals View.VISIBLE, so views driven by an ObservableInt become visible when there
        // is no model, while the Strings stay null.
        int headerAddVoucherVisibilityGet = 0;
        int headerCashBackVisibilityGet = 0;
        int headerCheckoutFooterVisibilityGet = 0;
        int headerBannerPlusVisibilityGet = 0;
        int headerPlusDiscountFeeVisibilityGet = 0;
        int headerBannerPlusReBrandVisibilityGet = 0;
        int headerLinkPlusVisibilityGet = 0;
        java.lang.String plusBannerTextViewText = null;
        java.lang.String plusBannerPromotionTextText = null;
        java.lang.String headerBinHeader = null;
        java.lang.String headerVoucherDiscountAmount = null;
        java.lang.String headerJokerDiscount = null;
        java.lang.String headerBinDiscount = null;
        java.lang.String headerShippingModificatedMessage = null;
        java.lang.String headerRestaurantName = null;
        java.lang.String headerTotalAmount = null;
        java.lang.String headerTotalTaxes = null;
        java.lang.String headerSubtotalAmount = null;
        java.lang.String headerCashBackAmount = null;
        java.lang.String headerStampsDiscountAmount = null;
        java.lang.String headerShippingCostAmount = null;
        java.lang.String headerShippingCostAmountDiscount = null;
        java.lang.String headerPlusReBrandDiscountText = null;
        Drawable headerPlusReBrandBackground = null;
        int headerRestaurantNameViewGONEViewVISIBLE = 0;
        int headerShowBinDiscountViewVISIBLEViewGONE = 0;
        int headerShowShippingViewVISIBLEViewGONE = 0;
        int headerShowStampsViewVISIBLEViewGONE = 0;
        int headerPlusReBrandViewGONEViewVISIBLE = 0;
        int headerShowActionTextAddViewVISIBLEViewGONE = 0;
        int headerShowJokerDiscountViewVISIBLEViewGONE = 0;
        int headerShowActionTextEditViewVISIBLEViewGONE = 0;
        int headerShowITBMSViewVISIBLEViewGONE = 0;
        int headerShowTotalPriceViewVISIBLEViewGONE = 0;
        int headerShowVoucherViewVISIBLEViewGONE = 0;

        // Handlers only ever set bits in the low 32 bits. If none of them is set, the
        // value-reading section is skipped entirely.
        if ((dirtyFlags & 0xffffffffL) != 0) {

            // Mask 0x80800008 is 0x80000000 for full refresh, 0x800000 for voucherDiscountAmount
            // and 0x8 for the header. A null header skips the read and leaves the text null.
            if (((dirtyFlags & 0x80800008L) != 0) && (header != null)) {
                // read header.voucherDiscountAmount
                headerVoucherDiscountAmount = header.getVoucherDiscountAmount();
            }
            // Mask 0x80000009 adds bit 0x1 from slot 0. Besides reading the value, this step
            // re-points slot 0's listener at the current model's ObservableInt.
            if ((dirtyFlags & 0x80000009L) != 0) {
                ObservableInt headerAddVoucherVisibility = null;
                if (header != null) {
                    headerAddVoucherVisibility = header.addVoucherVisibility;
                }
                // Passing null when there is no model or no observable drops slot 0's listener, so
                // a discarded model can no longer trigger rebinds.
                updateRegistration(0, headerAddVoucherVisibility);
                if (headerAddVoucherVisibility != null) {
                    // If the observable is missing, the value stays 0, which is View.VISIBLE, not
                    // GONE.
                    headerAddVoucherVisibilityGet = headerAddVoucherVisibility.get();
                }
            }
            // Read only when the joker amount changed (0x4000), the model was replaced or
            // everything was invalidated.
            if (((dirtyFlags & 0x80004008L) != 0) && (header != null)) {
                // read header.jokerDiscount
                headerJokerDiscount = header.getJokerDiscount();
            }
            if ((dirtyFlags & 0x8000000aL) != 0) {
                ObservableInt headerCashBackVisibility = null;
                if (header != null) {
                    headerCashBackVisibility = header.cashBackVisibility;
                }
                updateRegistration(1, headerCashBackVisibility);
                if (headerCashBackVisibility != null) {
                    headerCashBackVisibilityGet = headerCashBackVisibility.get();
                }
            }
            // Slot 2 follows the same pattern as slot 0, using checkoutFooterVisibility and bit
            // 0x4.
            if ((dirtyFlags & 0x8000000cL) != 0) {
                ObservableInt headerCheckoutFooterVisibility = null;
                if (header != null) {
                    headerCheckoutFooterVisibility = header.checkoutFooterVisibility;
                }
                updateRegistration(2, headerCheckoutFooterVisibility);
                if (headerCheckoutFooterVisibility != null) {
                    headerCheckoutFooterVisibilityGet = headerCheckoutFooterVisibility.get();
                }
            }
            // Mask 0xc0000008 adds 0x40000000 to the full-refresh bit and the header bit.
            if (((dirtyFlags & 0xc0000008L) != 0) && (header != null)) {
                // read header.shippingModificatedMessage
                headerShippingModificatedMessage = header.getShippingModificatedMessage();
            }
            // A null model counts as false here, so binHeaderCell becomes GONE.
            if ((dirtyFlags & 0x81000008L) != 0) {
                // read header.showBinDiscount
                boolean headerShowBinDiscount = (header != null) ? header.isShowBinDiscount() : false;
                if ((dirtyFlags & 0x81000008L) != 0) {
                    dirtyFlags |= headerShowBinDiscount ? 0x8000000000L : 0x4000000000L;
                }
                headerShowBinDiscountViewVISIBLEViewGONE = headerShowBinDiscount ? View.VISIBLE : View.GONE;
            }
            // Slot 4 re-registers plusDiscountFeeVisibility, with bit 0x10 in the mask.
            if ((dirtyFlags & 0x80000018L) != 0) {
                ObservableInt headerPlusDiscountFeeVisibility = null;
                if (header != null) {
                    headerPlusDiscountFeeVisibility = header.plusDiscountFeeVisibility;
                }
                updateRegistration(4, headerPlusDiscountFeeVisibility);
                if (headerPlusDiscountFeeVisibility != null) {
                    headerPlusDiscountFeeVisibilityGet = headerPlusDiscountFeeVisibility.get();
                }
            }
            if (((dirtyFlags & 0x84000008L) != 0) && (header != null)) {
                // read header.binDiscount
                headerBinDiscount = header.getBinDiscount();
            }
            // Mask 0x80000028 combines the header bit 0x8 with slot 5's bit 0x20. One boolean
            // selects three values at once: a true value gives the plus_gradient_horizontal
            // background, hides the logo and uses plus_discount_re_brand. A false value or a
            // missing model gives blue_gradient, shows the logo and uses plus_discount.
            if ((dirtyFlags & 0x80000028L) != 0) {
                ObservableBoolean headerPlusReBrand = null;
                if (header != null) {
                    headerPlusReBrand = header.plusReBrand;
                }
                updateRegistration(5, headerPlusReBrand);
                boolean headerPlusReBrandGet = false;
                if (headerPlusReBrand != null) {
                    // read header.plusReBrand.get()
                    headerPlusReBrandGet = headerPlusReBrand.get();
                }
                if ((dirtyFlags & 0x80000028L) != 0) {
                    if (headerPlusReBrandGet) {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                // read (header.plusReBrand.get()) ? (@drawable/plus_gradient_horizontal) : (@drawable/blue_gradient)
                if (headerPlusReBrandGet) {
                    // The drawable is loaded through plusDiscountHeaderCell's context, so the
                    // current theme and configuration of that view apply.
                    headerPlusReBrandBackground = ViewDataBinding.getDrawableFromResource(plusDiscountHeaderCell, R.drawable.plus_gradient_horizontal);
                }
                else {
                    headerPlusReBrandBackground = ViewDataBinding.getDrawableFromResource(plusDiscountHeaderCell, R.drawable.blue_gradient);
                }
                // read (header.plusReBrand.get()) ? (View.GONE) : (View.VISIBLE)
                headerPlusReBrandViewGONEViewVISIBLE = headerPlusReBrandGet ? View.GONE : View.VISIBLE;
                // read (header.plusReBrand.get()) ? (@string/plus_discount_re_brand) : (@string/plus_discount)
                Resources discountPlusResources;
                // The string is resolved from discountPlusTextView's resources, so it follows that
                // view's locale and configuration.
                int discountPlusStringId;
                if (headerPlusReBrandGet) {
                    discountPlusResources = discountPlusTextView.getResources();
                    discountPlusStringId = R.string.plus_discount_re_brand;
                }
                else {
                    discountPlusResources = discountPlusTextView.getResources();
                    discountPlusStringId = R.string.plus_discount;
                }
                headerPlusReBrandDiscountText = discountPlusResources.getString(discountPlusStringId);
            }
            // Name and visibility are computed together under mask 0x80000408, so they cannot get
            // out of step.
            if ((dirtyFlags & 0x80000408L) != 0) {
                if (header != null) {
                    // read header.restaurantName
                    headerRestaurantName = header.getRestaurantName();
                }
                // A null name counts as length 0 and is never dereferenced. The null is still
                // passed on as the header text below.
                boolean headerRestaurantNameIsEmpty = (headerRestaurantName != null ? headerRestaurantName.length() : 0) == 0;
                if ((dirtyFlags & 0x80000408L) != 0) {
                    dirtyFlags |= headerRestaurantNameIsEmpty ? 0x20000000000L : 0x10000000000L;
                }
                // hidden when the restaurant name is null or empty
                headerRestaurantNameViewGONEViewVISIBLE = headerRestaurantNameIsEmpty ? View.GONE : View.VISIBLE;
            }
            // One flag, three views. A null model gives GONE for all of them.
            if ((dirtyFlags & 0x80200008L) != 0) {
                // read header.showVoucher
                boolean headerShowVoucher = (header != null) ? header.isShowVoucher() : false;
                if ((dirtyFlags & 0x80200008L) != 0) {
                    dirtyFlags |= headerShowVoucher ? 0x8000000000000L : 0x4000000000000L;
                }
                headerShowVoucherViewVISIBLEViewGONE = headerShowVoucher ? View.VISIBLE : View.GONE;
            }
            // Mask 0x90000008 carries totalAmount's bit 0x10000000.
            if (((dirtyFlags & 0x90000008L) != 0) && (header != null)) {
                // read header.totalAmount
                headerTotalAmount = header.getTotalAmount();
            }
            if (((dirtyFlags & 0x80040008L) != 0) && (header != null)) {
                // read header.totalTaxes
                headerTotalTaxes = header.getTotalTaxes();
            }
            if (((dirtyFlags & 0x80001008L) != 0) && (header != null)) {
                // read header.subtotalAmount
                headerSubtotalAmount = header.getSubtotalAmount();
            }
            if ((dirtyFlags & 0x80080008L) != 0) {
                // read header.showStamps
                boolean headerShowStamps = (header != null) ? header.isShowStamps() : false;
                if ((dirtyFlags & 0x80080008L) != 0) {
                    dirtyFlags |= headerShowStamps ? 0x2000000000L : 0x1000000000L;
                }
                headerShowStampsViewVISIBLEViewGONE = headerShowStamps ? View.VISIBLE : View.GONE;
            }
            // Slot 6 re-registers bannerPlusReBrandVisibility, with bit 0x40.
            if ((dirtyFlags & 0x80000048L) != 0) {
                ObservableInt headerBannerPlusReBrandVisibility = null;
                if (header != null) {
                    headerBannerPlusReBrandVisibility = header.bannerPlusReBrandVisibility;
                }
                updateRegistration(6, headerBannerPlusReBrandVisibility);
                if (headerBannerPlusReBrandVisibility != null) {
                    headerBannerPlusReBrandVisibilityGet = headerBannerPlusReBrandVisibility.get();
                }
            }
            // The shipping cost is read once and used twice: unchanged for textViewShippingPrice
            // and prefixed for discountPlusAmount.
            if ((dirtyFlags & 0x80010008L) != 0) {
                if (header != null) {
                    // read header.shippingCostAmount
                    headerShippingCostAmount = header.getShippingCostAmount();
                }
                // The prefix is joined by plain string concatenation. For example, a cost of
                // "2.50" becomes "- 2.50".
                headerShippingCostAmountDiscount = "- " + headerShippingCostAmount;
            }
            if (((dirtyFlags & 0x82000008L) != 0) && (header != null)) {
                // read header.binHeader
                headerBinHeader = header.getBinHeader();
            }
            // showActionTextAdd sets linearLayoutActionAdd's visibility. showActionTextEdit sets
            // textViewActionEdit's visibility separately, under mask 0x80400008.
            if ((dirtyFlags & 0x88000008L) != 0) {
                // read header.showActionTextAdd
                boolean headerShowActionTextAdd = (header != null) ? header.isShowActionTextAdd() : false;
                if ((dirtyFlags & 0x88000008L) != 0) {
                    dirtyFlags |= headerShowActionTextAdd ? 0x80000000000L : 0x40000000000L;
                }
                headerShowActionTextAddViewVISIBLEViewGONE = headerShowActionTextAdd ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80002008L) != 0) {
                // read header.showJokerDiscount
                boolean headerShowJokerDiscount = (header != null) ? header.isShowJokerDiscount() : false;
                if ((dirtyFlags & 0x80002008L) != 0) {
                    dirtyFlags |= headerShowJokerDiscount ? 0x800000000000L : 0x400000000000L;
                }
                headerShowJokerDiscountViewVISIBLEViewGONE = headerShowJokerDiscount ? View.VISIBLE : View.GONE;
            }
            // Mask 0xa0000008 includes cashBackAmount's bit 0x20000000.
            if (((dirtyFlags & 0xa0000008L) != 0) && (header != null)) {
                // read header.cashBackAmount
                headerCashBackAmount = header.getCashBackAmount();
            }
            if (((dirtyFlags & 0x80100008L) != 0) && (header != null)) {
                // read header.stampsDiscountAmount
                headerStampsDiscountAmount = header.getStampsDiscountAmount();
            }
            if ((dirtyFlags & 0x80400008L) != 0) {
                // read header.showActionTextEdit
                boolean headerShowActionTextEdit = (header != null) ? header.isShowActionTextEdit() : false;
                if ((dirtyFlags & 0x80400008L) != 0) {
                    dirtyFlags |= headerShowActionTextEdit ? 0x20000000000000L : 0x10000000000000L;
                }
                headerShowActionTextEditViewVISIBLEViewGONE = headerShowActionTextEdit ? View.VISIBLE : View.GONE;
            }
            // showITBMS sets only itbmsHeaderCell's visibility. The tax amount text has its own
            // bit, 0x40000.
            if ((dirtyFlags & 0x80020008L) != 0) {
                // read header.showITBMS
                boolean headerShowITBMS = (header != null) ? header.isShowITBMS() : false;
                if ((dirtyFlags & 0x80020008L) != 0) {
                    dirtyFlags |= headerShowITBMS ? 0x200000000L : 0x100000000L;
                }
                headerShowITBMSViewVISIBLEViewGONE = headerShowITBMS ? View.VISIBLE : View.GONE;
            }
            // Slot 7 re-registers linkPlusVisibility, with bit 0x80.
            if ((dirtyFlags & 0x80000088L) != 0) {
                ObservableInt headerLinkPlusVisibility = null;
                if (header != null) {
                    headerLinkPlusVisibility = header.linkPlusVisibility;
                }
                updateRegistration(7, headerLinkPlusVisibility);
                if (headerLinkPlusVisibility != null) {
                    headerLinkPlusVisibilityGet = headerLinkPlusVisibility.get();
                }
            }
            if ((dirtyFlags & 0x80008008L) != 0) {
                // read header.showShipping
                boolean headerShowShipping = (header != null) ? header.isShowShipping() : false;
                if ((dirtyFlags & 0x80008008L) != 0) {
                    dirtyFlags |= headerShowShipping ? 0x2000000000000L : 0x1000000000000L;
                }
                headerShowShippingViewVISIBLEViewGONE = headerShowShipping ? View.VISIBLE : View.GONE;
            }
            // showTotalPrice sets only totalPriceRow's visibility. The total amount text follows
            // its own bit, 0x10000000.
            if ((dirtyFlags & 0x80000808L) != 0) {
                // read header.showTotalPrice
                boolean headerShowTotalPrice = (header != null) ? header.isShowTotalPrice() : false;
                if ((dirtyFlags & 0x80000808L) != 0) {
                    dirtyFlags |= headerShowTotalPrice ? 0x200000000000000L : 0x100000000000000L;
                }
                headerShowTotalPriceViewVISIBLEViewGONE = headerShowTotalPrice ? View.VISIBLE : View.GONE;
            }
            // Slot 8 re-registers bannerPlusVisibility, with bit 0x100.
            if ((dirtyFlags & 0x80000108L) != 0) {
                ObservableInt headerBannerPlusVisibility = null;
                if (header != null) {
                    headerBannerPlusVisibility = header.bannerPlusVisibility;
                }
                updateRegistration(8, headerBannerPlusVisibility);
                if (headerBannerPlusVisibility != null) {
                    headerBannerPlusVisibilityGet = headerBannerPlusVisibility.get();
                }
            }
            // Slot 9 re-registers the ObservableDouble. A missing model or observable formats as
            // 0.0 rather than skipping the text.
            if ((dirtyFlags & 0x80000208L) != 0) {
                ObservableDouble headerPlusMonthlyFee = null;
                if (header != null) {
                    headerPlusMonthlyFee = header.plusMonthlyFee;
                }
                updateRegistration(9, headerPlusMonthlyFee);
                double headerPlusMonthlyFeeGet = 0.0;
                if (headerPlusMonthlyFee != null) {
                    // read header.plusMonthlyFee.get()
                    headerPlusMonthlyFeeGet = headerPlusMonthlyFee.get();
                }
                // The fee is boxed as the format argument of plus_banner_text. For example, a fee
                // of 4.99 is substituted into the resource's placeholder, using the view's locale
                // for formatting.
                plusBannerPromotionTextText = plusBannerPromotionText.getResources().getString(R.string.plus_banner_text, Double.valueOf(headerPlusMonthlyFeeGet));
                // The identical string is formatted a second time through plusBannerTextView's
                // resources, so both banner texts always show the same fee.
                plusBannerTextViewText = plusBannerTextView.getResources().getString(R.string.plus_banner_text, Double.valueOf(headerPlusMonthlyFeeGet));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000009L) != 0) {
            // Views are written only after every value has been read. Each write is guarded by the
            // same mask as its read, so views whose inputs did not change are left untouched.
            this.addVoucherHeaderCell.setVisibility(headerAddVoucherVisibilityGet);
        }
        if ((dirtyFlags & 0x80000048L) != 0) {
            this.bannerPlusReBrandSubscription.setVisibility(headerBannerPlusReBrandVisibilityGet);
        }
        if ((dirtyFlags & 0x80000108L) != 0) {
            this.bannerPlusSubscription.setVisibility(headerBannerPlusVisibilityGet);
        }
        if ((dirtyFlags & 0x81000008L) != 0) {
            this.binHeaderCell.setVisibility(headerShowBinDiscountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa0000008L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text matches the current
            // one, which avoids needless relayout on repeated passes.
            TextViewBindingAdapter.setText(this.cashbackAmount, headerCashBackAmount);
        }
        if ((dirtyFlags & 0x8000000aL) != 0) {
            this.cashbackHeaderCell.setVisibility(headerCashBackVisibilityGet);
        }
        if ((dirtyFlags & 0x8000000cL) != 0) {
            this.checkoutHeaderFooter.setVisibility(headerCheckoutFooterVisibilityGet);
        }
        // All three rebrand outputs are applied together under one mask, so the logo, label and
        // background always agree with the same plusReBrand value.
        if ((dirtyFlags & 0x80000028L) != 0) {
            this.discountLogoPlus.setVisibility(headerPlusReBrandViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.discountPlusTextView, headerPlusReBrandDiscountText);
            // Applied through ViewBindingAdapter so the background is set the same way on every
            // supported API level.
            ViewBindingAdapter.setBackground(this.plusDiscountHeaderCell, headerPlusReBrandBackground);
        }
        if ((dirtyFlags & 0x80010008L) != 0) {
            // Both shipping views share mask 0x80010008, so the prefixed and plain texts are
            // always updated together.
            TextViewBindingAdapter.setText(this.discountPlusAmount, headerShippingCostAmountDiscount);
            TextViewBindingAdapter.setText(this.textViewShippingPrice, headerShippingCostAmount);
        }
        if ((dirtyFlags & 0x80020008L) != 0) {
            this.itbmsHeaderCell.setVisibility(headerShowITBMSViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88000008L) != 0) {
            this.linearLayoutActionAdd.setVisibility(headerShowActionTextAddViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80000808L) != 0) {
            // totalPriceRow is one of the views held by this class, not the superclass.
            this.totalPriceRow.setVisibility(headerShowTotalPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80000208L) != 0) {
            TextViewBindingAdapter.setText(this.plusBannerTextView, plusBannerTextViewText);
            // Both banner texts are written from the same formatted value computed for mask
            // 0x80000208.
            TextViewBindingAdapter.setText(this.plusBannerPromotionText, plusBannerPromotionTextText);
        }
        if ((dirtyFlags & 0x80002008L) != 0) {
            this.jokerDiscountRow.setVisibility(headerShowJokerDiscountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80000018L) != 0) {
            // This sets only the cell's visibility. The cell's background was already written
            // above from plusReBrand.
            this.plusDiscountHeaderCell.setVisibility(headerPlusDiscountFeeVisibilityGet);
        }
        if ((dirtyFlags & 0x80008008L) != 0) {
            this.shippingHeaderCell.setVisibility(headerShowShippingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {
            TextViewBindingAdapter.setText(this.shippingModificatedNotificationMessage, headerShippingModificatedMessage);
        }
        if ((dirtyFlags & 0x80080008L) != 0) {
            this.stampHeaderCell.setVisibility(headerShowStampsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80400008L) != 0) {
            this.textViewActionEdit.setVisibility(headerShowActionTextEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84000008L) != 0) {
            TextViewBindingAdapter.setText(this.textViewBinDiscount, headerBinDiscount);
        }
        if ((dirtyFlags & 0x82000008L) != 0) {
            TextViewBindingAdapter.setText(this.textViewBinHeader, headerBinHeader);
        }
        if ((dirtyFlags & 0x80000408L) != 0) {
            TextViewBindingAdapter.setText(this.textViewCheckOutHeader, headerRestaurantName);
            // Text is set before visibility, and both come from the same name value. A null or
            // empty name gives an empty, GONE header.
            this.textViewCheckOutHeader.setVisibility(headerRestaurantNameViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x80040008L) != 0) {
            TextViewBindingAdapter.setText(this.textViewITBMSCost, headerTotalTaxes);
        }
        if ((dirtyFlags & 0x80004008L) != 0) {
            TextViewBindingAdapter.setText(this.textViewJokerDiscount, headerJokerDiscount);
        }
        if ((dirtyFlags & 0x80000088L) != 0) {
            this.textViewPlusSubscription.setVisibility(headerLinkPlusVisibilityGet);
        }
        if ((dirtyFlags & 0x80100008L) != 0) {
            TextViewBindingAdapter.setText(this.textViewStampDiscount, headerStampsDiscountAmount);
        }
        if ((dirtyFlags & 0x80001008L) != 0) {
            TextViewBindingAdapter.setText(this.textViewSubTotalPrice, headerSubtotalAmount);
        }
        if ((dirtyFlags & 0x90000008L) != 0) {
            TextViewBindingAdapter.setText(this.totalPriceTextView, headerTotalAmount);
        }
        if ((dirtyFlags & 0x80200008L) != 0) {
            this.voucherCodeTextView.setVisibility(headerShowVoucherViewVISIBLEViewGONE);
            // voucherDiscountTextView gets its visibility here and its text below, under a
            // different mask, so either part can change without the other.
            this.voucherDiscountTextView.setVisibility(headerShowVoucherViewVISIBLEViewGONE);
            this.voucherHeaderCell.setVisibility(headerShowVoucherViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80800008L) != 0) {
            // Bit 0x800000 rewrites only the text. Whether the view is visible still depends on
            // showVoucher.
            TextViewBindingAdapter.setText(this.voucherDiscountTextView, headerVoucherDiscountAmount);
        }
    }
}
