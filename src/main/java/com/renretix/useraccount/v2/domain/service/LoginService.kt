/*
 * Four login routes take phone, email, Facebook or Google credentials, and each yields the logged
 * user as one RxJava Single. Both social routes take the same SocialCredentials type.
 */
package com.renretix.useraccount.v2.domain.service

import com.renretix.useraccount.v2.domain.model.EmailCredentials
import com.renretix.useraccount.v2.domain.model.LoggedUser
import com.renretix.useraccount.v2.domain.model.PhoneCredentials
import com.renretix.useraccount.v2.domain.model.SocialCredentials
import io.reactivex.Single

interface LoginService {
    fun loginWithPhone(credentials: PhoneCredentials): Single<LoggedUser>

    fun loginWithEmail(credentials: EmailCredentials): Single<LoggedUser>

    fun loginWithFacebook(credentials: SocialCredentials): Single<LoggedUser>

    fun loginWithGoogle(credentials: SocialCredentials): Single<LoggedUser>
}
