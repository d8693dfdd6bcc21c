/*
 * Fills one receipt line from an ItemReceipt: quantity, product name, price with currency symbol,
 * option groups, notes and an end line. bindView(data, visible) stores the visibility flag and
 * then runs loadView. loadView sets the price, clears option rows left by a previous item,
 * inflates one row per option group, and hands the price views to the injected
 * SubsidizedProductUtils. An item counts as discounted when its total is below its subtotal. Its
 * subtotal is then shown struck through, either on the first option-group row or, when there are
 * no groups, on the discount view.
 */
package com.renretix.listadapters.orderstatus.receipt.viewholders;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import butterknife.BindView;

import com.renretix.R;
import com.renretix.models.models.orderstatus.ItemReceipt;
import com.renretix.models.models.orderstatus.OptionGroupReceipt;
import com.renretix.models.models.orderstatus.OptionItemReceipt;
import com.renretix.shopdetail.SubsidizedProductUtils;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ReceiptItemViewHolder extends BaseReceiptViewHolder {

    /**
     * Currency symbol followed directly by the formatted number, so "€" and "10" give "€10".
     */
    private static final String PRICE_FORMAT = "%s%s";
    /**
     * Up to two decimals with trailing zeros dropped: 10.0 becomes "10", 12.5 stays "12.5", and
     * 3.456 rounds to "3.46".
     */
    private static final String PRICE_DECIMAL_FORMAT = "0.##";

    @BindView(R.id.txtReceiptCount) TextView txtReceiptCount;
    @BindView(R.id.txtReceiptName) TextView txtReceiptName;
    @BindView(R.id.txtReceiptPrice) TextView txtReceiptPrice;
    @BindView(R.id.endLine) View endLine;
    @BindView(R.id.textViewDiscountAmount) TextView textViewDiscountAmount;
    @BindView(R.id.layoutItemNotes) LinearLayout layoutItemNotes;
    @BindView(R.id.txtItemNotes) TextView txtItemNotes;
    @BindView(R.id.layoutItemDetail) LinearLayout layoutItemDetail;

    private String currencySymbol;
    private DecimalFormat decimalFormat;
    /**
     * Resolved from Koin only on the first getValue call, which happens in loadView.
     */
    private Lazy<SubsidizedProductUtils> subsidizedProductUtils = KoinJavaComponent.inject(SubsidizedProductUtils.class);
    /**
     * Read by loadView to show or hide the end line; stays true until bindView(data, visible)
     * replaces it.
     */
    private Boolean visible = true;

    public ReceiptItemViewHolder(View view, String currencySymbol) {
        super(view);
        this.currencySymbol = currencySymbol;
        this.decimalFormat = new DecimalFormat(PRICE_DECIMAL_FORMAT);
    }

    /**
     * Inflates one row per group in list order and appends it to layoutItemDetail. loadView
     * removes earlier rows first, so rows do not pile up when the holder is reused.
     */
    private void addOptionGroup(ItemReceipt item, List<OptionGroupReceipt> optionGroups) {
        Context context = itemView.getContext();
        for (int i = 0; i < optionGroups.size(); i++) {
            OptionGroupReceipt optionGroupReceipt = optionGroups.get(i);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflatedView = inflater.inflate(R.layout.row_option_group_receipt, null);
            TextView txtOptionGroupCategory = inflatedView.findViewById(R.id.txtOptionGroupCategory);
            TextView txtOptionGroupItem = inflatedView.findViewById(R.id.txtOptionGroupItem);
            TextView textViewDiscountWeekly = inflatedView.findViewById(R.id.textViewDiscountWeekly);

            String details = getDetails(optionGroupReceipt);
            // With no option text, the item view keeps whatever text the inflated layout gives it.
            if (!details.isEmpty())
                txtOptionGroupItem.setText(details);
            // The struck-through subtotal goes on the first group's row only, so it appears once
            // per item.
            if (hasWeekly(item) && i == 0) {
                setStrikethroughPrice(textViewDiscountWeekly, item);
            }
            txtOptionGroupCategory.setText(optionGroupReceipt.getCategory());
            layoutItemDetail.addView(inflatedView);
        }
    }

    /**
     * Null options give an empty string, and exactly one option gives "2x Name". Any other count,
     * including zero, goes through getMultipleOption, which returns an empty string for an empty
     * list.
     */
    private String getDetails(OptionGroupReceipt optionGroups) {
        String details = "";
        if (optionGroups.getOptions() != null) {
            if (optionGroups.getOptions().size() == 1) {
                OptionItemReceipt singleOption = optionGroups.getOptions().get(0);
                details = getSingleOption(singleOption);
            } else {
                details = getMultipleOption(optionGroups.getOptions());
            }
        }
        return details;
    }

    /**
     * Every option except the last is followed by a space and a newline, so (2, Cheese) then (1,
     * Bacon) yield "2x Cheese \n1x Bacon" with no trailing break.
     */
    private String getMultipleOption(List<OptionItemReceipt> optionItemReceipts) {
        String multipleOption = "";
        for (int i = 0; i < optionItemReceipts.size(); i++) {
            if (i == optionItemReceipts.size() - 1) {
                multipleOption = multipleOption + getSingleOption(optionItemReceipts.get(i));
            } else {
                multipleOption =
                        multipleOption + optionItemReceipts.get(i).getQuantity() + "x " + optionItemReceipts.get(i).getName() + " \n";
            }
        }
        return multipleOption;
    }

    private String getSingleOption(OptionItemReceipt singleOption) {
        return singleOption.getQuantity() + "x " + singleOption.getName();
    }

    /**
     * Discounted when the paid total is below the subtotal, for example total 10 and subtotal
     * 12.5; equal values count as not discounted.
     */
    private boolean hasWeekly(ItemReceipt item) {
        return item.getTotal() < item.getSubtotal();
    }

    private void loadView(ItemReceipt item) {
        txtReceiptCount.setText(item.getQuantity() + "x");
        txtReceiptName.setText(item.getProductName());
        setReceiptPrice(item);

        // Drop option-group rows left over from the item this holder showed before.
        for (int i = layoutItemDetail.getChildCount() - 1; i >= 0; i--) {
            // Only children that hold an option-group category view are removed, so the
            // container's fixed children stay. Iterating from the end keeps the remaining indices
            // valid while removing.
            if (layoutItemDetail.getChildAt(i).findViewById(R.id.txtOptionGroupCategory) != null) {
                layoutItemDetail.removeViewAt(i);
            }
        }
        // Items with option groups show the struck-through subtotal inside the first group row
        // instead of on the discount view.
        if (item.getOptionGroups() != null && item.getOptionGroups().size() > 0) {
            addOptionGroup(item, item.getOptionGroups());
        } else if (hasWeekly(item)) {
            setStrikethroughPrice(textViewDiscountAmount, item);
        }
        // Runs after the price and discount views are filled, so anything it writes to them is
        // what the row finally shows.
        subsidizedProductUtils.getValue().setSubsidizedProductReceiptView(item, txtReceiptPrice, textViewDiscountAmount, currencySymbol);
        setNotes(item.getNotes());
        // The end line shows only when the visible flag is false and is hidden when it is true.
        endLine.setVisibility(!getVisible()? View.VISIBLE: View.GONE);
    }

    private void setNotes(String itemNotes) {
        if (itemNotes != null && !itemNotes.isEmpty()) {
            txtItemNotes.setText(itemNotes);
            layoutItemNotes.setVisibility(View.VISIBLE);
        } else {
            layoutItemNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the price turquoise for a discounted item and primary otherwise, then writes the
     * total; total 10 with symbol "€" shows "€10".
     */
    private void setReceiptPrice(ItemReceipt item) {
        if (hasWeekly(item)) {
            TextViewCompat.setTextAppearance(txtReceiptPrice,R.style.text_view_turquoise_regular_fourteen);
        } else {
            TextViewCompat.setTextAppearance(txtReceiptPrice,R.style.text_view_primary_regular_fourteen);
        }

        txtReceiptPrice.setText(String.format(PRICE_FORMAT, currencySymbol, decimalFormat.format(item.getTotal())));
    }

    /**
     * Writes the subtotal without the currency symbol, so 12.5 shows as "12.5". It ORs the
     * strike-through flag into the view's existing paint flags rather than replacing them.
     */
    private void setStrikethroughPrice(TextView textView, ItemReceipt item) {
        textView.setText(String.valueOf(decimalFormat.format(item.getSubtotal())));
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the row unchanged; only the two-argument form fills it.
     */
    @Override
    public void bindView(Object data) {
        //Do nothing.
    }

    /**
     * The flag is stored before loadView because loadView reads it for the end line. data must be
     * an ItemReceipt, or the cast throws ClassCastException.
     */
    @Override
    public void bindView(Object data, Boolean visible) {
        setVisible(visible);
        loadView((ItemReceipt) data);
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
