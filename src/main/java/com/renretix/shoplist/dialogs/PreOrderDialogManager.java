/*
 * Shows a pre-order advice dialog for a shop and reports its load and close to ModalsGTMHandler.
 * Each loadDialog overload stores the shop, listener and text-selection inputs in fields, then
 * calls buildDialog, which reads those fields to choose the title, body, image and buttons. The
 * button callbacks read the same fields again when tapped, so the fields are shared between
 * showing the dialog and closing it. Only the continue button hands the shop back through the
 * listener.
 */
package com.renretix.shoplist.dialogs;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentManager;

import com.renretix.baseui.dialogs.CustomDialogButton;
import com.renretix.baseui.dialogs.CustomDialogButtonOrientation;
import com.renretix.baseui.dialogs.CustomDialogConfiguration;
import com.renretix.activities.customviews.customdialog.CustomDialogFragment;
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler;
import com.renretix.models.models.filter.shops.Vertical;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.utils.BusinessType;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.shoplist.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PreOrderDialogManager {
    private CustomDialogFragment dialogFragment;
    private Shop shop;
    private Context context;
    private Vertical vertical;
    private String businessType;
    public boolean isPickupPoint;
    private PreOrderDialogListener listener;
    private VerticalTextManager verticalTextManager;

    @Inject
    public PreOrderDialogManager(Context context, VerticalTextManager verticalTextManager) {
        this.context = context;
        this.verticalTextManager = verticalTextManager;
    }

    private void buildDialog(FragmentManager fragmentManager) {
        // Reports the load before the configuration is built and the dialog is shown.
        ModalsGTMHandler.getInstance().modalLoadedEvent(getModalType());
        dialogFragment = CustomDialogFragment.newInstance(new CustomDialogConfiguration()
                .setTitle(loadTitleText())
                .setMessage(loadBodyText())
                .setImageResource(loadImageResource())
                .setPaddingAroundImage(true)
                .setButtons(loadButtons())
                .setOrientation(CustomDialogButtonOrientation.HORIZONTAL));

        // Every dialog from this class is shown under the same fragment tag, the text "78".
        dialogFragment.show(fragmentManager, String.valueOf(78));
    }

    /**
     * Called once when the dialog is built and again on each button tap. The cases are checked in
     * order and the first match wins: closed, then opened status 2 without or with pre-order, then
     * pick-up delivery, then the pickup-point flag, then a delivery time containing "horas". If
     * none match, the result is an empty string. Because order decides, a closed pick-up shop
     * reports "closed". A pick-up shop that matched no earlier case reports "pickup" even when
     * isPickupPoint is true. For example, opened 2 with pre-order accepted gives "preorder_true".
     */
    private String getModalType() {
        String modalType = "";

        if (shop.getOpened() == Shop.ShopStatus.CLOSED.getStatus()) {
            modalType = "closed";
        } else if (!shop.isAcceptsPreOrder() && shop.getOpened() == 2) {
            modalType = "preorder_false";
        } else if (shop.isAcceptsPreOrder() && shop.getOpened() == 2) {
            modalType = "preorder_true";
        } else if (shop.deliveryTypeEnum == Shop.DeliveryType.PICK_UP) {
            modalType = "pickup";
        } else if (isPickupPoint) {
            modalType = "pickup_point";
        } else if (shop.getDeliveryTime().contains("horas")) {
            modalType = "anticipation";
        }

        return modalType;
    }

    /**
     * Pickup-point text wins over vertical and business type. isPickupPoint is kept for the close
     * event and replaced by the next loadDialog call.
     */
    private String loadBodyText() {
        if (isPickupPoint) {
            return context.getString(R.string.results_preorder_advice_body_pickup_point);
        }

        // A non-null vertical takes precedence over businessType. Overloads that set businessType
        // clear vertical.
        if (vertical != null) {
            return verticalTextManager.getPreOrder(shop, vertical);
        }

        return verticalTextManager.getPreOrder(shop, businessType);
    }

    /**
     * Builds the cancel button first, then the continue button. Both callbacks read shop, listener
     * and the modal type when tapped, not when built. A loadDialog call made between showing and
     * tapping therefore changes what is reported and which shop is passed. Cancel only reports the
     * close, with "cancel".
     */
    private List<CustomDialogButton> loadButtons() {
        List<CustomDialogButton> buttons = new ArrayList<>();
        buttons.add(new CustomDialogButton(context.getString(R.string.results_preorder_advice_no), () ->
                ModalsGTMHandler.getInstance().modalClosedEvent(
                        getModalType(), "cancel", "button")));
        buttons.add(new CustomDialogButton(context.getString(R.string.results_preorder_advice_continue), () -> {
            ModalsGTMHandler.getInstance().modalClosedEvent(
                    getModalType(), "continue", "button");
            // The listener is called without a null check, so every loadDialog caller must pass a
            // non-null listener.
            listener.onFinishPreOrderDialog(shop);
        }));
        return buttons;
    }

    @DrawableRes
    private int loadImageResource() {
        // Zero is returned when the shop neither opens later, is closed for demand, nor is closed.
        // The open-later image takes precedence when the shop is also closed.
        int imageResource = 0;

        if (shop.willOpenLater() || shop.isClosedForDemand()) {
            imageResource = com.renretix.R.drawable.ic_open_later;
        } else if (shop.isClosed()) {
            imageResource = com.renretix.R.drawable.ic_closed_now;
        }

        return imageResource;
    }

    private String loadTitleText() {
        // Unlike the body, the title depends only on the shop; vertical, business type and the
        // pickup-point flag do not affect it.
        return verticalTextManager.getPreOrderShopSchedule(shop);
    }

    /**
     * The overloads differ in which of businessType, vertical and isPickupPoint they set; those
     * setting businessType clear vertical, those without a flag clear isPickupPoint, and other
     * fields keep earlier values. This one always uses the restaurant
     * business type.
     */
    public void loadDialog(FragmentManager fragmentManager, Shop shop, PreOrderDialogListener listener) {
        this.shop = shop;
        this.businessType = BusinessType.RESTAURANT.getValue();
        this.vertical = null;
        this.isPickupPoint = false;
        this.listener = listener;
        // All fields must be assigned before this call, because buildDialog and its helpers read
        // them instead of taking arguments.
        buildDialog(fragmentManager);
    }

    public void loadDialog(FragmentManager fragmentManager, Shop shop, String businessType, PreOrderDialogListener listener) {
        this.shop = shop;
        this.businessType = businessType;
        this.vertical = null;
        this.isPickupPoint = false;
        this.listener = listener;
        buildDialog(fragmentManager);
    }

    /**
     * If vertical is passed as null here, loadBodyText falls back to businessType. That value is
     * whatever an earlier call left, or null on a fresh instance.
     */
    public void loadDialog(FragmentManager fragmentManager, Shop shop, Vertical vertical, PreOrderDialogListener listener) {
        this.shop = shop;
        this.vertical = vertical;
        this.isPickupPoint = false;
        this.listener = listener;
        buildDialog(fragmentManager);
    }

    public void loadDialog(FragmentManager fragmentManager, Shop shop, String businessType, PreOrderDialogListener listener, boolean isPickupPoint) {
        this.shop = shop;
        this.businessType = businessType;
        this.vertical = null;
        this.listener = listener;
        this.isPickupPoint = isPickupPoint;
        buildDialog(fragmentManager);
    }

    public void loadDialog(FragmentManager fragmentManager, Shop shop, Vertical vertical, PreOrderDialogListener listener, boolean isPickupPoint) {
        this.shop = shop;
        this.vertical = vertical;
        this.listener = listener;
        this.isPickupPoint = isPickupPoint;
        buildDialog(fragmentManager);
    }

    /**
     * Both vertical and businessType keep their values from earlier calls. On a fresh instance
     * both are null, so with a false flag the body is requested with a null business type.
     */
    public void loadDialog(FragmentManager fragmentManager, Shop shop, boolean isPickupPoint, PreOrderDialogListener listener) {
        this.shop = shop;
        this.isPickupPoint = isPickupPoint;
        this.listener = listener;
        buildDialog(fragmentManager);
    }

    /**
     * Called only by the continue button, with the shop stored at the time of the tap.
     */
    public interface PreOrderDialogListener {
        void onFinishPreOrderDialog(Shop shop);
    }
}
