/*
 * Builds the v2 client interfaces from a shared ApiClient, passing each interface class together
 * with a reference to one of its methods.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v2.infrastructure.apiClients.LinkAccountClient
import com.renretix.useraccount.v2.infrastructure.apiClients.LoginMethodsClient
import com.renretix.useraccount.v2.infrastructure.apiClients.RegistrationClient

object ApiClientFactory {

      /**
       * The method reference passed here is linkPasswordAccount, one of the three endpoints
       * LinkAccountClient declares.
       */
      fun createLinkAccountClient(apiClient: ApiClient): LinkAccountClient =
            apiClient.create(LinkAccountClient::class, LinkAccountClient::linkPasswordAccount)

      fun createLoginMethodsClient(apiClient: ApiClient): LoginMethodsClient =
            apiClient.create(LoginMethodsClient::class, LoginMethodsClient::find)

      fun createRegistrationClient(apiClient: ApiClient): RegistrationClient =
            apiClient.create(RegistrationClient::class, RegistrationClient::register)
}
