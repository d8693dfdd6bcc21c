/*
 * Binds the information screen's view tree to typed fields and delegates all data binding work to
 * one included partner-information layout. A static table maps layout ids to slots in a 45-entry
 * array. The constructor fills that array with mapBindings and passes its slots to the superclass
 * fields. Invalidation, pending-binding checks, the lifecycle owner and binding execution are each
 * forwarded to the included binding. The dirty flags are read and written only while holding this
 * instance's monitor.
 */
package com.renretix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public class FragmentInformationBindingImpl extends FragmentInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 45 here must equal the count passed to mapBindings in the public constructor,
        // because every slot index used below has to fall inside that array.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // Inside the view at slot 1, the single layout_partner_information include goes to slot 2.
        // The three arrays are parallel, with one entry per include: the layout name, the target
        // slot and the layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"layout_partner_information"},
            new int[] {2},
            new int[] {com.renretix.R.layout.layout_partner_information});
        // Views that have an id but no binding expression get fixed slots 3 through 44. The
        // constructor's casts read these same indexes, so changing an entry here means changing
        // the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollViewInfo, 3);
        sViewsWithIds.put(R.id.frameLayoutMap, 4);
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.relativeLayoutMainContentInfo, 6);
        sViewsWithIds.put(R.id.imageViewLogoRestoInfo, 7);
        sViewsWithIds.put(R.id.RelativeLayout_ContentInfo, 8);
        sViewsWithIds.put(R.id.relativeLayoutFragmentInformation, 9);
        sViewsWithIds.put(R.id.imageViewFragmentInformationNoComments, 10);
        sViewsWithIds.put(R.id.TextViewFragmentInformationNoComments, 11);
        // This id comes from the orderui module's R class rather than the app's, so the view is
        // declared with that module's id.
        sViewsWithIds.put(com.renretix.orderui.R.id.rating_view, 12);
        sViewsWithIds.put(R.id.imageViewStar_1_Info, 13);
        sViewsWithIds.put(R.id.textView_comments_info, 14);
        sViewsWithIds.put(R.id.textView_delivery_time_info, 15);
        sViewsWithIds.put(R.id.textViewInfoDesc, 16);
        sViewsWithIds.put(R.id.textViewPaymentMethodHeader, 17);
        sViewsWithIds.put(R.id.linearLayoutInfoPaymentMethod, 18);
        sViewsWithIds.put(R.id.linearLayoutInfoPaymentMethodOnlineHeader, 19);
        sViewsWithIds.put(R.id.imageViewInfoPaymentMethodOnlineHeader, 20);
        sViewsWithIds.put(R.id.textViewInfoPaymentMethodOnlineHeader, 21);
        sViewsWithIds.put(R.id.linearLayoutInfoPaymentMethodOnline, 22);
        sViewsWithIds.put(R.id.linearLayoutInfoPaymentMethodDeliveryHeader, 23);
        sViewsWithIds.put(R.id.imageViewInfoPaymentMethodDeliveryHeader, 24);
        sViewsWithIds.put(R.id.textViewInfoPaymentMethodDeliveryHeader, 25);
        sViewsWithIds.put(R.id.linearLayoutInfoPaymentMethodDelivery, 26);
        sViewsWithIds.put(R.id.textViewInfoSchedule, 27);
        sViewsWithIds.put(R.id.separator, 28);
        sViewsWithIds.put(R.id.relativeLayoutSchedule, 29);
        sViewsWithIds.put(R.id.textViewLunes2, 30);
        sViewsWithIds.put(R.id.textView2_2, 31);
        sViewsWithIds.put(R.id.textViewMartes3, 32);
        sViewsWithIds.put(R.id.textView3_3, 33);
        sViewsWithIds.put(R.id.textViewMiercoles4, 34);
        sViewsWithIds.put(R.id.textView4_4, 35);
        sViewsWithIds.put(R.id.textViewJueves5, 36);
        sViewsWithIds.put(R.id.textView5_5, 37);
        sViewsWithIds.put(R.id.textViewViernes6, 38);
        sViewsWithIds.put(R.id.textView6_6, 39);
        sViewsWithIds.put(R.id.textViewSabado7, 40);
        sViewsWithIds.put(R.id.textView7_7, 41);
        sViewsWithIds.put(R.id.textViewDomingo1, 42);
        sViewsWithIds.put(R.id.textView1_1, 43);
        sViewsWithIds.put(R.id.progressBarInfoFragment, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the view tree under root and fills a 45-slot array using the tables above,
     * and the private constructor unpacks that array.
     */
    public FragmentInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Its only one is the included binding,
        // handled as local field 0 in onFieldChange. The casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.renretix.databinding.LayoutPartnerInformationBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (com.renretix.baseui.components.peyamap.PeyaMapView) bindings[5]
            , (android.widget.ProgressBar) bindings[44]
            , (com.renretix.activities.customviews.ratingview.RatingView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ScrollView) bindings[3]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            );
        // Slot 1 has no id in the table, so it is kept in a local field. Clearing its tag removes
        // the marker mapBindings used to locate it.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.relativeLayoutFragmentInfo.setTag(null);
        // Tags the root with this binding so later bind calls on the same view find this instance.
        setRootTag(root);
        // Runs last because it calls into layoutPartnerInformation, which is only assigned by the
        // superclass constructor above.
        invalidateAll();
    }



    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setRequired(@Nullable java.lang.Boolean Required) {
        this.mRequired = Required;
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, so any pending 0x1 bit is folded into this
        // full-invalidate bit. The field starts as all ones until this first call.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated as well so its views are refreshed in the same pass.
        layoutPartnerInformation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first. If none are set, the result depends on whether the included
        // binding still has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPartnerInformation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 93 is the only variable this binding accepts, and it is routed to setRequired. Any
        // other id returns false. A value that is not a Boolean throws ClassCastException at the
        // cast.
        if (93 == variableId) {
            setRequired((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included layout can observe LiveData with the same
        // lifecycle.
        layoutPartnerInformation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Other ids are not tracked and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPartnerInformation((com.renretix.databinding.LayoutPartnerInformationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPartnerInformation(com.renretix.databinding.LayoutPartnerInformationBinding LayoutPartnerInformation, int fieldId) {
        // Only field id 0 of the included binding sets dirty bit 0x1 and reports a change. Any
        // other field id is ignored.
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
        // Snapshots and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's own pending bindings.
        executeBindingsOn(layoutPartnerInformation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
