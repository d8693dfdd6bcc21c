/*
 * A toggle view for one payment method in a filter. It inflates its layout, binds the root and
 * label through ButterKnife, and paints either a selected or an unselected background and text
 * color. init copies the method's description and selection into the view and tags the view with
 * an online or delivery prefix. A tap flips a local flag, repaints, and writes the new state back
 * to the PaymentMethodForRefine. That local flag, not the View's built-in selected state, backs
 * isSelected and setSelected.
 */
package com.renretix.shoplist.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.ResourceHelper;
import com.renretix.models.models.filter.shops.PaymentMethodForRefine;
import com.renretix.peyadagger.daggercomponents.UiComponent;
import com.renretix.utils.StringFormatter;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class FilterPaymentMethodButton extends LinearLayout {
    private static final String TAG_PREFIX_ONLINE = "btnOnlinePayment";
    private static final String TAG_PREFIX_OFFLINE = "btnDeliveryPayment";

    @Inject
    FontsUtil fontsUtil;

    private PaymentMethodForRefine paymentMethodForRefine;

    @BindView(R.id.llFilterPaymentMethodButtonMain)
    LinearLayout llFilterPaymentMethodButtonMain;

    @BindView(R.id.tvFilterPaymentMethodName)
    AppCompatTextView tvFilterPaymentMethodName;

    private boolean isSelected;

    private int selectedTextColor;
    private int notSelectedTextColor;
    /**
     * This field initializer runs after the LinearLayout constructor and before initView, so
     * resourceHelper is ready when initView reads the colors.
     */
    private ResourceHelper resourceHelper = KoinJavaComponent.get(ResourceHelper.class);

    public FilterPaymentMethodButton(Context context) {
        super(context);
        initView();
    }

    public FilterPaymentMethodButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterPaymentMethodButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Injection must come before the typeface step below, or fontsUtil would still be null
        // there.
        getUiComponent().inject(this);

        inflate(getContext(), R.layout.filter_payment_method_button, this);
        // The layout must be inflated into this view before binding, because the bound views are
        // looked up inside it.
        ButterKnife.bind(this);
        fontsUtil.setTypefaceRegular(tvFilterPaymentMethodName);
        selectedTextColor = resourceHelper.getColor(com.renretix.shoplist.R.color.white);
        notSelectedTextColor = resourceHelper.getColor(com.renretix.shoplist.R.color.primary);
    }

    protected UiComponent getUiComponent() {
        // Assumes the application object is RenreTix; any other application class throws
        // ClassCastException.
        RenreTix app = (RenreTix) getContext().getApplicationContext();
        return app.getDaggerWrapper().getUiComponent();
    }

    public void init(PaymentMethodForRefine paymentMethod, boolean online) {
        paymentMethodForRefine = paymentMethod;
        if (paymentMethod != null) {
            tvFilterPaymentMethodName.setText(paymentMethod.getDescriptionES());
            // The tag uses the label text as shown, passed through StringFormatter.removeSpaces
            // and then capitalizeFirstOnly.
            String trimmed = StringFormatter.removeSpaces(tvFilterPaymentMethodName.getText().toString());
            String firstCapitalized = StringFormatter.capitalizeFirstOnly(trimmed);

            if (online) {
                setTag(TAG_PREFIX_ONLINE + firstCapitalized);
            } else {
                setTag(TAG_PREFIX_OFFLINE + firstCapitalized);
            }
            // With a null method, the text, tag and flag keep their previous values, but the
            // stored method still becomes null and the view is still repainted.
            isSelected = paymentMethod.isSelected();
        }

        setSelected();
    }

    /**
     * Reports the local flag. setSelected(boolean) below never calls super, so the View's built-in
     * selected state is not updated.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @OnClick(R.id.llFilterPaymentMethodButtonMain)
    public void onLayoutClick() {
        isSelected = !isSelected;
        setSelected();

        // init must have received a non-null method before the first tap, because
        // paymentMethodForRefine is used here without a check.
        paymentMethodForRefine.setSelected(isSelected);
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        setSelected();
    }

    /**
     * Uses the colors read in initView, so it must run only after initView.
     */
    private void setSelected() {
        if (isSelected) {
            llFilterPaymentMethodButtonMain.setBackgroundResource(R.drawable.bg_filter_payment_method_button_selected);
            tvFilterPaymentMethodName.setTextColor(selectedTextColor);
        } else {
            llFilterPaymentMethodButtonMain.setBackgroundResource(R.drawable.bg_filter_payment_method_button_not_selected);
            tvFilterPaymentMethodName.setTextColor(notSelectedTextColor);
        }
    }
}
