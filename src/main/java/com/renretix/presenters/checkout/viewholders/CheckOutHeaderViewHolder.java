/*
 * Drives the checkout header row, which can be inflated from either of two data-binding layouts
 * and may lack any of its optional views. The constructor fills the nullable view fields, attaches
 * click listeners only to views that exist, and starts two 600 ms timers on the main thread. One
 * timer shows the plus welcome tooltip and the other shows the quick-voucher tooltip. Every click
 * listener forwards to the CheckOutHeaderModel that bind() stores, and it reads that field at tap
 * time. Dismissing the welcome tooltip clears the new-subscriber flag and disposes both timers.
 */
package com.renretix.presenters.checkout.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.baseui.components.tooltip.Tooltip;
import com.renretix.commons.flows.retentionengagementlabs.QuickVoucherMessageProvider;
import com.renretix.databinding.CheckoutHeaderPanamaBinding;
import com.renretix.databinding.CheckoutHeaderVariantBinding;
import com.renretix.plus.PlusState;
import com.renretix.presenters.checkout.header.CheckOutHeaderModel;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class CheckOutHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Milliseconds that each tooltip timer waits after the holder is created before it checks its
     * conditions.
     */
    private static final int QUICK_OFFERS_DELAY = 600;

    /**
     * Every bound view here is optional and stays null when the inflated layout lacks its id, so
     * each use checks for null first.
     */
    @Nullable
    @SuppressWarnings("unused") @BindView(R.id.linearLayoutActionAdd)
    LinearLayout linearLayoutActionAdd;
    @Nullable
    @SuppressWarnings("unused") @BindView(R.id.textViewPlusSubscription)
    TextView textViewActionPlus;
    @Nullable
    @SuppressWarnings("unused") @BindView(R.id.discountPlusTextView)
    TextView plusDiscountLabel;
    @Nullable
    @SuppressWarnings("unused") @BindView(R.id.bannerPlusSubscription)
    RelativeLayout bannerActionPlus;
    @Nullable
    @SuppressWarnings("unused") @BindView(R.id.bannerPlusReBrandSubscription)
    ConstraintLayout bannerActionPlusReBrand;
    @Nullable
    @SuppressWarnings("unused") @BindView(R.id.banner_button_plus)
    Button bannerButtonPlus;
    @Nullable
    @SuppressWarnings("unused") @BindView(R.id.textViewActionEdit)
    TextView textViewActionEdit;

    /**
     * Assigned in bind(); the click lambdas read this field when tapped, not when they are
     * attached, so they always reach the most recently bound header.
     */
    private CheckOutHeaderModel checkOutHeaderModel;
    private ViewDataBinding binding;
    /**
     * Holds both tooltip timers; disposing it in tooltipListener cancels any timer that has not
     * fired yet.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Koin lazy injection; the provider is resolved on the first getValue call in
     * showQuickVoucherTooltip.
     */
    private Lazy<QuickVoucherMessageProvider> voucherTooltips = KoinJavaComponent.inject(QuickVoucherMessageProvider.class);

    public CheckOutHeaderViewHolder(final ViewDataBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
        // Fields must be bound before the setters below run, because each setter skips views that
        // are still null.
        ButterKnife.bind(this, binding.getRoot());
        setActionTextPlusClick();
        setActionBannerPlusClick();
        setBannerButtonPlusClick();
        setActionTextVoucherClick();
        // The two timers run independently, and both emit on the main thread, so the tooltip code
        // touches views on the UI thread.
        compositeDisposable.add(Completable.timer(QUICK_OFFERS_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::setPlusDiscountTooltip));
        compositeDisposable.add(Completable.timer(QUICK_OFFERS_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::showQuickVoucherTooltip));
    }

    /**
     * The classic banner and the rebranded banner both lead to onBannerPlusClick, so whichever of
     * them the layout contains behaves the same.
     */
    private void setActionBannerPlusClick() {
        if (bannerActionPlus != null) {
            bannerActionPlus.setOnClickListener(view -> checkOutHeaderModel.onBannerPlusClick());
        }

        if (bannerActionPlusReBrand != null) {
            bannerActionPlusReBrand.setOnClickListener(view -> checkOutHeaderModel.onBannerPlusClick());
        }
    }

    private void setActionTextPlusClick() {
        if (textViewActionPlus != null) {
            textViewActionPlus.setOnClickListener(view -> checkOutHeaderModel.onActionTextPlusClick());
        }
    }

    private void setActionTextVoucherClick() {
        // Listeners are attached only when both views exist; if either one is missing, neither
        // view gets a listener.
        if (linearLayoutActionAdd != null && textViewActionEdit != null) {
            linearLayoutActionAdd.setOnClickListener(view -> checkOutHeaderModel.onActionTextVoucherClick());
            textViewActionEdit.setOnClickListener(view -> checkOutHeaderModel.onActionTextVoucherClick());
        }
    }

    private void setBannerButtonPlusClick() {
        if (bannerButtonPlus != null) {
            bannerButtonPlus.setOnClickListener(view -> checkOutHeaderModel.onBannerPlusClick());
        }
    }

    private void setPlusDiscountTooltip() {
        // The welcome tooltip needs the new-subscriber flag and the discount label; it is anchored
        // below the label, fades in over 300 ms and closes on touch.
        if (PlusState.isNewSubscribedPlusUser()
                && plusDiscountLabel != null
                && binding != null
                && binding.getRoot().getContext() != null) {
                new Tooltip(binding.getRoot().getContext())
                        .anchor(plusDiscountLabel, Tooltip.Position.BOTTOM)
                        .content(binding.getRoot().getResources().getString(R.string.plus_welcome_message))
                        .animate(Tooltip.Animation.FADE, 300)
                        .wrapContent(true)
                        .dismissOnTouch(true)
                        .onDismiss(this::tooltipListener)
                        .show();
        }
    }

    private void showQuickVoucherTooltip() {
        // Visibility is checked when the timer fires, not at construction, so the add-voucher row
        // must be visible 600 ms after creation for the tooltip to appear.
        if (linearLayoutActionAdd != null && linearLayoutActionAdd.getVisibility() == View.VISIBLE) {
            voucherTooltips.getValue().showTooltip(
                    binding.getRoot().getContext(),
                    linearLayoutActionAdd,
                    QuickVoucherMessageProvider.ScreenReference.CHECKOUT,
                    QuickVoucherMessageProvider.Position.TOP);
        }
    }

    /**
     * Clears the flag that setPlusDiscountTooltip checks, so the welcome tooltip is not shown
     * again, then disposes the timers, which stops a pending voucher tooltip. Returns
     * Unit.INSTANCE to fit the Kotlin function type that onDismiss takes.
     */
    private Unit tooltipListener(Boolean aBoolean) {
        PlusState.setNewSubscribedPlusUser(false);
        compositeDisposable.dispose();
        return Unit.INSTANCE;
    }

    /**
     * Pushes the model into the data binding only when it is one of the two known header bindings;
     * for any other binding only the click target is updated.
     */
    public void bind(@NonNull final CheckOutHeaderModel checkOutHeaderModel) {
        this.checkOutHeaderModel = checkOutHeaderModel;
        if (binding instanceof CheckoutHeaderVariantBinding) {
            ((CheckoutHeaderVariantBinding) binding).setHeader(checkOutHeaderModel);
        } else if (binding instanceof CheckoutHeaderPanamaBinding) {
            ((CheckoutHeaderPanamaBinding) binding).setHeader(checkOutHeaderModel);
        }
    }
}
