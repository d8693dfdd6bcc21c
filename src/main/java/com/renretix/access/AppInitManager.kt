/*
 * Loads the app's initial data through the repository and spreads it into the session,
 * preferences, payment store and user session before the configuration is loaded. execute starts
 * the request. On success, the processInit that takes a callback checks versioning, the
 * two-argument processInit fills the session, and the config load then decides which Callback
 * methods fire. On failure, an unauthorized error carrying UNAUTHORIZED_MESSAGE asks for the
 * expired-data dialog, and any other error calls onError.
 */
package com.renretix.access

import com.renretix.global.PersonalizationManagerI
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.managers.usersession.UserSessionManager
import com.renretix.models.apidata.AppInitRequest
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.models.models.Session
import com.renretix.models.models.init.SystemLogin
import com.renretix.models.models.location.Country
import com.renretix.models.models.profile.User
import com.renretix.models.models.versioning.Versioning
import com.renretix.models.payments.repositories.PaymentDataRepository
import com.renretix.models.results.ApplicationInitResult
import com.renretix.servicecore.internal.cache.CustomCache
import com.renretix.servicecore.repositories.AppInitRepository
import com.renretix.servicecore.repositories.ConfigurationRepository
import com.renretix.utils.Preferences
import com.renretix.versioning.VersioningManager

/**
 *
 * AppInitManager is used get essential data for the app.
 *
 */
class AppInitManager(
    private val repository: AppInitRepository,
    private val userSessionManager: UserSessionManager,
    private val versioningManager: VersioningManager,
    private val configurationManager: ConfigurationRepository,
    private val personalizationManager: PersonalizationManagerI,
    private val userProvider: UserProvider,
    private val reportHandler: ReportHandlerInterface,
    private val customCache: CustomCache,
    private val paymentDataRepository: PaymentDataRepository) {
    interface Callback {
        fun onAppInitSuccess(result: ApplicationInitResult)

        fun onError()

        fun proceedToShopList()

        fun showExpiredDataDialog()

        fun showVersionDialog(versioning: Versioning)
    }

    /**
     * Built from the user provider on first use, then reused for every execute call on this
     * instance.
     */
    private val requestApi: AppInitRequest by lazy { userProvider.getMigrationData() }

    private fun getLoginUserResultData(userResult: User?, apiToken: String) {
        if (userResult.notNull()) {
            userSessionManager.login(userResult, apiToken)
        }
    }

    private fun getPersonalizationData() {
        if (userSessionManager.isUserLogged) {
            personalizationManager.setupPersonalization()
        }
    }

    /**
     * True only when the error is unauthorized and its first message equals UNAUTHORIZED_MESSAGE
     * exactly; a null or empty message list yields false.
     */
    private fun hasTokenError(error: ConnectionError): Boolean {
        return (error.isUnauthorized() && error.messages.notNull() &&
            !error.messages!!.isEmpty() && error.messages!![0] == UNAUTHORIZED_MESSAGE)
    }

    private fun processInit(session: Session, result: ApplicationInitResult, callback: Callback) {
        // Versioning is read from the raw result before the session is filled, but the dialog
        // choice waits until the config load reports success.
        val versioning = versioningManager.hasVersioningToShow(result)
        processInit(session, result)
        configurationManager.loadConfig(
            result.loginSystemResult.configVersion) { aBoolean: Boolean ->
            if (aBoolean) {
                getPersonalizationData()
                if (versioning != null) {
                    callback.showVersionDialog(versioning)
                } else {
                    callback.proceedToShopList()
                }
                // Success is reported after the navigation callback, so onAppInitSuccess follows
                // either showVersionDialog or proceedToShopList; a failed config load skips both
                // and calls only onError.
                callback.onAppInitSuccess(result)
            } else {
                callback.onError()
            }
        }
    }

    /**
     * Replaces the stored preferred country with the entry of the same id from the new list, so a
     * stored country missing from the list becomes null. Returns the countries keyed by id in name
     * order, e.g. [B(id 2), A(id 1)] gives {1=A, 2=B}; with duplicate ids the later entry wins.
     */
    private fun setCountries(list: List<Country>): Map<Long, Country> {
        val preferenceCountry = Preferences.country
        if (preferenceCountry != null) {
            Preferences.country = list.find { it.id == preferenceCountry.id }
        }
        return list.sortedBy { it.name }.associateBy { it.id }
    }

    private fun setSysLoginData(session: Session, sysLogin: SystemLogin) {
        session.setCartServiceData(sysLogin.cartServiceData)
        paymentDataRepository.setPaymentDataItems(sysLogin.map())
    }

    fun clearCache() {
        // Removes the cached init response stored under the repository's path, if it exists.
        customCache.deleteIfExists(repository.appInitPath)
    }

    fun execute(session: Session, callback: Callback) {
        repository.initialData(requestApi, { data: ApplicationInitResult ->
            processInit(session, data, callback)
        }, { throwable: Throwable, error: ConnectionError, aBoolean: Boolean ->
            reportHandler.logThrowableHandler("APP_INIT | ERROR_CODE: " + throwable.message, throwable)
            // The notNull check runs before hasTokenError reads the error's fields.
            if (error.notNull() && hasTokenError(error)) {
                callback.showExpiredDataDialog()
            } else {
                callback.onError()
            }
        })
    }

    private fun processInit(session: Session, result: ApplicationInitResult) {
        // Strips every "Bearer " occurrence and the surrounding whitespace, e.g. "Bearer abc "
        // becomes "abc".
        val apiToken = result.loginSystemResult.apiToken
            .replace("Bearer ", String.empty())
            .trim()
        setSysLoginData(session, result.loginSystemResult)
        session.setAvailableCountries(setCountries(result.countries))
        // Comma-separated values such as "AR,UY" become ["AR", "UY"]; a null field passes null to
        // the session.
        session.setCountriesEnableSMS(
            result.loginSystemResult.countryEnableSMS?.split(",")?.toTypedArray())
        session.setCountryEnableExitPoll(
            result.loginSystemResult.countryEnableExitPoll?.split(",")?.toTypedArray())
        session.setCountryOptionalReviewComments(
            result.loginSystemResult.countryOptionalReviewComments?.split(",")?.toTypedArray())
        session.setLoyalty(result.loyalty)
        session.setPhoneVerified(result.loginUserResult?.phoneVerified)
        session.setOnTimeOrFree(result.loginSystemResult.isOnTimeOrFreeEnabled)
        // Login runs last, and only if a user came back, using the stripped token.
        getLoginUserResultData(result.loginUserResult, apiToken)
    }

    companion object {
        const val UNAUTHORIZED_MESSAGE = "Can't get a valid access token"
    }
}
