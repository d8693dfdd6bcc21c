/*
 * Binds the shop and order fields that pending and confirmed order rows share in a paged list.
 * bindView unwraps either view model to its OrdersListData, and loadView then runs a fixed
 * sequence: logo, discount tag, shop name, formatted registration date, payment method, open or
 * closed status, and product lines. The discount, status and product views have their visibility
 * set on every bind, so a recycled holder does not show the previous order's state. Subclasses
 * call bindView first and then fill their own views, such as the buttons in buttonsContainer,
 * which this class never touches. Image loading, discount and closed-state texts, and fonts come
 * from the collaborators passed to the constructor.
 */
package com.renretix.userorders.oldversion.adapter.viewholders;

import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.renretix.baseui.components.views.imageview.RoundedImageView;
import com.renretix.baseui.deprecated.pager.PagedViewHolder;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.UIViewsUtil;
import com.renretix.checkout.R;
import com.renretix.models.models.shopping.OrderListDataMinimized;
import com.renretix.models.models.shopping.OrdersListData;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.utils.DateFormatter;
import com.renretix.userorders.oldversion.adapter.viewmodels.ConfirmedOrderViewModel;
import com.renretix.userorders.oldversion.adapter.viewmodels.PendingOrderViewModel;
import com.renretix.utils.DoubleHelper;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import java.util.List;
import java.util.Locale;

public class OrderViewHolder extends PagedViewHolder {

    @BindView(R.id.image_view_logo)
    protected RoundedImageView logoRoundedImageView;

    @BindView(R.id.image_view_closed_alpha)
    protected RoundedImageView logoAlphaRoundedImageView;

    @BindView(com.mobmedianet.appetito24.R.id.text_view_vip)
    protected TextView vipTextView;

    @BindView(R.id.text_view_name)
    protected AppCompatTextView nameTextView;

    @BindView(com.renretix.chat.R.id.content_layout)
    protected LinearLayout contentLinearLayout;

    @BindView(com.renretix.home.R.id.text_view_date)
    protected AppCompatTextView dateTextView;

    @BindView(com.renretix.R.id.text_view_payment)
    protected TextView paymentTextView;

    @BindView(R.id.text_view_separator)
    protected TextView separatorTextView;

    @BindView(com.mobmedianet.appetito24.R.id.text_view_discount)
    protected TextView discountTextView;

    @BindView(R.id.buttons_container)
    protected ConstraintLayout buttonsContainer;

    @BindView(R.id.content_info_card)
    protected RelativeLayout contentInfoCard;

    private ImageLoader imageLoader;
    private ShopUtils shopUtils;
    private FontsUtil fontsUtil;

    public OrderViewHolder(View itemView, ImageLoader imageLoader, ShopUtils shopUtils, FontsUtil fontsUtil) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.shopUtils = shopUtils;
        this.fontsUtil = fontsUtil;
    }

    @Override
    public void bindView(Object item) {
        // Items of any other type leave the row untouched.
        if (item instanceof PendingOrderViewModel) {
            loadView(((PendingOrderViewModel) item).getOrdersListData());
        } else if (item instanceof ConfirmedOrderViewModel) {
            loadView(((ConfirmedOrderViewModel) item).getOrdersListData());
        }
    }

    private void loadView(OrdersListData ordersListData) {
        Shop shop = ordersListData.getShop();
        loadLogo(shopUtils.getLogoImageUrl(shop.getLogo()));
        addDiscountTag(shop.getDiscount(), shopUtils.getDiscountTag(shop));
        loadTitle(shop.getName());
        // Converts a timestamp in the ISO-style pattern with a literal Z suffix into
        // day/month/two-digit-year followed by 24-hour time.
        loadDate(DateFormatter.formatDate(ordersListData.getRegisteredDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yy, HH:mm"));
        loadPayment(ordersListData.getPaymentMethodDescription());
        // Splits the next opening date-time into its date and time parts
        String[] nextHour =
                (shop.getNextHour() != null && shop.getNextHour().contains("T")) ? shop.getNextHour().split("T") : new String[0];
        loadStatus(shop.isOpen(), shop.willOpenLater(),
                shop.isClosedForDemand(), nextHour, shop.isShopClosedOrDeleted(), shopUtils.getShopClosedText(shop));
        loadDetails(ordersListData.getDetailsMinimized());
    }

    private void loadLogo(String logo) {
        imageLoader.load(logo).into(logoRoundedImageView);
    }

    private void loadTitle(String title) {
        nameTextView.setText(title);
    }

    private void loadDate(String dateText) {
        dateTextView.setText(dateText);
    }

    private void loadPayment(String paymentMethod) {
        // The payment text and its separator are shown on every bind, even when the description is
        // empty.
        paymentTextView.setVisibility(View.VISIBLE);
        separatorTextView.setVisibility(View.VISIBLE);
        paymentTextView.setText(paymentMethod);
    }

    private void loadStatus(final boolean isOpen, final boolean willOpenLater, boolean isClosedForDemand, String[] nextHour, boolean isClosedOrDelete, @StringRes int closedResourceId) {
        // The closed overlay and the card alpha are reset before the branches run, because only
        // some of the closed branches set them again.
        logoAlphaRoundedImageView.setVisibility(View.GONE);
        contentInfoCard.setAlpha(1f);
        // A closed shop gets exactly one message, chosen in this priority order: closed for
        // demand, opens later, closed or deleted, then the generic closed text.
        if (!isOpen) {
            vipTextView.setVisibility(View.VISIBLE);
            if (isClosedForDemand) {
                vipTextView.setText(com.renretix.R.string.no_delivery_momentarily);
                UIViewsUtil.restoreTextView(vipTextView, com.renretix.R.style.text_view_orange_bold_twelve);
            } else if (willOpenLater) {
                // Example: a time part of "21:30:00" splits into 21, 30 and 00, so the label
                // becomes the closed-by-now text followed by " 21:30".
                if (nextHour.length > 0) {
                    String hour = itemView.getContext().getString(com.renretix.R.string.closed_by_now);
                    String[] nextHourParts = nextHour[1].split(":");
                    if (nextHourParts.length > 0) {
                        hour = hour + " " + nextHourParts[0] + ":" + nextHourParts[1];
                    }
                    vipTextView.setText(hour);
                } else {
                    // With no known opening time the label keeps its space in the layout but shows
                    // nothing.
                    vipTextView.setVisibility(View.INVISIBLE);
                }
                UIViewsUtil.restoreTextView(vipTextView, com.renretix.R.style.text_view_orange_bold_twelve);
            } else if (isClosedOrDelete) {
                vipTextView.setText(com.renretix.R.string.shop_state_closed_or_delete);
                logoAlphaRoundedImageView.setVisibility(View.VISIBLE);
                UIViewsUtil.restoreTextView(vipTextView, com.renretix.R.style.text_view_error_bold_thirteen);
                // Only the closed-or-deleted case dims the whole card to half opacity; the generic
                // closed case shows the overlay but keeps full opacity.
                contentInfoCard.setAlpha(0.5f);
            } else {
                vipTextView.setText(closedResourceId);
                logoAlphaRoundedImageView.setVisibility(View.VISIBLE);
                UIViewsUtil.restoreTextView(vipTextView, com.renretix.R.style.text_view_error_bold_thirteen);
            }
        } else {
            vipTextView.setVisibility(View.GONE);
        }
    }

    private void addDiscountTag(double discount, @StringRes int discountTag) {
        // A zero or negative discount hides the tag and leaves its old text unchanged.
        boolean hasDiscount = discount > 0;
        if (hasDiscount) {
            // The number is formatted with Locale.US, so the decimal separator is a dot on every
            // device, using the pattern DoubleHelper picks for this value. A percent sign is
            // appended, and the result fills the placeholder in the discountTag string.
            discountTextView.setText(String.format(itemView.getContext().getString(discountTag),
                    String.format(Locale.US, DoubleHelper.getDecimalFormatString(discount), discount) + "%"));
        }
        discountTextView.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
    }

    private void addProductItem(OrderListDataMinimized orderListDataMinimized) {
        // The ContextThemeWrapper applies the secondary text style to a TextView built in code,
        // since no layout is inflated for it.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(itemView.getContext(), com.renretix.R.style.text_view_secondary_regular_twelve);
        TextView productText = new TextView(contextThemeWrapper);

        productText.setId(com.renretix.R.id.lblOrderProduct);
        productText.setMaxLines(1);
        productText.setEllipsize(TextUtils.TruncateAt.END);
        // For example, quantity 2 and name "Pizza" give "2x Pizza", cut to one line with an
        // ellipsis at the end.
        productText.setText(String.format("%dx %s", orderListDataMinimized.getQuantity(), orderListDataMinimized.getProductName()));
        productText.setTypeface(fontsUtil.getRegular());

        contentLinearLayout.addView(productText);
    }

    private void loadDetails(List<OrderListDataMinimized> orderListDataMinimizeds) {
        // Clearing first keeps product lines from piling up across rebinds of a recycled holder;
        // an empty list hides the container.
        contentLinearLayout.removeAllViews();
        for (OrderListDataMinimized orderListDataMinimized : orderListDataMinimizeds) {
            addProductItem(orderListDataMinimized);
        }
        contentLinearLayout.setVisibility(orderListDataMinimizeds.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
