/*
 * Shows a titled group of payment-method buttons in a wrapping flexbox and reports which of the
 * given models are marked selected. Construction injects the font helper and binds the inflated
 * layout, so the title view exists before init runs. init then picks the title by whether the
 * methods are online or paid on delivery, and loadButtons builds one button per model. Each button
 * is given the model object itself, and selection is later read from and cleared on those models,
 * not on the buttons. With a null or empty list, the whole view is hidden and no buttons are
 * built.
 */
package com.renretix.shoplist.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.mobmedianet.appetito24.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.ResourceHelper;
import com.renretix.models.models.filter.shops.PaymentMethodForRefine;
import com.renretix.payment.utils.SpreedlyUtils;
import com.renretix.peyadagger.daggercomponents.UiComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

public class FilterPaymentsView extends LinearLayout {

    @Inject
    FontsUtil fontsUtil;

    @BindView(com.renretix.R.id.tvFiltersPaymentModeTitle)
    TextView tvFiltersPaymentModeTitle;
    @BindView(R.id.fbFilterButtonsContainer)
    FlexboxLayout fbFilterButtonsContainer;

    private ResourceHelper resourceHelper = KoinJavaComponent.get(ResourceHelper.class);
    /**
     * Spacing in dp, converted to pixels for each button and applied as a right and bottom margin,
     * so buttons keep their gaps both along a row and after wrapping onto a new line.
     */
    private final int BUTTON_SEPARATION = 15;

    private List<PaymentMethodForRefine> paymentMethodsForRefine;

    private boolean isOnlinePayments;

    /**
     * Counts buttons added for methods that SpreedlyUtils says need filtering; addButtonsFilter
     * uses it to allow at most one such button.
     */
    int filteredButtonCount = 0;

    public FilterPaymentsView(Context context) {
        super(context);
        initView();
    }

    public FilterPaymentsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterPaymentsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Methods that do not need filtering always get a button. Among those that do, only the first
     * to arrive is added. For example, with two such methods, the first is added and the count
     * goes from 0 to 1, and the second is then skipped.
     */
    private void addButtonsFilter(PaymentMethodForRefine paymentMethod, LinearLayout.LayoutParams buttonParams) {
        if (SpreedlyUtils.requiresPaymentMethodFiltering(paymentMethod.getPaymentMethodId())) {
            if (filteredButtonCount < 1) {
                fbFilterButtonsContainer.addView(createButton(paymentMethod), buttonParams);
                filteredButtonCount++;
            }
        } else {
            fbFilterButtonsContainer.addView(createButton(paymentMethod), buttonParams);
        }
    }

    private FilterPaymentMethodButton createButton(PaymentMethodForRefine paymentMethodForRefine) {
        FilterPaymentMethodButton button = new FilterPaymentMethodButton(getContext());
        button.init(paymentMethodForRefine, isOnlinePayments);
        return button;
    }

    private void initView() {
        // Injection has to come first because the typeface call below dereferences fontsUtil.
        getUiComponent().inject(this);
        // Inflating with this as the root attaches the layout to this view. Binding then fills the
        // annotated fields, which the next two lines read.
        ButterKnife.bind(inflate(getContext(), com.renretix.R.layout.filter_channels_view, this));
        fontsUtil.applyTypeFace(fontsUtil.getExtraBold(), tvFiltersPaymentModeTitle);
        tvFiltersPaymentModeTitle.setVisibility(View.VISIBLE);
    }

    private void loadButtons() {
        // The same params object is passed for every button, so all buttons share one size rule
        // and one margin.
        LinearLayout.LayoutParams buttonLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.setMargins(0, 0, resourceHelper.convertDpsToPixels(BUTTON_SEPARATION), resourceHelper.convertDpsToPixels(BUTTON_SEPARATION));

        if ((paymentMethodsForRefine != null) && (!paymentMethodsForRefine.isEmpty())) {
            for (PaymentMethodForRefine paymentMethodForRefine : paymentMethodsForRefine) {
                addButtonsFilter(paymentMethodForRefine, buttonLayoutParams);
            }
        }
    }

    /**
     * Requires the application object to be RenreTix; any other application class fails the cast.
     */
    protected UiComponent getUiComponent() {
        return ((RenreTix) getContext().getApplicationContext())
                .getDaggerWrapper().getUiComponent();
    }

    /**
     * Selection is read from each model's own flag. A null list, before init or after init with
     * null, yields an empty result.
     */
    public List<PaymentMethodForRefine> getSelectedPaymentMethods() {
        List<PaymentMethodForRefine> result = new ArrayList<>();
        if (paymentMethodsForRefine == null) {
            return result;
        }
        for (PaymentMethodForRefine paymentMethodForRefine : paymentMethodsForRefine) {
            if (paymentMethodForRefine.isSelected()) {
                result.add(paymentMethodForRefine);
            }
        }
        return result;
    }

    public void init(
        List<PaymentMethodForRefine> paymentMethodsForRefine,
        boolean isOnlinePayments
    ) {
        this.paymentMethodsForRefine = paymentMethodsForRefine;
        this.isOnlinePayments = isOnlinePayments;
        // A null list and an empty list are treated alike: the view collapses with GONE and takes
        // no space in the parent.
        if ((paymentMethodsForRefine == null) || (paymentMethodsForRefine.size() == 0)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The flag also goes to every button through createButton, so the title and the
            // buttons agree on the payment mode.
            if (isOnlinePayments) {
                tvFiltersPaymentModeTitle.setText(getContext().getString(com.renretix.shoplist.R.string.checkout_online_payment_selected));
            } else {
                tvFiltersPaymentModeTitle.setText(getContext().getString(com.renretix.shoplist.R.string.dialog_payment_chooser_delivery));
            }
            loadButtons();
        }
    }

    /**
     * Only the models' flags are cleared; the button views are not touched here.
     */
    public void restoreDefaults() {
        for (PaymentMethodForRefine paymentMethodForRefine : getSelectedPaymentMethods()) {
            paymentMethodForRefine.setSelected(false);
        }
    }
}
