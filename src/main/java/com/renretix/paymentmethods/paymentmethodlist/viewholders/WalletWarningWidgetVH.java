package com.renretix.paymentmethods.paymentmethodlist.viewholders;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;

/**
 * WalletWarningWidgetVH is a child of BasePaymentMethodVH that represents the Wallet Warning Payment Method item
 */

public class WalletWarningWidgetVH extends BasePaymentMethodVH {

    /**
     * This flag is static, so it is shared by every instance. It holds the last applied
     * visibility, and holders created later start in that state.
     */
    private static boolean showWarning;
    private PaymentState paymentState;

    public WalletWarningWidgetVH(View itemView, PaymentState paymentState) {
        super(itemView);
        this.paymentState = paymentState;
        setVisibility(itemView, showWarning ? View.VISIBLE : View.GONE);
    }

    private static void setVisibility(View warningWidget, int visibility) {
        warningWidget.setVisibility(visibility);
        // The cast requires the widget to be laid out directly in a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) warningWidget.getLayoutParams();
        if (visibility == View.VISIBLE) {
            // A visible warning gets a 16dp margin on all four sides.
            int walletWarningMargin = (int)warningWidget.getResources().getDimension(R.dimen.dimen_16dp);
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            layoutParams.setMargins(walletWarningMargin, walletWarningMargin, walletWarningMargin, walletWarningMargin);
            showWarning = true;
        } else {
            layoutParams.height = 0; //the view sets its height to 0 else it is invisible but still uses some space.
            layoutParams.width = 0;
            layoutParams.setMargins(0,0,0,0);
            showWarning = false;
        }
        warningWidget.setLayoutParams(layoutParams);
    }

    public static void showWarning(AppCompatActivity activity, int visibility) {
        View warningWidget = activity.findViewById(R.id.walletWarningWidget);
        // When the widget is not in the activity, the flag records the visibility that was
        // asked for. The next holder created starts in that state.
        if (warningWidget == null) {
            showWarning = visibility == View.VISIBLE;
        } else {
            setVisibility(warningWidget, visibility);
        }
    }

    @Override
    public void bindView(BasePaymentMethodListVM basePaymentMethodFilterListVM, BasePaymentMethodListVM paymentMethodFilterListVM) {
        PaymentMethod selectedPaymentMethod = paymentState.getSelectedPaymentMethod();
        // bind only ever hides the warning. Showing it again depends on the static flag or on
        // showWarning.
        if (selectedPaymentMethod != null && selectedPaymentMethod.isOnline()) {
            setVisibility(itemView, View.GONE);
        }
    }

    @Override
    public void setSelected(boolean isSelected) {
    }
}
