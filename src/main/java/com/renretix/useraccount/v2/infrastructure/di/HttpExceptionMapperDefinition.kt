/*
 * Koin definition building an HttpExceptionMapper, with its one constructor argument resolved from
 * the container by type.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.useraccount.v2.delivery.phoneValidation.HttpExceptionMapper
import org.koin.core.definition.Definition

internal val HttpExceptionMapperDefinition: Definition<HttpExceptionMapper> = {
    HttpExceptionMapper(get())
}
