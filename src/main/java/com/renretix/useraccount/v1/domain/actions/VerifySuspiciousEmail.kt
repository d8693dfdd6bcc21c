package com.renretix.useraccount.v1.domain.actions

import com.renretix.useraccount.v1.domain.model.CannotVerifyEmailException
import com.renretix.useraccount.v1.infrastructure.repositories.AuthRepository
import io.reactivex.Completable

/**
 * Completes when the server accepts the address; fails with [CannotVerifyEmailException] when it
 * does not.
 */
class VerifySuspiciousEmail(private val authRepository: AuthRepository) {
    operator fun invoke(email: String): Completable = Completable.create { emitter ->
        authRepository.verifyEmail(
            email,
            { if (it.valid) emitter.onComplete() else emitter.onError(CannotVerifyEmailException()) },
            { throwable, _, _ -> emitter.onError(throwable) }
        )
    }
}
