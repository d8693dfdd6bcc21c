/*
 * Deployment stage that MWebBaseUrl.getUrl uses to pick a country's host.
 */
package com.renretix.servicecore.internal.providers.data

enum class Environment {
    DEV, STG, PROD
}
