/*
 * Builds a shop summary card by inflating one layout into this RelativeLayout and filling it from
 * either an InfoCardUiModel or a raw Shop. Each loadView overload first stores shopId and favorite
 * in fields, then calls a series of private loaders. Those loaders set the logo, title, favourite
 * icon, rating, sponsor and new badges, delivery time, shipping text and open status on child
 * views looked up by id. Both overloads clear content_layout before appending tag rows, so a
 * reused card does not keep rows from the previous shop. Every constructor installs touch
 * listeners that send down events to callbacks the host sets through the onXTouched methods. The
 * title listener can also toggle the favourite state held in the fields.
 */
package com.renretix.activities.customviews.infocard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renretix.R
import com.renretix.activities.customviews.ratingview.RatingView
import com.renretix.baseui.components.views.imageview.RoundedImageView
import com.renretix.baseui.extensions.load
import com.renretix.baseui.utils.ImageSvgUtils
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.baseui.utils.ui.UIViewsUtil
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.extensions.favoritesClicked
import com.renretix.model.utils.URUGUAY_CODE
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.location.Country
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.stamps.Stamp
import com.renretix.models.models.utils.BusinessType
import com.renretix.models.utils.ShopShippingCostUtil
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import com.renretix.servicecore.repositories.ConfigurationRepository
import com.renretix.shopdetail.extension.getTextClosed
import com.renretix.shoplist.businesslogic.entities.ShopListFlags
import com.renretix.shoplist.businesslogic.managers.ShopListSupportFlagManager
import com.renretix.shoplist.view.customviews.CuisinesRowView
import com.renretix.shoplist.view.uimodels.infocard.ContentUiModel
import com.renretix.shoplist.view.uimodels.infocard.FooterUiModel
import com.renretix.shoplist.view.uimodels.infocard.HeaderUiModel
import com.renretix.shoplist.view.uimodels.infocard.InfoCardUiModel
import com.renretix.utils.DoubleHelper
import com.renretix.utils.ShopUtils
import java.util.ArrayList
import java.util.Locale
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Services are injected lazily through Koin. The flag properties below read
 * configurationRepository during construction, so Koin must already be able to resolve it when the
 * view is created.
 */
@Suppress("TooManyFunctions")
@Deprecated("Non-scalable implementation")
class InfoCardView : RelativeLayout, KoinComponent {
    private val shopUtils: ShopUtils by inject()
    private val configurationRepository: ConfigurationRepository by inject()
    private val fontsUtil: FontsUtil by inject()
    private val utilsShopShippingCost: ShopShippingCostUtil by inject()
    private val resourceHelper: ResourceHelper by inject()
    private val imageUrlProvider: ImageUrlProvider by inject()
    private val locationDataRepository: LocationDataRepository by inject()
    private val shopListSupportFlagManager: ShopListSupportFlagManager by inject()

    /**
     * Favourite state of the shop on display. loadView sets it and onFavoriteClick flips it, so
     * the icon, the tracking call and the host callback all see the toggled value.
     */
    private var favorite: Boolean = false
    /**
     * Id passed to the favourite tracking call and callback. It stays 0 until a loadView call.
     */
    private var shopId: Long = 0
    /**
     * No-op defaults mean touches that arrive before the host registers a callback do nothing.
     */
    private var onFavouriteTouched: (id: Long, isFavourite: Boolean) -> Unit = { _, _ -> }
    private var onLogoTouched: () -> Unit = {}
    private var onTitleTouched: () -> Unit = {}
    private var onRatingTouched: () -> Unit = {}
    /**
     * Origin label passed to favoritesClicked. Only the InfoCardUiModel overload replaces it, so
     * the Shop overload keeps the default or the last value set.
     */
    private var origin = "shop_list"

    /**
     * Both flags are read once per view. loadVip uses goldVipWhitelabel, and every rating
     * visibility rule uses ratingWhitelabel, so a configuration change only reaches views built
     * after it.
     */
    private val goldVipWhitelabel = configurationRepository.enabled("goldVip", true)
    private val ratingWhitelabel = configurationRepository.enabled("rating", true)

    /**
     * Each constructor inflates the layout before setTouchListeners, because the listeners are
     * attached to children that exist only after inflation.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.info_card_view, this)
        setTouchListeners()
    }

    /**
     * This is the constructor used when the view is inflated from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate(getContext(), R.layout.info_card_view, this)
        setTouchListeners()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        inflate(getContext(), R.layout.info_card_view, this)
        setTouchListeners()
    }

    /**
     * Inflates one tag row and appends it to content_layout. For a stamp channel the text is the
     * stamps progress string built from stamp.has and stamp.needed; for example, 3 and 10 fill its
     * two placeholders. With a null stamp, neither text nor icon is set, but the row is still
     * tinted and added.
     */
    private fun addChannelsTag(channel: Channel, stamp: Stamp?) {
        val tagsConf = inflate(context, R.layout.restaurant_infocard_content_item, null)
        val image = tagsConf!!.findViewById<ImageView?>(R.id.content_infocard_image_tags)
        val text = tagsConf.findViewById<TextView?>(R.id.content_infocard_text_tags)
        // The icon URL is the S3 image base from imageUrlProvider with the channel's iconCard path
        // appended.
        val iconUrl = imageUrlProvider.getS3Image() + channel.iconCard

        if (channel.isStampChannel) {
            stamp?.let {
                text.text = context.getString(R.string.stamps_results_hasStampsTag, stamp.has.toString(), stamp.needed.toString())
                image.load(iconUrl)
            }
        } else {
            text.text = channel.name
            image.load(iconUrl)
        }
        // Color.parseColor throws IllegalArgumentException for an iconColor it cannot parse, and
        // that ends the whole card bind.
        image.setColorFilter(Color.parseColor(channel.iconColor))

        text.setTextColor(Color.parseColor(channel.iconColor))

        val layout = findViewById<LinearLayout>(R.id.content_layout)
        layout.addView(tagsConf)
    }

    /**
     * Adds a CuisinesRowView built from the category names. loadView calls this right after
     * clearing content_layout, so it becomes the first row.
     */
    private fun addCuisines(foodCategories: List<String>) {
        val cuisinesView = CuisinesRowView(context)
        cuisinesView.setCuisines(foodCategories)
        val layout = findViewById<LinearLayout>(R.id.content_layout)
        layout.addView(cuisinesView)
    }

    /**
     * Discount row for the Shop path. Zero or negative discounts add nothing. The number is
     * formatted with the pattern DoubleHelper returns for it under Locale.US, so the decimal
     * separator is a dot. A percent sign is then appended, and the result fills the tag string's
     * placeholder.
     */
    private fun addDiscountTag(discount: Double, @StringRes tag: Int) {
        if (discount > 0) {
            val tagsDisc = LayoutInflater.from(context).inflate(R.layout.restaurant_infocard_content_item, null)
            val image = tagsDisc.findViewById<ImageView>(R.id.content_infocard_image_tags)
            val text = tagsDisc.findViewById<TextView>(R.id.content_infocard_text_tags)
            // Discount rows carry text only, no icon.
            image.visibility = View.GONE
            text.text = String.format(context.getString(tag), String.format(Locale.US, DoubleHelper.getDecimalFormatString(discount), discount) + "%")
            text.setTextColor(ContextCompat.getColor(context, R.color.turquoise_text))
            text.typeface = fontsUtil.bold

            val layout = findViewById<LinearLayout>(R.id.content_layout)
            layout.addView(tagsDisc)
        }
    }

    /**
     * Channel variant of the discount row. It has no positive check of its own because
     * loadChannels calls it only when the discount is above 0. The text takes the channel colour
     * instead of turquoise.
     */
    private fun addDiscountTag(channel: Channel, discount: Double, @StringRes tag: Int) {
        val tagsDisc = LayoutInflater.from(context).inflate(R.layout.restaurant_infocard_content_item, null)
        val image = tagsDisc.findViewById<ImageView>(R.id.content_infocard_image_tags)
        val text = tagsDisc.findViewById<TextView>(R.id.content_infocard_text_tags)
        image.visibility = View.GONE
        text.text = String.format(context.getString(tag), String.format(Locale.US, DoubleHelper.getDecimalFormatString(discount), discount) + "%")
        text.setTextColor(Color.parseColor(channel.iconColor))
        text.typeface = fontsUtil.bold

        val layout = findViewById<LinearLayout>(R.id.content_layout)
        layout.addView(tagsDisc)
    }

    /**
     * Picks the payment row format by the selected country. A match with URUGUAY_CODE gives one
     * logo per online method; any other country gives a single generic online-payment tag.
     */
    private fun addPaymentMethods(paymentMethods: ArrayList<PaymentMethod>, onlinePaymentsChannel: Channel?) {
        val currentCountry: Country? = locationDataRepository.selectedCountry
        if (currentCountry?.isThis(URUGUAY_CODE).toNotNullable()) {
            addPaymentMethodsUruguay(paymentMethods)
        } else {
            addPaymentMethodsOtherCountries(paymentMethods, onlinePaymentsChannel)
        }
    }

    /**
     * Adds one row with the channel icon and the online-payment text, but only when the channel is
     * non-null and at least one method isOnline. An empty list adds nothing.
     */
    private fun addPaymentMethodsOtherCountries(paymentMethods: java.util.ArrayList<PaymentMethod>, onlinePaymentsChannel: Channel?) {
        val isOnlinePaymentMethodsEnabled = paymentMethods.any { it.isOnline }
        onlinePaymentsChannel?.let {
            if (isOnlinePaymentMethodsEnabled) {
                val tagsConf = inflate(context, R.layout.restaurant_infocard_content_item, null)
                val image = tagsConf!!.findViewById<ImageView?>(R.id.content_infocard_image_tags)
                val text = tagsConf.findViewById<TextView?>(R.id.content_infocard_text_tags)
                text.text = context.getString(R.string.online_payment_method_information)
                val imageUrl = imageUrlProvider.getS3Image() + it.iconCard
                image.load(imageUrl)
                val layout = findViewById<LinearLayout>(R.id.content_layout)
                layout.addView(tagsConf)
            }
        }
    }

    /**
     * Builds a horizontal strip of logos, one per online method that has at least one option.
     * Every ImageView reuses imageLayoutParam, so each gets the same end margin and wrap width,
     * and maxWidth caps it at 40dp.
     */
    private fun addPaymentMethodsUruguay(paymentMethods: java.util.ArrayList<PaymentMethod>) {
        val imageLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageLayoutParam.marginEnd = resourceHelper.getDimensionPixelSize(R.dimen.dimen_8dp)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resourceHelper.getDimensionPixelSize(R.dimen.two_standard_size))
        layoutParams.setMargins(0, 0, 0, resourceHelper.getDimensionPixelSize(R.dimen.dimen_3dp))

        val paymentMethodsOnlineLayout = LinearLayout(context)
        paymentMethodsOnlineLayout.layoutParams = layoutParams
        paymentMethodsOnlineLayout.orientation = LinearLayout.HORIZONTAL

        paymentMethods.forEach { paymentMethod ->
            if (paymentMethod.isOnline &&
                paymentMethod.options != null &&
                paymentMethod.options.isNotEmpty()
            ) {
                val imageView = ImageView(context)
                imageView.layoutParams = imageLayoutParam
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageView.adjustViewBounds = true
                imageView.maxWidth = resourceHelper.getDimensionPixelSize(R.dimen.dimen_40dp)
                // Only the first option's image is shown for each method.
                val imageUrl = imageUrlProvider.getS3OnlinePaymentMethodsResult(paymentMethod.options[0].image.orEmpty())
                imageView.load(imageUrl)
                paymentMethodsOnlineLayout.addView(imageView)
            }
        }

        // The strip is attached only if at least one logo was added, so an empty strip takes no
        // space.
        if (paymentMethodsOnlineLayout.childCount > 0) {
            val layout = findViewById<LinearLayout>(R.id.content_layout)
            layout.addView(paymentMethodsOnlineLayout)
        }
    }

    /**
     * Walks the channels in order and adds at most one row per card-visible channel, because when
     * takes only the first matching branch. With discount 10, a discount channel becomes a
     * discount tag even if its id is in channelsIds; with discount 0, it falls through to the
     * later checks. Other channels need their id in channelsIds, except the online-payment
     * channel. An express channel that is not the online-payment channel adds no row here.
     */
    private fun loadChannels(channels: List<Channel>, channelsIds: List<Int>, stamp: Stamp?, discount: Double, paymentMethods: ArrayList<PaymentMethod>, @StringRes tag: Int) {
        channels.forEach { channel ->
            if (channel.cardVisible) {
                when {
                    discount > 0 && channel.isDiscountChannel -> addDiscountTag(channel, discount, tag)
                    channelsIds.contains(channel.id) && !channel.isOnlinePaymentChannel && !channel.isExpressChannel -> addChannelsTag(channel, stamp)
                    channel.isOnlinePaymentChannel -> addPaymentMethods(paymentMethods, channel)
                }
            }
        }
    }

    /**
     * Only logged-in users get the heart, drawn as the title's end compound drawable. The title
     * touch listener hit-tests that drawable, and when none is present every title touch goes to
     * onTitleTouched.
     */
    private fun loadFavorite(isLogged: Boolean, isFavorite: Boolean) {
        if (isLogged) {
            ImageSvgUtils.loadDrawable(
                context,
                if (isFavorite) R.drawable.ic_favorite_yes else R.drawable.ic_favorite_no,
                findViewById<AppCompatTextView>(R.id.text_view_name), ImageSvgUtils.ImageSvgUtilsPosition.END
            )
        }
    }

    private fun loadLogo(imageUrl: String?) {
        val imageView = findViewById<RoundedImageView>(R.id.image_view_logo)
        imageView.load(imageUrl)
    }

    /**
     * Both branches set rating visibility with the same rule as loadRating and apply the same two
     * backgrounds. They differ only in whether the new label is shown.
     */
    private fun loadNew(businessType: BusinessType, isNew: Boolean) {
        if (isNew) {
            resolveLoadNewAbtest(businessType)
        } else {
            findViewById<TextView>(R.id.text_view_new)!!.visibility = View.GONE
            findViewById<RatingView>(R.id.rating_view)!!.visibility =
                if (businessType == BusinessType.RESTAURANT && ratingWhitelabel) View.VISIBLE else View.GONE
            findViewById<RelativeLayout>(R.id.container_info_card)!!.background =
                context.getDrawable(R.drawable.white_balloon_middle_rect_selector)
            findViewById<RelativeLayout>(R.id.content_info_card)!!.background =
                context.getDrawable(R.drawable.card_selector_bottom_stroke)
        }
    }

    /**
     * The rating is shown with its score only for restaurants while the rating flag is on. Other
     * business types hide it without setting a score.
     */
    private fun loadRating(businessType: BusinessType, score: Double) {
        if (businessType == BusinessType.RESTAURANT && ratingWhitelabel) {
            findViewById<RatingView>(R.id.rating_view)!!.visibility = View.VISIBLE
            findViewById<RatingView>(R.id.rating_view)!!.setRating(score)
        } else {
            findViewById<RatingView>(R.id.rating_view)!!.visibility = View.GONE
        }
    }

    /**
     * Makes the shipping text and separator visible, then picks the wording. A positive cost with
     * a positive maxShippingCost shows the variable-delivery string. Any other non-zero cost shows
     * the not-free prefix plus the amount, and exactly 0.0 shows the free-delivery text. For
     * example, cost 50, max 0 and currency "$" give the prefix, a space, "$" and the formatted 50.
     * The Shop overload leaves max at 0.0, so it never reaches the variable branch.
     */
    private fun loadShipping(shippingCost: Double, restaurantCurrency: String, isPercentage: Boolean, maxShippingCost: Double = 0.0) {
        findViewById<TextView>(R.id.text_view_shipping)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_view_separator)!!.visibility = View.VISIBLE
        if (shippingCost > 0 && maxShippingCost > 0.0) {
            findViewById<TextView>(R.id.text_view_shipping)!!.setDefaultShippingStyle(R.string.home_infocard_delivery_variant)
        } else if (shippingCost != 0.0) {
            val cost = String.format(Locale.US, DoubleHelper.getDecimalFormatString(shippingCost), shippingCost)
            val shippingText: String =
                if (isPercentage) {
                    context.getString(R.string.home_infocard_delivery_without_not_free) + " " + cost + "%"
                } else {
                    context.getString(R.string.home_infocard_delivery_without_not_free) +
                        " " + restaurantCurrency + cost
                }
            findViewById<TextView>(R.id.text_view_shipping)!!.setDefaultShippingStyle(shippingText)
        } else {
            setFreeDeliveryText()
        }
    }

    /**
     * Used when ShopShippingCostUtil approves variable shipping. It shows the variable-delivery
     * string and ignores all amounts.
     */
    private fun loadShippingVariable() {
        findViewById<TextView>(R.id.text_view_shipping)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_view_separator)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_view_shipping)!!.setDefaultShippingStyle(R.string.home_infocard_delivery_variant)
    }

    /**
     * Hides the closed overlay first, so a reused card that showed a closed shop loses it. An open
     * shop changes nothing else and keeps the label loadVip set. For a closed shop, text_view_vip
     * is overwritten, checked in this order: closed for demand, then opening later, then plain
     * closed with the dimming overlay.
     */
    private fun loadStatus(isOpen: Boolean, willOpenLater: Boolean, isClosedForDemand: Boolean, nextHourOpen: Array<String>, businessType: BusinessType) {
        findViewById<RoundedImageView>(R.id.image_view_closed_alpha)!!.visibility = View.GONE

        if (!isOpen) {
            findViewById<TextView>(R.id.text_view_vip)!!.visibility = View.VISIBLE
            if (isClosedForDemand) {
                findViewById<TextView?>(R.id.text_view_vip)!!.setText(R.string.no_delivery_momentarily)
                UIViewsUtil.restoreTextView(findViewById<TextView>(R.id.text_view_vip), R.style.text_view_orange_bold_twelve)
            } else if (willOpenLater) {
                val textClosedNow = context.getString(R.string.closed_by_now)
                // nextHourOpen must have at least two elements, and element 1 must hold at least
                // two colon-separated parts. For example, "12:30:00" splits to 12, 30 and 00 and
                // shows as the closed text followed by "12:30". Trailing empty pieces are dropped
                // before indexing.
                val workTimeSplit = (nextHourOpen[1].split(":".toRegex())).dropLastWhile { it.isEmpty() }.toTypedArray()
                findViewById<TextView>(R.id.text_view_vip)!!.text = "$textClosedNow ${workTimeSplit[0]}:${workTimeSplit[1]}"
                UIViewsUtil.restoreTextView(findViewById<TextView>(R.id.text_view_vip), R.style.text_view_orange_bold_twelve)
            } else {
                findViewById<TextView>(R.id.text_view_vip)!!.setText(getTextClosed(businessType))
                findViewById<RoundedImageView>(R.id.image_view_closed_alpha)!!.visibility = View.VISIBLE
                UIViewsUtil.restoreTextView(findViewById<TextView>(R.id.text_view_vip), R.style.text_view_error_bold_thirteen)
            }
        }
    }

    /**
     * With an express channel, the icon and time text take the channel's icon and colour. Without
     * one, the icon is hidden and the text goes back to the secondary colour, so a reused card
     * drops stale express styling.
     */
    private fun loadTime(channelExpress: Channel?, time: String) {
        findViewById<AppCompatTextView>(R.id.text_view_time)!!.text = time

        channelExpress?.let { channel ->
            val iconUrl = imageUrlProvider.getS3Image() + channel.iconCard
            findViewById<ImageView?>(R.id.image_view_express)!!.load(iconUrl)
            findViewById<ImageView?>(R.id.image_view_express)!!.setColorFilter(Color.parseColor(channel.iconColor))
            findViewById<ImageView>(R.id.image_view_express)!!.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.text_view_time)!!.setTextColor(Color.parseColor(channel.iconColor))
        } ?: run {
            findViewById<ImageView>(R.id.image_view_express)!!.visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.text_view_time)!!.setTextColor(ContextCompat.getColor(context, R.color.secondary))
        }

        // Times without "horas" are compacted into a minute range by removing apostrophes, spaces
        // and "Entre" and turning each "y" into "-". For example, "Entre 30' y 45'" becomes
        // "30-45" and is shown as "30-45 min". Clearing contentDescription lets accessibility
        // services read the shown text. Times with "horas" are shown unchanged, with a spoken
        // description built from them.
        if (!time.contains("horas")) {
            val stringDeliveryTime = time.replace("'", "")
                .replace("y", "-")
                .replace(" ", "")
                .replace("Entre", "")
            findViewById<AppCompatTextView>(R.id.text_view_time)!!.text = "$stringDeliveryTime min"
            findViewById<AppCompatTextView>(R.id.text_view_time)!!.contentDescription = null
        } else {
            findViewById<AppCompatTextView>(R.id.text_view_time)!!.text = time
            findViewById<AppCompatTextView>(R.id.text_view_time)!!.contentDescription = context.getString(R.string.delivery_time_hours, time)
        }
    }

    /**
     * Shop overload. It uses the bundled express drawable tinted with the secondary colour instead
     * of a channel icon, and always resets the text colour. The time text rules match the other
     * overload.
     */
    private fun loadTime(isExpress: Boolean, time: String) {
        showExpressIcon(isExpress)
        findViewById<AppCompatTextView>(R.id.text_view_time)!!.setTextColor(ContextCompat.getColor(context, R.color.secondary))

        if (!time.contains("horas")) {
            val stringDeliveryTime = time.replace("'", "")
                .replace("y", "-")
                .replace(" ", "")
                .replace("Entre", "")
            findViewById<AppCompatTextView>(R.id.text_view_time)!!.text = "$stringDeliveryTime min"
            findViewById<AppCompatTextView>(R.id.text_view_time)!!.contentDescription = null
        } else {
            findViewById<AppCompatTextView>(R.id.text_view_time)!!.text = time
            findViewById<AppCompatTextView>(R.id.text_view_time)!!.contentDescription = context.getString(R.string.delivery_time_hours, time)
        }
    }

    private fun loadTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.text_view_name)!!.text = title
    }

    /**
     * The sponsor label shows only when the shop is gold VIP and the goldVip flag is on. Text and
     * style are reset on every bind because loadStatus may have replaced them for an earlier
     * closed shop.
     */
    private fun loadVip(isVip: Boolean) {
        findViewById<TextView>(R.id.text_view_vip)!!.visibility = if (isVip && goldVipWhitelabel) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.text_view_vip)!!.text = context.getString(R.string.resto_sponsoring)
        UIViewsUtil.restoreTextView(findViewById<TextView>(R.id.text_view_vip), R.style.text_view_secondary_regular_eleven)
    }

    /**
     * Flips the stored state before anything reads it. With favorite false, the tracking call and
     * callback receive true, and ic_favorite_yes is drawn. The icon changes at once, without
     * waiting for the host.
     */
    private fun onFavoriteClick() {
        favorite = !favorite
        favoritesClicked(shopId, favorite, origin)
        onFavouriteTouched.invoke(shopId, favorite)
        val iconFavorite: Int = if (favorite) R.drawable.ic_favorite_yes else R.drawable.ic_favorite_no
        ImageSvgUtils.loadDrawable(context, iconFavorite, findViewById<AppCompatTextView>(R.id.text_view_name), ImageSvgUtils.ImageSvgUtilsPosition.END)
    }

    /**
     * Shows the new label. Rating visibility and both backgrounds follow the same rules as the
     * other branch of loadNew.
     */
    private fun resolveLoadNewAbtest(businessType: BusinessType) {
        findViewById<RatingView>(R.id.rating_view)!!.visibility =
            if (businessType == BusinessType.RESTAURANT && ratingWhitelabel) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.text_view_new)!!.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.container_info_card)!!.background = context.getDrawable(R.drawable.white_balloon_middle_rect_selector)
        findViewById<RelativeLayout>(R.id.content_info_card)!!.background = context.getDrawable(R.drawable.card_selector_bottom_stroke)
    }

    /**
     * Each setter replaces the stored callback, so only the last one registered runs. The
     * listeners read these fields when a touch arrives, so the setters work before or after
     * loadView.
     */
    fun onFavouriteTouched(onTouch: (id: Long, isFavourite: Boolean) -> Unit) {
        onFavouriteTouched = onTouch
    }

    fun onLogoTouched(onTouch: () -> Unit) {
        onLogoTouched = onTouch
    }

    fun onRatingTouched(onTouch: () -> Unit) {
        onRatingTouched = onTouch
    }

    fun onTitleTouched(onTouch: () -> Unit) {
        onTitleTouched = onTouch
    }

    /**
     * Highlighted free-shipping style, blue bold text, used only when HIGHLIGHT_FREE_SHIPPING is
     * enabled.
     */
    private fun TextView.setAbStyleFreeShipping(@StringRes text: Int) {
        this.text = context.getString(text)
        this.setTextColor(ContextCompat.getColor(context, R.color.blue))
        this.typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
    }

    private fun TextView.setDefaultShippingStyle(@StringRes text: Int) {
        val shipping = context.getString(text)
        this.setDefaultShippingStyle(shipping)
    }

    /**
     * Every other shipping text goes back to secondary regular, which also undoes the highlighted
     * style on a reused card.
     */
    private fun TextView.setDefaultShippingStyle(text: String) {
        this.text = text
        this.setTextColor(ContextCompat.getColor(context, R.color.secondary))
        this.typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
    }

    private fun setFreeDeliveryText() {
        if (shopListSupportFlagManager.isEnable(ShopListFlags.HIGHLIGHT_FREE_SHIPPING)) {
            findViewById<TextView>(R.id.text_view_shipping)!!.setAbStyleFreeShipping(R.string.home_infocard_delivery_without_fee)
        } else {
            findViewById<TextView>(R.id.text_view_shipping)!!.setDefaultShippingStyle(R.string.home_infocard_delivery_without_fee)
        }
    }

    private fun setTouchListeners() {
        findViewById<RoundedImageView>(R.id.image_view_logo)!!.setOnTouchListener(object : OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Fires once per gesture, on the down event. Returning false keeps the view's own
                // handling.
                if (event.action == MotionEvent.ACTION_DOWN) onLogoTouched.invoke()
                return false
            }
        })

        findViewById<RatingView?>(R.id.rating_view)!!.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // As with the logo, this runs on the down event and returns false so the rating
                // view still handles the touch.
                if (event.action == MotionEvent.ACTION_DOWN) onRatingTouched.invoke()
                return false
            }
        })
        // Decides between a favourite toggle and a title tap, on the down event only. A hit on the
        // end drawable consumes the gesture by returning true; every other event returns false.
        findViewById<AppCompatTextView>(R.id.text_view_name)!!.setOnTouchListener(object : OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return if (event.action == MotionEvent.ACTION_DOWN) {
                    // Index 2 is the end compound drawable, the favourite icon
                    val drawable = findViewById<AppCompatTextView>(R.id.text_view_name)!!.compoundDrawables[2]
                    if (drawable != null) {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        val imgRect = drawable.bounds
                        // Turns the touch into a point to test against the drawable bounds. With
                        // width 300, x 290 and y 20, distanceToEnd is -7 and is corrected to 10,
                        // and distanceToTop is 3, so the point tested is (10, 3).
                        val distanceToEnd = findViewById<AppCompatTextView>(R.id.text_view_name)!!.width - (x + 17)
                        val distanceToTop = y - 17
                        // Is inside ?
                        if (imgRect.contains(
                                if (distanceToEnd <= 0) distanceToEnd + 17 else distanceToEnd,
                                if (distanceToTop > 0) distanceToTop else y
                            )
                        ) {
                            onFavoriteClick()
                            return true
                        } else {
                            onTitleTouched.invoke()
                        }
                    } else {
                        onTitleTouched.invoke()
                    }
                    false
                } else {
                    false
                }
            }
        })
    }

    /**
     * Shows the bundled express drawable tinted with the secondary colour, or hides the icon.
     */
    private fun showExpressIcon(isExpress: Boolean) {
        if (isExpress) {
            findViewById<ImageView?>(R.id.image_view_express)!!.setImageResource(R.drawable.ic_express)
            findViewById<ImageView?>(R.id.image_view_express)!!.setColorFilter(ContextCompat.getColor(context, R.color.secondary))
            findViewById<ImageView>(R.id.image_view_express)!!.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.image_view_express)!!.visibility = View.GONE
        }
    }

    /**
     * Stores the id, favourite state and origin first, because the title listener and
     * onFavoriteClick read them later. loadVip runs before loadStatus since both write
     * text_view_vip and the status must win for closed shops. Content rows come last.
     */
    fun loadView(infoCardUiModel: InfoCardUiModel) {
        val header: HeaderUiModel = infoCardUiModel.header
        val footer: FooterUiModel = infoCardUiModel.footer
        val content: ContentUiModel = infoCardUiModel.content

        shopId = infoCardUiModel.shopId
        favorite = header.isFavorite
        origin = infoCardUiModel.origin
        val businessType = header.businessType

        loadLogo(header.imageUrl)
        loadTitle(header.name)
        loadFavorite(header.isLogged, favorite)
        loadRating(businessType, header.ratingAvg)
        loadVip(header.isGoldenVip)
        loadNew(businessType, header.isNew)
        loadTime(footer.channelExpress, footer.deliveryTime)
        // When ShopShippingCostUtil approves variable shipping for this shop, that text replaces
        // any footer amounts.
        if (utilsShopShippingCost.validateShowShippingCost(infoCardUiModel.variableShippingFee, shopId)) {
            loadShippingVariable()
        } else {
            loadShipping(footer.shippingAmount, footer.currency, footer.isShippingAmountPercentage, footer.maxShippingAmount)
        }
        loadStatus(infoCardUiModel.isOpen, infoCardUiModel.willOpenLater, infoCardUiModel.isClosedForDemand, header.nextHourOpen, businessType)
        // Clearing first keeps rows from a previous bind out of the card.
        findViewById<LinearLayout>(R.id.content_layout).removeAllViews()
        addCuisines(header.topCategories)
        loadChannels(content.channels, content.restaurantChannelIds, content.stamps, content.discount.toDouble(), content.paymentMethods, content.discountTag)
        findViewById<LinearLayout>(R.id.content_layout).visibility =
            if (findViewById<LinearLayout>(R.id.content_layout).childCount > 0) VISIBLE else GONE
    }

    /**
     * Binds from a raw Shop with a caller-supplied currency symbol. origin is left unchanged, and
     * the only content row added is one discount tag. shop.id, generalScore and
     * isRestaurantShippingAmountIsPerecentage are asserted non-null, so a Shop missing any of them
     * throws NullPointerException.
     */
    fun loadView(shop: Shop, currencySymbol: String, isLogged: Boolean) {
        shopId = shop.id!!
        favorite = shop.isFavorite

        // Cleared here, but loadNew below sets a new background on content_info_card in both of
        // its branches.
        findViewById<RelativeLayout>(R.id.content_info_card)!!.background = null
        val businessType = shop.businessType

        loadLogo(shopUtils.getLogoImageUrl(shop.logo))
        loadTitle(shop.name)
        loadFavorite(isLogged, favorite)
        loadRating(shop.businessType, shop.generalScore!!)
        loadVip(shop.isGoldVip)
        loadNew(businessType, shop.isNew)
        loadTime(shop.isExpress, shop.deliveryTime)
        if (utilsShopShippingCost.validateShowShippingCost(shop.variableShippingFee, shop.id)) {
            loadShippingVariable()
        } else {
            loadShipping(shop.shippingAmount.toNotNullable(), currencySymbol, shop.isRestaurantShippingAmountIsPerecentage!!)
        }
        // nextHour is split on TIME_INDICATOR, and loadStatus reads the piece after the first "T"
        // as the opening time.
        loadStatus(shop.isOpen, shop.willOpenLater(), shop.isClosedForDemand, shop.nextHour.split(TIME_INDICATOR).toTypedArray(), businessType)
        findViewById<LinearLayout>(R.id.content_layout).removeAllViews()
        val discountTag = shopUtils.getDiscountTag(shop)
        addDiscountTag(shop.discount.toDouble(), discountTag)
    }

    companion object {
        private const val TIME_INDICATOR = "T"
    }
}
