package com.renretix.servicecore.erros

import com.renretix.models.errors.ServiceError

interface ServiceErrorManager {

    /**
     * Turns a failure of a service call into a ServiceError.
     */
    fun process(throwable: Throwable): ServiceError
}
