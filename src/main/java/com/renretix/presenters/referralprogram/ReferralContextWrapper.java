/*
 * Builds the texts and Android intents used to share a referral code: a title showing the advocate
 * reward, a multi-part description, an ACTION_SEND intent carrying the share message, the apps
 * able to handle that intent, and a clipboard copy of the code. Every money amount goes through
 * getCurrencyAndValue, which puts the session's currency symbol in front of the value formatted
 * with the "#" pattern. getDescription builds optional fragments that are empty strings when their
 * source value is missing, zero or negative, and buildDescription picks a sentence layout from
 * which fragments are empty. verticalTextManager is set by field injection after construction and
 * is read only when business types are present.
 */
package com.renretix.presenters.referralprogram;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.renretix.R;
import com.renretix.models.models.Session;
import com.renretix.models.models.referral.Referral;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.utils.BusinessTypeTextUtils;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

public class ReferralContextWrapper {

    /**
     * Label given to the ClipData; it names the clip, while the pasted text is the code alone.
     */
    private final String COPY_LABEL = "COPY_LABEL";
    /**
     * The "#" pattern prints no fraction digits and no grouping separators, and DecimalFormat
     * rounds half-even by default, so 12.5 prints as "12", 13.5 as "14" and 1500.0 as "1500".
     */
    private final String DECIMAL_FORMAT_PATERN = "#";
    private final String EMPTY_VALUE = "";
    /**
     * Field-injected rather than passed to the constructor, so it is null until the members
     * injector runs after construction.
     */
    @Inject
    VerticalTextManager verticalTextManager;
    private DecimalFormat decimalFormat;
    private Context context;
    private Session session;

    @Inject
    public ReferralContextWrapper(Context context, Session session) {
        this.context = context;
        this.session = session;
        decimalFormat = new DecimalFormat(DECIMAL_FORMAT_PATERN);
    }

    /**
     * Each argument is an already formatted fragment, empty when absent. No country and no usage
     * limit but a minimum order uses the country/minimum-order template with two values; no
     * country, usage limit or minimum order gives the award text plus a period; no country and no
     * minimum order gives the award text, ". " and the usage text; every other mix, including any
     * non-empty country, fills the four-slot template, where missing pieces arrive as empty
     * strings.
     */
    private String buildDescription(String friendDiscount, String businessTypesText, String parninerDiscount, String minimumOrderValue, String countryName, String couponUsages) {
        String intermediateText = String.format(context.getString(R.string.str_awards_format_text), friendDiscount, businessTypesText, parninerDiscount);
        String fullDescription;

        // The branch order matters: the second condition also matches this case, so swapping them
        // would drop the minimum-order text.
        if (countryName.isEmpty() && couponUsages.isEmpty() && !minimumOrderValue.isEmpty()) {
            fullDescription = String.format(context.getString(R.string.str_is_valid_country_text), intermediateText, minimumOrderValue);
        } else if (countryName.isEmpty() && couponUsages.isEmpty()) {
            fullDescription = String.format("%s.", intermediateText);
        } else if (countryName.isEmpty() && minimumOrderValue.isEmpty()) {
            fullDescription = String.format("%s. %s", intermediateText, couponUsages);
        } else {
            fullDescription = String.format(context.getString(R.string.str_buid_raf_description_format_text), intermediateText, countryName, minimumOrderValue, couponUsages);
        }
        return fullDescription;
    }

    /**
     * Fills the advocate-award template with the advocate reward as currency text.
     */
    private String getAdvocateAwardText(double parninerDiscount) {
        return String.format(context.getString(R.string.str_advocate_award_text), getCurrencyAndValue(parninerDiscount));
    }

    /**
     * A null or empty list gives ""; otherwise the result is "en", a space, then the joined type
     * names from BusinessTypeTextUtils.
     */
    private String getBusinessTypesText(List<String> businessTypes) {
        String businessText = EMPTY_VALUE;
        String prefix = "en";
        String formattedBusinessTypes;

        if (businessTypes != null && !businessTypes.isEmpty()) {
            formattedBusinessTypes = BusinessTypeTextUtils.getFormattedBusinessTypes(businessTypes, verticalTextManager, false);
            businessText = String.format("%s%s%s", prefix, " ", formattedBusinessTypes);
        }

        return businessText;
    }

    /**
     * A null or empty country name gives "", which buildDescription reads as no country
     * restriction.
     */
    private String getCountryText(String countryName) {
        String countryText = EMPTY_VALUE;
        if (countryName != null && !countryName.isEmpty()) {

            countryText = String.format(context.getString(R.string.str_description_country_text), countryName);
        }
        return countryText;
    }

    private String getCouponUsages(int couponUsages) {
        return String.valueOf(couponUsages);
    }

    /**
     * Only a positive usage limit produces text; zero or a negative limit gives "".
     */
    private String getCouponUsagesText(int couponUsages) {
        String couponUsagesText = EMPTY_VALUE;
        if (couponUsages > 0) {
            couponUsagesText = String.format(context.getString(R.string.str_description_coupon_usages_text), getCouponUsages(couponUsages));
        }
        return couponUsagesText;
    }

    /**
     * The symbol is joined directly to the number with no space, so a symbol "€" and 12.5 give
     * "€12".
     */
    private String getCurrencyAndValue(Double value) {
        return session.getCurrencySymbol().concat(String.valueOf(decimalFormat.format(value)));
    }

    private String getFriendAwardText(double friendDiscount) {
        return String.format(context.getString(R.string.str_friend_award_text), getCurrencyAndValue(friendDiscount));
    }

    /**
     * The share message embeds the code and the friend reward, while the title uses the advocate
     * reward; the MIME type comes from a string resource.
     */
    private Intent getIntent(Referral referral) {
        String discount = getCurrencyAndValue(referral.getFriendReward());
        String message = getMessage(referral.getCode(), discount);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType(context.getString(R.string.str_intent_type_referral));
        return sendIntent;
    }

    private String getMessage(String code, String discount) {
        return String.format(context.getString(R.string.str_message_share_referral), code, discount);
    }

    /**
     * Only a positive minimum order value produces text; zero or negative gives "".
     */
    private String getMinOrderValueText(double minimumOrderValue) {
        String minOrderValueText = EMPTY_VALUE;
        if (minimumOrderValue > 0) {
            minOrderValueText = String.format(context.getString(R.string.str_description_mov_text), getCurrencyAndValue(minimumOrderValue));
        }
        return minOrderValueText;
    }

    /**
     * Looks the id up in the session's country map; an unknown id gives "", which getCountryText
     * then turns into "".
     */
    private String getValidCouponCountry(long couponCountryId) {
        return session.getAvailableCountries().get(couponCountryId) != null ? session.getAvailableCountries().get(couponCountryId).getName() : EMPTY_VALUE;
    }


    /**
     * Replaces whatever clip is on the primary clipboard with the plain-text code.
     */
    public void copyCode(String code) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(COPY_LABEL, code);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * All six fragments are built first, each on its own, and buildDescription then chooses the
     * layout from which ones came back empty.
     */
    public String getDescription(Referral referral) {
        String friendDiscountText = getFriendAwardText(referral.getFriendReward());
        String businessTypesText = getBusinessTypesText(referral.getBusinessTypes());
        String partnerDiscount = getAdvocateAwardText(referral.getAdvocateReward());
        String couponUsages = getCouponUsagesText(referral.getUsageLimit());
        String minimumOrderValue = getMinOrderValueText(referral.getMinimumOrderValue());
        // The country goes through two steps: id to name, or "" when unknown, then name to
        // sentence, or "" when the name is empty.
        String countryName = getCountryText(getValidCouponCountry(referral.getCountryId()));

        return buildDescription(friendDiscountText, businessTypesText, partnerDiscount, minimumOrderValue, countryName, couponUsages);
    }

    public Intent getGenericIntentShare(Referral referral) {
        return getIntent(referral);
    }

    /**
     * Uses the same ACTION_SEND intent as getGenericIntentShare; MATCH_DEFAULT_ONLY keeps only
     * activities that accept CATEGORY_DEFAULT, and the list is empty when none match.
     */
    public List<ResolveInfo> getShareIntentOptions(Referral referral) {
        Intent sendIntent = getIntent(referral);
        PackageManager packageManager = context.getPackageManager();

        return packageManager.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * Formats the advocate reward into the title template, for example "€5" for a reward of 5.0
     * with the symbol "€".
     */
    public String getTitle(Referral referral) {
        String discount = getCurrencyAndValue(referral.getAdvocateReward());
        return String.format(context.getString(R.string.str_title_referral), discount);
    }

}
