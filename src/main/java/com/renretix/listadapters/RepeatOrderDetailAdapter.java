/*
 * Renders each RepeatOrderDetail from a previous order as a row: the product name with an "Nx"
 * quantity, a price area, one line per option group, an optional notes line, and a yellow error
 * state with a click handler when the detail has an invalid option. load supplies the list,
 * discount, currency symbol and click listener. It must run before the RecyclerView asks for
 * items, because getItemCount reads the list directly. updateData later swaps the list and
 * refreshes. On each bind, onBindViewHolder resets the title style, price visibility, detail lines
 * and click listener of the recycled row.
 */
package com.renretix.listadapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.UIViewsUtil;
import com.renretix.baseui.utils.CustomTypefaceSpan;
import com.renretix.models.models.shopping.RepeatOrderDetail;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.models.models.shopping.product.MenuProductOptionDetail;
import com.renretix.presenters.repeatorderdetail.callbacks.RepeatableDetailClickListener;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * Built through constructor injection with FontsUtil; everything else arrives through load.
 */
public class RepeatOrderDetailAdapter extends RecyclerView.Adapter<RepeatOrderDetailAdapter.RepeatOrderViewHolder> {

    private static final String PRODUCT_OPTIONS_SEPARATOR = ", ";

    private static final String PRODUCT_DETAIL_SEPARATOR = ": ";

    /**
     * Renders the quantity as, for example, "3x".
     */
    private static final String QUANTITY_FORMAT = "%sx";
    /**
     * Currency symbol followed by the formatted amount, e.g. "$" and "12.5" give "$12.5".
     */
    private static final String PRICE_FORMAT = "%s%s";
    /**
     * Up to two decimals with no trailing zeros: 12.0 prints "12", 12.5 prints "12.5" and 12.456
     * prints "12.46".
     */
    private static final String PRICE_DECIMAL_FORMAT = "0.##";
    
    private RepeatableDetailClickListener repeatableDetailClickListener;

    private List<RepeatOrderDetail> details;
    /**
     * Order-level discount passed to the price calculations; zero turns off the discounted display
     * on every row.
     */
    private int discount;
    private FontsUtil fontsUtil;
    private String currencySymbol;

    @Inject
    public RepeatOrderDetailAdapter(final FontsUtil fontsUtil) {
        this.fontsUtil = fontsUtil;
    }

    public static class RepeatOrderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView quantityView;
        TextView priceView;
        TextView discountPriceView;
        TextView oldPriceView;
        LinearLayout detailsContainer;
        /**
         * Title styling is captured from the inflated layout before any bind changes it, so
         * setTitle can restore a recycled row that was last styled as not repeatable.
         */
        final ColorStateList defaultTitleColors;
        final float defaultTitleSize;
        final Typeface defaultTitleTypeface;

        public RepeatOrderViewHolder(final View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.detail_title);
            quantityView = view.findViewById(R.id.text_view_quantity);
            priceView = view.findViewById(R.id.detail_price);
            discountPriceView = view.findViewById(R.id.detail_price_discount);
            oldPriceView = view.findViewById(R.id.detail_price_old);
            detailsContainer = view.findViewById(R.id.details_container);
            defaultTitleColors = titleView.getTextColors();
            defaultTitleSize = titleView.getTextSize();
            defaultTitleTypeface = titleView.getTypeface();
        }
    }

    @Override
    public RepeatOrderViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repeat_order_detail, parent, false);
        return new RepeatOrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Does not notify the adapter, so it must run before the adapter is attached or be followed by
     * a refresh.
     */
    public void load(@NonNull final List<RepeatOrderDetail> details, final int discount, final String currencySymbol,
                        final RepeatableDetailClickListener repeatableDetailClickListener) {
        this.details = details;
        this.discount = discount;
        this.currencySymbol = currencySymbol;
        this.repeatableDetailClickListener = repeatableDetailClickListener;
    }

    /**
     * Keeps the discount, currency and listener from load and redraws all rows.
     */
    public void updateData(final List<RepeatOrderDetail> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RepeatOrderViewHolder holder, final int position) {
        final RepeatOrderDetail value = this.details.get(position);
        // An invalid option decides the background, the error colour of option names and whether
        // the row is clickable.
        boolean showError = value.hasInvalidOption();
        setBackgroundDetail(holder, showError);
        setTitle(holder, value);
        setPrice(holder, value);
        // addDetails clears the container, so addNotes must come after it or the notes line would
        // be removed.
        addDetails(holder, value, showError);
        addNotes(holder, value);
        if (showError) {
            addClickListener(holder, value);
        } else {
            // Cleared for valid rows because a recycled holder may still hold the listener of an
            // error row.
            holder.itemView.setOnClickListener(null);
        }
    }

    private void setBackgroundDetail(final RepeatOrderViewHolder holder, final boolean showError) {
        if (showError) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.light_yellow_background));
        }else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        }
    }

    private void setTitle(final RepeatOrderViewHolder holder, final RepeatOrderDetail value) {
        if (!value.isRepeatable()) {
            // Strike-through is added or removed with bit operations so other paint flags stay as
            // they are; the repeatable branch restores the colours, size and typeface cached in
            // the holder.
            holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            UIViewsUtil.restoreTextView(holder.titleView, R.style.text_view_tertiary_bold_sixteen);
        } else {
            holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.titleView.setTextColor(holder.defaultTitleColors);
            // getTextSize returned pixels, so the size is restored in pixel units rather than the
            // default scaled units.
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTitleSize);
            holder.titleView.setTypeface(holder.defaultTitleTypeface);
        }
        holder.titleView.setText(value.getProduct().getName());
        holder.quantityView.setText(String.format(QUANTITY_FORMAT, value.getQuantity()));
    }

    private void addDetails(final RepeatOrderViewHolder holder, final RepeatOrderDetail value, final boolean showError) {
        // Removes lines left by the previous row before adding this row's option groups; groups
        // with null or empty details add nothing.
        holder.detailsContainer.removeAllViews();
        for(final MenuProductOption option : value.getOptionGroups()) {
            if(option.getDetails() != null && option.getDetails().size() > 0) {
                holder.detailsContainer.addView(getTextViewDetail(holder, option, value.isRepeatable(), showError));
            }
        }
    }

    private void createOptionsStringBuilder(final Context context, final SpannableStringBuilder stringBuilder, final List<MenuProductOptionDetail> details, final boolean showError) {
        for(int i = 0; i < details.size(); i ++) {
            final MenuProductOptionDetail detail = details.get(i);
            addOptionIntoSpannable(context, stringBuilder, detail, i == 0, showError);
        }
    }

    /**
     * Appends the name, preceded by ", " unless it is the first, then spans only the name by
     * counting back name.length() characters from the end. For a builder holding "Size: " followed
     * by "Large" and then "Extra", the second call yields "Size: Large, Extra" and marks the last
     * five characters. Non-repeatable options are struck through, and are also coloured as errors
     * when the row is in error.
     */
    private void addOptionIntoSpannable(final Context context, final SpannableStringBuilder spannableStringBuilder, final MenuProductOptionDetail detail, final boolean isFirst, final boolean showError) {
        final String name = detail.getName();
        spannableStringBuilder.append((isFirst ? "" : PRODUCT_OPTIONS_SEPARATOR) + name);
        if(!detail.isRepeatable()) {
            spannableStringBuilder.setSpan(new StrikethroughSpan(), spannableStringBuilder.length() - name.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(showError) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.error)), spannableStringBuilder.length() - name.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private TextView getTextViewDetail(final RepeatOrderViewHolder holder, final MenuProductOption detail, final boolean repeatable, final boolean showError) {
        TextView item = new TextView(holder.itemView.getContext());
        UIViewsUtil.restoreTextView(item, R.style.text_view_secondary_regular_twelve);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(detail.getName() + PRODUCT_DETAIL_SEPARATOR);
        // A non-repeatable product or group strikes through the whole line and joins the details
        // by their string form, with no per-option styling; otherwise each option is styled
        // individually.
        if (!repeatable || !detail.isRepeatable()) {
            stringBuilder.append(TextUtils.join(PRODUCT_OPTIONS_SEPARATOR, detail.getDetails()));
            item.setPaintFlags(item.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            UIViewsUtil.restoreTextView(item, R.style.text_view_tertiary_regular_twelve);
        } else {
            createOptionsStringBuilder(holder.itemView.getContext(), stringBuilder, detail.getDetails(), showError);
        }
        // Applies the regular typeface over the whole line, on top of any per-option spans.
        stringBuilder.setSpan(new CustomTypefaceSpan("", fontsUtil.getRegular()), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        item.setText(stringBuilder);
        return item;
    }

    private void setPrice(final RepeatOrderViewHolder holder, final RepeatOrderDetail value) {
        // The old price is always struck through, whether or not it is shown.
        holder.oldPriceView.setPaintFlags(holder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (value.isRepeatable()) {
            setPriceRepeatable(holder, value);
        } else {
            // Non-repeatable details show no price at all.
            hidePrice(holder);
        }
    }

    private void setPriceRepeatable(final RepeatOrderViewHolder holder, final RepeatOrderDetail value) {
        DecimalFormat decimalFormatter = new DecimalFormat(PRICE_DECIMAL_FORMAT);
        final MenuProduct product = value.getProduct();
        // Total for this detail, used as the plain price or as the old price in the discount case.
        double amount = value.calculateMenuProductTotal(discount);
        if (shouldShowDiscountInformation(product)) {
            holder.priceView.setVisibility(View.GONE);
            holder.discountPriceView.setVisibility(View.VISIBLE);
            holder.oldPriceView.setVisibility(View.VISIBLE);
            // Default discount display: the discounted total is the new price and the plain total
            // is the old one.
            double amountWithDiscount = value.calculateMenuProductTotalWithDiscount(discount);
            holder.discountPriceView.setText(String.format(PRICE_FORMAT, this.currencySymbol, decimalFormatter.format(amountWithDiscount)));
            holder.oldPriceView.setText(String.format(PRICE_FORMAT, this.currencySymbol, decimalFormatter.format(amount)));
            // When the product carries its own undiscounted price, that becomes the old price and
            // the plain total becomes the new price, replacing the texts set just above.
            if (product.getPriceNoDiscount() != null) {
                holder.oldPriceView.setText(String.format(PRICE_FORMAT, this.currencySymbol, decimalFormatter.format(product.getPriceNoDiscount())));
                holder.discountPriceView.setText(String.format(PRICE_FORMAT, this.currencySymbol, decimalFormatter.format(amount)));
            }
        } else {
            holder.priceView.setVisibility(View.VISIBLE);
            holder.discountPriceView.setVisibility(View.GONE);
            holder.oldPriceView.setVisibility(View.GONE);
            holder.priceView.setText(String.format(PRICE_FORMAT, this.currencySymbol, decimalFormatter.format(amount)));
        }
    }

    private void addNotes(final RepeatOrderViewHolder holder, final RepeatOrderDetail value) {
        // Notes are skipped when null or empty; otherwise the label resource text is prefixed
        // directly to the notes.
        if (!Strings.isNullOrEmpty(value.getNotes())) {
            final TextView item = new TextView(holder.itemView.getContext());
            UIViewsUtil.restoreTextView(item, R.style.text_view_secondary_regular_twelve);
            fontsUtil.setTypefaceRegular(item);

            item.setText(holder.itemView.getContext().getString(R.string.repeat_order_detail_notes) + value.getNotes());
            if (!value.isRepeatable()) {
                item.setPaintFlags(item.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            holder.detailsContainer.addView(item);
        }
    }

    private void addClickListener(final RepeatOrderViewHolder holder, final RepeatOrderDetail value) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the detail captured at bind time to the listener supplied by load.
                repeatableDetailClickListener.onDetailClick(value);
            }
        });
    }

    private void hidePrice(final RepeatOrderViewHolder holder) {
        holder.priceView.setVisibility(View.GONE);
        holder.discountPriceView.setVisibility(View.GONE);
        holder.oldPriceView.setVisibility(View.GONE);
    }

    private boolean shouldShowDiscountInformation(final MenuProduct menuProduct) {
        // The discount display requires both a product that accepts discounts and a non-zero order
        // discount.
        return menuProduct.isAppliesDiscount() && discount != 0;
    }

}
