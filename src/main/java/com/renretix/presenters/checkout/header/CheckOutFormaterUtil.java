/*
 * Static helpers that turn prices into display strings for the checkout header, either as a bare
 * currency-prefixed amount or inside localized resource messages.
 */
package com.renretix.presenters.checkout.header;

import android.content.Context;

import com.renretix.R;

import java.text.DecimalFormat;

public class CheckOutFormaterUtil {
    public static String getPriceFormatted(String currencySymbol, double price) {
        // The "#.##" pattern keeps at most two decimals, drops trailing zeros and uses no
        // grouping. In a locale with a dot separator, ("$", 12.0) gives "$12" and ("$", 3.456)
        // gives "$3.46".
        DecimalFormat formatter = new DecimalFormat("#.##");
        return currencySymbol + formatter.format(price);

    }


    public static String getShippingPriceChangeMessage(Context context, String currencySymbol, double price) {
        // Zero or negative prices produce the free-shipping message instead of an amount.
        if(price > 0) {
            DecimalFormat formatter = new DecimalFormat("#.##");
            String formattedCurrencySymbol = currencySymbol + formatter.format(price);
            return context.getString(R.string.checkout_changed_shipping_price1) + " " + formattedCurrencySymbol + " " + context.getString(R.string.checkout_changed_shipping_price2);
        } else {
            return context.getString(R.string.checkout_changed_shipping_price_for_free);
        }
    }

    public static String getDiscountToShowFromPriceValue(String currencySymbol, double price) {
        // Non-positive prices give the literal "$0", ignoring currencySymbol; a price of 5.5 with
        // "$" gives "-$5.5".
        return price > 0 ? "-" + getPriceFormatted(currencySymbol, price) : "$0";
    }

    public static String getVoucherTitle(Context context, String voucherCode) {
        return context.getString(R.string.promotional_code_formatted, voucherCode);
    }

    public static String getStampRemainedPositiveBalance(Context context, String currencySymbol, double price) {
        DecimalFormat formatter = new DecimalFormat("#.##");
        String formattedPrice = currencySymbol+ formatter.format(price);
        return context.getString(R.string.stamps_free_flow_availableCreditMessage, formattedPrice);

    }
}
