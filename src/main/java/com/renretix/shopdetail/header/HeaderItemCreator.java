/*
 * Builds the banner rows of a shop header. Each create method inflates either the dual or the
 * single promotion layout, fills it through HeaderDualDescriptionItem or
 * HeaderSingleDescriptionItem with a HeaderItemViewModel, and appends it to the given
 * RelativeLayout. Every call adds one more child. Most methods also put a message type, with
 * origin "header", into the shared ShownMessagesTracking map; the discount and push promotion rows
 * record nothing.
 */
package com.renretix.shopdetail.header;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import com.renretix.R;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.utils.Pair;
import com.renretix.shopdetail.tracking.ShownMessagesTracking;
import com.renretix.utils.CalendarUtil;
import com.renretix.utils.ShopUtils;

import javax.inject.Inject;

public class HeaderItemCreator {
    private LayoutInflaterHelper layoutInflaterHelper;
    private ShopUtils shopUtils;
    private Context context;

    @Inject
    public HeaderItemCreator(
            final Context context,
            final LayoutInflaterHelper layoutInflaterHelper,
            final ShopUtils shopUtils) {
        this.layoutInflaterHelper = layoutInflaterHelper;
        this.shopUtils = shopUtils;
        this.context = context;
    }

    public void createHeaderClosedItem(final RelativeLayout linearLayout, @StringRes final int textId) {
        // The row is bound first and only then added to the parent by the addView call at the end
        // of the method. This pattern repeats in every create method.
        View view = layoutInflaterHelper.inflate(R.layout.item_dual_promotion_header, linearLayout, false);
        HeaderDualDescriptionItem itemHeader = new HeaderDualDescriptionItem(view);
        String description = context.getResources().getString(textId);
        String nexo = context.getResources().getString(R.string.profile_closed_restaurant_nexo);
        // textId lets the caller choose the closure wording in red, while the second line is
        // always the fixed closed-restaurant text in the primary colour.
        itemHeader.bindView(new HeaderItemViewModel(description, nexo,
                context.getResources().getColor(R.color.error), context.getResources().getColor(R.color.primary)));
        linearLayout.addView(view);
        // Records closed_today whatever textId was passed.
        ShownMessagesTracking.Companion.getMessagesForTracking().put(ShownMessagesTracking.MSG_TYPE.closed_today.toString(), ShownMessagesTracking.MSG_ORIGIN.header.toString());
    }

    public void createHeaderClosedOrDeletedItem(RelativeLayout linearLayout) {
        View view = layoutInflaterHelper.inflate(R.layout.item_dual_promotion_header, linearLayout, false);
        HeaderDualDescriptionItem itemHeader = new HeaderDualDescriptionItem(view);
        String description = context.getResources().getString(R.string.profile_closed_or_delete_restaurant);
        // Uses the dual layout with the two-argument model, so the nexo TextView gets whatever
        // that constructor leaves in the model.
        itemHeader.bindView(new HeaderItemViewModel(description, context.getResources().getColor(R.color.error)));
        linearLayout.addView(view);
        ShownMessagesTracking.Companion.getMessagesForTracking().put(ShownMessagesTracking.MSG_TYPE.closed_profile.toString(), ShownMessagesTracking.MSG_ORIGIN.header.toString());
    }

    public void createHeaderDiscountItem(RelativeLayout linearLayout, Shop shop) {
        View view = layoutInflaterHelper.inflate(R.layout.item_dual_promotion_header, linearLayout, false);
        HeaderDualDescriptionItem itemHeader = new HeaderDualDescriptionItem(view);
        // The resource is chosen by shopUtils.getDiscountTag(shop), and the percent sign is passed
        // as an argument. For example, a discount of 15 fills the placeholder with "15%", so the %
        // is never read as a format specifier.
        String description = String.format(context.getString(shopUtils.getDiscountTag(shop)), shop.getDiscount() + "%");
        // String.format with no arguments still parses the text as a format string, so a literal
        // percent in this resource would have to be written as %%.
        String nexo = String.format(context.getString(R.string.available_some_products));
        // Both lines share one turquoise colour.
        int color = context.getResources().getColor(R.color.turquoise_text);
        itemHeader.bindView(new HeaderItemViewModel(description, nexo, color, color));
        linearLayout.addView(view);
    }

    public void createHeaderNoDeliveryItem(RelativeLayout linearLayout) {
        View view = layoutInflaterHelper.inflate(R.layout.item_dual_promotion_header, linearLayout, false);
        HeaderDualDescriptionItem itemHeader = new HeaderDualDescriptionItem(view);
        String description = context.getResources().getString(R.string.no_delivery_momentarily);
        // Same two-argument pattern as the closed-or-deleted row, here in orange. It is tracked as
        // momentarily_closed.
        itemHeader.bindView(new HeaderItemViewModel(description, context.getResources().getColor(R.color.orange)));
        linearLayout.addView(view);
        ShownMessagesTracking.Companion.getMessagesForTracking().put(ShownMessagesTracking.MSG_TYPE.momentarily_closed.toString(), ShownMessagesTracking.MSG_ORIGIN.header.toString());
    }

    public void createHeaderOpensLaterItem(RelativeLayout linearLayout, boolean isPreOrder, String openNextDay[]) {
        View view = layoutInflaterHelper.inflate(R.layout.item_dual_promotion_header, linearLayout, false);
        HeaderDualDescriptionItem itemHeader = new HeaderDualDescriptionItem(view);
        // The first value of the pair is the orange description and the second is the
        // primary-coloured nexo line. Both are built from isPreOrder and openNextDay.
        Pair<String, String> pair = CalendarUtil.closeHeaderText(context, isPreOrder, openNextDay);
        itemHeader.bindView(new HeaderItemViewModel(pair.getFirst(), pair.getSecond(),
                context.getResources().getColor(R.color.orange), context.getResources().getColor(R.color.primary)));
        linearLayout.addView(view);

        // The tracked type follows isPreOrder: preorder when true, opens_later otherwise.
        if (isPreOrder) {
            ShownMessagesTracking.Companion.getMessagesForTracking().put(ShownMessagesTracking.MSG_TYPE.preorder.toString(), ShownMessagesTracking.MSG_ORIGIN.header.toString());
        } else {
            ShownMessagesTracking.Companion.getMessagesForTracking().put(ShownMessagesTracking.MSG_TYPE.opens_later.toString(), ShownMessagesTracking.MSG_ORIGIN.header.toString());
        }
    }

    public void createHeaderPushPromotionItem(RelativeLayout linearLayout, final String text, final int color) {
        // color goes into the model as is, like the getColor results above, so it must be a
        // resolved colour value and not a resource id.
        View view = layoutInflaterHelper.inflate(R.layout.item_single_promotion_header, linearLayout, false);
        HeaderSingleDescriptionItem itemHeader = new HeaderSingleDescriptionItem(view);
        itemHeader.bindView(new HeaderItemViewModel(text, color));
        linearLayout.addView(view);
    }

    public void createHeaderZeroShippingItem(RelativeLayout linearLayout, String description) {
        View view = layoutInflaterHelper.inflate(R.layout.item_single_promotion_header, linearLayout, false);
        HeaderSingleDescriptionItem itemHeader = new HeaderSingleDescriptionItem(view);
        // Blue single-line row, tracked as free_delivery_basket_size.
        itemHeader.bindView(new HeaderItemViewModel(description, context.getResources().getColor(R.color.blue)));
        linearLayout.addView(view);
        ShownMessagesTracking.Companion.getMessagesForTracking().put(ShownMessagesTracking.MSG_TYPE.free_delivery_basket_size.toString(), ShownMessagesTracking.MSG_ORIGIN.header.toString());
    }
}
