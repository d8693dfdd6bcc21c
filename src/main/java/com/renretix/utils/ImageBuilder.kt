package com.renretix.utils

import com.renretix.models.utils.TextNormalizer
import com.renretix.servicecore.internal.providers.ImageUrlProvider
import org.koin.java.KoinJavaComponent
import java.util.Locale

/**
 * Builds the icons of the payment methods. An icon named after a method is "pay-<name>", with the
 * name lowercased, unaccented and dashed: "Visa Débito" gives "pay-visa-debito-and.png".
 */
object ImageBuilder {

    private val imageUrlProvider: ImageUrlProvider
        get() = KoinJavaComponent.get(ImageUrlProvider::class.java)

    @JvmStatic
    fun getPaymentImageName(name: String?, forAndroid: Boolean, withExtension: Boolean): String =
        PREFIX + TextNormalizer.formatText(name.orEmpty()).lowercase(Locale.ROOT).trim().replace(" ", "-") +
                (if (forAndroid) ANDROID_SUFFIX else "") + (if (withExtension) EXTENSION else "")

    /**
     * fromName builds the file name from the method's name; otherwise name is already the file name.
     */
    @JvmStatic
    @JvmOverloads
    fun getOnlinePaymentMethodIconUrl(name: String?, fromName: Boolean = false): String =
        imageUrlProvider.getDHOnlinePaymentMethodProfile(if (fromName) getPaymentImageName(name, true, true) else name.orEmpty())

    @JvmStatic
    @JvmOverloads
    fun getOfflinePaymentMethodIconUrl(name: String?, fromName: Boolean = false): String =
        imageUrlProvider.getDHPaymentMethod(if (fromName) getPaymentImageName(name, true, true) else name.orEmpty())

    @JvmStatic
    fun getS3PaymentMethodIconUrl(image: String): String = imageUrlProvider.getS3PaymentMethods(image)

    private const val PREFIX = "pay-"
    private const val ANDROID_SUFFIX = "-and"
    private const val EXTENSION = ".png"
}
