/*
 * Defines fixed sample values and prebuilt request and entity objects for the payment services.
 * The plain values are declared first and the composite objects below read them as they are built,
 * in declaration order. Every member is created once, when the object is first accessed, and
 * shared by all callers.
 */
package com.renretix.payment.utils.servicestesthelper

import com.renretix.models.apidata.GetWebPayUrlDT
import com.renretix.payment.businesslogic.entities.CardInstrument
import com.renretix.payment.businesslogic.entities.ProviderTokenInfo
import com.renretix.payment.services.dtos.BinCampaignsRequest
import com.renretix.payment.services.dtos.FinishOneClickRequest
import com.renretix.payment.services.dtos.InitOneClickRequest
import com.renretix.payment.services.dtos.PaymentInstrumentsRequest
import com.renretix.payment.services.dtos.PaymentOptionsRequest
import com.renretix.payment.services.dtos.PaymentSchemesRequest

object ServicesTestHelperConstants {
    val PLATFORM = "android"
    val USER_ID = 1032158L
    val CITY_ID = 3L
    val COUNTRY_ID = 3L
    val PARTNER_ID = 62742L
    val AMOUNT_CL = 12584.0
    val COUNTRY_CODE = "uy"
    val APPLICATION_VERSION = "4.12.3"
    val CARD_TOKEN = "cads23c45a6s789dfb345df6b789dfbhj56"
    val PAYMENT_PROVIDER = "spreedlyUy"
    val PROVIDER_CARD_ID: String = "213566849847651"
    val TOKENIZE_STATE: String = "SUCCESS"
    val ORDER_GUID: String = "cads23c45a6s789dfb345df6b789dfbhj56"
    val BUSINESS_TYPE: String = "RESTAURANT"
    val INITIATIVE: Int = 3
    val KIND: String = "credit"
    val BRAND: String = "visa"
    val EXPIRATION_MONTH: Int = 10
    val EXPIRATION_YEAR: Int = 2027
    val INN: Int = 42424242
    val LAST_FOUR_DIGITS: Int = 3215
    val CARD_HOLDER_NAME: String = "Jose"
    val CARD_HOLDER_LAST_NAME: String = "Lopez"
    val INITIATIVE_ID_BUSINESS_TYPE: String = "RESTAURANT"
    val IIN_LIST: String = "42424242,411111,589621"
    val USER_NAME: String = "JAMES BOND"


    /**
     * Arguments are positional, so their order must match ProviderTokenInfo's constructor; the
     * first and last are literals, not the shared values above.
     */
    val PROVIDER_TOKEN_INFO = ProviderTokenInfo(
        "987987",
        COUNTRY_CODE,
        PLATFORM,
        APPLICATION_VERSION,
        CARD_TOKEN,
        PAYMENT_PROVIDER,
        true,
        PROVIDER_CARD_ID,
        TOKENIZE_STATE,
        ""
    )

    val WEBPAY_URL_DT: GetWebPayUrlDT = GetWebPayUrlDT(AMOUNT_CL, USER_ID, PARTNER_ID, ORDER_GUID, BUSINESS_TYPE)

    /**
     * Both requests take the same values, but the options request puts version and platform before
     * initiative, so each order follows its own constructor.
     */
    val PAYMENT_SCHEMES_REQUEST = PaymentSchemesRequest(PARTNER_ID, USER_ID, COUNTRY_ID, INITIATIVE, PLATFORM, APPLICATION_VERSION)
    val PAYMENT_OPTIONS_REQUEST = PaymentOptionsRequest(PARTNER_ID, USER_ID, COUNTRY_ID, APPLICATION_VERSION, PLATFORM, INITIATIVE)
    val CARD_INSTRUMENT = CardInstrument(CARD_TOKEN, KIND, BRAND, INN, EXPIRATION_MONTH, EXPIRATION_YEAR, LAST_FOUR_DIGITS, true, CARD_HOLDER_NAME, CARD_HOLDER_LAST_NAME)
    /**
     * The literals 2L, 119 and "Credit" have no named constant; CARD_INSTRUMENT is nested as the
     * same shared instance.
     */
    val PAYMENT_INSTRUMENTS_REQUEST = PaymentInstrumentsRequest(true, USER_ID, 2L, 119, "Credit", CARD_INSTRUMENT)
    /**
     * The IINs go as one comma-separated string, not a list; its first entry has the same digits
     * as INN.
     */
    val BIN_CAMPAIGNS_REQUEST = BinCampaignsRequest(COUNTRY_ID, CITY_ID, PARTNER_ID, IIN_LIST, INITIATIVE_ID_BUSINESS_TYPE)
    val INIT_ONE_CLICK_REQUEST = InitOneClickRequest(userId = USER_ID)
    /**
     * The first argument is a positional empty string, and the user fields are passed by name.
     */
    val FINISH_ONE_CLICK_REQUEST = FinishOneClickRequest("", userId = USER_ID, userName = USER_NAME)
}
