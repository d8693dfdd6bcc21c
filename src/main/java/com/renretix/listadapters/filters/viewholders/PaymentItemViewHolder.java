/*
 * Binds one payment-method row: its description, the number of restaurants in parentheses, a
 * rounded background chosen by the row's place in its group, a tick when selected, and a click
 * that hands the item to the PaymentItemCallback. The four background drawable ids are looked up
 * by name once per holder in the constructor and reused on every bind.
 */
package com.renretix.listadapters.filters.viewholders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renretix.R;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.listadapters.callbacks.PaymentItemCallback;
import com.renretix.models.models.filter.shops.PaymentMethodForRefine;

public class PaymentItemViewHolder extends PaymentBaseViewHolder {

    @BindView(R.id.textViewHomePaymentMethodName)
    TextView textViewPaymentMethodName;

    @BindView(R.id.textViewHomePaymentMethodQuantity)
    TextView textViewPaymentMethodQuantity;

    @BindView(R.id.imageViewHomePaymentMethodTick)
    ImageView imageViewHomePaymentMethodTick;

    @BindView(R.id.viewPaymentMethodRefineSeparator)
    View viewPaymentMethodRefineSeparator;

    @BindView(R.id.relativeLayoutHomePaymentMethodRow)
    RelativeLayout relativeLayoutPaymentMethodItem;

    private PaymentItemCallback callback;

    private FontsUtil fontsUtil;
    /**
     * Each id stays 0 when the drawable name isn't found or the lookup fails;
     * setBackgroundResource(0) then removes the row's background.
     */
    private int itemTopBackground = 0;
    private int itemMiddleBackground = 0;
    private int itemAloneBackground = 0;
    private int itemBottomBackground = 0;

    public PaymentItemViewHolder(View view, FontsUtil fontsUtil, PaymentItemCallback callback) {
        super(view);
        this.callback = callback;
        this.fontsUtil = fontsUtil;
        try {
            itemTopBackground = getResId("white_balloon_top_selector", view.getContext());
            itemMiddleBackground = getResId("white_balloon_middle_rect_selector", view.getContext());
            itemAloneBackground = getResId("white_balloon_alone_selector", view.getContext());
            itemBottomBackground = getResId("white_balloon_bottom_selector", view.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getIdentifier returns 0 when no drawable has that name, and the catch maps any thrown
     * exception to 0 as well, so callers get 0 on either failure.
     */
    private int getResId(String resName, Context context) {
        try {
            return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
        } catch (Exception e) {
            Log.e("DeliveryApp", "Failure to get drawable id.", e);
            return 0;
        }
    }

    @Override
    public void bindView(final PaymentMethodForRefine refine) {
        itemView.setClickable(true);
        textViewPaymentMethodName.setText(refine.getDescriptionES());
        // The count is shown in parentheses, e.g. 12 becomes "(12)".
        textViewPaymentMethodQuantity.setText("(" + refine.getTotalRestaurantsInvolved() + ")");
        // "top" and "middle" rows show the separator, "alone" and "bottom" rows hide it; any other
        // value leaves background and separator as the previous bind set them, and a null value
        // throws NullPointerException.
        switch (refine.getBackground()) {
            case "top":
                relativeLayoutPaymentMethodItem.setBackgroundResource(itemTopBackground);
                viewPaymentMethodRefineSeparator.setVisibility(View.VISIBLE);
                break;

            case "middle":
                relativeLayoutPaymentMethodItem.setBackgroundResource(itemMiddleBackground);
                viewPaymentMethodRefineSeparator.setVisibility(View.VISIBLE);
                break;
            case "alone":
                relativeLayoutPaymentMethodItem.setBackgroundResource(itemAloneBackground);
                viewPaymentMethodRefineSeparator.setVisibility(View.GONE);
                break;
            case "bottom":
                relativeLayoutPaymentMethodItem.setBackgroundResource(itemBottomBackground);
                viewPaymentMethodRefineSeparator.setVisibility(View.GONE);
                break;

        }

        // Both branches set the regular typeface, so selection only changes the tick's visibility.
        if (refine.isSelected()) {
            textViewPaymentMethodName.setTypeface(fontsUtil.getRegular());
            textViewPaymentMethodQuantity.setTypeface(fontsUtil.getRegular());
            imageViewHomePaymentMethodTick.setVisibility(View.VISIBLE);
        } else {
            textViewPaymentMethodQuantity.setTypeface(fontsUtil.getRegular());
            textViewPaymentMethodName.setTypeface(fontsUtil.getRegular());
            imageViewHomePaymentMethodTick.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, replacing the one from an earlier item, so a click
        // reports the item bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPaymentItemClicked(refine);
            }
        });
    }


}
