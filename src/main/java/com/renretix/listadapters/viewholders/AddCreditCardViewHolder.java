/*
 * Row holder for the credit card list that shows, only on the footer entry, a button for adding a
 * card. The constructor fills the header title once from a string resource formatted with vertical
 * text. bind then toggles the footer by the card's footer flag, and a tap posts an
 * AddCreditCardClickEvent on the shared RxBus for its subscribers.
 */
package com.renretix.listadapters.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.renretix.R;
import com.renretix.databinding.AddCreditCardListItemBinding;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.repository.verticaltext.VerticalType;
import com.renretix.services.core.RxBus;

public class AddCreditCardViewHolder extends CreditCardListViewHolder {

    private LinearLayout footerLinearLayout;
    private Button addCreditCardButton;

    public AddCreditCardViewHolder(View itemView, VerticalTextManager verticalTextManager, String header) {
        super(itemView);

        AddCreditCardListItemBinding headerBinding = DataBindingUtil.bind(itemView);
        footerLinearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutCreditCardListItem);
        addCreditCardButton = (Button) itemView.findViewById(R.id.buttonCreditCardAddCardListItem);
        // The header text is fetched from the vertical text manager in its lowercase form and
        // inserted as the format argument of the resource string.
        String title = itemView.getContext().getResources().getString(R.string.visa_net_header, verticalTextManager.getVerticalText(header, VerticalType.THE_LOWERCASE));
        headerBinding.textViewHeaderPaymentMethodOnlineCreditCard.setText(title);
    }

    private void setupCreditCardView() {
        footerLinearLayout.setVisibility(View.GONE);
    }

    private void setupFooterView() {
        footerLinearLayout.setVisibility(View.VISIBLE);
        addCreditCardButton.setOnClickListener(v -> RxBus.getInstance().send(new AddCreditCardClickEvent()));
    }

    public void bind(CreditCard creditCard) {
        // creditCard must be non-null. Both branches set visibility explicitly, so a recycled
        // footer row is hidden again when reused for a plain card.
        if (!creditCard.isFooter()) {
            setupCreditCardView();
        } else {
            setupFooterView();
        }
    }

    public class AddCreditCardClickEvent {
    }
}
