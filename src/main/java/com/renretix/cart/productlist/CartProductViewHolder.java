/*
 * Binds one cart row: quantity, name, description, prices and the row background. bindView stores
 * the model and picks either the discount or the normal price display. It then lets
 * SubsidizedProductUtils work on the price views, and after that applies edit mode and selection.
 * The background is set in several steps and ends up white, the selected background, or a warning
 * background. The warning background shows for an adult-only product while the age flag is on, or
 * for a missing mandatory prescription photo while the prescription flag is on. Toggling the
 * helper checkbox updates the row and reports the selection to CartProductClickListener, and a
 * click on the row reports the model.
 */
package com.renretix.cart.productlist;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renretix.R;
import com.renretix.baseui.transitions.AnimRecyclerDeleteItem;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.cart.service.repository.models.CartItemData;
import com.renretix.shopdetail.SubsidizedProductUtils;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CartProductViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.cartRowSeparator)
    View cartRowSeparator;

    @BindView(R.id.checkBoxCartItem)
    CheckBox checkBoxCartItem;

    @BindView(R.id.checkBoxHelperCart)
    CheckBox checkBoxHelperCart;

    @BindView(R.id.textViewCartItemDescription)
    TextView textViewCartItemDescription;

    @BindView(R.id.textViewCartItemDiscount)
    TextView textViewCartItemDiscount;

    @BindView(R.id.textViewCartItemName)
    TextView textViewCartItemName;

    @BindView(R.id.textViewCartItemPrice)
    TextView textViewCartItemPrice;

    @BindView(R.id.textViewCartItemQuantity)
    TextView textViewCartItemQuantity;

    private CartProductUiModel viewModel;
    /**
     * Resolved through Koin on the first getValue call, not when the holder is constructed.
     */
    private Lazy<SubsidizedProductUtils> subsidizedProductUtils = KoinJavaComponent.inject(SubsidizedProductUtils.class);
    private FontsUtil fontsUtil;
    private String currencySymbol;
    private CartProductClickListener cartProductClickListener;
    /**
     * Captured before any color change, so showNormalPrice can undo the discount color on a
     * recycled holder.
     */
    private ColorStateList defaultPriceTextColors;

    private boolean showAgeProductNotAllowed;
    private boolean showPrescriptionProductNeeded;

    public CartProductViewHolder(View itemView, FontsUtil fontsUtil, String currencySymbol, CartProductClickListener cartProductClickListener, boolean showAgeProductNotAllowed, boolean showPrescriptionProductNeeded) {
        super(itemView);
        this.fontsUtil = fontsUtil;
        this.currencySymbol = currencySymbol;
        this.cartProductClickListener = cartProductClickListener;
        this.showAgeProductNotAllowed = showAgeProductNotAllowed;
        this.showPrescriptionProductNeeded = showPrescriptionProductNeeded;

        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
        defaultPriceTextColors = textViewCartItemPrice.getTextColors();
        // Only the helper checkbox gets a listener; checkBoxCartItem is set to the same state
        // without reporting anything.
        checkBoxHelperCart.setOnCheckedChangeListener(this);
        setStyles(fontsUtil);
    }

    public void bindView(CartProductUiModel cartProductUiModel, boolean isDiscountEnable, boolean editMode, boolean isLast) {
        // A null model or null item data skips every update here, and the row keeps what it showed
        // last.
        if (cartProductUiModel != null && cartProductUiModel.getCartItemProduct() != null) {
            // Stored first, because the price methods and the selection code read viewModel.
            this.viewModel = cartProductUiModel;
            CartItemData cartProduct = cartProductUiModel.getCartItemProduct();
            // A quantity of 3 shows as 3x.
            textViewCartItemQuantity.setText(cartProduct.getProductQuantity() + "x");
            textViewCartItemName.setText(cartProduct.getProductName());

            // An empty or one-character description is hidden, the same as a missing one.
            if (cartProduct.getProductDescription() == null || cartProduct.getProductDescription().length() <= 1) {
                textViewCartItemDescription.setVisibility(View.GONE);
            } else {
                textViewCartItemDescription.setEllipsize(TextUtils.TruncateAt.END);
                textViewCartItemDescription.setText(cartProduct.getProductDescription());
                textViewCartItemDescription.setVisibility(View.VISIBLE);
            }
            // Discount styling needs both the item's own discount flag and the adapter-wide
            // discount flag.
            if (cartProduct.getProductAppliesDiscount() && isDiscountEnable) {
                showDiscountPrice();
            } else {
                showNormalPrice();
            }
            // Runs after the price branch, so whatever it sets on the price and discount views is
            // not overwritten by that branch.
            subsidizedProductUtils.getValue().setSubsidizedProductView(cartProductUiModel.getCartItemProduct(),
                    textViewCartItemPrice,
                    textViewCartItemDiscount,
                    currencySymbol,
                    fontsUtil
            );
            // Edit mode comes first and selection second, so setSelected sets the checkbox states
            // and the background last.
            setEditMode(editMode);
            setSelected(cartProductUiModel.isSelected());
            if (isLast) {
                cartRowSeparator.setVisibility(View.GONE);
            } else {
                cartRowSeparator.setVisibility(View.VISIBLE);
            }
        }
        // Uses the stored model, which comes from an earlier bind when this one was skipped, and
        // puts the warning background back over a white one.
        if (viewModel != null && !viewModel.isSelected()) {
            validateAgeOnlyAdultsColor();
        }
    }

    private void showDiscountPrice() {
        // The bitwise OR adds strike-through without dropping other paint flags; the
        // struck-through amount is the price before discount.
        textViewCartItemDiscount.setPaintFlags(textViewCartItemDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textViewCartItemDiscount.setVisibility(View.VISIBLE);
        textViewCartItemDiscount.setText(currencySymbol.concat(viewModel.getProductAmountNoDiscount()));

        textViewCartItemPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.turquoise_text));
        textViewCartItemPrice.setTypeface(fontsUtil.getBold());
        textViewCartItemPrice.setText(currencySymbol.concat(viewModel.getProductAmount()));
    }

    private void showNormalPrice() {
        // Restores the layout's own colors, which undoes the turquoise left by an earlier discount
        // bind.
        textViewCartItemPrice.setTextColor(defaultPriceTextColors);
        textViewCartItemPrice.setTypeface(fontsUtil.getRegular());
        textViewCartItemPrice.setText(currencySymbol.concat(viewModel.getProductAmountNoDiscount()));
        textViewCartItemDiscount.setVisibility(View.GONE);
    }

    private void setEditMode(boolean editMode) {
        if (editMode) {
            // Any change to checkBoxHelperCart's state fires onCheckedChanged, which reports to
            // the listener.
            checkBoxCartItem.setChecked(false);
            checkBoxHelperCart.setChecked(false);
            textViewCartItemQuantity.setVisibility(View.INVISIBLE);
            checkBoxCartItem.setVisibility(View.VISIBLE);
            checkBoxHelperCart.setVisibility(View.VISIBLE);
        } else {
            // The white background set here is replaced again by setSelected, which bindView calls
            // next.
            checkBoxCartItem.setVisibility(View.INVISIBLE);
            textViewCartItemQuantity.setVisibility(View.VISIBLE);
            itemView.setBackgroundResource(R.drawable.white);
            validateAgeOnlyAdultsColor();
            checkBoxHelperCart.setVisibility(View.INVISIBLE);
        }
    }

    private void setSelected(boolean selected) {
        checkBoxCartItem.setChecked(selected);
        checkBoxHelperCart.setChecked(selected);

        if (selected) {
            // The selected background replaces any warning background.
            itemView.setBackgroundResource(R.drawable.light_red_background_selected);
        } else {
            itemView.setBackgroundResource(R.drawable.white);
            validateAgeOnlyAdultsColor();
        }
    }

    private void setStyles(FontsUtil fontsUtil) {
        textViewCartItemQuantity.setTypeface(fontsUtil.getRegular());
        textViewCartItemDescription.setTypeface(fontsUtil.getRegular());
        textViewCartItemDiscount.setTypeface(fontsUtil.getRegular());
    }

    public void onDelete(AnimRecyclerDeleteItem.AnimationEndListener listener) {
        // The adapter passes itself as the listener, so it learns when the slide ends.
        AnimRecyclerDeleteItem.slideToRight(this.itemView, listener);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setSelected(isChecked);
        // Reports the model stored by the last bindView that went through.
        cartProductClickListener.onCartProductSelected(viewModel, isChecked);
    }

    @Override
    public void onClick(View view) {
        // The listener is set on itemView, so this matches only if the row's root view has this
        // id.
        if (view.getId() == R.id.relativeLayoutCartItem) {
            cartProductClickListener.onCartProductClicked(viewModel);
        }
    }

    private void validateAgeOnlyAdultsColor() {
        // Read as (adult-only and age flag) or prescription needed, because && binds tighter than
        // ||.
        if (viewModel.isOnlyForAdultsProduct() && showAgeProductNotAllowed || showColorPrescriptionProductNeeded()) {
            itemView.setBackgroundResource(R.drawable.yellow_adult_product_background);
        } else {
            itemView.setBackgroundResource(R.drawable.white);
        }
    }

    private boolean showColorPrescriptionProductNeeded() {
        // True only when a photo is mandatory, none has been uploaded and the prescription warning
        // is on.
        return viewModel.isPhotoUploadTypeMandatory() && !viewModel.isImageUploaded() && showPrescriptionProductNeeded ;
    }
}
