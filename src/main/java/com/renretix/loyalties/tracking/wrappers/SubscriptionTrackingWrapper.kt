/*
 * Tracking calls along a loyalty-program subscription: loading the subscribe screen, validating a
 * document, confirming or backing out, and loading, closing or confirming a deletion. Deletion
 * calls carry only a program id, while the others name the program and usually the user.
 * Validation results carry the document type, and failures also carry an error type.
 */
package com.renretix.loyalties.tracking.wrappers

interface SubscriptionTrackingWrapper {
    fun trackConfirmationBack(userId: Long, programName: String)

    fun trackConfirmationClicked(userId: Long, programName: String, origin: String)

    fun trackConfirmationSucceeded(userId: Long, programName: String, origin: String)

    fun trackDeleteSubscriptionClosed(progId: String)

    fun trackDeleteSubscriptionDeleted(progId: String)

    fun trackDeleteSubscriptionLoaded(progId: String)

    fun trackSubscribeProgramLoaded(userId: Long, programName: String, defaultDocumentType: String, origin: String)

    fun trackSubscriptionClicked(programName: String, origin: String)

    fun trackValidateClicked(userId: Long, programName: String, documentType: String)

    fun trackValidationFailure(userId: Long, programName: String, documentType: String, subscriptionErrorType: String)

    fun trackValidationSuccess(userId: Long, programName: String, documentType: String)
}
