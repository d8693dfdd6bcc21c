/*
 * Binds a section header row of the payment-method refine list, choosing its icon and title from
 * the item's header type.
 */
package com.renretix.listadapters.filters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.renretix.R;
import com.renretix.models.models.filter.shops.PaymentMethodForRefine;

public class PaymentHeaderViewHolder extends PaymentBaseViewHolder {

    @BindView(R.id.textViewHomePaymentMethodHeader)
    TextView textViewHomePaymentMethodHeader;

    @BindView(R.id.imageViewHomePaymentMethodHeaderImage)
    ImageView imageViewHomePaymentMethodHeaderImage;

    private static final String ONLINE = "online";

    private static final String NOT_ONLINE = "not-online";

    public PaymentHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(PaymentMethodForRefine refine) {

        String headerType = refine.getHeaderType();

        // Only "online" and "not-online" change the views; any other value leaves the image and
        // text from the holder's previous bind, and a null header type throws NullPointerException
        // because a switch on a String dereferences it.
        switch (headerType) {
            case ONLINE:
                imageViewHomePaymentMethodHeaderImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.image_paymentmethod_online));
                textViewHomePaymentMethodHeader.setText(itemView.getContext().getString(R.string.online_payment_header));
                break;

            case NOT_ONLINE:
                imageViewHomePaymentMethodHeaderImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.image_paymentmethod_delivery));
                textViewHomePaymentMethodHeader.setText(itemView.getContext().getString(R.string.delivery_payment_title));
                break;
        }

    }
}
