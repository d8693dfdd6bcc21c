package com.renretix.utils.documentvalidate

/**
 * One country's check of a company document number, with the messages for a wrong or empty one.
 */
interface DocumentValidateStrategyInterface {

    fun validate(document: String?): Boolean

    val errorValidationCompanyNumber: Int

    val errorValidationCompanyNumberEmpty: Int
}
