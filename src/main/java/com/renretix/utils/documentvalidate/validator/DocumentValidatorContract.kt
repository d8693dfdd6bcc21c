/*
 * Two checks of a document string, one of its format and one of its length.
 */
package com.renretix.utils.documentvalidate.validator

interface DocumentValidatorContract {

    fun validateDocumentFormat(document: String?): Boolean

    fun validateDocumentLength(document: String?): Boolean
}
