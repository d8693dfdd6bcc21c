package com.renretix.auth

import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.managers.usersession.UserSessionManager
import com.renretix.models.apidata.UserLoginDT
import com.renretix.models.apidata.auth.RegisterUserRequest
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.Session
import com.renretix.models.results.LoginUserResult
import com.renretix.models.results.auth.RegisterUserResponse
import com.renretix.presenters.search.model.SearchState
import com.renretix.useraccount.v1.domain.model.ClassicCredentials
import com.renretix.useraccount.v1.domain.model.Credentials
import com.renretix.useraccount.v1.domain.model.SocialCredentials
import com.renretix.useraccount.v1.domain.model.SocialProvider
import com.renretix.useraccount.v1.domain.model.User
import com.renretix.useraccount.v1.domain.model.UserRegistry
import com.renretix.useraccount.v1.infrastructure.repositories.AuthRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.koin.core.KoinComponent

/**
 * Adapts the repository's callback-based login and registration to RxJava Singles, publishing the
 * logged-in user to the session manager before emitting.
 */
class LegacyAuthService(private val session: Session) : UserRegistry, KoinComponent {

    /**
     * Each dependency is resolved from the Koin root scope on first use, not at construction, so
     * the service can be built before these are registered.
     */
    private val userSessionManager: UserSessionManager by lazy {
        getKoin().rootScope.get<UserSessionManager>()
    }
    private val authRepository: AuthRepository by lazy {
        getKoin().rootScope.get<AuthRepository>()
    }
    private val searchState: SearchState by lazy {
        getKoin().rootScope.get<SearchState>()
    }
    private val reportHandler: ReportHandlerInterface by lazy {
        getKoin().rootScope.get<ReportHandlerInterface>()
    }

    override fun login(
        credentials: Credentials,
        socialProvider: SocialProvider,
        onError: ((Throwable, ConnectionError, Boolean) -> Unit)?
    ): Single<User> =
        Single.create { emitter ->
            try {
                // Only NoCountryException is caught here, so any other exception thrown while
                // building the request is left to Single.create.
                authLogin(
                    user = (credentials as SocialCredentials).toDTO(socialProvider),
                    emitter = emitter,
                    onError = onError
                )
            } catch (e: NoCountryException) {
                reportHandler.logThrowableHandler(this::class.java.name, e)
                // The error is logged first and then ends the Single, so no repository call is
                // made.
                emitter.onError(e)
            }
        }

    /**
     * Succeeds only after registration and the follow-up login both complete, emitting the user
     * built from the login result rather than the passed-in user.
     */
    override fun registerUser(
        user: User,
        credentials: ClassicCredentials,
        emailVerifiedByCode: Boolean,
        onError: ((Throwable, ConnectionError, Boolean) -> Unit)?
    ): Single<User> =
        Single.create { emitter ->
            try {
                val registrationData = user.toDTO(credentials, emailVerifiedByCode)
                authRepository.register(
                    registrationData,
                    { registrationResponse ->
                        if (!emitter.isDisposed) {
                            // Mutates the caller's user with the server-assigned id, hash and
                            // avatar before it is used to build the login request.
                            user.fromDTO(credentials, registrationResponse)
                            val dt = registerUser(user, registrationData)
                            // Reuses the same emitter, so success or failure of this login settles
                            // the registration Single.
                            authLogin(dt, emitter, onError)
                        }
                    },
                    { throwable, connectionError, _ ->
                        if (!emitter.isDisposed) {
                            // The incoming boolean is dropped and the caller's callback always
                            // receives true.
                            onError?.invoke(throwable, connectionError, true)
                            emitter.onError(throwable)
                        }
                    },
                    null)
            } catch (e: NoCountryException) {
                reportHandler.logThrowableHandler(this::class.java.name, e)
                emitter.onError(e)
            }
        }

    /**
     * Shared by both flows; the caller's emitter is settled here exactly once, and results
     * arriving after disposal are ignored.
     */
    internal fun authLogin(
        user: UserLoginDT,
        emitter: SingleEmitter<User>,
        onError: ((Throwable, ConnectionError, Boolean) -> Unit)?
    ) {
        authRepository.login(
            user,
            { loginUserResult ->
                if (!emitter.isDisposed) {
                    // The session is stored before emitting, so subscribers see a logged-in
                    // session when onSuccess runs.
                    userSessionManager.login(
                        loginUserResult.user,
                        loginUserResult.accessToken
                    )
                    emitter.onSuccess(loginUserResult.toUser())
                }
            },
            { throwable: Throwable, connectionError: ConnectionError, _: Boolean ->
                if (!emitter.isDisposed) {
                    onError?.invoke(throwable, connectionError, true)
                    emitter.onError(throwable)
                }
            },
            null)
    }

    /**
     * Copies identifiers from the registration response and marks the user new; email comes from
     * the credentials, not the response.
     */
    internal fun User.fromDTO(credentials: ClassicCredentials, dto: RegisterUserResponse) {
        id = dto.id
        hash = dto.hash
        avatar = dto.avatar
        email = credentials.email
        isNew = true
    }

    internal fun User.toDTO(credentials: ClassicCredentials, emailVerifiedByCode: Boolean): RegisterUserRequest {
        return RegisterUserRequest(
            name,
            lastName,
            credentials.email,
            credentials.password,
            AuthUtils.getDeviceData(),
            AuthUtils.getCountryId(session, searchState),
            AuthUtils.getDefaultAnalyticsData()
        ).apply {
            // Only a true flag sets emailVerified; false leaves whatever value the constructor
            // gave.
            if (emailVerifiedByCode) {
                emailVerified = true
            }
        }
    }

    private fun LoginUserResult.toUser() =
        User(
            user?.name!!,
            user?.lastName!!,
        ).apply {
            // Newness comes from the server's newUserCreated flag, not from local state.
            isNew = this@toUser.user.newUserCreated
        }

    /**
     * Builds the post-registration login from the new hash plus the email and password that were
     * actually sent in the registration request.
     */
    internal fun registerUser(user: User, request: RegisterUserRequest): UserLoginDT {
        val dt = UserLoginDT()
        dt.hash = user.hash
        dt.email = request.email
        dt.password = request.password
        dt.deviceIdentifier = AuthUtils.getDeviceData()
        // The same country lookup fills both country fields; each call is made separately.
        dt.countryId = AuthUtils.getCountryId(session, searchState)
        dt.facebookCountryId = AuthUtils.getCountryId(session, searchState)
        dt.data = (AuthUtils.defaultDataDT())
        return dt
    }

    /**
     * Both flows fill device, country and data fields the same way; only the credential fields
     * differ.
     */
    private fun SocialCredentials.toDTO(socialProvider: SocialProvider): UserLoginDT =
        UserLoginDT().apply {
            // The social token goes into the field of the provider it came from
            when (socialProvider) {
                SocialProvider.FACEBOOK -> fbtoken = token
                // For providers other than these two, neither token field is set and the login
                // carries no social token.
                SocialProvider.GOOGLE -> googletoken = token
                else -> {
                }
            }
            deviceIdentifier = AuthUtils.getDeviceData()
            countryId = AuthUtils.getCountryId(session, searchState)
            facebookCountryId = AuthUtils.getCountryId(session, searchState)
            data = AuthUtils.defaultDataDT()
        }
}
